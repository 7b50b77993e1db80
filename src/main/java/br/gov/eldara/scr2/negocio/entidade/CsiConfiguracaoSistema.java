/*
 * Persists the system's configuration: three day-count periods, a date for the Cosif check, and an
 * update timestamp that Hibernate uses as the optimistic-lock version. The primary key has the
 * assigned strategy, so the caller must set it before saving; nothing generates it. Every mapped
 * column is non-null. The timestamp is copied on the way in and on the way out, so no caller
 * shares the stored Date instance.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.hibernate.annotations.GenericGenerator;
import org.joda.time.LocalDate;

/**
 * Entidade persistente para armazenar as configuracoes do sistema SCR 2.0
 */
@Entity
@Table(name = "CSI_CONFIGURACAO_SISTEMA", schema = "SC2")
@org.hibernate.annotations.Table(
    appliesTo = "CSI_CONFIGURACAO_SISTEMA", comment = "")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class CsiConfiguracaoSistema extends
        ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

    /**
     * The three periods are day counts in non-null columns; the setters accept any Integer,
     * including null or negative values, and leave any check to the caller or the database.
     */
    private Integer numDiasPrazoResposta;
    private Integer numDiasPrazoAnaliseIndicio;
    private Integer numDiasPrazoAnaliseResposta;
    private LocalDate dataVerificarCosif;
    /**
     * Version property: Hibernate compares and updates it on each write, so a row changed by
     * someone else since it was loaded makes the update fail instead of overwriting.
     */
    private Date dataAtualizacao;

    /**
     * {@inheritDoc}
     */
    @Override
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @Column(name = "CSI_ID", nullable = false)
    public Integer getPk() {
        // With the assigned generator the id is whatever the inherited setter last stored; leaving
        // it null before persisting gives Hibernate no identifier.
        return super.getPk();
    }

    /**
     * @return the numDiasPrazoResposta
     */
    @Column(name = "CSI_QT_DIAS_RESPOSTA", nullable = false)
    public Integer getNumDiasPrazoResposta() {
        return numDiasPrazoResposta;
    }

    /**
     * @param numDiasPrazoResposta the numDiasPrazoResposta to set
     */
    public void setNumDiasPrazoResposta(Integer numDiasPrazoResposta) {
        this.numDiasPrazoResposta = numDiasPrazoResposta;
    }

    /**
     * @return the numDiasPrazoAnaliseIndicio
     */
    @Column(name = "CSI_QT_DIAS_ANALISE_INDICIO", nullable = false)
    public Integer getNumDiasPrazoAnaliseIndicio() {
        return numDiasPrazoAnaliseIndicio;
    }

    /**
     * @param numDiasPrazoAnaliseIndicio the numDiasPrazoAnaliseIndicio to set
     */
    public void setNumDiasPrazoAnaliseIndicio(
                                              Integer numDiasPrazoAnaliseIndicio) {
        this.numDiasPrazoAnaliseIndicio = numDiasPrazoAnaliseIndicio;
    }

    /**
     * @return the numDiasPrazoAnaliseResposta
     */
    @Column(name = "CSI_QT_DIAS_ANALISE_RESPOSTA", nullable = false)
    public Integer getNumDiasPrazoAnaliseResposta() {
        return numDiasPrazoAnaliseResposta;
    }

    /**
     * @param numDiasPrazoAnaliseResposta the numDiasPrazoAnaliseResposta to set
     */
    public void setNumDiasPrazoAnaliseResposta(
                                               Integer numDiasPrazoAnaliseResposta) {
        this.numDiasPrazoAnaliseResposta = numDiasPrazoAnaliseResposta;
    }

    /**
     * @return the dataVerificarCosif
     */
    @Column(name = "CSI_DT_VERIFICAR_COSIF", nullable = false)
    public LocalDate getDataVerificarCosif() {
        return dataVerificarCosif;
    }

    /**
     * @param dataVerificarCosif the dataVerificarCosif to set
     */
    public void setDataVerificarCosif(LocalDate dataVerificarCosif) {
        this.dataVerificarCosif = dataVerificarCosif;
    }

    /**
     * @return the dataAtualizacao
     */
    @Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CSI_DH_ATUALIZACAO", nullable = false)
    public Date getDataAtualizacao() {
        Date retorno = null;
        if (dataAtualizacao != null) {
            // Returns a clone, so changing the returned Date cannot change the version value
            // Hibernate tracks; a null field returns null.
            retorno = (Date) dataAtualizacao.clone();
        }
        return retorno;
    }

    /**
     * @param dataAtualizacao the dataAtualizacao to set
     */
    public void setDataAtualizacao(Date dataAtualizacao) {
        // A null argument clears the field; any other value is cloned, so later changes to the
        // caller's Date do not reach this entity.
        if (dataAtualizacao == null) {
            this.dataAtualizacao = null;
        } else {
            this.dataAtualizacao = (Date) dataAtualizacao.clone();
        }
    }
}
