/*
 * Rule M01 checks reported modality-01 operations against the COSIF balance of one ledger account.
 * The superclass receives the modality list for "01", and contasSoma names the account whose
 * balance makes up the COSIF side. The two-argument constructor first chains to the no-argument
 * one, so modality and accounts are always set, then stores given aggregate and COSIF values.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM01AdiantamentosADepositantes extends
		AbstractRegraCosifModalidade {

	public RegraM01AdiantamentosADepositantes() {
		super(ModalidadeOperacao.getListaModalidades("01"));
		
		// "16110001" is the ledger item 1.6.1.10.00-1 from the description with dots and dash
		// removed.
		this.contasSoma = Arrays.asList("16110001");
	}
	
	public RegraM01AdiantamentosADepositantes(BigDecimal valorAgregado,
			BigDecimal valorCosif) {
		// Must come first so the modality list and contasSoma are set before the inherited value
		// fields are filled.
		this();
		
		this.valorCosif = valorCosif;
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		// FabricaRegraIndicio keys its shared instance by this code.
		return CodigoIndicio.M01;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Adiantamentos a Depositantes informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, "
		+ "Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"01\" (Adiantamento a Depositantes), Código de Vencimento "
		+ "de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"01\" a \"03\" (Créditos Próprios) e o somatório das "
		+ "operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
		+ "de \"AA\" até \"H\", Modalidade de Operação \"01\" (Adiantamento a Depositantes), Código de Vencimento de \"110\" até \"290\" "
		+ "(a Vencer e Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao saldo da "
		+ "rubrica contábil 1.6.1.10.00-1 do Documento 4010 - Balancete (COSIF)";
	}
}
