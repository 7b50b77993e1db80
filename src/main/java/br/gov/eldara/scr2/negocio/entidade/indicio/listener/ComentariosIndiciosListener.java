/*
 * On every pre-build event, hands the framework a new ComentariosIndiciosBuilder for the field,
 * with no check on view type or entity.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ComentariosIndiciosBuilder;

public class ComentariosIndiciosListener implements PreBuilderListener {

	public void onPreBuilder(PreBuilderEvent event) {
		event.setFieldBuilder(new ComentariosIndiciosBuilder());
	}

}
