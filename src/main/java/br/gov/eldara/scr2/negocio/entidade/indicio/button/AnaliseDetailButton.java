package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;

/**
 * Botão da tela de consulta de Indícios que redireciona para a página de
 * visualização da Análise do Indício.
 * 
 */
public class AnaliseDetailButton extends DynamicImageButton {
	
    private static final long serialVersionUID = 1L;
    /** Reference for the image that will be used at the button. */
    private static final ResourceReference DETAIL_IMAGE_BUTTON_RES_REF = new LPSResourceReference(
            "images/display.gif");
    private static final String DETAIL_IMAGE_BUTTON_TEXT = "Visualizar a análise";
    
    /**
     * Botão que redireciona a análise para a página de visualização da mesma.
     * 
     * @param ct
     * @param container
     * @param entity
     * @param entityType
     * @param fieldName
     */
    public AnaliseDetailButton(BuilderContext ct, MarkupContainer container, 
    		Object entity, Class<?> entityType, String fieldName) {
    	
        // The component id is generated from the button text, so changing the text changes the id.
        // The raw Class cast hands the wildcard type to the superclass constructor.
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
     * visualizar a análise.
     */
    public void onSubmit() {
        // The detail page is built from the current entity page and from the property entity, type
        // and field name given at construction.
        setResponsePage(PageUtil.createDetailPage(getEntityPage(),
                getPropertyEntity(), getEntityType(), getPropertyName()));
    }
}
