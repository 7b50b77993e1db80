/*
 * Maps one questionnaire analysis row of table ANQ_ANALISE_QUESTIONAMENTO (schema SC2) with JPA,
 * and uses metamodel annotations on the getters to describe the insert, update and detail screens
 * built for it. Getters marked @Column are stored. Getters marked @Transient hold values that
 * exist only on the insert form: the extension option, the accept option and two dd/MM/yyyy date
 * strings. The @Field order numbers set where each field appears on screen. The listeners,
 * behaviors and converters named in the annotations attach display logic per field.
 * getResumoComentarioIF builds a label from the action and the two internal comments, and
 * compareTo orders instances by primary key.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.Converter;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.Label;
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
import br.gov.eldara.scr2.negocio.entidade.indicio.behavior.AcaoAnaliseQuestionamentoBehavior;
import br.gov.eldara.scr2.negocio.entidade.indicio.behavior.PrazoDataAnaliseQuestionamentoBehavior;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.DataProrrogacaoPrazoAnaliseRespostaBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.DataProrrogacaoPrazoRespostaBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ExibeAcaoQuestionamentoBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ExibeQuestionamentoOpcaoAceitarDataBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ExibeQuestionamentoOpcaoDataBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.RelacaoValidacaoBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.AnaliseDetailButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.AnaliseEditButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.converter.DateTimeConverter;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.GestaoIndicioListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.VisualizacaoAnaliseQuestionamentoListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.operation.AnaliseQuestionamentoOperation;
import br.gov.eldara.scr2.negocio.entidade.lps.DataPrazoProrrogacaoAnaliseQuestionamentoConverter;
import br.gov.eldara.scr2.negocio.entidade.lps.DataPrazoRespostaQuestionamentoBehavior;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoAceitar;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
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
import javax.persistence.Transient;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDateTime;

/**
 * Insert and update accept the same three roles, and the detail view also admits SSCR0007. The
 * update operation is the step that returns or validates an analysis entered earlier through
 * insert.
 */
@Entity
@Table(name = "ANQ_ANALISE_QUESTIONAMENTO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Análise do questionamento", operation = AnaliseQuestionamentoOperation.class, enableAllOperations = false)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InsertOperation(title = "Incluir análise do questionamento", result = false, roles = {
        "SSCR0010", "SSCR0001", "SSCR0018" })
@UpdateOperation(title = "Devolver ou validar a análise do questionamento", result = false, roles = {
"SSCR0010", "SSCR0001", "SSCR0018" }, imageButton = AnaliseEditButton.class)
@DetailOperation(title = "Visualização da análise do questionamento", roles = { "SSCR0010", "SSCR0001",
        "SSCR0018", "SSCR0007" }, imageButton = AnaliseDetailButton.class)
