/*
 * Configures rule T07, a COSIF total check limited to operation modality 12. The default
 * constructor sets the same nine risk ratings and due-date groups as rule T01 but keeps only that
 * one modality, and it names nine accounts to add plus one to deduct. The two-argument constructor
 * runs that setup and then installs a given aggregated value and COSIF value. The other methods
 * return the rule code, name and description.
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
 * Regra T07: Divergências entre as operações de arrendamento mercantil informadas e o contabilizado na 
 * Classificação da Carteira de Arrendamento Mercantil
 * no Doc 4010
 *
 */
public class RegraT07OperacoesArrendamentoMercantil extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT07OperacoesArrendamentoMercantil() {
		// Ratings AA through H; HH is left out.
		this.somadorAgregado.setClassificacoes(Arrays.asList(ClassificacaoRisco.CLASSIFICACAO_RISCO_AA, 
				ClassificacaoRisco.CLASSIFICACAO_RISCO_A, ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_C, ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_E, ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
				ClassificacaoRisco.CLASSIFICACAO_RISCO_G, ClassificacaoRisco.CLASSIFICACAO_RISCO_H));
		
		// A single modality code is passed, unlike the thirteen in rule T01.
		this.somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades("12"));
		
		// Due-to-come codes are added before overdue codes into one mutable list, the same way as
		// rule T01.
		List<Integer> vencimentos = new ArrayList<Integer>();
		vencimentos.addAll(FluxoVencimento.AVENCER);
		vencimentos.addAll(FluxoVencimento.VENCIDOS);
		this.somadorAgregado.setVencimentos(vencimentos);
		
		// The nine accounts are given as the digits of the rubric codes in the description with
		// the dots and dash removed, e.g. 3.1.1.20.00-7 becomes 31120007.
		this.contasSoma = Arrays.asList("31120007", "31220000", "31320003", "31420006", "31520009", "31620002",
				"31720005", "31820008", "31920001");
		// This is the only rule in this set that fills contasDeducao; the description text says
		// this account, 1.8.8.78.20-0, is subtracted from the sum of the accounts above.
		this.contasDeducao = Arrays.asList("18878200");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT07OperacoesArrendamentoMercantil(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// this() must run first so the account lists are set; afterwards the summing object is
		// swapped for one built only from valorAgregado, and valorCosif is stored as given.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		// Returns T07, a code distinct from the six other rules alongside it.
		return CodigoIndicio.T07;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre as operações de arrendamento mercantil informadas e o contabilizado" +
				" na Classificação da Carteira de Arrendamento Mercantil no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// The text lists the same nine rubric codes as contasSoma and the deducted one as
		// contasDeducao; keep both in step by hand whenever either changes.
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"12\", Código " +
		"de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"01\" a \"05\" e " +
		"o somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"12\", Código " +
		"de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\"" +
		" COM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis " +
		"3.1.1.20.00-7, 3.1.2.20.00-0, 3.1.3.20.00-3, 3.1.4.20.00-6, 3.1.5.20.00-9, 3.1.6.20.00-2, " +
		"3.1.7.20.00-5, 3.1.8.20.00-8, 3.1.9.20.00-1 subtraído da rubrica contábil 1.8.8.78.20-0 do " +
		"Documento 4010 - Balancete (COSIF)";
	}

}
