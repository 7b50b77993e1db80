/*
 * Configures the provision rule for submodalities 0502 (ACC) and 0503 (ACE), summing constituted
 * provision per aggregate and comparing it with three accounts under rubric 1.8.1.20.10; code
 * P05B, its name and its description come from the getters.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraP05B extends AbstractRegraCosifModalidadeV2 {

	
	public RegraP05B() {
		super();

		// Submodalities 0501, 0504, 0590 and 0599 go to RegraP05A, which uses different accounts.
		setModalidades(Arrays.asList(new ModalidadeOperacao[] {
				ModalidadeOperacao.MODALIDADE_0502, ModalidadeOperacao.MODALIDADE_0503 }));
		setNaturezasOperacaoPadrao();

		// The digits of 1.8.1.20.10.40-7, .50-0 and .60-3.
		contasSoma = Arrays.asList(new String[] { "1812010407", "1812010500",
				"1812010603" });
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// Replaces the inherited aggregate handling with the constituted-provision sum.
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P05B;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída de Adiantamento a Contrato de Câmbio e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas das Submodalidades de Operação \"0502\" (ACC) e \"0503\" (ACE), e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.8.1.20.10.40-7, 1.8.1.20.10.50-0 e 1.8.1.20.10.60-3 do Documento 4010 - Balancete (COSIF)";
	}

}
