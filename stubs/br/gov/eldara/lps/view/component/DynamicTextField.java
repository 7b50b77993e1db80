/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * campo de texto da propriedade do campo do contexto (id = nome da propriedade), com o título, a
 * obrigatoriedade, os tamanhos, o conversor (@Converter) e os comportamentos (@Behavior) do campo.
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.builder.BuilderContext;

import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.util.convert.IConverter;

public class DynamicTextField extends TextField<Object> {

    private static final long serialVersionUID = 1L;

    private final Class<? extends IConverter> converter;

    public DynamicTextField(BuilderContext ct) {
        super(ct.getComponentId(), Campos.modelo(ct));
        Field field = ct.getField();
        this.converter = field == null ? null : field.getConverter();
        Campos.configurar(this, ct, field);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public IConverter getConverter(Class type) {
        IConverter proprio = Campos.conversor(converter);
        return proprio != null ? proprio : super.getConverter(type);
    }
}
