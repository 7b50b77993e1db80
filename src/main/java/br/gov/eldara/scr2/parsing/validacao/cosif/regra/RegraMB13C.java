/*
 * Defines the COSIF cross-check rule MB13C over submodalities 1302, 1303, 1350, 1390 and 1399. The
 * constructor sets those five modalities, then the default natures, then twelve account codes.
 * processaAgregado adds each aggregate's gross book value through the inherited somadorAgregado,
 * and the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB13C extends AbstractRegraCosifModalidadeV2
{
	public RegraMB13C()
	{
		setModalidadesNaturezaOperacaoEVertices(Arrays.asList(
				ModalidadeOperacao.MODALIDADE_1302, ModalidadeOperacao.MODALIDADE_1303, ModalidadeOperacao.MODALIDADE_1350,
				ModalidadeOperacao.MODALIDADE_1390, ModalidadeOperacao.MODALIDADE_1399));

		setNaturezasOperacaoPadrao();

		// Twelve codes in two runs of six, one starting 18140101 and one starting 18190101, each a
		// rubrica of the description without separators, e.g. 1.8.1.90.10.15-6 gives 1819010156;
		// Arrays.asList makes the list fixed-size, so add or remove on it throws.
		contasSoma = Arrays.asList("1814010106", "1814010113", "1814010120", "1814010137", "1814010144", "1814010151",
				"1819010101", "1819010118", "1819010125", "1819010132", "1819010149", "1819010156");
	}

	/**
	 * Same override as in RegraMB13B: gross book value is what each aggregate contributes to the
	 * sum.
	 */
	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MB13C;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Outros créditos e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") das Submodalidades de Operação \"1302\" (devedores por compra de valores e bens), "+
				"\"1303\" (títulos e créditos a receber), \"1350\" (recebíveis adquiridos), \"1390\" (financiamento de projeto) e "+
				"\"1399\" (outros com característica de crédito) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e "+
				"\"15\", que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1.8.1.40.10.10-6, "+
				"1.8.1.40.10.11-3, 1.8.1.40.10.12-0, 1.8.1.40.10.13-7, 1.8.1.40.10.14-4, 1 8.1.40.10.15-1, "+
				"1.8.1.90.10.10-1, 1.8.1.90.10.11-8, 1.8.1.90.10.12-5, 1.8.1.90.10.13-2, 1.8.1.90.10.14-9 e 1 8.1.90.10.15-6 "+
				"do Documento 4010 - Balancete (COSIF)";
	}
}
