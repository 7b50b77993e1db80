/*
 * Configures the inherited rule for submodality 1505 (import letters of credit) against ledger
 * account 3.0.1.10.00.00-3, with code MV15A and the name and description the getters return.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV15A extends AbstractRegraCosifModalidadeV2 {

	
	public RegraMV15A() {
		super();

		// A single submodality, passed as a fixed-size list.
		setModalidadesNaturezaOperacaoEVertices( Arrays
						.asList(new ModalidadeOperacao[] { ModalidadeOperacao.MODALIDADE_1505 }));

		// "3011000003" is rubric 3.0.1.10.00.00-3 in digits; it is assigned after super() returns,
		// so the base constructor never reads it.
		contasSoma = Arrays.asList(new String[] { "3011000003" });
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV15A;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Carta de Crédito de importação e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas das Submodalidades de Operação \"1505\" (carta de crédito de importação), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 3.0.1.10.00.00-3 do Documento 4010 - Balancete (COSIF)";
	}

}
