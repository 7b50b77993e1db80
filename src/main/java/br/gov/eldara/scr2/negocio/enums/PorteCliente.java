/*
 * Enum of nine single-digit string codes, "0" to "8", each with a description held in a static
 * map, plus a code-to-constant map used by get. Both maps are filled in the static block after the
 * constants exist. Codes 0 to 4 each combine a natural-person range and a legal-entity size in one
 * constant, while codes 5 to 8 describe only natural persons, as their descriptions show. An
 * unknown code logs a warning and yields null rather than an exception.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Porte do cliente.
 * 
 */
public enum PorteCliente implements IEnumerationDominiosCharacter {
	PF_OU_PJ_INDISPONIVEL("0"), PF_SEM_RENDIMENTO_OU_PJ_MICRO("1"), PF_ATE_1_SALARIO_OU_PJ_PEQUENO("2"), PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO(
			"3"), PF_DE_2_A_3_SALARIOS_OU_PJ_GRANDE("4"), PF_DE_3_A_5_SALARIOS("5"), PF_DE_5_A_10_SALARIOS("6"), PF_DE_10_A_20_SALARIOS(
					"7"), PF_ACIMA_20_SALARIOS("8");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.PorteCliente";

	private static final Logger LOG = LoggerFactory.getLogger(PorteCliente.class);
	private static Map<String, String> mapaDescricao;
	private static Map<String, PorteCliente> mapaEnums;
	
	// INICIO Atributos da Enumeration
	
	private String codigo;
	
	// FIM Atributos da Enumeration

	PorteCliente(String codigo) {
		this.codigo = codigo;
	}

	// INICIO Metodos da classe

	public String toString() {
		// Returns the digit, for example "3", not the constant name.
		return codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return getTextoDescricao(codigo);
	}

	public static String getTextoDescricao(String chave) {
		return mapaDescricao.get(chave);
	}

	public static PorteCliente get(final String chave) {
		// Matches the string exactly: "3" gives PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO, while "03", " 3"
		// or null match nothing, log a warning and return null.
		PorteCliente porteCliente = mapaEnums.get(chave);
		if (porteCliente == null) {
			LOG.warn(String.format("Porte Cliente '%s' não cadastrada.", chave));
		}

		return porteCliente;
	}
	
	/**
	 * Carrega o mapa de descrições por código
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();

		// Each of the nine constants needs an entry here, or getDescricao returns null for it.
		adicionarDescricaoMapa(PF_OU_PJ_INDISPONIVEL, "PF ou PJ - porte indisponível");
		adicionarDescricaoMapa(PF_SEM_RENDIMENTO_OU_PJ_MICRO, "PF sem rendimento ou PJ micro-empresa");
		adicionarDescricaoMapa(PF_ATE_1_SALARIO_OU_PJ_PEQUENO, "PF até 1 salário mínimo ou PJ de pequeno porte");
		adicionarDescricaoMapa(PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO, "PF de 1 a 2 salários mínimos ou PJ de médio porte");
		adicionarDescricaoMapa(PF_DE_2_A_3_SALARIOS_OU_PJ_GRANDE, "PF de 2 a 3 salários mínimos ou PJ de grande porte");
		adicionarDescricaoMapa(PF_DE_3_A_5_SALARIOS, "PF de 3 a 5 salários mínimos");
		adicionarDescricaoMapa(PF_DE_5_A_10_SALARIOS, "PF de 5 a 10 salários mínimos");
		adicionarDescricaoMapa(PF_DE_10_A_20_SALARIOS, "PF de 10 a 20 salários mínimos");
		adicionarDescricaoMapa(PF_ACIMA_20_SALARIOS, "PF acima de 20 salários mínimos");
	}

	private static void adicionarDescricaoMapa(PorteCliente estado, String descricao) {
		mapaDescricao.put(estado.getCodigo(), descricao);
	}

	/***
	 * Carrega o mapa de enums
	 */
	private static void carregaMapaEnums() {
		// Constants are registered one by one rather than from values(), so a new constant must
		// also be added here for get to find it.
		mapaEnums = new HashMap<String, PorteCliente>();

		adicionarEnumMapa(PF_OU_PJ_INDISPONIVEL);
		adicionarEnumMapa(PF_SEM_RENDIMENTO_OU_PJ_MICRO);
		adicionarEnumMapa(PF_ATE_1_SALARIO_OU_PJ_PEQUENO);
		adicionarEnumMapa(PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO);
		adicionarEnumMapa(PF_DE_2_A_3_SALARIOS_OU_PJ_GRANDE);
		adicionarEnumMapa(PF_DE_3_A_5_SALARIOS);
		adicionarEnumMapa(PF_DE_5_A_10_SALARIOS);
		adicionarEnumMapa(PF_DE_10_A_20_SALARIOS);
		adicionarEnumMapa(PF_ACIMA_20_SALARIOS);
	}

	private static void adicionarEnumMapa(PorteCliente estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}

	static {
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	// FIM Metodos da classe
}
