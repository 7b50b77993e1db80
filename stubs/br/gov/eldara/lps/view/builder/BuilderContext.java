/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: o estado passado aos montadores — a página, a descrição
 * da entidade na visão, o contêiner onde os componentes entram, o elemento (campo ou rótulo) em
 * montagem e, nas tabelas de filhos, a lista dos filhos.
 */
package br.gov.eldara.lps.view.builder;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.lps.view.page.IEntityPage;

import java.io.Serializable;
import java.util.List;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.markup.html.form.Form;

public class BuilderContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final IEntityPage page;
    private final EntityDescription entityDescription;
    private MarkupContainer container;
    private SortableElement element;
    private List<Serializable> childrenList;
    private Object entity;
    private Form<?> form;

    public BuilderContext(IEntityPage page, EntityDescription entityDescription) {
        this.page = page;
        this.entityDescription = entityDescription;
    }

    public IEntityPage getPage() {
        return page;
    }

    public EntityDescription getEntityDescription() {
        return entityDescription;
    }

    /** Contêiner onde os componentes do elemento em montagem entram. */
    public MarkupContainer getContainer() {
        return container;
    }

    public void setContainer(MarkupContainer container) {
        this.container = container;
    }

    /** Entidade em montagem: a dada com setEntity, ou a da página. */
    public Object getEntity() {
        return entity != null ? entity : page.getEntity();
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public SortableElement getElement() {
        return element;
    }

    public void setElement(SortableElement element) {
        this.element = element;
    }

    /** O campo em montagem, ou null quando o elemento não é um campo. */
    public Field getField() {
        return element instanceof Field ? (Field) element : null;
    }

    public String getFieldName() {
        Field campo = getField();
        return campo == null ? null : campo.getName();
    }

    /** Id do componente do campo: o nome da propriedade. */
    public String getComponentId() {
        Field campo = getField();
        return campo == null ? page.generateId("componente") : campo.getName();
    }

    /** Lista de filhos (tabelas de filhos e agregações). */
    public List<Serializable> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<Serializable> childrenList) {
        this.childrenList = childrenList;
    }

    /** Formulário da página. */
    public Form<?> getForm() {
        return form != null ? form : page.getFormContext() != this ? page.getFormContext().getForm() : null;
    }

    public void setForm(Form<?> form) {
        this.form = form;
    }
}
