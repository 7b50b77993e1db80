/*
 * Maps the financial-instrument loss columns of PIF_PERDA_INSTRUMENTO_FINANCEIRO for subclasses
 * that choose the key type PK: the resulting document id, the loss reason and the loss amount.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoMotivoPerda;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MappedSuperclass
@Table(name = "PIF_PERDA_INSTRUMENTO_FINANCEIRO", schema = "SC2")
public class AbstractPerdaInstrumentoFinanceiro<PK extends Serializable>
		extends ObjetoPersistenteSemIdMapeado<PK> {
			
	/**
	 * ID do documento resultante.
	 */
	private Integer dreId;
	
	/**
	 * Motivo da perda do crédito.
	 */
	private TipoMotivoPerda motivo;
	
	/**
	 * Valor da perda.
	 */
	private BigDecimal valor;

	public AbstractPerdaInstrumentoFinanceiro() {
		super();
	}

	@Column(name = "DRE_ID", nullable = false)
	public Integer getDreId() {
		return this.dreId;
	}
	
	public void setDreId(final Integer dreId) {
		this.dreId = dreId;
	}
	
	/**
	 * The loss reason uses IntegerCustomEnumType rather than the CharacterCustomEnumType used in
	 * the sibling superclasses, with TipoMotivoPerda passed as enumClass.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
		  parameters = @Parameter(name = "enumClass",
		  	value = "br.gov.eldara.scr2.negocio.enums.TipoMotivoPerda"))
	@Column(name = "PIF_CD_MOTIVO")
	public TipoMotivoPerda getMotivo() {
		return this.motivo;
	}
	
	public void setMotivo(final TipoMotivoPerda motivo) {
		this.motivo = motivo;
	}

	/**
	 * The loss amount column is declared with 19 digits in total, 2 of them after the decimal
	 * point.
	 */
	@Column(name="PIF_VL_VALOR_PERDA", precision = 19, scale = 2)
	public BigDecimal getValor() {
		return this.valor;
	}
	
	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}
}
