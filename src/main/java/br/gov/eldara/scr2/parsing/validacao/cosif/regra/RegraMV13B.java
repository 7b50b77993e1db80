/*
 * Configures the inherited rule for submodality 1301 (honoured guarantees) against a single ledger
 * account, with indicator code MV13B and the name and description the getters return.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV13B extends AbstractRegraCosifModalidadeV2 {

	
	public RegraMV13B() {
		super();

		// Passes one named submodality rather than a whole group list.
		setModalidadesNaturezaOperacaoEVertices(Arrays
						.asList(new ModalidadeOperacao[] { ModalidadeOperacao.MODALIDADE_1301 }));

		// "1811010109" is rubric 1.8.1.10.10.10-9 from the description, written as digits only
		// with the check digit last.
		contasSoma = Arrays.asList(new String[] { "1811010109" });

	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV13B;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Avais e Fianças Honrados e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas da Submodalidade de Operação \"1301\" (avais e fianças honrados), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.8.1.10.10.10-9 do Documento 4010 - Balancete (COSIF)";
	}

}
