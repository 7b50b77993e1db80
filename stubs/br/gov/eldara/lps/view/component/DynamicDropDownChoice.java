/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * lista de escolha da propriedade do campo do contexto (id = nome da propriedade), com as opções
 * dadas; cada opção aparece pela descrição (enumerações), pelo rótulo (entidades) ou pelo texto
 * de @BooleanText.
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;

import java.util.List;

import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.IChoiceRenderer;

public class DynamicDropDownChoice extends DropDownChoice<Object> {

    private static final long serialVersionUID = 1L;

    public DynamicDropDownChoice(BuilderContext ct, List<?> choices) {
        super(ct.getComponentId(), Campos.modelo(ct), choices);
        Field field = ct.getField();
        setChoiceRenderer(new Renderizador(field));
        setNullValid(field == null || !field.isRequired());
        Campos.configurar(this, ct, field);
    }

    /** Opções pelo texto das telas; id = chave da entidade, nome da constante ou texto. */
    public static class Renderizador implements IChoiceRenderer<Object> {

        private static final long serialVersionUID = 1L;

        private final Field field;

        public Renderizador(Field field) {
            this.field = field;
        }

        public Object getDisplayValue(Object object) {
            return WicketUtil.getText(field, object);
        }

        public String getIdValue(Object object, int index) {
            return WicketUtil.getIdValue(object);
        }
    }
}
