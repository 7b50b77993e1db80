package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.view.builder.table.TableBuilder;
import br.gov.eldara.lps.view.page.SelectPage;

/**
 * Página de seleção de registros que utiliza o {@link Scr2SelectTableBuilder} para
 * montar a tabela de resultados.<br/><br/>
 * 
 *
 */
public class Scr2SelectPage
		extends SelectPage {
	
	public Scr2SelectPage(Class<?> entityClass, String propertyName) {
		super(entityClass, propertyName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected TableBuilder getTableBuilder() {
		// Each call builds a new builder with this page's field name and association list, so the
		// row buttons act on them.
		return new Scr2SelectTableBuilder(getFormContext(), getPropertyName(), getAssociationList());
	}
}
