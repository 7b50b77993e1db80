/*
 * Rule M04 compares modality-04 operations with the summed COSIF balance of four ledger accounts.
 * The superclass receives the modality list for "04" and contasSoma lists the four accounts. The
 * two-argument constructor first chains to the no-argument one so modality and accounts are set,
 * then fills the inherited aggregate summer and COSIF value from its arguments.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM04Financiamentos extends AbstractRegraCosifModalidade {

	public RegraM04Financiamentos() {
		super(ModalidadeOperacao.getListaModalidades("04"));
		
		// The four entries match items 1.6.2.10.00-4, 1.6.2.15.00-9, 1.6.2.50.00-2 and
		// 1.6.2.60.00-9 from the description, digits only, in the same order.
		this.contasSoma = Arrays.asList("16210004", "16215009", "16250002", "16260009");
	}
	
	public RegraM04Financiamentos(BigDecimal valorAgregado,
			BigDecimal valorCosif) {
		// Default setup runs before the given values are stored.
		this();
		
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		// FabricaRegraIndicio keys its shared instance by this code.
		return CodigoIndicio.M04;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"04\" (Financiamentos), " +
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"01\" a \"03\" (Créditos Próprios)" +
				" e o somatório das operações individualizadas " +
				"com as operações agregadas para as quais sejam informados, simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"04\" (Financiamentos), " +
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à soma dos saldos das " +
				"rubricas contábeis 1.6.2.10.00-4, 1.6.2.15.00-9, 1.6.2.50.00-2 e 1.6.2.60.00-9 do Documento 4010 - Balancete (COSIF)";
	}

}
