package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra T02: Divergências entre os créditos baixados como prejuízo até 12 m informados e o contabilizado
 * no Doc 4010
 *
 */
public class RegraT02CreditosBaixadosAte12M extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT02CreditosBaixadosAte12M() {
		// Modalities 14 and 15 are included here, unlike in T01. This constructor sets no
		// risk-class list.
		this.somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades(
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15"));
		
		// Only maturity code 310 is summed. T03 and T04 take 320 and 330, and T05 takes all three
		// together.
		this.somadorAgregado.setVencimentos(Arrays.asList(310));
		// "90960105" is rubric 9.0.9.60.10-5 without dots or dash. T05 sums the same account, so a
		// change here must be mirrored there.
		this.contasSoma = Arrays.asList("90960105");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT02CreditosBaixadosAte12M(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// this() runs first so contasSoma is kept. The somador is then replaced by one built from
		// valorAgregado.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.T02;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os créditos baixados como prejuízo até 12 m informados e o contabilizado" +
				" no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Código de Vencimento igual a \"310\", Modalidades 01 a 15 (todas menos \"Títulos de" +
		" Crédito\" e \"Limite\") e Natureza da Operação de \"01\" a \"05\" (Operações Próprias) e o somatório" +
		" das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Código de Vencimento igual a \"310\", Modalidades 01 a 15 (todas menos \"Títulos de" +
		" Crédito\" e \"Limite\") e Natureza da Operação de \"11\" e \"13\" a \"15\" COM característica especial" +
		" \"35\" deve ser igual ao saldo da rubrica contábil 9.0.9.60.10-5 do Documento 4010 - Balancete (COSIF)";
	}

}
