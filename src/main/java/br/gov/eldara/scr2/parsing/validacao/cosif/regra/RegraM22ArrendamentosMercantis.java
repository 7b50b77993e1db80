/*
 * Sets up the ledger cross-check for operational leasing, which is modality 1205 alone. That is
 * the one modality the M21 rule removes from group 12. Operations of this modality are compared
 * with the sum of two COSIF accounts, with no deductions.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegraM22ArrendamentosMercantis extends AbstractRegraCosifModalidade {
	
	/**
	 * Builds a fresh list holding only 1205 rather than filtering group 12. It is static so it can
	 * run as the argument to super(...).
	 */
	private static List<ModalidadeOperacao> obterModalidadesRegraM22() {
		List<ModalidadeOperacao> modalidadesIncluidas = new ArrayList<ModalidadeOperacao>();
		modalidadesIncluidas.add(ModalidadeOperacao.MODALIDADE_1205);
		return modalidadesIncluidas;
	}

	public RegraM22ArrendamentosMercantis() {
		super(obterModalidadesRegraM22());
		// Two accounts, matching the rubrics 1.7.2.10.00-3 and 1.7.2.20.00-0 in the description.
		contasSoma = Arrays.asList(new String[] {"17210003", "17220000"});
	}

	/**
	 * Runs the default setup, then replaces somadorAgregado with one seeded from the given
	 * aggregate total and stores the given ledger value.
	 */
	public RegraM22ArrendamentosMercantis(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M22;
	}
	
	@Override
	public String getNomeRegra() {
		return "Divergência entre os Arrendamentos Mercantis informados e o contabilizado no Doc 4010";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, "
		+ "simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"1205\" (Operações de "
		+ "Arrendamento Operacional), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
		+ "Operação \"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as operações agregadas "
		+ "para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação "
		+ "\"1205\" (Operações de Arrendamento Operacional), Código de Vencimento de \"110\" até \"290\" (a Vencer e "
		+ "Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\"deve ser igual à soma do "
		+ "saldo das rubricas contábeis 1.7.2.10.00-3 e 1.7.2.20.00-0 do Documento 4010 - Balancete (COSIF)";
	}

}
