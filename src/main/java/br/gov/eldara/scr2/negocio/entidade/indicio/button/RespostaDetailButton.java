package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;

/**
 * Botão da tela de consulta de Indícios que redireciona para a página de
 * visualização da Resposta do Questionamento do Indício.
 * 
 */
public class RespostaDetailButton extends DynamicImageButton {
	
    private static final long serialVersionUID = 1L;
    /** Reference for the image that will be used at the button. */
    private static final ResourceReference DETAIL_IMAGE_BUTTON_RES_REF = new LPSResourceReference(
            "images/display.gif");
    private static final String DETAIL_IMAGE_BUTTON_TEXT = "Visualizar a resposta do questionamento";
    
    /**
     * Botão que redireciona a resposta do questionamento para a página de
     * visualização da mesma.
     * 
     * @param ct
     * @param container
     * @param entity
     * @param entityType
     * @param fieldName
     */
    public RespostaDetailButton(BuilderContext ct, MarkupContainer container, 
    		Object entity, Class<?> entityType, String fieldName) {
    	
        // The id is generated from the button text. The raw cast passes the wildcard type to the
        // superclass constructor.
        super(ct.getPage().generateId(DETAIL_IMAGE_BUTTON_TEXT), 
        		container, 
        		DETAIL_IMAGE_BUTTON_RES_REF,
                DETAIL_IMAGE_BUTTON_TEXT, 
                ct.getPage(), 
                entity, 
                (Class) entityType, 
                fieldName);
    }
    
    /**
     * Tratador de Eventos para o 'OnSubmit'. Redireciona para a página de
     * visualizar a resposta do questionamento.
     */
    public void onSubmit() {
        // The detail page is built from the current entity page and from the property entity, type
        // and field name given at construction.
        setResponsePage(PageUtil.createDetailPage(getEntityPage(),
                getPropertyEntity(), getEntityType(), getPropertyName()));
    }
}
