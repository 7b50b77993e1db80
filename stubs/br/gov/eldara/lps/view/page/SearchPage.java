/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: pesquisa genérica de uma entidade. O filtro (visão
 * SEARCH_FILTER) grava os valores numa entidade-exemplo; a pesquisa (Criteria do Hibernate)
 * restringe cada campo de filtro visível e informado pelo critério de @Search — LIKE (texto contido),
 * INTERVAL (de/até), CUSTOM (FieldCustomCriteria) ou igualdade —, soma o
 * @SearchOperation(customCriteria) (EntityCustomCriteria) e ordena por @SearchOrder. Botões:
 * Pesquisar, Incluir (quando a entidade tem inclusão e nenhum botão de @SearchOperation(buttons)
 * é de inclusão) e os de @SearchOperation(buttons), criados com (String título, IEntityPage).
 * O resultado é a tabela de getTableBuilder().
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.persistence.EntityCustomCriteria;
import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.view.builder.table.SearchTableBuilder;
import br.gov.eldara.lps.view.builder.table.TableBuilder;
import br.gov.eldara.lps.view.component.DynamicPanel;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.component.button.InsertButton;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.PropertyModel;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;

public class SearchPage extends AbstractEntityPage implements ISearchPage {

    private static final long serialVersionUID = 1L;

    private boolean submitQuery;

    /** Valores "até" dos filtros INTERVAL, por propriedade. */
    private final HashMap<String, Object> intervalEnd = new HashMap<String, Object>();

    public SearchPage(Class<?> entityClass) {
        super();
        start(entityClass);
    }

    /** Parâmetro "entity": nome da classe da entidade. */
    public SearchPage(PageParameters parameters) {
        super(parameters);
        start(entityClass(parameters));
        init();
    }

    private void start(Class<?> entityClass) {
        setEntityClass(entityClass);
        setEntity(ClassUtils.createNewInstance(entityClass));
        setView(getFilterView());
        for (Field campo : getEntityDescription().getFields()) {
            if (campo.isPrimaryKey()) {
                // a chave, que nas telas de edição pode ser só de leitura, é filtro como os demais
                campo.setEditable(true);
            }
        }
    }

    /** Visão do filtro. */
    protected String getFilterView() {
        return "SEARCH_FILTER";
    }

    public boolean isSubmitQuery() {
        return submitQuery;
    }

    protected void setSubmitQuery(boolean submitQuery) {
        this.submitQuery = submitQuery;
    }

    /** A operação de pesquisa da entidade, ou null. */
    protected EntityOperation getSearchOperation() {
        return getEntityDescription().getOperation(OperationType.SEARCH);
    }

    @Override
    protected EntityOperation getPageOperation() {
        return getSearchOperation();
    }

    @Override
    public String getPageDescription() {
        EntityOperation op = getSearchOperation();
        return op != null && op.getTitle().length() > 0 ? op.getTitle() : getEntityDescription().getTitle();
    }

    @Override
    protected String getSubtitle() {
        EntityOperation op = getSearchOperation();
        return op == null ? "" : op.getDescription();
    }

    @Override
    protected void build() {
        DynamicPanel corpo = newBody();
        buildFields(corpo, "Pesquisar", false);
        buildIntervalEnds(corpo);
        buildSearchButtons();
        buildResult();
    }

    private void buildSearchButtons() {
        newButtons();
        new DynamicButton(generateId("Pesquisar"), getFormContext().getContainer(), "Pesquisar") {
            private static final long serialVersionUID = 1L;

            @Override
            public void onSubmit() {
                submitQuery = true;
                buildSearchButtons();
                buildResult();
            }
        };
        buildButtons();
    }

    private void buildResult() {
        newResult();
        getTableBuilder().build();
    }

    /** Botões além de "Pesquisar": inclusão e os de @SearchOperation(buttons). */
    protected void buildButtons() {
        EntityOperation pesquisa = getSearchOperation();
        List<Class<?>> botoes = pesquisa == null ? Arrays.<Class<?>>asList() : Arrays.asList(pesquisa.getButtons());
        boolean inclusaoPropria = false;
        for (Class<?> botao : botoes) {
            inclusaoPropria |= InsertButton.class.isAssignableFrom(botao);
        }
        EntityOperation inclusao = getEntityDescription().getOperation(OperationType.INSERT);
        if (inclusao != null && !inclusaoPropria) {
            authorize(new InsertButton(getString("button.insert"), getFormContext()), inclusao);
        }
        for (Class<?> botao : botoes) {
            Component componente = criarBotao(botao);
            if (botao.getSimpleName().startsWith("Insert") && inclusao != null) {
                authorize(componente, inclusao);
            }
        }
    }

