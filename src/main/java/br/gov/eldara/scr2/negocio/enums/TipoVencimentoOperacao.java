/*
 * Enumerates vencimento categories and summary items, each identified by a short code string such
 * as "aVencer". Two tables are built when the class is initialized. One maps code to constant and
 * serves get and getCategorias; the other maps code to display text and serves getDescricao and
 * getTextoDescricao. Both tables are filled by explicit calls, not by a loop over values(), and
 * DATA_BASE is registered in neither. As a result, get("database") and DATA_BASE.getDescricao()
 * both return null, and getCategorias leaves DATA_BASE out.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoVencimentoOperacao implements IEnumerationDominiosCharacter {
	DATA_BASE("database"),
	A_VENCER("aVencer"),
	VENCIDO("vencido"),
	PREJUIZO("prejuizo"),
	CARTEIRA_CREDITO("carteiraCredito"), TITULOS_CREDITO("titulosCredito"),
	REPASSES_INTER_FINANC("repassesInterFinanc"),
	COOBRIGACAO("coobrigacao"),
	COOBRIGACAO_RECEBIDA("coobrigacaoRecebida"),
	RESPONSABILIDADE_TOTAL("responsabilidadeTotal"),
	CREDITO_LIBERAR("creditoLiberar"),
	LIMITE_CREDITO("limiteCredito"),
	RISCO_INDIRETO("riscoIndireto"),
	RISCO_TOTAL("riscoTotal"),
	QTD_OPERACOES("qtdoperacoes"),
	EXPOSICAO_ME("exposicaome"),
	QTD_IFS("qtifs"),
	QTD_SUB_JUDICE("qtdsubjudice"),
	QTD_MEDIDA_JUDICIAL("qtdmedidajudicial"),
	SOMA_SUB_JUDICE("somasubjudice"),
	SOMA_MEDIDA_JUDICIAL("somamedidajudicial"),
	INICIO_RELACIONAMENTO("iniciorelacionamento"),
	LABEL_INICIO_RELACIONAMENTO("labeliniciorelacionamento"),
	DATA_INFORMACOES("datainformacoes");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoVencimentoOperacao";

	public static final int NUMERO_CATEGORIAS_RISCO = 10;

	/**
	 * Holds the summary items in a fixed order; Arrays.asList gives a fixed-size list, so calling
	 * add or remove on it throws UnsupportedOperationException.
	 */
	public static final List<TipoVencimentoOperacao> LISTA_SINTESE = Arrays.asList(QTD_OPERACOES, EXPOSICAO_ME, QTD_IFS, QTD_SUB_JUDICE,
			QTD_MEDIDA_JUDICIAL, SOMA_SUB_JUDICE, SOMA_MEDIDA_JUDICIAL, INICIO_RELACIONAMENTO, LABEL_INICIO_RELACIONAMENTO, DATA_INFORMACOES);

	private static final Logger LOG = LoggerFactory.getLogger(TipoVencimentoOperacao.class);

	private static Map<String, String> mapaDescricao;

	private static Map<String, TipoVencimentoOperacao> mapaEnums;
	private String codigo;

	private String descricao;

	static {
		// Neither map field has an initializer, so nothing later overwrites what these loaders
		// assign.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private TipoVencimentoOperacao(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Returns the code, for example "aVencer", rather than the description.
	 */
	@Override
	public String toString() {
		return codigo;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Looks the description up by code instead of reading the descricao field, so any constant
	 * missing from carregaMapaDescricao, as DATA_BASE is, gives null.
	 */
	@Override
	public String getDescricao() {
		return mapaDescricao.get(codigo);
	}

	/**
	 * Takes a code string, not a constant: getTextoDescricao("coobrigacaoRecebida") gives
	 * "Coobrigacao Recebida". Matching is case-sensitive, so "CoobrigacaoRecebida" gives null, and
	 * no warning is logged.
	 */
	public static String getTextoDescricao(String chave) {
		return mapaDescricao.get(chave);
	}

	/**
	 * Unlike getTextoDescricao, this logs a warning on a miss before returning null.
	 */
	public static TipoVencimentoOperacao get(String chave) {
		TipoVencimentoOperacao tipoVencimentoOperacao = mapaEnums.get(chave);
		if (tipoVencimentoOperacao == null) {
			LOG.warn(String.format("Vencimento '%s' não cadastrado.", chave));
		}
		return tipoVencimentoOperacao;
	}

	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();

		// A constant added to the enum needs a line here as well as in carregaMapaEnums; otherwise
		// its description is null.
		adicionarDescricaoMapa(A_VENCER, "a Vencer");
		adicionarDescricaoMapa(VENCIDO, "Vencido");
		adicionarDescricaoMapa(PREJUIZO, "Prejuizo");
		adicionarDescricaoMapa(CARTEIRA_CREDITO, "CarteiraCredito");
		adicionarDescricaoMapa(TITULOS_CREDITO, "titulosCredito");
		adicionarDescricaoMapa(REPASSES_INTER_FINANC, "RepassesInterFinanc");
		adicionarDescricaoMapa(COOBRIGACAO, "Coobrigacao");
		adicionarDescricaoMapa(COOBRIGACAO_RECEBIDA, "Coobrigacao Recebida");
		adicionarDescricaoMapa(RESPONSABILIDADE_TOTAL, "ResponsabilidadeTotal");
		adicionarDescricaoMapa(CREDITO_LIBERAR, "CreditoLiberar");
		adicionarDescricaoMapa(LIMITE_CREDITO, "LimiteCredito");
		adicionarDescricaoMapa(RISCO_INDIRETO, "RiscoIndireto");
		adicionarDescricaoMapa(RISCO_TOTAL, "RiscoTotal");
		adicionarDescricaoMapa(QTD_OPERACOES, "QtdOperacoes");
		adicionarDescricaoMapa(QTD_IFS, "QtIfs");
		adicionarDescricaoMapa(EXPOSICAO_ME, "ExposicaoME");
		adicionarDescricaoMapa(QTD_SUB_JUDICE, "Quantidade sub-judice");
		adicionarDescricaoMapa(QTD_MEDIDA_JUDICIAL, "Quantidade medida judicial");
		adicionarDescricaoMapa(SOMA_SUB_JUDICE, "Soma sub-judice");
		adicionarDescricaoMapa(SOMA_MEDIDA_JUDICIAL, "Soma medida judicial");
		adicionarDescricaoMapa(INICIO_RELACIONAMENTO, "Inicio relacionamento");
		adicionarDescricaoMapa(LABEL_INICIO_RELACIONAMENTO, "Label inicio relacionamento");
		adicionarDescricaoMapa(DATA_INFORMACOES, "Data das informações");
	}

	private static void adicionarDescricaoMapa(TipoVencimentoOperacao classificacaoRisco, String descricao) {
		mapaDescricao.put(classificacaoRisco.getCodigo(), descricao);
	}

	/**
	 * Registers 23 of the 24 constants, all but DATA_BASE; a new constant must be added here
	 * before get can find it or getCategorias can list it.
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, TipoVencimentoOperacao>();

		adicionarEnumMapa(A_VENCER);
		adicionarEnumMapa(VENCIDO);
		adicionarEnumMapa(PREJUIZO);
		adicionarEnumMapa(CARTEIRA_CREDITO);
		adicionarEnumMapa(TITULOS_CREDITO);
		adicionarEnumMapa(REPASSES_INTER_FINANC);
		adicionarEnumMapa(COOBRIGACAO);
		adicionarEnumMapa(COOBRIGACAO_RECEBIDA);
		adicionarEnumMapa(RESPONSABILIDADE_TOTAL);
		adicionarEnumMapa(CREDITO_LIBERAR);
		adicionarEnumMapa(LIMITE_CREDITO);
		adicionarEnumMapa(RISCO_INDIRETO);
		adicionarEnumMapa(RISCO_TOTAL);
		adicionarEnumMapa(QTD_OPERACOES);
		adicionarEnumMapa(QTD_IFS);
		adicionarEnumMapa(EXPOSICAO_ME);
		adicionarEnumMapa(QTD_SUB_JUDICE);
		adicionarEnumMapa(QTD_MEDIDA_JUDICIAL);
		adicionarEnumMapa(SOMA_SUB_JUDICE);
		adicionarEnumMapa(SOMA_MEDIDA_JUDICIAL);
		adicionarEnumMapa(INICIO_RELACIONAMENTO);
		adicionarEnumMapa(LABEL_INICIO_RELACIONAMENTO);
		adicionarEnumMapa(DATA_INFORMACOES);
	}

	/**
	 * Sorts a copy of the table's values with Collections.sort, which uses enum natural order,
	 * that is, declaration order. The result therefore runs from A_VENCER to DATA_INFORMACOES
	 * whatever the HashMap iteration order, and each call returns a new mutable list.
	 */
	public static List<TipoVencimentoOperacao> getCategorias() {
		if (mapaEnums == null) {
			carregaMapaEnums();
		}

		List<TipoVencimentoOperacao> categorias = new ArrayList<>(mapaEnums.values());
		Collections.sort(categorias);

		return categorias;
	}

	private static void adicionarEnumMapa(TipoVencimentoOperacao tipoVencimentoOperacao) {
		mapaEnums.put(tipoVencimentoOperacao.getCodigo(), tipoVencimentoOperacao);
	}
}
