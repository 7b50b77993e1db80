/*
 * Configures the rule comparing exchange-contract advances (submodalidades 0502 and 0503) with the
 * ledger. The constructor selects those two constants explicitly, then sets the default natures
 * and six account codes. processaAgregado adds each aggregate it is given to the gross book-value
 * sum kept by somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB05B extends AbstractRegraCosifModalidadeV2 {

	public RegraMB05B() {
		// Complements RegraMB05A, which selects 0501, 0504, 0590 and 0599 from the same group.
		this.setModalidadesNaturezaOperacaoEVertices(Arrays.asList(
				ModalidadeOperacao.MODALIDADE_0502,
				ModalidadeOperacao.MODALIDADE_0503));

		this.setNaturezasOperacaoPadrao();

		// These codes sit under rubric 1.8.1.20.10 rather than the 1.6 block most sibling rules
		// use. For example, "1.8.1.20.10.10-8" without separators is "1812010108".
		this.contasSoma = Arrays.asList("1812010108", "1812010115",
				"1812010122", "1812010139", "1812010146", "1812010153");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB05B;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Adiantamento a Contrato de Câmbio e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") das Submodalidades de Operação \"0502\" (ACC) e \"0503\" (ACE) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.8.1.20.10.10-8, 1.8.1.20.10.11-5, 1.8.1.20.10.12-2, 1.8.1.20.10.13-9, 1.8.1.20.10.14-6 e 1 8.1.20.10.15-3 do Documento 4010 - Balancete (COSIF)";
	}

}
