/*
 * Maps SC2.SOL_SOLICITACAO_CLIENTE. Each row is a client request tied one-to-one to an
 * AqrArquivoRecebido and shares that record's AQR_ID as its own key. The Hibernate "foreign"
 * generator copies the key from the aqrArquivoRecebido property at insert time, so that property
 * must be set before the entity is persisted. Besides the link, the row holds a data-base code, a
 * protocol, the document type and status as integer-coded enums, the operator code, two processing
 * percentages and the request and response timestamps.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.EstadoSOL;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.math.BigDecimal;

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

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDateTime;

@Entity
@Table(name = "SOL_SOLICITACAO_CLIENTE", schema = "SC2")
@org.hibernate.annotations.Table(
	appliesTo = "SOL_SOLICITACAO_CLIENTE", 
	comment = "/NOME: solicitante cliente.\n/" 
			+ "FUNÇÃO: Tabela de solicitante cliente.\n/" 
			+ "TERMOS_RELACIONADOS: Log.\n/" 
			+ "EXEMPLOS: n/a.\n/" 
			+ "FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class SolSolicitacaoCliente extends ObjetoPersistenteSemIdMapeado<Integer> {

	/**
	 * Maximum length of the operator code, used as the SOL_CD_OPER column length.
	 */
	public static final int TAMANHO_OPERADOR = 20;

	/**
	 * Owning side of the shared key; its identifier becomes this entity's identifier.
	 */
	private AqrArquivoRecebido aqrArquivoRecebido;
	
	private Integer codigoDatabase;
	
	private String solAnProtocolo;
	
	private TipoDocumento tipoDocumento;
	
	private EstadoSOL status;
	
	private String solCdOper;
	
	private BigDecimal porcentagemIfsProcessado;
	
	private BigDecimal porcentagemVolumeProcessado;
	
	private LocalDateTime solDh;
	
	private LocalDateTime dataHoraResposta;

	/**
	 * The "foreign" strategy reads the identifier of the aqrArquivoRecebido property. A null
	 * association therefore leaves no key to assign at insert.
	 */
	@Override
	@GenericGenerator(
			name = "generator", 
			strategy = "foreign", 
			parameters = { @Parameter(name = "property", value = "aqrArquivoRecebido") })
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "AQR_ID", nullable = false)
	public Integer getPk() {
		return super.getPk();
	}
	
	/**
	 * Loaded lazily and joined through the primary key itself, so no separate foreign-key column
	 * exists.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn(name = "AQR_ID")
	public AqrArquivoRecebido getAqrArquivoRecebido() {
		return aqrArquivoRecebido;
	}

	public void setAqrArquivoRecebido(AqrArquivoRecebido aqrArquivoRecebido) {
		this.aqrArquivoRecebido = aqrArquivoRecebido;
	}

	@Column(name = "SOL_CD_DATABASE")
	public Integer getCodigoDatabase() {
		return codigoDatabase;
	}

	public void setCodigoDatabase(Integer codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	@Column(name = "SOL_AN_PROTOCOLO", length = 11)
	public String getSolAnProtocolo() {
		return solAnProtocolo;
	}
	
	public void setSolAnProtocolo(String solAnProtocolo) {
		this.solAnProtocolo = solAnProtocolo;
	}
	
	/**
	 * The custom type stores TipoDocumento as an integer code, and the column holds one character.
	 */
	@Type(
			type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", 
			parameters = { @Parameter(name = "enumClass", 
										value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
	@Column(name = "SOL_CD_TP_DOC", length = 1)
	public TipoDocumento getTipoDocumento() {
		return tipoDocumento;
	}
	
	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	
	/**
	 * EstadoSOL is stored as an integer code through the same custom type, with a column length of
	 * 5.
	 */
	@Type(
			type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", 
			parameters = { @Parameter(name = "enumClass", 
										value = "br.gov.eldara.scr2.negocio.enums.EstadoSOL") })
	@Column(name = "SOL_CD_STA", length = 5)
	public EstadoSOL getStatus() {
		return status;
	}
	
	public void setStatus(EstadoSOL status) {
		this.status = status;
	}
	
	/**
	 * Not nullable, so an operator code must be set before insert.
	 */
	@Column(name = "SOL_CD_OPER", nullable = false, length = TAMANHO_OPERADOR)
	public String getSolCdOper() {
		return solCdOper;
	}
	
	public void setSolCdOper(String solCdOper) {
		this.solCdOper = solCdOper;
	}
	
	/**
	 * Share of institutions processed for this request, with precision 5.
	 */
	@Column(name = "SOL_PC_IF_PROC", precision = 5)
	public BigDecimal getPorcentagemIfsProcessado() {
		return porcentagemIfsProcessado;
	}

	public void setPorcentagemIfsProcessado(BigDecimal porcentagemIfsProcessado) {
		this.porcentagemIfsProcessado = porcentagemIfsProcessado;
	}
		
	@Column(name = "SOL_PC_VLR_PROC", precision = 5)
	public BigDecimal getPorcentagemVolumeProcessado() {
		return porcentagemVolumeProcessado;
	}
	
	public void setPorcentagemVolumeProcessado(BigDecimal porcentagemVolumeProcessado) {
		this.porcentagemVolumeProcessado = porcentagemVolumeProcessado;
	}
	
	/**
	 * Request date-time as a Joda LocalDateTime. The column length is 26.
	 */
	@Column(name = "SOL_DH", length = 26)
	public LocalDateTime getSolDh() {
		return solDh;
	}
	
	public void setSolDh(LocalDateTime solDh) {
		this.solDh = solDh;
	}
	
	/**
	 * Date-time of the response; it may stay null.
	 */
	@Column(name = "SOL_DH_RESP", length = 26)
	public LocalDateTime getDataHoraResposta() {
		return dataHoraResposta;
	}
	
	public void setDataHoraResposta(LocalDateTime dataHoraResposta) {
		this.dataHoraResposta = dataHoraResposta;
	}

}
