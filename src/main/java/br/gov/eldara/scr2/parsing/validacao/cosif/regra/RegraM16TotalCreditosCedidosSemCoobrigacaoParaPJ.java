/*
 * Sets up the COSIF check for credits transferred with natureza 12 or 16 across modalidades 01 to
 * 15 except 1505, compared with the single rubric 3.0.9.58.00-5. Unlike the modality-based rules,
 * it extends AbstractRegraCosif and sets the modalidade list on the aggregator itself. Constant
 * getters identify the rule. The second constructor reuses this setup and then installs a preset
 * aggregate and COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class RegraM16TotalCreditosCedidosSemCoobrigacaoParaPJ extends AbstractRegraCosif {

	public RegraM16TotalCreditosCedidosSemCoobrigacaoParaPJ() {
		// The list is built locally, trimmed of 1505, and then handed to the aggregator, so the
		// list from getListaModalidades must support remove.
		final List<ModalidadeOperacao> modalidadesIncluidas = ModalidadeOperacao.getListaModalidades("01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11", "12", "13", "14", "15");
		modalidadesIncluidas.remove(ModalidadeOperacao.MODALIDADE_1505);
		this.somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);
		// A single alternative holds both OP_12 and OP_16 with a null characteristic, matching the
		// description's naturezas 12 and 16.
		this.somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
				new NaturezasCaracteristicas(Arrays.asList(NaturezaOperacao.OP_12, NaturezaOperacao.OP_16), null)));
		this.contasSoma = Arrays.asList("30958005");
	}

	public RegraM16TotalCreditosCedidosSemCoobrigacaoParaPJ(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M16;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre o total de Créditos Cedidos sem Coobrigação para Pessoa Jurídica Não Financeira (Controladas e Fundos de Investimentos Administrados) e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados Natureza da Operação igual a \"12\" (Operações transferidas a pessoa não integrante do SFN e controlada, sem retenção substancial de riscos e benefícios ou de controle) e \"16\" (Operações transferidas a fundo de investimento administrado pela instituição financeira, sem retenção substancial de riscos e benefícios ou de controle) e Modalidades 01 a 15 excluindo-se \"1505\" (todas menos \"Títulos de Crédito\", \"Limite\" e \"Carta de Crédito de Importação\") deve ser igual ao saldo da rubrica contábil 3.0.9.58.00-5 do Documento 4010 - Balancete (COSIF)";
	}
}
