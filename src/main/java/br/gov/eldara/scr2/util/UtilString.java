package br.gov.eldara.scr2.util;

import br.gov.eldara.app.stuff.util.ValidacaoCpfCnpj;

import java.math.BigDecimal;

/**
 * Utilitário para manipulação de Strings.
 */
public class UtilString {

	private UtilString() {
	}
	
	/**
	 * Verifica se ambas as Strings são iguais (<code>equals</code>), ignorando
	 * espaços nas extremidades. Duas Strings inválidas são consideradas iguais.
	 * 
	 * @param sentenca1
	 * @param sentenca2
	 * @return true se forem iguais; false em caso contrário.
	 */
	public static boolean isSentencasIguais(final String sentenca1, final String sentenca2) {
		boolean retorno = false;
		// Blank means null, empty or only whitespace. So null and "  " count as equal, while a
		// blank and a non-blank never do.
		if (isSentencaValida(sentenca1) && isSentencaValida(sentenca2)) {
			retorno = sentenca1.trim().equals(sentenca2.trim());
		} else if (!isSentencaValida(sentenca1) && !isSentencaValida(sentenca2)) {
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Indica se uma determinada String é válida. Isto é, se não é nula e não
	 * está vazia ("").
	 * 
	 * @param sentenca
	 * @return <code>true</code> se a String não é nula e não
	 * 		esta vazia; <code>false</code> em caso contrário.
	 */
	public static boolean isSentencaValida(final String sentenca) {
		return (sentenca != null) && (!("".equals(sentenca.trim())));
	}
	
	/**
	 * Indica se uma determinada String é um CPF válido. Isto é, onze (11)
	 * dígitos.
	 * 
	 * @param cpf
	 * @return <code>true</code> se CPF válido; <code>false</code>
	 *         em caso contrário.
	 */
	public static boolean isCPFValido(final String cpf) {
		// cpf must not be null, because isNoTamanho reads its length.
		return ((isNoTamanho(cpf, ValidacaoCpfCnpj.CPF_LENGTH)) && (isNumerico(cpf)));
	}

	/**
	 * Indica se uma determinada String possui exatamente o tamanho informado.
	 * 
	 * @param valor
	 * @param tamanho
	 * @return <code>true</code> se possui o tamanho; <code>false</code>
	 *         em caso contrário.
	 */
	public static boolean isNoTamanho(final String valor, final int tamanho) {
		return valor.length() == tamanho;
	}

	/**
	 * Indica se uma determinada String contém apenas dígitos.
	 * 
	 * @param valor
	 * @return <code>true</code> se contém apenas dígitos; <code>false</code>
	 *         em caso contrário.
	 */
	public static boolean isNumerico(final String valor) {
		boolean retorno = true;
		for (int i = 0; i < valor.length(); i++) {
			// The empty string counts as numeric. Character.isDigit also accepts non-ASCII Unicode
			// digits.
			if (!Character.isDigit(valor.charAt(i))) {
				retorno = false;
			}
		}
		return retorno;
	}

	
	/**
	 * Indica se uma determinada String é um CNPJ válido. Isto é, oito (8)
	 * dígitos.
	 * 
	 * @param cnpj
	 * @return <code>true</code> se CNPJ válido; <code>false</code>
	 *         em caso contrário.
	 */
	public static boolean isCNPJValido(final String cnpj) {
		return ((isNoTamanho(cnpj, 8)) && (isNumerico(cnpj)));
	}


	
	/**
	 * Formatar o CPF ("999" "." "999" "." "999" "-" "99").
	 * 
	 * @param cpf
	 * @return CPF formatado, ou null se o CPF não for válido
	 */
	public static String formataCPF(String cpf){
		String retorno = null; 
		if (isSentencaValida(cpf)){
			// Only null or blank input gives null. "12345678901" becomes "123.456.789-01", and
			// text without a run of eleven digits is returned unchanged.
			retorno = cpf.replaceAll( "(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4" );	
		}
		return retorno;
	}
	
	/**
	 * Formatar o CNPJ ("99" "." "999" "." "999").
	 * 
	 * @param cnpj
	 * @return CNPJ formatado, ou null se o CNPJ não for válido
	 */	
	public static String formataCNPJ(String cnpj){
		String retorno = null; 
		if (isSentencaValida(cnpj)){
			// "12345678" becomes "12.345.678", and text without eight consecutive digits is
			// returned unchanged.
			retorno = cnpj.replaceAll( "(\\d{2})(\\d{3})(\\d{3})", "$1.$2.$3" );	
		}
		return retorno;
	}	
	
	/**
	 * Remove todos os pontos (".") e traços ("-") da string. 
	 * 
	 * @param s
	 * @return string sem pontos e traços, ou null se a string não for válida
	 */
	public static String removePontosOuTracos(String s) {
		String retorno = null; 
		if (isSentencaValida(s)){
			// The dot is escaped because replaceAll takes a regular expression, where an unescaped
			// dot would remove every character.
			retorno = s.replaceAll("\\.", "").replaceAll("-", "");	
		}
		return retorno;
	}

	/**
	 * Retorna uma String vazia ("") caso a String informada seja nula.
	 *
	 * @param s string que deve passar na verificacao
	 * @return String string nao nula
	 */
	public static String getStringNaoNula(final String s) {
		String retorno = "";
		if (s != null) {
			retorno = s;
		}
		return retorno;
	}
	
	/**
	 * Calcula o percentual.
	 * 
	 * @param valor
	 * @param valorTotal
	 * @return percentual formatado
	 */
	public static String getPercentual(final BigDecimal valor, final BigDecimal valorTotal) {
		
		Float porcentagem = new Float(0.0);
		
		// A zero total gives 0 instead of dividing by zero. The division is done in float, so 1 of
		// 3 gives 33.333332, and new BigDecimal keeps that float's binary value.
		if (valorTotal.compareTo(BigDecimal.ZERO) != 0) {
			porcentagem = new Float(valor.floatValue() * (float) 100.0
									/ valorTotal.floatValue());
		}
		
		return UtilNumero.formatarBigDecimalXML(new BigDecimal(porcentagem.floatValue()));
	}
}
