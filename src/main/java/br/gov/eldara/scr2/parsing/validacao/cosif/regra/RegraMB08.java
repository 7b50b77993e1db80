/*
 * Configures the rule comparing rural-financing operations with the ledger, using the same
 * three-step constructor as the sibling rules. It looks up modalidade group "08", applies the
 * default operation natures, then fills contasSoma. Here contasSoma is the largest list, thirty
 * codes. processaAgregado adds each aggregate received to the gross book-value sum in
 * somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB08 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB08() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("08"));

		this.setNaturezasOperacaoPadrao();

		this.contasSoma = Arrays.asList("1630501105", "1630501112",
				"1630501129", "1630501136", "1630501143", "1630501150",
				"1631501104", "1631501111", "1631501128", "1631501135",
				"1631501142", "1631501159", "1632501103", "1632501110",
				"1632501127", "1632501134", "1632501141", "1632501158",
				"1633501102", "1633501119", "1633501126", "1633501133",
				"1633501140", "1633501157", "1634501101", "1634501118",
				"1634501125", "1634501132", "1634501149", "1634501156");
	}

	/**
	 * No filtering happens here. The description text lists the same thirty rubrics and must
	 * change along with contasSoma.
	 */
	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB08;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financimento Rural e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"08\" (Financiamento rural) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.3.05.01.10-5, 1.6.3.05.01.11-2, 1.6.3.05.01.12-9, 1.6.3.05.01.13-6, 1.6.3.05.01.14-3, 1 6.3.05.01.15-0, 1.6.3.15.01.10-4, 1.6.3.15.01.11-1, 1.6.3.15.01.12-8, 1.6.3.15.01.13-5, 1.6.3.15.01.14-2, 1 6.3.15.01.15-9, 1.6.3.25.01.10-3, 1.6.3.25.01.11-0, 1.6.3.25.01.12-7, 1.6.3.25.01.13-4, 1.6.3.25.01.14-1, 1 6.3.25.01.15-8, 1.6.3.35.01.10-2, 1.6.3.35.01.11-9, 1.6.3.35.01.12-6, 1.6.3.35.01.13-3, 1.6.3.35.01.14-0, 1 6.3.35.01.15-7, 1.6.3.45.01.10-1, 1.6.3.45.01.11-8, 1.6.3.45.01.12-5, 1.6.3.45.01.13-2, 1.6.3.45.01.14-9 e 1 6.3.45.01.15-6 do Documento 4010 - Balancete (COSIF)";
	}

}
