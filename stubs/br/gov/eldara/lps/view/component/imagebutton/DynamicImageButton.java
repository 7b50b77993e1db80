/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botão de imagem de uma linha de tabela; leva a página, a entidade da linha, o tipo e o nome da
 * propriedade sobre os quais age. Não processa o formulário.
 */
package br.gov.eldara.lps.view.component.imagebutton;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.IEntityPage;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.markup.html.form.ImageButton;

public class DynamicImageButton extends ImageButton {

    private static final long serialVersionUID = 1L;

    private final IEntityPage entityPage;
    private final Object propertyEntity;
    private final Class<?> entityType;
    private final String propertyName;

    public DynamicImageButton(String id, MarkupContainer container, ResourceReference image, String text,
            IEntityPage entityPage, Object propertyEntity, Class<?> entityType, String propertyName) {
        super(id, image);
        this.entityPage = entityPage;
        this.propertyEntity = propertyEntity;
        this.entityType = entityType != null ? entityType
                : propertyEntity != null ? propertyEntity.getClass() : null;
        this.propertyName = propertyName;
        setDefaultFormProcessing(false);
        WicketUtil.addHtmlAttribute(this, "title", text);
        WicketUtil.addHtmlAttribute(this, "alt", text);
        WicketUtil.add(container, this);
    }

    public IEntityPage getEntityPage() {
        return entityPage;
    }

    /** Entidade da linha. */
    public Object getPropertyEntity() {
        return propertyEntity;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setResponsePage(IEntityPage page) {
        setResponsePage(page.getPage());
    }

    @Override
    public void onSubmit() {
    }
}
