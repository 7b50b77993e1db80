/*
 * When the field's metadata loads, sets its validators to null, dropping whatever validators had
 * been declared for that field.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.MetadataLoadEvent;
import br.gov.eldara.lps.core.event.listener.MetadataLoadListener;

public class OcorrenciaIndiciosListener implements MetadataLoadListener {

    @Override
    public void onLoad(MetadataLoadEvent event) {

        event.getField().setValidators(null);
    }

}
