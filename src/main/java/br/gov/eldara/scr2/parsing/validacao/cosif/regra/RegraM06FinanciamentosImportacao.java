/*
 * Sets up rule M06 for modality "06". The first constructor passes the matching modality list to
 * the superclass, then names two accounts to add and one to deduct. The other constructor reuses
 * that setup and fixes an aggregated value and a COSIF balance in advance. The overrides return
 * the indicio code M06 and the texts that explain the rule.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M06 - Somatório de Financiamentos à Importação (06) difere do montante
 * contabilizado 1.6.2.25.00-6 e 1.8.2.78.00-6 no doc 4010
 * 
 */
public class RegraM06FinanciamentosImportacao extends
		AbstractRegraCosifModalidade {

	public RegraM06FinanciamentosImportacao() {
		// The modality list for "06" goes to the superclass first, and the account fields are
		// filled only after it returns.
		super(ModalidadeOperacao.getListaModalidades("06"));

		// The two sum accounts and the single deduction are 1.6.2.25.00-6, 1.8.2.78.00-6 and
		// 4.9.2.07.00-8 written without punctuation.
		contasSoma = Arrays.asList("16225006", "18278006");
		contasDeducao = Arrays.asList("49207008");
	}

	public RegraM06FinanciamentosImportacao(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// Chaining to this() keeps the modality and account lists identical to the no-argument
		// form, and only the two preset values differ.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M06;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos à Importação informados e "
				+ "o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// The accounts named here must match the two lists built in the constructor.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"06\" (Financiamento à Importação), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"06\" (Financiamento à Importação), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à "
				+ "soma dos saldos das rubricas contábeis 1.6.2.25.00-6, 1.8.2.78.00-6 "
				+ "deduzido de 4.9.2.07.00-8 do Documento 4010 - Balancete (COSIF)";
	}
}
