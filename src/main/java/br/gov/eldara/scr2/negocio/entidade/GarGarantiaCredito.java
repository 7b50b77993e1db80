/*
 * Stores one credit guarantee and ties it to the evolution operation it secures. The link reuses
 * the DTB_CD column of the guarantee's own key together with EOP_ID, so a guarantee can only point
 * to an operation with the same database code. The association is read-only; the EOP_ID value is
 * written from eopId, which setEopEvolucaoOperacaoEopId keeps in step with the association. The
 * correction action lives only in memory.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Classe que representa {@link GarGarantiaCredito}
 */
@Entity
@Inheritance( strategy = InheritanceType.TABLE_PER_CLASS )
@Table( name = "GAR_GARANTIA_CREDITO", schema = "SC2" )
public class GarGarantiaCredito extends AbstractGarantiaCredito<GarGarantiaCreditoPK> {

    private EopEvolucaoOperacao eopEvolucaoOperacao;

    private Long eopId;

    private TipoAcaoCorrecaoParcial tipoAcao;
    
    /**
     * Construtor padrao.
     */
    public GarGarantiaCredito() {
        // Starts with an empty key so its fields can be filled before persisting without a null
        // check.
        this.pk = new GarGarantiaCreditoPK();
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    @EmbeddedId
    public GarGarantiaCreditoPK getPk() {
        return super.getPk();
    }

    /**
     * These private accessors carry the writable EOP_ID mapping and are reached by the persistence
     * provider through property access.
     */
    @Column( name = "EOP_ID", nullable = false )
    private Long getEopId() {
        return this.eopId;
    }
    
    private void setEopId( Long eopId ) {
        this.eopId = eopId;
    }
    
    /**
     * Both join columns are non-insertable and non-updatable, so changing this association alone
     * never changes the stored row.
     */
    @ManyToOne
    @JoinColumns( { @JoinColumn( name = "DTB_CD", insertable = false, updatable = false ),
            @JoinColumn( name = "EOP_ID", updatable = false, insertable = false ) } )
    public EopEvolucaoOperacao getEopEvolucaoOperacao() {
        return this.eopEvolucaoOperacao;
    }

    private void setEopEvolucaoOperacao( EopEvolucaoOperacao eopEvolucaoOperacao ) {
        this.eopEvolucaoOperacao = eopEvolucaoOperacao;
    }
    
    /**
     * @param eopEvolucaoOperacao valor do campo evolucao operacao
     */
    public void setEopEvolucaoOperacaoEopId( EopEvolucaoOperacao eopEvolucaoOperacao ) {
    	// Assigns the association and EOP_ID together, and null clears both. A non-null operation
    	// must already have a key, because its id is read directly. The database code is not
    	// copied, so the guarantee's key must already hold the same one.
    	setEopEvolucaoOperacao( eopEvolucaoOperacao );
        if( eopEvolucaoOperacao == null ) {
            setEopId( null );
        } else {
            setEopId( eopEvolucaoOperacao.getPk().getId() );
        }
    }
    
    /**
     * @return Acao
     */
    @Transient
    public TipoAcaoCorrecaoParcial getTipoAcao() {
        // Not persisted; any value set here is lost when the entity is loaded again.
        return tipoAcao;
    }

    /**
     * @param tipoAcao valor do campo acao a ser setado
     */
    public void setTipoAcao( TipoAcaoCorrecaoParcial tipoAcao ) {
        this.tipoAcao = tipoAcao;
    }
}
