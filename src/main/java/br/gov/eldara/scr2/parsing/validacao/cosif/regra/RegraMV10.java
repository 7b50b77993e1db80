/*
 * Defines the COSIF cross-check rule MV10 for the modalities listed under code 10. The constructor
 * passes them to setModalidadesNaturezaOperacaoEVertices and sets a single account.
 * processaAgregado is inherited, and the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV10 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV10()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("10"));
		// Rubrica 1.6.5.00.00.00-2 of the description without separators; its zero groups break
		// the 01.10 pattern that the other MV accounts follow.
		contasSoma = Arrays.asList("1650000002");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV10;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financiamento de TVM e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"10\" (Financiamento de Títulos e Valores Mobiliários), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", "+
				"\"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.6.5.00.00.00-2 "+
				"do Documento 4010 - Balancete (COSIF)";
	}
}
