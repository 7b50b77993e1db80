/*
 * Formatted-field behavior whose default mask is DataBaseIndicioConverter.MASCARA, keeping input
 * masking aligned with that converter.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

public class DataBaseIndicioBehavior extends FormattedFieldBehavior {

	public DataBaseIndicioBehavior() {
		super(DataBaseIndicioConverter.MASCARA);
	}
	
	public DataBaseIndicioBehavior(String pattern) {
		super(pattern);
	}
	
}
