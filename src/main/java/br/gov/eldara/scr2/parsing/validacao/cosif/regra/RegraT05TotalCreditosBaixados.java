package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Regra T05: Divergências entre o total de créditos baixados informados e o contabilizado
 * no Doc 4010
 *
 */
public class RegraT05TotalCreditosBaixados extends
		AbstractRegraCosifTotal {
	
	/**
	 * Construtor padrão
	 */
	public RegraT05TotalCreditosBaixados() {
		// Only class HH is accepted. T02 to T04 set no class list, so this filter is specific to
		// the total rule.
		this.somadorAgregado.setClassificacoes(Arrays.asList(ClassificacaoRisco.CLASSIFICACAO_RISCO_HH));
		
		List<ModalidadeOperacao> modalidadesIncluidas = ModalidadeOperacao.getListaModalidades(
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15");
		this.somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);
		
		// Codes 310, 320 and 330 together with accounts 90960105, 90960150 and 90960208 are
		// exactly the union of T02, T03 and T04. Keep both lists in step with those rules.
		this.somadorAgregado.setVencimentos(Arrays.asList(310, 320, 330));
		// Account order matches the maturity codes above, one account per code as in T02 to T04.
		this.contasSoma = Arrays.asList("90960105", "90960150", "90960208");
	}
	
	/**
	 * Construtor a partir dos valores do SCR 2.0 e do cosif
	 * @param valorAgregado O valor Agregado obtido a partir do SCR 2.0
	 * @param valorCosif O valor obtido a partir dos dados do cosif
	 */
	public RegraT05TotalCreditosBaixados(BigDecimal valorAgregado, BigDecimal valorCosif) {
		// this() runs first so contasSoma is kept. The somador is then replaced by one built from
		// valorAgregado.
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.T05;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre o total de créditos baixados informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco da Operação igual a \"HH\", Natureza da Operação de " +
		"\"01\" a \"05\" (Operações Próprias) e Modalidades 01 a 15 (todas menos \"Títulos de Crédito\", \"Limite\") e o somatório" +
		" das operações individualizadas com as operações agregadas para as quais sejam informados," +
		" simultaneamente, Classificação de Risco da Operação igual a \"HH\", Natureza da Operação de \"11\" e " +
		"\"13\" a \"15\" COM característica especial" +
		" \"35\" e Modalidades 01 a 15 (todas menos \"Títulos de Crédito\", \"Limite\") deve ser igual ao saldo das rubricas contábeis 9.0.9.60.10-5, 9.0.9.60.15-0 e 9.0.9.60.20-8 do Documento 4010 - Balancete (COSIF)";
	}

}
