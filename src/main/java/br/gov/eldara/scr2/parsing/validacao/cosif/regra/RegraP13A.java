package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Submodalidade de Operação “1304” (cartão de
 * crédito - compra à vista e parcelado lojista) e Naturezas da Operação “01”,
 * “02”, “03”, “11”, “13”, “14” e “15” deve ser igual ao saldo da rubrica
 * contábil 1.8.9.96.00.00-5 do Documento 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP13A extends AbstractRegraCosifModalidadeV2
{

	/**
	 * Builds the P13A check, which is scoped to a submodality rather than to a whole modality.
	 */
	public RegraP13A()
	{
		super();
		// A one-element list holding MODALIDADE_1304 is passed instead of a lookup by modality
		// code, so only that submodality is counted.
		this.setModalidades(Arrays.asList(ModalidadeOperacao.MODALIDADE_1304));
		this.setNaturezasOperacaoPadrao();
		// One rubrica only, 1.8.9.96.00.00-5 written as "1899600005"; the accounting side has a
		// single term.
		this.contasSoma = Arrays.asList("1899600005");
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
		return CodigoIndicio.P13A;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída a Cartão de crédito (fatura) e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Submodalidade de Operação \"1304\" (cartão de crédito - compra à vista e parcelado lojista) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.8.9.96.00.00-5 do Documento 4010 - Balancete (COSIF)";
	}
}
