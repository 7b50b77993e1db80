/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: o rótulo de um campo dentro do seu grupo, de nome "<campo>_label", que precede o campo.
 */
package br.gov.eldara.lps.core.metamodel;

import java.io.Serializable;

public class Label implements SortableElement, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String text;
    private boolean visible = true;

    public Label(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    /** Texto do rótulo (o título do campo). */
    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
