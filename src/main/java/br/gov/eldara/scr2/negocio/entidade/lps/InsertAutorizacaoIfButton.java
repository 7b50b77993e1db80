package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.button.InsertButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.scr2.negocio.entidade.AifAutorizacaoIf;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.seguranca.Usuario;

/**
 * Classe Override para botão de inserir autorização IF.
 */
public class InsertAutorizacaoIfButton extends InsertButton {

    private static final long serialVersionUID = 1L;
    
    /* Guarda referência para o contexto */
    private BuilderContext ct;
	
	/**
	 * Construtor. Usado comumente nas listas..
	 *
	 * @param title
	 * @param page
	 */
	public InsertAutorizacaoIfButton(String title, final IEntityPage page) {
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
	public InsertAutorizacaoIfButton(String title, BuilderContext ct) {
		super(title, ct);
        // guarda referência para o contexto
        this.ct = ct;
	}
	
	@Override
    public void onSubmit() {
        // The insert page is created before the entity is filled, because the entity being set up
        // belongs to that page.
        IEntityPage insertPage = PageUtil.createInsertPage(ct.getPage());
        
        // Se o usuário é uma instituição, ela será a autora.
        // Caso contrário, a autora será a instituição a ser inserida na lista.
        Usuario usuario = Usuario.get();
        // Institution users get the new entity unchanged. Other users get the institution copied
        // from the current page entity.
        if (!usuario.isInstituicao()) {
            // The property name must match a getter on the page entity. Otherwise LPSBeanUtils
            // cannot resolve it.
            IfnInstFinanc autorizadora = (IfnInstFinanc)LPSBeanUtils
                    .getProperty(ct.getPage().getEntity(), "ifnInstFinancByIfnCdCnpj");
            
            AifAutorizacaoIf entity = (AifAutorizacaoIf) insertPage.getEntity();
            entity.setIfnInstFinancByIfnCdCnpj(autorizadora);
        }

        setResponsePage(insertPage);
    }
}
