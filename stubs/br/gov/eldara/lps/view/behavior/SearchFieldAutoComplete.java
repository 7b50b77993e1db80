/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * autocompletar de um campo de pesquisa de entidade — as linhas da entidade cujo rótulo (@Label)
 * contém o texto digitado, pela lista de sugestões do wicket-extensions.
 */
package br.gov.eldara.lps.view.behavior;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.view.WicketUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AbstractAutoCompleteTextRenderer;
import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AutoCompleteBehavior;
import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AutoCompleteSettings;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class SearchFieldAutoComplete extends AutoCompleteBehavior<Object> {

    private static final long serialVersionUID = 1L;

    private final EntityDescription typeDescription;
    private final int maxListSize;
    private final int minInputSize;
    private final Class<?> type;

    public SearchFieldAutoComplete(EntityDescription typeDescription, boolean adjustWidth, boolean external,
            int maxListSize, int minInputSize, int maxHeightInPx, Class<?> type) {
        super(new AbstractAutoCompleteTextRenderer<Object>() {
            private static final long serialVersionUID = 1L;

            @Override
            protected String getTextValue(Object object) {
                return WicketUtil.getText(object);
            }
        }, new AutoCompleteSettings().setAdjustInputWidth(adjustWidth).setMaxHeightInPx(maxHeightInPx));
        this.typeDescription = typeDescription;
        this.maxListSize = maxListSize;
        this.minInputSize = minInputSize;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Iterator<Object> getChoices(String input) {
        String rotulo = typeDescription.getLabelProperty();
        if (input == null || input.length() < minInputSize || rotulo == null) {
            return Collections.emptyList().iterator();
        }
        List<Object> linhas = new ArrayList<Object>(LPSDAO.get().getSession().createCriteria(type)
                .add(Restrictions.ilike(rotulo, input, MatchMode.ANYWHERE)).setMaxResults(maxListSize).list());
        return linhas.iterator();
    }
}
