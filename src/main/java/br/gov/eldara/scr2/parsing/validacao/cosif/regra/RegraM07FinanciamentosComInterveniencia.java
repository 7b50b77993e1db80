/*
 * Configures rule M07 for modality "07", which compares reported operations with a single COSIF
 * account. The no-argument constructor sends the modality list to the superclass and assigns only
 * the sum list. The two-argument form layers a preset aggregated amount and COSIF balance over
 * that setup. The overrides give the indicio code and the descriptive texts.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M07 - Somatório de Financiamentos com Interveniência (07) difere do
 * montante contabilizado 1.6.2.30.00-8 no doc 4010
 * 
 */
public class RegraM07FinanciamentosComInterveniencia extends
		AbstractRegraCosifModalidade {

	public RegraM07FinanciamentosComInterveniencia() {
		// The superclass receives the modality list for "07" before the account field below is
		// set.
		super(ModalidadeOperacao.getListaModalidades("07"));

		// Only contasSoma is assigned, so contasDeducao keeps whatever the superclass gives it;
		// 16230008 is 1.6.2.30.00-8 without punctuation.
		contasSoma = Arrays.asList("16230008");
	}

	public RegraM07FinanciamentosComInterveniencia(
			final BigDecimal valorAgregado, final BigDecimal valorCosif) {
		// this() runs the modality and account setup, and the two preset values are then stored
		// over it.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M07;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financimentos com Interveniência informados e "
				+ "o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// This text compares the total with the balance of one account and names no deduction,
		// which fits the constructor setting no deduction list.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade  de Operação \"07\" (Financiamento com Interveniência), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade  de Operação \"07\" (Financiamento com Interveniência), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao "
				+ "saldo da rubrica contábil 1.6.2.30.00-8 do Documento 4010 - Balancete (COSIF)";
	}
}
