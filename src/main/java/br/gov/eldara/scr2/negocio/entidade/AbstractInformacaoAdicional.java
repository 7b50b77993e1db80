/*
 * Maps the additional-information columns of INF_INFORMACAO_ADICIONAL for subclasses that pick the
 * key type PK. Each persistent value is a getter/setter pair over one column. The information type
 * is converted by the custom character enum type that the two constants configure. Two transient
 * helpers derive values without touching the table: a trimmed identification code, and a flag
 * saying whether the entry goes to the SCR output.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Este objeto representa a entidade INFORMACAO_ADICIONAL
 */
@MappedSuperclass
@Table ( 
		name = "INF_INFORMACAO_ADICIONAL",
		schema = "SC2" )
public class AbstractInformacaoAdicional<PK extends Serializable>
		extends ObjetoPersistenteSemIdMapeado<PK> {

	// These are compile-time constants so that the @Type annotation on getInfCdTp can reference
	// them.
	private static final String ENUM_CLASS = "enumClass";
	private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	/**
	 * ID do documento resultante
	 */
	private Integer dreId;
	
	/**
	 * Tipo da informação adicional
	 */
	private TipoInformacaoAdicional infCdTp;
	
	/** 
	 * Código
	 */
	private String infCd;
	
	/**
	 * Código de Identificação
	 */
	private String infCdIdent;
	
	/**
	 * Valor
	 */
	private BigDecimal infVl;
	
	/**
	 * Percentual
	 */
	private BigDecimal infPc;
	
	/**
	 * Quantidade de Registros
	 */
	private Integer infQtReg;

	@Column( name = "DRE_ID", nullable = false )
	public Integer getDreId() {
		return dreId;
	}

	public void setDreId( Integer dreId ) {
		this.dreId = dreId;
	}

	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional"))	
	@Column( name = "INF_CD_TP", length = 4 )
	public TipoInformacaoAdicional getInfCdTp() {
		return infCdTp;
	}

	public void setInfCdTp( TipoInformacaoAdicional infCdTp ) {
		this.infCdTp = infCdTp;
	}

	// The code column accepts up to 67 characters, much wider than the 14 allowed for the
	// identification code below.
	@Column( name = "INF_CD", length = 67 )
	public String getInfCd() {
		return infCd;
	}

	public void setInfCd( String infCd ) {
		this.infCd = infCd;
	}

	@Column( name = "INF_CD_IDENT", length = 14 )
	public String getInfCdIdent() {
		return infCdIdent;
	}
	
	// Being transient, this is not mapped. StringUtils.trim strips leading and trailing control
	// characters and spaces and returns null for a null code; for example, "  123  " becomes
	// "123".
	@Transient
	public String getInfCdIdentTrim() {
		return StringUtils.trim(infCdIdent);
	}

	public void setInfCdIdent( String infCdIdent ) {
		this.infCdIdent = infCdIdent;
	}

	@Column( name = "INF_VL", precision = 19 )
	public BigDecimal getInfVl() {
		return infVl;
	}

	public void setInfVl( BigDecimal infVl ) {
		this.infVl = infVl;
	}

	@Column( name = "INF_PC", precision = 5 )
	public BigDecimal getInfPc() {
		return infPc;
	}

	public void setInfPc( BigDecimal infPc ) {
		this.infPc = infPc;
	}

	@Column( name = "INF_QT_REG" )
	public Integer getInfQtReg() {
		return infQtReg;
	}

	public void setInfQtReg( Integer infQtReg ) {
		this.infQtReg = infQtReg;
	}
	
	/**
	 * Informa se a informação adicional deve ser enviada na saída do SCR.
	 * @return <code>true</code> se enviar para saída do SCR, caso contrário, <code>false</code>.
	 */
	@Transient
	public boolean isInfoAdicionalSaida() {
		// The null check on the type runs first, so an entry with no type yields false instead of
		// a NullPointerException; otherwise the enum's own flag decides.
		return (getInfCdTp() != null) && (getInfCdTp().isInfoAdicionalSaida());
	}
	
}
