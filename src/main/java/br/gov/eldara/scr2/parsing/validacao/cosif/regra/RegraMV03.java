/*
 * Defines the COSIF cross-check rule MV03 for the modalities listed under code 03. The constructor
 * hands them to setModalidadesNaturezaOperacaoEVertices and names one account, 1613001103, which
 * is rubrica 1.6.1.30.01.10-3 of the description without separators. processaAgregado is
 * inherited, and the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV03 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV03()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("03"));
		contasSoma = Arrays.asList("1613001103");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV03;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Títulos Descontados e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"03\" (Títulos Descontados), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", "+
				"\"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.6.1.30.01.10-3 "+
				"do Documento 4010 - Balancete (COSIF)";
	}
}
