/*
 * Persistence operation for IfnInstFinanc that, when built for an update, re-attaches the
 * institution's CfnCongFinanceiro and forces it to load through Hibernate. Insert and other
 * operation types get no defaults.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.CfnCongFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import org.hibernate.Hibernate;

public class IfnInstFinancOperation extends Operation<IfnInstFinanc> {

	public IfnInstFinancOperation(Object entity, OperationType type, 
			Operation<?> parent, String parentProperty) {
		super(entity, type, (Operation<IfnInstFinanc>) parent, parentProperty);
        atribuiDefaults(type);
	}
	
	public IfnInstFinancOperation(Object entity, OperationType type) {
        super(entity, type);
        atribuiDefaults(type);
    }
	
    private void atribuiDefaults(OperationType type) {
        final IfnInstFinanc ifnInstFinanc = getEntity();

        // No momento,  o default só é necessário no update
        if (type == OperationType.UPDATE) {

            // A null CfnCongFinanceiro is passed on as is, and reattach skips it, so institutions
            // without one can still be updated.
            final CfnCongFinanceiro cfn = ifnInstFinanc.getCfnCongFinanceiro();
            reattach(cfn);

        }
    }

    private void reattach(final CfnCongFinanceiro cfn) {

        // Precisa do mecanismo abaixo para sessão hibernate não estourar quando o
        // CfnCongFinanceiro é nulo.
        if (cfn != null) {
            // Attach comes first so the entity belongs to a session when Hibernate.initialize
            // loads its lazily held state.
            LPSDAO.get().attach(cfn);
            Hibernate.initialize(cfn);
        }
    }
}
