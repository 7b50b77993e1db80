/*
 * Defines the COSIF cross-check rule MV02 for the modalities listed under code 02, with one
 * account to sum. It keeps the inherited processaAgregado and configures itself through the single
 * setter setModalidadesNaturezaOperacaoEVertices. The getters supply the indicator code, title and
 * rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV02 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV02()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("02"));
		// Rubrica 1.6.1.20.01.10 4 of the description, written without separators.
		contasSoma = Arrays.asList("1612001104");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV02;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Empréstimos e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"02\" (Empréstimos), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação "+
				"\"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica "+
				"contábil 1.6.1.20.01.10 4 do Documento 4010 - Balancete (COSIF)";
	}
}
