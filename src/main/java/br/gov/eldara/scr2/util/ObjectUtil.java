package br.gov.eldara.scr2.util;

/**
 * Utilitários de objetos.
 */
public class ObjectUtil {

	/**
	 * Igualdade que aceita nulos: dois nulos são iguais.
	 */
	public static boolean iguais(Object objeto1, Object objeto2) {
		return objeto1 == null ? objeto2 == null : objeto1.equals(objeto2);
	}
}
