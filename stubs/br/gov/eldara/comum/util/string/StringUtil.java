/*
 * Substituto (stubs/) do utilitário de textos da biblioteca comum do fabricante, escrito a partir
 * dos usos no código.
 */
package br.gov.eldara.comum.util.string;

public final class StringUtil {

    private StringUtil() {
    }

    /** Diz se o texto é nulo ou vazio. */
    public static boolean isVazioOuNulo(String texto) {
        return texto == null || texto.isEmpty();
    }
}
