/*
 * Builds the inherited rule for every modality that getListaModalidades returns for "02", compared
 * with one ledger account; the getters return indicator code MV13C, its name and its description.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

/**
 * Modality 02 against the single account that the description names.
 */
public class RegraMV13C extends AbstractRegraCosifModalidadeV2 {

	/**
	 * There is no explicit super() call, but Java runs the base no-argument constructor first
	 * anyway, so the assignments below come after it.
	 */
	public RegraMV13C() {
		// The whole group "02" is passed here, unlike the MV13 siblings that list a single
		// submodality.
		setModalidadesNaturezaOperacaoEVertices(ModalidadeOperacao.getListaModalidades("02"));
		// Rubric 1.6.1.20.01.10, check digit 4, written as digits only.
		contasSoma = Arrays.asList("1612001104");
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.MV13C;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre Outros créditos e o Saldo Contratual contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "A soma das operações individualizadas e agregadas da Modalidade de Operação \"02\" (Empréstimos), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\" deve ser igual ao saldo da rubrica contábil 1.6.1.20.01.10 4 do Documento 4010 - Balancete (COSIF)";
	}

}
