/*
 * Search page for indícios that keeps the inherited search behaviour but builds its results table
 * with GestaoIndicioSearchTableBuilder, bound to this page's form context.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.page;

import br.gov.eldara.lps.view.builder.table.TableBuilder;
import br.gov.eldara.lps.view.page.SearchPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.GestaoIndicioSearchTableBuilder;

import org.apache.wicket.PageParameters;

public class GestaoIndicioSearchPage extends SearchPage {

    public GestaoIndicioSearchPage(Class<?> entityClass) {
        super(entityClass);
    }
    
    public GestaoIndicioSearchPage(PageParameters parameters) {
        super(parameters);
    }
    
     @Override
    protected TableBuilder getTableBuilder() {
        // A new builder is created on each call, tied to the current form context.
        return new GestaoIndicioSearchTableBuilder(getFormContext());
    }
}
