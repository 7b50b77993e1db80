/*
 * Configures rule M11 for modality "11", which compares reported operations with a single COSIF
 * account. The default constructor sends the modality list for that code to the superclass and
 * assigns the sum list. The second constructor adds a preset aggregated value and COSIF balance on
 * top of that setup. The overrides return indicio M11 and its name and condition text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M11 - Somatório de Financiamentos de Infra-Estrutura e Desenvolvimento
 * (11) difere do montante contabilizado 1.6.6.00.00-9 no doc 4010
 * 
 */
public class RegraM11FinanciamentosInfraEstruturaEDesenvolvimento extends
		AbstractRegraCosifModalidade {

	public RegraM11FinanciamentosInfraEstruturaEDesenvolvimento() {
		// The modality list for "11" is handed to the superclass, which finishes running before
		// the account field is set.
		super(ModalidadeOperacao.getListaModalidades("11"));

		// 16600009 is account 1.6.6.00.00-9 without punctuation; no deduction list is given, so
		// contasDeducao keeps the superclass value.
		contasSoma = Arrays.asList("16600009");
	}

	public RegraM11FinanciamentosInfraEstruturaEDesenvolvimento(
			final BigDecimal valorAgregado, final BigDecimal valorCosif) {
		// this() shares the modality and account setup, and the new SomadorAgregado and valorCosif
		// are assigned afterwards.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M11;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos de Infra-Estrutura e Desenvolvimento informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// Keep the account quoted here matched with contasSoma.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"11\" (Financiamento de Infra-estrutura e Desenvolvimento), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidas) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"11\" (Financiamento de Infra-estrutura e Desenvolvimento), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao "
				+ "saldo da rubrica contábil 1.6.6.00.00-9 do Documento 4010 - Balancete (COSIF)";
	}
}
