/*
 * Builds the editable widget for a to-one institution field. Users acting for an institution get a
 * drop-down limited to their own institution plus each institution that granted it an active
 * authorization for 3040 documents. Other users get the free search field with CNPJ or name
 * autocomplete.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.AssociationToOneBuilder;
import br.gov.eldara.lps.view.component.DynamicDropDownChoice;
import br.gov.eldara.scr2.negocio.dao.AifAutorizacaoIfDAO;
import br.gov.eldara.scr2.negocio.entidade.AifAutorizacaoIf;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.wicket.markup.html.form.IChoiceRenderer;

public class InstituicaoAutorizadaBuilder extends AssociationToOneBuilder {
    
    private static final int LARGURA_COMBOBOX = 150;
    
    /**
     * Fetched lazily from ContextoUtil by getAutorizacaoIfDao on first use and reused afterwards.
     */
    private AifAutorizacaoIfDAO aifDao;
    
    /**
     * The user's own institution is always the first choice, and grantors follow in the order the
     * DAO returns them, with null passed as the second query argument.
     */
    private List<IfnInstFinanc> getInstituicoes() {
        Usuario usuario = Usuario.get();
        List<IfnInstFinanc> instituicoes = new ArrayList<IfnInstFinanc>();
        // insere a própria instituição do usuário
        instituicoes.add(new IfnInstFinanc(usuario.getCnpjInstituicaoInt(), 
                usuario.getRazaoSocialInstituicao()));
        
        // busca por autorizações recebidas pela instituição do usuário
        List<AifAutorizacaoIf> autorizacoes = getAutorizacaoIfDao()
            .consultarAutorizacoesAtivas(usuario.getCnpjInstituicaoInt(),
                    null, TipoDocumento.ARQUIVO_3040);
        
        for (AifAutorizacaoIf autorizacao : autorizacoes) {
            instituicoes.add(autorizacao.getIfnInstFinancByIfnCdCnpj());
        }
        
        return instituicoes;
    }

    private AifAutorizacaoIfDAO getAutorizacaoIfDao() {
        if (aifDao == null) {
            aifDao = ContextoUtil.getBean(AifAutorizacaoIfDAO.class);
        }
        return aifDao;
    }

    @Override
    protected void buildEditable(BuilderContext ct) {
    	Usuario usuario = Usuario.get();

    	if (usuario.isInstituicao()) {
    		List<IfnInstFinanc> list = getInstituicoes();
    		DynamicDropDownChoice choice = new DynamicDropDownChoice(ct, list);
    		// Null is not a valid choice, so the drop-down always requires one of the listed
    		// institutions.
    		choice.setNullValid(false);
    		choice.setChoiceRenderer(new IChoiceRenderer<Object>() {
				public String getDisplayValue(Object object) {
					String instituicao = new InstituicaoFinanceiraConverter()
							.convertToString(object, Locale.getDefault());
					// Labels longer than LARGURA_COMBOBOX are cut: a 160-character label shows its
					// first 150 characters followed by "...", while a label of 150 characters or
					// fewer is shown whole.
					return (instituicao.length() <= LARGURA_COMBOBOX) ? instituicao
							: instituicao.substring(0, LARGURA_COMBOBOX) + "...";
				}

				public String getIdValue(Object object, int index) {
					return ((IfnInstFinanc) object).getPk().toString();
				}
    		});
    	} else {
    	    new InstituicaoFinanceiraSearchField(ct);
    	}
    }
    
}
