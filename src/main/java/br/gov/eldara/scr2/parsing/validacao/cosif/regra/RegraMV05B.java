/*
 * Defines the COSIF cross-check rule MV05B for submodalities 0502 and 0503, alongside the four
 * that RegraMV05A lists. The constructor passes them to setModalidadesNaturezaOperacaoEVertices
 * and sets one account. That account starts with 181, like the MB13 accounts, rather than with 16
 * like the other MV rules. The getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;
import java.util.List;

public class RegraMV05B extends AbstractRegraCosifModalidadeV2
{
	public RegraMV05B()
	{
		final List<ModalidadeOperacao> modalidades = Arrays.asList(ModalidadeOperacao.MODALIDADE_0502, ModalidadeOperacao.MODALIDADE_0503);
		setModalidadesNaturezaOperacaoEVertices(modalidades);

		// Rubrica 1.8.1.20.10.10-8 of the description, written without separators.
		contasSoma = Arrays.asList("1812010108");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV05B;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Adiantamento a Contrato de Câmbio e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas das Submodalidades de Operação \"0502\" (ACC) e \"0503\" (ACE), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", "+
				"\"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.8.1.20.10.10-8 do Documento 4010 - Balancete (COSIF)";
	}
}
