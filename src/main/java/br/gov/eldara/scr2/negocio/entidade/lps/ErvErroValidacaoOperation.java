/*
 * Persistence operation for ErvErroValidacao that prepares the entity's AqrArquivoRecebido link as
 * soon as the operation is built. Both constructors hand the entity to Operation first and then
 * call atribuiDefaults. On insert it gives the entity a fresh, empty AqrArquivoRecebido, and on
 * update it re-attaches the existing one before any later step touches it.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;

import org.hibernate.Hibernate;

public class ErvErroValidacaoOperation extends Operation<ErvErroValidacao> {

    public ErvErroValidacaoOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
		super(entity, type, (Operation<ErvErroValidacao>) parent, parentProperty);
        atribuiDefaults(type);
	}
	
	public ErvErroValidacaoOperation(Object entity, OperationType type) {
        super(entity, type);
        atribuiDefaults(type);
    }
	
    private void atribuiDefaults(OperationType type) {
        final ErvErroValidacao ervErroValidacao = getEntity();
        if (type == OperationType.INSERT) {

            // garante que o objeto relacionado não seja null
            ervErroValidacao.setAqrArquivoRecebido(new AqrArquivoRecebido());

        } else if (type == OperationType.UPDATE) {

            // On update the existing link is kept, and reattach skips it when it is null, so an
            // error with no received file still goes through.
            final AqrArquivoRecebido aqr = ervErroValidacao.getAqrArquivoRecebido();
            reattach(aqr);

        }
    }

    private void reattach(final AqrArquivoRecebido aqr) {

        // Precisa do mecanismo abaixo para sessão hibernate não estourar quando o
        // objeto relacionado é nulo.
        if (aqr != null) {
            LPSDAO.get().attach(aqr);
            Hibernate.initialize(aqr);
        }
    }
}
