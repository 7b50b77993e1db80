package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enumerado que representa os resultados de um Indicio, de acordo com a tela de Analise de Indicio
 */
public enum ResultadoIndicio implements LPSEnum<Integer>,IEnumerationDominiosInteger {

	/**
	 * Codes 1 to 3 follow declaration order.
	 */
	QUESTIONAR					(1, "Questionar"),
	ACEITAR						(2, "Aceitar"),
	REJEITAR					(3, "Rejeitar");
	
	private Integer key;
	private String value;
	
	private ResultadoIndicio(Integer key, String value)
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

	/**
	 * Same key as getKey. Each getter pair serves one of the two implemented interfaces.
	 */
	public Integer getCodigo() {
		return key;
	}

	public String getDescricao() {
		return value;
	}	
}
