/*
 * Maps three-digit currency codes such as "220" or "978" onto exchange-variation constants, and
 * resolves a code back to its constant through one table built when the class is initialized. The
 * loader fills a local map and only then assigns it to mapaEnums. get logs a warning and returns
 * null for an unknown code.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoVariacaoCambial implements IEnumerationDominiosCharacter {
	REAL_790("790", "790 - Real"),
	DOLAR_EUA_220("220", "220 - Dólar dos EUA"),
	FRANCO_SUICO_425("425", "425 - Franco Suíço"),
	IENE_470("470", "470 - Iene"),
	LIBRA_ESTERLINA_540("540", "540 - Libra Esterlina"),
	PESO_ARGENTINO_706("706", "706 - Peso Argentino"),
	PESO_CHILENO_715("715", "715 - Peso Chileno"),
	EURO_978("978", "978 - Euro"),
	OUTRAS_MOEDAS_999("999", "999 - Outras moedas");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial";

	private static final Logger LOG = LoggerFactory.getLogger(TipoVariacaoCambial.class);

	private static Map<String, TipoVariacaoCambial> mapaEnums;

	private final String codigo;

	private final String descricao;

	static {
		carregaMapaEnums();
	}

	private TipoVariacaoCambial(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * Returns the description instead of the name, so displaying a constant shows text such as
	 * "978 - Euro".
	 */
	@Override
	public String toString() {
		return getDescricao();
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
	 * Matching is exact: get("220") returns DOLAR_EUA_220, while get("0220") or get(null) logs a
	 * warning and returns null.
	 */
	public static TipoVariacaoCambial get(String chave) {
		TipoVariacaoCambial tipoVariacaoCambial = mapaEnums.get(chave);
		if (tipoVariacaoCambial == null) {
			LOG.warn(String.format("Variação cambial '%s' não cadastrada.", chave));
		}
		return tipoVariacaoCambial;
	}

	private static void carregaMapaEnums() {
		Map<String, TipoVariacaoCambial> mapa = new HashMap<String, TipoVariacaoCambial>();
		for (TipoVariacaoCambial var : Arrays.asList(TipoVariacaoCambial.values())) {
			mapa.put(var.getCodigo(), var);
		}
		mapaEnums = mapa;
	}
}
