/*
 * Hibernate entity for one row of SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS, mapped through its getters
 * because @Id sits on getPk. New rows take their key from sequence SC2.SEQ_HPD_ID. The enum
 * columns are stored as integer codes by a custom Hibernate type, which receives each enum's class
 * name as a parameter. The date is copied on the way in and on the way out. The four @ManyToOne
 * associations load lazily.
 */
package br.gov.eldara.scr2.negocio.entidade.historico;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * With property access, the column names and types come from the getter annotations below, not
 * from the fields.
 */
@Entity
@Table(name = "HPD_HISTORICO_PROCESSAMENTO_DOCS", schema = "SC2")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class HpdHistoricoProcessamentoDocs extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

	private IfnInstFinanc instituicaoFinanceira;
	private CodigoDataBase codigoDatabase;
	private Date dataHoraInclusao;
	/**
	 * Written unqualified, this resolves to TipoEntidade in this same package (historico), not to
	 * the arquivo enum of the same name. The two enums use different codes for their constants.
	 */
	private TipoEntidade tipoEntidade;
	private EstadoHPD estadoEntidade;
	private AqrArquivoRecebido arquivoRecebido;
	private Integer numeroRemessa;
	private GestaoIndicio gestaoIndicio;
	private DreDocResultante documentoResultante;
	private TipoDocumento tipoDocumento;

	/**
	 * Builds an empty instance with a null key; getPk then returns null until a key is set.
	 */
	public HpdHistoricoProcessamentoDocs() {
	}

	/**
	 * Builds an instance that already holds the given key through the inherited setPk. This is
	 * useful when only the identity of an existing row is needed.
	 */
	public HpdHistoricoProcessamentoDocs(Integer pk) {
		setPk(pk);
	}

	/**
	 * Overridden only to attach the id mapping to the inherited key. When a new row is saved,
	 * Hibernate fills the key from the sequence named in the generator.
	 */
	@Override
	@Id
	@Column(name = "HPD_ID", nullable = false)
	@GenericGenerator(name="SEQ_HPD_ID", strategy = "sequence", parameters = @Parameter(name = "sequence", value="SC2.SEQ_HPD_ID")) 
	@GeneratedValue(generator = "SEQ_HPD_ID")
	public Integer getPk() {
		return super.getPk();
	}

	/**
	 * IFN_CD_CNPJ is declared NOT NULL, so a row cannot be saved without an institution. With LAZY
	 * fetch, the institution is loaded only when first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
	public IfnInstFinanc getInstituicaoFinanceira() {
		return instituicaoFinanceira;
	}

	public void setInstituicaoFinanceira(IfnInstFinanc instituicaoFinanceira) {
		this.instituicaoFinanceira = instituicaoFinanceira;
	}

	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = true)
	public CodigoDataBase getCodigoDataBase() {
		return codigoDatabase;
	}

	public void setCodigoDataBase(CodigoDataBase codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HPD_DH_INCLUSAO", nullable = false)
	public Date getDataHoraInclusao() {

		// Returns a copy, so changing the returned Date does not alter the entity's value. A
		// stored null comes back as null.
		Date retorno = null;

		if (dataHoraInclusao != null) {
			retorno = (Date) this.dataHoraInclusao.clone();
		}
		return retorno;
	}

	public void setDataHoraInclusao(Date dataHoraInclusao) {

		// Stores a copy of the argument, so later changes to the caller's Date do not reach the
		// entity. A null argument clears the value, but HPD_DH_INCLUSAO is NOT NULL, so saving a
		// row with null here fails.
		if (dataHoraInclusao == null) {
			this.dataHoraInclusao = null;
		} else {
			this.dataHoraInclusao = (Date) dataHoraInclusao.clone();
		}
	}

	/**
	 * The value is persisted as the constant's code, so DOCUMENTO is saved as 0 and IFN as 3.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @Parameter(name = "enumClass", value = TipoEntidade.CLASS_NAME))
	@Column(name = "HPD_CD_TP_ENTIDADE", nullable = false)
	public TipoEntidade getTipoEntidade() {
		return tipoEntidade;
	}

	public void setTipoEntidade(TipoEntidade tipoEntidade) {
		this.tipoEntidade = tipoEntidade;
	}

	/**
	 * Stored as EstadoHPD's code, for example 16 for REMESSA_SUBSTITUIDA. Reading the row back
	 * goes through that enum's code lookup.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @Parameter(name = "enumClass", value = EstadoHPD.CLASS_NAME))
	@Column(name = "HPD_CD_STA_ENTIDADE", nullable = false)
	public EstadoHPD getEstadoEntidade() {
		return estadoEntidade;
	}

	public void setEstadoEntidade(EstadoHPD estadoEntidade) {
		this.estadoEntidade = estadoEntidade;
	}

	/**
	 * The file, remessa number, GestaoIndicio and document links are all nullable, so a history
	 * row may carry any combination of them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AQR_ID", nullable = true)
	public AqrArquivoRecebido getArquivoRecebido() {
		return arquivoRecebido;
	}

	public void setArquivoRecebido(AqrArquivoRecebido arquivoRecebido) {
		this.arquivoRecebido = arquivoRecebido;
	}

	@Column(name = "HPD_CD_REMESSA", nullable = true)
	public Integer getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(Integer numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GEI_ID", nullable = true)
	public GestaoIndicio getGestaoIndicio() {
		return gestaoIndicio;
	}

	public void setGestaoIndicio(GestaoIndicio gestaoIndicio) {
		this.gestaoIndicio = gestaoIndicio;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRE_ID", nullable = true)
	public DreDocResultante getDocumentoResultante() {
		return documentoResultante;
	}

	public void setDocumentoResultante(DreDocResultante documentoResultante) {
		this.documentoResultante = documentoResultante;
	}

	/**
	 * This mapping names the enum class by a literal string instead of a CLASS_NAME constant, and
	 * the column has length 2. The column is NOT NULL, which is the only extra requirement this
	 * entity has over HprHistoricoProcessamento.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento"))
	@Column(name = "HPD_CD_TP_DOC", nullable = false, length = 2)
	public TipoDocumento getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

}
