/*
 * JPA entity for table SC2.GEI_GESTAO_INDICIO that tracks the handling of inconsistency
 * indications raised for one resulting document: its situation, type, read flag, validation
 * result, deadlines and last event, plus child lists of occurrences, indication analyses, answers
 * and question analyses. The same getters also describe the lps search and update screens, with
 * annotations giving field order, groups, views, listeners and custom search criteria. Persisted
 * state is read and written through the getter and setter pairs. Transient getters work out
 * display values from the associated document and the child lists, such as the latest answer date,
 * the last analysts, the institution, the data base, the remittance and the protocol. On a search
 * filter, the matching transient setters write into an unsaved document made by documentoFiltro,
 * so the getters read those values back; the three delay flags only carry filter choices to their
 * criteria classes.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.BooleanText;
import br.gov.eldara.lps.core.metamodel.annotation.Button;
import br.gov.eldara.lps.core.metamodel.annotation.Converter;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.Group;
import br.gov.eldara.lps.core.metamodel.annotation.Groups;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.Label;
import br.gov.eldara.lps.core.metamodel.annotation.Listener;
import br.gov.eldara.lps.core.metamodel.annotation.OnPreBuilderEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.AgendamentoRegrasPoscargaItem;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ExibeSituacaoBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.ExibeTipoIndicioBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.GestaoIndicioEditButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.GestaoIndicioExportButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.CriterioVazio;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.IndiciosCustomCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.PrazoAnaliseIndicioCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.PrazoAnaliseQuestionamentoCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.PrazoRespostaCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.AnaliseIndicioListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.AnaliseQuestionamentoListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.ComentariosIndiciosListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.ComentariosQuestionamentoListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.OcorrenciaIndiciosListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.RespostaQuestionamentoListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.VisualizacaoGestaoIndicioListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.VisualizacaoOcorrenciaListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.operation.GestaoIndicioOperation;
import br.gov.eldara.scr2.negocio.entidade.lps.DataBaseIndicioBehavior;
import br.gov.eldara.scr2.negocio.entidade.lps.DataBaseIndicioConverter;
import br.gov.eldara.scr2.negocio.entidade.lps.InstituicaoFinanceira;
import br.gov.eldara.scr2.negocio.entidade.lps.ProtocoloBehavior;
import br.gov.eldara.scr2.negocio.entidade.lps.ValidaNumericoBehavior;
import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Both screens are limited to the same four role codes, and the search screen adds an export
 * button and IndiciosCustomCriteria. Single-table inheritance stores any subclass rows in this
 * same table. The Questionamento group is hidden in the INSERT and CONFIRM_INSERT views, and
 * VisualizacaoGestaoIndicioListener runs before the screen is built.
 */
@Entity
@Table(name = "GEI_GESTAO_INDICIO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "indícios", operation = GestaoIndicioOperation.class, enableAllOperations = false,
        generateAuditLog = false, code = 14)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@SearchOperation(title = "Indícios do Documento 3040",
        description = "Relação das remessas enviadas pela instituição financeira com indícios de inconsistência apresentados no Documento 3040",
        roles = {
		 "SSCR0010", "SSCR0001", "SSCR0018", "SSCR0007" }, customCriteria = IndiciosCustomCriteria.class,
        buttons = { @Button(clazz = GestaoIndicioExportButton.class) })
@UpdateOperation(title = "Indícios do Documento 3040",
        description = "Visualização dos indícios de inconsistência apresentados no Documento 3040",
        roles = {"SSCR0010", "SSCR0001", "SSCR0018", "SSCR0007" }, confirm = false, result = false,
		imageButton = GestaoIndicioEditButton.class)
@Groups(list = { @Group(title = GestaoIndicio.INDICIOS_GROUP),
        @Group(title = GestaoIndicio.QUESTIONAMENTO_GROUP, invisibleViews = { "INSERT", "CONFIRM_INSERT" }) })
