/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * o que os componentes de formulário do motor fazem com o campo do contexto.
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.model.LPSPropertyModel;

import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.html.form.AbstractTextComponent;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.model.IModel;
import org.apache.wicket.util.convert.IConverter;

final class Campos {

    private Campos() {
    }

    static IModel<Object> modelo(BuilderContext ct) {
        return new LPSPropertyModel(ct.getEntity(), ct.getFieldName());
    }

    /** Título, obrigatoriedade, tamanhos, tipo e comportamentos do campo; põe o componente no contêiner. */
    @SuppressWarnings("unchecked")
    static void configurar(FormComponent<?> componente, BuilderContext ct, Field field) {
        if (field != null) {
            componente.setRequired(field.isRequired() && !isFilter(ct));
            WicketUtil.addHtmlAttributeIfGreaterThan(componente, "maxlength", field.getMaxLength(), 0);
            WicketUtil.addHtmlAttributeIfGreaterThan(componente, "size", field.getViewLength(), 0);
            // com o tipo, a entrada passa pelo conversor do campo também em propriedade String
            // (as datas de prorrogação da análise do questionamento: dd/MM/aaaa -> aaaa-MM-dd)
            if (componente instanceof AbstractTextComponent<?> && !field.getType().isEnum()) {
                ((FormComponent<Object>) componente).setType(org.apache.commons.lang.ClassUtils.primitiveToWrapper(field.getType()));
            }
            Class<?>[] comportamentos = field.getBehaviors();
            for (int i = 0; comportamentos != null && i < comportamentos.length; i++) {
                componente.add((IBehavior) ClassUtils.createNewInstance(comportamentos[i]));
            }
            if (field.getEditHint() != null && field.getEditHint().length() > 0) {
                WicketUtil.addHtmlAttribute(componente, "title", field.getEditHint());
            }
        }
        if (componente instanceof AbstractTextComponent<?>) {
            ((AbstractTextComponent<?>) componente).setConvertEmptyInputStringToNull(true);
        }
        componente.setOutputMarkupPlaceholderTag(true);
        WicketUtil.setLabelAttributeFor(componente, ct);
        WicketUtil.add(ct.getContainer(), componente);
    }

    /** Visão de filtro (pesquisa, seleção): nenhum campo é obrigatório. */
    static boolean isFilter(BuilderContext ct) {
        String visao = ct.getEntityDescription() == null ? null : ct.getEntityDescription().getViewType();
        return visao != null && visao.endsWith("_FILTER");
    }

    static IConverter conversor(Class<? extends IConverter> classe) {
        return classe == null ? null : (IConverter) ClassUtils.createNewInstance(classe);
    }
}
