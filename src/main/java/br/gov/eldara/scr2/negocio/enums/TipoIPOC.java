/*
 * Enumerates five IPOC types with two-digit string codes and descriptions. It resolves a code back
 * to its constant through a HashMap that the static block fills.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoIPOC implements IEnumerationDominiosCharacter {
  
  IPOC_ALTERACAO_CODIGO("01","Alteração de código de contrato ou modalidade/submodalidade"),
	IPOC_RENEGOCIACAO("02", "Renegociada"),
	IPOC_INCORPORACAO("03", "Incorporação de instituição financeira"),
	IPOC_ASSUNCAO_DIVIDA("04", "Assunção de dívida"),
	IPOC_OUTROS_MOTIVOS("99", "Outros motivos");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoIPOC";
	private static final Logger LOG = LoggerFactory.getLogger(TipoIPOC.class);	
	/**
	 * This initializer runs before the static block below, which replaces the map with a filled
	 * one; moving the block above this line would leave the empty map in place.
	 */
	private static Map<String, TipoIPOC> mapaEnums = new HashMap<String, TipoIPOC>();	

	static {
		carregarMapaEnums();
	}
	
	private String codigo;
	private String descricao;

	private TipoIPOC(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	@Override
	public String getCodigo() {
		return this.codigo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * Codes must match exactly, including the leading zero: "02" yields IPOC_RENEGOCIACAO, while
	 * "2" yields null plus a warning.
	 */
	public static TipoIPOC get(String chave) {		
		TipoIPOC tipo = mapaEnums.get(chave);
		
		if (tipo == null) {
			LOG.warn(String.format("Tipo IPOC '%s' não cadastrada.", chave));
		}
		
		return tipo;
	}

	/**
	 * Returns a new ArrayList in declaration order on each call, so a caller may change it without
	 * affecting others.
	 */
	public static List<TipoIPOC> lista() {
		List<TipoIPOC> lista = new ArrayList<TipoIPOC>();

		for (TipoIPOC tipo : TipoIPOC.values()) {
			lista.add(tipo);
		}

		return lista;
	}
	
	private static void carregarMapaEnums() {
		mapaEnums = new HashMap<String, TipoIPOC>();
		for (TipoIPOC tipo : TipoIPOC.values()) {
			mapaEnums.put(tipo.getCodigo(), tipo);
		}
	}
}
