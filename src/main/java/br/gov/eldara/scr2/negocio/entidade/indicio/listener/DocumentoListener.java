/*
 * Before a field is built for a RespostaQuestionamento, AnaliseIndicio or AnaliseQuestionamento,
 * makes the field read-only and fills the entity's "documento" property with the document of its
 * parent GestaoIndicio. The three type checks are separate ifs that repeat the same two steps
 * through different casts. Any other entity type leaves the event unchanged.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.RespostaQuestionamento;

public class DocumentoListener implements PreBuilderListener {

	/**
	 * Property name written through LPSBeanUtils, so each of the three entity types must expose a
	 * "documento" property that accepts a DreDocResultante.
	 */
	private static final String DOCUMENTTO = "documento";


	@Override
    public void onPreBuilder(PreBuilderEvent event) {

        if (event.getEntity() instanceof RespostaQuestionamento) {
            event.getField().setEditable(false);
            // The child must already be linked to its GestaoIndicio; a null parent throws
            // NullPointerException after the field has been made read-only but before anything is
            // written.
            DreDocResultante documento = ((RespostaQuestionamento) event.getEntity()).getGestaoIndicio().getDocumento();
            LPSBeanUtils.setProperty(event.getEntity(), DOCUMENTTO, documento);
        }
        if (event.getEntity() instanceof AnaliseIndicio) {
            event.getField().setEditable(false);
            DreDocResultante documento = ((AnaliseIndicio) event.getEntity()).getGestaoIndicio().getDocumento();
            LPSBeanUtils.setProperty(event.getEntity(), DOCUMENTTO, documento);
        }
        if (event.getEntity() instanceof AnaliseQuestionamento) {
            event.getField().setEditable(false);
            DreDocResultante documento = ((AnaliseQuestionamento) event.getEntity()).getGestaoIndicio().getDocumento();
            LPSBeanUtils.setProperty(event.getEntity(), DOCUMENTTO, documento);
        }
    }

}
