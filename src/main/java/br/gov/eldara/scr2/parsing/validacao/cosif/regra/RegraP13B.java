package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Submodalidade de Operação “1301” (avais e
 * fianças honrados) e Naturezas da Operação “01”, “02”, “03”, “11”, “13”, “14” e
 * “15” deve ser igual ao saldo da rubrica contábil 1.8.1.10.10.40-8,
 * 1.8.1.10.10.50-1 e 1.8.1.10.10.60-4 do Documento 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP13B extends AbstractRegraCosifModalidadeV2
{

	/**
	 * Builds the P13B check for avais e fianças honrados, scoped to one submodality.
	 */
	public RegraP13B()
	{
		super();
		// A one-element list holding MODALIDADE_1301 is used, not a lookup by modality code.
		this.setModalidades(Arrays.asList(ModalidadeOperacao.MODALIDADE_1301));
		this.setNaturezasOperacaoPadrao();
		// Three rubricas, e.g. 1.8.1.10.10.40-8 is "1811010408". The description says "the
		// rubrica" but lists all three, and all three are summed.
		this.contasSoma = Arrays.asList("1811010408", "1811010501", "1811010604");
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
		return CodigoIndicio.P13B;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída a Avais e Fianças Honrados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Submodalidade de Operação \"1301\" (avais e fianças honrados) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.8.1.10.10.40-8, 1.8.1.10.10.50-1 e 1.8.1.10.10.60-4 do Documento 4010 - Balancete (COSIF)";
	}
}
