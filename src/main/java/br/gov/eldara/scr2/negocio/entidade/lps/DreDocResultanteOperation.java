package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.util.Date;

import org.hibernate.Hibernate;

/**
 * Operações para DreDocResultante.
 */
public class DreDocResultanteOperation extends Operation<DreDocResultante> {

    /**
     *
     * Construtor
     *
     * @param entity
     * @param type
     * @param parent
     * @param parentProperty
     */
	public DreDocResultanteOperation(Object entity, OperationType type, 
			Operation<?> parent, String parentProperty) {
		// The cast is unchecked, so a parent of another entity type only fails later when it is
		// used. Defaults are applied after super, because getEntity depends on the superclass
		// state.
		super(entity, type, (Operation<DreDocResultante>) parent, parentProperty);
        atribuiDefaults(type);
	}

	/**
	 * Construtor padrão.
     *
	 * @param entity
	 * @param type
	 */
	public DreDocResultanteOperation(Object entity, OperationType type) {
        super(entity, type);
        atribuiDefaults(type);
	}

    /**
     * On INSERT the document type is fixed to 3040. On UPDATE the related institution is
     * reattached. Other operation types leave the entity untouched.
     */
    private void atribuiDefaults(OperationType type) {
        final DreDocResultante dreDocResultante = getEntity();

        if (type == OperationType.INSERT) {
            // Documento do tipo 3040
            dreDocResultante.setDreCdTpDoc(TipoDocumento.ARQUIVO_3040);
        } else if (type == OperationType.UPDATE) {
            // Without reattaching, reading lazy fields of the institution on a detached entity
            // could fail outside the session.
            reattach(dreDocResultante.getIfnInstFinanc());
        }
    }

    /**
     * Attach comes before initialize, so the proxy is loaded inside the current session. A null
     * association is skipped.
     */
    private void reattach(IfnInstFinanc ifn) {
        // Precisa do mecanismo abaixo para sessão hibernate não estourar quando o IfnInstFinanc
        // é nulo.
        if (ifn != null) {
            LPSDAO.get().attach(ifn);
            Hibernate.initialize(ifn);
        }
    }

    /**
     * Sobrescreve executeInsert para preencher campo.
     */
    @Override
    protected void executeInsert() {
        // The timestamp is set just before super.executeInsert(), so the stored value is the
        // insert time rather than the time the operation was built.
        final DreDocResultante dreDocResultante = getEntity();

        // Deve ter a data de atualização preenchida com a hora da geração.
        dreDocResultante.setDreDhAtualiz(new Date());

        super.executeInsert();
    }

}
