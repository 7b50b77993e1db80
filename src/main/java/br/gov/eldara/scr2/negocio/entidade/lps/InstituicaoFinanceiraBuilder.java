/*
 * Field builder whose editable form is always the institution search field with CNPJ or name
 * autocomplete, whoever the user is.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.AssociationToOneBuilder;

public class InstituicaoFinanceiraBuilder extends AssociationToOneBuilder { 

	private static final long serialVersionUID = 1L;

	@Override
    protected void buildEditable(BuilderContext ct) {
        new InstituicaoFinanceiraSearchField(ct);
	}
	
}
