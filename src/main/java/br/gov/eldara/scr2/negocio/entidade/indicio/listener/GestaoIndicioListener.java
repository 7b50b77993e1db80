/*
 * During metadata load, marks the field as the child-to-parent link, makes it read-only and
 * registers it on the owning entity description as that description's child-to-parent field.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.MetadataLoadEvent;
import br.gov.eldara.lps.core.event.listener.MetadataLoadListener;

public class GestaoIndicioListener implements MetadataLoadListener {

	@Override
	public void onLoad(MetadataLoadEvent event) {

		event.getField().setChildToParent(true);

		event.getField().setEditable(false);

		event.getEntityDescription().setChildToParentField(event.getField());
	}

}
