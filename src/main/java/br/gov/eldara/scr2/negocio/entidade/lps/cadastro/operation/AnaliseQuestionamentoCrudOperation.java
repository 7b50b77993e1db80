/*
 * Insert step for AnaliseQuestionamentoCrud records: before the framework saves the entity, it
 * sets the validation field to 1 and records the user currently online as the one who included it.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud.AnaliseQuestionamentoCrud;

@SuppressWarnings("unchecked")
public class AnaliseQuestionamentoCrudOperation extends Operation<AnaliseQuestionamentoCrud> {

    private static final long serialVersionUID = 1L;

    /**
     * Used when the operation runs under a parent operation; parentProperty names the parent's
     * property that holds this entity.
     */
    public AnaliseQuestionamentoCrudOperation(final Object entity, final OperationType type,
                                       final Operation<?> parent, final String parentProperty) {
        super(entity, type, (Operation) parent, parentProperty);
    }

    /**
     * Used when the operation runs on its own, with no parent.
     */
    public AnaliseQuestionamentoCrudOperation(final Object entity, final OperationType type) {
        super(entity, type);
    }

    /**
     * Both fields are filled before the call to super, because that call saves the record and only
     * values set beforehand are part of the inserted row.
     */
    @Override
    protected void executeInsert() {
        // Preenche o campo de validação com o valor 1 (um).
        getEntity().setValidacao(1);
        //Preenche o usuário da inclusão.
        getEntity().setUsuario(GestaoIndiciosUtil.getUsuarioOnline());      
        getEntity().setUsuario(GestaoIndiciosUtil.getUsuarioOnline());       
        // Salva o registro.
        super.executeInsert();
    }
    


}
