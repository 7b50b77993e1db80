/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: vistas tipadas de listas e iteradores sem tipo, conferindo o tipo de cada elemento.
 */
package br.gov.eldara.lps.util;

import java.util.Iterator;
import java.util.List;

public final class GenericsUtil {

    private GenericsUtil() {
    }

    /** A mesma lista (as mudanças valem nas duas), depois de conferir que todo elemento é do tipo. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> checkedList(List<?> lista, Class<T> tipo) {
        for (Object elemento : lista) {
            tipo.cast(elemento);
        }
        return (List<T>) lista;
    }

    /** Iterador que confere o tipo de cada elemento que devolve. */
    public static <T> Iterator<T> checkedIterator(final Iterator<?> iterador, final Class<T> tipo) {
        return new Iterator<T>() {

            public boolean hasNext() {
                return iterador.hasNext();
            }

            public T next() {
                return tipo.cast(iterador.next());
            }

            public void remove() {
                iterador.remove();
            }
        };
    }
}
