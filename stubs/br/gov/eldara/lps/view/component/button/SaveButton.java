/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão "Salvar" do formulário em edição: valida pela operação e passa à confirmação
 * (@InsertOperation/@UpdateOperation confirm) ou grava direto.
 */
package br.gov.eldara.lps.view.component.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.page.OperationPage;

public class SaveButton extends DynamicButton {

    private static final long serialVersionUID = 1L;

    private final OperationPage page;

    public SaveButton(String title, BuilderContext ct) {
        super(ct.getPage().generateId(title), ct.getContainer(), title);
        this.page = (OperationPage) ct.getPage();
    }

    @Override
    public void onSubmit() {
        if (!page.validateOperation()) {
            return;
        }
        if (page.isConfirmRequired()) {
            page.showConfirmation();
        } else {
            page.confirmOperation();
        }
    }
}
