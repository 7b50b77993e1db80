/*
 * Sets up the COSIF check for credits transferred with retained risk, compared against rubric
 * 1.6.8.00.00-5. It covers modalidades 01 to 11 without 0502, 0503 and 0504, to-fall-due and
 * overdue vencimentos, and naturezas 11, 13, 14 and 15 paired with special characteristic 35. Each
 * filter is built locally and handed to the aggregator that the implicit superclass constructor
 * must provide. Constant getters identify the rule. The second constructor reuses this setup and
 * then installs a preset aggregate and COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegraM17OperacoesCreditoCedidos extends AbstractRegraCosif {

	public RegraM17OperacoesCreditoCedidos() {
		final List<ModalidadeOperacao> modalidadesIncluidas = ModalidadeOperacao.getListaModalidades("01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11");
		// Three submodalidades of 05 are removed one by one, so the list from getListaModalidades
		// must support remove.
		modalidadesIncluidas.remove(ModalidadeOperacao.MODALIDADE_0502);
		modalidadesIncluidas.remove(ModalidadeOperacao.MODALIDADE_0503);
		modalidadesIncluidas.remove(ModalidadeOperacao.MODALIDADE_0504);
		this.somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);
		// A fresh list receives both FluxoVencimento groups, so the shared AVENCER and VENCIDOS
		// lists themselves are never modified.
		final List<Integer> vencimentos = new ArrayList<>();
		vencimentos.addAll(FluxoVencimento.AVENCER);
		vencimentos.addAll(FluxoVencimento.VENCIDOS);
		this.somadorAgregado.setVencimentos(vencimentos);
		// A single alternative pairs the four naturezas with CE_35, the "COM característica
		// especial 35" condition of the description.
		this.somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
				new NaturezasCaracteristicas(Arrays.asList(NaturezaOperacao.OP_11, NaturezaOperacao.OP_13, NaturezaOperacao.OP_14, NaturezaOperacao.OP_15), CaracteristicaEspecial.CE_35)));
		this.contasSoma = Arrays.asList("16800005");
	}

	public RegraM17OperacoesCreditoCedidos(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.valorCosif = valorCosif;
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M17;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre o total de operações de crédito cedidos com retenção de risco o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"01\" até \"11\" exceto  \u00930502\u0094, \u00930503\u0094, \u00930504\u0094 (todas exceto ACC, ACE, export note, Operações de Arrendamento, Outros Créditos, Repasses Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"11\" e \"13\" a \"15\" COM característica especial \"35\" deve ser igual ao saldo da rubrica contábil 1.6.8.00.00-5 do Documento 4010 - Balancete (COSIF)";
	}
}
