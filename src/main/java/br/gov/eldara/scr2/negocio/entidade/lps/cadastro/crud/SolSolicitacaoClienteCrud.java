/*
 * Maps one row of SOL_SOLICITACAO_CLIENTE in schema SC2 to a persistent object keyed by an
 * Integer, and tells the LPS metamodel how its generated screens list, filter and edit that row.
 * The JPA mapping sits on the getters, so persistence goes through the accessors, and the LPS
 * annotations on the same getters set each field's title, display order and the views it appears
 * in. Because enableAllOperations is false, the search, detail, insert, delete and update
 * operations are each enabled by their own annotation, all requiring role SSCR0001, and no audit
 * log is generated.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.EstadoSOL;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "SOL_SOLICITACAO_CLIENTE", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "SOL_SOLICITACAO_CLIENTE", comment = "/NOME: solicitante cliente.\n" +
                "/FUNÇÃO: Tabela de solicitante cliente.\n" + "/TERMOS_RELACIONADOS: Log.\n" +
                "/EXEMPLOS: n/a.\n" + "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 40, enableAllOperations = false, title = "Solicitacao Cliente", generateAuditLog = false)
@SearchOperation(roles="SSCR0001")
@DetailOperation(roles="SSCR0001")
@InsertOperation(roles="SSCR0001")
@DeleteOperation(roles="SSCR0001")
@UpdateOperation(roles="SSCR0001")
public class SolSolicitacaoClienteCrud extends ObjetoPersistenteSemIdMapeado<Integer> {
	private Integer codigoDatabase;
	private String solAnProtocolo;
	
	private TipoDocumento tipoDocumento;
	private EstadoSOL status;
	private String solCdOper;
	private BigDecimal porcentagemIfsProcessado;
	private BigDecimal porcentagemVolumeProcessado;
	private String solDh;
	private String dataHoraResposta;
	private Date solDtBaseUltPr;

	/**
	 * Overrides the inherited key getter only to attach its mapping to AQR_ID. The value is
	 * generated by the database strategy, so it is hidden on the insert screens, where no key
	 * exists yet, and read-only on update so a record cannot be moved to another key.
	 */
	@Override
	@Id
	@Column(name = "AQR_ID", nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	@PrimaryKey(autoGenerate=true)
	@Field(required = true, title = "AQR_ID", order=1)
	@Invisible(views={"INSERT", "CONFIRM_INSERT"})
	@ReadOnly(views={"UPDATE"})
	@Search(width=5)
	public Integer getPk() {
		return super.getPk();
	}

	/**
	 * Order values grow in steps of ten from 20 and decide the field sequence on the generated
	 * screens, with the key at order 1.
	 */
	@Column(name = "SOL_CD_DATABASE")
	@Search
	@Field(title = "SOL_CD_DATABASE", order=20)
	public Integer getCodigoDatabase() {
		return codigoDatabase;
	}
	public void setCodigoDatabase(Integer codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	
	/**
	 * Stored in a column of at most 8 characters; a longer value does not fit the column.
	 */
	@Column(name = "SOL_AN_PROTOCOLO", length=8)
	@Search
	@Field(title = "SOL_AN_PROTOCOLO", order=30)
	public String getSolAnProtocolo() {
		return solAnProtocolo;
	}
	public void setSolAnProtocolo(String solAnProtocolo) {
		this.solAnProtocolo = solAnProtocolo;
	}

	/**
	 * The enum is not stored by name or ordinal: the named Hibernate user type converts it, with
	 * the enumClass parameter telling it which enum to build, into a one-character column.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
	@Column(name = "SOL_CD_TP_DOC", length=1)
	@Search
	@Field(title = "SOL_CD_TP_DOC", order=40)
	public TipoDocumento getTipoDocumento() {
		return tipoDocumento;
	}
	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	/**
	 * Uses the same user type as the document type, parameterised with EstadoSOL.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.EstadoSOL") })
	@Column(name="SOL_CD_STA", length=1)
	@Search
	@Field(title="SOL_CD_STA", order=50)
	public EstadoSOL getStatus() {
		return status;
	}
	public void setStatus(EstadoSOL status) {
		this.status = status;
	}

	/**
	 * The only column here declared non-nullable, so every insert needs an operation code of up to
	 * 10 characters; like the fields below, it is searchable only in the RESULT view.
	 */
	@Column(name="SOL_CD_OPER", nullable=false, length=10)
	@Field(title="SOL_CD_OPER", order=60)
	@Search(view=SearchView.RESULT)
	public String getSolCdOper() {
		return solCdOper;
	}
	public void setSolCdOper(String solCdOper) {
		this.solCdOper = solCdOper;
	}

	/**
	 * Percentages are kept as BigDecimal with a precision of 5 digits and no scale given in the
	 * mapping.
	 */
	@Column(name="SOL_PC_IF_PROC", precision=5)
	@Field(title="SOL_PC_IF_PROC", order=70)
	@Search(view=SearchView.RESULT)
	public BigDecimal getPorcentagemIfsProcessado() {
		return porcentagemIfsProcessado;
	}
	public void setPorcentagemIfsProcessado(BigDecimal porcentagemIfsProcessado) {
		this.porcentagemIfsProcessado = porcentagemIfsProcessado;
	}

	@Column(name="SOL_PC_VLR_PROC", precision=5)
	@Field(title="SOL_PC_VLR_PROC", order=80)
	@Search(view=SearchView.RESULT)
	public BigDecimal getPorcentagemVolumeProcessado() {
		return porcentagemVolumeProcessado;
	}
	public void setPorcentagemVolumeProcessado(
			BigDecimal porcentagemVolumeProcessado) {
		this.porcentagemVolumeProcessado = porcentagemVolumeProcessado;
	}

	/**
	 * Date and time are kept as text of up to 26 characters rather than as a Date, and the screen
	 * allots 30 characters to show it.
	 */
	@Column(name="SOL_DH", length=26)
	@Field(title="SOL_DH", order=90, viewLength=30)
	@Search(view=SearchView.RESULT)
	public String getSolDh() {
		return solDh;
	}
	public void setSolDh(String solDh) {
		this.solDh = solDh;
	}

	/**
	 * Same text format and widths as the request date and time.
	 */
	@Column(name="SOL_DH_RESP", length=26)
	@Field(title="SOL_DH_RESP", order=100, viewLength=30)
	@Search(view=SearchView.RESULT)
	public String getDataHoraResposta() {
		return dataHoraResposta;
	}
	public void setDataHoraResposta(String dataHoraResposta) {
		this.dataHoraResposta = dataHoraResposta;
	}


}
