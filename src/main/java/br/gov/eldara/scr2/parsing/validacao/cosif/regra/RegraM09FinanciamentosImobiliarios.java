/*
 * Sets up rule M09 for modality "09", which checks reported operations against one COSIF account.
 * The first constructor gives the superclass the modality list and sets the sum account. The
 * second builds on it with a preset aggregated value and COSIF balance. The overrides provide
 * indicio M09 and the texts that describe the rule.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M09 - Somatório de Financiamentos Imobiliários (09) difere do montante
 * contabilizado 1.6.4.00.00-3 no doc 4010
 * 
 */
public class RegraM09FinanciamentosImobiliarios extends
		AbstractRegraCosifModalidade {

	public RegraM09FinanciamentosImobiliarios() {
		// The modality list for "09" is passed upward first, and the account list below is
		// assigned only after the superclass has run.
		super(ModalidadeOperacao.getListaModalidades("09"));

		// 16400003 is 1.6.4.00.00-3 without dots or hyphen, and contasDeducao is not assigned in
		// this class.
		contasSoma = Arrays.asList("16400003");
	}

	public RegraM09FinanciamentosImobiliarios(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// Delegating to this() keeps the account setup in one place before the preset values are
		// stored.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M09;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financimentos Imobiliários informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// Any change to the account quoted here needs the same change in contasSoma.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"09\" (Financiamento Imobiliário), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"09\" (Financiamento Imobiliário), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao "
				+ "saldo da rubrica contábil 1.6.4.00.00-3 do Documento 4010 - Balancete (COSIF)";
	}
}
