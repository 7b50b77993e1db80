/*
 * Configures the COSIF total check for rule T01. The default constructor fills the inherited
 * summing object with the risk ratings, operation modality codes and due-date codes to include,
 * and names the one accounting account to compare against. The two-argument constructor runs that
 * setup and then puts a given aggregated value and COSIF value in place. The remaining methods
 * only return the rule's code, short name and long description text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Regra T01: Divergências entre o total de créditos informados e a "Classificação da Carteira de Créditos" 
 * no Doc 4010
 *
 */
public class RegraT01TotalCreditosInformados extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT01TotalCreditosInformados() {
		// Nine ratings, AA through H, in ascending order; the HH rating is not among them.
		this.somadorAgregado.setClassificacoes(Arrays.asList(ClassificacaoRisco.CLASSIFICACAO_RISCO_AA, 
				ClassificacaoRisco.CLASSIFICACAO_RISCO_A, ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_C, ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_E, ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_G, ClassificacaoRisco.CLASSIFICACAO_RISCO_H));
		
		// Thirteen modality codes, 01 through 13, passed as zero-padded two-character strings.
		this.somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades(
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13"));
		
		// A new mutable list gathers both due-date groups, the due-to-come codes first and then
		// the overdue ones, so one filter covers both.
		List<Integer> vencimentos = new ArrayList<Integer>();
		vencimentos.addAll(FluxoVencimento.AVENCER);
		vencimentos.addAll(FluxoVencimento.VENCIDOS);
		this.somadorAgregado.setVencimentos(vencimentos);
		// The account is written as the digits of 3.1.0.00.00-0 from the description with the dots
		// and dash dropped; Arrays.asList yields a fixed-size list, so adding accounts later means
		// replacing the list rather than calling add on it.
		this.contasSoma = Arrays.asList("31000000");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT01TotalCreditosInformados(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// Running this() first keeps contasSoma set; the summing object configured there is then
		// replaced by one built from valorAgregado alone.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		// Identifies this rule among the COSIF total rules; each rule class here returns its own
		// CodigoIndicio value.
		return CodigoIndicio.T01;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre o total de créditos informados e a \"Classificação da Carteira de Créditos\"" +
				" no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// The criteria text is kept by hand alongside the constructor's filters, so changing one
		// does not change the other.
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até " +
		"\"13\" excluindo-se \"1205\" (todas exceto Repasses Interfinanceiros, Coobrigações, Títulos de Crédito " +
		"e Limite e Arrendamento Mercantil Operacional), Código de Vencimento de \"110\" até \"290\" (a Vencer" +
		" e Vencidos) e Natureza da Operação de \"01\" a \"05\" e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até " +
		"\"13\" (todas exceto Repasses Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), Código de Vencimento de \"110\" até \"290\" (a Vencer" +
		" e Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\" COM característica especial \"35\" deve ser igual ao saldo da rubrica contábil 3.1.0.00.00-0";
	}

}
