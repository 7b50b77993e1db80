/*
 * Configures one COSIF consistency check for modalidade 13, passing its modalidade list to the
 * superclass and listing the accounting rubrics whose balances are summed for the comparison. The
 * code, name and description getters return constants that identify the rule. The two-argument
 * constructor builds a rule with a preset aggregate and COSIF value, running the default setup
 * first.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM13OutrosCreditos extends AbstractRegraCosifModalidade {

	/**
	 * No natureza or vencimento filter is set here, unlike M14; only the modalidades passed up and
	 * contasSoma are specific to this rule.
	 */
	public RegraM13OutrosCreditos() {
		super(ModalidadeOperacao.getListaModalidades("13"));
		// Each code is a rubric from getDescricaoRegra without dots and dash, e.g. 1.8.8.35.00-9
		// becomes 18835009, so the two must be changed together.
		this.contasSoma = Arrays.asList("18100002", "18835009", "18880102");
	}

	/**
	 * this() runs first so contasSoma is set, then somadorAgregado is replaced by one built from
	 * valorAgregado.
	 */
	public RegraM13OutrosCreditos(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M13;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Outros Créditos informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"13\" (Outros Créditos), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"13\" (Outros Créditos), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"13\" (Outros Créditos), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"11\" e \"13\" a \"15\" COM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis 1.8.1.00.00-2, 1.8.8.35.00-9 e 1.8.8.80.10-2 do Documento 4010 - Balancete (COSIF)";
	}
}
