/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * tabela de resultado (ou de filhos) posta no contêiner dado, com título, cabeçalhos (ordenáveis
 * quando o provedor ordena), navegação entre páginas e a linha de "nenhum registro".
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.view.WicketUtil;

import java.util.List;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.extensions.markup.html.repeater.data.sort.ISortStateLocator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NavigationToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NoRecordsToolbar;
import org.apache.wicket.markup.IMarkupCacheKeyProvider;
import org.apache.wicket.markup.IMarkupResourceStreamProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.navigation.paging.IPageable;
import org.apache.wicket.markup.html.navigation.paging.IPagingLabelProvider;
import org.apache.wicket.markup.html.navigation.paging.PagingNavigation;
import org.apache.wicket.markup.html.navigation.paging.PagingNavigator;
import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.resource.IResourceStream;
import org.apache.wicket.util.resource.StringResourceStream;

public class DynamicDataTable extends DataTable<Object> {

    private static final long serialVersionUID = 1L;

    /**
     * @param id id da tabela
     * @param container contêiner onde a tabela entra
     * @param columns colunas
     * @param dataProvider linhas
     * @param pageSize linhas por página
     * @param navigatorSize páginas mostradas na navegação
     * @param caption título (null ou vazio = sem título)
     */
    public DynamicDataTable(String id, MarkupContainer container, List<? extends IColumn<?>> columns,
            IDataProvider<?> dataProvider, int pageSize, final int navigatorSize, String caption) {
        super(id, colunas(columns), provedor(dataProvider), pageSize);
        setOutputMarkupPlaceholderTag(true);
        if (caption != null && caption.length() > 0) {
            addTopToolbar(new Titulo(this, caption));
        }
        addTopToolbar(new HeadersToolbar(this,
                dataProvider instanceof ISortStateLocator ? (ISortStateLocator) dataProvider : null));
        addBottomToolbar(new NavigationToolbar(this) {
            private static final long serialVersionUID = 1L;

            @Override
            protected PagingNavigator newPagingNavigator(String navigatorId, DataTable<?> table) {
                return new PagingNavigator(navigatorId, table) {
                    private static final long serialVersionUID = 1L;

                    @Override
                    protected PagingNavigation newNavigation(IPageable pageable, IPagingLabelProvider labelProvider) {
                        PagingNavigation navegacao = super.newNavigation(pageable, labelProvider);
                        navegacao.setViewSize(navigatorSize);
                        return navegacao;
                    }
                };
            }
        });
        addBottomToolbar(new NoRecordsToolbar(this, new Model<String>("Nenhum registro encontrado.")));
        if (container != null) {
            WicketUtil.add(container, this);
        }
    }

    @SuppressWarnings("unchecked")
    private static IColumn<Object>[] colunas(List<? extends IColumn<?>> columns) {
        return columns.toArray(new IColumn[columns.size()]);
    }

    @SuppressWarnings("unchecked")
    private static IDataProvider<Object> provedor(IDataProvider<?> provider) {
        return (IDataProvider<Object>) provider;
    }

    /** Linha de título da tabela. */
    private static class Titulo extends AbstractToolbar implements IMarkupResourceStreamProvider, IMarkupCacheKeyProvider {

        private static final long serialVersionUID = 1L;

        Titulo(DataTable<?> table, String caption) {
            super(table);
            Label celula = new Label("titulo", caption);
            celula.add(new org.apache.wicket.behavior.SimpleAttributeModifier("colspan",
                    String.valueOf(table.getColumns().length)));
            add(celula);
        }

        public IResourceStream getMarkupResourceStream(MarkupContainer container, Class<?> containerClass) {
            return new StringResourceStream("<wicket:panel><tr><th wicket:id=\"titulo\"></th></tr></wicket:panel>", "text/html");
        }

        public String getCacheKey(MarkupContainer container, Class<?> containerClass) {
            return "lps.view.DynamicDataTable.Titulo";
        }
    }
}
