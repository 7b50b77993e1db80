package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representa as categorias de classificação de risco que podem ser atribuídas a um crédito, contrato ou
 * operação
 */
public enum ClassificacaoRisco implements IEnumerationDominiosCharacter {

	/**
	 * The ten constants from AA to HH match NUMERO_CATEGORIAS_RISCO. CLASSIFICACAO_RISCO_01 is an
	 * eleventh value and belongs to neither CR_AA_H nor CR_HH. Declaration order is the order
	 * getCategorias returns, so inserting a constant in the middle changes that result.
	 */
	CLASSIFICACAO_RISCO_AA("AA"),
    CLASSIFICACAO_RISCO_A("A"),
    CLASSIFICACAO_RISCO_B("B"),
    CLASSIFICACAO_RISCO_C("C"),
    CLASSIFICACAO_RISCO_D("D"),
    CLASSIFICACAO_RISCO_E("E"),
    CLASSIFICACAO_RISCO_F("F"),
    CLASSIFICACAO_RISCO_G("G"),
    CLASSIFICACAO_RISCO_H("H"),
    CLASSIFICACAO_RISCO_HH("HH"),
	CLASSIFICACAO_RISCO_01("01");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco";

	/**
	 * Número total de categorias de risco
	 */
	public static final int NUMERO_CATEGORIAS_RISCO = 10;

	private static final Logger LOG = LoggerFactory.getLogger(ClassificacaoRisco.class);

	private String codigo;
	private String descricao;

	/**
	 ** Mapa usado para realizar a busca do texto correspondente ao fornecido como chave
	 */
	private static Map<String, String> mapaDescricao;

	/**
	 ** Mapa usado para realizar a busca do enum correspondente ao código fornecido como chave
	 */
	private static Map<String, ClassificacaoRisco> mapaEnums;

	/**
	 * Grupo com as categorias de risco de AA a H
	 */
	public static final Set<ClassificacaoRisco> CR_AA_H = new HashSet<ClassificacaoRisco>(Arrays.asList(CLASSIFICACAO_RISCO_A,
	    CLASSIFICACAO_RISCO_AA, CLASSIFICACAO_RISCO_B, CLASSIFICACAO_RISCO_C, CLASSIFICACAO_RISCO_D,
	    CLASSIFICACAO_RISCO_E, CLASSIFICACAO_RISCO_F, CLASSIFICACAO_RISCO_G, CLASSIFICACAO_RISCO_H));

	/**
	 * Grupo com a categoria de risco HH. São créditos baixados como prejuízo
	 */
	public static final Set<ClassificacaoRisco> CR_HH = new HashSet<ClassificacaoRisco>(Arrays.asList(CLASSIFICACAO_RISCO_HH));

	static {
		// CR_AA_H and CR_HH are field initializers that run before this block. They need only the
		// constants, which already exist, not the maps.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	ClassificacaoRisco(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Retorna o código da classificação de risco
	 */
	@Override
    public String toString() {
		// Returns the code, for example "HH". getDescricao returns the text from mapaDescricao
		// instead.
		return this.codigo;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return getTextoDescricao(codigo);
	}

	public static String getTextoDescricao(String chave) {
		return mapaDescricao.get(chave);
	}

	/**
	 * @method public static ClassificacaoRisco get(String chave)
	 * 
	 * @param chave
	 * @return Retorna o enum correspondente ao código passado ou NULL caso não encontrado
	 */
	public static ClassificacaoRisco get(String chave) {
		// Codes are case-sensitive, so "aa" is not found. An unknown or null code logs a warning
		// and returns null.
		ClassificacaoRisco classRisco = mapaEnums.get(chave);

		if (classRisco == null)
			LOG.warn(String.format("Classificação de Risco '%s' não cadastrada.", chave));

		return classRisco;
	}

	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();

		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_AA, "Classificação de risco AA");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_A, "Classificação de risco A");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_B, "Classificação de risco B");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_C, "Classificação de risco C");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_D, "Classificação de risco D");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_E, "Classificação de risco E");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_F, "Classificação de risco F");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_G, "Classificação de risco G");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_H, "Classificação de risco H");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_HH, "Classificação de risco HH - créditos baixados como prejuízo");
		adicionarDescricaoMapa(CLASSIFICACAO_RISCO_01, "Classificação de risco default para Fundos Administrados");
	}

	private static void adicionarDescricaoMapa(ClassificacaoRisco classificacaoRisco, String descricao) {
		mapaDescricao.put(classificacaoRisco.getCodigo(), descricao);
	}

	/**
	 * Every constant must be added here, or neither get nor getCategorias will include it.
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, ClassificacaoRisco>();

		adicionarEnumMapa(CLASSIFICACAO_RISCO_AA);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_A);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_B);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_C);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_D);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_E);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_F);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_G);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_H);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_HH);
		adicionarEnumMapa(CLASSIFICACAO_RISCO_01);
	}

	public static List<ClassificacaoRisco> getCategorias() {
		List<ClassificacaoRisco> categorias = new ArrayList<ClassificacaoRisco>(mapaEnums.values());

		// Enums sort by declaration order, not by code, so the result is AA, A, B … H, HH, 01.
		// Sorting the code strings would put "01" first and "A" before "AA". The sort is needed
		// because HashMap values come in no fixed order. Each call builds a new list, so changing
		// it does not affect the map.
		Collections.sort(categorias);

		return categorias;
	}

	private static void adicionarEnumMapa(ClassificacaoRisco classificacaoRisco) {
		mapaEnums.put(classificacaoRisco.getCodigo(), classificacaoRisco);
	}
}
