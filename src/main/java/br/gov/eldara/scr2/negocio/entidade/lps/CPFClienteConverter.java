/*
 * Converter for a client's CPF that applies the eleven-digit mask "###.###.###-##" and keeps the
 * value as a string.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.FormattedFieldConverter;
import br.gov.eldara.wicket.stuff.converters.StringConverter;

public class CPFClienteConverter extends FormattedFieldConverter{

    /**
     * Number of digits the mask holds; it is public, as is the mask.
     */
    public static final int DIGITOS = 11;
    public static final String MASCARA= "###.###.###-##";
    
    public CPFClienteConverter( ) {
        super(MASCARA, new StringConverter( true) );
    }
}
