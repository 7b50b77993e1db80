/*
 * Four history entity kinds, each with an integer code and display text. A code-to-constant map
 * built at class load backs get. toString shows the text.
 */
package br.gov.eldara.scr2.negocio.entidade.historico;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;

import java.util.HashMap;
import java.util.Map;

public enum TipoEntidade implements IEnumerationDominiosInteger {

	/**
	 * IFN has code 3 here but code 0 in the arquivo TipoEntidade, so a number read from one enum's
	 * column decodes to a different constant in the other.
	 */
	DOCUMENTO(0, "Documento"), REMESSA(1, "Remessa"), PARTE(2, "Parte"), IFN(3, "IFN");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.entidade.historico.TipoEntidade";
	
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
	 * Returns null for any code outside 0 to 3, and for a null key.
	 */
	public static TipoEntidade get(Integer chave) {
		return mapaEnums.get(chave);
	}

	@Override
	public String toString() {
		return this.getDescricao();
	}
}
