/*
 * Defines the COSIF cross-check rule MV04 over two modality groups, 04 and 07, and four accounts.
 * Unlike its siblings, the constructor merges both groups into one list. It then makes three
 * separate calls, setModalidades, setNaturezasOperacaoPadrao and setVencimentos110a290, instead of
 * the combined setter. The getters return the indicator code, title and rule text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;
import java.util.List;

public class RegraMV04 extends AbstractRegraCosifModalidadeV2
{
	public RegraMV04()
	{
		final List<ModalidadeOperacao> listaModalidades04e07 = ModalidadeOperacao.getListaModalidades("04");
		// addAll changes the list returned for 04 in place, so that list must accept additions; a
		// fixed-size or unmodifiable list would throw UnsupportedOperationException here.
		listaModalidades04e07.addAll(ModalidadeOperacao.getListaModalidades("07"));

		setModalidades(listaModalidades04e07);
		setNaturezasOperacaoPadrao();
		setVencimentos110a290();

		contasSoma = Arrays.asList("1621001102", "1621501107", "1623001100", "1624001109");
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.MV04;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Financiamentos e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma das operações individualizadas e agregadas das Modalidades de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com Interveniência), Código de "+
				"Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual "+
				"à soma dos saldos das rubricas contábeis 1.6.2.10.01.10-2, 1.6.2.15.01.10-7, 1.6.2.30.01.10-0 e 1.6.2.40.01.10-9 do Documento 4010 - Balancete (COSIF)";
	}
}
