package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enum que indica se uma autorização para envio em períodos de inviabilidade técnica está ativa
 */
public enum StatusAutorizacaoEnvio implements LPSEnum<String> {

	
	ATIVO("1","Ativo"), INATIVO("0","Inativo");
	
	/**
	 * Must stay equal to ATIVO's key "1".
	 */
	public static final String CODIGO_ATIVO = "1";
	
	private String key;
	private String value;
	
	StatusAutorizacaoEnvio(String key, String valor)
	{
		this.key = key;
		this.value = valor;
	}
	
	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}


	
}
