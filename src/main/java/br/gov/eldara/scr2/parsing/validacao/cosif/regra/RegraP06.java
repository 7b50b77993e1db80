package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Modalidade de Operação “06” (Financiamento à
 * importação) e Naturezas da Operação “01”, “02”, “03”, “11”, “13”, “14” e “15”
 * deve ser igual à soma do saldo das rubricas contábeis 1.6.2.25.01.40-5,
 * 1.6.2.25.01.50-8 e 1.6.2.25.01.60-1 do Documento 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP06 extends AbstractRegraCosifModalidadeV2
{
	/**
	 * Builds the P06 check: operations of modality 06 are compared against three COSIF provision
	 * rubricas.
	 */
	public RegraP06()
	{
		super();
		this.setModalidades(ModalidadeOperacao.getListaModalidades("06"));
		this.setNaturezasOperacaoPadrao();
		// Each entry is a rubrica from the class comment without dots or dash, e.g.
		// 1.6.2.25.01.40-5 becomes "1622501405". It is assigned after super(), so it replaces any
		// list left by the superclass. Arrays.asList is fixed-size, so add or remove throws.
		this.contasSoma = Arrays.asList("1622501405", "1622501508", "1622501601");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		// Aggregates enter the sum only through their Provisão Constituída.
		this.somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.P06;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída à Importação e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"06\" (Financiamento à importação) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma do saldo das rubricas contábeis 1.6.2.25.01.40-5, 1.6.2.25.01.50-8 e 1.6.2.25.01.60-1 do Documento 4010 - Balancete (COSIF)";
	}

}
