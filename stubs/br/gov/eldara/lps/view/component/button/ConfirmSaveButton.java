/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão que grava: valida o formulário pela operação da página (quando ainda não validado) e a
 * confirma (OperationPage.confirmOperation), sem passar pela página de confirmação.
 */
package br.gov.eldara.lps.view.component.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.page.OperationPage;

public class ConfirmSaveButton extends DynamicButton {

    private static final long serialVersionUID = 1L;

    private final OperationPage page;

    public ConfirmSaveButton(String title, BuilderContext ct) {
        super(ct.getPage().generateId(title), ct.getContainer(), title);
        this.page = (OperationPage) ct.getPage();
    }

    @Override
    public void onSubmit() {
        if (page.isConfirming() || page.validateOperation()) {
            page.confirmOperation();
        }
    }
}
