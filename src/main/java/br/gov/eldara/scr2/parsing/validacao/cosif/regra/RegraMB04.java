/*
 * Configures the rule comparing financing operations with the ledger for two modalidade groups at
 * once, "04" and "07", merged into one list before it is handed to the base class. After the
 * default operation natures are set, twenty-four account codes form contasSoma. processaAgregado
 * then adds each aggregate received to the gross book-value sum held by somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegraMB04 extends AbstractRegraCosifModalidadeV2 {

	public RegraMB04() {
		// A fresh ArrayList is needed to join the two lookups. Entries from "04" come first, then
		// those from "07", and any entry present in both would appear twice.
		List<ModalidadeOperacao> modalidades = new ArrayList<ModalidadeOperacao>();
		modalidades.addAll(ModalidadeOperacao.getListaModalidades("04"));
		modalidades.addAll(ModalidadeOperacao.getListaModalidades("07"));
		this.setModalidades(modalidades);

		this.setNaturezasOperacaoPadrao();

		this.contasSoma = Arrays.asList("1621001102", "1621001119",
				"1621001126", "1621001133", "1621001140", "1621001157",
				"1621501107", "1621501114", "1621501121", "1621501138",
				"1621501145", "1621501152", "1623001100", "1623001117",
				"1623001124", "1623001131", "1623001148", "1623001155",
				"1624001109", "1624001116", "1624001123", "1624001130",
				"1624001147", "1624001154");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB04;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financiamentos e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") das Modalidades de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com Interveniência) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.2.10.01.10-2, 1.6.2.10.01.11-9, 1.6.2.10.01.12-6, 1.6.2.10.01.13-3, 1.6.2.10.01.14-0, 1 6.2.10.01.15-7, 1.6.2.15.01.10-7, 1.6.2.15.01.11-4, 1.6.2.15.01.12-1, 1.6.2.15.01.13-8, 1.6.2.15.01.14-5, 1 6.2.15.01.15-2, 1.6.2.30.01.10-0, 1.6.2.30.01.11-7, 1.6.2.30.01.12-4, 1.6.2.30.01.13-1, 1.6.2.30.01.14-8, 1 6.2.30.01.15-5, 1.6.2.40.01.10-9, 1.6.2.40.01.11-6, 1.6.2.40.01.12-3, 1.6.2.40.01.13-0, 1.6.2.40.01.14-7 e 1 6.2.40.01.15-4 do Documento 4010 - Balancete (COSIF)";
	}
}
