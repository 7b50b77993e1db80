/*
 * Formatting behaviour with a default pattern of five # characters; the second constructor accepts
 * any pattern.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

public class ValidaNumericoBehavior extends FormattedFieldBehavior {

	public ValidaNumericoBehavior() {
		super("#####");
	}
	
	public ValidaNumericoBehavior(String valor) {
		super(valor);
	}
}
