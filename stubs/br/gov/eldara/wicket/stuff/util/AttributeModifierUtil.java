/*
 * Substituto (stubs/) do utilitário de atributos HTML da biblioteca Wicket do fabricante, escrito a
 * partir dos usos no código: põe ou tira um atributo da tag de um componente (valendo na próxima
 * renderização, também por Ajax).
 */
package br.gov.eldara.wicket.stuff.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.behavior.AbstractBehavior;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.model.Model;

public final class AttributeModifierUtil {

    /** Tira o atributo da tag, mesmo quando o markup o traz. */
    private static final class RemoveAtributo extends AbstractBehavior {

        private static final long serialVersionUID = 1L;

        private final String atributo;

        RemoveAtributo(String atributo) {
            this.atributo = atributo;
        }

        @Override
        public void onComponentTag(Component component, ComponentTag tag) {
            tag.getAttributes().remove(atributo);
        }
    }

    private AttributeModifierUtil() {
    }

    /** Põe o atributo com o valor, no lugar do que houver. */
    public static void setAtributo(Component componente, String atributo, String valor) {
        limpar(componente, atributo);
        componente.add(new AttributeModifier(atributo, true, new Model<String>(valor)));
    }

    /** Tira o atributo da tag do componente. */
    public static void removerAtributo(Component componente, String atributo) {
        limpar(componente, atributo);
        componente.add(new RemoveAtributo(atributo));
    }

    /** Tira os modificadores deste utilitário já postos no atributo. */
    private static void limpar(Component componente, String atributo) {
        List<IBehavior> antigos = new ArrayList<IBehavior>();
        for (IBehavior comportamento : componente.getBehaviors()) {
            if ((comportamento instanceof AttributeModifier
                    && atributo.equals(((AttributeModifier) comportamento).getAttribute()))
                    || (comportamento instanceof RemoveAtributo && atributo.equals(((RemoveAtributo) comportamento).atributo))) {
                antigos.add(comportamento);
            }
        }
        for (IBehavior comportamento : antigos) {
            componente.remove(comportamento);
        }
    }
}
