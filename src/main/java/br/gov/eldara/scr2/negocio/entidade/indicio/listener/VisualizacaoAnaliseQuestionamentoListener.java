/*
 * Adjusts an AnaliseQuestionamento before its form is built, branching on the description's view
 * type. On INSERT, depending on the chosen action, it either defaults the two extension periods
 * and the message to the institution or zeroes the periods. On UPDATE it applies the same rule to
 * the periods only. On UPDATE and DETAIL it also hides comunicacaoIF for the rejection actions.
 * Any other view type only casts the entity.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Group;
import br.gov.eldara.lps.core.metamodel.Label;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;

import java.util.List;

/**
 * Classe que implementa listener para tratamento de campos na visualização da
 * análise do questionamento: preenche os prazos de prorrogação e a comunicação
 * à IF conforme a ação escolhida.
 */

public class VisualizacaoAnaliseQuestionamentoListener implements

        PreBuilderListener {
    public void onPreBuilder(PreBuilderEvent event) {
        EntityDescription desc = event.getEntityDescription();

        if (!desc.getViewType().equals("UPDATE")
                && !desc
                        .getViewType()
                        .equals("DETAIL")) {
            AnaliseQuestionamento analise = (AnaliseQuestionamento) event
                    .getEntity();

            if (desc.getViewType()
                    .equals("INSERT")) {
                // A null action falls into the defaulting branch like PRORROGAR or COMUNICAR, so a
                // new analysis with no action yet starts with periods of 10 and 5 and the standard
                // message.
                if (analise.getAcao() != null
                        && !analise.getAcao().equals(
                                ResultadoQuestionamento.PRORROGAR)
                        && !analise.getAcao().equals(
                                ResultadoQuestionamento.COMUNICAR)) {

                    // Any other action forces both periods to 0, even if they were already filled.
                    analise.setProrrogacaoPrazoResposta(new Integer(0));
                    analise
                            .setProrrogacaoPrazoAnaliseResposta(new Integer(0));

                } else {
                    if (analise.getComunicacaoIF() == null) {
                        analise
                                .setComunicacaoIF("O prazo para solução do questionamento expirou, entretanto o mesmo foi prorrogado."
                                        + "\r\n"
                                        + "A não solução deste questionamento no prazo estipulado sujeita essa Instituição Financeira (IF) às sanções e"
                                        + "\r\n"
                                        + "penalidades previstas pela legislação em vigor.");
                    }
                    // Defaults replace only null values; for example, PRORROGAR with a response
                    // period of 7 keeps 7, while a null analysis period becomes 5.
                    if (analise.getProrrogacaoPrazoResposta() == null) {
                        analise.setProrrogacaoPrazoResposta(new Integer(10));
                        
                    }
                    if (analise.getProrrogacaoPrazoAnaliseResposta() == null) {
                        analise
                                .setProrrogacaoPrazoAnaliseResposta(new Integer(
                                        5));
                    }
                }
                
            }
        } else {

            AnaliseQuestionamento analise = (AnaliseQuestionamento) event
                    .getEntity();
            // Unlike INSERT, the action is dereferenced without a null check, so UPDATE and DETAIL
            // views need an action already set. On UPDATE the periods follow the same
            // zero-or-default rule, but comunicacaoIF is never defaulted.
            if (desc.getViewType().equals("UPDATE")) {
                if (!analise.getAcao().equals(ResultadoQuestionamento.PRORROGAR)
                        && !analise.getAcao().equals(
                                ResultadoQuestionamento.COMUNICAR)) {
                    analise.setProrrogacaoPrazoResposta(new Integer(0));
                    analise
                            .setProrrogacaoPrazoAnaliseResposta(new Integer(0));

                } else {

                    if (analise.getProrrogacaoPrazoResposta() == null) {
                        analise.setProrrogacaoPrazoResposta(new Integer(10));
                    }
                    if (analise.getProrrogacaoPrazoAnaliseResposta() == null) {
                        analise
                                .setProrrogacaoPrazoAnaliseResposta(new Integer(
                                        5));
                    }
                }
            }

            // Runs for both UPDATE and DETAIL. For REJEITAR and REJEITAR_DECURSO, the static
            // helper of VisualizacaoGestaoIndicioListener hides comunicacaoIF, its prefix label
            // and its "_label" label.
            if (analise.getAcao().equals(ResultadoQuestionamento.REJEITAR) ||
                    analise.getAcao().equals(ResultadoQuestionamento.REJEITAR_DECURSO)) {

                VisualizacaoGestaoIndicioListener.visualizaCampo(desc, "comunicacaoIF", false);
            }
        }

    }

    /**
     * Sets the visibility of the field, its prefix label and the first Label in the field's group
     * named fieldName plus "_label", e.g. "comunicacaoIF_label". The scan returns at that match
     * and changes nothing more if no such label exists.
     */
    public void visualizaCampo(EntityDescription desc, String fieldName,
            boolean visivel) {
        Field field = desc.getField(fieldName);
        field.setVisible(visivel);
        field.getPreffixLabel().setVisible(visivel);

        Group group = field.getGroup();
        List<SortableElement> elements = group.getElements();
        for (SortableElement element : elements) {
            if (element instanceof Label) {
                Label label = (Label) element;
                if (label.getName().equals(fieldName + "_label")) {
                    label.setVisible(visivel);
                    return;
                }
            }
        }
    }
}