    private Component criarBotao(Class<?> botao) {
        try {
            return (Component) botao.getConstructor(String.class, IEntityPage.class).newInstance(botao.getSimpleName(), this);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(botao.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(botao.getName(), e);
        }
    }

    private static void authorize(Component componente, EntityOperation operacao) {
        if (!operacao.getRoles().isEmpty()) {
            MetaDataRoleAuthorizationStrategy.authorize(componente, Component.RENDER, operacao.getRoles().toString());
        }
    }

    /** Segundo campo ("até") dos filtros INTERVAL. */
    private void buildIntervalEnds(DynamicPanel corpo) {
        for (Field campo : getEntityDescription().getFields()) {
            if (!campo.isVisible() || !Arrays.asList(campo.getCriteria()).contains(FilterCriteria.INTERVAL)) {
                continue;
            }
            DynamicPanel linha = new DynamicPanel("linha_" + campo.getName() + "Fim", "div");
            linha.add(new Label(campo.getName() + "Fim_label", campo.getTitle() + " (até): "));
            TextField<Object> fim = new TextField<Object>(campo.getName() + "Fim",
                    new PropertyModel<Object>(intervalEnd, campo.getName()));
            fim.setType(org.apache.commons.lang.ClassUtils.primitiveToWrapper(campo.getType()));
            linha.add(fim);
            corpo.add(linha);
        }
    }

    /** Tabela do resultado. */
    protected TableBuilder getTableBuilder() {
        return new SearchTableBuilder(getFormContext());
    }

    /** A consulta do filtro, sem ordenação nem paginação. */
    public Criteria createCriteria() {
        Session sessao = LPSDAO.get().getSession();
        Criteria consulta = sessao.createCriteria(getEntityClass());
        Set<String> mapeadas = mappedProperties(sessao);
        Object exemplo = getEntity();
        for (Field campo : getEntityDescription().getFields()) {
            // campo fora do filtro desta visão (@Invisible): não recebe valor nem é lido
            if (!campo.isSearchFilter() || !campo.isVisible()) {
                continue;
            }
            Object valor = campo.getValue(exemplo);
            if (vazio(valor) || (campo.getType() == boolean.class && Boolean.FALSE.equals(valor))) {
                continue;
            }
            List<FilterCriteria> criterios = Arrays.asList(campo.getCriteria());
            Criterion restricao = null;
            if (criterios.contains(FilterCriteria.CUSTOM) && campo.getCustomCriteria() != null) {
                FieldCustomCriteria proprio = (FieldCustomCriteria) ClassUtils.createNewInstance(campo.getCustomCriteria());
                restricao = proprio.getCriteria(campo.getName(), valor, exemplo);
            } else if (!mapeadas.contains(campo.getName())) {
                continue;
            } else if (criterios.contains(FilterCriteria.INTERVAL)) {
                restricao = Restrictions.ge(campo.getName(), valor);
                Object fim = intervalEnd.get(campo.getName());
                if (!vazio(fim)) {
                    restricao = Restrictions.and(restricao, Restrictions.le(campo.getName(), fim));
                }
            } else if (criterios.contains(FilterCriteria.LIKE) && valor instanceof String) {
                restricao = Restrictions.ilike(campo.getName(), (String) valor, MatchMode.ANYWHERE);
            } else {
                restricao = Restrictions.eq(campo.getName(), valor);
            }
            if (restricao != null) {
                consulta.add(restricao);
            }
        }
        EntityOperation pesquisa = getSearchOperation();
        if (pesquisa != null && pesquisa.getCustomCriteria() != null) {
            EntityCustomCriteria proprio = (EntityCustomCriteria) ClassUtils.createNewInstance(pesquisa.getCustomCriteria());
            Criterion restricao = proprio.getCriteria(exemplo);
            if (restricao != null) {
                consulta.add(restricao);
            }
        }
        return consulta;
    }

    /** Ordenação de @SearchOrder, depois a chave. */
    public void addSearchOrder(Criteria consulta) {
        for (Field campo : getEntityDescription().getFields()) {
            Boolean desc = campo.getSearchOrderDesc();
            if (desc != null) {
                consulta.addOrder(desc.booleanValue() ? Order.desc(campo.getName()) : Order.asc(campo.getName()));
            }
        }
        ClassMetadata meta = LPSDAO.get().getSession().getSessionFactory().getClassMetadata(getEntityClass());
        if (meta != null && meta.getIdentifierPropertyName() != null && !meta.getIdentifierType().isComponentType()) {
            consulta.addOrder(Order.asc(meta.getIdentifierPropertyName()));
        }
    }

    private Set<String> mappedProperties(Session sessao) {
        Set<String> nomes = new HashSet<String>();
        ClassMetadata meta = sessao.getSessionFactory().getClassMetadata(getEntityClass());
        if (meta != null) {
            nomes.addAll(Arrays.asList(meta.getPropertyNames()));
            if (meta.getIdentifierPropertyName() != null) {
                nomes.add(meta.getIdentifierPropertyName());
            }
        }
        return nomes;
    }

    private static boolean vazio(Object valor) {
        return valor == null || (valor instanceof String && ((String) valor).trim().length() == 0)
                || (valor instanceof Collection<?> && ((Collection<?>) valor).isEmpty());
    }

    /** Lista de agregação das páginas de seleção (null nas pesquisas). */
    public List<Serializable> getAssociationList() {
        return null;
    }
}
