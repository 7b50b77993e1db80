/*
 * Builds the hidden acceptance-option dropdown on the questioning-analysis form and, whenever the
 * user changes it, rewrites the text of two comment areas on the page. The builder is built in
 * stages: buildEditable first calls getAssociationList, which sets assocType, then looks up the
 * commitment term of the linked indication management. It attaches an Ajax onchange behavior whose
 * callback, handleDropdownSelection, runs in a later request and reads that stored term. The
 * callback makes both comment areas visible and fills them with the text chosen for the selected
 * option.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Group;
import br.gov.eldara.lps.core.metamodel.Label;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.ComboBoxBuilder;
import br.gov.eldara.lps.view.component.DynamicDropDownChoice;
import br.gov.eldara.lps.view.component.DynamicTextArea;
import br.gov.eldara.lps.view.model.BooleanModel;
import br.gov.eldara.lps.view.model.LPSPropertyModel;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoAceitar;

import java.util.Arrays;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.model.IModel;

public class ExibeQuestionamentoOpcaoAceitarDataBuilder extends ComboBoxBuilder implements PreBuilderListener {

	private static final long serialVersionUID = 1L;
	private static final String COMENTARIO_IF = "comunicacaoIF";
	private static final String COMENTARIO_IN = "comentarioInterno";

	private TermoCompromisso termoCompromisso = null;

	/**
	 * Swaps in a fresh builder for the field. Only on the exact, case-sensitive operation name
	 * "Incluir" does it preset the entity's value to ACEITAR, so a new record opens with that
	 * option selected.
	 */
	public void onPreBuilder(PreBuilderEvent event) {
		event.setFieldBuilder(new ExibeQuestionamentoOpcaoAceitarDataBuilder());
		if (event.getOperationName().equals("Incluir")) {
			event.getField().setValue(event.getEntity(), QuestionamentoOpcaoAceitar.ACEITAR);
		}
	}

	@Override
	protected List<?> getAssociationList(BuilderContext ct) {
		// assocType is set here as a side effect, and buildEditable relies on it for its Boolean
		// check.
		assocType = getAssociationType(ct);
		// Offers every enum constant, in declaration order.
		return Arrays.asList(QuestionamentoOpcaoAceitar.class.getEnumConstants());

	}

	/**
	 * Sets the visibility of the field and its prefix label, then scans the field's group for a
	 * Label named fieldName + "_label". Only the first match is changed before returning; if none
	 * exists, only the field and prefix label are affected.
	 */
	public static void visualizaCampo(EntityDescription desc, String fieldName, boolean visivel) {

		Field field = (Field) desc.getField(fieldName);

		field.setVisible(visivel);
		field.getPreffixLabel().setVisible(visivel);

		Group group = (Group) field.getGroup();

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

	@Override
	protected void buildEditable(BuilderContext ct) {
		List<?> list = getAssociationList(ct);
		DynamicDropDownChoice choice = new DynamicDropDownChoice(ct,list);
		// Without a null option the user cannot pick an empty value, which matters because the
		// switch in handleDropdownSelection throws NullPointerException on a null option.
		choice.setNullValid(false);
		
		AnaliseQuestionamento entity = (AnaliseQuestionamento) ct.getEntity();

		GestaoIndicio gei = entity.getGestaoIndicio();
		
		List<OcorrenciaIndicio> indicios  = gei.getIndicios();
		// Kept in a field rather than a local so the Ajax callback, which runs in a later request
		// on this same builder instance, can read it.
		termoCompromisso = obterTermo(indicios);
		
		choice.add(new IBehavior[]{new AjaxFormComponentUpdatingBehavior("onchange") {

			private static final long serialVersionUID = 1L;

			protected void onUpdate(AjaxRequestTarget target) {
				
				handleDropdownSelection(target, getComponent());
			}
		}});

		// Hides the table row that holds the dropdown
		MarkupContainer tr = choice.getParent().getParent().getParent().getParent().getParent();
		// The ancestor five levels up gets an inline display:none. The dropdown stays in the page
		// but is not shown; a change in the markup nesting would make this style land on a
		// different container.
		WicketUtil.addHtmlAttribute(tr, "style", "display:none");
		choice.setChoiceRenderer(createChoiceRenderer());

		// assocType was assigned by the getAssociationList call at the start of this method. When
		// the type is Boolean, the entity property is wrapped in a BooleanModel using the two
		// texts from getBooleanText.
		if (Boolean.class.isAssignableFrom(assocType)) {
			String[] text = getBooleanText(ct);
			BooleanModel rendermodel = new BooleanModel((IModel) new LPSPropertyModel(entity, ct.getField().getName()), text[0], text[1]);
			choice.setDefaultModel(rendermodel);
		}
	}

	/**
	 * Returns the term of the first occurrence, in list order, that has one. It returns null when
	 * the list is empty or no occurrence has a term.
	 */
	private TermoCompromisso obterTermo(List<OcorrenciaIndicio> indicios) {
		
		TermoCompromisso termo = null;
		
		for (OcorrenciaIndicio oci : indicios) {
			if(oci.getTermoCompromisso() != null) {
				termo = oci.getTermoCompromisso();
				break;
			}
		}
		
		return termo;
		
	}

	private void handleDropdownSelection(AjaxRequestTarget target, Component component) {

		// One-element arrays are what setModelValue receives at the end. The internal comment
		// stays null unless the term branch below fills it.
		String[] comentarioIF = new String[1];
		String[] comentarioInterno = new String[1];
		
		DynamicDropDownChoice dropdown =  (DynamicDropDownChoice) component;
				
		QuestionamentoOpcaoAceitar opcao = (QuestionamentoOpcaoAceitar) dropdown.getDefaultModelObject();
		
		DynamicTextArea textAreaComentarioIF = (DynamicTextArea) GestaoIndiciosUtil.getComponent(target, COMENTARIO_IF);
		DynamicTextArea textAreaComentarioInterno = (DynamicTextArea) GestaoIndiciosUtil.getComponent(target, COMENTARIO_IN);

		// Both areas are made visible before the switch, whatever option was picked.
		GestaoIndiciosUtil.setVisibility(target, COMENTARIO_IF, true);
		GestaoIndiciosUtil.setVisibility(target, COMENTARIO_IN, true);
		
		switch (opcao) {
		// ACEITAR, ACEITAR_NOVA_REMESSA and ACEITAR_CORRECAO_WEB all produce the same fixed text.
		case ACEITAR:
			 comentarioIF[0] = "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
			 break;
		case ACEITAR_NOVA_REMESSA:
			 comentarioIF[0] = "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
			 break;
		case ACEITAR_CORRECAO_WEB:
			 comentarioIF[0] = "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
			 break;
		case ACEITAR_COM_RESSALVAS:
			 comentarioIF[0] = "O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências. Reforçamos a importância do acompanhamento dos questionamentos, bem como a necessidade de manifestação, no Painel SCR, acerca das inconsistências encontradas, das providências adotadas e da solução. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
			 break;
		case ACEITAR_COM_RESSALVAS_PRAZO:
			 comentarioIF[0] = "O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências que deverão ser corrigidas dentro do prazo acordado. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
			 break;
		case ACEITAR_COM_RESSALVAS_TERMO:
			 comentarioIF[0] = "O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências que deverão ser corrigidas conforme Termo a ser acordado. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
			 // The term's texts replace the fixed message only when both are non-null and
			 // non-empty. For example, communication "X" with an empty internal comment keeps the
			 // fixed text and leaves the internal comment null.
			 if(termoCompromisso != null) {
				 String comunicacaoIfTermo = termoCompromisso.getComunicacaoIF();
				 String comentarioInternoTermo = termoCompromisso.getComentarioInterno();
				 if(comunicacaoIfTermo != null && comunicacaoIfTermo.isEmpty() == false 
						 && comentarioInternoTermo != null && comentarioInternoTermo.isEmpty() == false) {
					 comentarioIF[0] = comunicacaoIfTermo;
					 comentarioInterno[0] = comentarioInternoTermo;
				 }
			 }
			 break;
		case ACEITAR_COM_RESSALVAS_SEM_RESPOSTA:
			 comentarioIF[0] = "O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências sem a devida justificativa da instituição no Painel SCR. Reforçamos a importância do acompanhamento dos questionamentos, bem como a necessidade de manifestação, no Painel SCR, acerca das inconsistências encontradas, das providências adotadas e da solução. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
			 break;
		// Any constant not listed above gets this fixed text.
		default:
			 comentarioIF[0] = "Pedimos desconsiderar o questionamento anteriormente enviado e o documento em referência está incorporado à base de dados do Banco Central.";
			 break;
		}
		
		 textAreaComentarioIF .setModelValue(comentarioIF);
		 textAreaComentarioInterno .setModelValue(comentarioInterno);
	}
	

}
