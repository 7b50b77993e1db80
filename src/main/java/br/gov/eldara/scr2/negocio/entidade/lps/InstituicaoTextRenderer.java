package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import java.util.Locale;

import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AbstractAutoCompleteTextRenderer;

/**
 * Renderer para a lista de opções de instituição financeira. Usado na hora de selecionar a opção.
 */
public class InstituicaoTextRenderer extends AbstractAutoCompleteTextRenderer<IfnInstFinanc> {

	private static final long serialVersionUID = 1L;

	/**
	 * Uses the same converter as the search field, so a chosen suggestion's text can be parsed
	 * back to an institution.
	 */
	private final InstituicaoFinanceiraConverter instituicaoConverter = new InstituicaoFinanceiraConverter();

	@Override
	protected String getTextValue(IfnInstFinanc object) {
		return instituicaoConverter.convertToString(object, Locale.getDefault());
	}
}
