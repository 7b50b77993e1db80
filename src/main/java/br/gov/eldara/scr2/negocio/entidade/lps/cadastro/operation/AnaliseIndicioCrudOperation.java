package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.dao.CsiConfiguracaoSistemaDAO;
import br.gov.eldara.scr2.negocio.entidade.CsiConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud.AnaliseIndicioCrud;
import br.gov.eldara.scr2.util.ContextoUtil;

/**
 * Covers the raw Operation cast in the constructor.
 */
@SuppressWarnings("unchecked")
public class AnaliseIndicioCrudOperation extends Operation<AnaliseIndicioCrud> {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is not serialized with the operation. After deserialization it is null and
     * gets loaded again on the next call.
     */
    private transient CsiConfiguracaoSistema csiConfiguracaoSistema;

    public AnaliseIndicioCrudOperation(final Object entity, final OperationType type,
                                       final Operation<?> parent, final String parentProperty) {
        super(entity, type, (Operation) parent, parentProperty);
    }

    public AnaliseIndicioCrudOperation(final Object entity, final OperationType type) {
        super(entity, type);
    }

    /**
     * Recupera a configuração do sistema na base de dados, uma única vez
     * por instância.
     *
     * @return configuração do Sistema
     */
    protected CsiConfiguracaoSistema getConfiguracaoSistema() {
        // If recuperarConfiguracao returns null, the lookup runs again on every call.
        if (this.csiConfiguracaoSistema == null) {
            // recupera a variável do csi de configuração
            CsiConfiguracaoSistemaDAO csiDao = ContextoUtil.getBean(CsiConfiguracaoSistemaDAO.class);
            this.csiConfiguracaoSistema = csiDao.recuperarConfiguracao();
        }
        return this.csiConfiguracaoSistema;
    }
    
    /**
     * Validation and user are set before super.executeInsert saves the row, so they overwrite
     * whatever the form supplied.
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
