/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: chama, na ordem de execução, os ouvintes de um campo (ou da entidade) que são do tipo
 * pedido, cada um numa instância nova.
 */
package br.gov.eldara.lps.core.event;

import br.gov.eldara.lps.core.event.listener.EntitySelectionListener;
import br.gov.eldara.lps.core.event.listener.MetadataLoadListener;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Field.ListenerDescription;
import br.gov.eldara.lps.util.ClassUtils;

import java.util.List;

public final class EventManager {

    private EventManager() {
    }

    /** Chama os ouvintes do campo que são do tipo listenerType. */
    public static void callListeners(Field field, Class<?> listenerType, Object event) {
        if (field != null) {
            callListeners(field.getListeners(), listenerType, event);
        }
    }

    /** Chama os ouvintes da entidade (@OnPreBuilderEvent na classe) que são do tipo listenerType. */
    public static void callListeners(EntityDescription description, Class<?> listenerType, Object event) {
        callListeners(description.getListeners(), listenerType, event);
    }

    private static void callListeners(List<ListenerDescription> listeners, Class<?> listenerType, Object event) {
        for (ListenerDescription descricao : listeners) {
            if (!listenerType.isAssignableFrom(descricao.getImplementation())) {
                continue;
            }
            Object ouvinte = ClassUtils.createNewInstance(descricao.getImplementation());
            if (ouvinte instanceof PreBuilderListener && event instanceof PreBuilderEvent) {
                ((PreBuilderEvent) event).setAnnotation(descricao.getAnnotation());
                ((PreBuilderListener) ouvinte).onPreBuilder((PreBuilderEvent) event);
            } else if (ouvinte instanceof MetadataLoadListener && event instanceof MetadataLoadEvent) {
                ((MetadataLoadListener) ouvinte).onLoad((MetadataLoadEvent) event);
            } else if (ouvinte instanceof EntitySelectionListener && event instanceof EntitySelectionEvent) {
                ((EntitySelectionListener) ouvinte).onSelection((EntitySelectionEvent) event);
            }
        }
    }
}
