/*
 * Edit page for indícios whose buttons depend on the operation. An "Incluir" operation gets the
 * standard edit-page buttons; every other operation gets only an indício back button.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.page;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.view.page.EditPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.GestaoIndicioBackButton;

import org.apache.wicket.PageParameters;

@SuppressWarnings("serial")
public class GestaoIndicioEditPage extends EditPage {

    public GestaoIndicioEditPage(PageParameters parameters) {
        super(parameters);        
    }

    public GestaoIndicioEditPage(Class<?> entityClass, Operation<?> operation) {
        super(entityClass, operation);
    }

    public GestaoIndicioEditPage(Class<?> entityClass) {
        super(entityClass);
    }

    @Override
    protected void buildButtons() {
        // The check compares the exact operation name. Any other name, including a differently
        // cased "incluir", falls through to the back button only.
        if(getOperationName().equals("Incluir")){
            super.buildButtons();
        }else{
            new GestaoIndicioBackButton(getFormContext());
        }
    }
}
