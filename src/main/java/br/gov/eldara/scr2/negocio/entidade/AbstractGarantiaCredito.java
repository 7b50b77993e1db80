/*
 * Maps the credit-guarantee columns of GAR_GARANTIA_CREDITO as a mapped superclass whose
 * subclasses choose the key type PK. The values, coverage percentage and reassessment date are
 * plain column properties, and the guarantee type goes through the custom character enum type. The
 * resulting document is held as a raw DRE_ID integer rather than as an association.
 * isGarantiaFidejussoria derives a flag from the type and is not stored.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoGarantia;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Este objeto representa a tabela GAR_GARANTIA_CREDITO
 */
@MappedSuperclass
@Table ( name = "GAR_GARANTIA_CREDITO",
		 schema = "SC2" )
public abstract class AbstractGarantiaCredito<PK extends Serializable>
	extends ObjetoPersistenteSemIdMapeado<PK> {

	/**
	 * Tipo de garantia. 
	 */
	private TipoGarantia tipoGarantia;
	
	/**
	 * Identificação da garantia.
	 */
	private String codigoIdentificacao;
	
	/**
	 * Valor original da garantia.
	 */
	private BigDecimal valorOriginal;
	
	/**
	 * Valor atual da garantia.
	 */
	private BigDecimal valorAtual;
	
	/**
	 * Percentual de cobertura.
	 */
	private BigDecimal percentualCobertura;
	
	
	/**
	 * ID do documento resultante.
	 */
	private Integer dreId;
	
	
	/**
	 * Data da reavaliação.
	 */
	private LocalDate dataReavaliacao;
	
	// The type column is four characters wide and is filled through the custom enum type, with
	// TipoGarantia passed as its enumClass parameter.
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
			parameters = @Parameter(name = "enumClass",
					value = "br.gov.eldara.scr2.negocio.enums.TipoGarantia"))
	@Column ( name = "GAR_CD_TP",
			  length = 4)
	public TipoGarantia getTipoGarantia() {
		return tipoGarantia;
	}

	public void setTipoGarantia(final TipoGarantia tipoGarantia) {
		this.tipoGarantia = tipoGarantia;
	}

	@Column ( name = "GAR_CD_IDENT",
			  length = 14)
	public String getCodigoIdentificacao() {
		return codigoIdentificacao;
	}

	public void setCodigoIdentificacao(final String codigoIdentificacao) {
		this.codigoIdentificacao = codigoIdentificacao;
	}

	@Column ( name = "GAR_VL_ORIGINAL")
	public BigDecimal getValorOriginal() {
		return valorOriginal;
	}

	public void setValorOriginal(final BigDecimal valorOriginal) {
		this.valorOriginal = valorOriginal;
	}

	@Column ( name = "GAR_VL_ATUAL")
	public BigDecimal getValorAtual() {
		return valorAtual;
	}

	public void setValorAtual(final BigDecimal valorAtual) {
		this.valorAtual = valorAtual;
	}

	// The declared precision of 5 limits the coverage percentage column to five digits in total.
	@Column ( name = "GAR_PC_COBERTURA",precision = 5 )
	public BigDecimal getPercentualCobertura() {
		return percentualCobertura;
	}

	public void setPercentualCobertura(final BigDecimal percentualCobertura) {
		this.percentualCobertura = percentualCobertura;
	}
	
	@Column( name = "GAR_DT_REAVALIACAO", length = 10 )
    public LocalDate getDataReavaliacao() {
        return dataReavaliacao;
    }

	public void setDataReavaliacao( LocalDate dataReavaliacao ) {
        this.dataReavaliacao = dataReavaliacao;
    }	
	
	@Transient
	public boolean isGarantiaFidejussoria() {
		// With no type the result is false. Otherwise the first two characters of the enum's
		// toString decide: a text "0901" gives the prefix "09" and true, while "0101" gives false.
		// A toString shorter than two characters makes substring throw
		// StringIndexOutOfBoundsException.
		if (tipoGarantia==null) {
			return false;
		} else {
			return "09".equals(tipoGarantia.toString().substring(0,2));
		}
	}

	// Unlike the lazy many-to-one in the client-evolution superclass, the resulting document is
	// kept here only as its NOT NULL id.
	@Column(name = "DRE_ID", nullable = false)
	public Integer getDreId() {
		return dreId;
	}

	public void setDreId(Integer dreId) {
		this.dreId = dreId;
	}	

}
