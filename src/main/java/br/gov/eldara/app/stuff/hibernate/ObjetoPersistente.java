/*
 * Base class for JPA entities that maps the pk property to column ID, with values generated by
 * database identity. Equality and hashing are both based on that key.
 */
package br.gov.eldara.app.stuff.hibernate;

import datamodeler.annotation.ColumnInfo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.apache.commons.lang.builder.EqualsBuilder;

@MappedSuperclass
public abstract class ObjetoPersistente<PK extends Serializable> implements
		IObjetoPersistente<PK>, Serializable {
	public static final String PROP_ID = "pk";

	private PK pk;

	/**
	 * The mapping annotations sit on the getter, so the persistence provider reads and writes the
	 * key through these accessors rather than the field.
	 */
	@Id
	@Column(name = "ID")
	@ColumnInfo(comment = "/NOME: Codigo ou uma chave composta.\n"
			+ "/FUNCAO: Chave primaria.\n"
			+ "/DOMINIO: Numeros inteiros maiores que zero.\n"
			+ "/FONTE: Gerado automaticamente.")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	public PK getPk() {
		return pk;
	}

	public void setPk(final PK pk) {
		this.pk = pk;
	}

	@Override
	public boolean equals(final Object obj) {
		Boolean equals = false;
		if (this == obj) {
			equals = true;
		} else if (obj instanceof ObjetoPersistente
				&& ((getPk() != null) || (((ObjetoPersistente<?>) obj).getPk() != null))) {
			if (getClass() == obj.getClass()) {
				equals = new EqualsBuilder().append(pk,
						((ObjetoPersistente<?>) obj).getPk()).isEquals();
			}
		} else {
			equals = false;
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// Without a key, this falls back to Object's identity hash; with a key, instances with
		// equal keys hash alike, matching equals.
		int hashCode = super.hashCode();
		if (this.pk != null) {
			hashCode = this.pk.hashCode();
		}
		return hashCode;

	}

}
