/*
 * Inserts and updates received-file records. Construction sets the document type to ARQUIVO_3040
 * on insert; on update it reattaches the file's financial institution to the session. Insert
 * stamps the analysis date before handing over to the framework insert.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.util.Date;

import org.hibernate.Hibernate;

public class AqrArquivoRecebidoOperation extends Operation<AqrArquivoRecebido> {

    public AqrArquivoRecebidoOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        super(entity, type, parent, parentProperty);
        atribuiDefaults(type);
    }

    public AqrArquivoRecebidoOperation(Object entity, OperationType type) {
        super(entity, type);
        atribuiDefaults(type);
    }

    /**
     * Runs from both constructors; operation types other than INSERT and UPDATE leave the entity
     * unchanged.
     */
    private void atribuiDefaults(OperationType type) {
        AqrArquivoRecebido aqrArquivoRecebido = getEntity();
        if (type == OperationType.INSERT) {
            aqrArquivoRecebido.setTipoDocumento(TipoDocumento.ARQUIVO_3040);
        } else if (type == OperationType.UPDATE) {
            reattach(aqrArquivoRecebido.getInstituicaoFinanceira());
        }
    }

    /**
     * Null is ignored. Otherwise the institution joins the current session and is fully loaded, so
     * its lazy data can be read during the update.
     */
    private void reattach(IfnInstFinanc ifn) {
        if (ifn != null) {
            LPSDAO.get().attach(ifn);
            Hibernate.initialize(ifn);
        }
    }

    @Override
    protected void executeInsert() {
        AqrArquivoRecebido aqrArquivoRecebido = getEntity();
        // Overwrites any analysis date already on the entity with the moment of insert.
        aqrArquivoRecebido.setDataAnalise(new Date());
        super.executeInsert();
    }
}
