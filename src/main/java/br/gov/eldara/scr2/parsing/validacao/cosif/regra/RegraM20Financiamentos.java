/*
 * Sets up the ledger cross-check for financing. The superclass receives the operation modalities
 * of groups 04 and 07. The constructor fills the list of COSIF accounts whose balances the
 * reported total is compared with. The getters supply the indication code, title and long
 * description for this check.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM20Financiamentos extends AbstractRegraCosifModalidade {

	public RegraM20Financiamentos() {
		super(ModalidadeOperacao.getListaModalidades("04", "07"));
		// Six accounts, one for each rubric named in the description string; no deduction list is
		// set here.
		contasSoma = Arrays.asList(new String[] {"16210004", "16215009", "16230008", "16240005", "16250002", "16260009"});
	}
	
	/**
	 * Runs the default setup first so the modalities and accounts are in place. It then swaps in a
	 * somadorAgregado seeded with the given aggregate total and sets the ledger figure directly.
	 */
	public RegraM20Financiamentos(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M20;
	}
	
	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financiamentos informados e o contabilizado no Doc 4010";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, "
		+ "simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidades de Operação \"04\" (Financiamentos)"
		+ " e \"07\" (Financiamento com Interveniência), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos)" 
		+ " e Natureza da Operação \"01\" a \u009303\u0094 (Créditos Próprios) e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"04\" (Financiamentos) e \"07\" (Financiamento com Interveniência), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis 1.6.2.10.00-4, 1.6.2.15.00-9, 1.6.2.30.00-8, 1.6.2.40.00-5, 1.6.2.50.00-2 e 1.6.2.60.00-9 do Documento 4010 - Balancete (COSIF)";
	}

}
