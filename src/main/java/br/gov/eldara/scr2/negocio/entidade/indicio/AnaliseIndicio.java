/*
 * JPA entity for one row of SC2.ANI_ANALISE_INDICIO, recording an analysis of a GestaoIndicio: the
 * chosen action, a message for the IF, internal comments, and a later validation with its own
 * timestamp and user. Mapping annotations sit on the getters, so Hibernate uses property access
 * and the same getters also carry the lps metamodel annotations that lay out the screens. Field
 * order, per-view visibility, read-only flags and search filters all come from these annotations.
 * Insert, update and detail screens are limited to the listed role codes, and analyses sort by
 * primary key.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.OnMetadataLoadEvent;
import br.gov.eldara.lps.core.metamodel.annotation.OnPreBuilderEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.RadioButton;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOrder;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.indicio.annotation.DateTime;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.RelacaoValidacaoBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.AnaliseDetailButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.AnaliseEditButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.GestaoIndicioListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.operation.AnaliseIndicioOperation;
import br.gov.eldara.scr2.negocio.enums.ResultadoIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDateTime;

/**
 * SINGLE_TABLE inheritance means any subclass entity is stored in this same table. The update and
 * detail operations use custom image buttons, and the detail view admits one more role code than
 * insert and update.
 */
@Entity
@Table(name = "ANI_ANALISE_INDICIO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Análise dos indícios", operation = AnaliseIndicioOperation.class, enableAllOperations = false)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InsertOperation(title = "Incluir análise dos indícios", result = false, roles = { "SSCR0010", "SSCR0001", "SSCR0018" })
@UpdateOperation(title = "Devolver ou validar a análise dos indícios", result = false, roles = { "SSCR0010", "SSCR0001", "SSCR0018" }, imageButton = AnaliseEditButton.class)
@DetailOperation(title = "Visualização da análise dos indícios", roles = { "SSCR0010", "SSCR0001", "SSCR0018", "SSCR0007" }, imageButton = AnaliseDetailButton.class)
public class AnaliseIndicio extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable, IUsuarioAnalise,
		Comparable<AnaliseIndicio> {

	// Each TAMANHO_MAXIMO constant feeds both the column length and the form's maxLength, so the
	// database width and the input limit stay equal; changing one of them changes both.
	public static final int TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO = 2000;

	public static final int TAMANHO_MAXIMO_COMENTARIO_INTERNO = 2000;
	public static final int TAMANHO_MAXIMO_COMUNICACAO_IF = 2000;

	private static final long serialVersionUID = 1L;

	// Owning management record, joined through GEI_ID.
	private GestaoIndicio gestaoIndicio;

	private ResultadoIndicio acao;

	private String comunicacaoIF;
	private String comentarioInterno;
	private String comentarioInternoValidacao;
	private ResultadoValidacao validacao;
	private LocalDateTime data;
	private String usuario;
	private LocalDateTime dataValidacao;
	private String usuarioValidacao;

	// The key is stored by the superclass; this override only adds the mapping. The value comes
	// from sequence SC2.SEQ_ANI_ID when the row is inserted, so getPk returns null before
	// persistence.
	@Override
	@Id
	@Column(name = "ANI_ID", nullable = false)
	@GenericGenerator(name = "SEQ_ANI_ID", strategy = "sequence", parameters = @Parameter(name = "sequence", value = "SC2.SEQ_ANI_ID"))
	@GeneratedValue(generator = "SEQ_ANI_ID")
	@PrimaryKey(autoGenerate = true)
	@Field
	public Integer getPk() {
		return super.getPk();
	}

	// The action is required on insert but read-only in the UPDATE view, so the action set when
	// the analysis is created cannot be altered by whoever validates it. IntegerCustomEnumType
	// stores the enum as an integer code.
	@Column(name = "ANI_CD_RES_INDICIO")
	@Field(order = 28, title = "ação", required = true)
	@ReadOnly(views = "UPDATE")
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.ResultadoIndicio") })
	@Search
	@RadioButton
	public ResultadoIndicio getAcao() {
		return acao;
	}

	@Column(name = "ANI_AN_COMUNICACAO_IF", length = TAMANHO_MAXIMO_COMUNICACAO_IF)
	@Field(order = 40, viewLength = 120, rows = 10, title = "Comunicação para IF", maxLength = TAMANHO_MAXIMO_COMUNICACAO_IF)
	@Visible(views = {})
	public String getComunicacaoIF() {
		return comunicacaoIF;
	}

	// Like the action, the internal comment is editable only on insert and is shown read-only
	// during update.
	@Column(name = "ANI_AN_COMENTARIO_INTERNO", length = TAMANHO_MAXIMO_COMENTARIO_INTERNO)
	@Field(order = 45, viewLength = 120, rows = 10, title = "Comentário Interno", maxLength = TAMANHO_MAXIMO_COMENTARIO_INTERNO)
	@ReadOnly(views = "UPDATE")
	public String getComentarioInterno() {
		return comentarioInterno;
	}

	// Hidden on insert and on its confirmation screen, so this comment can only be filled in
	// during the update (validation) step.
	@Column(name = "ANI_AN_COMENTARIO_VALIDACAO", length = TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO)
	@Field(order = 46, viewLength = 120, rows = 10, title = "Comentário Validação", maxLength = TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	public String getComentarioInternoValidacao() {
		return comentarioInternoValidacao;
	}

	// Hidden on insert but required when shown, so a validation value is demanded only on update.
	// RelacaoValidacaoBuilder is registered to run before the field is built.
	@Column(name = "ANI_CD_TP_VALIDACAO")
	@Field(order = 80, title = "Validação", required = true)
	@Search
	@Invisible(views = { "INSERT" })
	@RadioButton
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.ResultadoValidacao") })
	@OnPreBuilderEvent(listener = RelacaoValidacaoBuilder.class)
	public ResultadoValidacao getValidacao() {
		return validacao;
	}

	// Searchable as a date interval and marked as the search ordering field. Like the other audit
	// fields below, it is hidden while inserting and read-only on update, so it is not typed in by
	// the user through these screens.
	@Override
	@Column(name = "ANI_DH_CADASTRO")
	@DateTime
	@Field(order = 100, title = "Data de cadastro")
	@Search(criteria = FilterCriteria.INTERVAL, shortTitle = "Data")
	@SearchOrder
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	public LocalDateTime getData() {
		return data;
	}

	// Implements the IUsuarioAnalise contract together with the other audit accessors.
	@Override
	@Column(name = "ANI_NM_OPERADOR_CADASTRO")
	@Field(order = 110, title = "Usuário de cadastro")
	@Search(shortTitle = "Usuário")
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	public String getUsuario() {
		return usuario;
	}

	@Override
	@Column(name = "ANI_DH_VALIDACAO")
	@DateTime
	@Field(order = 115, title = "Data de validação")
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	public LocalDateTime getDataValidacao() {
		return dataValidacao;
	}

	@Override
	@Column(name = "ANI_NM_OPERADOR_VALIDACAO")
	@Field(order = 120, title = "Usuário de validação")
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	public String getUsuarioValidacao() {
		return usuarioValidacao;
	}

	// updatable = false on GEI_ID means the link to the management record is written only at
	// insert; later calls to setGestaoIndicio change the object but never the stored column.
	// GestaoIndicioListener is registered for the metadata-load event, and the title is a single
	// blank.
	@ManyToOne
	@JoinColumn(name = "GEI_ID", updatable = false)
	@OnMetadataLoadEvent(listener = GestaoIndicioListener.class)
	@Field(order = 25, title = " ")
	public GestaoIndicio getGestaoIndicio() {
		return gestaoIndicio;
	}

	public void setGestaoIndicio(GestaoIndicio gestaoIndicio) {
		this.gestaoIndicio = gestaoIndicio;
	}

	public void setComunicacaoIF(String comunicacaoIF) {
		this.comunicacaoIF = comunicacaoIF;
	}

	public void setComentarioInterno(String comentarioInterno) {
		this.comentarioInterno = comentarioInterno;
	}

	public void setAcao(ResultadoIndicio acao) {
		this.acao = acao;
	}

	public void setComentarioInternoValidacao(String comentarioInternoValidacao) {
		this.comentarioInternoValidacao = comentarioInternoValidacao;
	}

	public void setValidacao(ResultadoValidacao validacao) {
		this.validacao = validacao;
	}

	@Override
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Override
	public void setUsuarioValidacao(String usuarioValidacao) {
		this.usuarioValidacao = usuarioValidacao;
	}

	@Override
	public void setData(LocalDateTime data) {
		this.data = data;
	}

	@Override
	public void setDataValidacao(LocalDateTime dataValidacao) {
		this.dataValidacao = dataValidacao;
	}

	// Orders analyses by primary key, so older sequence values come first: pk 3 against pk 7 gives
	// a negative result. Both analyses must already be persisted; Integer.compareTo on a null key
	// from either side throws NullPointerException.
	@Override
	public int compareTo(AnaliseIndicio o) {
		return this.getPk().compareTo(o.getPk());
	}

}
