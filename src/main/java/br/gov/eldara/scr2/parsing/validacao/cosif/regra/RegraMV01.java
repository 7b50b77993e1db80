/*
 * Defines the COSIF cross-check rule MV01 for the modalities listed under code 01. Unlike the MB13
 * rules it keeps the inherited processaAgregado and makes no separate natures call. Its single
 * account, 1611001105, is rubrica 1.6.1.10.01.10-5 of the description written without separators.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV01 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV01()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("01"));
		contasSoma = Arrays.asList("1611001105");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV01;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Adiantamentos a Depositantes o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"01\" (Adiantamento a Depositantes), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" "+
				"e \"15\" deve ser igual ao saldo da rubrica contábil 1.6.1.10.01.10-5 do Documento 4010 - Balancete (COSIF)\r\n";
	}
}
