/*
 * Configures the rule comparing discounted-bill operations with the ledger. The constructor picks
 * modalidade group "03", the default operation natures and six account codes. processaAgregado
 * then feeds each aggregate it receives into the gross book-value sum kept by somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB03 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB03() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("03"));

		this.setNaturezasOperacaoPadrao();

		// These codes are the description's rubrics with dots and the check dash removed, e.g.
		// "1.6.1.30.01.10-3" becomes "1613001103". Edit both together, since nothing ties them.
		this.contasSoma = Arrays.asList("1613001103", "1613001110",
				"1613001127", "1613001134", "1613001141", "1613001158");
	}

	/**
	 * No filtering happens here, so each aggregate received counts toward the total.
	 */
	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB03;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Títulos Descontados e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"03\" (Títulos Descontados) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.1.30.01.10-3, 1.6.1.30.01.11-0, 1.6.1.30.01.12-7, 1.6.1.30.01.13-4, 1.6.1.30.01.14-1 e 1 6.1.30.01.15-8 do Documento 4010 - Balancete (COSIF)";
	}

}
