package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.EstadoSAR;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entidade que representa o SAR RLA.
 * 
 */
@Entity
@Table(name = "SAR_SOLICITACAO_ARQUIVO_RLA", schema = "SC2")
@org.hibernate.annotations.Table(
		appliesTo = "SAR_SOLICITACAO_ARQUIVO_RLA",
		comment =   "/NOME: SAR_SOLICITACAO_ARQUIVO_RLA.\n" +
					"/FUNÇÃO: Tabela de solicitação de arquivos da Restricao Legal.\n" +
					"/TERMOS_RELACIONADOS: Log.\n" +
					"/EXEMPLOS: n/a.\n" +
					"/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class SarSolicitacaoArquivoRla
	extends ObjetoPersistenteSemIdMapeado<Integer> {

	/**
	 * The id is never generated on its own: the "foreign" generator copies the identifier of
	 * aqrArquivoRecebido at insert time. That association must be set before saving, and this row
	 * shares its primary key with the received file.
	 */
	private Integer aqrId;
	private AqrArquivoRecebido aqrArquivoRecebido;
	private EstadoSAR status;
	private Date sarDtInicio;
	private Date sarDtFim;

	/** Construtor padrão. */
	public SarSolicitacaoArquivoRla() {
		super();
	}

	/** @return identificador do arquivo */
	@GenericGenerator(name = "generator", strategy = "foreign",
			parameters = @Parameter(name = "property", value = "aqrArquivoRecebido")
	)
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "AQR_ID", nullable = false)
	public Integer getAqrId() {
		return aqrId;
	}

	/**
	 * Seta o valor do identificador do arquivo
	 * 
	 * @param aqrId
	 *            identificador do arquivo
	 */
	public void setAqrId(Integer aqrId) {
		this.aqrId = aqrId;
	}

	/** @return o arquivo recebido (AqrArquivoRecebido). */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public AqrArquivoRecebido getAqrArquivoRecebido() {
		// The one-to-one is lazy, so the returned object may be a proxy that is only loaded when
		// it is first accessed.
		return this.aqrArquivoRecebido;
	}

	/** Seta o valor do campo arquivo recebido.
	 */
	public void setAqrArquivoRecebido(AqrArquivoRecebido aqrArquivoRecebido) {
		this.aqrArquivoRecebido = aqrArquivoRecebido;
	}

	/** @return retorna a SarDtFim */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="SAR_DATA_FIM", length=10)
	public Date getSarDtFim() {
		Date retorno = null;
		if (sarDtFim != null) {
			// Returns a copy so callers cannot change the stored date in place. A null date stays
			// null.
			retorno = (Date) sarDtFim.clone();
		}
		return retorno;
	}

	/**
	 * Seta o valor da SarDtFim
	 * 
	 * @param sarDtFim SarDtFim
	 */
	public void setSarDtFim(Date sarDtFim) {
		if (sarDtFim == null) {
			this.sarDtFim = null;
		} else {
			// Keeps a copy, so later changes to the caller's Date do not reach this entity.
			this.sarDtFim = (Date) sarDtFim.clone();
		}
	}

	/** @return retorna a SarDtInicio */
	@Temporal(TemporalType.DATE)
	@Column(name="SAR_DATA_INICIO", length=10)
	public Date getSarDtInicio() {
		// The start date is mapped as DATE while the end date is TIMESTAMP. Only the day part of
		// the start survives a round trip through the database.
		Date retorno = null;
		if (sarDtInicio != null) {
			retorno = (Date) sarDtInicio.clone();
		}
		return retorno;
	}

	/**
	 * Seta o valor do SarDtInicio
	 * 
	 * @param sarDtInicio SarDtInicio
	 */
	public void setSarDtInicio(Date sarDtInicio) {
		if (sarDtInicio == null) {
			this.sarDtInicio = null;
		} else {
			this.sarDtInicio = (Date) sarDtInicio.clone();
		}
	}

	/** @return retorna a Status */
	@Type(type="br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
			parameters = @Parameter(name="enumClass",
					value="br.gov.eldara.scr2.negocio.enums.EstadoSAR"))
	@Column(name="SAR_CD_STA", nullable=false)
	public EstadoSAR getStatus() {
		// The column is NOT NULL and is stored as an integer through the custom enum type. A
		// status must be set before persisting.
		return status;
	}

	/** Seta o valor da Status
	 * @param status Status
	 */
	public void setStatus(EstadoSAR status) {
		this.status = status;
	}


}
