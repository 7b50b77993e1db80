/*
 * Sets up the COSIF check for leasing operations, modalidade 12, transferred with retained risk,
 * against rubric 1.7.8.00.00-4. It repeats the M17 filter pattern with a different modalidade and
 * rubric: to-fall-due plus overdue vencimentos, and naturezas 11, 13, 14 and 15 with
 * characteristic 35. Constant getters identify the rule. The second constructor reuses this setup
 * and then installs a preset aggregate and COSIF value.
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

public class RegraM18OperacoesArrendamentos extends AbstractRegraCosif {

	public RegraM18OperacoesArrendamentos() {
		final List<ModalidadeOperacao> modalidadesIncluidas = ModalidadeOperacao.getListaModalidades("12");
		this.somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);
		// Both FluxoVencimento groups are copied into a new list, so the shared constants stay
		// unchanged once the aggregator holds the list.
		final List<Integer> vencimentos = new ArrayList<>();
		vencimentos.addAll(FluxoVencimento.AVENCER);
		vencimentos.addAll(FluxoVencimento.VENCIDOS);
		this.somadorAgregado.setVencimentos(vencimentos);
		// One alternative pairs the four naturezas with CE_35.
		this.somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
				new NaturezasCaracteristicas(Arrays.asList(NaturezaOperacao.OP_11, NaturezaOperacao.OP_13, NaturezaOperacao.OP_14, NaturezaOperacao.OP_15), CaracteristicaEspecial.CE_35)));
		this.contasSoma = Arrays.asList("17800004");
	}

	/**
	 * The order after this() does not matter, because valorCosif and the replacement
	 * somadorAgregado are independent assignments.
	 */
	public RegraM18OperacoesArrendamentos(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.valorCosif = valorCosif;
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M18;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre o total de operações de arrendamentos mercantis cedidos com retenção de risco o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"12\" (Operações de Arrendamento), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"11\" e \"13\" a \"15\" COM característica especial \"35\" deve ser igual ao saldo da rubrica contábil 1.7.8.00.00-4 do Documento 4010 - Balancete (COSIF)";
	}
}
