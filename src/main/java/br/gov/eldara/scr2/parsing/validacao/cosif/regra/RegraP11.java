package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * A soma do Valor da Provisão Constituída (“ProvConsttd”) das operações
 * individualizadas e agregadas da Modalidade de Operação “11” (Financiamento de
 * Infra-estrutura e Desenvolvimento) e Naturezas da Operação “01”, “02”, “03”,
 * “11”, “13”, “14” e “15” deve ser igual à soma dos saldos das rubricas
 * contábeis 1.6.6.10.01.40-9, 1.6.6.10.01.50-2 e 1.6.6.10.01.60-5 do Documento
 * 4010 - Balancete (COSIF) <br>
 * 
 */
public class RegraP11 extends AbstractRegraCosifModalidadeV2
{
	/**
	 * Builds the P11 check: modality 11 against the three subaccounts 40, 50 and 60 of group
	 * 1.6.6.10.01.
	 */
	public RegraP11()
	{
		super();
		this.setModalidades(ModalidadeOperacao.getListaModalidades("11"));
		this.setNaturezasOperacaoPadrao();
		// Rubricas without dots or dash, e.g. 1.6.6.10.01.60-5 becomes "1661001605". The list is
		// fixed-size and replaces any value set in super().
		this.contasSoma = Arrays.asList("1661001409", "1661001502", "1661001605");
	}

	@Override
	public void processaAgregado(AgrAgregado agregado)
	{
		// Aggregates add only their Provisão Constituída, the value this rule compares.
		this.somadorAgregado.somarAgregadoProvisaoConstituida(agregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra()
	{
		return CodigoIndicio.P11;
	}

	@Override
	public String getNomeRegra()
	{
		return "Divergência entre Provisão Constituída a Financiamentos de Infra-Estrutura e Desenvolvimento e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra()
	{
		return "A soma do Valor da Provisão Constituída (\"ProvConsttd\") das operações individualizadas e agregadas da Modalidade de Operação \"11\" (Financiamento de Infra-estrutura e Desenvolvimento) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.6.10.01.40-9, 1.6.6.10.01.50-2 e 1.6.6.10.01.60-5 do Documento 4010 - Balancete (COSIF)";
	}

}
