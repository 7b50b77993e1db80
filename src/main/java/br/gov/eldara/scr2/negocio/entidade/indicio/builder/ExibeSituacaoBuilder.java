/*
 * Shows an indication's situation as a plain left-floated label for users who hold profile
 * "SSCR0018", folding some situations into another's description. All other users get the
 * inherited combo-box display.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.ComboBoxBuilder;
import br.gov.eldara.lps.view.component.DynamicLabel;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.seguranca.Usuario;

public class ExibeSituacaoBuilder extends ComboBoxBuilder implements PreBuilderListener {

    private static final long serialVersionUID = 1L;

    public void onPreBuilder(PreBuilderEvent event) {
        event.setFieldBuilder(new ExibeSituacaoBuilder());
    }

    @Override
    protected void buildDisplayable(BuilderContext ct) {

        // The profile check uses an exact string match against the current user's profile
        // collection.
        if (Usuario.get().getPerfis().contains("SSCR0018")) {
            SituacaoIndicio situacao = ((GestaoIndicio) ct.getEntity()).getSituacao();

            // Any situation not matched below stays an empty string, so the label shows nothing.
            String situacaoExibicao = "";

            if (situacao.equals(SituacaoIndicio.QUESTIONADO)) {
                situacaoExibicao = SituacaoIndicio.QUESTIONADO.getDescricao();
            }

            // Both RESPONDIDO and QUESTIONAMENTO_ANALISADO show the QUESTIONADO description, so
            // this profile sees the three states as one.
            if (situacao.equals(SituacaoIndicio.RESPONDIDO)) {
                situacaoExibicao = SituacaoIndicio.QUESTIONADO.getDescricao();
            }

            if (situacao.equals(SituacaoIndicio.QUESTIONAMENTO_ANALISADO)) {
                situacaoExibicao = SituacaoIndicio.QUESTIONADO.getDescricao();
            }

            // From here on, each situation shows its own description.
            if (situacao.equals(SituacaoIndicio.ACEITO_APOS_QUEST)) {
                situacaoExibicao = SituacaoIndicio.ACEITO_APOS_QUEST.getDescricao();
            }

            if (situacao.equals(SituacaoIndicio.REJEITADO_APOS_QUEST)) {
                situacaoExibicao = SituacaoIndicio.REJEITADO_APOS_QUEST.getDescricao();
            }

            if (situacao.equals(SituacaoIndicio.SUBSTITUIDO)) {
                situacaoExibicao = SituacaoIndicio.SUBSTITUIDO.getDescricao();
            }

            DynamicLabel label = new DynamicLabel(ct, situacaoExibicao);
            WicketUtil.addFloatLeft(label);
        } else {
            super.buildDisplayable(ct);
        }

    }

}
