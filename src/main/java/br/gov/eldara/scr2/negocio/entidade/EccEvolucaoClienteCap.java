/*
 * Maps one row of SC2.ECC_EVOLUCAO_CLIENTE_CAP, which holds a client's credit amounts for one base
 * date, linked to a financial institution and a resulting document. The key comes from a database
 * sequence, and the base date and client type pass through custom Hibernate types. The eight
 * amounts are plain nullable decimal columns. The mapping annotations sit on the getters, so
 * Hibernate reads and writes state through the accessor pairs, and any new getter without
 * @Transient becomes part of the mapping.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@SuppressWarnings("serial")
@Entity
@Table(name = "ECC_EVOLUCAO_CLIENTE_CAP", schema = "SC2")
public class EccEvolucaoClienteCap extends
		ObjetoPersistenteSemIdMapeado<Long> {

	/**
	 * Base-date code; it is stored as an integer through the date type declared on its getter, and
	 * the column is mandatory.
	 */
	private CodigoDataBase codigoDatabase;
	private String codigoCliente;
	private TipoCliente tipoCliente;
	private DreDocResultante dreDocResultante;
	private IfnInstFinanc instituicaoFinanceira;
	/**
	 * Starts as FALSE, so a new row records false unless a caller changes it; the setter accepts
	 * null, and the column allows it.
	 */
	private Boolean informacaoNegativa = Boolean.FALSE;
	/**
	 * Each amount below is an independent nullable column. Nothing here sums or checks them, so a
	 * null stays SQL NULL rather than becoming zero.
	 */
	private BigDecimal aVencer;
	private BigDecimal vencido;
	private BigDecimal prejuizo;
	private BigDecimal repasseInterfinanceiro;
	private BigDecimal coobrigacao;
	private BigDecimal creditoLiberar;
	private BigDecimal limiteCredito;
	private BigDecimal riscoIndireto;

	private boolean isRestricao;

	/**
	 * Overridden only to attach the mapping; Hibernate draws the value from sequence
	 * SC2.SEQ_ECC_ID when it inserts the row.
	 */
	@Override
	@Id
	@Column(name = "ECC_ID", nullable = false)
	@GenericGenerator(name = "SEQ_ECC_ID", strategy = "sequence",
			parameters = @Parameter(name = "sequence",
					value = "SC2.SEQ_ECC_ID"))
	@GeneratedValue(generator = "SEQ_ECC_ID")
	public Long getPk() {
		return super.getPk();
	}

	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false, length = 8)
	public CodigoDataBase getCodigoDatabase() {
		return codigoDatabase;
	}

	public void setCodigoDatabase(final CodigoDataBase codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}

	/**
	 * Stored as a one-character code by the enum user type configured with TipoCliente; the NOT
	 * NULL column rejects a null.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
			parameters = {
				@Parameter(
						name = "enumClass",
						value = "br.gov.eldara.scr2.negocio.enums.TipoCliente")})
	@Column(name = "ECC_CD_TP_CLIENTE", nullable = false, length = 1)
	public TipoCliente getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(final TipoCliente tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	/**
	 * Joined by IFN_CD_CNPJ and fetched eagerly by default, so the institution loads with this
	 * row; it must be set before insert.
	 */
	@ManyToOne
	@JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
	public IfnInstFinanc getInstituicaoFinanceira() {
		return instituicaoFinanceira;
	}

	public void setInstituicaoFinanceira(
			final IfnInstFinanc instituicaoFinanceira) {
		this.instituicaoFinanceira = instituicaoFinanceira;
	}

	@Column(name = "ECC_IB_INFO_NEG")
	public Boolean getInformacaoNegativa() {
		return informacaoNegativa;
	}

	public void setInformacaoNegativa(final Boolean eccInformacaoNegativa) {
		this.informacaoNegativa = eccInformacaoNegativa;
	}

	@Column(name = "ECC_VL_AVENCER")
	public BigDecimal getAVencer() {
		return aVencer;
	}

	public void setAVencer(final BigDecimal eccAVencer) {
		this.aVencer = eccAVencer;
	}

	@Column(name = "ECC_VL_VENCIDO")
	public BigDecimal getVencido() {
		return vencido;
	}

	public void setVencido(final BigDecimal eccVencido) {
		this.vencido = eccVencido;
	}

	@Column(name = "ECC_VL_PREJUIZO")
	public BigDecimal getPrejuizo() {
		return prejuizo;
	}

	public void setPrejuizo(final BigDecimal eccPrejuizo) {
		this.prejuizo = eccPrejuizo;
	}

	@Column(name = "ECC_VL_REPAS_INTERF")
	public BigDecimal getRepasseInterfinanceiro() {
		return repasseInterfinanceiro;
	}

	public void setRepasseInterfinanceiro(
			final BigDecimal eccRepasseInterfinanceiro) {
		this.repasseInterfinanceiro = eccRepasseInterfinanceiro;
	}

	@Column(name = "ECC_VL_COOBRIG")
	public BigDecimal getCoobrigacao() {
		return coobrigacao;
	}

	public void setCoobrigacao(final BigDecimal eccCoobrigacao) {
		this.coobrigacao = eccCoobrigacao;
	}

	@Column(name = "ECC_VL_CRED_LIBERAR")
	public BigDecimal getCreditoLiberar() {
		return creditoLiberar;
	}

	public void setCreditoLiberar(final BigDecimal eccCreditoLiberar) {
		this.creditoLiberar = eccCreditoLiberar;
	}

	@Column(name = "ECC_VL_LIM_CREDITO")
	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(final BigDecimal eccLimiteCredito) {
		this.limiteCredito = eccLimiteCredito;
	}

	@Column(name = "ECC_VL_RISCO_INDIRETO")
	public BigDecimal getRiscoIndireto() {
		return riscoIndireto;
	}

	public void setRiscoIndireto(final BigDecimal eccRiscoIndireto) {
		this.riscoIndireto = eccRiscoIndireto;
	}

	@Column(name = "ECC_CD_CLIENTE")
	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(final String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	/**
	 * Unlike the institution link, this one is lazy, so the returned object may be an
	 * uninitialised proxy that needs an open session to read its fields.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRE_ID", nullable = false)
	public DreDocResultante getDreDocResultante() {
		return this.dreDocResultante;
	}

	public void setDreDocResultante(final DreDocResultante dreDocResultante) {
		this.dreDocResultante = dreDocResultante;
	}

	@Transient
	public boolean isRestricao() {
		return isRestricao;
	}

	public void setIsRestricao(final boolean isRestricao) {
		this.isRestricao = isRestricao;
	}

}
