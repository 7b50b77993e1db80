/*
 * Converter for a client's CNPJ prefix that applies the eight-digit mask "##.###.###" and keeps
 * the value as a string.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.FormattedFieldConverter;
import br.gov.eldara.wicket.stuff.converters.StringConverter;

public class CNPJClienteConverter extends FormattedFieldConverter{

    /**
     * Number of digits the mask holds; it is public so other code can use it.
     */
    public static final int DIGITOS = 8;
    private static final String MASCARA = "##.###.###";
    
    public CNPJClienteConverter( ) {
        super(MASCARA, new StringConverter(true) );
    }
}
