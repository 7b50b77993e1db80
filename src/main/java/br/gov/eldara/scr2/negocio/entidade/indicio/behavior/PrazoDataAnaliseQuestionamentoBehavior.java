package br.gov.eldara.scr2.negocio.entidade.indicio.behavior;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar;
import br.gov.eldara.wicket.stuff.util.AttributeModifierUtil;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.Page;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormChoiceComponentUpdatingBehavior;
import org.apache.wicket.markup.html.form.FormComponent;

/**
 * <p>
 * Implementação de um comportamento do campo de opção de prorrogação do
 * questionamento.
 * </p>
 * 
 * <p>
 * Este comportamento habilita ou desabilita seus subcampos, de acordo com a
 * opção escolhida.
 * </p>
 * 
 * <p>
 * Se o prazo de análise é por dias úteis, a data Prorrogação Prazo Análise é
 * desabilitada e a quantidade de dias úteis é habilitada.
 * </p>
 * 
 * <p>
 * Caso o prazo de análise seja escolhido por data, então a data Prorrogação
 * Prazo Análise é habilitada e a quantidade de dias uteis é desabilitada.
 * </p>
 * 
 */
public class PrazoDataAnaliseQuestionamentoBehavior extends
    AjaxFormChoiceComponentUpdatingBehavior {
        
    private static final long serialVersionUID = 1L;
    
    
    // Identificadores dos componentes dinâmicos
    private static final String DATA_PRORROGACAO_PRAZO_RESPOSTA = "dataProrrogacaoPrazoResposta";
    
    /**
     * Holds the id prorrogacaoPrazoResposta; together with PRORROGACAO_ANALISE_RESPOSTA it forms
     * the day-count pair, while the two DATA_ constants form the date pair.
     */
    private static final String PRORROGACAO_PRAZO_ANALISE_RESPOSTA = "prorrogacaoPrazoResposta";
    
    private static final String PRORROGACAO_ANALISE_RESPOSTA = 
        "prorrogacaoPrazoAnaliseResposta";
    
    private static final String DATA_PRORROGACAO_PRAZO_ANALISE_RESPOSTA =
        "dataProrrogacaoPrazoAnaliseResposta";
    

    
    @Override
    protected void onUpdate(final AjaxRequestTarget target) {
        final String viewType = ((IEntityPage) target.getPage())
                .getEntityDescription().getViewType();
            
        if (!"SEARCH_FILTER".equals(viewType) 
                && !"SELECT_FILTER".equals(viewType)) {
    
            final Component component = this.getComponent();
                
            // The chosen option must not be null. Both branches make the same four calls;
            // setVisibility decides per field what to enable. Any other option changes nothing.
            final QuestionamentoOpcaoProrrogar opcao = 
                (QuestionamentoOpcaoProrrogar) component.getDefaultModelObject();
    
            if (opcao.equals(QuestionamentoOpcaoProrrogar.DIAS_UTEIS)) {
                setVisibility(target, DATA_PRORROGACAO_PRAZO_RESPOSTA,
                        opcao);
                setVisibility(target, 
                        DATA_PRORROGACAO_PRAZO_ANALISE_RESPOSTA,
                        opcao);
                setVisibility(target, PRORROGACAO_PRAZO_ANALISE_RESPOSTA,
                        opcao);
                setVisibility(target, PRORROGACAO_ANALISE_RESPOSTA, 
                        opcao);
            } else if (opcao.equals(QuestionamentoOpcaoProrrogar.DATA)) {
                setVisibility(target, DATA_PRORROGACAO_PRAZO_RESPOSTA,
                        opcao);
                setVisibility(target, 
                        DATA_PRORROGACAO_PRAZO_ANALISE_RESPOSTA,
                        opcao);
                setVisibility(target, PRORROGACAO_PRAZO_ANALISE_RESPOSTA,
                        opcao);
                setVisibility(target, PRORROGACAO_ANALISE_RESPOSTA, 
                        opcao);
            }
        }
    }

    /**
     * Habilita ou desabilita o campo <code>property</code>.
     * 
     * @param target 
     *        A requisição ajax
     * @param property
     *            Nome do campo a ser modificado
     * @param opcao
     *            Opção de prorrogação escolhida
     */
    public static void setVisibility(
        final AjaxRequestTarget target, 
        final String property,
        final QuestionamentoOpcaoProrrogar opcao) {
        
        final Page page = target.getPage();

        final Component component = page.get(
                WicketUtil.getCompleteId(property, page,
                        FormComponent.class));

        // DIAS_UTEIS enables the two day-count fields and disables the two date fields.
        if (opcao.equals(QuestionamentoOpcaoProrrogar.DIAS_UTEIS)) {
            if (property.equals(PRORROGACAO_PRAZO_ANALISE_RESPOSTA)
                        || property.equals(PRORROGACAO_ANALISE_RESPOSTA)) {
                AttributeModifierUtil.removerAtributo(component, "disabled");
            } else if (property.equals(DATA_PRORROGACAO_PRAZO_RESPOSTA)
                        || property.equals(DATA_PRORROGACAO_PRAZO_ANALISE_RESPOSTA)) {
                AttributeModifierUtil.setAtributo(component, "disabled",
                        "disabled");
            }
        } else if (opcao.equals(QuestionamentoOpcaoProrrogar.DATA)) {
            if (property.equals(DATA_PRORROGACAO_PRAZO_RESPOSTA)
                        || property.equals(DATA_PRORROGACAO_PRAZO_ANALISE_RESPOSTA)) {
                AttributeModifierUtil.removerAtributo(component, "disabled");
            } else if (property.equals(PRORROGACAO_PRAZO_ANALISE_RESPOSTA)
                        || property.equals(PRORROGACAO_ANALISE_RESPOSTA)) {
                // Disabling a day-count field also blanks its value attribute; the date fields
                // keep their value when disabled.
                AttributeModifierUtil.setAtributo(component, "disabled",
                        "disabled");
                AttributeModifierUtil.setAtributo(component, "value", "");
            }
        }
        // Adding the field to the Ajax response sends the changed disabled and value attributes to
        // the browser.
        target.addComponent(component);
        // The label is reached from the field's fourth ancestor by taking the first child four
        // times; this relies on the label being the first descendant on that path, so a change in
        // markup nesting breaks the casts or picks another component.
        final Component label = ((MarkupContainer) ((MarkupContainer) ((MarkupContainer) component
                .getParent().getParent().getParent().getParent().get(0)).get(0)).get(0)).get(0);
        target.addComponent(label);
    }
}
