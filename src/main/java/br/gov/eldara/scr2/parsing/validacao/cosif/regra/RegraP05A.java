/*
 * Configures the provision rule for four named export-financing submodalities, 0501, 0504, 0590
 * and 0599, with standard natures, summing constituted provision per aggregate against three
 * ledger accounts; the code is P05A.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraP05A extends AbstractRegraCosifModalidadeV2 {

	
	public RegraP05A() {
		super();

		// Submodalities 0502 and 0503 are not listed here; RegraP05B checks them against other
		// accounts.
		setModalidades(Arrays.asList(new ModalidadeOperacao[] {
				ModalidadeOperacao.MODALIDADE_0501, ModalidadeOperacao.MODALIDADE_0504,
				ModalidadeOperacao.MODALIDADE_0590,
				ModalidadeOperacao.MODALIDADE_0599 }));
		setNaturezasOperacaoPadrao();
		// Rubrics 1.6.2.20.01.40-0, .50-3 and .60-6 as digits, with the check digit last.
		contasSoma = Arrays.asList(new String[] { "1622001400", "1622001503",
				"1622001606" });
	}
	
	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// Only the constituted provision of each aggregate is added to somadorAgregado.
		somadorAgregado.somarAgregadoProvisaoConstituida(agregado);		
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.P05A;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Provisão Constituída a Financimentos à Exportação e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas das Submodalidades de Operação \"0501\", \"0504\", \"0590\" e \"0599\", e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.2.20.01.40-0, 1.6.2.20.01.50-3 e 1.6.2.20.01.60-6 do Documento 4010 - Balancete (COSIF)";
	}

}
