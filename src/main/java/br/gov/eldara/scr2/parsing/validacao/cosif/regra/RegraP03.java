/*
 * Sets up the provision rule for modality "03" discounted bills: standard natures, constituted
 * provision summed per aggregate through somadorAgregado, and three ledger accounts on the other
 * side, with code P03.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraP03 extends AbstractRegraCosifModalidadeV2 {

	
	public RegraP03() {
		super();

		setModalidades(ModalidadeOperacao.getListaModalidades("03"));
		setNaturezasOperacaoPadrao();

		// Rubrics 1.6.1.30.01.40-2, .50-5 and .60-8 as digits; the list is fixed-size, so it
		// cannot grow later.
		contasSoma = Arrays.asList(new String[] { "1613001402", "1613001505",
				"1613001608" });
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// Aggregates contribute their constituted provision only; the inherited handling is not
		// called.
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);		
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P03;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída de Títulos Descontados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"03\" (Títulos Descontados) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.1.30.01.40-2, 1.6.1.30.01.50-5, 1.6.1.30.01.60-8 do Documento 4010 - Balancete (COSIF)";
	}

}
