/*
 * At metadata load, assigns DateTimeConverter as the converter class of the field the event
 * carries, with no condition on field or entity.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.MetadataLoadEvent;
import br.gov.eldara.lps.core.event.listener.MetadataLoadListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.converter.DateTimeConverter;

public class DateTimeListener implements MetadataLoadListener {

	@Override
	public void onLoad(MetadataLoadEvent event) {
		event.getField().setConverter(DateTimeConverter.class);
	}

}
