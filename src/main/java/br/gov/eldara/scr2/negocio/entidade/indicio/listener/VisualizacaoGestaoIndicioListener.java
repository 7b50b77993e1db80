/*
 * Adjusts the GestaoIndicio form metadata on each pre-build event according to view type, the
 * user's profiles and the gestão situation. For UPDATE and CONFIRM_UPDATE it first applies the
 * IF-profile hiding. It then hides the questioning group, locks the indício analyses or unlocks
 * the questioning analyses, depending on the situation. In the search views it hides tracking
 * fields from IF users. The IF branch also writes to the database.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Group;
import br.gov.eldara.lps.core.metamodel.Label;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.seguranca.Usuario;

import java.util.Arrays;
import java.util.List;

/**
 * Classe que implementa listener para tratamento de campos na visualização da
 * gestão de indício.
 * <p/>
 * Para o usuário IF (perfil SSCR0018) são ocultados os campos de análise,
 * prazos, leitura e tipo de indício no Q; a situação da gestão define quais
 * grupos e campos ficam visíveis ou editáveis.
 *
 * @see br.gov.eldara.lps.core.event.PreBuilderEvent
 * @see br.gov.eldara.lps.core.event.listener.PreBuilderListener
 */
public class VisualizacaoGestaoIndicioListener implements
        PreBuilderListener {
    public void onPreBuilder(PreBuilderEvent event) {

        EntityDescription desc = event.getEntityDescription();

        if (desc.getViewType().equals("UPDATE") || desc.getViewType().equals("CONFIRM_UPDATE")) {
            GestaoIndicio gestao = (GestaoIndicio) event.getEntity();
          
            // Tratamento quando o usuário de visualização é caracterizado como USUÁRIO IF
            if (Usuario.get().getPerfis().contains("SSCR0018")) {
                // Runs before the situation rules below, which change editability and group
                // visibility but never reset the field visibility set here.
                visualizacaoUsuarioIF(gestao, desc);
            }
            if (gestao.getSituacao().equals(SituacaoIndicio.ANALISAR)
                    || gestao.getSituacao().equals(SituacaoIndicio.INDICIO_ANALISADO)
                    || gestao.getSituacao().equals(SituacaoIndicio.ACEITO_PRE_QUEST)
                    || gestao.getSituacao().equals(SituacaoIndicio.REJEITADO_PRE_QUEST)) {


                // Before the questioning stage, the whole Questionamento group is made invisible
                // in both update views.
                apagaGrupo(desc, "Questionamento", new String[]{"UPDATE", "CONFIRM_UPDATE"});
            }
            if (!gestao.getSituacao().equals(SituacaoIndicio.ANALISAR)
                    && !gestao.getSituacao().equals(SituacaoIndicio.INDICIO_ANALISADO)) {


                // Indício analyses stay editable only in ANALISAR and INDICIO_ANALISADO; a
                // QUESTIONADO gestão, for example, gets analisesInd locked here and analisesQuest
                // unlocked below.
                desabilitaCampo(desc, "analisesInd");
            }
            if (gestao.getSituacao().equals(SituacaoIndicio.QUESTIONADO) || gestao.getSituacao().equals(SituacaoIndicio.RESPONDIDO)|| gestao.getSituacao().equals(SituacaoIndicio.QUESTIONAMENTO_ANALISADO)) {


                habilitaCampo(desc, "analisesQuest");
            }
        }

        // Tratamento quando o usuário de visualização é caracterizado como USUÁRIO IF
        if ((desc.getViewType().equals("SEARCH_FILTER") || desc.getViewType().equals("SEARCH_RESULT")) && Usuario.get().getPerfis().contains("SSCR0018")) {
            // Applies only to SEARCH_FILTER and SEARCH_RESULT, so it never overlaps the update
            // block above; IF users lose the situation, reading status, the three delay flags and
            // tipoIndicioQ.
            visualizaCampo(desc, "situacao", false);
            visualizaCampo(desc, "leitura", false);
            visualizaCampo(desc, "respostaEmAtraso", false);
            visualizaCampo(desc, "analiseIndicioEmAtraso", false);
            visualizaCampo(desc, "analiseQuestionamentoEmAtraso", false);
            visualizaCampo(desc, "tipoIndicioQ", false);
        }

    }

    /**
     * Besides hiding fields and showing both comment fields, this marks a QUESTIONADO gestão that
     * is still NAO_LIDO as LIDO.
     */
    private void visualizacaoUsuarioIF(GestaoIndicio gestao, EntityDescription desc) {

        visualizaCampo(desc, "prazoAnaliseIndicios", false);
        visualizaCampo(desc, "analisesInd", false);
        visualizaCampo(desc, "prazoAnaliseResposta", false);
        visualizaCampo(desc, "analisesQuest", false);
        visualizaCampo(desc, "leitura", false);
        visualizaCampo(desc, "tipoIndicioQ", false);
        visualizaCampo(desc, "comentariosIndicios", true);
        visualizaCampo(desc, "comentariosQuestionamento", true);


        if (gestao.getSituacao().equals(SituacaoIndicio.QUESTIONADO)) {
            // A null leitura throws NullPointerException here; any other value leaves the entity
            // untouched, so only the first IF viewing writes.
            if (gestao.getLeitura().equals(Leitura.NAO_LIDO)) {

                gestao.setLeitura(Leitura.LIDO);
                // The update and flush push the change to the database during form building, not
                // on a later save; opening the same gestão again finds LIDO and skips this.
                LPSDAO.get().getSession().update(gestao);
                LPSDAO.get().getSession().flush();
            }
        }
    }

    /**
     * Public and static, and also called from VisualizacaoAnaliseQuestionamentoListener. It sets
     * visibility on the field, its prefix label and the first group Label named fieldName plus
     * "_label", e.g. "leitura_label", stopping at that match.
     */
    public static void visualizaCampo(EntityDescription desc, String fieldName,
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

    private void apagaGrupo(EntityDescription desc, String grupo, String[] viewType) {
        // Arrays.asList gives a fixed-size list backed by the array, which becomes the group's
        // invisible views.
        List<String> visoes = Arrays.asList(viewType);
        desc.getGroupById(grupo).setInvisibleViews(visoes);
    }

    private void habilitaCampo(EntityDescription desc, String fieldName) {
        Field field = desc.getField(fieldName);
        field.setEditable(true);
    }

    private void desabilitaCampo(EntityDescription desc, String fieldName) {
        Field field = desc.getField(fieldName);
        field.setEditable(false);
    }
}
