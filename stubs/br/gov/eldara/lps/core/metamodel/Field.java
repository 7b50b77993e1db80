/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: um campo da entidade (getter com @Field) e o que as anotações do getter dizem dele.
 * Na descrição de uma visão (MetainfoRepository.getEntityDescriptionCopy) isVisible() e
 * isEditable() já valem para aquela visão; os ouvintes podem mudá-los.
 */
package br.gov.eldara.lps.core.metamodel;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.persistence.FilterCriteria;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.wicket.util.convert.IConverter;
import org.apache.wicket.validation.IValidator;

public class Field implements SortableElement, Serializable {

    private static final long serialVersionUID = 1L;

    /** Um ouvinte do campo (ou da entidade): a classe, a ordem e a anotação que o registrou. */
    public static class ListenerDescription implements Serializable {

        private static final long serialVersionUID = 1L;

        private final Class<?> implementation;
        private final int executionOrder;
        private final Annotation annotation;

        public ListenerDescription(Class<?> implementation, int executionOrder, Annotation annotation) {
            this.implementation = implementation;
            this.executionOrder = executionOrder;
            this.annotation = annotation;
        }

        public Class<?> getImplementation() {
            return implementation;
        }

        public int getExecutionOrder() {
            return executionOrder;
        }

        /** A anotação do getter que registrou o ouvinte (PreBuilderEvent.getAnnotation()). */
        public Annotation getAnnotation() {
            return annotation;
        }
    }

    private final Class<?> entityClass;
    private final String name;
    private final Class<?> type;
    private final Class<?> elementType;
    private String title;
    private String shortTitle;
    private int order;
    private Group group;
    private Label preffixLabel;
    private boolean visible = true;
    private boolean editable = true;
    private boolean required;
    private Integer maxLength;
    private Integer viewLength;
    private int rows;
    private String suffix = "";
    private boolean generateAuditLog = true;
    private Class<? extends IConverter> converter;
    private Class<?>[] behaviors = new Class<?>[0];
    private List<IValidator<?>> validators;
    private boolean childToParent;
    private boolean primaryKey;
    private boolean autoGenerate;
    private boolean radioButton;
    private boolean custom;
    private boolean aggregation;
    private String[] booleanText;
    private SearchView[] searchViews;
    private FilterCriteria[] criteria = new FilterCriteria[0];
    private Class<?> customCriteria;
    private boolean breakline = true;
    private int width;
    private Boolean searchOrderDesc;
    private String[] visibleViews;
    private String[] invisibleViews = new String[0];
    private String[] readOnlyViews;
    private final List<ListenerDescription> listeners = new ArrayList<ListenerDescription>();

