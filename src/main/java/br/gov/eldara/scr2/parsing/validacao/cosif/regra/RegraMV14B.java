/*
 * Configures the inherited rule for submodalities 1402 and 1403 together, matching the
 * description's sum over both against a single ledger account; the getters return code MV14B, its
 * name and its description.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMV14B extends AbstractRegraCosifModalidadeV2 {

	public RegraMV14B() {
		super();

		// Both submodalities share this one rule and its single account, as in the description's
		// sum over 1402 and 1403.
		setModalidadesNaturezaOperacaoEVertices(
				Arrays.asList(new ModalidadeOperacao[] {
						ModalidadeOperacao.MODALIDADE_1402,
						ModalidadeOperacao.MODALIDADE_1403 }));

		// "1415000003" is rubric 1.4.1.50.00.00-3 written as digits.
		contasSoma = Arrays.asList(new String[] { "1415000003" });

	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV14B;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre recebíveis de arranjos de pagamento e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas das Submodalidades de Operação \"1402\" (recebíveis de arranjo de pagamento) e \"1403\" (outros valores a receber relativos a transações de pagamento), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.4.1.50.00.00-3 do Documento 4010 - Balancete (COSIF)";
	}

}
