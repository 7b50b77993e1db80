/*
 * Search page for an entity class that draws its results with
 * SituacaoCargaDocumento3040SearchTableBuilder instead of the default table builder.
 */
package br.gov.eldara.scr2.negocio.entidade.page;

import br.gov.eldara.lps.view.builder.table.TableBuilder;
import br.gov.eldara.lps.view.page.SearchPage;

import org.apache.wicket.PageParameters;

public class SituacaoCargaDocumento3040Page extends SearchPage{

	public SituacaoCargaDocumento3040Page(Class<?> entityClass){
		super((Class) entityClass);
	}

	public SituacaoCargaDocumento3040Page(PageParameters parameters){
		super(parameters);
	}

	/**
	 * A new builder is made on each call, bound to this page's form context.
	 */
	protected TableBuilder getTableBuilder(){
		return new SituacaoCargaDocumento3040SearchTableBuilder(getFormContext());
	}

}
