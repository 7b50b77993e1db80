/*
 * Configures the inherited rule to total the constituted provision of modality "01" operations, in
 * place of the inherited per-aggregate handling, and to compare it with three ledger accounts; the
 * getters give code P01, its name and its description.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraP01 extends AbstractRegraCosifModalidadeV2 {

	
	public RegraP01() {
		super();

		// Modalities and natures are set by separate calls, unlike the MV rules, which use a
		// single combined setter.
		setModalidades(ModalidadeOperacao.getListaModalidades("01"));
		setNaturezasOperacaoPadrao();

		contasSoma = Arrays.asList(new String[] { "1611001404", "1611001507",
				"1611001600" });
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// Each aggregate adds its constituted provision to the shared somadorAgregado, replacing
		// the inherited behaviour for aggregates.
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}


	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P01;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída a Adiantamentos a Depositantes e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"01\" (Adiantamento a Depositantes) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.1.10.01.40-4, 1.6.1.10.01.50-7 e 1.6.1.10.01.60-0 do Documento 4010 - Balancete (COSIF)";
	}

}
