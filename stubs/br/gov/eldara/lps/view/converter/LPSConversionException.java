/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * erro de conversão de um valor digitado; a mensagem é a chave do texto de erro mostrado.
 */
package br.gov.eldara.lps.view.converter;

import org.apache.wicket.util.convert.ConversionException;

public class LPSConversionException extends ConversionException {

    private static final long serialVersionUID = 1L;

    public LPSConversionException(String message) {
        super(message);
        setResourceKey(message);
    }
}
