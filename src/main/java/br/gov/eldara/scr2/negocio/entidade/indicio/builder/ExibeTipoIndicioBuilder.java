/*
 * Shows an indication's type in display mode as a left-floated text label instead of a combo box.
 * Only four types map to their own descriptions.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.ComboBoxBuilder;
import br.gov.eldara.lps.view.component.DynamicLabel;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;

import org.apache.wicket.markup.html.form.ChoiceRenderer;

public class ExibeTipoIndicioBuilder extends ComboBoxBuilder implements PreBuilderListener {

    private static final long serialVersionUID = 1L;

    public void onPreBuilder(PreBuilderEvent event) {
        event.setFieldBuilder(new ExibeTipoIndicioBuilder());
    }       

    @Override
    protected void buildDisplayable(BuilderContext ct) {
        // The entity must be a GestaoIndicio; any type other than the four checked below produces
        // an empty label.
        TipoIndicio tipoIndicio = ((GestaoIndicio) ct.getEntity()).getTipoIndicio();

        String tipoIndicioExibicao = "";

        // Each check compares against one constant and copies that constant's own description. The
        // label text therefore equals the current type's description for COSIF, MANUAL, SAIDA and
        // QUALIDADE_DESIG.
        if (tipoIndicio.equals(TipoIndicio.COSIF)) {
            tipoIndicioExibicao = TipoIndicio.COSIF.getDescricao();
}
        if (tipoIndicio.equals(TipoIndicio.MANUAL)) {
            tipoIndicioExibicao = TipoIndicio.MANUAL.getDescricao();
        }

        if (tipoIndicio.equals(TipoIndicio.SAIDA)) {
            tipoIndicioExibicao = TipoIndicio.SAIDA.getDescricao();
        }

        if (tipoIndicio.equals(TipoIndicio.QUALIDADE_DESIG)) {
            tipoIndicioExibicao = TipoIndicio.QUALIDADE_DESIG.getDescricao();
        }

        DynamicLabel label = new DynamicLabel(ct, tipoIndicioExibicao);
        WicketUtil.addFloatLeft(label);
    }

    @Override
    protected ChoiceRenderer<Object> createChoiceRenderer() {
        return super.createChoiceRenderer();
    }

}
