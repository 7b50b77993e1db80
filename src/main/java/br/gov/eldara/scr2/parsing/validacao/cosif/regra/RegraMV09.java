/*
 * Defines the COSIF cross-check rule MV09 for the modalities listed under code 09, checked against
 * three accounts. The constructor passes the modalities to
 * setModalidadesNaturezaOperacaoEVertices. processaAgregado is inherited, and the getters return
 * the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV09 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV09()
	{
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("09"));
		// Rubricas 1.6.4.10.01.10-6, 1.6.4.30.01.10-4 and 1.6.4.40.01.10-3 of the description,
		// written without separators.
		contasSoma = Arrays.asList("1641001106", "1643001104", "1644001103");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV09;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financimento Imobiliário e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"09\" (Financiamento imobiliário), "+
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", "+
				"\"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.4.10.01.10-6, "+
				"1.6.4.30.01.10-4 e 1.6.4.40.01.10-3 do Documento 4010 - Balancete (COSIF)";
	}
}
