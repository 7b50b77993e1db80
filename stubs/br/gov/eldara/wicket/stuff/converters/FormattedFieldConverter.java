/*
 * Substituto (stubs/) do conversor com máscara da biblioteca Wicket do fabricante, escrito a partir
 * dos usos no código (CNPJConverter, CPFClienteConverter, DataBaseIndicioConverter...). Máscara:
 * '#' um dígito, 'A' um caractere, os demais são literais. convertToString põe a saída do conversor
 * envolvido na máscara; convertToObject tira só os literais da máscara e deixa o resto para o
 * conversor envolvido, que rejeita (ConversionException) o que não for válido.
 */
package br.gov.eldara.wicket.stuff.converters;

import java.util.Locale;

import org.apache.wicket.util.convert.IConverter;

public class FormattedFieldConverter implements IConverter {

    private static final long serialVersionUID = 1L;

    private final String mask;
    private final IConverter wrapped;

    public FormattedFieldConverter(String mask, IConverter wrapped) {
        this.mask = mask;
        this.wrapped = wrapped;
    }

    public Object convertToObject(String value, Locale locale) {
        if (value == null) {
            return wrapped.convertToObject(null, locale);
        }
        StringBuilder semLiterais = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char caractere = value.charAt(i);
            if (!isLiteral(caractere)) {
                semLiterais.append(caractere);
            }
        }
        return wrapped.convertToObject(semLiterais.toString(), locale);
    }

    /**
     * Preenche as posições da máscara com os caracteres do valor convertido, na ordem; os literais
     * entram só entre caracteres do valor. O que sobrar do valor vai no fim.
     */
    public String convertToString(Object value, Locale locale) {
        String texto = wrapped.convertToString(value, locale);
        if (texto == null) {
            return null;
        }
        StringBuilder formatado = new StringBuilder(mask.length());
        int j = 0;
        for (int i = 0; i < mask.length() && j < texto.length(); i++) {
            char posicao = mask.charAt(i);
            if (posicao == '#' || posicao == 'A') {
                formatado.append(texto.charAt(j++));
            } else {
                formatado.append(posicao);
            }
        }
        formatado.append(texto.substring(j));
        return formatado.toString();
    }

    private boolean isLiteral(char caractere) {
        return caractere != '#' && caractere != 'A' && mask.indexOf(caractere) >= 0;
    }
}
