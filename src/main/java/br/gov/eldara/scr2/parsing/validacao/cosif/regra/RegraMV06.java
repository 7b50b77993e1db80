/*
 * Defines the COSIF cross-check rule MV06 for the modalities listed under code 06. The constructor
 * passes them to setModalidadesNaturezaOperacaoEVertices and sets one account, 1622501106, which
 * is rubrica 1.6.2.25.01.10-6 of the description without separators. processaAgregado is
 * inherited, and the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV06 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV06()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("06"));
		contasSoma = Arrays.asList("1622501106");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV06;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financiamentos à Importação e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"06\" (Financiamento à importação), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da "+
				"Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo "+
				"da rubrica contábil 1.6.2.25.01.10-6 do Documento 4010 - Balancete (COSIF)";
	}
}
