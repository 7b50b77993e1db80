/*
 * Sets up the ledger cross-check for leasing operations. Modalities of group 12, except 1205, are
 * summed and compared with six COSIF accounts less five deduction accounts. Modality 1205 is
 * covered by the M22 rule instead, so the two rules split group 12 between them.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class RegraM21ArrendamentosMercantis extends AbstractRegraCosifModalidade {
	
	/**
	 * This is static because it must produce its result as the argument to super(...), before any
	 * instance state exists. It takes the group 12 list and drops 1205 from it.
	 */
	private static List<ModalidadeOperacao> obterModalidadesRegraM21() {
		List<ModalidadeOperacao> modalidadesIncluidas = ModalidadeOperacao.getListaModalidades("12");
		modalidadesIncluidas.remove(ModalidadeOperacao.MODALIDADE_1205);
		return modalidadesIncluidas;
	}

	public RegraM21ArrendamentosMercantis() {
		super(obterModalidadesRegraM21());
		contasSoma = Arrays.asList(new String[] {"17100003", "17300009", "17500005", "23200007", "23810002", "23890008"});
		// These are the accounts the description names as deducted from the sum of the accounts
		// above.
		contasDeducao = Arrays.asList(new String[] {"17198008", "17398004", "23250002", "49908008", "49909007"});
	}

	/**
	 * Runs the default configuration first. It then replaces somadorAgregado with one seeded from
	 * the given aggregate total and stores the given ledger value.
	 */
	public RegraM21ArrendamentosMercantis(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M21;
	}
	
	@Override
	public String getNomeRegra() {
		return "Divergência entre os Arrendamentos Mercantis informados e o contabilizado no Doc 4010";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, "
		+ "simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"12\" (Operações de "
		+ "Arrendamento) exceto \"1205\" (Arrendamento Mercantil Operacional), Código de Vencimento de \"110\" até "
		+ "\"290\" (a Vencer e Vencidos) e Natureza da Operação \"01\" a \"03\" (Créditos Próprios) e o somatório "
		+ "das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, "
		+ "Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"12\" (Operações de Arrendamento), "
		+ "Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"04\" e \"05\" "
		+ "SEM característica especial \"35\"deve ser igual à soma dos saldos das rubricas contábeis 1.7.1.00.00-3, "
		+ "1.7.3.00.00-9, 1.7.5.00.00-5, 2.3.2.00.00-7, 2.3.8.10.00-2, 2.3.8.90.00-8 deduzido de 1.7.1.98.0-8, "
		+ "1.7.3.98.00-4, 2.3.2.50.00-2, 4.9.9.08.00-8, 4.9.9.09.00-7 "
		+ "do Documento 4010 - Balancete (COSIF)";
	}

}
