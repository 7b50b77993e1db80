/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botões de opção (@RadioButton) da propriedade do campo do contexto (id = nome da propriedade).
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.builder.BuilderContext;

import java.util.List;

import org.apache.wicket.markup.html.form.RadioChoice;

public class DynamicRadioChoice extends RadioChoice<Object> {

    private static final long serialVersionUID = 1L;

    public DynamicRadioChoice(BuilderContext ct, List<?> choices) {
        super(ct.getComponentId(), Campos.modelo(ct), choices);
        Field field = ct.getField();
        setChoiceRenderer(new DynamicDropDownChoice.Renderizador(field));
        setSuffix(" ");
        Campos.configurar(this, ct, field);
    }
}
