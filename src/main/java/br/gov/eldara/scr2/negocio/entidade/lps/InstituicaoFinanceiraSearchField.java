/*
 * Search field for institutions that adds CNPJ-or-name autocomplete and converts its text through
 * InstituicaoFinanceiraConverter.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.scr2.negocio.entidade.Scr2DynamicSearchField;

import org.apache.wicket.util.convert.IConverter;

public class InstituicaoFinanceiraSearchField extends Scr2DynamicSearchField {

    private static final long serialVersionUID = 1L;

    public InstituicaoFinanceiraSearchField(BuilderContext ct) {
        super(ct);
        add(new InstituicaoFinanceiraBehavior());
    }

    @Override
	public IConverter getConverter(Class type) {
		return new InstituicaoFinanceiraConverter();
	}
}
