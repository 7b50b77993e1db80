/*
 * Wires duplicate and code checks for one document type: a conglomerate validator with one rule
 * and a participant validator with two, both reporting into the single error report given at
 * construction.
 */
package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Conglomerado3026;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.RegraN01DuplicataParticipante3026;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.RegraN02DuplicataConglomerado3026;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.RegraN03CodigoParticipante3026;

public class ValidadorDoc3026 {

	private transient IRelatorioErro relatorioErro;
	private transient Validador<Conglomerado3026> validadorConglomerado;
	private transient Validador<Participante3026> validadorParticipante;

	/**
	 * Rule order is fixed here, so on each participant N01 runs before N03.
	 */
	public ValidadorDoc3026(final IRelatorioErro relatorioErro) {
		this.relatorioErro = relatorioErro;
		validadorConglomerado = new Validador<Conglomerado3026>();
		validadorConglomerado.adicionarRegra(new RegraN02DuplicataConglomerado3026());
		
		validadorParticipante = new Validador<Participante3026>();
		validadorParticipante.adicionarRegra(new RegraN01DuplicataParticipante3026());
		validadorParticipante.adicionarRegra(new RegraN03CodigoParticipante3026());
	}

	/**
	 * Runs the rules against one conglomerate. Findings go to the shared report, and nothing is
	 * returned.
	 */
	public void validarConglomerado(final Conglomerado3026 conglomerado) {
		validadorConglomerado.validar(conglomerado, this.relatorioErro);
	}

	public void validarParticipante(final Participante3026 participante) {
		validadorParticipante.validar(participante, this.relatorioErro);
	}

	public void concluirValidacao() {
	}
}
