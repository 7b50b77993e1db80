/*
 * Sets up the COSIF check for modalidade 15 without 1505 and natureza 01, against three rubrics
 * under 3.0.1. Constant getters identify the rule. The second constructor reuses this setup and
 * then swaps in a preset aggregate and COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM15Coobrigacoes extends AbstractRegraCosifModalidade {

	public RegraM15Coobrigacoes() {
		super(ModalidadeOperacao.getListaModalidades("15"));
		// Removes 1505 in place from the list the aggregator already holds. This must run after
		// super() has stored that list, and the list must support remove.
		this.somadorAgregado.getModalidadesIncluidas().remove(ModalidadeOperacao.MODALIDADE_1505);
		this.somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
				new NaturezasCaracteristicas(Arrays.asList(NaturezaOperacao.OP_01), null)));
		// Rubric codes are written without punctuation, e.g. 3.0.1.85.00-5 becomes 30185005.
		this.contasSoma = Arrays.asList("30130005", "30185005", "30190007");
	}

	public RegraM15Coobrigacoes(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M15;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre as coobrigações informadas e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"15\" (Coobrigações) excluindo-se \"1505\" (Carta de Crédito de Importação), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"01\" multiplicado pelo seu percentual de coobrigação (atributo \"Perc\" da informação adicional tipo \"1201\") deve ser igual à soma dos saldos das rubricas contábeis 3.0.1.30.00-5, 3.0.1.85.00-5, 3.0.1.90.00-7 do Documento 4010 - Balancete (COSIF)";
	}
}
