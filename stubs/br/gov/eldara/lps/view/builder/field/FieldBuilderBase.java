/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: monta um campo — só para leitura (buildDisplayable) ou
 * editável (buildEditable), pelo Field.isEditable() da visão — no contêiner do contexto. Sem
 * montador escolhido por um ouvinte (PreBuilderEvent.setFieldBuilder), o motor usa o do tipo do
 * campo (getDefaultBuilder).
 */
package br.gov.eldara.lps.view.builder.field;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicLabel;
import br.gov.eldara.lps.view.component.DynamicTextArea;
import br.gov.eldara.lps.view.component.DynamicTextField;

import java.io.Serializable;
import java.util.Collection;

public abstract class FieldBuilderBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Monta o campo do contexto, editável ou não conforme a visão. */
    public void build(BuilderContext ct) {
        if (ct.getField().isEditable()) {
            buildEditable(ct);
        } else {
            buildDisplayable(ct);
        }
    }

    /** O valor, como texto. */
    protected void buildDisplayable(BuilderContext ct) {
        new DynamicLabel(ct);
    }

    /** Campo de texto, ou área de texto quando @Field.rows > 0. */
    protected void buildEditable(BuilderContext ct) {
        if (ct.getField().getRows() > 0) {
            new DynamicTextArea(ct);
        } else {
            new DynamicTextField(ct);
        }
    }

    /** Montador padrão do campo, pelo tipo. */
    public static FieldBuilderBase getDefaultBuilder(Field field) {
        Class<?> tipo = field.getType();
        if (field.isAggregation() || Collection.class.isAssignableFrom(tipo)) {
            return new AggregationBuilder();
        }
        if (field.isRadioButton()) {
            return new RadioButtonBuilder();
        }
        if (tipo.isEnum() || tipo == Boolean.class || tipo == boolean.class) {
            return new ComboBoxBuilder();
        }
        if (WicketUtil.isEntity(tipo)) {
            return new AssociationToOneBuilder();
        }
        return new TextFieldBuilder();
    }

    /** Montador de campos de texto (o padrão de FieldBuilderBase). */
    public static class TextFieldBuilder extends FieldBuilderBase {
        private static final long serialVersionUID = 1L;
    }
}
