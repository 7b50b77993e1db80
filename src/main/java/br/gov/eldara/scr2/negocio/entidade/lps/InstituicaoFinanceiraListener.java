/*
 * Chooses how a field annotated with InstituicaoFinanceira is built, based on the current user and
 * the annotation flags.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.seguranca.Usuario;

public class InstituicaoFinanceiraListener implements PreBuilderListener  {
	public void onPreBuilder(PreBuilderEvent event) {
		Usuario usuario = Usuario.get();
		
		InstituicaoFinanceira annot = (InstituicaoFinanceira) event.getAnnotation();
		// Checked first, so autorizadas wins when both flags are true. With the defaults
		// (propriaIF true, autorizadas false), an institution user gets the read-only branch
		// below.
		if (usuario.isInstituicao() && annot.autorizadas()) {
			event.setFieldBuilder(new InstituicaoAutorizadaBuilder());
		} else if (usuario.isInstituicao() && annot.propriaIF()) {
			Field field = event.getField();
			field.setEditable(false);
			IfnInstFinanc ifn = new IfnInstFinanc(
					usuario.getCnpjInstituicaoInt(),
					usuario.getRazaoSocialInstituicao());
			LPSBeanUtils.setProperty(event.getEntity(), field.getName(), ifn);
		} else {
			// Reached by users not acting for an institution, and by institution users when both
			// flags are false.
			event.setFieldBuilder(new InstituicaoFinanceiraBuilder());
		}
	}
}
