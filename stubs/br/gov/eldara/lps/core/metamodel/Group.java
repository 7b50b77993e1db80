/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: grupo de campos de um formulário, identificado pelo título (@Field.group, @Groups); os
 * elementos são o rótulo e o campo de cada membro, na ordem dos campos. O grupo de título vazio
 * reúne os campos sem grupo.
 */
package br.gov.eldara.lps.core.metamodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Group implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final List<SortableElement> elements = new ArrayList<SortableElement>();
    private List<String> invisibleViews = new ArrayList<String>();

    public Group(String title) {
        this.title = title;
    }

    /** Título, que também é o identificador (EntityDescription.getGroupById). */
    public String getTitle() {
        return title;
    }

    public List<SortableElement> getElements() {
        return elements;
    }

    /** Visões (INSERT, UPDATE...) em que o grupo inteiro fica escondido. */
    public List<String> getInvisibleViews() {
        return invisibleViews;
    }

    public void setInvisibleViews(List<String> invisibleViews) {
        this.invisibleViews = new ArrayList<String>(invisibleViews);
    }

    /** Diz se o grupo aparece na visão. */
    public boolean isVisible(String viewType) {
        return !invisibleViews.contains(viewType);
    }
}
