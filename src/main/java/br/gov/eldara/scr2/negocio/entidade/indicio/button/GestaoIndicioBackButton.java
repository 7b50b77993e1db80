package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;

/**
 * A back button that returns to the default back page, the previous page
 * or the search page.
 * 
 *
 */
public class GestaoIndicioBackButton extends DynamicButton {

    private static final long serialVersionUID = 1L;
    private static final String TITLE = "Voltar";
    
    private final IEntityPage page;
    
    /**
     * Constructor for the back button. This button uses the standard back
     * title since it's a standard button of the framework.
     * 
     * @param ct Contains the requested parameters in order to
     * 		  construct a page.
     */
    public GestaoIndicioBackButton(BuilderContext ct) {
        super(ct.getPage().generateId(TITLE), ct.getContainer(), TITLE);
        // The page is kept because onSubmit chooses the destination from its default back page and
        // previous page at click time.
        this.page = ct.getPage();
    }
    
    /**
     * {@inheritDoc}
     * 
     * This callback method is overwritten to prevent form processing to be
     * performed when the button is submited. Therefore when the user clicks on
     * this button he loses all changes that he may have done.
     */
    public void onBeforeRender() {
        super.onBeforeRender();
        
        // Turned off before each render so that a click skips validation and model updates.
        // Unsaved edits are discarded.
        this.setDefaultFormProcessing(false);
    }
    
    /**
     * {@inheritDoc}
     * 
     * Redirects the user to the previous page, according to the page context.
     */
    public void onSubmit() {
        // If there is a default back page, then use it instead of return to the
        // previous page.
        if (page.getDefaultBackPage() != null) {
            // The default back page takes priority even when a previous page exists.
            setResponsePage(page.getDefaultBackPage());
        // If there isn't previous, go to the search page.
        } else if (page.getPreviousPage() == null) {
            // With no previous page, the user lands on a search page created from this page.
            setResponsePage(PageUtil.createSearchPage(page));
        // If there's a previous, then return to this page.
        } else {
            setResponsePage(page.getPreviousPage());
        }
    }
}
