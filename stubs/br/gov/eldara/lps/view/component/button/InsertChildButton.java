/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão que abre a inclusão de um filho do campo do contexto; o filho confirmado entra na lista
 * dada (a lista de filhos da operação da página) e a página volta a esta.
 */
package br.gov.eldara.lps.view.component.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;

import java.io.Serializable;
import java.util.List;

public class InsertChildButton extends DynamicButton {

    private static final long serialVersionUID = 1L;

    private final IEntityPage page;
    private final String property;
    private final Class<?> childType;
    private final List<Serializable> childList;

    public InsertChildButton(String title, BuilderContext ct, List<Serializable> childList) {
        super(ct.getPage().generateId(title), ct.getContainer(), title);
        this.page = ct.getPage();
        this.property = ct.getFieldName();
        this.childType = ct.getField().getElementType();
        this.childList = childList;
    }

    @Override
    public void onSubmit() {
        setResponsePage(PageUtil.createInsertChildPage(page, childType, property, childList));
    }
}
