/*
 * Four entity kinds, each with an integer code and a display text. The static block indexes every
 * constant by its code when the class loads, so get can turn a stored number back into its
 * constant. toString returns the display text instead of the constant name.
 */
package br.gov.eldara.scr2.negocio.entidade.arquivo;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;

import java.util.HashMap;
import java.util.Map;

public enum TipoEntidade implements IEnumerationDominiosInteger {

	IFN(0, "IFN"), 
	DATABASE(1, "Database"), 
	PROTOCOLO(2, "Protocolo"), 
	PARTE(3, "Parte");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.entidade.arquivo.TipoEntidade";
	
	Integer codigo;
	String descricao;

	private static Map<Integer, TipoEntidade> mapaEnums = new HashMap<Integer, TipoEntidade>();

	static {
		for (TipoEntidade valor : values()) {
			mapaEnums.put(valor.getCodigo(), valor);
		}
	}

	TipoEntidade(Integer codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Looks the key up in the map filled at class load. A code with no constant, such as 4, or a
	 * null key gives null, not an exception.
	 */
	public static TipoEntidade get(Integer chave) {
		return mapaEnums.get(chave);
	}

	@Override
	public String toString() {
		return this.getDescricao();
	}
}
