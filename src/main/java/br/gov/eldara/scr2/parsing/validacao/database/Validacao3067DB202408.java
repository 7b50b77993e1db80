/*
 * Builds the client validator for document 3067 by registering the single check-digit rule X15 on
 * a new Validador on each call. The rule comes from the doc3068 package, and the 3068 factory
 * registers it as well.
 */
package br.gov.eldara.scr2.parsing.validacao.database;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3067Interface;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX15ValidacaoDigitoVerificador;

public class Validacao3067DB202408 implements FabricaValidador3067Interface {


	public Validacao3067DB202408() {}

	public Validador<Cli> criarValidadorCliente() {
		
		Validador<Cli> validadorCliente = new Validador<Cli>();		
		validadorCliente.adicionarRegra(new RegraX15ValidacaoDigitoVerificador());
		
		return validadorCliente;
	}
}
