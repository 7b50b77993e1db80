/*
 * Checks CPF and CNPJ numbers. Each public method strips the '.', '-' and '/' separators, then
 * rejects empty, non-numeric or wrong-length values, and finally confirms both trailing check
 * digits. validarModulo11 splits off the last digit and compares it with the digit that
 * calcularModulo11 derives from the preceding digits. CPF uses descending weights; CNPJ uses the
 * fixed weight strings.
 */
package br.gov.eldara.app.stuff.util;

import org.apache.commons.lang.StringUtils;

public class ValidacaoCpfCnpj {

	public static final int CPF_LENGTH = 11;

	public static final int CNPJ_LENGTH = 14;

	private static final String CPFS_INVALIDOS = "00000000191";

	private static final String PONTO_DELIM_NUMEROS = ".";

	private static final String BARRA_DELIM_FILIAL = "/";

	private static final String TRACO_DELIM_DV = "-";

	private static final int MODULO11 = 11;

	private static final String SEQUENCIA_MULTIPLICADORES_CNPJ_DV_1 = "543298765432";

	private static final String SEQUENCIA_MULTIPLICADORES_CNPJ_DV_2 = "6543298765432";

	public static boolean validaCpf(final String cpf) {

		String numeroCpf = removerCaracteresEspeciais(cpf);

		// Null input comes back null from the stripping step and is rejected here, before
		// numerosIguais would dereference it.
		if (numeroCpf == null || "".equals(numeroCpf)) {
			return false;
		}
		if (numerosIguais(numeroCpf)) {
			return false;
		}
		// Among 11-digit inputs, indexOf matches only the listed number itself; a shorter
		// substring of it returns false here, as it would at the length check.
		if (CPFS_INVALIDOS.indexOf(numeroCpf) != -1) {
			return false;
		}
		if (!StringUtils.isNumeric(numeroCpf)) {
			return false;
		}
		if (numeroCpf.length() != CPF_LENGTH) {
			return false;
		}
		// Digits 1 to 9, weighted 10 down to 2, must yield the 10th digit. The second call checks
		// the 11th digit from digits 1 to 10, weighted 11 down to 2.
		if (!validarModulo11(numeroCpf.substring(0, 10), null)) {
			return false;
		}
		if (!validarModulo11(numeroCpf, null)) {
			return false;
		}
		return true;
	}


	public static boolean validaCnpj(final String cnpj) {

		String numeroCnpj = removerCaracteresEspeciais(cnpj);

		if (numeroCnpj == null || "".equals(numeroCnpj)) {
			return false;
		}
		if (!StringUtils.isNumeric(numeroCnpj)) {
			return false;
		}
		if (numeroCnpj.length() != CNPJ_LENGTH) {
			return false;
		}
		// Digits 1 to 12, weighted by the first string, must yield the 13th digit. The second call
		// checks the 14th digit from digits 1 to 13, using the longer string with its leading 6.
		if (!validarModulo11(numeroCnpj.substring(0, 13),
				SEQUENCIA_MULTIPLICADORES_CNPJ_DV_1)) {
			return false;
		}
		if (!validarModulo11(numeroCnpj, SEQUENCIA_MULTIPLICADORES_CNPJ_DV_2)) {
			return false;
		}
		return true;

	}

	private static String removerCaracteresEspeciais(final String valor) {
		if (valor != null) {
			// Separators are removed wherever they appear, and only outer whitespace is trimmed,
			// so inner spaces remain and make isNumeric fail later.
			String valorAux = StringUtils.remove(valor, PONTO_DELIM_NUMEROS).trim();
			valorAux = StringUtils.remove(valorAux, TRACO_DELIM_DV).trim();
			valorAux = StringUtils.remove(valorAux, BARRA_DELIM_FILIAL).trim();
			return valorAux;
		}
		return null;
	}

	private static boolean numerosIguais(final String numeroCpf) {
		final char[] numeros = numeroCpf.toCharArray();
		Character anterior = null;
		for (final Character numero : numeros) {
			if ((anterior != null) && (!numero.equals(anterior))) {
				return false;
			}
			anterior = numero;
		}
		return true;
	}

	private static boolean validarModulo11(
			final String numeroASerValidado,
			final String multiplicador) {

		final String numero = numeroASerValidado.substring(
				0,
				numeroASerValidado.length() - 1);
		final int digitoVerificadorCalculado = calcularModulo11(
				numero,
				multiplicador);
		final String strDigitoVerificador = numeroASerValidado.substring(
				numeroASerValidado.length() - 1,
				numeroASerValidado.length());
		// Parsing cannot fail here, because both callers confirm isNumeric and the length before
		// calling.
		final int intDigitoVerificador = Integer.valueOf(strDigitoVerificador);
		return digitoVerificadorCalculado == intDigitoVerificador;
	}

	private static int calcularModulo11(
			final String numero,
			final String multiplicador) {

		int mod11 = 0;
		int resto = 0;
		int soma = 0;
		if (multiplicador == null) {
			for (int i = 0; i < numero.length(); i++) {
				// The weight runs from length+1 for the first digit down to 2 for the last. For
				// example, 9 digits get the weights 10, 9, …, 2.
				soma += (numero.length() + 1 - i)
						* Character.getNumericValue(numero.charAt(i));
			}
		} else {
			for (int i = 0; i < numero.length(); i++) {
				// The weight string must be at least as long as numero. Each character's numeric
				// value multiplies the digit at the same position.
				soma += Character.getNumericValue(multiplicador.charAt(i))
						* Character.getNumericValue(numero.charAt(i));
			}
		}
		// This equals soma % 11 for these non-negative sums. For example, a sum of 162 leaves
		// remainder 8, giving 11 - 8 = 3. Remainders 0 and 1 would give 11 and 10, which are both
		// mapped to 0.
		resto = soma - ((soma / MODULO11) * MODULO11);
		mod11 = MODULO11 - resto;
		if (mod11 > 9) {
			mod11 = 0;
		}
		return mod11;
	}

}
