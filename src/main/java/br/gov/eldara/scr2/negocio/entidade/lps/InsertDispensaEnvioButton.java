package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.button.InsertButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.scr2.negocio.entidade.DenDispensaEnvio;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.seguranca.Usuario;

/**
 * Classe Override para botão de inserir dispensa de envio.
 *
 */
public class InsertDispensaEnvioButton extends InsertButton {
	
    private static final long serialVersionUID = 1L;
    
    /* Guarda referência para o contexto */
    private BuilderContext ct;
	
	/**
	 * Construtor. Usado comumente nas listas..
	 *
	 * @param title
	 * @param page
	 */
	public InsertDispensaEnvioButton(String title, final IEntityPage page) {
		// The title argument is ignored; the label always comes from the "button.insert" resource
		// of the page.
		this(page.getPage().getString("button.insert"), page.getFormContext());
	}

	/**
	 * Construtor.
	 *
	 * @param title
	 * @param ct
	 */
	public InsertDispensaEnvioButton(String title, BuilderContext ct) {
		super(title, ct);
        // guarda referência para o contexto
        this.ct = ct;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
    public void onSubmit() {
        // The insert page is built first, because the entity to be filled is the one it holds.
        IEntityPage insertPage = PageUtil.createInsertPage(ct.getPage());
        
        // Se o usuário é uma instituição, ela será a autora.
        // Caso contrário, a autora será a instituição a ser inserida na lista.
        Usuario usuario = Usuario.get();
        // Only non-institution users get the institution pre-filled. For institution users the new
        // entity is left as created.
        if (!usuario.isInstituicao()) {
            // "instituicaoFinanceira" must name a readable property of the page entity. The value
            // is set as-is on the new DenDispensaEnvio, including null.
            IfnInstFinanc autorizadora = (IfnInstFinanc)LPSBeanUtils
                    .getProperty(ct.getPage().getEntity(), "instituicaoFinanceira");
            
            DenDispensaEnvio entity = (DenDispensaEnvio) insertPage.getEntity();
            entity.setInstituicaoFinanceira(autorizadora);
        }

        setResponsePage(insertPage);
    }
}
