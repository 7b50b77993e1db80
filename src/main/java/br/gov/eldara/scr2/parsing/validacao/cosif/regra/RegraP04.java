/*
 * Configures the provision rule over two modality groups merged into one list, "04" financing and
 * "07" financing with intervention, and compares the summed constituted provision with twelve
 * ledger accounts; the getters give code P04, its name and its description.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;
import java.util.List;

public class RegraP04 extends AbstractRegraCosifModalidadeV2 {
	
	
	public RegraP04() {
		super();

		// The list returned for "04" is extended in place, so this relies on getListaModalidades
		// giving a modifiable list; the "07" entries follow the "04" ones.
		List<ModalidadeOperacao> listaModalidades04e07 = ModalidadeOperacao.getListaModalidades("04");
		listaModalidades04e07.addAll(ModalidadeOperacao.getListaModalidades("07"));

		setModalidades(listaModalidades04e07);
		setNaturezasOperacaoPadrao();

		contasSoma = Arrays.asList(new String[] { "1621001401", "1621001504",
				"1621001607", "1621501406", "1621501509", "1621501602",
				"1623001409", "1623001502", "1623001605", "1624001408",
				"1624001501", "1624001604" });
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P04;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída de Financiamentos e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas das Modalidades de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com interveniência) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.2.10.01.40-1, 1.6.2.10.01.50-4, 1.6.2.10.01.60-7, 1.6.2.15.01.40-6, 1.6.2.15.01.50-9, 1.6.2.15.01.60-2, 1.6.2.30.01.40-9, 1.6.2.30.01.50-2, 1.6.2.30.01.60-5, 1.6.2.40.01.40-8, 1.6.2.40.01.50-1 e 1.6.2.40.01.60-4 do Documento 4010 - Balancete (COSIF)";
	}

}
