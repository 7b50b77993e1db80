/*
 * Rule M03 compares modality-03 operations with the COSIF balance of a single ledger account. The
 * superclass gets the modality list for "03" and contasSoma names that account. The two-argument
 * constructor chains to the no-argument one first, then stores the given aggregate value in a new
 * SomadorAgregado and the given COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM03TitulosDescontados extends AbstractRegraCosifModalidade {

	public RegraM03TitulosDescontados() {
		super(ModalidadeOperacao.getListaModalidades("03"));
		
		// "16130005" is item 1.6.1.30.00-5 from the description written without dots and dash.
		this.contasSoma = Arrays.asList("16130005");
	}

	public RegraM03TitulosDescontados(BigDecimal valorAgregado,
			BigDecimal valorCosif) {
		// Chaining first keeps modality and account setup identical in both constructors.
		this();
		
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		// FabricaRegraIndicio keys its shared instance by this code.
		return CodigoIndicio.M03;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Direitos Creditórios Descontados informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação\u00a0 \"03\" (Direitos Creditórios Descontados), " +
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"01\" a \"03\" (Créditos Próprios)" +
				" e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
				" simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \u00a0\"03\" (Títulos Descontados)," +
				" Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual ao saldo da rubrica " +
				"contábil 1.6.1.30.00-5 do Documento 4010 - Balancete (COSIF)";
	}

}
