/*
 * Formatted-field behavior defaulting to the same "##/##/####" day/month/year mask literal, with a
 * constructor that accepts another pattern.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

public class DataPrazoRespostaQuestionamentoBehavior extends FormattedFieldBehavior {

	public DataPrazoRespostaQuestionamentoBehavior() {
		super("##/##/####");
	}
	
	public DataPrazoRespostaQuestionamentoBehavior(String pattern) {
		super(pattern);
	}
	
}
