/*
 * Formatted-field behavior fixed to the "##/##/####" day/month/year mask.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

public class DataSolicitacaoBehavior extends FormattedFieldBehavior {

	public DataSolicitacaoBehavior() {
	super("##/##/####");
	}
	
}
