package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra T06: Divergências entre os créditos a liberar e limites informados e o contabilizado
 * no Doc 4010
 *
 */
public class RegraT06CreditosALiberarELimitesInformados extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT06CreditosALiberarELimitesInformados() {
		// The risk classes AA through H are the same as in T01 and T07.
		this.somadorAgregado.setClassificacoes(Arrays.asList(ClassificacaoRisco.CLASSIFICACAO_RISCO_AA, 
				ClassificacaoRisco.CLASSIFICACAO_RISCO_A, ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_C, ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_E, ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_G, ClassificacaoRisco.CLASSIFICACAO_RISCO_H));
		
		// Modalities "17" and "19" are included here and 14, 15 and 18 are not (there is no
		// modality 16). This is the only rule among these that takes modality 19.
		this.somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades(
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "17", "19"));
		
		// Codes 20, 40, 60 and 80 select credit limits and credit to be released, per the
		// description. They do not select the due and overdue flows used by T01 and T07.
		this.somadorAgregado.setVencimentos(Arrays.asList(20, 40, 60, 80));
		// The balances of these accounts are summed for the comparison. For example, "30980004" is
		// rubric 3.0.9.80.00-4 with dots and dash removed.
		this.contasSoma = Arrays.asList("30980004", "30986008");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT06CreditosALiberarELimitesInformados(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// this() runs first so contasSoma is kept. The somador is then replaced by one built from
		// valorAgregado.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.T06;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os créditos a liberar e limites informados e o contabilizado" +
				" no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até " +
		"\"19\" excluindo-se \"14\", \"15\" e \"18\" (todas exceto Repasses Interfinanceiros, Coobrigações e Títulos de Crédito)," +
		" Código de Vencimento de \"20\" até \"80\" (Limite de Cr" +
		"édito e Crédito a Liberar) e Natureza da Operação \"01\" a \"05\" e o somatório" +
		" das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até " +
		"\"19\" excluindo-se \"14\", \"15\" e \"18\" (todas exceto Repasses Interfinanceiros, Coobrigações e Títulos de Crédito)," +
		" Código de Vencimento de \"20\" até \"80\" (Limite de Crédito e Crédito a Liberar) e Natureza da Operação de \"11\" e \"13\" a \"15\"" +
		" COM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis " +
		"3.0.9.80.00-4, 3.0.9.86.10-1  e 3.0.9.86.20-4 do Documento 4010 - Balancete (COSIF)";
	}

}
