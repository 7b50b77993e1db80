/*
 * Rule M02 compares modality-02 operations with the summed COSIF balance of two ledger accounts.
 * The superclass gets the modality list for "02" and contasSoma lists both accounts. The
 * two-argument constructor chains to the no-argument one first, then sets the inherited aggregate
 * summer and COSIF value from its arguments.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM02EmprestimosInformados extends AbstractRegraCosifModalidade {

	public RegraM02EmprestimosInformados() {
		super(ModalidadeOperacao.getListaModalidades("02"));
		
		// "16120008" and "16140002" are items 1.6.1.20.00-8 and 1.6.1.40.00-2 from the
		// description, digits only; the description requires the sum of both balances.
		this.contasSoma = Arrays.asList("16120008","16140002");
	}
	
	public RegraM02EmprestimosInformados(BigDecimal valorAgregado,
			BigDecimal valorCosif) {
		// Runs the default setup first so modality and accounts exist before the given values are
		// stored.
		this();
		
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		// FabricaRegraIndicio keys its shared instance by this code.
		return CodigoIndicio.M02;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os Empréstimos informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"02\" (Empréstimos), " +
				"Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas" +
				" com as operações agregadas para as quais sejam informados, simultaneamente, " +
				"Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"02\" (Empréstimos)," +
				" Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " +
				"Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" deve ser igual à soma dos saldos das " +
				"rubricas contábeis 1.6.1.20.00-8 e  1.6.1.40.00-2 do Documento 4010 - Balancete (COSIF)";
	}

}
