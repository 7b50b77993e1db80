/*
 * Before a search-filter screen is built for a user whose isInstituicao check is true, presets the
 * filter entity's instituicaoFinanceira. The value is an IfnInstFinanc built from that user's CNPJ
 * and company name. Other users and other view types are left unchanged.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.seguranca.Usuario;

public class DispensaEnvioInstituicaoListener implements	PreBuilderListener {

	public void onPreBuilder(PreBuilderEvent event) {
		event.getEntityDescription();
		Usuario usuario = Usuario.get();
		// Matches the view type against the literal "SEARCH_FILTER", so a differently written view
		// type is not affected.
		if (usuario.isInstituicao() && event.getEntityDescription().getViewType().equals("SEARCH_FILTER")) {
			IfnInstFinanc ifn = new IfnInstFinanc(usuario.getCnpjInstituicaoInt(), usuario.getRazaoSocialInstituicao());
			LPSBeanUtils.setProperty(event.getEntity(), "instituicaoFinanceira", ifn);
		}
		
	}

}
