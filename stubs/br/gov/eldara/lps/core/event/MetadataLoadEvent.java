/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: o campo lido e a descrição da entidade a que pertence.
 */
package br.gov.eldara.lps.core.event;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;

public class MetadataLoadEvent {

    private final Field field;
    private final EntityDescription entityDescription;

    public MetadataLoadEvent(Field field, EntityDescription entityDescription) {
        this.field = field;
        this.entityDescription = entityDescription;
    }

    public Field getField() {
        return field;
    }

    public EntityDescription getEntityDescription() {
        return entityDescription;
    }
}
