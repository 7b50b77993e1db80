/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: monta a tabela de uma entidade na visão getTableView()
 * (SEARCH_RESULT, SELECT_RESULT, CHILD_TABLE) — as colunas dos campos visíveis nela, a coluna de
 * botões (ações da linha, ou a escolha do registro nas seleções) e as linhas do provedor
 * (a pesquisa da página, ou a lista de filhos do contexto). Os ouvintes de pré-montagem rodam
 * sobre a descrição da tabela; um montador que um deles escolha monta as células do campo.
 */
package br.gov.eldara.lps.view.builder.table;

import br.gov.eldara.lps.core.event.EventManager;
import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.DynamicDataTable;
import br.gov.eldara.lps.view.component.DynamicPanel;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.model.MemoryEntityProvider;
import br.gov.eldara.lps.view.model.SearchEntityProvider;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.SearchPage;
import br.gov.eldara.lps.view.page.SelectPage;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IStyledColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.PropertyColumn;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class TableBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private final BuilderContext builderContext;
    private EntityDescription tableDescription;
    private final Map<String, FieldBuilderBase> builders = new HashMap<String, FieldBuilderBase>();

    public TableBuilder(BuilderContext builderContext) {
        this.builderContext = builderContext;
    }

    public BuilderContext getBuilderContext() {
        return builderContext;
    }

    /** Visão da tabela. */
    protected String getTableView() {
        return "SEARCH_RESULT";
    }

    /** Descrição da entidade na visão da tabela, com os ouvintes de pré-montagem já chamados. */
    public EntityDescription getTableDescription() {
        if (tableDescription == null) {
            EntityDescription contexto = builderContext.getEntityDescription();
            tableDescription = getTableView().equals(contexto.getViewType()) ? contexto
                    : MetainfoRepository.getInstance().getEntityDescriptionCopy(contexto.getEntityClass(), getTableView());
            Object entidade = builderContext.getPage().getEntity();
            String operacao = operationName();
            // os da classe recebem a entidade da página só quando ela é da classe da tabela (a de
            // filhos na página do pai não tem uma entidade sua)
            Object daTabela = tableDescription.getEntityClass().isInstance(entidade) ? entidade : null;
            EventManager.callListeners(tableDescription, PreBuilderListener.class,
                    new PreBuilderEvent(tableDescription, null, daTabela, operacao));
            for (Field campo : tableDescription.getFields()) {
                PreBuilderEvent evento = new PreBuilderEvent(tableDescription, campo, entidade, operacao);
                EventManager.callListeners(campo, PreBuilderListener.class, evento);
                if (evento.getFieldBuilder() instanceof FieldBuilderBase) {
                    builders.put(campo.getName(), (FieldBuilderBase) evento.getFieldBuilder());
                }
            }
        }
        return tableDescription;
    }

    private String operationName() {
        String visao = getTableView();
        return visao.startsWith("SELECT") ? "Selecionar" : visao.startsWith("SEARCH") ? "Pesquisar" : "Detalhar";
    }

    /** Monta a tabela no contêiner do contexto. */
    public void build() {
        EntityDescription desc = builderContext.getEntityDescription();
        List<IColumn<?>> colunas = new ArrayList<IColumn<?>>();
        colunas.addAll(getPropertyColumns());
        if (desc.isShowActionColumn() || desc.isShowRadioColumn()) {
            IStyledColumn<?> botoes = getButtonColumn();
            if (botoes != null) {
                colunas.add(botoes);
            }
        }
        IEntityPage page = builderContext.getPage();
        new DynamicDataTable(page.generateId("table"), builderContext.getContainer(), colunas,
                getEntityProvider(page), desc.getPageSize(), desc.getNavigatorSize(), getCaption());
    }

    /** Título da tabela; por padrão o título da entidade. */
    protected String getCaption() {
        return getTableDescription().getTitle();
    }

    /** Colunas podem ser ordenadas pelo cabeçalho. */
    protected boolean isSortable() {
        return true;
    }

    /** Coluna de escolha do registro (páginas de seleção). */
    public AbstractColumn<?> getRadioColumn() {
        return selectColumn();
    }

    /** Uma coluna por campo visível na visão da tabela. */
    public Collection<AbstractColumn<?>> getPropertyColumns() {
        List<AbstractColumn<?>> colunas = new ArrayList<AbstractColumn<?>>();
        for (final Field campo : getTableDescription().getFields()) {
            if (!campo.isVisible()) {
                continue;
            }
            String ordem = isSortable() && builderContext.getChildrenList() == null && !campo.isCustom()
                    && !Collection.class.isAssignableFrom(campo.getType()) ? campo.getName() : null;
            colunas.add(new PropertyColumn<Object>(new Model<String>(campo.getShortTitle()), ordem, campo.getName()) {
                private static final long serialVersionUID = 1L;

                @Override
                public void populateItem(Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel) {
                    entityPopulateItem(campo, item, componentId, rowModel, false);
                }
            });
        }
        return colunas;
    }

    /** Célula de um campo: o montador escolhido pelo ouvinte, ou o texto do valor. */
    protected void entityPopulateItem(Field field, Item<?> item, String componentId, IModel<?> model,
            boolean buildForExport) {
        Object linha = model.getObject();
        FieldBuilderBase montador = builders.get(field.getName());
        if (montador != null && !buildForExport) {
            DynamicPanel celula = new DynamicPanel(componentId, "span");
            item.add(celula);
            BuilderContext ct = new BuilderContext(builderContext.getPage(), getTableDescription());
            ct.setContainer(celula);
            ct.setEntity(linha);
            ct.setElement(field);
            montador.build(ct);
        } else {
            item.add(new Label(componentId, WicketUtil.getText(field, LPSBeanUtils.getProperty(linha, field.getName()))));
        }
    }

    /** Coluna de botões; nas visões de seleção, a escolha do registro. */
    protected IStyledColumn<?> getButtonColumn() {
        return getTableView().startsWith("SELECT") ? selectColumn() : null;
    }

    private AbstractColumn<?> selectColumn() {
        return new AbstractColumn<Object>(new Model<String>("Selecionar")) {
            private static final long serialVersionUID = 1L;

            public void populateItem(Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel) {
                DynamicPanel botoes = new DynamicPanel(componentId, "span");
                item.add(botoes);
                new SelectButton(builderContext, botoes, rowModel.getObject());
            }
        };
    }

    /** Provedor das linhas: a lista de filhos do contexto, ou a pesquisa da página. */
    @SuppressWarnings("rawtypes")
    public IDataProvider getEntityProvider(IEntityPage page) {
        if (builderContext.getChildrenList() != null) {
            return new MemoryEntityProvider(builderContext.getChildrenList());
        }
        if (page instanceof SearchPage) {
            return new SearchEntityProvider((SearchPage) page);
        }
        return new MemoryEntityProvider(new ArrayList<Serializable>());
    }

    /**
     * Escolha de um registro numa página de seleção: põe o registro na propriedade da entidade da
     * página anterior (ou o acrescenta à lista de agregação da página) e volta a ela.
     */
    private static class SelectButton extends DynamicImageButton {

        private static final long serialVersionUID = 1L;

        SelectButton(BuilderContext ct, MarkupContainer container, Object entity) {
            super(ct.getPage().generateId("Selecionar"), container, new LPSResourceReference("images/select.gif"),
                    "Selecionar registro", ct.getPage(), entity, null, ((SelectPage) ct.getPage()).getPropertyName());
        }

        @Override
        public void onSubmit() {
            SelectPage selecao = (SelectPage) getEntityPage();
            List<Serializable> lista = selecao.getAssociationList();
            if (lista != null) {
                if (!lista.contains(getPropertyEntity())) {
                    lista.add((Serializable) getPropertyEntity());
                }
            } else {
                LPSBeanUtils.setProperty(selecao.getPreviousPage().getEntity(), getPropertyName(), getPropertyEntity());
            }
            setResponsePage(selecao.getPreviousPage());
        }
    }
}
