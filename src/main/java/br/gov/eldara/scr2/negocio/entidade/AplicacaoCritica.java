/*
 * Maps one row of APC_APLICACAO_CRITICA in schema SC2 as a Hibernate entity that holds an
 * enum-typed code and a link to one VerificacoesQualidade. The key comes from the SC2.SEQ_APC_ID
 * sequence, and the mapping annotations sit on the getters, so Hibernate reads and writes the
 * properties through them. Equality and hashing build on the superclass result and add the enum
 * and the linked VerificacoesQualidade.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.AplicacaoCriticaEnum;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Representa a tabela APC_APLICACAO_CRITICA 
 */
@Entity
@Table(name = "APC_APLICACAO_CRITICA", schema = "SC2")
public class AplicacaoCritica extends ObjetoPersistenteSemIdMapeado<Integer> {
	
	/**
	 * Parameter name and custom Hibernate type class used by the APC_CD_TIPO mapping; the
	 * enumClass parameter tells that type which enum to convert.
	 */
	private static final String ENUM_CLASS = "enumClass";
	private static final String INTEGER_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";

	private VerificacoesQualidade verificacoesQualidade;
	private AplicacaoCriticaEnum aplicacaoCriticaEnum;
	
	/**
	 * Overridden only to attach the id mapping; the value itself stays in the superclass, and
	 * Hibernate fills it from the sequence when the row is persisted.
	 */
	@Override
	@Id
	@Column(name = "APC_ID", nullable = false)
	@GenericGenerator(name = "SEQ_APC_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_APC_ID")})
	@GeneratedValue(generator = "SEQ_APC_ID")
	public Integer getPk() {
		return super.getPk();
	}
		
	@Type(type = INTEGER_ENUM_TYPE, parameters = 
		{ @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.AplicacaoCriticaEnum")})
	@Column(name = "APC_CD_TIPO", nullable = false)
	public AplicacaoCriticaEnum getAplicacaoCriticaEnum() {
		return aplicacaoCriticaEnum;
	}
	
	public void setAplicacaoCriticaEnum(
			final AplicacaoCriticaEnum aplicacaoCriticaEnum) {
		this.aplicacaoCriticaEnum = aplicacaoCriticaEnum;
	}

	/**
	 * The CVQ_ID join column has no nullable=false, so a row may exist without a
	 * VerificacoesQualidade; the ForeignKey annotation only names the constraint in generated DDL.
	 */
	@ManyToOne
	@JoinColumn(name = "CVQ_ID")
	@ForeignKey(name = "IRCVQAPC")
	public VerificacoesQualidade getVerificacoesQualidade() {
		return verificacoesQualidade;
	}
	
	public void setVerificacoesQualidade(final VerificacoesQualidade verificacoesQualidade) {
		this.verificacoesQualidade = verificacoesQualidade;
	}

	/**
	 * Uses the same two fields as equals, with a null field adding 0, so objects that are equal
	 * get the same hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((aplicacaoCriticaEnum == null) ? 0 : aplicacaoCriticaEnum
						.hashCode());
		result = prime
				* result
				+ ((verificacoesQualidade == null) ? 0 : verificacoesQualidade
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AplicacaoCritica other = (AplicacaoCritica) obj;
		// Identity comparison is enough because enum constants are single instances.
		if (aplicacaoCriticaEnum != other.aplicacaoCriticaEnum)
			return false;
		if (verificacoesQualidade == null) {
			if (other.verificacoesQualidade != null)
				return false;
		} else if (!verificacoesQualidade.equals(other.verificacoesQualidade))
			return false;
		return true;
	}	
}
