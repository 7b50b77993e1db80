/*
 * Lists validation outcomes with integer keys and labels, exposed under both interfaces' getter
 * names.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enumerado que representa o resultado da validacao
 */
public enum ResultadoValidacao implements LPSEnum<Integer>,IEnumerationDominiosInteger {

	NAO_VALIDADO(1, "Não Validado"),
	/**
	 * DEVOLVIDO has key 0 but ordinal 1, since declaration order is not key order.
	 */
	DEVOLVIDO(0, "Devolvido"),
	VALIDADO(2, "Validado");
	
	private Integer key;
	private String value;
	
	private ResultadoValidacao(Integer key, String value)
	{
		this.key = key;
		this.value = value;
	}
	
	public Integer getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	public Integer getCodigo() {
		return key;
	}

	public String getDescricao() {
		return value;
	}
}
