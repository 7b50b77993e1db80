/*
 * Configures the rule comparing import-financing operations with the ledger. Modalidade group "06"
 * is looked up and set, the default operation natures are applied, and six account codes are
 * stored in contasSoma. processaAgregado then adds every aggregate it receives to the gross
 * book-value total held by somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB06 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB06() {
		this.setModalidades(ModalidadeOperacao.getListaModalidades("06"));

		this.setNaturezasOperacaoPadrao();

		// Rubric 1.6.2.25.01 with suffixes 10 to 15, dots and dash stripped: "1.6.2.25.01.10-6"
		// becomes "1622501106". Keep this list and the description text in step.
		this.contasSoma = Arrays.asList("1622501106", "1622501113",
				"1622501120", "1622501137", "1622501144", "1622501151");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB06;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financiamentos à Importação e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação \"06\" (Financiamento à importação) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.2.25.01.10-6, 1.6.2.25.01.11-3, 1.6.2.25.01.12-0, 1.6.2.25.01.13-7, 1.6.2.25.01.14-4 e 1 6.2.25.01.15-1 do Documento 4010 - Balancete (COSIF)";
	}

}
