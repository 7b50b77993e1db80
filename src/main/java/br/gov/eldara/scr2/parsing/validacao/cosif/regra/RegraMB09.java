/*
 * Configures the rule comparing real-estate financing with the ledger. Modalidade group "09" is
 * looked up, the default operation natures are applied, and eighteen account codes are stored.
 * processaAgregado then adds each aggregate it receives to the gross book-value total held by
 * somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB09 extends AbstractRegraCosifModalidadeV2 {
	public RegraMB09() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("09"));

		this.setNaturezasOperacaoPadrao();

		this.contasSoma = Arrays.asList("1641001106", "1641001113",
				"1641001120", "1641001137", "1641001144", "1641001151",
				"1643001104", "1643001111", "1643001128", "1643001135",
				"1643001142", "1643001159", "1644001103", "1644001110",
				"1644001127", "1644001134", "1644001141", "1644001158");
	}

	/**
	 * Every aggregate passed in counts, since there is no check here.
	 */
	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB09;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financimento Imobiliário e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"09\" (Financiamento imobiliário) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.4.10.01.10-6, 1.6.4.10.01.11-3, 1.6.4.10.01.12-0, 1.6.4.10.01.13-7, 1.6.4.10.01.14-4, 1 6.4.10.01.15-1, 1.6.4.30.01.10-4, 1.6.4.30.01.11-1, 1.6.4.30.01.12-8, 1.6.4.30.01.13-5, 1.6.4.30.01.14-2, 1 6.4.30.01.15-9, 1.6.4.40.01.10-3, 1.6.4.40.01.11-0, 1.6.4.40.01.12-7, 1.6.4.40.01.13-4, 1.6.4.40.01.14-1 e 1 6.4.40.01.15-8 do Documento 4010 - Balancete (COSIF)";
	}

}
