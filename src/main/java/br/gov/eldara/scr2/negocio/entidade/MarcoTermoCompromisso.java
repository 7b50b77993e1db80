/*
 * Maps one milestone of a commitment term to the SC2.MAR_MARCOS_TERMO table through annotated
 * getters. The primary key is drawn from the SC2.SEQ_MAR_ID sequence. The database, goal and
 * description accessors end in "Marco", so their Hibernate property names are dataBaseMarco,
 * metaMarco and descricaoMarco, not the field names. The links to TermoCompromisso and
 * AcaoTermoCompromisso are both optional many-to-one references. hashCode extends the parent's
 * pk-based hash with the three required values.
 */
package br.gov.eldara.scr2.negocio.entidade;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "MAR_MARCOS_TERMO", schema = "SC2")
public class MarcoTermoCompromisso extends ObjetoPersistenteSemIdMapeado<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Backs the dataBaseMarco property in column MAR_CD_DTB.
     */
    private Integer dataBase;

    private String meta;

    private String descricao;

    private AcaoTermoCompromisso acao;

    private TermoCompromisso termoCompromisso;

    private String acompanhamento;

    /**
     * JPA needs this no-argument constructor to create instances when loading rows.
     */
    public MarcoTermoCompromisso() {

    }

    /**
     * Sets only the three non-nullable columns. The pk, term, action and follow-up text stay null
     * until their setters are called.
     */
    public MarcoTermoCompromisso(Integer dataBase, String meta, String descricao) {
        this.dataBase = dataBase;
        this.meta = meta;
        this.descricao = descricao;
    }

    /**
     * 
     * @return Integer
     */
    @Override
    @Id
    @Column(name = "MAR_ID", nullable = false)
    @GenericGenerator(name = "SEQ_MAR_ID", strategy = "sequence",
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_MAR_ID") })
    @GeneratedValue(generator = "SEQ_MAR_ID")
    public Integer getPk() {
        // Reads the pk held by the parent class. It stays null until Hibernate assigns the next
        // sequence value on persist.
        return super.getPk();
    }

    /**
     * @return the dataBase
     */
    @Column(name = "MAR_CD_DTB", nullable = false)
    public Integer getDataBaseMarco() {
        return dataBase;
    }

    /**
     * @return the meta
     */
    @Column(name = "MAR_DS_META", nullable = false)
    public String getMetaMarco() {
        return meta;
    }

    /**
     * @return the descricao
     */
    @Column(name = "MAR_DS_DESCRICAO", nullable = false)
    public String getDescricaoMarco() {
        return descricao;
    }

    /**
     * Retorna termoCompromisso.
     * @return the termoCompromisso
     */
    @ManyToOne
    @JoinColumn(name = "TER_ID", nullable = true)
    @ForeignKey(name = "IRTERMAR")
    public TermoCompromisso getTermoCompromisso() {
        // No fetch type is given, so the JPA default for many-to-one applies and the term loads
        // eagerly. TER_ID accepts null, so a milestone may exist without a term.
        return termoCompromisso;
    }

    /**
     * @return the acompanhamento
     */
    @Column(name = "MAR_DS_ACOMPANHAMENTO_META", nullable = true)
    public String getAcompanhamento() {
        return acompanhamento;
    }

    /**
     * @return the acao
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ACO_ID", nullable = true)
    @ForeignKey(name = "IRACOMAR")
    public AcaoTermoCompromisso getAcao() {
        // Lazy, so this may return an uninitialized proxy that loads on first access.
        return acao;
    }

    /**
     * Seta dataBase.
     * @param dataBase the dataBase to set
     */
    public void setDataBaseMarco(Integer dataBase) {
        this.dataBase = dataBase;
    }

    /**
     * Seta meta.
     * @param meta the meta to set
     */
    public void setMetaMarco(String meta) {
        this.meta = meta;
    }

    /**
     * Seta descricao.
     * @param descricao the descricao to set
     */
    public void setDescricaoMarco(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Seta acompanhamento.
     * @param acompanhamento the acompanhamento to set
     */
    public void setAcompanhamento(String acompanhamento) {
        this.acompanhamento = acompanhamento;
    }

    /**
     * Seta acao.
     * @param acao the acao to set
     */
    public void setAcao(AcaoTermoCompromisso acao) {
        this.acao = acao;
    }

    /**
     * Seta termoCompromisso.
     * @param termoCompromisso the termoCompromisso to set
     */
    public void setTermoCompromisso(TermoCompromisso termoCompromisso) {
        this.termoCompromisso = termoCompromisso;
    }


    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The text leaves out the term and the action, so printing a milestone never triggers
        // loading of the lazy action.
        return "MarcoTermoCompromisso [dataBase=" + dataBase + ", meta=" + meta + ", descricao=" + descricao
                + ", acompanhamento=" + acompanhamento + "]";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent hash, which HashCodeBuilder computes from the pk alone.
        int result = super.hashCode();
        // Each of the three values is folded in with multiplier 31, and a null counts as 0. With a
        // null pk and all fields null, the parent gives 629 (17·37), then 19499, 604469 and
        // finally 18738539.
        result = prime * result + ((dataBase == null) ? 0 : dataBase.hashCode());
        result = prime * result + ((descricao == null) ? 0 : descricao.hashCode());
        result = prime * result + ((meta == null) ? 0 : meta.hashCode());
        // The result changes whenever the pk, dataBase, descricao or meta changes.
        return result;
    }

}
