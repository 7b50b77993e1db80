/*
 * Reacts to an Ajax change of a choice whose model holds a ResultadoQuestionamento. It shows or
 * hides the fields tied to that outcome and fills the comunicacaoIF text area with preset text.
 * onUpdate reads the selected value, calls this class's own setVisibility for the
 * questionamentoOpcaoAceitar row, calls GestaoIndiciosUtil.setVisibility for the extension fields
 * and comunicacaoIF, and then writes the text area's model. The static setVisibility finds a field
 * by id, climbs to its enclosing row, toggles that row's style and adds it to the Ajax target so
 * the browser redraws it.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.behavior;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.component.DynamicTextArea;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.wicket.stuff.util.AttributeModifierUtil;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.Page;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormChoiceComponentUpdatingBehavior;
import org.apache.wicket.markup.html.form.FormComponent;

/**
 * <p>
 * Implementação de um behavior para modificar a visibilidade do componente de
 * Prorrogar Prazo.
 * </p>
 * 
 * <p>
 * Caso a opção escolhida seja o de comunicar as inconsistência, este
 * comportamento desabilita a exibição do campo Prorrogar Prazo e seus
 * subcampos e exibe o campo comunicacaoIF vazio.
 * </p>
 * 
 * <p>
 * Se a opção escolhida for o de rejeitar o Questionamento, este comportamento
 * desabilita a exibição do campo da Prorrogar Prazo e seus subcampos.
 * </p>
 * 
 * <p>
 * Caso seja escolhida a opção de aceitar o Questionamento, este comportamento
 * desabilita a exibição do campo da Prorrogar Prazo e seus subcampos. Além
 * disso, o campo comunicacaoIF recebe um valor específico de string.
 * </p>
 * 
 * <p>
 * Se for escolhida a opção de prorrogar o Questionamento, este comportamento
 * habilita a exibição do campo da Prorrogar Prazo e seus subcampos. Além da
 * habilitação, o campo comunicacaoIF recebe um valor de string específico.
 * </p>
 * 
 */
