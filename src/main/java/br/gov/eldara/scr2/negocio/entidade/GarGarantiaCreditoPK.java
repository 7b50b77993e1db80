/*
 * Composite key for a credit guarantee: the database code in DTB_CD, converted to an integer by a
 * custom date type, plus the guarantee id in GAR_ID. The overrides exist only to attach these
 * column mappings to the values kept by the parent class.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

/**
 * PK de {@link GarGarantiaCredito}
 */
public class GarGarantiaCreditoPK extends ChaveCompostaSemIdMapeado<Long> {
    private static final long serialVersionUID = 1L;
    
    /**
     * @return Codigo do database
     */
    @Override
    @Type( type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType" )
    @Column( name = "DTB_CD", nullable = false, length = 8)
    public CodigoDataBase getCodigoDatabase() {
        return super.getCodigoDatabase();
    }
    
    /**
     * @return Identificador unico
     */
    @Override
    @Column( name = "GAR_ID", nullable = false )
    public Long getId() {
        return super.getId();
    }
}
