/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * mostra um Boolean como um de dois textos e grava o texto escolhido de volta como Boolean.
 */
package br.gov.eldara.lps.view.model;

import org.apache.wicket.model.IModel;

public class BooleanModel implements IModel<Object> {

    private static final long serialVersionUID = 1L;

    private final IModel<Object> model;
    private final String trueText;
    private final String falseText;

    @SuppressWarnings("unchecked")
    public BooleanModel(IModel<?> model, String trueText, String falseText) {
        this.model = (IModel<Object>) model;
        this.trueText = trueText;
        this.falseText = falseText;
    }

    public Object getObject() {
        Object valor = model.getObject();
        if (valor == null) {
            return null;
        }
        return ((Boolean) valor).booleanValue() ? trueText : falseText;
    }

    public void setObject(Object object) {
        if (object == null) {
            model.setObject(null);
        } else if (object instanceof Boolean) {
            model.setObject(object);
        } else {
            model.setObject(Boolean.valueOf(trueText.equals(object)));
        }
    }

    public void detach() {
        model.detach();
    }
}
