/*
 * Mutable pair of a dre id and an aqr id whose equality and hash both depend on the two ids, so
 * pairs can be used as set members or map keys.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.util.Objects;

/**
 * Classe modelo DreAqrBaixa.
 */
public class DreAqrBaixa {
    private Integer dreId;
    private Integer aqrId;
    
    public DreAqrBaixa(final Integer dreId, 
                       final Integer aqrId) {
        super();
        this.dreId = dreId;
        this.aqrId = aqrId;
    }

    public Integer getDreId() {
        return dreId;
    }

    public void setDreId(Integer dreId) {
        this.dreId = dreId;
    }

    public Integer getAqrId() {
        return aqrId;
    }

    public void setAqrId(Integer aqrId) {
        this.aqrId = aqrId;
    }
    
    @Override
    public String toString() {
        return "DreId: " + this.dreId + " - AqrId: " + this.aqrId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DreAqrBaixa)){
            return false;
        }
        DreAqrBaixa o = (DreAqrBaixa) obj;
        // This instance's dreId and aqrId must be non-null, or this line throws
        // NullPointerException. A null id on the other object just compares unequal. Two separate
        // pairs built with (5, 7) are equal.
        if (this.dreId.equals(o.getDreId()) && this.aqrId.equals(o.getAqrId())){
            return true;
        }else {
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Hashes the same two ids that equals compares, so equal pairs hash alike. Because the
        // setters can change both ids, they should not change while the pair sits in a hash-based
        // collection.
        return Objects.hash(this.dreId, this.aqrId);
        
    }
    
}
