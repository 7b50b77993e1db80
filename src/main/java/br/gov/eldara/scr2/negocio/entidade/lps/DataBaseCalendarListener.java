/*
 * Replaces the field builder on each pre-build event with a new DataBaseCalendarBuilder, so the
 * field renders through it.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;

public class DataBaseCalendarListener implements PreBuilderListener {

	public void onPreBuilder(PreBuilderEvent event) {
		DataBaseCalendarBuilder fieldBuilder = new DataBaseCalendarBuilder();
		event.setFieldBuilder(fieldBuilder);
	}

}
