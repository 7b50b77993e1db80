package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.event.EntitySelectionEvent;
import br.gov.eldara.lps.core.event.EventManager;
import br.gov.eldara.lps.core.event.listener.EntitySelectionListener;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.model.LPSPropertyModel;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import java.io.Serializable;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.PropertyModel;

/**
 * Componente de seleção de objetos que possuem variações de comportamento de acordo
 * com o fluxo de onSubmit utilizado. 
 * Sem lista de associação, o valor será atribuído diretamente à propriedade da entidade.
 * Caso contrário, o objeto selecionado será incluído na lista de associação 
 * informada na criação da componente.
 * 
 *
 */
public class Scr2SelectImageButton 
		extends DynamicImageButton {
	
	private static final long serialVersionUID = 1L;
	
	private static final ResourceReference SELECT_IMAGE_BUTTON_RES_REF = 
		new LPSResourceReference("images/select.gif");
	
	private static final String SELECT_IMAGE_BUTTON_TEXT = "Selecionar registro";
	
	/** Lista de associação utilizada para a adição dos registros selecionados. */
	private final List<Serializable> associationList;
	
	/**
	 * Construtor Padrão.
	 * 
	 * @param ct Contexto do builder.
	 * @param container Container do botão.
	 * @param propertyName nome da propriedade sendo manipulada.
	 * @param propertyEntity Objeto relacionado a seleção.
     * @param associationList Lista de associação que deve ser utilizada para a adição dos
     * registros selecionados.
	 */
	public Scr2SelectImageButton(BuilderContext ct, MarkupContainer container, String propertyName, Object propertyEntity, List<Serializable> associationList) {
		// The page generates the id from the button text so each row gets a distinct id. The
		// builder page's previous page becomes the page the selection is written back to.
		super(ct.getPage().generateId(SELECT_IMAGE_BUTTON_TEXT), container, SELECT_IMAGE_BUTTON_RES_REF, SELECT_IMAGE_BUTTON_TEXT, ct.getPage().getPreviousPage(), propertyEntity, null, propertyName);
		
		// Quando nula, o objeto selecionado é atribuído diretamente à propriedade
		// da entidade editada.
		this.associationList = associationList;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings ( "unchecked" )
	public void onSubmit() {
		// Sem lista de associação, o valor selecionado é atribuído à entidade da
		// página anterior e o campo do formulário é atualizado.
		if (this.associationList == null) {
			// Writes the chosen row's entity into the previous page's entity under propertyName.
			LPSBeanUtils.setProperty(getEntityPage().getEntity(), 
					getPropertyName(), this.getPropertyEntity());
			
			// The form must hold a Scr2DynamicSearchField for this property, and its model must be
			// a PropertyModel, or the lookup and cast below fail.
			String id = WicketUtil.getCompleteId(getPropertyName(), 
					getEntityPage().getFormContext().getForm(), Scr2DynamicSearchField.class);
			
			Component formField = getEntityPage().getFormContext().getForm().get(id);
			// É definda uma nova PropetyModel para o campo renderizado.
			PropertyModel model = (PropertyModel) formField.getDefaultModel();
			// Rebinds the field to the entity page's current entity with the same expression, so
			// the field reads the value just written.
			formField.setDefaultModel(new LPSPropertyModel(
					getEntityPage().getEntity(), model.getPropertyExpression()));
			
			// Listener associado ao evento.
			EntitySelectionEvent selectionEvent = new EntitySelectionEvent(
					getPropertyEntity(), getEntityPage());
			
			// Listeners for the field run only after the property and the field model are updated,
			// so they see the new selection.
			EventManager.callListeners(getEntityPage().getEntityDescription()
					.getField(getPropertyName()), 
					EntitySelectionListener.class, selectionEvent);
		} else {
			// Skips duplicates according to the list's contains (equals). The list passed at
			// construction is changed in place.
			if (!this.associationList.contains(getPropertyEntity())) {
				this.associationList.add((Serializable) getPropertyEntity());
			}
		}
		
		// Both branches go back to the entity page.
		setResponsePage(getEntityPage());
	}
}
