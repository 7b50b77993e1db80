/*
 * Configures the inherited rule for submodality 1401 (interbank onlending) against ledger account
 * 1.4.3.00.00.00-2; the getters give indicator code MV14A, its name and the description of the
 * check.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV14A extends AbstractRegraCosifModalidadeV2 {

	public RegraMV14A() {
		super();

		// One submodality only, in a fixed-size list from Arrays.asList.
		setModalidadesNaturezaOperacaoEVertices(Arrays
						.asList(new ModalidadeOperacao[] {ModalidadeOperacao.MODALIDADE_1401 }));

		// The digits of 1.4.3.00.00.00-2 give "1430000002", with check digit 2 last.
		contasSoma = Arrays.asList(new String[] { "1430000002" });

	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV14A;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre repasses interfinanceiros e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas da Submodalidade de Operação \"1401\" (repasses interfinanceiros), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.4.3.00.00.00-2 do Documento 4010 - Balancete (COSIF)";
	}

}
