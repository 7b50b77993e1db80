/*
 * Lists the four kinds of last event, each pairing an integer key from 0 to 3 with a two-letter
 * abbreviation, exposed through two interfaces.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enum contendo todos os tipos de Atualizadores possiveis
 * 
 * 
 */
public enum CodigoUltimoEvento implements LPSEnum<Integer>, IEnumerationDominiosInteger {

	NOVA_REMESSA(0, "NR"),

	CORRECAO_WEB(1, "CW"),

	REMESSA_REJEITADA(2, "RR"),

	SUBSTITUICAO_PARCIAL(3, "SP");

	private Integer key;
	private String value;

	private CodigoUltimoEvento(Integer key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * @return key
	 */
	@Override
	public Integer getKey() {
		return key;
	}

	/**
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the same key as getKey, so both interfaces see one code.
	 */
	@Override
	public Integer getCodigo() {
		return key;
	}

	@Override
	public String getDescricao() {
		return value;
	}

}
