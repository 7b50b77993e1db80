/*
 * Defines one COSIF cross-check rule, MB13B, for submodality 1301. The constructor gives the
 * inherited setters one modality, then the default natures, then six account codes in contasSoma.
 * processaAgregado sends each aggregate to the inherited somadorAgregado by gross book value. The
 * three getters return the indicator code, the title and the full rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB13B extends AbstractRegraCosifModalidadeV2
{
	public RegraMB13B()
	{
		setModalidadesNaturezaOperacaoEVertices(Arrays.asList(ModalidadeOperacao.MODALIDADE_1301));
		setNaturezasOperacaoPadrao();

		// Six codes, each a rubrica from getDescricaoRegra written without dots or dash, e.g.
		// 1.8.1.10.10.10-9 gives 1811010109; Arrays.asList makes the list fixed-size, so add or
		// remove on contasSoma throws.
		contasSoma = Arrays.asList("1811010109", "1811010116", "1811010123", "1811010130", "1811010147", "1811010154");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		somadorAgregado.somarAgregadoValorContabilBruto(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MB13B;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Avais e Fianças Honrados e o Valor Contábil Bruto contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Submodalidade de Operação \"1301\" (avais e fianças honrados) "+
				"e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que não está em prejuízo, deve ser menor ou igual "+
				"ao somatório do saldo das rubricas contábeis 1.8.1.10.10.10-9, 1.8.1.10.10.11-6, 1.8.1.10.10.12-3, 1.8.1.10.10.13-0, 1.8.1.10.10.14-7 e "+
				"1 8.1.10.10.15-4 do Documento 4010 - Balancete (COSIF)";
	}
}
