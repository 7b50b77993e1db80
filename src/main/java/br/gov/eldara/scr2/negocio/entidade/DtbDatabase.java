package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.EstadoDTB;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Representa UMA database ou uma partição. Quando uma database está completa,
 * ou seja, não trata-se de uma partição, o campo codigoStatusParticao é null.
 * 
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "DTB_DATA_BASE", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "DTB_DATA_BASE",
		comment = "")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class DtbDatabase extends ObjetoPersistenteSemIdMapeado<Integer> implements
		Serializable {

	/**
	 * All counters and amounts are nullable and have no defaults. The percentage getters below
	 * return null for a null value, while the monetary getter passes its value to the formatter
	 * unchecked.
	 */
	private Integer numIfsProcessadas;
	private Integer numIfsEsperadas;
	private BigDecimal valorProcessado;
	private BigDecimal valorEsperado;
	private BigDecimal porcentagemIfsProcessado;
	private BigDecimal porcentagemVolumeProcessado;

	/**
	 * O código de partição expressa o status de uma partição naquela database.
	 * O "null" é usado para expressar que a database aqui representada é
	 * completa.
	 */
	private EstadoDTB codigoStatusParticao;

	/**
	 * Construtor defaut.
	 */
	public DtbDatabase() {
		super();
	}

	/**
	 * Construtor recebendo a identidade do objeto.
	 * 
	 * @param codigoDatabase
	 *            A identidade do objeto.
	 */
	public DtbDatabase(final Integer codigoDatabase) {
		super();
		// The key is never generated for this entity, so this constructor, setPk or
		// setCodigoDatabase must set it before the entity is saved.
		setPk(codigoDatabase);
	}

	/**
	 * Construtor com a identidade e os valores de processamento da database.
	 */
	public DtbDatabase(final Integer dtbCd, final Integer dtbQtIfsproc,
			final Integer dtbQtIfsesper, final BigDecimal dtbPcIfsproc,
			final BigDecimal dtbPcIfsesper, final BigDecimal dtbVlProcessado,
			final BigDecimal dtbVlEsperado) {
		// Percentages come before monetary values in the parameter list, and the fifth argument
		// (dtbPcIfsesper) is stored as porcentagemVolumeProcessado.
		super();
		setPk(dtbCd);
		this.numIfsProcessadas = dtbQtIfsproc;
		this.numIfsEsperadas = dtbQtIfsesper;
		this.porcentagemIfsProcessado = dtbPcIfsproc;
		this.porcentagemVolumeProcessado = dtbPcIfsesper;
		this.valorProcessado = dtbVlProcessado;
		this.valorEsperado = dtbVlEsperado;
	}

	/**
	 * @return A identidade do objeto.
	 */
	@Override
	@Id
	@GenericGenerator(name = "assignedGen", strategy = "assigned")
	@GeneratedValue(generator = "assignedGen")
	@Column(name = "DTB_CD", nullable = false)
	public Integer getPk() {
		// With the "assigned" strategy, Hibernate uses whatever code is already set. A null code
		// cannot be persisted because DTB_CD is not nullable.
		return super.getPk();
	}

	/**
	 * O mesmo que {@link #getPk()}.
	 */
	@Transient
	public Integer getCodigoDatabase() {
		// Transient so that the same key is not mapped to a second column.
		return getPk();
	}

	/**
	 * O mesmo que {@link #setPk(Object)}.
	 */
	public void setCodigoDatabase(final Integer codigoDatabase) {
		setPk(codigoDatabase);
	}

	/**
	 * @return Número de instituições previstas para processamento
	 */
	@Column(name = "DTB_QT_IFS_ESPER")
	public Integer getNumIfsEsperadas() {
		return numIfsEsperadas;
	}

	/**
	 * @param numIfsEsperadas
	 *            the numIfsEsperadas to set
	 */
	public void setNumIfsEsperadas(final Integer numIfsEsperadas) {
		this.numIfsEsperadas = numIfsEsperadas;
	}

	/**
	 * @return Número de instituições processadas
	 */
	@Column(name = "DTB_QT_IFS_PROC")
	public Integer getNumIfsProcessadas() {
		return numIfsProcessadas;
	}

	/**
	 * @param numIfsProcessadas
	 *            the numIfsProcessadas to set
	 */
	public void setNumIfsProcessadas(final Integer numIfsProcessadas) {
		this.numIfsProcessadas = numIfsProcessadas;
	}

	/**
	 * @return Volume monetário das operações com informação previstas para
	 *         processamento
	 */
	@Column(name = "DTB_VL_ESPERADO")
	public BigDecimal getValorEsperado() {
		return valorEsperado;
	}

	/**
	 * @param valorEsperado
	 *            the valorEsperado to set
	 */
	public void setValorEsperado(final BigDecimal valorEsperado) {
		this.valorEsperado = valorEsperado;
	}

	/**
	 * @return Volume monetário das operações processadas
	 */
	@Column(name = "DTB_VL_PROCESSADO", precision = 5)
	public BigDecimal getValorProcessado() {
		return valorProcessado;
	}

	/**
	 * @return the porcentagemIfsProcessado
	 */
	@Column(name = "DTB_PC_IFS_PROC", precision = 5)
	public BigDecimal getPorcentagemIfsProcessado() {
		return porcentagemIfsProcessado;
	}

	/**
	 * @param porcentagemIfsProcessado
	 *            the porcentagemIfsProcessado to set
	 */
	public void setPorcentagemIfsProcessado(
			final BigDecimal porcentagemIfsProcessado) {
		this.porcentagemIfsProcessado = porcentagemIfsProcessado;
	}

	/**
	 * @return the porcentagemVolumeProcessado
	 */
	@Column(name = "DTB_PC_VOL_PROC", precision = 5)
	public BigDecimal getPorcentagemVolumeProcessado() {
		return porcentagemVolumeProcessado;
	}

	/**
	 * @param porcentagemVolumeProcessado
	 *            the porcentagemVolumeProcessado to set
	 */
	public void setPorcentagemVolumeProcessado(
			final BigDecimal porcentagemVolumeProcessado) {
		this.porcentagemVolumeProcessado = porcentagemVolumeProcessado;

	}

	/**
	 * Stored as an integer through the custom enum type. Null means a complete database rather
	 * than a partition, so it must stay null for complete databases.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
			parameters = {
				@Parameter(
						name = "enumClass",
						value = "br.gov.eldara.scr2.negocio.enums.EstadoDTB")})
	@Column(name = "DTB_CD_STATUS_PARTICAO")
	public EstadoDTB getCodigoStatusParticao() {
		return codigoStatusParticao;
	}

	public void setCodigoStatusParticao(final EstadoDTB codigoStatusParticao) {
		this.codigoStatusParticao = codigoStatusParticao;
	}

	/**
	 * @param valorProcessado
	 *            the valorProcessado to set
	 */
	public void setValorProcessado(final BigDecimal valorProcessado) {
		this.valorProcessado = valorProcessado;
	}

	/**
	 * Um shortcut para criar o código da database respeitando o formato, igual
	 * a {@link DateUtil#formatarDataBase(Integer)}.
	 */
	@Transient
	public String getCodigoDatabaseFormatado() {
		return DateUtil.formatarDataBase(getPk());
	}

	/**
	 * @return porcentagemIfsProcessado formatado como percentual, ou null
	 */
	@Transient
	public String getPorcentagemIfsProcessadoFormatado() {
		// A null percentage yields null instead of a formatted string, so callers must handle
		// null.
		if (porcentagemIfsProcessado != null) {
			return UtilNumero.formatarPercentual(porcentagemIfsProcessado, true);
		} else {
			return null;
		}
	}

	/**
	 * @return valorProcessado formatado em milhares
	 */
	@Transient
	public String getValorProcessadoFormatado() {
		return UtilNumero.formatarBigDecimalEmMilhares(valorProcessado);
	}

	/**
	 * @return porcentagemVolumeProcessado formatado como percentual, ou null
	 */
	@Transient
	public String getPorcentagemVolumeProcessadoFormatado() {
		if (porcentagemVolumeProcessado != null) {
			return UtilNumero.formatarPercentual(
					porcentagemVolumeProcessado,
					true);
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		// Returns the same text as getCodigoDatabaseFormatado, so anything that shows or logs this
		// entity gets the formatted code.
		return DateUtil.formatarDataBase(getPk());
	}
}
