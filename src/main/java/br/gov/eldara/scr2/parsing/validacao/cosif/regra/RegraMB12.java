/*
 * Configures the rule comparing leasing operations (modalidade group "12") with the ledger, using
 * the same constructor steps as its siblings, but contasSoma holds only two codes.
 * processaAgregado adds each aggregate received to the gross book-value sum in somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB12 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB12() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("12"));

		this.setNaturezasOperacaoPadrao();

		this.contasSoma = Arrays.asList("1741010004", "1742010003");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB12;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Arrendamento mercantil e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"12\" (Operações de Arrendamento) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório dos saldos das rubricas contábeis 1.7.4.10.10.00-4, 1.7.4.20.10.00-3 do Documento 4010 - Balancete (COSIF)";
	}

}
