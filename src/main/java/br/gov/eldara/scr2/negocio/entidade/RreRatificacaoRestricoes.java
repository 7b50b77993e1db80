/*
 * Maps one row of SC2.RRE_RATIFICACAO_RESTRICOES, tying a financial institution to the user and
 * timestamp of its latest update. Mapping annotations sit on the getters, so Hibernate reads and
 * writes state through these accessors rather than the fields. New keys are drawn from the
 * SC2.SEQ_RRE_ID sequence when the entity is first saved. toString labels the row using the linked
 * institution.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance means any subclass would be stored in this same table.
 */
@Entity
@Table(schema = "SC2", name = "RRE_RATIFICACAO_RESTRICOES")
@org.hibernate.annotations.Table(appliesTo = "RRE_RATIFICACAO_RESTRICOES", comment =
        "/NOME: ratificacao.\n/FUNÇÃO: "
                + "Tabela de ratificações administrativas e legais.\n/TERMOS_RELACIONADOS: Log.\n/EXEMPLOS: "
                + "n/a.\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class RreRatificacaoRestricoes extends ObjetoPersistenteSemIdMapeado<Integer>
        implements Serializable
{
    /**
     * IfnCodigo.
     */
    private IfnInstFinanc ifnInstFinanc;
    /**
     * Not null in the mapping; the setter takes the user's login as given.
     */
    private String cdUsuarioAtualizacao;
    /**
     * Mapped as TIMESTAMP, so the time of day is kept along with the date.
     */
    private Date dhAtualiz;

    /**
     * @return the pk
     */
    @Override
    @Id
    @Column(name = "RRE_ID", nullable = false)
    @GenericGenerator(name = "SEQ_RRE_ID", strategy = "sequence", 
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_RRE_ID") })
    @GeneratedValue(generator = "SEQ_RRE_ID")
    public Integer getPk() {
        // Only re-declares the superclass key so the id and sequence annotations can be attached
        // here.
        return super.getPk();
    }

    /**
     * @return a ifnInstFinanc
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    public IfnInstFinanc getIfnInstFinanc() {
        // Eager fetch loads the institution with the row, so toString can reach it without a
        // further query.
        return ifnInstFinanc;
    }

    /**
     * @param ifnInstFinanc the ifnInstFinanc to set.
     */
    public void setIfnInstFinanc(final IfnInstFinanc ifnInstFinanc) {
        this.ifnInstFinanc = ifnInstFinanc;
    }

    /**
     * @return the cdUsuarioAtualizacao
     */
    @Column(name = "RRE_NM_USUARIO_ATUALIZACAO", nullable = false)
    public String getCdUsuarioAtualizacao() {
        return cdUsuarioAtualizacao;
    }

    /**
     * @param login the cdUsuarioAtualizacao to set
     */
    public void setCdUsuarioAtualizacao(final String login) {
        this.cdUsuarioAtualizacao = login;
    }

    /**
     * @return the dhAtualiz
     */
    @Column(name = "RRE_DH_ATUALIZ", nullable = false, length = 26)
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDhAtualiz() {
        return dhAtualiz;
    }

    /**
     * @param dhAtualiz the dhAtualiz to set
     */
    public void setDhAtualiz(final Date dhAtualiz) {
        this.dhAtualiz = dhAtualiz;
    }

    @Override
    public String toString() {
        // Produces the formatted CNPJ, " - " and the trimmed name; with no institution set it
        // throws NullPointerException.
        return this.getIfnInstFinanc().getCNPJFormatado() + " - "
                + this.getIfnInstFinanc().getIfnNmTrim();
    }

}
