/*
 * Persistence operation for SegSegmentoIf with no behaviour of its own. Both constructors only
 * forward to Operation, and the four-argument one casts the parent to Operation<SegSegmentoIf>.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.entidade.SegSegmentoIf;

public class SegSegmentoIfOperation extends Operation<SegSegmentoIf> {

	public SegSegmentoIfOperation(Object entity, OperationType type, 
			Operation<?> parent, String parentProperty) {
		super(entity, type, (Operation<SegSegmentoIf>) parent, parentProperty);
	}
	
	public SegSegmentoIfOperation(Object entity, OperationType type) {
        super(entity, type);
    }
}
