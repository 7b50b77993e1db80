/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: o registro escolhido numa página de seleção e a página (IEntityPage) que o recebeu.
 */
package br.gov.eldara.lps.core.event;

import java.io.Serializable;

public class EntitySelectionEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object selected;
    private final Object page;

    /**
     * @param selected registro escolhido
     * @param page página (IEntityPage) cuja entidade recebeu o registro
     */
    public EntitySelectionEvent(Object selected, Object page) {
        this.selected = selected;
        this.page = page;
    }

    public Object getSelected() {
        return selected;
    }

    public Object getPage() {
        return page;
    }
}
