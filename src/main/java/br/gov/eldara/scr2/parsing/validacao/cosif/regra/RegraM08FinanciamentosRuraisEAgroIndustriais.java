/*
 * Builds rule M08 for modality "08". The default constructor passes the modality list for that
 * code upward and names one COSIF account to add. The second constructor repeats that setup
 * through this() and then stores an aggregated value and a COSIF balance. The overrides return
 * indicio M08 and the human-readable name and condition.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M08 - Somatório de Financiamentos Rurais e Agro Industriais (08) difere
 * do montante contabilizado 1.6.3.00.00-0 no doc 4010
 * 
 */
public class RegraM08FinanciamentosRuraisEAgroIndustriais extends
		AbstractRegraCosifModalidade {

	public RegraM08FinanciamentosRuraisEAgroIndustriais() {
		// The modality list for "08" is handed to the superclass, which has run completely before
		// the account list is assigned.
		super(ModalidadeOperacao.getListaModalidades("08"));

		// 16300000 is account 1.6.3.00.00-0 without punctuation; no deduction list is set here, so
		// contasDeducao stays as the superclass leaves it.
		contasSoma = Arrays.asList("16300000");
	}

	public RegraM08FinanciamentosRuraisEAgroIndustriais(
			final BigDecimal valorAgregado, final BigDecimal valorCosif) {
		// this() supplies the same modality and account setup, and the two preset values are then
		// assigned after it.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M08;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financimentos Rurais e Agroindustriais informados e "
				+ "o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// The single account quoted here must stay the same as the entry in contasSoma.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"08\" (Financiamentos Rurais e Agro Industriais), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"08\" (Financiamentos Rurais e Agro Industriais), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao "
				+ "saldo da rubrica contábil 1.6.3.00.00-0 do Documento 4010 - Balancete (COSIF)";
	}
}
