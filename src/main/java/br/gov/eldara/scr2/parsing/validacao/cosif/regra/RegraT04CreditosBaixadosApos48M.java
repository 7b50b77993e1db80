package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Regra T04: Divergências entre os créditos baixados como prejuízo há mais de 48 m informados e o contabilizado
 * no Doc 4010
 *
 */
public class RegraT04CreditosBaixadosApos48M extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT04CreditosBaixadosApos48M() {
		// Modalities 01 to 15 are the same as in T02 and T03. This constructor sets no risk-class
		// list.
		this.somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades(
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15"));
		
		// Only maturity code 330 is summed. T02 and T03 take 310 and 320, and T05 takes all three
		// together.
		this.somadorAgregado.setVencimentos(Arrays.asList(330));
		// "90960208" is rubric 9.0.9.60.20-8 without dots or dash. T05 sums the same account, so a
		// change here must be mirrored there.
		this.contasSoma = Arrays.asList("90960208");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT04CreditosBaixadosApos48M(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// this() runs first so contasSoma is kept. The somador is then replaced by one built from
		// valorAgregado.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.T04;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os créditos baixados como prejuízo há mais de 48 m informados e o " +
				"contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Código de Vencimento igual a \"330\", Modalidades 01 a 15 (todas menos \"Títulos de" +
		" Crédito\" e \"Limite\") e Natureza da Operação de \"01\" a \"05\" (Operações Próprias) e o somatório" +
		" das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Código de Vencimento igual a \"330\", Modalidades 01 a 15 (todas menos \"Títulos de" +
		" Crédito\" e \"Limite\") e Natureza da Operação de \"11\" e \"13\" a \"15\" COM característica especial" +
		" \"35\" deve ser igual ao saldo da rubrica contábil 9.0.9.60.20-8 do Documento 4010 - Balancete (COSIF)";
	}

}
