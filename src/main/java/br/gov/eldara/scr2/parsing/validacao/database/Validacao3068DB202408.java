/*
 * Builds validators for document 3068: Cli records get the check-digit rule X15, and Op3068
 * operations get the X13 and X14 rules. Each method creates a new Validador on every call, so no
 * validator is shared between callers.
 */
package br.gov.eldara.scr2.parsing.validacao.database;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3068Interface;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX13ValidacaoIdentAd;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX14ValidacaoDividasPagas;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX15ValidacaoDigitoVerificador;

public class Validacao3068DB202408 implements FabricaValidador3068Interface {


	public Validacao3068DB202408() {}

	public Validador<Cli> criarValidadorCliente() {
		
		Validador<Cli> validadorCliente = new Validador<Cli>();		
		// This is the same rule class, built with no arguments, as in the 3067 client validator,
		// so both documents check Cli records with it.
		validadorCliente.adicionarRegra(new RegraX15ValidacaoDigitoVerificador());
		
		return validadorCliente;
	}
	
	@Override
	public Validador<Op3068> criarValidadorOperacao() {
		
		Validador<Op3068> validadorOperacao = new Validador<Op3068>();
		validadorOperacao.adicionarRegra(new RegraX13ValidacaoIdentAd());
		validadorOperacao.adicionarRegra(new RegraX14ValidacaoDividasPagas());
		
		return validadorOperacao;
	}

}
