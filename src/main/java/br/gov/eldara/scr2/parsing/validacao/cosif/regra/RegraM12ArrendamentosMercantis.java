/*
 * Builds rule M12 for modality "12", the rule in this set with the most accounts. The no-argument
 * constructor passes the modality list for "12" to the superclass, then fills seven accounts to
 * add and five to subtract. The second constructor runs that setup and presets an aggregated value
 * and a COSIF balance. The overrides give indicio M12, a short name and the long condition text.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M12 - Somatório de Arrendamentos Mercantis (12) difere do montante
 * contabilizado 1.7.1.00.00-3, 1.7.2.00.00-6, 1.7.3.00.00-9, 1.7.5.00.00-5,
 * 2.3.2.00.00-7, 2.4.1.80.00-9, 2.4.1.99.80-1 deduzidos de 1.7.1.98.0-8,
 * 1.7.3.98.00-4, 2.3.2.50.00-2, 4.9.9.08.00-8, 4.9.9.09.00-7 no doc 4010
 * 
 */
public class RegraM12ArrendamentosMercantis extends AbstractRegraCosifModalidade {

	public RegraM12ArrendamentosMercantis() {
		// Only code "12" is passed to getListaModalidades here, and this happens before the
		// account fields are assigned.
		super(ModalidadeOperacao.getListaModalidades("12"));

		// These are the seven sum accounts from the description with punctuation removed; for
		// example, 2.4.1.99.80-1 becomes 24199801.
		contasSoma = Arrays.asList("17100003", "17200006", "17300009",
				"17500005", "23200007", "24180009", "24199801");
		// These are the five deduction accounts; for example, 4.9.9.08.00-8 becomes 49908008.
		contasDeducao = Arrays.asList("17198008", "17398004", "23250002",
				"49908008", "49909007");
	}

	public RegraM12ArrendamentosMercantis(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// Chaining to this() keeps both account lists the same in both constructors, and only the
		// two preset values are set here.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M12;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Arrendamentos Mercantis informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// This text lists the sum and deduction accounts in dotted form and should be edited
		// together with the two lists. It also describes an exclusion of "1205" for the first
		// group of operations.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"12\" (Operações de Arrendamento) excluindo-se \"1205\" "
				+ "(Arrendamento Mercantil Operacional), Código de Vencimento de \"110\" até "
				+ "\"290\" (a Vencer e Vencidos) e Natureza da Operação \"01\" a \"03\" (Créditos Próprios) "
				+ "e o somatório das operações individualizadas com as operações agregadas para "
				+ "as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"12\" (Operações de Arrendamento), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\"deve ser igual à "
				+ "soma dos saldos das rubricas contábeis 1.7.1.00.00-3, 1.7.2.00.00-6, "
				+ "1.7.3.00.00-9, 1.7.5.00.00-5, 2.3.2.00.00-7, 2.4.1.80.00-9, 2.4.1.99.80-1 "
				+ "deduzido de 1.7.1.98.0-8, 1.7.3.98.00-4, 2.3.2.50.00-2, 4.9.9.08.00-8, "
				+ "4.9.9.09.00-7 do Documento 4010 - Balancete (COSIF)";
	}
}