public class AcaoAnaliseQuestionamentoBehavior  extends
    AjaxFormChoiceComponentUpdatingBehavior {

    private static final long serialVersionUID = 1L;

    //Identificadores dos componentes dinâmicos
    private static final String QUESTIONAMENTO_OPCAO_PRORROGAR = 
        "questionamentoOpcaoProrrogar";

    /**
     * Like the prorrogar option id above and the two date ids below, this id is shown only for
     * PRORROGAR and hidden for every other handled outcome. Each must match a component id on the
     * page, since lookups go by these strings.
     */
    private static final String PRAZO_PRORROGACAO_PRAZO_RESPOSTA =
        "prorrogacaoPrazoResposta";

    private static final String PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA =
        "prorrogacaoPrazoAnaliseResposta";

    private static final String DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA = 
        "dataProrrogacaoPrazoResposta";

    private static final String DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA =
        "dataProrrogacaoPrazoAnaliseResposta";

    /**
     * Id of the text area that is both toggled and written to. In every handled outcome its model
     * is overwritten, so text typed earlier does not survive a change of choice.
     */
    private static final String COMENTARIO_IF = "comunicacaoIF";

    /**
     * Only id passed to this class's own setVisibility, so its row is shown solely when the
     * outcome is ACEITAR.
     */
    private static final String ACEITAR_ESPECIFICO = 
        "questionamentoOpcaoAceitar";

    
    @Override
    protected void onUpdate(final AjaxRequestTarget target) {
        // The page must implement IEntityPage or the cast fails; the view type separates filter
        // screens from edit screens.
        final String viewType = ((IEntityPage) target.getPage())
                .getEntityDescription().getViewType();
        
        // On the search and select filter view types the method does nothing, leaving the form's
        // layout as rendered.
        if (!"SEARCH_FILTER".equals(viewType) 
                && !"SELECT_FILTER".equals(viewType)) {
            
            // One-element array reused by whichever branch runs, because setModelValue takes the
            // text as a String array.
            final String[] comentarioIF = new String[1];
    
            // The selected outcome must be non-null, as each branch calls equals on it. The five
            // checks are not chained with else, but one enum value matches at most one of them,
            // and any other value changes nothing.
            final ResultadoQuestionamento acao
                = (ResultadoQuestionamento) this.getComponent()
                    .getDefaultModelObject();
    
            if (acao.equals(ResultadoQuestionamento.COMUNICAR)) {
                // Called first in every branch; for COMUNICAR it hides the
                // questionamentoOpcaoAceitar row, since only ACEITAR shows it.
                setVisibility(target, ACEITAR_ESPECIFICO, acao);
                GestaoIndiciosUtil.setVisibility(target,
                            QUESTIONAMENTO_OPCAO_PRORROGAR, false);
                GestaoIndiciosUtil.setVisibility(target,
                            PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target,
                            PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target,
                            DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target,
                            DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, 
                            false);
                // The communication stays visible and is cleared below, so text preset by ACEITAR
                // or PRORROGAR is discarded and the analyst starts from an empty area.
                GestaoIndiciosUtil.setVisibility(target,
                            COMENTARIO_IF, true);
    
                final DynamicTextArea textAreaComentarioIF =
                    (DynamicTextArea) GestaoIndiciosUtil
                    .getComponent(target, COMENTARIO_IF);
    
                comentarioIF[0] = "";
                textAreaComentarioIF.setModelValue(comentarioIF);
            }
    
            if (acao.equals(ResultadoQuestionamento.REJEITAR)) {
                setVisibility(target, ACEITAR_ESPECIFICO, acao);
                GestaoIndiciosUtil.setVisibility(target, 
                            QUESTIONAMENTO_OPCAO_PRORROGAR, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, 
                            false);
                // REJEITAR hides the communication as well, yet still clears its model below so
                // text from an earlier choice is not kept.
                GestaoIndiciosUtil.setVisibility(target, 
                            COMENTARIO_IF, false);
    
                final DynamicTextArea textAreaComentarioIF =
                    (DynamicTextArea) GestaoIndiciosUtil
                    .getComponent(target, COMENTARIO_IF);
    
                comentarioIF[0] = "";
                textAreaComentarioIF.setModelValue(comentarioIF);
            }
    
            if (acao.equals(ResultadoQuestionamento.ACEITAR)) {
                // With ACEITAR the questionamentoOpcaoAceitar row becomes visible, the only branch
                // where it does.
                setVisibility(target, ACEITAR_ESPECIFICO, acao);
                GestaoIndiciosUtil.setVisibility(target, 
                            QUESTIONAMENTO_OPCAO_PRORROGAR, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, 
                            false);
                GestaoIndiciosUtil.setVisibility(target, 
                            COMENTARIO_IF, true);
    
                final DynamicTextArea textAreaComentarioIF =
                    (DynamicTextArea) GestaoIndiciosUtil
                    .getComponent(target, COMENTARIO_IF);
    
                // Fixed acceptance text, replacing whatever the text area held before.
                comentarioIF[0] = "O documento em referência foi " 
                    + "aceito e está incorporado à " 
                    + "base de dados do Banco Central.";
                textAreaComentarioIF.setModelValue(comentarioIF);
            }
    
            if (acao.equals(ResultadoQuestionamento.PRORROGAR)) {
                setVisibility(target, ACEITAR_ESPECIFICO, acao);
                // PRORROGAR is the only outcome that shows the extension option and its four
                // deadline fields.
                GestaoIndiciosUtil.setVisibility(target, 
                            QUESTIONAMENTO_OPCAO_PRORROGAR, true);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_RESPOSTA, true);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, true);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA, true);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, 
                            true);
                GestaoIndiciosUtil.setVisibility(target, 
                            COMENTARIO_IF, true);
                
                final DynamicTextArea textAreaComentarioIF =
                    (DynamicTextArea) GestaoIndiciosUtil.getComponent(target,
                            COMENTARIO_IF);
    
                // The preset text carries CR LF pairs, which the text area shows as line breaks.
                comentarioIF[0] = "O prazo para solução do questionamento "
                    + "expirou, entretanto o mesmo foi prorrogado.\r\n"
                    + "A não solução deste questionamento no prazo estipulado"
                    + " sujeita essa Instituição Financeira (IF) às sanções e"
                    + "\r\npenalidades previstas pela legislação em vigor.";
    
                textAreaComentarioIF.setModelValue(comentarioIF);
            }
    
    
            if (acao.equals(ResultadoQuestionamento.REJEITAR_DECURSO)) {
                // REJEITAR_DECURSO applies exactly the same layout and clearing as REJEITAR.
                setVisibility(target, ACEITAR_ESPECIFICO, acao);
                GestaoIndiciosUtil.setVisibility(target, 
                            QUESTIONAMENTO_OPCAO_PRORROGAR, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_RESPOSTA, false);
                GestaoIndiciosUtil.setVisibility(target, 
                            DATA_PRAZO_PRORROGACAO_PRAZO_ANALISE_RESPOSTA, 
                            false);
                GestaoIndiciosUtil.setVisibility(target, 
                            COMENTARIO_IF, false);
    
                final DynamicTextArea textAreaComentarioIF =
                    (DynamicTextArea) GestaoIndiciosUtil
                        .getComponent(target, COMENTARIO_IF);
    
                comentarioIF[0] = "";
                textAreaComentarioIF.setModelValue(comentarioIF);
            }
        }
    }

    /**
     * Altera a visibilidade da linha que contém o campo <code>property</code>.
     * 
     * @param target
     *        Destino da requisição Ajax
     * @param property
     *        Nome do campo a ser modificado
     * @param acao
     *        Resultado escolhido na análise do questionamento
     */
    public static void setVisibility(
        final AjaxRequestTarget target, 
        final String property,
        final ResultadoQuestionamento acao) {
        
        // Works on the Ajax target's current page and looks up the field by the full component
        // path that WicketUtil builds for property among FormComponents.
        final Page page = target.getPage();

        final Component component = page.get(WicketUtil.getCompleteId(
            property, page, FormComponent.class));

        // The row is taken as the fifth ancestor of the field, so the markup must nest every such
        // field exactly five containers below its row; a different nesting would style the wrong
        // container.
        final MarkupContainer tr = component.getParent().getParent().getParent()
                .getParent().getParent();

        // Whatever the property, ACEITAR removes the inline style so the row shows, and every
        // other outcome sets display:none, hiding the row while keeping it in the markup.
        if (acao.equals(ResultadoQuestionamento.ACEITAR)) {
            AttributeModifierUtil.removerAtributo(tr, "style");
        } else {
            AttributeModifierUtil.setAtributo(tr, "style", "display:none");
        }
        // Adding the row to the Ajax target re-renders it with the new style; without this the
        // change stays on the server.
        target.addComponent(tr);
    }
}
