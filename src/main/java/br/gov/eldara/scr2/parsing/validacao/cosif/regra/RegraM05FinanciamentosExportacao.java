/*
 * Defines consistency rule M05 for operation modality "05". The no-argument constructor gives the
 * superclass the modality list for that code and fills the accounts to add and to subtract. The
 * second constructor runs the first and then presets an aggregated amount and a COSIF balance. The
 * three overrides supply the indicio code, a short name and the full condition text that the
 * inherited checking reports.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra M05 - Somatório de Financiamentos de Exportação (05) difere do montante
 * contabilizado 1.6.2.20.00-1, 1.8.2.75.00-9 e 1.8.8.20.00-7 no doc 4010
 * 
 */
public class RegraM05FinanciamentosExportacao extends AbstractRegraCosifModalidade {

	public RegraM05FinanciamentosExportacao() {
		// Java runs the superclass constructor before anything else, so the account lists assigned
		// below replace whatever the superclass left in those fields.
		super(ModalidadeOperacao.getListaModalidades("05"));

		// Each entry is a COSIF number from the description with its dots and hyphen removed, so
		// 1.6.2.20.00-1 becomes 16220001.
		contasSoma = Arrays.asList("16220001", "18275009", "18820007");
		contasDeducao = Arrays.asList("49206009", "49236103", "49236206",
				"49236402", "49236804", "49236907", "49285006");
	}

	public RegraM05FinanciamentosExportacao(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// Because this() must come first, the modality and account setup is shared, and the new
		// SomadorAgregado and valorCosif are then assigned on top of it.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M05;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Financimentos à Exportação informados e "
				+ "o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		// Keep this text in step with contasSoma and contasDeducao, which hold the same accounts
		// in dotted form.
		return "O somatório das operações individualizadas com as operações agregadas "
				+ "para as quais sejam informados, simultaneamente, Classificação de Risco de "
				+ "\"AA\" até \"H\", Modalidade de Operação \"05\" (Financiamento à Exportação), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
				+ "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as "
				+ "operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco "
				+ "de \"AA\" até \"H\", Modalidade de Operação \"05\" (Financiamento à Exportação), Código de "
				+ "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da "
				+ "Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à "
				+ "soma dos saldos das rubricas contábeis 1.6.2.20.00-1, 1.8.2.75.00-9, "
				+ "1.8.8.20.00-7 deduzido de 4.9.2.06.00-9 4.9.2.36.10-3 4.9.2.36.20-6 "
				+ "4.9.2.36.40-2 4.9.2.36.80-4 4.9.2.36.90-7 4.9.2.85.00-6 do Documento 4010 "
				+ "- Balancete (COSIF)";
	}

}
