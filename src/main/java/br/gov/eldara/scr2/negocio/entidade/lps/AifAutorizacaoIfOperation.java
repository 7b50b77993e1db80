/*
 * Inserts and updates authorizations, each linking an authorizing and an authorized financial
 * institution for a document type. Construction sets defaults on insert (status ATIVO, type
 * ARQUIVO_3040); on update it reattaches both institutions to the persistence session. Insert
 * stamps the current user's login and time. Insert validation first collects every missing
 * required field into one message, then rejects an authorization whose type and both institutions
 * match one already stored for the authorizing institution.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.AifAutorizacaoIf;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.StatusAutorizacaoEnvio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.seguranca.Usuario;

import java.util.Date;

import org.hibernate.Hibernate;

public class AifAutorizacaoIfOperation extends Operation<AifAutorizacaoIf> {

    public AifAutorizacaoIfOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        super(entity, type, parent, parentProperty);
        atribuiDefaults(type);
    }

    public AifAutorizacaoIfOperation(Object entity, OperationType type) {
        super(entity, type);
        atribuiDefaults(type);
    }

    /**
     * Runs from both constructors, so the insert defaults are already on the entity when it
     * reaches the form. Operation types other than INSERT and UPDATE leave the entity unchanged.
     */
    private void atribuiDefaults(OperationType type) {
        AifAutorizacaoIf autorizacao = getEntity();
        if (type == OperationType.INSERT) {
            autorizacao.setAifCdSta(StatusAutorizacaoEnvio.ATIVO);
            autorizacao.setAifCdTpDoc(TipoDocumento.ARQUIVO_3040);
        } else if (type == OperationType.UPDATE) {
            // Both institution references are reattached, so lazy data on entities loaded in an
            // earlier session can be read during the update.
            reattach(autorizacao.getIfnInstFinancByIfnCdCnpj());
            reattach(autorizacao.getIfnInstFinancByIfnCdCnpjAutorizada());
        }
    }

    private void reattach(IfnInstFinanc ifn) {
        if (ifn != null) {
            LPSDAO.get().attach(ifn);
            Hibernate.initialize(ifn);
        }
    }

    @Override
    protected void executeInsert() {
        AifAutorizacaoIf autorizacaoIf = getEntity();
        // Usuario.get() must return the logged-in user here; its login is saved as the last user
        // to change the record.
        autorizacaoIf.setAifCdOperAtualz(Usuario.get().getLogin());
        autorizacaoIf.setAifDhAtualz(new Date());
        super.executeInsert();
    }

    @Override
    protected void validateInsert() {
        validar();
    }

    private void validar() {
        AifAutorizacaoIf autorizacao = getEntity();
        validarAifAutorizacaoIf();
        validarDuplicatas(autorizacao);
    }

    private void validarDuplicatas(AifAutorizacaoIf autorizacao) {

        // Runs only when the type and the authorizing institution are present; if either is
        // missing, the required-field check above has already reported it.
        if (autorizacao.getAifCdTpDoc() != null && autorizacao.getIfnInstFinancByIfnCdCnpj() != null) {
            // The institution is read again by primary key, so its authorization collection
            // reflects what is stored rather than the form's detached object.
            IfnInstFinanc ifn = (IfnInstFinanc) LPSDAO.get().get(IfnInstFinanc.class, autorizacao.getIfnInstFinancByIfnCdCnpj().getPk());

            for (AifAutorizacaoIf aut : ifn.getAifAutorizacaoIfsForIfnCdCnpj()) {

                if (iguais(autorizacao, aut)) {
                    error("Autorização já cadastrada.");
                    // One match is enough, so the loop stops after the first error.
                    break;
                }
            }
        }
    }

    /**
     * aut2 is the stored authorization, and its three fields are dereferenced, so they must be
     * non-null. A null in aut1 only makes the comparison false.
     */
    protected boolean iguais(AifAutorizacaoIf aut1, AifAutorizacaoIf aut2) {
        return aut2.getAifCdTpDoc().equals(aut1.getAifCdTpDoc())
                && aut2.getIfnInstFinancByIfnCdCnpjAutorizada().equals(aut1.getIfnInstFinancByIfnCdCnpjAutorizada())
                && aut2.getIfnInstFinancByIfnCdCnpj().equals(aut1.getIfnInstFinancByIfnCdCnpj());
    }

    private void validarAifAutorizacaoIf() {
        // All messages are joined with no separator into one error. For example, missing Status
        // and Observações gives "O campo Status é obrigatório.O campo Observações é obrigatório.".
        StringBuilder erro = new StringBuilder();
        if (getEntity().getAifCdSta() == null) {
            erro.append("O campo Status é obrigatório.");
        }
        if (getEntity().getAifCdTpDoc() == null) {
            erro.append("O campo Tipo do Documento é obrigatório.");
        }
        if (getEntity().getAifDsObservacao() == null) {
            erro.append("O campo Observações é obrigatório.");
        }
        if (getEntity().getIfnInstFinancByIfnCdCnpj() == null) {
            erro.append("O campo IF Autorizadora é obrigatório.");
        }
        if (getEntity().getIfnInstFinancByIfnCdCnpjAutorizada() == null) {
            erro.append("O campo IF Autorizada é obrigatório.");
        }
        if (erro.length() > 0) {
            error(erro.toString());
        }
    }
}
