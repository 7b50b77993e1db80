/*
 * Configures the rule comparing export-financing submodalidades with the ledger. Unlike the
 * whole-group rules, the constructor passes four explicit constants to
 * setModalidadesNaturezaOperacaoEVertices, then sets the default natures and six account codes.
 * processaAgregado adds each aggregate received to the gross book-value total kept by
 * somadorAgregado.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB05A extends AbstractRegraCosifModalidadeV2 {

	public RegraMB05A() {
		// Only these four submodalidades are selected. 0502 and 0503 are left out here and are the
		// ones RegraMB05B selects.
		this.setModalidadesNaturezaOperacaoEVertices(Arrays.asList(
				ModalidadeOperacao.MODALIDADE_0501,
				ModalidadeOperacao.MODALIDADE_0504,
				ModalidadeOperacao.MODALIDADE_0590,
				ModalidadeOperacao.MODALIDADE_0599));

		this.setNaturezasOperacaoPadrao();

		// Six codes for rubric 1.6.2.20.01 with suffixes 10 to 15, e.g. "1.6.2.20.01.10-1" becomes
		// "1622001101".
		this.contasSoma = Arrays.asList("1622001101", "1622001118",
				"1622001125", "1622001132", "1622001149", "1622001156");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado) {
		// soma agregado
		this.somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MB05A;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Financimentos à Exportação e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") das Submodalidades de Operação \"0501\", \"0504\", \"0590\" e \"0599\" e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.6.2.20.01.10-1, 1.6.2.20.01.11-8, 1.6.2.20.01.12-5, 1.6.2.20.01.13-2, 1.6.2.20.01.14-9 e 1 6.2.20.01.15-6 do Documento 4010 - Balancete (COSIF)";
	}

}
