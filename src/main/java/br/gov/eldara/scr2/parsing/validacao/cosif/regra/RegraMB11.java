/*
 * Configures the rule comparing infrastructure and development financing with the ledger. The
 * constructor looks up modalidade group "11", applies the default operation natures and stores six
 * account codes. processaAgregado adds each aggregate received to the gross book-value total in
 * somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB11 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB11() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("11"));
		this.setNaturezasOperacaoPadrao();

		// Rubric 1.6.6.10.01 with suffixes 10 to 15: "1.6.6.10.01.14-8" becomes "1661001148" once
		// dots and dash are dropped.
		this.contasSoma = Arrays.asList("1661001100", "1661001117",
				"1661001124", "1661001131", "1661001148", "1661001155");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB11;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financiamentos de Infra-Estrutura e Desenvolvimento e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	/**
	 * The rubrics listed here are the dotted forms of contasSoma and are not generated from it.
	 */
	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"11\" (Financiamento de Infra-estrutura e Desenvolvimento) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.6.10.01.10-0, 1.6.6.10.01.11-7, 1.6.6.10.01.12-4, 1.6.6.10.01.13-1, 1.6.6.10.01.14-8 e 1 6.6.10.01.15-5 do Documento 4010 - Balancete (COSIF)";
	}

}
