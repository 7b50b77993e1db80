/*
 * Holds a composite key of an id of type T and a CodigoDataBase, and compares keys by both values.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ChaveCompostaSemIdMapeado<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T id;
    private CodigoDataBase codigoDatabase;

    public CodigoDataBase getCodigoDatabase() {
        return codigoDatabase;
    }

    public void setCodigoDatabase(CodigoDataBase codigoDatabase) {
        this.codigoDatabase = codigoDatabase;
    }

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    /**
     * Equal if it is the same object, or if the other object has exactly this class, at least one
     * of the four values on either side is non-null, and both codigoDatabase and id match. So two
     * separate keys with all values null are unequal, and a subclass key never equals a base-class
     * key holding the same values.
     */
    @Override
    public boolean equals(Object obj) {
        Boolean equals = false;

        if (this == obj) {
            equals = true;
        } else if (obj instanceof ChaveCompostaSemIdMapeado
                && (this.getId() != null || this.getCodigoDatabase() != null
                        || ((ChaveCompostaSemIdMapeado) obj).getId() != null || ((ChaveCompostaSemIdMapeado) obj)
                        .getCodigoDatabase() != null)) {
            if (this.getClass() == obj.getClass()) {
                equals = new EqualsBuilder().append(this.codigoDatabase,
                        ((ChaveCompostaSemIdMapeado) obj).getCodigoDatabase())
                        .append(this.id, ((ChaveCompostaSemIdMapeado) obj).getId()).isEquals();
            } else {
                equals = false;
            }
        } else {
            equals = false;
        }

        return equals;

    }

    /**
     * Uses the same two values as equals, so equal keys always get the same hash.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.codigoDatabase).append(this.id).toHashCode();
    }

}
