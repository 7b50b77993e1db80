/*
 * Sets up the COSIF check for modalidades 04 and 07, summing five 1.6.2 rubrics. Only the
 * modalidade list passed to the superclass and contasSoma are specific to this rule; no natureza
 * or vencimento filter is set here. Constant getters identify the rule. The second constructor
 * reuses this setup and then installs a preset aggregate and COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM19Financiamentos extends AbstractRegraCosifModalidade {

	public RegraM19Financiamentos() {
		// Both modalidade codes go in one call, so the superclass gets a single list covering 04
		// and 07.
		super(ModalidadeOperacao.getListaModalidades("04", "07"));
		// Codes drop the rubric punctuation, e.g. 1.6.2.15.00-9 appears as 16215009.
		this.contasSoma = Arrays.asList("16210004", "16215009", "16230008", "16250002", "16260009");
	}

	public RegraM19Financiamentos(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M19;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidades de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com Interveniência), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"01\" a \u009303\u0094 (Créditos Próprios) e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com Interveniência), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.2.10.00-4, 1.6.2.15.00-9, 1.6.2.30.00-8, 1.6.2.50.00-2 e 1.6.2.60.00-9 do Documento 4010 - Balancete (COSIF)";
	}
}
