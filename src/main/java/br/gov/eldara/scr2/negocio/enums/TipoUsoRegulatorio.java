/*
 * Maps the two-digit regulatory-use codes, "01" to "10" plus "99" for others, onto enum constants
 * and keeps five lookup tables keyed by code. One table holds every constant, and the other four
 * each leave out the codes excluded by their period-named loader. The static block fills all the
 * tables once, when the class is initialized; after that the get methods only read them. Every get
 * method logs a warning and returns null when the code is absent from its table, so callers must
 * check for null.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representa o uso regulatório de uma operação.
 */
public enum TipoUsoRegulatorio implements IEnumerationDominiosCharacter {

	/**
	 * Lookups go by the codigo string, not the constant name, so a key must match exactly: "01" is
	 * found, but "1" or " 01" are not.
	 */
	USO_REGULATORIO_OPERACOES_CONTRATADAS_PRONAMPE("01",
			"Operações contratadas no âmbito do Pronampe (Lei 13.999/2020 e Lei 14.161/2021 - Programa Nacional de Apoio às Microempresas e Empresas de Pequeno Porte)"), USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_PEAC(
			"02",
			"Operações concedidas no âmbito do FGI PEAC (Medida Provisória nº 975 - Programa Emergencial de Acesso a Crédito)"), USO_REGULATORIO_OPERACOES_CONTRATADAS_CIRCULAR_4033(
			"03",
			"Operações contratadas no âmbito da Circular nº 4.033 - deduções sobre as exigibilidades dos recursos de depósitos de poupança"), USO_REGULATORIO_OPERACOES_CONTRATADAS_CIRCULAR_4838(
			"04",
			"Operações contratadas no âmbito do CGPE (Resolução nº 4.838/2020 - Programa de Capital de Giro para Preservação de Empresas) e do PEC (Medida Provisória nº 1.057/2021)"), USO_REGULATORIO_OPERACOES_CONTRATADAS_LEI_14042(
			"05", "Operações concedidas no âmbito do Peac-Maquininhas (Lei nº 14.042 - Programa Emergencial de Acesso a Crédito)"), USO_REGULATORIO_OPERACOES_CONTRATADAS_DESENROLA_BRASIL_FAIXA_1(
			"06", "Operações contratadas no âmbito do Programa Desenrola Brasil (MPV nº 1.176/2023) - Faixa 1"), USO_REGULATORIO_OPERACOES_CONTRATADAS_DESENROLA_BRASIL_FAIXA_2(
			"07", "Operações contratadas no âmbito do Programa Desenrola Brasil (MPV nº 1.176/2023) - Faixa 2"), USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_PEAC_CREDITO_SOLIDARIO_RS(
			"08", "Operações contratadas no âmbito do FGI PEAC Crédito Solidário RS (MPV nº 1.189/2023)"), USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_AMBITO_PROGRAMA_DESENROLA_MPE(
			"09", "Operações contratadas no âmbito do Programa Desenrola - MPE (MPV nº 1.213/2024) "), USO_REGULATORIO_RENEGOCIACOES_EVENTOS_CLIMATICOS_ESTADO_RIO_GRANDE_DO_SUL(
			"10", "Renegociações eventos climáticos no estado do Rio Grande do Sul (Resolução CMN nº 5134/2024) "), USO_REGULATORIO_OUTROS("99",
			"Outros");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoUsoRegulatorio";

	private static final Logger LOG = LoggerFactory.getLogger(TipoUsoRegulatorio.class);

	/**
	 * Each of these maps is replaced by its loader in the static block, so the empty maps created
	 * here are discarded.
	 */
	private static Map<String, TipoUsoRegulatorio> mapaEnums = new HashMap<>();

	private static Map<String, TipoUsoRegulatorio> mapaEnumsAnterior202309 = new HashMap<>();

	private static Map<String, TipoUsoRegulatorio> mapaEnumsAnterior202312eSuperior202309 = new HashMap<>();

	private static Map<String, TipoUsoRegulatorio> mapaEnumsAnterior202404 = new HashMap<>();

	private static Map<String, TipoUsoRegulatorio> mapaEnumsAnterior202405 = new HashMap<>();

	private String codigo;

	private String descricao;

	static {
		// This block must stay below the map field initializers. Java runs static initializers in
		// source order, so if the block came first, the new HashMap initializers would overwrite
		// the loaded tables with empty ones. All eleven constants already exist at this point.
		carregarMapaEnums();
		carregarMapaEnumsAnterior202309();
		carregarMapaEnumsAnterior202312eSuperior202309();
		carregarMapaEnumsAnterior202404();
		carregarMapaEnumsAnterior202405();
	};

	TipoUsoRegulatorio(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Reads the unfiltered table, so every declared code resolves: get("10") returns the last
	 * numbered constant, while get("11") logs a warning and returns null.
	 */
	public static TipoUsoRegulatorio get(String chave) {
		TipoUsoRegulatorio tipo = mapaEnums.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo UsoRegulatorio '%s' não cadastrada.", chave));
		}
		return tipo;
	}

