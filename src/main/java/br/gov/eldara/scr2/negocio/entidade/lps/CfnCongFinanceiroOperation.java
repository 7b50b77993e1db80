/*
 * Operation for CfnCongFinanceiro entities that only declares its two constructors and leaves
 * insert, update and validation to the framework. It also keeps a private helper that reattaches
 * an IfnInstFinanc to the persistence session.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.CfnCongFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import org.hibernate.Hibernate;

public class CfnCongFinanceiroOperation extends Operation<CfnCongFinanceiro> {

    public CfnCongFinanceiroOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        super(entity, type, parent, parentProperty);
    }

    public CfnCongFinanceiroOperation(Object entity, OperationType type) {
        super(entity, type);
    }

    /**
     * Null is ignored. Otherwise the instance is attached to the current LPSDAO session, and
     * Hibernate.initialize loads any lazy proxy so the institution's fields can be read.
     */
    private void reattach(IfnInstFinanc ifn) {
        if (ifn != null) {
            LPSDAO.get().attach(ifn);
            Hibernate.initialize(ifn);
        }
    }

      
}
