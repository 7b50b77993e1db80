/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: o campo prestes a ser montado numa página, com a descrição da entidade nessa visão, a
 * entidade e o nome da operação ("Incluir" etc.). O ouvinte pode trocar o montador do campo
 * (setFieldBuilder, um FieldBuilderBase do motor de páginas) e mudar a descrição (visibilidade,
 * edição, grupos). getAnnotation() dá a anotação que registrou o ouvinte chamado.
 */
package br.gov.eldara.lps.core.event;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;

import java.lang.annotation.Annotation;

public class PreBuilderEvent {

    private final EntityDescription entityDescription;
    private final Field field;
    private final Object entity;
    private final String operationName;
    private Annotation annotation;
    private Object fieldBuilder;

    public PreBuilderEvent(EntityDescription entityDescription, Field field, Object entity, String operationName) {
        this.entityDescription = entityDescription;
        this.field = field;
        this.entity = entity;
        this.operationName = operationName;
    }

    public EntityDescription getEntityDescription() {
        return entityDescription;
    }

    public Field getField() {
        return field;
    }

    public Object getEntity() {
        return entity;
    }

    public String getOperationName() {
        return operationName;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

    /** Montador escolhido pelo ouvinte (um FieldBuilderBase), ou null para o padrão do campo. */
    public Object getFieldBuilder() {
        return fieldBuilder;
    }

    public void setFieldBuilder(Object fieldBuilder) {
        this.fieldBuilder = fieldBuilder;
    }
}
