/*
 * Composite key for an evolution operation: the database code in DTB_CD, converted to an integer
 * by a custom date type, plus the operation id in EOP_ID. The getters override the inherited ones
 * only to attach these column mappings; the values themselves are held by the parent class.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

/**
 * Chave composta para identificar unicamente uma {@link EopEvolucaoOperacao}
 *
 */
public class EopEvolucaoOperacaoPK extends ChaveCompostaSemIdMapeado<Long> {
	
	/** Serial. */
	private static final long serialVersionUID = 1L;
    
    /**
     * @return Codigo do database
     */
    @Override
    @Type( type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType" )
    @Column( name = "DTB_CD", nullable = false, length = 8 )
    public CodigoDataBase getCodigoDatabase() {
        return super.getCodigoDatabase();
    }
    
    /**
     * @return Identificador unico
     */
    @Override
    @Column( name = "EOP_ID", nullable = false )
    public Long getId() {
        return super.getId();
    }
    
}
