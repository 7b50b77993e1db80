/*
 * Enum of three integer codes, 0, 1 and 2, whose descriptions "Não", "Sim" and "Controladas" live
 * in a static map filled at class initialization, alongside a code-to-constant map used by get.
 * Looking up an unregistered code logs a warning and returns null instead of throwing.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h4>Descrição</h4>
 * <p>
 * Responsável por representar o Tipo de Operacao
 */

public enum OperacaoPropria implements IEnumerationDominiosInteger {
	OP_0(0), OP_1(1), OP_2(2);

	public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.OperacaoPropria";
	private static final Logger LOG = LoggerFactory.getLogger(OperacaoPropria.class);
	private static Map<Integer, String> mapaDescricao;
	private static Map<Integer, OperacaoPropria> mapaEnums;
	
	// INICIO Atributos da Enumeration
	
	private Integer codigo;
	
	// FIM Atributos da Enumeration

	OperacaoPropria(Integer codigo) {
		this.codigo = codigo;
	}

	// INICIO Metodos da classe

	public String toString() {
		// Prints the numeric code, for example "2" for OP_2, not the constant name.
		return codigo.toString();
	}
	
	public Integer getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return getTextoDescricao(codigo);
	}

	public static String getTextoDescricao(Integer chave) {
		return mapaDescricao.get(chave);
	}

	public static OperacaoPropria get(final Integer chave) {
		// Exact Integer key lookup: get(1) returns OP_1, while get(3) or get(null) logs a warning
		// and returns null, so callers must handle null.
		OperacaoPropria tipo = mapaEnums.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo operação própria '%s' não cadastrada.", chave));
		}

		return tipo;
	}
	
	/**
	 * Carrega o mapa de descrições por código
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<Integer, String>();

		adicionarDescricaoMapa(OP_0, "Não");
		adicionarDescricaoMapa(OP_1, "Sim");
		adicionarDescricaoMapa(OP_2, "Controladas");
	}

	private static void adicionarDescricaoMapa(OperacaoPropria erro, String descricao) {
		mapaDescricao.put(erro.getCodigo(), descricao);
	}

	/***
	 * Carrega o mapa de enums
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<Integer, OperacaoPropria>();

		adicionarEnumMapa(OP_0);
		adicionarEnumMapa(OP_1);
		adicionarEnumMapa(OP_2);
	}

	private static void adicionarEnumMapa(OperacaoPropria estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}

	static {
		// Loads the map that get reads first; both loaders only touch constants already built.
		carregaMapaEnums();
		carregaMapaDescricao();
	}
	// FIM Metodos da classe
}
