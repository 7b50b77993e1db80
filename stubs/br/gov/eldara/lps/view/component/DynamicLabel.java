/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * o valor do campo do contexto, só para leitura, posto no contêiner do contexto com id = nome da
 * propriedade. Sem texto dado, mostra a propriedade da entidade pelo conversor do campo (ou pela
 * descrição de enumerações e o rótulo de entidades).
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.model.LPSPropertyModel;

import java.util.Locale;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.convert.IConverter;

public class DynamicLabel extends Label {

    private static final long serialVersionUID = 1L;

    private final Field field;

    /** Mostra a propriedade do campo do contexto. */
    public DynamicLabel(BuilderContext ct) {
        super(ct.getComponentId(), new LPSPropertyModel(ct.getEntity(), ct.getFieldName()));
        this.field = ct.getField();
        iniciar(ct);
    }

    /** Mostra o texto dado. */
    public DynamicLabel(BuilderContext ct, String text) {
        super(ct.getComponentId(), new Model<String>(text));
        this.field = null;
        iniciar(ct);
    }

    private void iniciar(BuilderContext ct) {
        setOutputMarkupPlaceholderTag(true);
        WicketUtil.add(ct.getContainer(), this);
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public IConverter getConverter(Class type) {
        if (field == null || type == String.class) {
            return super.getConverter(type);
        }
        return new IConverter() {
            private static final long serialVersionUID = 1L;

            public Object convertToObject(String value, Locale locale) {
                return value;
            }

            public String convertToString(Object value, Locale locale) {
                return WicketUtil.getText(field, value);
            }
        };
    }
}
