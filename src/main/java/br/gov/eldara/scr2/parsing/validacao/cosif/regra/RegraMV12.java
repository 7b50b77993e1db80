/*
 * Sets up the inherited rule for modality "12" (leasing): the constructor chooses the modality
 * list and the ledger accounts, and the getters return the indicator code, name and description
 * that state the expected equality.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV12 extends AbstractRegraCosifModalidadeV2 {

	
	public RegraMV12() {
		super();

		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("12"));

		// Accounts are digits only, with the check digit last: "1741010004" is rubric
		// 1.7.4.10.10.00-4 from the description, and Arrays.asList makes the list fixed-size.
		contasSoma = Arrays.asList(new String[] { "1741010004",
				"1742010003" });
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV12;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Arrendamento mercantil e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"12\" (Operações de Arrendamento), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual à soma dos saldos das rubricas contábeis 1.7.4.10.10.00-4 e 1.7.4.20.10.00-3 do Documento 4010 - Balancete (COSIF)";
	}

}
