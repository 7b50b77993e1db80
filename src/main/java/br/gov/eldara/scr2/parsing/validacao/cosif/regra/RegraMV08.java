/*
 * Defines the COSIF cross-check rule MV08 for the modalities listed under code 08, checked against
 * five accounts. The constructor passes the modalities to setModalidadesNaturezaOperacaoEVertices.
 * processaAgregado is inherited, and the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV08 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV08()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("08"));
		// Five rubricas of the description written without separators, e.g. 1.6.3.05.01.10-5 gives
		// 1630501105, in the order the description lists them.
		contasSoma = Arrays.asList("1630501105", "1631501104", "1632501103", "1633501102", "1634501101");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV08;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financimento Rural e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"08\" (Financiamento rural), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", "+
				"\"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.3.05.01.10-5, "+
				"1.6.3.15.01.10-4, 1.6.3.25.01.10-3,  1.6.3.35.01.10-2 e 1.6.3.45.01.10-1 do Documento 4010 - Balancete (COSIF)";
	}
}
