/*
 * Substituto (stubs/) do conversor de textos da biblioteca Wicket do fabricante, escrito a partir
 * dos usos no código: o valor é o próprio texto (códigos de cliente guardados como String).
 */
package br.gov.eldara.wicket.stuff.converters;

import java.util.Locale;

import org.apache.wicket.util.convert.IConverter;

public class StringConverter implements IConverter {

    private static final long serialVersionUID = 1L;

    private final boolean trim;

    /**
     * @param trim tira os espaços das pontas do texto digitado; em branco vira null
     */
    public StringConverter(boolean trim) {
        this.trim = trim;
    }

    public Object convertToObject(String value, Locale locale) {
        if (value == null || !trim) {
            return value;
        }
        String texto = value.trim();
        return texto.isEmpty() ? null : texto;
    }

    public String convertToString(Object value, Locale locale) {
        return value == null ? null : value.toString();
    }
}
