package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.lps.view.resources.LPSResourceReference;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.indicio.IUsuarioAnalise;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.ResourceReference;

/**
 * Botão da tela de consulta de Indícios que redireciona para a página de
 * Edição da análise do indício.
 * 
 */
public class AnaliseEditButton extends DynamicImageButton {
    private static final long serialVersionUID = 1L;

    /** Reference for the image that will be used at the button. */
    private static final ResourceReference EDIT_IMAGE_BUTTON_RES_REF = new LPSResourceReference(
            "images/edit.gif");

    private static final String EDIT_IMAGE_BUTTON_TEXT = "Devolver ou validar a análise";

    /**
     * Botão que redireciona a análise para a tela de edição da mesma.
     * 
     * @param ct
     * @param container
     * @param entity
     * @param entityType
     * @param fieldName
     */
    public AnaliseEditButton(BuilderContext ct, MarkupContainer container, 
    		Object entity, Class<?> entityType, String fieldName) {
    	
        // The id is generated from the button text. The raw cast passes the wildcard type to the
        // superclass constructor.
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
     * editar a análise, exceto quando o usuário online for o autor da análise.
     */
    public void onSubmit() {
    	// A user may not validate an analysis they wrote. When the online user equals the author,
    	// an error is shown and the page stays. The property entity must implement
    	// IUsuarioAnalise, or the cast fails.
    	if (((IUsuarioAnalise)getPropertyEntity()).getUsuario().equals(GestaoIndiciosUtil.getUsuarioOnline())) {
    		error("Usuário de validação deve ser diferente do usuário que efetuou a análise");
    		return;
    	}
        // Reached only when the validating user differs from the author.
        setResponsePage(PageUtil.createEditPage(getEntityPage(),
                getPropertyEntity(), getEntityType(), getPropertyName()));
    }

}
