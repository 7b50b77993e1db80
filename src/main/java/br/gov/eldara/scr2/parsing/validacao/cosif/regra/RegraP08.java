package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Modalidade de Operação “08” (Financiamento
 * rural) e Naturezas da Operação “01”, “02”, “03”, “11”, “13”, “14” e “15” deve
 * ser igual à soma dos saldos das rubricas contábeis 1.6.3.05.01.40-4,
 * 1.6.3.05.01.50-7,1.6.3.05.01.60-0, 1.6.3.15.01.40-3, 1.6.3.15.01.50-6,
 * 1.6.3.15.01.60-9, 1.6.3.25.01.40-2, 1.6.3.25.01.50-5, 1.6.3.25.01.60-8,
 * 1.6.3.35.01.40-1, 1.6.3.35.01.50-4, 1.6.3.35.01.60-7, 1.6.3.45.01.40-0,
 * 1.6.3.45.01.50-3 e 1.6.3.45.01.60-6 do Documento 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP08 extends AbstractRegraCosifModalidadeV2
{
	/**
	 * Builds the P08 check: modality 08 against fifteen rubricas, five groups each holding the 40,
	 * 50 and 60 subaccounts.
	 */
	public RegraP08()
	{
		super();
		this.setModalidades(ModalidadeOperacao.getListaModalidades("08"));
		this.setNaturezasOperacaoPadrao();
		// Same digit form as the class comment, e.g. 1.6.3.05.01.40-4 is "1630501404". When a
		// rubrica changes, change this list, the class comment and getDescricaoRegra together. The
		// list is fixed-size.
		this.contasSoma = Arrays.asList(
			"1630501404",
			"1630501507",
			"1630501600",
			"1631501403",
			"1631501506",
			"1631501609",
			"1632501402",
			"1632501505",
			"1632501608",
			"1633501401",
			"1633501504",
			"1633501607",
			"1634501400",
			"1634501503",
			"1634501606");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		// Aggregates enter the sum only through their Provisão Constituída, the value compared
		// with these rubricas.
		this.somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.P08;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída a Financimento Rural e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"08\" (Financiamento rural) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.3.05.01.40-4, 1.6.3.05.01.50-7,1.6.3.05.01.60-0, 1.6.3.15.01.40-3, 1.6.3.15.01.50-6, 1.6.3.15.01.60-9, 1.6.3.25.01.40-2, 1.6.3.25.01.50-5, 1.6.3.25.01.60-8, 1.6.3.35.01.40-1, 1.6.3.35.01.50-4, 1.6.3.35.01.60-7, 1.6.3.45.01.40-0, 1.6.3.45.01.50-3 e 1.6.3.45.01.60-6 do Documento 4010 - Balancete (COSIF)";
	}

}
