/*
 * Applies the eight-digit mask "##.###.###" to an input field.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

public class CNPJBehavior  extends FormattedFieldBehavior{

    public CNPJBehavior () {
        super("##.###.###");
    }
}
