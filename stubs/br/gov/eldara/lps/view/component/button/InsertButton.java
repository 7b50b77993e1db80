/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão "Incluir" da pesquisa, que abre a página de inclusão da entidade.
 */
package br.gov.eldara.lps.view.component.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;

public class InsertButton extends DynamicButton {

    private static final long serialVersionUID = 1L;

    private final IEntityPage page;

    public InsertButton(String title, BuilderContext ct) {
        super(ct.getPage().generateId(title), ct.getContainer(), title);
        this.page = ct.getPage();
        setDefaultFormProcessing(false);
    }

    @Override
    public void onSubmit() {
        setResponsePage(PageUtil.createInsertPage(page));
    }
}
