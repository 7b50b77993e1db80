/*
 * Defines the COSIF cross-check rule MV05A for submodalities 0501, 0504, 0590 and 0599, listed one
 * by one rather than fetched by a modality code. The constructor passes them to
 * setModalidadesNaturezaOperacaoEVertices and sets one account. processaAgregado is inherited, and
 * the getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;
import java.util.List;

public class RegraMV05A extends AbstractRegraCosifModalidadeV2
{
	public RegraMV05A()
	{
		// 0502 and 0503 are not in this list; RegraMV05B takes those two.
		final List<ModalidadeOperacao> modalidades = Arrays.asList(ModalidadeOperacao.MODALIDADE_0501, ModalidadeOperacao.MODALIDADE_0504,
				ModalidadeOperacao.MODALIDADE_0590, ModalidadeOperacao.MODALIDADE_0599);
		setModalidadesNaturezaOperacaoEVertices(modalidades);

		// Rubrica 1.6.2.20.01.10-1 of the description, written without separators.
		contasSoma = Arrays.asList("1622001101");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV05A;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financimentos à Exportação e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas das Submodalidades de Operação \"0501\", \"0504\", "+
				"\"0590\" e \"0599\", Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e "+
				"Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo "+
				"da rubrica contábil 1.6.2.20.01.10-1 do Documento 4010 - Balancete (COSIF)";
	}
}
