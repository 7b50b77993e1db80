/*
 * Persistence operation for DtbDatabase entities with no behaviour of its own. Both constructors
 * only forward to Operation, and the four-argument one casts the untyped parent to
 * Operation<DtbDatabase>, so no defaults are set on insert or update.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.entidade.DtbDatabase;

public class DtbDataBaseOperation extends Operation<DtbDatabase> {

	/**
	 * Constrói um DtbDataBaseOperation
	 * 
	 * @param entity
	 * @param type
	 * @param parent
	 * @param parentProperty
	 */
	public DtbDataBaseOperation(Object entity, OperationType type,
			Operation<?> parent, String parentProperty) {
		super(entity, type, (Operation<DtbDatabase>) parent, parentProperty);
	}

	public DtbDataBaseOperation(Object entity, OperationType type) {
		super(entity, type);
	}

}
