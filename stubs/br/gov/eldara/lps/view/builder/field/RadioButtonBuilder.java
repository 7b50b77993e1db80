/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botões de opção (@RadioButton) com as opções do tipo do campo.
 */
package br.gov.eldara.lps.view.builder.field;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicRadioChoice;

import java.util.Collection;
import java.util.List;

public class RadioButtonBuilder extends FieldBuilderBase {

    private static final long serialVersionUID = 1L;

    /** Tipo das opções (posto por getAssociationList). */
    protected Class<?> assocType;

    @Override
    protected void buildEditable(BuilderContext ct) {
        new DynamicRadioChoice(ct, getAssociationList(ct));
    }

    protected List<?> getAssociationList(BuilderContext ct) {
        assocType = getAssociationType(ct);
        return ComboBoxBuilder.opcoes(assocType);
    }

    protected Class<?> getAssociationType(BuilderContext ct) {
        Class<?> tipo = ct.getField().getType();
        if (Collection.class.isAssignableFrom(tipo) && ct.getField().getElementType() != null) {
            return ct.getField().getElementType();
        }
        return tipo == boolean.class ? Boolean.class : tipo;
    }

    /** Texto de uma opção. */
    protected String getText(BuilderContext ct, Object option) {
        return WicketUtil.getText(ct.getField(), option);
    }
}
