package br.gov.eldara.scr2.util;

/**
 * Utilitários de texto usados pelos parsers, regras e serializadores.
 */
public class StringUtil {

	/**
	 * Completa o valor com zeros à esquerda até o tamanho informado. Um valor maior que o
	 * tamanho fica como está (UtilCNPJ confere o comprimento do resultado); nulo devolve nulo.
	 */
	public static String insereZeros(String valor, int tamanho) {
		if (valor == null) {
			return null;
		}
		StringBuilder resultado = new StringBuilder();
		for (int i = valor.length(); i < tamanho; i++) {
			resultado.append('0');
		}
		return resultado.append(valor).toString();
	}

	/**
	 * Verdadeiro para nulo, vazio ou só espaços.
	 */
	public static boolean isBlank(String valor) {
		return valor == null || valor.trim().isEmpty();
	}

	/**
	 * Verdadeiro quando o valor é nulo ou não tem conteúdo além de espaços.
	 */
	public static boolean isNula(String valor) {
		return isBlank(valor);
	}

	/**
	 * Retira do valor o separador dos arquivos serializados ('|', AbstractSerializacao.SEPARADOR),
	 * que quebraria as colunas.
	 */
	public static String removerDelimitador(String valor) {
		if (valor == null) {
			return null;
		}
		return valor.replace("|", "");
	}

	/**
	 * Mantém só os dígitos do valor; nulo devolve nulo.
	 */
	public static String retornarSomenteNumeros(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuilder resultado = new StringBuilder();
		for (char c : valor.toCharArray()) {
			if (Character.isDigit(c)) {
				resultado.append(c);
			}
		}
		return resultado.toString();
	}

	/**
	 * Preenche cada '#' da máscara com o próximo caractere do valor, mantendo os demais
	 * caracteres da máscara: ("12345678", "#.#.#.##.##-#") dá "1.2.3.45.67-8"; caracteres do valor que
	 * sobram são acrescentados ao final. Nulo devolve nulo.
	 */
	public static String formatar(String valor, String mascara) {
		if (valor == null) {
			return null;
		}
		StringBuilder resultado = new StringBuilder();
		int posicao = 0;
		for (char c : mascara.toCharArray()) {
			if (posicao >= valor.length()) {
				break;
			}
			if (c == '#') {
				resultado.append(valor.charAt(posicao++));
			} else {
				resultado.append(c);
			}
		}
		return resultado.append(valor.substring(posicao)).toString();
	}

	/**
	 * Primeiro caractere do valor; nulo ou vazio devolve nulo.
	 */
	public Character getCaracter(String valor) {
		if (valor == null || valor.isEmpty()) {
			return null;
		}
		return Character.valueOf(valor.charAt(0));
	}

	/**
	 * Booleano como caractere dos arquivos serializados: 'S' ou 'N'; nulo devolve nulo.
	 */
	public Character getCharacter(Boolean valor) {
		if (valor == null) {
			return null;
		}
		return valor.booleanValue() ? Character.valueOf('S') : Character.valueOf('N');
	}

	/**
	 * Texto do objeto, ou vazio quando nulo.
	 */
	public String toStringNaoNula(Object objeto) {
		return objeto == null ? "" : objeto.toString();
	}
}