@OnPreBuilderEvent(listener = VisualizacaoAnaliseQuestionamentoListener.class)
public class AnaliseQuestionamento extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable,
        IUsuarioAnalise, Comparable<AnaliseQuestionamento> {

    // All three limits are 2000. Each is used both as the @Column length and as the @Field
    // maxLength, so changing a constant changes the database length and the form limit together.
    public static final int TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO = 2000;
    public static final int TAMANHO_MAXIMO_COMENTARIO_INTERNO = 2000;
    public static final int TAMANHO_MAXIMO_COMUNICACAO_IF = 2000;

    private static final long serialVersionUID = 1L;

    // Parent record, joined through GEI_ID. Its mapping is on getGestaoIndicio.
    private GestaoIndicio gestaoIndicio;
    // Required action, stored as the integer code of ResultadoQuestionamento through the custom
    // Hibernate type declared on its getter.
    private ResultadoQuestionamento acao;

    private String comunicacaoIF;
    private String comentarioInterno;
    private String comentarioInternoValidacao;

    private ResultadoValidacao validacao;

    // These two options are transient. They are not saved and are empty again on any instance
    // loaded from the database.
    private QuestionamentoOpcaoProrrogar questionamentoOpcaoProrrogar;
    private QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar;

    // Each day count is persisted, while its paired date string below is transient and is only
    // entered on the insert form.
    private Integer prorrogacaoPrazoResposta;
    private String dataProrrogacaoPrazoResposta;

    private Integer prorrogacaoPrazoAnaliseResposta;
    private String dataProrrogacaoPrazoAnaliseResposta;

    // Audit pairs for registration (data, usuario) and validation (dataValidacao,
    // usuarioValidacao), exposed through the IUsuarioAnalise overrides.
    private LocalDateTime data;
    private String usuario;
    private LocalDateTime dataValidacao;
    private String usuarioValidacao;

    // Overridden only to attach the key mapping. New keys come from sequence SC2.SEQ_ANQ_ID when
    // the row is inserted.
    @Override
    @Id
    @Column(name = "ANQ_ID", nullable = false)
    @GenericGenerator(name = "SEQ_ANQ_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence",
            value = "SC2.SEQ_ANQ_ID") })
    @GeneratedValue(generator = "SEQ_ANQ_ID")
    @PrimaryKey(autoGenerate = true)
    @Field
    public Integer getPk() {
        // The value itself is kept by the superclass.
        return super.getPk();
    }

    // Shown as a 10-row text area at order 40. It stays editable on update, unlike the internal
    // comment below it.
    @Column(name = "ANQ_AN_COMUNICACAO_IF", length = TAMANHO_MAXIMO_COMUNICACAO_IF)
    @Field(order = 40, viewLength = 120, rows = 10, title = "Comunicação para IF", maxLength = TAMANHO_MAXIMO_COMUNICACAO_IF)
    public String getComunicacaoIF() {
        return comunicacaoIF;
    }

    // Read only in UPDATE, so the person validating can see the analyst's internal comment but
    // cannot change it.
    @Column(name = "ANQ_AN_COMENTARIO_INTERNO", length = TAMANHO_MAXIMO_COMENTARIO_INTERNO)
    @Field(order = 45, viewLength = 120, rows = 10, title = "Comentário Interno", maxLength = TAMANHO_MAXIMO_COMENTARIO_INTERNO)
    @ReadOnly(views = { "UPDATE" })
    public String getComentarioInterno() {
        return comentarioInterno;
    }

    // Hidden in INSERT and CONFIRM_INSERT, so it is filled only during the update (validation)
    // step.
    @Column(name = "ANQ_AN_COMENTARIO_VALIDACAO", length = TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO)
    @Field(order = 46, viewLength = 120, rows = 10, title = "Comentário Validação", maxLength = TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    public String getComentarioInternoValidacao() {
        return comentarioInternoValidacao;
    }

    /**
     * @return the validacao
     */
    @Column(name = "ANQ_CD_TP_VALIDACAO")
    @Field(order = 80, title = "Validação", required = true)
    @Search
    @Invisible(views = { "INSERT" })
    @RadioButton
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass",
            value = "br.gov.eldara.scr2.negocio.enums.ResultadoValidacao") })
    @OnPreBuilderEvent(listener = RelacaoValidacaoBuilder.class)
    public ResultadoValidacao getValidacao() {
        // Required, but hidden in INSERT, so the required rule only applies on the update form. It
        // is stored as the integer code of ResultadoValidacao and shown as radio buttons.
        return validacao;
    }

    @Column(name = "ANQ_QT_DIAS_PRORROGA_RESP")
    @Field(order = 70, viewLength = 5, title = "Prorrogação (prazo de resposta), em dias úteis", maxLength = 5)
    @ReadOnly(views = { "UPDATE" })
    public Integer getProrrogacaoPrazoResposta() {
        return prorrogacaoPrazoResposta;
    }

    /**
     *
     * @return the acao
     */
    @Column(name = "ANQ_CD_RES_QUESTIONAMENTO")
    @Field(order = 28, title = "ação", required = true)
    @ReadOnly(views = { "UPDATE" })
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass",
            value = "br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento") })
    @Search
    @OnPreBuilderEvent(listener = ExibeAcaoQuestionamentoBuilder.class)
    @Behavior(classList = { AcaoAnaliseQuestionamentoBehavior.class })
    public ResultadoQuestionamento getAcao() {
        // getResumoComentarioIF dereferences this value without a null check, so an analysis whose
        // acao is null makes that label throw NullPointerException.
        return acao;
    }

    // Transient and visible only in INSERT and CONFIRM_INSERT. The chosen option is used while the
    // form is filled and is not written to the table.
    @Transient
    @Field(order = 29, title = "Tipo *")
    @ReadOnly(views = { "UPDATE" })
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass",
            value = "br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoAceitar") })
    @Search
    @OnPreBuilderEvent(listener = ExibeQuestionamentoOpcaoAceitarDataBuilder.class)
    @Visible(views = { "INSERT", "CONFIRM_INSERT" })
    public QuestionamentoOpcaoAceitar getQuestionamentoOpcaoAceitar() {
        return questionamentoOpcaoAceitar;
    }

    /**
     * @param questionamentoOpcaoAceitar the questionamentoOpcaoAceitar to set
     */
    public void setQuestionamentoOpcaoAceitar(QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar) {
        this.questionamentoOpcaoAceitar = questionamentoOpcaoAceitar;
    }

    // Required on the insert form. Its order (69) puts it just before the stored day counts (70,
    // 71) and the transient date strings (72, 73).
    @Transient
    @Field(order = 69, title = "Opção Prorrogação", required = true)
    @ReadOnly(views = { "UPDATE" })
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass",
            value = "br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar") })
    @Search
    @OnPreBuilderEvent(listener = ExibeQuestionamentoOpcaoDataBuilder.class)
    @Behavior(classList = { PrazoDataAnaliseQuestionamentoBehavior.class })
    @Visible(views = { "INSERT", "CONFIRM_INSERT" })
    public QuestionamentoOpcaoProrrogar getQuestionamentoOpcaoProrrogar() {
        return questionamentoOpcaoProrrogar;
    }

    /**
     * @param questionamentoOpcaoProrrogar the questionamentoOpcaoProrrogar to set
     */
    public void setQuestionamentoOpcaoProrrogar(QuestionamentoOpcaoProrrogar questionamentoOpcaoProrrogar) {
        this.questionamentoOpcaoProrrogar = questionamentoOpcaoProrrogar;
    }

    // Typed as text of at most 10 characters in dd/MM/yyyy form. This field and the
    // analysis-deadline date below share the same behavior and converter classes and differ only
    // in their builder.
    @Transient
    @Field(order = 72, viewLength = 10, maxLength = 10, title = "Data Prorrogação (prazo de resposta) dd/MM/yyyy")
    @ReadOnly(views = { "UPDATE" })
    @Visible(views = { "INSERT", "CONFIRM_INSERT" })
    @OnPreBuilderEvent(listener = DataProrrogacaoPrazoRespostaBuilder.class)
    @Behavior(classList = { DataPrazoRespostaQuestionamentoBehavior.class })
    @Converter(clazz = DataPrazoProrrogacaoAnaliseQuestionamentoConverter.class)
    public String getDataProrrogacaoPrazoResposta() {
        return dataProrrogacaoPrazoResposta;
    }

    /**
     * @param dataProrrogacaoPrazoResposta the dataProrrogacaoPrazoResposta to set
     */
    public void setDataProrrogacaoPrazoResposta(String dataProrrogacaoPrazoResposta) {
        this.dataProrrogacaoPrazoResposta = dataProrrogacaoPrazoResposta;
    }

    // Persisted as a count of business days in ANQ_QT_DIAS_PRORROGA_AN_QUEST. It is read only on
    // update.
    @Column(name = "ANQ_QT_DIAS_PRORROGA_AN_QUEST")
    @Field(order = 71, viewLength = 5, title = "Prorrogação (prazo de análise do questionamento), em dias úteis", maxLength = 5)
    @ReadOnly(views = { "UPDATE" })
    public Integer getProrrogacaoPrazoAnaliseResposta() {
        return prorrogacaoPrazoAnaliseResposta;
    }

    // Transient twin of the date field above, paired with the analysis-deadline day count. It is
    // lost after the insert form is submitted.
    @Transient
    @Field(order = 73, viewLength = 10, maxLength = 10, title = "Data Prorrogação (prazo de análise do questionamento) dd/MM/yyyy")
    @ReadOnly(views = { "UPDATE" })
    @Visible(views = { "INSERT", "CONFIRM_INSERT" })
    @Behavior(classList = { DataPrazoRespostaQuestionamentoBehavior.class })
    @OnPreBuilderEvent(listener = DataProrrogacaoPrazoAnaliseRespostaBuilder.class)
    @Converter(clazz = DataPrazoProrrogacaoAnaliseQuestionamentoConverter.class)
    public String getDataProrrogacaoPrazoAnaliseResposta() {
        return dataProrrogacaoPrazoAnaliseResposta;
    }

    /**
     * @param dataProrrogacaoPrazoAnaliseResposta the dataProrrogacaoPrazoAnaliseResposta to set
     */
    public void setDataProrrogacaoPrazoAnaliseResposta(String dataProrrogacaoPrazoAnaliseResposta) {
        this.dataProrrogacaoPrazoAnaliseResposta = dataProrrogacaoPrazoAnaliseResposta;
    }

    /**
     * @return the data
     */
    @Override
    @Column(name = "ANQ_DH_CADASTRO")
    @DateTime
    @Field(order = 100, title = "Data de cadastro")
    @Search(criteria = FilterCriteria.INTERVAL, shortTitle = "Data")
    @SearchOrder
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = { "UPDATE" })
    public LocalDateTime getData() {
        // Registration time, searchable as an interval and used as the search sort order. It is
        // hidden while inserting and appears only after the row exists.
        return data;
    }

    /**
     * @return the usuario
     */
    @Override
    @Column(name = "ANQ_NM_OPERADOR_CADASTRO")
    @Field(order = 110, title = "Usuário de cadastro")
    @Search(shortTitle = "Usuário")
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = { "UPDATE" })
    public String getUsuario() {
        // Registering operator name, searchable under the short title "Usuário".
        return usuario;
    }

    /**
     * @return the dataValidacao
     */
    @Override
    @Column(name = "ANQ_DH_VALIDACAO")
    @DateTime
    @Field(order = 115, title = "Data de validação")
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = { "UPDATE" })
    public LocalDateTime getDataValidacao() {
        // Time of the validation step. Hidden while inserting and read only on update, so it is
        // filled only through setDataValidacao.
        return dataValidacao;
    }

    /**
     * @return the usuarioValidacao
     */
    @Override
    @Column(name = "ANQ_NM_OPERADOR_VALIDACAO")
    @Field(order = 120, title = "Usuário de validação")
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = { "UPDATE" })
    public String getUsuarioValidacao() {
        // Validating operator name, with the same visibility rules as dataValidacao.
        return usuarioValidacao;
    }

    // The join column is updatable = false, so a later setGestaoIndicio on a persisted instance
    // changes the object in memory but not the stored GEI_ID.
    @ManyToOne
    @JoinColumn(name = "GEI_ID", updatable = false)
    @OnMetadataLoadEvent(listener = GestaoIndicioListener.class)
    @Field(order = 25, title = " ")
    public GestaoIndicio getGestaoIndicio() {
        return gestaoIndicio;
    }

    // Derived, transient label. Visible lists no views, and the value is computed on each call
    // from acao, the comments and their timestamps.
    @Field
    @Transient
    @Visible(views = {})
    @Label
    public String getResumoComentarioIF() {
        // Starts with the action description followed by ": ". For example, description "Aceitar"
        // with comment "ok" gives "Aceitar:  (date) ok", with two spaces because " (" follows ":
        // ".
        StringBuffer resumo = new StringBuffer(getAcao().getDescricao()).append(": ");
        // Timestamps are formatted by DateTimeConverter with a null second argument. The resulting
        // text depends on that converter.
        DateTimeConverter converter = new DateTimeConverter();
        // isNotBlank skips null, empty and whitespace-only comments, so an absent comment adds
        // neither a date nor text.
        if (StringUtils.isNotBlank(getComentarioInterno())) {
            resumo.append(" (").append(converter.convertToString(getData(), null)).append(") ")
                    .append(getComentarioInterno());
        }
        // The validation comment, when present, follows the internal one and is stamped with
        // dataValidacao instead of data. If both comments are blank the result is only the
        // description and ": ".
        if (StringUtils.isNotBlank(getComentarioInternoValidacao())) {
            resumo.append(" (").append(converter.convertToString(getDataValidacao(), null)).append(") ")
                    .append(getComentarioInternoValidacao());
        }
        return resumo.toString();
    }

    /**
     * @param validacao the validacao to set
     */
    public void setValidacao(ResultadoValidacao validacao) {
        this.validacao = validacao;
    }

    // Only affects the stored link before the first insert, because GEI_ID is not updatable.
    public void setGestaoIndicio(GestaoIndicio gestaoIndicio) {
        this.gestaoIndicio = gestaoIndicio;
    }

    /**
     * @param acao the acao to set
     */
    public void setAcao(ResultadoQuestionamento acao) {
        this.acao = acao;
    }

    /**
     * @param comunicacaoIF the comunicacaoIF to set
     */
    public void setComunicacaoIF(String comunicacaoIF) {
        this.comunicacaoIF = comunicacaoIF;
    }

    /**
     * @param prorrogacaoPrazoResposta the prorrogacaoPrazoResposta to set
     */
    public void setProrrogacaoPrazoResposta(Integer prorrogacaoPrazoResposta) {
        this.prorrogacaoPrazoResposta = prorrogacaoPrazoResposta;
    }

    /**
     * @param prorrogacaoPrazoAnaliseResposta the prorrogacaoPrazoAnaliseResposta to set
     */
    public void setProrrogacaoPrazoAnaliseResposta(Integer prorrogacaoPrazoAnaliseResposta) {
        this.prorrogacaoPrazoAnaliseResposta = prorrogacaoPrazoAnaliseResposta;
    }

    // Plain setter. The 2000-character limit is enforced by the form maxLength and the column
    // length, not here.
    public void setComentarioInterno(String comentarioInterno) {
        this.comentarioInterno = comentarioInterno;
    }

    public void setComentarioInternoValidacao(String comentarioInternoValidacao) {
        this.comentarioInternoValidacao = comentarioInternoValidacao;
    }

    // These four setters implement IUsuarioAnalise, so code holding that interface can fill the
    // registration and validation audit pairs without depending on this class.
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

    // Does nothing. The summary is always recomputed by getResumoComentarioIF, so any value a
    // caller tries to set is ignored.
    public void setResumoComentarioIF() {
        // NÃO MAPEADO

    }

    // Orders analyses by primary key, which follows sequence order. Both keys must be assigned, as
    // on persisted rows; a null key on either side raises NullPointerException.
    @Override
    public int compareTo(AnaliseQuestionamento o) {
        return getPk().compareTo(o.getPk());
    }

}
