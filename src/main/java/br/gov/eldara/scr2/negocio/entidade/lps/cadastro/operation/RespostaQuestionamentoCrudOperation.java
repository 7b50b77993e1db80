/*
 * Insert step for RespostaQuestionamentoCrud records: it records the user currently online as the
 * author, then hands the entity to the framework's insert to be saved. Unlike the questionnaire
 * analysis insert, it sets no validation value.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud.RespostaQuestionamentoCrud;

@SuppressWarnings("unchecked")
public class RespostaQuestionamentoCrudOperation extends Operation<RespostaQuestionamentoCrud> {

    private static final long serialVersionUID = 1L;

    /**
     * Used when the operation runs under a parent operation; parentProperty names the parent's
     * property that holds this entity.
     */
    public RespostaQuestionamentoCrudOperation(final Object entity, final OperationType type,
                                       final Operation<?> parent, final String parentProperty) {
        super(entity, type, (Operation) parent, parentProperty);
    }

    public RespostaQuestionamentoCrudOperation(final Object entity, final OperationType type) {
        super(entity, type);
    }

    /**
     * The order matters: the user has to be set before the save, or the inserted row would lack
     * it.
     */
    @Override
    protected void executeInsert() {
        preencherDadosInclusao();
        gravarRegistro();
    }
    
    /**
     * Calls super so that the framework's insert runs; calling executeInsert on this object would
     * run the override again and recurse.
     */
    private void gravarRegistro() {
        // Salva o registro.
        super.executeInsert();
        
    }
    
    private void preencherDadosInclusao() {
        //Preenche o usuário da inclusão.
        getEntity().setUsuario(GestaoIndiciosUtil.getUsuarioOnline());       
    }


}
