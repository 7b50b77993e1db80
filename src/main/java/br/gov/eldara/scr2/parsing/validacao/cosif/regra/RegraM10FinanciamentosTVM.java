/*
 * Defines rule M10 for modality "10". The no-argument constructor passes the modality list to the
 * superclass and records one COSIF account to sum. The other constructor reuses this setup and
 * fixes an aggregated value and a COSIF balance. The overrides give indicio M10 and the
 * descriptive name and condition.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M10 - Somatório de Financiamentos de TVM (10) difere do montante
 * contabilizado 1.6.5.00.00-6 no doc 4010
 * 
 */
public class RegraM10FinanciamentosTVM extends AbstractRegraCosifModalidade {

	public RegraM10FinanciamentosTVM() {
		// The superclass gets the modality list for "10" before this constructor sets its own
		// fields.
		super(ModalidadeOperacao.getListaModalidades("10"));

		// 16500006 is 1.6.5.00.00-6 with its punctuation removed, and this class assigns no
		// deduction list.
		contasSoma = Arrays.asList("16500006");
	}

	public RegraM10FinanciamentosTVM(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// this() must come first, so the modality and account setup runs before the preset
		// aggregated and COSIF values are assigned.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M10;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos de TVM informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// The account in this text and the one in contasSoma should be changed together.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"10\" (Financiamento de Títulos e Valores Mobiliários), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidas) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"10\" (Financiamento de Títulos e Valores Mobiliários), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao "
				+ "saldo da rubrica contábil 1.6.5.00.00-6 do Documento 4010 - Balancete (COSIF)";
	}
}
