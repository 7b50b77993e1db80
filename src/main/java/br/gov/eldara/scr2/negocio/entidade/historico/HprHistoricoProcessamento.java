/*
 * Hibernate entity for one row of SC2.HPR_HISTORICO_PROCESSAMENTO, mapped through its getters
 * because @Id is placed on getPk. The columns mirror HpdHistoricoProcessamentoDocs with
 * HPR-prefixed names. The state is typed as EstadoHPR, and there is no document-type column. Keys
 * come from sequence SC2.SEQ_HPR_ID, enums are stored as integer codes through a custom type, and
 * the date is copied on every get and set.
 */
package br.gov.eldara.scr2.negocio.entidade.historico;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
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
 * Column names and types come from the annotations on the getters below, since access is by
 * property.
 */
@Entity
@Table(name = "HPR_HISTORICO_PROCESSAMENTO", schema = "SC2")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class HprHistoricoProcessamento extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
	
	private IfnInstFinanc instituicaoFinanceira;
	private CodigoDataBase codigoDatabase;
	private Date dataHoraInclusao;
	/**
	 * This is the historico TipoEntidade from the same package. Its codes do not match those of
	 * the arquivo enum with the same name.
	 */
	private TipoEntidade tipoEntidade;
	private EstadoHPR estadoEntidade;
	private AqrArquivoRecebido arquivoRecebido;
	private Integer numeroRemessa;
	private GestaoIndicio gestaoIndicio;
	private DreDocResultante documentoResultante;
	
	/**
	 * Leaves every property null, including the key, until it is set.
	 */
	public HprHistoricoProcessamento() {
	}

	/**
	 * Creates an instance that holds the given key via the inherited setPk, which lets code refer
	 * to an existing row by its id.
	 */
	public HprHistoricoProcessamento(Integer pk) {
		setPk(pk);
	}

	/**
	 * Re-declared only so the id and its sequence generator can be mapped on the inherited key.
	 * Hibernate assigns the value from SC2.SEQ_HPR_ID when a new row is saved.
	 */
	@Override
	@Id
	@Column(name = "HPR_ID", nullable = false)
	@GenericGenerator(name="SEQ_HPR_ID", strategy = "sequence", parameters = @Parameter(name = "sequence", value="SC2.SEQ_HPR_ID")) 
	@GeneratedValue(generator = "SEQ_HPR_ID")
	public Integer getPk() {
		return super.getPk();
	}
	
	/**
	 * Mandatory link on IFN_CD_CNPJ, loaded lazily on first access.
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
	@Column(name = "HPR_DH_INCLUSAO", nullable = false)
	public Date getDataHoraInclusao() {

		// Hands out a copy, so a caller mutating the result cannot change the stored timestamp. A
		// null value is returned as null.
		Date retorno = null;

		if (dataHoraInclusao != null) {
			retorno = (Date) this.dataHoraInclusao.clone();
		}
		return retorno;
	}

	public void setDataHoraInclusao(Date dataHoraInclusao) {

		// Copies the incoming Date so that later edits by the caller have no effect. A null clears
		// the value, but the column is NOT NULL, so the row then cannot be saved.
		if (dataHoraInclusao == null) {
			this.dataHoraInclusao = null;
		} else {
			this.dataHoraInclusao = (Date) dataHoraInclusao.clone();
		}
	}

	/**
	 * Persisted as the constant's integer code, for example REMESSA as 1.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @Parameter(name = "enumClass", value = TipoEntidade.CLASS_NAME))
	@Column(name = "HPR_CD_TP_ENTIDADE", nullable = false)
	public TipoEntidade getTipoEntidade() {
		return tipoEntidade;
	}

	public void setTipoEntidade(TipoEntidade tipoEntidade) {
		this.tipoEntidade = tipoEntidade;
	}

	/**
	 * Stored as EstadoHPR's code. EstadoHPR shares codes with EstadoHPD, so the same number means
	 * the same-named state in both tables.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @Parameter(name = "enumClass", value = EstadoHPR.CLASS_NAME))
	@Column(name = "HPR_CD_STA_ENTIDADE", nullable = false)
	public EstadoHPR getEstadoEntidade() {
		return estadoEntidade;
	}

	public void setEstadoEntidade(EstadoHPR estadoEntidade) {
		this.estadoEntidade = estadoEntidade;
	}

	/**
	 * This link, the remessa number, GestaoIndicio and the document link are all nullable. A row
	 * may set any subset of them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AQR_ID", nullable = true)
	public AqrArquivoRecebido getArquivoRecebido() {
		return arquivoRecebido;
	}

	public void setArquivoRecebido(AqrArquivoRecebido arquivoRecebido) {
		this.arquivoRecebido = arquivoRecebido;
	}

	@Column(name = "HPR_CD_REMESSA", nullable = true)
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

}
