package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Modalidade de Operação “09” (Financiamento
 * imobiliário) e Naturezas da Operação “01”, “02”, “03”, “11”, “13”, “14” e “15”
 * deve ser igual à soma dos saldos das rubricas contábeis 1.6.4.10.01.40-5,
 * 1.6.4.10.01.50-8, 1.6.4.10.01.60-1, 1.6.4.30.01.40-3, 1.6.4.30.01.50-6,
 * 1.6.4.30.01.60-9, 1.6.4.40.01.40-2, 1.6.4.40.01.50-5 e 1.6.4.40.01.60-8 do
 * Documento 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP09 extends AbstractRegraCosifModalidadeV2
{
	/**
	 * Builds the P09 check: modality 09 against nine rubricas, groups 10, 30 and 40, each with
	 * subaccounts 40, 50 and 60.
	 */
	public RegraP09()
	{
		super();
		this.setModalidades(ModalidadeOperacao.getListaModalidades("09"));
		this.setNaturezasOperacaoPadrao();
		// Dots and dash are dropped from each rubrica, e.g. 1.6.4.10.01.40-5 becomes "1641001405".
		// Keep it in step with getDescricaoRegra, which lists the same nine in dotted form.
		this.contasSoma = Arrays.asList(
			"1641001405",
			"1641001508",
			"1641001601",
			"1643001403",
			"1643001506",
			"1643001609",
			"1644001402",
			"1644001505",
			"1644001608");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		// Aggregates add only their Provisão Constituída.
		this.somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.P09;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída a Financimento Imobiliário e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"09\" (Financiamento imobiliário) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.4.10.01.40-5, 1.6.4.10.01.50-8, 1.6.4.10.01.60-1, 1.6.4.30.01.40-3, 1.6.4.30.01.50-6, 1.6.4.30.01.60-9, 1.6.4.40.01.40-2, 1.6.4.40.01.50-5 e 1.6.4.40.01.60-8 do Documento 4010 - Balancete (COSIF)";
	}
}
