/*
 * Search results table with an empty caption, no column sorting and no editing of rows.
 */
package br.gov.eldara.scr2.negocio.entidade.page;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.table.SearchTableBuilder;

public class SituacaoCargaDocumento3040SearchTableBuilder extends SearchTableBuilder {

	public SituacaoCargaDocumento3040SearchTableBuilder(BuilderContext formContext) {
		super(formContext);
	}
    
    @Override
    protected String getCaption() {
    	// Returns an empty string, so the results table shows no title text.
    	return "";
    }
    
    protected boolean isSortable() {
    	return false;
    }
    
    public boolean isEditable() {
    	return false;
    }
}