@OnPreBuilderEvent(listener = VisualizacaoGestaoIndicioListener.class)
public class GestaoIndicio extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
	// Group titles are shared as constants so that the @Groups list on the class and each field's
	// group attribute use identical strings.
	public static final String INDICIOS_GROUP = "Indícios";
	public static final String REMESSA_GROUP = "Informações Gerais";
	public static final String QUESTIONAMENTO_GROUP = "Questionamento";
    private static final long serialVersionUID = 1L;
    // Parameter name and custom Hibernate type class used by every enum property's @Type; the
    // parameter value names the enum class that the type maps for that column.
    private static final String ENUM_CLASS = "enumClass";
    private static final String INTEGER_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";
    // Property name on each child entity used in mappedBy. Because of mappedBy, the children's own
    // gestaoIndicio property owns the join column, so adding an element only to one of these lists
    // does not write the link.
    private static final String GESTAO_INDICIO = "gestaoIndicio";
    // Both timestamps are stored as private copies; the getters and setters clone them so that
    // callers never share a mutable Date with the entity.
    private Date dataInclusao;
    private Date dataAtualizacao;
    private SituacaoIndicio situacao;
	private DreDocResultante documento;
    private AgendamentoRegrasPoscargaItem itemAgendamento;
    private TipoIndicio tipoIndicio;
    private LocalDate prazoResposta;
	private LocalDate prazoAnaliseIndicios;
	private LocalDate prazoAnaliseResposta;
    private List<RespostaQuestionamento> respostas;
	private List<AnaliseQuestionamento> analisesQuest;
	// Starts as an empty list, unlike the other child lists, so getAnalisesResponsavel on a
	// freshly constructed instance sees size 0 and returns "".
	private List<AnaliseIndicio> analisesInd = new ArrayList<AnaliseIndicio>();
	private List<OcorrenciaIndicio> indicios;
	// Search-filter text for the rule; it has no column and is held only for the screen's
	// criteria.
	private String tipoIndicioQ;
	private Leitura leitura;
	private ResultadoValidacao validacao;
	private String protocoloDetalheRegra;
	private Boolean analiseIndicioEmAtraso;
	private Boolean respostaEmAtraso;
	private Boolean analiseQuestionamentoEmAtraso;
	
	// último evento registrado e a sua data de ocorrência
	private CodigoUltimoEvento ultimoEvento;
	// Date part of the last event, shown on screen through getDataUltimoEventoString.
	private LocalDate dtUltimoEvento;

    /**
     * {@inheritDoc}.
     */
    @Override
    @Id
    @Column(name = "GEI_ID", nullable = false)
    @GenericGenerator(name = "SEQ_GEI_ID", strategy = "sequence", parameters = { @org.hibernate.annotations.Parameter(
            name = "sequence", value = "SC2.SEQ_GEI_ID") })
    @GeneratedValue(generator = "SEQ_GEI_ID")
    @PrimaryKey(autoGenerate = true)
    @Field
    public Integer getPk() {
        // Values come from the SC2.SEQ_GEI_ID sequence. Placing @Id on this getter selects
        // property access for the whole entity, so JPA reads and writes state through the getters
        // and setters, and @Transient is what keeps the computed getters out of the mapping.
        return super.getPk();
    }

    /**
     * Retorna o documento ao qual está associada esta Gestão de Indício.
     * @return o documento ao qual está associada esta Gestão de Indício
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DRE_ID", nullable = false)
    @Field(order = 10, title = "Remessa", viewLength = 80,group = REMESSA_GROUP, required = true, maxLength = 80)
    @Visible(views = { "INSERT", "CONFIRM_INSERT", "SEARCH_FILTER" })
    public DreDocResultante getDocumento() {
        // Lazily fetched and never null in the table. The computed getters for institution, data
        // base, remittance and protocol all read through this method, so calling them loads the
        // document on first access.
        return documento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ITN_ID", nullable = true)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT", "SEARCH_FILTER" })
    public AgendamentoRegrasPoscargaItem getItemAgendamento() {
        // Optional link to a scheduled rule item; nullable column, and hidden on insert screens
        // and in the search filter.
        return itemAgendamento;
    }

    /**
     * Retorna a situação atual desta Gestão de Indício.
     * @return a situação atual desta Gestão de Indício
     */
    @Column(name = "GEI_CD_TP_SITUACAO", nullable = false)
    @Field(order = 60, title = "Situação", group = REMESSA_GROUP)
    @Search(breakline=false, width = 25)
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @ReadOnly(views = { "UPDATE" })
    @Type(type = INTEGER_ENUM_TYPE, parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.SituacaoIndicio"))
    @OnPreBuilderEvent(listener = ExibeSituacaoBuilder.class)
    public SituacaoIndicio getSituacao() {
        // Shown in the result list and read-only on update; ExibeSituacaoBuilder runs before this
        // field is built.
        return situacao;
    }
    
    @Column(name = "GEI_IB_LIDO", nullable = false)
    @Field(order = 70, title = "Quest. Lido", group = REMESSA_GROUP)
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @ReadOnly(views = { "UPDATE" })
    @Type(type = INTEGER_ENUM_TYPE, parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.Leitura"))
    @Search(view=SearchView.FILTER)
    public Leitura getLeitura() {
        // Integer-coded read flag, offered only as a search filter field and read-only on update.
        return leitura;
    }

	/**
	 * Retorna o prazo para análise do indício.
	 * @return o prazo para análise do indício
	 */
	@Column(name = "GEI_DT_PRAZO_ANALISE_INDICIO", nullable = false)
	@Field(order = 30, title = "Prazo de análise dos indícios", group = INDICIOS_GROUP, required = true)
	@ReadOnly(views = { "UPDATE" })
	@Invisible(views = {"INSERT", "CONFIRM_INSERT"})
	public LocalDate getPrazoAnaliseIndicios() {
		// Required, non-null column; hidden on insert screens and read-only on update.
		return prazoAnaliseIndicios;
	}
	
	@Column(name = "GEI_DT_PRAZO_RESPOSTA", nullable = true)
	@Field(order=60, title = "Prazo da solução do indício", group = QUESTIONAMENTO_GROUP)
	@ReadOnly(views = { "INSERT", "UPDATE" })
	public LocalDate getPrazoResposta() {
		// Nullable deadline that is read-only on both insert and update screens, so only
		// setPrazoResposta changes it.
		return prazoResposta;
	}

    @Column(name = "GEI_CD_TP_VALIDACAO", nullable = false)
    @Field
    @Visible(views = {})
    @Type(type = INTEGER_ENUM_TYPE, parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ResultadoValidacao"))
    public ResultadoValidacao getValidacao() {
        // Non-null column that appears in no view, so its value comes only from setValidacao.
        return validacao;
    }
    
    @Column(name = "GEI_DT_PRAZO_ANALISE_RESPOSTA", nullable = true)
    @Field(order=80, title = "Prazo de análise do questionamento", group = QUESTIONAMENTO_GROUP)
	@ReadOnly(views = { "INSERT", "UPDATE" })
	public LocalDate getPrazoAnaliseResposta() {
		return prazoAnaliseResposta;
	}

    @Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "GEI_DH_ATUALIZACAO", nullable = false)
    public Date getDataAtualizacao() {
        // @Version makes this timestamp the optimistic-lock value: the provider checks it against
        // the row and replaces it on each update, so a write based on a stale copy fails. The
        // clone keeps callers from changing the version in place.
        Date retorno = null;
        if (dataAtualizacao != null) {
            retorno = (Date) dataAtualizacao.clone();
        }
        return retorno;
    }
    
	@Temporal(TemporalType.TIMESTAMP)
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline=false, width = 8)
	@Field(order=80,group=REMESSA_GROUP,title = "Data Última Resposta", viewLength=5, maxLength=3)
	@Invisible(views = {"INSERT", "CONFIRM_INSERT", "SEARCH_FILTER", "DETAIL"})
	@ReadOnly(views = { "UPDATE" })
	@Transient
	public String getDataUltimaResposta() {
		// Starts at 0 and replaces the answer only on a strictly higher pk, so a null or empty
		// list gives null. Example: answers with pk 3, 7 and 5 give the date of pk 7, formatted as
		// dd/MM/yyyy HH:mm:ss.
		String retorno = null;
		int indice = 0;
		if (respostas != null ){
			// a resposta de maior pk é a mais recente
			for (RespostaQuestionamento res :respostas) {
				if (res.getPk() > indice) {
					indice = res.getPk();
					retorno = DateUtil.getStringFromDate(res.getData().toDate(), "dd/MM/yyyy HH:mm:ss");
				}
			}
		}
		return retorno;
	}
	
    // Persisted event code that also shows in the result list, read-only on update; CriterioVazio
    // is its search criterion.
    @Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline = false, width = 8)
    @Field(order = 81, group = REMESSA_GROUP, title = "Último evento", viewLength = 5, maxLength = 3)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT", "SEARCH_FILTER", "DETAIL" })
    @ReadOnly(views = { "UPDATE" })
    @Type(type = INTEGER_ENUM_TYPE, parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento"))
    @Column(name = "GEI_CD_ULTIMO_EVENTO", nullable = true)
    public CodigoUltimoEvento getUltimoEvento() {
    	return ultimoEvento;
    }
    
    @Column(name = "GEI_DT_ULTIMO_EVENTO", nullable = true)
    public LocalDate getDtUltimoEvento() {
    	return dtUltimoEvento;
    }

	@Temporal(TemporalType.TIMESTAMP)
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline=false, width = 8)
	@Field(order=82,group=REMESSA_GROUP,title = "Data Último Evento", viewLength=5, maxLength=3)
	@Invisible(views = {"INSERT", "CONFIRM_INSERT", "SEARCH_FILTER", "DETAIL"})
	@ReadOnly(views = { "UPDATE" })
	@Transient
    public String getDataUltimoEventoString() {
		// Formats only the day, as dd/MM/yyyy; null when no last event date is set.
		return dtUltimoEvento == null ? null : DateUtil.getStringFromDate(dtUltimoEvento.toDate(), "dd/MM/yyyy");
	}

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "GEI_DH_INCLUSAO", nullable = false)
    public Date getDataInclusao() {
        // Returns a copy so that callers cannot change the stored insertion time.
        Date retorno = null;
        if (dataInclusao != null) {
            retorno = (Date) dataInclusao.clone();
        }
        return retorno;
    }

    // LazyCollectionOption.FALSE loads this list together with the entity rather than on first
    // access; the same holds for the other three child lists.
    @OneToMany(mappedBy = GESTAO_INDICIO)
    @LazyCollection(LazyCollectionOption.FALSE)
    @Field(order = 20, title = "Indícios", group = INDICIOS_GROUP)
    @ReadOnly(views = { "UPDATE", "CONFIRM_UPDATE" })
    @OnPreBuilderEvent(listener = VisualizacaoOcorrenciaListener.class)
    public List<OcorrenciaIndicio> getIndicios() {
        // Read-only on update and confirm-update; VisualizacaoOcorrenciaListener runs before the
        // list is built.
        return indicios;
    }
    
    // Integer-coded type that appears in the search filter and the result list but not on insert
    // screens; ExibeTipoIndicioBuilder runs before it is built, and OcorrenciaIndiciosListener is
    // attached as its listener.
    @Field(order = 70, title = "Tipo de Indício", group = INDICIOS_GROUP)
    @Visible(views = { "SEARCH_FILTER" })
    @Search(breakline=false, width = 25)
    @Column(name = "GEI_CD_TP_INDICIO", nullable = false)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = { "UPDATE" })
    @Type(type = INTEGER_ENUM_TYPE, parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoIndicio"))
    @OnPreBuilderEvent(listener = ExibeTipoIndicioBuilder.class)
    @Listener(implementation = OcorrenciaIndiciosListener.class)
    public TipoIndicio getTipoIndicio() {
        return tipoIndicio;
    }

    public void setTipoIndicio(final TipoIndicio paramTipoIndicio) {
        this.tipoIndicio = paramTipoIndicio;
    }
    
    // Exists only as a search-filter input. It has no column.
    @Field(order = 85, title = "Regra", group = INDICIOS_GROUP)
    @Visible(views = { "SEARCH_FILTER" })
    @Search(view = SearchView.FILTER, criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline = true, width = 8)
    @Transient
    public String getTipoIndicioQ() {
        return tipoIndicioQ;
    }

    public void setTipoIndicioQ(String _tipoIndicioQ) {
        this.tipoIndicioQ = _tipoIndicioQ;
    }

    @OneToMany(mappedBy = GESTAO_INDICIO)
    @LazyCollection(LazyCollectionOption.FALSE)
    @Field(order = 40, title = "Análises", group = INDICIOS_GROUP)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @OnPreBuilderEvent(listener = AnaliseIndicioListener.class)
    public List<AnaliseIndicio> getAnalisesInd() {
        // Returns the live list held by the entity, not a copy; setAnalisesInd replaces it
        // outright.
        return analisesInd;
    }
    
    @Field(order = 100, title = "Resp. Análise", group = REMESSA_GROUP )
    @Invisible(views = { "INSERT", "CONFIRM_INSERT", "SEARCH_FILTER" })
    @Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, width = 8)
    @ReadOnly(views = { "UPDATE" })
    @Transient
    public String getAnalisesResponsavel() {
    	// Takes the user of the last element in list order. Example: with three analyses, size 3
    	// becomes index 2; with none, the empty string is returned.
    	String responsavel = "";
    	int indexSize = getAnalisesInd().size();
    	if (indexSize>0)
    	{ indexSize--;
    	  responsavel =   getAnalisesInd().get(indexSize).getUsuario();
    	}
    	return responsavel;
    }
    
    @OneToMany(mappedBy = GESTAO_INDICIO)
    @LazyCollection(LazyCollectionOption.FALSE)
    @Field(order = 70, title = "Respostas", group = QUESTIONAMENTO_GROUP)
    @OnPreBuilderEvent(listener = RespostaQuestionamentoListener.class)
    public List<RespostaQuestionamento> getRespostas() {
        return respostas;
    }
    
    @OneToMany(mappedBy = GESTAO_INDICIO)
    @LazyCollection(LazyCollectionOption.FALSE)
    @Field(order = 90, title = "Análises", group = QUESTIONAMENTO_GROUP)
    @OnPreBuilderEvent(listener = AnaliseQuestionamentoListener.class)
    @ReadOnly(views = { "INSERT", "UPDATE" })
    public List<AnaliseQuestionamento> getAnalisesQuest() {
        // Read-only on insert and update; AnaliseQuestionamentoListener runs before it is built.
        return analisesQuest;
    }

    @Field(order = 120, title = "Resp. Questionamento", group = REMESSA_GROUP)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT", "SEARCH_FILTER" })
    @Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, width = 8)
    @ReadOnly(views = { "UPDATE" })
    @Transient
    public String getQuestionamentoResponsavel() {
    	// Same rule as getAnalisesResponsavel, applied to the question analyses: the last
    	// element's user, or "" when the list is empty.
    	String responsavel = "";
    	int indexSize = getAnalisesQuest().size();
    	if (indexSize>0)
    	{ indexSize--;
    	  responsavel =   getAnalisesQuest().get(indexSize).getUsuario();
    	}
    	return responsavel;
    }
    
    /**
     * 
     * @return null
     */
    @Field(title = "Comentários", order = 19, group = INDICIOS_GROUP)
    @OnPreBuilderEvent(listener = ComentariosIndiciosListener.class)
    @Visible(views = {})
    @Transient
    public List<String> getComentariosIndicios() {
        // Keeps no state and appears in no view; the field exists as a metadata slot for
        // ComentariosIndiciosListener, and setComentariosIndicios discards any input.
        return null;
    }
    
    @Field(title = "Comentários", order = 75, group = QUESTIONAMENTO_GROUP)
    @OnPreBuilderEvent(listener = ComentariosQuestionamentoListener.class)
    @Visible(views = {})
    @Transient
    public List<String> getComentariosQuestionamento() {
        // Same pattern for question comments, filled by ComentariosQuestionamentoListener and
        // discarded by setComentariosQuestionamento.
        return null;
    }

	@Field(order = 30, title = "Instituição", group = REMESSA_GROUP, viewLength=60, maxLength = 60)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline=false, width = 45)
	@InstituicaoFinanceira
	@Transient
	public IfnInstFinanc getInstituicao() {
		// Null when there is no document; otherwise the document's institution, which touches the
		// lazy association.
		if (getDocumento() != null) {
			return getDocumento().getIfnInstFinanc();
		}
		return null;
	}
	
	// Search filter input: kept in the filter's document, where getInstituicao reads it.
	public void setInstituicao(IfnInstFinanc _instituicao) {
		// Calling documentoFiltro may create and attach an empty document as a side effect, even
		// when the argument is null.
		if (documentoFiltro() != null) {
			documentoFiltro().setIfnInstFinanc(_instituicao);
		}
	}

	/**
	 * Document that holds the search filter's institution, data base, remittance and protocol; an
	 * empty one is created when no document is set. Null for a saved document, which the filter
	 * setters leave unchanged.
	 */
	private DreDocResultante documentoFiltro() {
		// Example: a new filter object has no document, so one is created with a null pk and
		// returned, and the filter setters fill it. An entity whose document has pk 10 gets null,
		// and each setter skips its write.
		if(getDocumento() == null){
			setDocumento(new DreDocResultante());			
		}
		return getDocumento().getPk() == null ? getDocumento() : null;
	}
	
	@Field(order = 40, group = REMESSA_GROUP, title = "Data-Base", maxLength = 7, suffix="MM/aaaa", viewLength=10)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, width = 8)
	@Behavior(classList = DataBaseIndicioBehavior.class)
	@Converter(clazz = DataBaseIndicioConverter.class)
	@Transient
	public Integer getDatabase() {
		// Unwraps the numeric code from the document's CodigoDataBase; null if either the document
		// or the code is missing.
		if (getDocumento() != null && getDocumento().getCodigoDatabase() != null) {
			return getDocumento().getCodigoDatabase().getCodigo();
		}
		return null;
	}

	public void setDatabase(Integer _database) {
		if (documentoFiltro() != null) {
			// Wraps the number in a new CodigoDataBase, while null clears the code, so getDatabase
			// reads back the same integer.
			documentoFiltro().setCodigoDatabase(_database == null ? null : new CodigoDataBase(_database));
		}
	}
	
	@Field(order = 50, group = REMESSA_GROUP, title = "Remessa", viewLength=3, maxLength = 3)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, breakline=false, width = 8)
	@Behavior(classList = ValidaNumericoBehavior.class)
	@Transient
	public Integer getRemessa() {
		// Remittance number stored on the document, or null; ValidaNumericoBehavior is attached to
		// the screen field.
		if (getDocumento()!=null && getDocumento().getNumeroRemessa() != null) {
			return getDocumento().getNumeroRemessa();
		}
		return null;
	}

	public void setRemessa(Integer _remessa) {
		if (documentoFiltro() != null) {
			documentoFiltro().setNumeroRemessa(_remessa);
		}
	}
	
	@Field(order = 55, group = REMESSA_GROUP, title = "Protocolo", viewLength=11, maxLength = AqrArquivoRecebido.TAMANHO_PROTOCOLO)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = { "UPDATE" })
	@Search(criteria = FilterCriteria.CUSTOM, customCriteria = CriterioVazio.class, width = 8)
	@Behavior(classList = ProtocoloBehavior.class)
	@Transient
	public String getProtocolo() {
		// Uses only the first received file's trimmed protocol; null when there is no document,
		// the list is null, or the list is empty.
		if (getDocumento()!= null && getDocumento().getArquivosRecebidos() != null) {
			if(getDocumento().getArquivosRecebidos().size() > 0){
				return getDocumento().getArquivosRecebidos().get(0).getProtocoloTrim();
			}
		}
		return null;
	}

	public void setProtocolo(String _protocolo) {
		if (documentoFiltro() != null) {
			// Stores the protocol on a new, unsaved file record wrapped in an immutable singleton
			// list; null replaces the list with null, so getProtocolo then returns null.
			AqrArquivoRecebido arquivo = new AqrArquivoRecebido();
			arquivo.setProtocolo(_protocolo);
			documentoFiltro().setArquivosRecebidos(_protocolo == null ? null : Collections.singletonList(arquivo));
		}
	}
	
	// The three flags below are filter inputs only: null (no filter) until the filter sets them, and
	// true shows as "Em atraso" while false shows as "No prazo".
	@Field(order = 200, title = "Prazo de Análise (Indícios)", group = QUESTIONAMENTO_GROUP)
	@Visible(views = { "SEARCH_FILTER" })
	@Search(view = SearchView.FILTER, criteria = FilterCriteria.CUSTOM, customCriteria = PrazoAnaliseIndicioCriteria.class, breakline = false)
	@Transient
	@br.gov.eldara.lps.core.metamodel.annotation.BooleanText(trueText = "Em atraso", falseText = "No prazo")
	public Boolean isAnaliseIndicioEmAtraso() {
		// a implementação deste método é do critério, esta é para agradar o framework
		return analiseIndicioEmAtraso;
	}

	// Plain holder; PrazoAnaliseIndicioCriteria applies the value during search.
	public void setAnaliseIndicioEmAtraso(Boolean _emAtraso) {
		this.analiseIndicioEmAtraso = _emAtraso;
	}
	
	@Field(order = 210, title = "Prazo de Resposta", group = QUESTIONAMENTO_GROUP)
	@Visible(views = { "SEARCH_FILTER" })
	@Search(view = SearchView.FILTER, criteria = FilterCriteria.CUSTOM, customCriteria = PrazoRespostaCriteria.class)
	@Transient
	@br.gov.eldara.lps.core.metamodel.annotation.BooleanText(trueText = "Em atraso", falseText = "No prazo")
	public Boolean isRespostaEmAtraso() {
		// a implementação deste método é do critério, esta é para agradar o framework
		return respostaEmAtraso;
	}

	// Plain holder; PrazoRespostaCriteria applies the value during search.
	public void setRespostaEmAtraso(Boolean _emAtraso) {
		this.respostaEmAtraso = _emAtraso;
	}
	
	@Field(order = 220, title = "Prazo de Análise (Questionamento)", group = QUESTIONAMENTO_GROUP)
	@Visible(views = { "SEARCH_FILTER" })
	@Search(view = SearchView.FILTER, criteria = FilterCriteria.CUSTOM, customCriteria = PrazoAnaliseQuestionamentoCriteria.class, breakline = true)
	@Transient
	@br.gov.eldara.lps.core.metamodel.annotation.BooleanText(trueText = "Em atraso", falseText = "No prazo")
	public Boolean isAnaliseQuestionamentoEmAtraso() {
		// a implementação deste método é do critério, esta é para agradar o framework
		return analiseQuestionamentoEmAtraso;
	}

	// Plain holder; PrazoAnaliseQuestionamentoCriteria applies the value during search.
	public void setAnaliseQuestionamentoEmAtraso(Boolean _emAtraso) {
		this.analiseQuestionamentoEmAtraso = _emAtraso;
	}
    
    @Column(name = "GEI_CD_PROT_DETALHA_REGRA_Q", nullable = true)
	public String getProtocoloDetalheRegra() {
		return protocoloDetalheRegra;
	}
    
    @Label
    @Transient
    public String getLabel() {
        // @Label marks this as the entity's label, which is always the empty string.
        return "";
    }

	public void setValidacao(ResultadoValidacao validacao) {
		this.validacao = validacao;
	}

    public void setDocumento(final DreDocResultante paramDocumento) {
        this.documento = paramDocumento;
    }

    public void setItemAgendamento(final AgendamentoRegrasPoscargaItem paramItemAgendamentoRegraposcarga) {
        this.itemAgendamento = paramItemAgendamentoRegraposcarga;
    }

    /**
     * 
     * @param paramSituacao param situação
     */
    public void setSituacao(final SituacaoIndicio paramSituacao) {
        this.situacao = paramSituacao;
    }

	/**
	 * Altera o prazo final de resposta para o questionamento
	 * 
	 * @param _prazoResposta
	 */
	public void setPrazoResposta(LocalDate _prazoResposta) {
		this.prazoResposta = _prazoResposta;
	}
    
    public void setPrazoAnaliseResposta(LocalDate paramPrazoAnaliseResposta) {
		this.prazoAnaliseResposta = paramPrazoAnaliseResposta;
	}
    
    public void setPrazoAnaliseIndicios(LocalDate paramPrazoAnaliseIndicios) {
		this.prazoAnaliseIndicios = paramPrazoAnaliseIndicios;
	}
    
    public void setRespostas(List<RespostaQuestionamento> _respostas){
        this.respostas = _respostas;
    }
    
    public void setAnalisesQuest(List<AnaliseQuestionamento> _analisesQuest){
        this.analisesQuest = _analisesQuest;
    }
    
    public void setAnalisesInd(List<AnaliseIndicio> _analisesInd){
        // Replaces the list reference; passing null drops the empty list that the field starts
        // with.
        this.analisesInd = _analisesInd;
    }
    
    public void setIndicios(List<OcorrenciaIndicio> _indicios){
        this.indicios = _indicios;
    }

	/**
	 * Altera a indicação de leitura
	 * 
	 * @param _leitura
	 */
	public void setLeitura(Leitura _leitura) {
		this.leitura = _leitura;
	}
	
	// Input is ignored because the comments are supplied by the listener, not stored.
	public void setComentariosQuestionamento(List<String> comentariosQuestionamento){
		//Ignora
	}
	
	/**
	 * Altera os comentários dos indícios
	 * @param comentariosIndicios
	 */
	public void setComentariosIndicios(List<String> comentariosIndicios) {
		//Ignora
	}

	/**
     * 
     * @param paramDataAtualizacao param data atualização
     */
    public void setDataAtualizacao(final Date paramDataAtualizacao) {
        // Copies the argument so that later changes to the caller's Date do not alter the stored
        // version value.
        if (paramDataAtualizacao == null) {
            this.dataAtualizacao = null;
        } else {
            this.dataAtualizacao = (Date) paramDataAtualizacao.clone();
        }
    }

    /**
     * 
     * @param paramDataInclusao param data inclusão
     */
    public void setDataInclusao(final Date paramDataInclusao) {
        // Null clears the field; otherwise a copy is stored.
        if (paramDataInclusao == null) {
            this.dataInclusao = null;
        } else {
            this.dataInclusao = (Date) paramDataInclusao.clone();
        }
    }

    /**
     * @param protocoloDetalheRegra the protocoloDetalheRegra to set
     */
    public void setProtocoloDetalheRegra(String protocoloDetalheRegra) {
        this.protocoloDetalheRegra = protocoloDetalheRegra;
    }

    public void setUltimoEvento(CodigoUltimoEvento codigo) {
    	this.ultimoEvento = codigo;
    }

    public void setDtUltimoEvento(LocalDate data) {
    	this.dtUltimoEvento = data;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
       // Includes only simple fields and pk, not associations, so printing an entity does not load
       // its lazy document.
       return "GestaoIndicio [situacao=" + situacao + ", tipoIndicio=" + tipoIndicio + ", prazoResposta=" + prazoResposta + ", pk=" + pk + "]";
    }
}
