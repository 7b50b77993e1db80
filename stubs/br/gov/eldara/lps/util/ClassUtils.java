/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: instancia por reflexão as classes que as anotações nomeiam (construtor sem argumentos).
 */
package br.gov.eldara.lps.util;

public final class ClassUtils {

    private ClassUtils() {
    }

    public static Object createNewInstance(Class<?> classe) {
        try {
            return classe.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Não foi possível instanciar " + classe.getName(), e);
        }
    }
}
