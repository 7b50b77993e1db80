/*
 * Edit page for the step that confirms a child entry. It replaces the inherited buttons with a
 * save-child button, which asks the user in a browser confirm dialog before it submits, and a back
 * button.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.page;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.view.component.button.ConfirmSaveButton;
import br.gov.eldara.lps.view.page.EditPage;
import br.gov.eldara.lps.view.page.util.ButtonUtil;

import java.io.Serializable;

import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.model.Model;

public class ConfirmacaoPage extends EditPage implements Serializable{
    
    private static final long serialVersionUID = 1L;

    public ConfirmacaoPage(PageParameters parameters) {
        super(parameters);
    }

    public ConfirmacaoPage(Class<?> entityClass, Operation operation) {
        super(entityClass, operation);
    }

    public ConfirmacaoPage(Class<?> entityClass) {
        super(entityClass);
    }

    @Override
    protected void buildButtons() {
        Component botao = new ConfirmSaveButton(getString("button.saveChild")
                , getFormContext()); 
        // Adicionar o Js
        botao.add(new AttributeAppender("onclick", new Model("return confirm('Deseja confirmar?');"), ";"));
        ButtonUtil.addBackButton(getFormContext());
    }
}