    /**
     * @param entityClass classe da entidade
     * @param name nome da propriedade
     * @param type tipo da propriedade
     * @param elementType tipo dos elementos, quando a propriedade é uma coleção
     */
    public Field(Class<?> entityClass, String name, Class<?> type, Class<?> elementType) {
        this.entityClass = entityClass;
        this.name = name;
        this.type = type;
        this.elementType = elementType;
        this.title = name;
        this.shortTitle = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /** Título curto (@Search.shortTitle), ou o título. */
    public String getShortTitle() {
        return shortTitle;
    }

    public Class<?> getType() {
        return type;
    }

    /** Tipo dos elementos de uma coleção (lista de filhos), ou null. */
    public Class<?> getElementType() {
        return elementType;
    }

    public int getOrder() {
        return order;
    }

    /** Valor da propriedade na entidade, pelo getter. */
    public Object getValue(Object entity) {
        try {
            return getter(entity.getClass()).invoke(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(name, e.getCause());
        }
    }

    /** Atribui o valor à propriedade, pelo setter. */
    public void setValue(Object entity, Object value) {
        Method setter = setter(entity.getClass());
        if (setter == null) {
            throw new IllegalStateException("A propriedade " + name + " de " + entityClass.getName() + " não tem setter");
        }
        try {
            setter.invoke(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(name, e.getCause());
        }
    }

    private Method getter(Class<?> classe) {
        String sufixo = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefixo : new String[] { "get", "is" }) {
            try {
                return classe.getMethod(prefixo + sufixo);
            } catch (NoSuchMethodException e) {
                // tenta o próximo prefixo
            }
        }
        throw new IllegalStateException("A propriedade " + name + " de " + classe.getName() + " não tem getter");
    }

    private Method setter(Class<?> classe) {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method metodo : classe.getMethods()) {
            if (metodo.getName().equals(setter) && metodo.getParameterTypes().length == 1
                    && metodo.getParameterTypes()[0].isAssignableFrom(type)) {
                return metodo;
            }
        }
        return null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Rótulo do campo no seu grupo ("<campo>_label"). */
    public Label getPreffixLabel() {
        return preffixLabel;
    }

    public Group getGroup() {
        return group;
    }

    void setGroup(Group group, Label label) {
        this.group = group;
        this.preffixLabel = label;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isRequired() {
        return required;
    }

    void setRequired(boolean required) {
        this.required = required;
    }

    /** Tamanho máximo do valor; 0 = sem limite. */
    public Integer getMaxLength() {
        return maxLength;
    }

    /** Largura do campo na tela; 0 = padrão. */
    public Integer getViewLength() {
        return viewLength;
    }

    /** Linhas da área de texto; 0 = campo de uma linha. */
    public int getRows() {
        return rows;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isGenerateAuditLog() {
        return generateAuditLog;
    }

    /** Dica mostrada ao passar o mouse; nenhuma anotação a dá. */
    public String getEditHint() {
        return null;
    }

    /** Chave da mensagem de erro de conversão; null = a padrão do Wicket. */
    public String getErrorKey() {
        return null;
    }

    /** Conversor do campo (@Converter ou de um ouvinte), ou null. */
    public Class<? extends IConverter> getConverter() {
        return converter;
    }

    public void setConverter(Class<? extends IConverter> converter) {
        this.converter = converter;
    }

    /** Classes dos comportamentos (IBehavior) do componente (@Behavior). */
    public Class<?>[] getBehaviors() {
        return behaviors.clone();
    }

    /** Validadores do componente; null = nenhum. */
    public List<IValidator<?>> getValidators() {
        return validators;
    }

    public void setValidators(List<IValidator<?>> validators) {
        this.validators = validators;
    }

    /** O campo liga o filho ao pai (@ChildToParent ou ouvinte): preenchido pelo pai. */
    public boolean isChildToParent() {
        return childToParent;
    }

    public void setChildToParent(boolean childToParent) {
        this.childToParent = childToParent;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /** A chave é gerada na gravação (@PrimaryKey(autoGenerate = true)). */
    public boolean isAutoGenerate() {
        return autoGenerate;
    }

    public boolean isRadioButton() {
        return radioButton;
    }

    /** Propriedade calculada (@Custom): só exibida. */
    public boolean isCustom() {
        return custom;
    }

    /** Lista de filhos editada com a entidade (@Aggregation). */
    public boolean isAggregation() {
        return aggregation;
    }

    /** Textos de true e false (@BooleanText), ou null. */
    public String[] getBooleanText() {
        return booleanText == null ? null : booleanText.clone();
    }

    /** O campo tem @Search. */
    public boolean isSearch() {
        return searchViews != null;
    }

    /** O campo aparece no filtro da pesquisa. */
    public boolean isSearchFilter() {
        return isSearch() && (contem(searchViews, SearchView.FILTER) || contem(searchViews, SearchView.FILTER_AND_RESULT));
    }

    /** O campo aparece no resultado da pesquisa. */
    public boolean isSearchResult() {
        return isSearch() && (contem(searchViews, SearchView.RESULT) || contem(searchViews, SearchView.FILTER_AND_RESULT));
    }

    /** Critérios do filtro (@Search.criteria); vazio = igualdade (LIKE para textos, a critério da pesquisa). */
    public FilterCriteria[] getCriteria() {
        return criteria.clone();
    }

    /** FieldCustomCriteria do filtro CUSTOM, ou null. */
    public Class<?> getCustomCriteria() {
        return customCriteria;
    }

    public boolean isBreakline() {
        return breakline;
    }

    /** Largura da coluna do resultado; 0 = automática. */
    public int getWidth() {
        return width;
    }

    /** Ordenação da pesquisa (@SearchOrder): TRUE decrescente, FALSE crescente, null nenhuma. */
    public Boolean getSearchOrderDesc() {
        return searchOrderDesc;
    }

    /** Ouvintes do campo, na ordem de execução. */
    public List<ListenerDescription> getListeners() {
        return listeners;
    }

    public boolean isEnableAutoComplete() {
        return false;
    }

    public boolean isAutoCompleteAdjustWidth() {
        return true;
    }

    public int getAutoCompleteMaxListSize() {
        return 50;
    }

    public int getAutoCompleteMinInputSize() {
        return 3;
    }

    public int getAutoCompleteMaxHeightInPx() {
        return 200;
    }

    // --- leitura das anotações (MetainfoRepository) ---

    void readField(br.gov.eldara.lps.core.metamodel.annotation.Field anotacao) {
        if (anotacao.title().length() > 0) {
            title = anotacao.title();
            shortTitle = title;
        }
        order = anotacao.order();
        required = anotacao.required();
        maxLength = anotacao.maxLength();
        viewLength = anotacao.viewLength();
        rows = anotacao.rows();
        suffix = anotacao.suffix();
        generateAuditLog = anotacao.generateAuditLog();
    }

    void readSearch(br.gov.eldara.lps.core.metamodel.annotation.Search anotacao) {
        searchViews = anotacao.view().clone();
        criteria = anotacao.criteria().clone();
        customCriteria = anotacao.customCriteria();
        breakline = anotacao.breakline();
        width = anotacao.width();
        if (anotacao.shortTitle().length() > 0) {
            shortTitle = anotacao.shortTitle();
        }
    }

    void readViews(String[] visiveis, String[] invisiveis, String[] somenteLeitura) {
        visibleViews = visiveis;
        if (invisiveis != null) {
            invisibleViews = invisiveis;
        }
        readOnlyViews = somenteLeitura;
    }

    void readPrimaryKey(boolean autoGerada) {
        primaryKey = true;
        autoGenerate = autoGerada;
    }

    void readOthers(Class<?>[] comportamentos, Class<? extends IConverter> conversor, String[] textos,
            Boolean ordemDesc, boolean radio, boolean filhoParaPai, boolean calculado, boolean agregacao) {
        if (comportamentos != null) {
            behaviors = comportamentos.clone();
        }
        converter = conversor;
        booleanText = textos;
        searchOrderDesc = ordemDesc;
        radioButton = radio;
        childToParent = filhoParaPai;
        custom = calculado;
        aggregation = agregacao;
    }

    /** Diz se o campo aparece na visão, pelas anotações. */
    boolean isVisibleIn(String view) {
        if (contem(invisibleViews, view) || (visibleViews != null && !contem(visibleViews, view))) {
            return false;
        }
        if (view.endsWith("_FILTER")) {
            return isSearchFilter();
        }
        if (view.endsWith("_RESULT") || view.equals("CHILD_TABLE")) {
            return isSearchResult();
        }
        return !(autoGenerate && view.endsWith("INSERT"));
    }

    /** Diz se o campo é editável na visão, pelas anotações. */
    boolean isEditableIn(String view) {
        if (readOnlyViews != null && (readOnlyViews.length == 0 || contem(readOnlyViews, view))) {
            return false;
        }
        if (custom || view.equals("DETAIL") || view.startsWith("CONFIRM_") || view.endsWith("_RESULT")
                || view.equals("CHILD_TABLE")) {
            return false;
        }
        // a chave gerada ou já gravada não se edita, mas se informa no filtro
        return view.endsWith("_FILTER") || !(primaryKey && (autoGenerate || view.endsWith("UPDATE")));
    }

    private static boolean contem(Object[] lista, Object item) {
        return Arrays.asList(lista).contains(item);
    }
}
