/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * linhas do resultado de uma pesquisa — a consulta por exemplo (Criteria) montada pela página a
 * cada pedido, com a ordenação escolhida no cabeçalho antes da de @SearchOrder. Antes de a
 * pesquisa ser submetida (e sem EntityDescription.isSubmitQuery()) não há linhas.
 */
package br.gov.eldara.lps.view.model;

import br.gov.eldara.lps.view.page.SearchPage;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;

import org.apache.wicket.extensions.markup.html.repeater.util.SortParam;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;

public class SearchEntityProvider extends SortableDataProvider<Object> {

    private static final long serialVersionUID = 1L;

    private final SearchPage page;

    public SearchEntityProvider(SearchPage page) {
        this.page = page;
    }

    private boolean ativa() {
        return page.isSubmitQuery() || page.getEntityDescription().isSubmitQuery();
    }

    @SuppressWarnings("unchecked")
    public Iterator<? extends Object> iterator(int first, int count) {
        if (!ativa()) {
            return Collections.emptyList().iterator();
        }
        Criteria consulta = page.createCriteria();
        SortParam ordem = getSort();
        if (ordem != null && ordem.getProperty() != null) {
            consulta.addOrder(ordem.isAscending() ? Order.asc(ordem.getProperty()) : Order.desc(ordem.getProperty()));
        }
        page.addSearchOrder(consulta);
        consulta.setFirstResult(first).setMaxResults(count);
        return consulta.list().iterator();
    }

    public int size() {
        if (!ativa()) {
            return 0;
        }
        Number total = (Number) page.createCriteria().setProjection(Projections.rowCount()).uniqueResult();
        return total == null ? 0 : total.intValue();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public IModel<Object> model(Object object) {
        return (IModel) new Model<Serializable>((Serializable) object);
    }
}
