package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.app.stuff.hibernate.IObjetoPersistente;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Pactuado informalmente um padrão de mapeamento cuja PK possui nome "PK" coluna.
 * @param <PK>
 */
public class ObjetoPersistenteSemIdMapeado<PK extends Serializable> implements
        IObjetoPersistente<PK>,
        Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Subclasses override getPk only to add mapping annotations and delegate back here.
     */
    protected PK pk;

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.app.stuff.hibernate.IObjetoPersistente#getPk()
     */
    /**
     * @return the pk
     */
    @Override
    public PK getPk() {
        return pk;
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.app.stuff.hibernate.IObjetoPersistente#setPk(java.io.Serializable)
     */
    /**
     * @param pk the pk to set
     */
    @Override
    public void setPk(PK pk) {
        this.pk = pk;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    /**
     * Foi remodelado o contrato deste metodo para que possa funcionar como deve ser em um
     * HashSet. Caso as PKs sejam iguais a nulo, evita que ele comparem como sendo
     * iguais.
     * @param object
     * @return true or false
     */
    @Override
    public boolean equals(Object obj) {
        // Rules: the same instance is always equal to itself. Two distinct objects whose pks are
        // both null are never equal. If only one pk is null, they are unequal.
        Boolean equals = false;
        if (this == obj) {
            equals = true;
        } else if (obj instanceof ObjetoPersistenteSemIdMapeado<?>
                && (this.getPk() != null || ((ObjetoPersistenteSemIdMapeado<?>) obj).getPk() != null)) {
            // The runtime classes must be identical, so a subclass instance never equals a
            // superclass instance with the same pk.
            if (this.getClass() == obj.getClass()) {
                equals =
                        new EqualsBuilder().append(this.pk, ((ObjetoPersistenteSemIdMapeado<?>) obj).getPk())
                                .isEquals();
            }
        } else {
            equals = false;
        }

        return equals;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes only the pk. All unsaved objects share one hash, and it changes once a pk is
        // assigned.
        return new HashCodeBuilder().append(this.pk).toHashCode();
    }

}
