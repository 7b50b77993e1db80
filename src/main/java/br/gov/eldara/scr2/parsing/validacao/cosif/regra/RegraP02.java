/*
 * Same shape as the other provision rules, for modality "02" loans: modalities and standard
 * natures are set, the constituted provision of each aggregate is summed, and three ledger
 * accounts form the comparison side.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraP02 extends AbstractRegraCosifModalidadeV2 {

	
	public RegraP02() {
		super();

		setModalidades(ModalidadeOperacao.getListaModalidades("02"));
		setNaturezasOperacaoPadrao();

		// Digits of rubrics 1.6.1.20.01.40-3, .50-6 and .60-9; the description writes them with a
		// space before the check digit.
		contasSoma = Arrays.asList(new String[] { "1612001403", "1612001506",
				"1612001609" });
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// There is no call to super.processaAgregado, so only the provision sum is collected for
		// aggregates.
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);		
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P02;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída a Empréstimos e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"02\" (Empréstimos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.1.20.01.40 3, 1.6.1.20.01.50 6 e 1.6.1.20.01.60 9 do Documento 4010 - Balancete (COSIF)";
	}

}
