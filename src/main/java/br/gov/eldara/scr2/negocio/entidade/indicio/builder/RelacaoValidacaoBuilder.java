/*
 * Radio-button field builder that drops the first option of the inherited association list, and
 * installs a new instance of itself as the field builder when a pre-builder event fires.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.RadioButtonBuilder;

import java.util.List;

public class RelacaoValidacaoBuilder extends RadioButtonBuilder implements PreBuilderListener {
    private static final long serialVersionUID = 1L;

    @Override
    protected List<?> getAssociationList(BuilderContext ct) {
    	List<?> lista = super.getAssociationList(ct);
    	
        // Example: options [A, B, C] become [B, C]; the list needs at least one element, or
        // subList throws.
        return lista.subList(1, lista.size());
    }
    
	public void onPreBuilder(PreBuilderEvent event) {
		event.setFieldBuilder(new RelacaoValidacaoBuilder());
	}
}
