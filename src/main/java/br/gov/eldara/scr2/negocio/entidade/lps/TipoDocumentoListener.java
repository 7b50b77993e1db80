package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;

/**
 * Listener para modificar o combo de Tipo de Documento para que não contenha o tipo 3030.
 * 
 */
public class TipoDocumentoListener implements PreBuilderListener {

	public void onPreBuilder(PreBuilderEvent event) {
		TipoDocumentoBuilder tipoDocumentoBuilder = new TipoDocumentoBuilder();
		// Replaces the field builder unconditionally, whatever the annotation holds.
		event.setFieldBuilder(tipoDocumentoBuilder);
	}
	
}
