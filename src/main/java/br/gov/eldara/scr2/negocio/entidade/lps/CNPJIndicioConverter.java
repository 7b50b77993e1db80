/*
 * CNPJ prefix converter that keeps the masked, zero-padded handling of CNPJConverter but stores
 * the value as a string instead of an integer.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.StringConverter;

public class CNPJIndicioConverter extends CNPJConverter {

    
    public CNPJIndicioConverter() {
        super(new StringConverter( true ));
    }
}