	/**
	 * Reads the table without codes 06, 07, 08 and 10, so getAnterior202309("06") logs a warning
	 * and returns null even though get("06") succeeds.
	 */
	public static TipoUsoRegulatorio getAnterior202309(String chave) {
		TipoUsoRegulatorio tipo = mapaEnumsAnterior202309.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo UsoRegulatorio '%s' não cadastrada.", chave));
		}
		return tipo;
	}

	/**
	 * Reads the table that leaves out only 08 and 10; the method name puts the period words in the
	 * opposite order from the field it reads.
	 */
	public static TipoUsoRegulatorio getSuperior202309eAnterior202312(String chave) {
		TipoUsoRegulatorio tipo = mapaEnumsAnterior202312eSuperior202309.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo UsoRegulatorio '%s' não cadastrada.", chave));
		}
		return tipo;
	}

	/**
	 * Reads the table without 09 and 10, so "08" resolves here but "09" does not.
	 */
	public static TipoUsoRegulatorio getAnterior202404(String chave) {
		TipoUsoRegulatorio tipo = mapaEnumsAnterior202404.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo UsoRegulatorio '%s' não cadastrada.", chave));
		}
		return tipo;
	}
	
	/**
	 * Reads the table without 10 only, so codes 01 to 09 and 99 all resolve.
	 */
	public static TipoUsoRegulatorio getAnterior202405(String chave) {
		TipoUsoRegulatorio tipo = mapaEnumsAnterior202405.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo UsoRegulatorio '%s' não cadastrada.", chave));
		}
		return tipo;
	}

	/**
	 * Builds a new mutable list in declaration order on each call, so changing it has no effect on
	 * later calls.
	 */
	public static List<TipoUsoRegulatorio> lista() {
		List<TipoUsoRegulatorio> lista = new ArrayList<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			lista.add(tipo);
		}
		return lista;
	}

	private static void carregarMapaEnums() {
		mapaEnums = new HashMap<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			mapaEnums.put(tipo.getCodigo(), tipo);
		}
	}

	/**
	 * Excludes codes by comparing them with equals and keeps 01 to 05, 09 and 99. A new constant
	 * lands in this table and in the other filtered tables unless it is added to their exclusion
	 * conditions.
	 */
	private static void carregarMapaEnumsAnterior202309() {
		mapaEnumsAnterior202309 = new HashMap<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			if (! tipo.getCodigo().equals(USO_REGULATORIO_OPERACOES_CONTRATADAS_DESENROLA_BRASIL_FAIXA_1.codigo) &&
				! tipo.getCodigo().equals(USO_REGULATORIO_OPERACOES_CONTRATADAS_DESENROLA_BRASIL_FAIXA_2.codigo) &&
				! tipo.getCodigo().equals(USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_PEAC_CREDITO_SOLIDARIO_RS.codigo) && 
				! tipo.getCodigo().equals(USO_REGULATORIO_RENEGOCIACOES_EVENTOS_CLIMATICOS_ESTADO_RIO_GRANDE_DO_SUL.codigo)) {
				mapaEnumsAnterior202309.put(tipo.getCodigo(), tipo);
			}
		}
	}

	/**
	 * Keeps everything except 08 and 10, so the two Desenrola Brasil bands, 06 and 07, resolve
	 * here but not in the Anterior202309 table.
	 */
	private static void carregarMapaEnumsAnterior202312eSuperior202309() {
		mapaEnumsAnterior202312eSuperior202309 = new HashMap<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			if (! tipo.getCodigo().equals(USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_PEAC_CREDITO_SOLIDARIO_RS.codigo) &&
				! tipo.getCodigo().equals(USO_REGULATORIO_RENEGOCIACOES_EVENTOS_CLIMATICOS_ESTADO_RIO_GRANDE_DO_SUL.codigo)) {
				mapaEnumsAnterior202312eSuperior202309.put(tipo.getCodigo(), tipo);
			}
		}
	}

	/**
	 * Keeps 01 to 08 and 99.
	 */
	private static void carregarMapaEnumsAnterior202404() {
		mapaEnumsAnterior202404 = new HashMap<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			if (! tipo.getCodigo().equals(USO_REGULATORIO_OPERACOES_CONTRATADAS_FGI_AMBITO_PROGRAMA_DESENROLA_MPE.codigo) &&
				! tipo.getCodigo().equals(USO_REGULATORIO_RENEGOCIACOES_EVENTOS_CLIMATICOS_ESTADO_RIO_GRANDE_DO_SUL.codigo)) {
				mapaEnumsAnterior202404.put(tipo.getCodigo(), tipo);
			}
		}
	}
	/**
	 * Keeps every code except 10, which makes this the widest of the filtered tables.
	 */
	private static void carregarMapaEnumsAnterior202405() {
		mapaEnumsAnterior202405 = new HashMap<>();
		for (TipoUsoRegulatorio tipo : TipoUsoRegulatorio.values()) {
			if (! tipo.getCodigo().equals(USO_REGULATORIO_RENEGOCIACOES_EVENTOS_CLIMATICOS_ESTADO_RIO_GRANDE_DO_SUL.codigo)) {
				mapaEnumsAnterior202405.put(tipo.getCodigo(), tipo);
			}
		}
	}

}
