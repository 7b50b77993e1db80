/*
 * Configures the inherited rule for submodality 1304 alone, matched against one ledger account;
 * the getters supply indicator code MV13A, its name and the description of the check.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV13A extends AbstractRegraCosifModalidadeV2 {

	
	public RegraMV13A() {
		super();

		// Only MODALIDADE_1304 is passed, unlike the rules that take a whole group through
		// getListaModalidades.
		setModalidadesNaturezaOperacaoEVertices(Arrays
						.asList(new ModalidadeOperacao[] { ModalidadeOperacao.MODALIDADE_1304 }));

		// This is rubric 1.8.8.79.00.00-9 written as digits; it is assigned after super() returns,
		// so the base constructor never sees it.
		contasSoma = Arrays.asList(new String[] { "1887900009" });

	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV13A;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Cartão de crédito (fatura) e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas da Submodalidade de Operação \"1304\" (cartão de crédito - compra à vista e parcelado lojista), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.8.8.79.00.00-9 do Documento 4010 - Balancete (COSIF)";
	}

}
