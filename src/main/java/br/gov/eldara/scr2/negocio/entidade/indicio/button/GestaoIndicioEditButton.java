package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Botão da tela de consulta de Indícios que redireciona para a página de
 * Edição de Indícios.
 * 
 *
 */
public class GestaoIndicioEditButton	extends DynamicImageButton {
    private static final long serialVersionUID = 1L;
    /**
     * Used in onSubmit to record which page the redirect leads to.
     */
    private static final Logger LOG = LoggerFactory.getLogger(GestaoIndicioEditButton.class);

    /** Reference for the image that will be used at the button. */
    private static final ResourceReference EDIT_IMAGE_BUTTON_RES_REF = new LPSResourceReference(
            "images/edit.gif");

    private static final String EDIT_IMAGE_BUTTON_TEXT = "Visualizar indícios";

    /**
     * Botão que redireciona a análise de indícios para a tela de edição de indícios.
     * 
     * @param ct
     * @param container
     * @param entity
     * @param entityType
     * @param fieldName
     */
    public GestaoIndicioEditButton(BuilderContext ct, MarkupContainer container, 
    		Object entity, Class<?> entityType, String fieldName) {
    	
        // The id is generated from the text "Visualizar indícios". The raw cast passes the
        // wildcard type to the superclass constructor.
        super(ct.getPage().generateId(EDIT_IMAGE_BUTTON_TEXT),
        		container, 
                EDIT_IMAGE_BUTTON_RES_REF, 
                EDIT_IMAGE_BUTTON_TEXT, 
                ct.getPage(), 
                entity,
                (Class) entityType, 
                fieldName);
    }

    /**
     * Tratador de Eventos para o 'OnSubmit'. Redireciona para a página de
     * editar o Indício.
     */
    public void onSubmit() {
    	System.out.println("GestaoIndicioEditButton Entrou");
    	// The edit page is built before the redirect so its description can be written to standard
    	// output and to the log.
    	IEntityPage page = PageUtil.createEditPage(getEntityPage(),
                getPropertyEntity(), getEntityType(), getPropertyName());
    	System.out.println("GestaoIndicioEditButton Página redirecionada Description: " + page.getPageDescription());
    	LOG.info("GestaoIndicioEditButton Página redirecionada Description: " + page.getPageDescription());
        setResponsePage(page);
    }

}
