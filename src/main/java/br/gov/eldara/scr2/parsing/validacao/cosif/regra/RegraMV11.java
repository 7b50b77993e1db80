/*
 * Defines the COSIF cross-check rule MV11 for the modalities listed under code 11. The constructor
 * passes them to setModalidadesNaturezaOperacaoEVertices and sets one account. processaAgregado is
 * inherited. The getters return the indicator code, title and rule text, and the title is built
 * from two concatenated literals.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV11 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV11()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("11"));
		// Rubrica 1.6.6.10.01.10-0 of the description, written without separators.
		contasSoma = Arrays.asList("1661001100");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV11;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financiamentos de Infra-Estrutura e Desenvolvimento "+
				"e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação "+
				"\"11\" (Financiamento de Infra-estrutura e Desenvolvimento), Código de Vencimento de "+
				"\"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", "+
				"\"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil "+
				"1.6.6.10.01.10-0 do Documento 4010 - Balancete (COSIF)";
	}
}
