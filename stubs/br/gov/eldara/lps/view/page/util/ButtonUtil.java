/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botões comuns das páginas.
 */
package br.gov.eldara.lps.view.page.util;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.page.IEntityPage;

public final class ButtonUtil {

    private ButtonUtil() {
    }

    /**
     * "Voltar" (sem processar o formulário): à página de volta padrão, senão à anterior, senão à
     * pesquisa da entidade.
     */
    public static DynamicButton addBackButton(BuilderContext ct) {
        final IEntityPage page = ct.getPage();
        DynamicButton voltar = new DynamicButton(page.generateId("Voltar"), ct.getContainer(), "Voltar") {
            private static final long serialVersionUID = 1L;

            @Override
            public void onSubmit() {
                if (page.getDefaultBackPage() != null) {
                    setResponsePage(page.getDefaultBackPage());
                } else if (page.getPreviousPage() != null) {
                    setResponsePage(page.getPreviousPage());
                } else {
                    setResponsePage(PageUtil.createSearchPage(page));
                }
            }
        };
        voltar.setDefaultFormProcessing(false);
        return voltar;
    }
}
