/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * modelo de uma propriedade (também aninhada, "a.b") de uma entidade.
 */
package br.gov.eldara.lps.view.model;

import org.apache.wicket.model.PropertyModel;

public class LPSPropertyModel extends PropertyModel<Object> {

    private static final long serialVersionUID = 1L;

    public LPSPropertyModel(Object modelObject, String expression) {
        super(modelObject, expression);
    }
}
