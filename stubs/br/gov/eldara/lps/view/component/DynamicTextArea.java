/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * área de texto da propriedade do campo do contexto (id = nome da propriedade; linhas = @Field.rows).
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;

import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.util.convert.IConverter;

public class DynamicTextArea extends TextArea<Object> {

    private static final long serialVersionUID = 1L;

    private final Class<? extends IConverter> converter;

    public DynamicTextArea(BuilderContext ct) {
        super(ct.getComponentId(), Campos.modelo(ct));
        Field field = ct.getField();
        this.converter = field == null ? null : field.getConverter();
        Campos.configurar(this, ct, field);
        if (field != null && field.getRows() > 0) {
            WicketUtil.addHtmlAttribute(this, "rows", String.valueOf(field.getRows()));
        }
        WicketUtil.addHtmlAttribute(this, "cols", "80");
    }

    @Override
    @SuppressWarnings("rawtypes")
    public IConverter getConverter(Class type) {
        IConverter proprio = Campos.conversor(converter);
        return proprio != null ? proprio : super.getConverter(type);
    }

    /** Troca o valor do modelo pela entrada dada (como se digitada). */
    @Override
    public void setModelValue(String[] value) {
        super.setModelValue(value);
    }
}
