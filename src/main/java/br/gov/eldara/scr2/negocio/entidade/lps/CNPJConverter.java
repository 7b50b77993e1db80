/*
 * Converter for the eight-digit CNPJ prefix that applies the mask "##.###.###" through a
 * ZeroLeftPadConverter set to eight digits. The value's type depends on the wrapped converter,
 * which is IntegerConverter by default.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.FormattedFieldConverter;

import org.apache.wicket.util.convert.IConverter;
import org.apache.wicket.util.convert.converters.IntegerConverter;

public class CNPJConverter extends FormattedFieldConverter {

    private static final int DIGITOS = 8;
    private static final String MASCARA = "##.###.###";

    public CNPJConverter() {
        this(IntegerConverter.INSTANCE);
    }

    /**
     * The pad width of eight matches the eight placeholders in the mask.
     */
    public CNPJConverter(IConverter wrapped) {
        super(MASCARA, new ZeroLeftPadConverter(DIGITOS, wrapped));
    }
}
