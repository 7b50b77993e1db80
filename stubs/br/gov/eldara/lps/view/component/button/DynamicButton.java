/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão do formulário, de título dado, posto no contêiner dado.
 */
package br.gov.eldara.lps.view.component.button;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.IEntityPage;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.model.Model;

public class DynamicButton extends Button {

    private static final long serialVersionUID = 1L;

    public DynamicButton(String id, MarkupContainer container, String title) {
        super(id, new Model<String>(title));
        setOutputMarkupPlaceholderTag(true);
        WicketUtil.add(container, this);
    }

    /** Responde com a página de entidade dada. */
    public void setResponsePage(IEntityPage page) {
        setResponsePage(page.getPage());
    }

    @Override
    public void onSubmit() {
    }
}
