/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: a descrição de uma entidade lida das anotações (MetainfoRepository): campos, grupos,
 * operações, ouvintes. A descrição de uma visão (getViewType() != null) é uma cópia que a página
 * e os ouvintes podem mudar sem tocar a original.
 */
package br.gov.eldara.lps.core.metamodel;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.Field.ListenerDescription;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.SerializationUtils;

public class EntityDescription implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int PAGE_SIZE = 10;
    private static final int NAVIGATOR_SIZE = 10;

    private final Class<?> entityClass;
    private String title;
    private int code;
    private boolean externalEntity;
    private boolean generateAuditLog;
    @SuppressWarnings("rawtypes")
    private Class<? extends Operation> operationClass = Operation.class;
    private String viewType;
    private final Map<String, Field> fields = new LinkedHashMap<String, Field>();
    private final List<Group> groups = new ArrayList<Group>();
    private final Map<OperationType, EntityOperation> operations = new LinkedHashMap<OperationType, EntityOperation>();
    private final List<ListenerDescription> listeners = new ArrayList<ListenerDescription>();
    private Field childToParentField;
    private String labelProperty;
    private boolean submitQuery;

    EntityDescription(Class<?> entityClass) {
        this.entityClass = entityClass;
        this.title = entityClass.getSimpleName();
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public String getTitle() {
        return title;
    }

    /** Código da tela (@Entity.code). */
    public int getCode() {
        return code;
    }

    /** A classe não tem @Entity do lps: é descrita só pelos seus campos e não tem telas próprias. */
    public boolean isExternalEntity() {
        return externalEntity;
    }

    public boolean isGenerateAuditLog() {
        return generateAuditLog;
    }

    /**
     * Visão desta cópia: INSERT, CONFIRM_INSERT, UPDATE, CONFIRM_UPDATE, DETAIL, SEARCH_FILTER,
     * SEARCH_RESULT, SELECT_FILTER, SELECT_RESULT ou CHILD_TABLE; null na descrição original.
     */
    public String getViewType() {
        return viewType;
    }

    /** Campo pelo nome da propriedade, ou null. */
    public Field getField(String name) {
        return fields.get(name);
    }

    /** Campos na ordem de @Field.order. */
    public List<Field> getFields() {
        return new ArrayList<Field>(fields.values());
    }

    /** Grupos na ordem de exibição. */
    public List<Group> getGroups() {
        return groups;
    }

    /** Grupo pelo título, ou null. */
    public Group getGroupById(String id) {
        for (Group grupo : groups) {
            if (grupo.getTitle().equals(id)) {
                return grupo;
            }
        }
        return null;
    }

    /** Operação pelo nome ("Pesquisar", "Detalhar", "Incluir", "Alterar", "Excluir", "Selecionar"), ou null. */
    public EntityOperation getOperation(String name) {
        for (EntityOperation operacao : operations.values()) {
            if (operacao.getName().equals(name)) {
                return operacao;
            }
        }
        return null;
    }

    /** Operação pelo tipo, ou null quando a entidade não a tem. */
    public EntityOperation getOperation(OperationType type) {
        return operations.get(type);
    }

    /** Ouvintes da entidade (@OnPreBuilderEvent na classe). */
    public List<ListenerDescription> getListeners() {
        return listeners;
    }

    /** Campo que liga esta entidade (filha) ao pai, ou null. */
    public Field getChildToParentField() {
        return childToParentField;
    }

    public void setChildToParentField(Field childToParentField) {
        this.childToParentField = childToParentField;
    }

    /** Propriedade que dá o rótulo do registro (@Label), ou null. */
    public String getLabelProperty() {
        return labelProperty;
    }

    /** A pesquisa roda ao abrir a página, sem esperar o filtro. */
    public boolean isSubmitQuery() {
        return submitQuery;
    }

    public void setSubmitQuery(boolean submitQuery) {
        this.submitQuery = submitQuery;
    }

    /** Tabela com coluna de escolha (visões de seleção). */
    public boolean isShowRadioColumn() {
        return viewType != null && viewType.startsWith("SELECT_");
    }

    /** Tabela de resultado com a coluna de ações (@SearchOperation.showActionColumn). */
    public boolean isShowActionColumn() {
        EntityOperation pesquisa = operations.get(OperationType.SEARCH);
        return !isShowRadioColumn() && (pesquisa == null || pesquisa.isShowActionColumn());
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public int getNavigatorSize() {
        return NAVIGATOR_SIZE;
    }

    /**
     * Cria a operação da entidade (@Entity.operation) com o construtor (entidade, tipo, pai,
     * propriedade do pai) ou, sem pai, (entidade, tipo).
     */
    public Operation<?> createOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        try {
            if (parent != null) {
                return operationClass.getConstructor(Object.class, OperationType.class, Operation.class, String.class)
                        .newInstance(entity, type, parent, parentProperty);
            }
            return operationClass.getConstructor(Object.class, OperationType.class).newInstance(entity, type);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(operationClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(operationClass.getName(), e);
        }
    }

    /**
     * Cópia para a visão, com visibilidade e edição dos campos e rótulos já valendo para ela. Num
     * filtro (SEARCH_FILTER, SELECT_FILTER) nenhum campo é obrigatório: a pesquisa usa só os
     * informados (a inclusão de dispensa aceita a instituição vazia do filtro, a seleção de
     * instituição pesquisa pelo nome).
     */
    EntityDescription copy(String view) {
        EntityDescription copia = (EntityDescription) SerializationUtils.clone(this);
        copia.viewType = view;
        for (Field campo : copia.fields.values()) {
            if (view != null && view.endsWith("_FILTER")) {
                campo.setRequired(false);
            }
            campo.setVisible(campo.isVisible() && campo.isVisibleIn(view));
            campo.setEditable(campo.isEditable() && campo.isEditableIn(view));
            campo.getPreffixLabel().setVisible(campo.isVisible());
        }
        return copia;
    }

    // --- leitura das anotações (MetainfoRepository) ---

    @SuppressWarnings("rawtypes")
    void readEntity(String titulo, int codigo, Class<? extends Operation> operacao, boolean auditoria) {
        if (titulo.length() > 0) {
            title = titulo;
        }
        code = codigo;
        operationClass = operacao;
        generateAuditLog = auditoria;
    }

    void setExternalEntity(boolean externalEntity) {
        this.externalEntity = externalEntity;
    }

    void setLabelProperty(String labelProperty) {
        this.labelProperty = labelProperty;
    }

    void addField(Field campo) {
        fields.put(campo.getName(), campo);
    }

    void addOperation(EntityOperation operacao) {
        operations.put(operacao.getType(), operacao);
    }
}
