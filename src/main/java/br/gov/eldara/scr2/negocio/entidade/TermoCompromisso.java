/*
 * Maps one commitment-term row of table TER_TERMO_COMPROMISSO in schema SC2 to an object, and
 * carries the in-memory data that screens and rules read beside it. Mapping annotations sit on the
 * getters, so Hibernate reads and writes every non-@Transient property through its getter and
 * setter pair rather than through the fields. Each lifecycle step (registration, analysis,
 * acceptance, cancellation, conclusion and their confirmations) is recorded as a timestamp plus an
 * operator name. Milestones, actions and represented institutions hang off the term as
 * collections. The interruption data, pending institutions and the last added action type are
 * transient and never stored. The validity bounds drive aplicavel, which tells whether a given
 * data-base value falls inside a window whose ends may be open.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.AplicabilidadeTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.EstadoTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.StatusSimouNao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The superclass holds the primary key value; this class only adds the id mapping by overriding
 * getPk.
 */
@Entity
@Table(name = "TER_TERMO_COMPROMISSO", schema = "SC2")
public class TermoCompromisso 
        extends ObjetoPersistenteSemIdMapeado<Integer> {

    private static final long serialVersionUID = 3224986242877111061L;

    /**
     * The institution the term belongs to, joined through IFN_CD_CNPJ; setIfnNm and setPkIf create
     * it on demand when it is still null.
     */
    private IfnInstFinanc instituicaoFinanceira;
    /**
     * Persisted through the join table declared on its getter; starts as an empty set so
     * addInstFinancRepresentada works on a new term.
     */
    private Set<IfnInstFinanc> listaInstFinancRepresentadas = new HashSet<IfnInstFinanc>();
    private Set<IfnInstFinanc> listaInstFinancRepresentadasPendentes = new HashSet<IfnInstFinanc>();
    private EstadoTermoCompromisso estado;

    /**
     * Kept as the raw code string in column TER_CD_REGRA; getIndicio and setIndicio convert it to
     * and from CodigoIndicio.
     */
    private String codigoIndicio;

    /**
     * Start is a non-null column, while the end column allows null.
     */
    private Integer dataBaseInicio;
    private Integer dataBaseFim;

    private TipoTermoCompromisso tipo;
    private AplicabilidadeTermoCompromisso aplicabilidade;
    private String procedimentoInterno;
    private String procedimentoAceitacao;
    private String comunicacaoIF;
    private String comentarioInterno;
    private String mediaInconsistencia;
    
    /**
     * Milestones are loaded lazily, so reading them after the session closes needs them to have
     * been loaded first.
     */
    private List<MarcoTermoCompromisso> listaMarcos = new ArrayList<MarcoTermoCompromisso>();
    /**
     * Actions are loaded eagerly whenever the term is loaded.
     */
    private List<AcaoTermoCompromisso> listaAcoes = new ArrayList<AcaoTermoCompromisso>();

    private Timestamp dataHoraRegistro;
    private String nomeOperadorRegistro;

    private Timestamp dataHoraAnalise;
    private String nomeOperadorAnalise;

    private Timestamp dataHoraAceite;
    private String nomeOperadorAceite;

    private Timestamp dataHoraCancelamento;
    private String nomeOperadorCancelamento;

    private Timestamp dataHoraConclusao;
    private String nomeOperadorConclusao;

    private Timestamp dataHoraConfirmaCancelamento;
    private String nomeOperadorConfirmaCancelamento;

    private Timestamp dataHoraConfirmaConclusao;
    private String nomeOperadorConfirmaConclusao;
    
    /**
     * Mapped through the accessors named getDataHoraConfirmaConclusaoEstadoAtivo and
     * setDataHoraConfirmaConclusaoEstadoAtivo, so under property access the property name comes
     * from those methods, not from this field.
     */
    private Integer dataBaseConfirmaConclusaoEstadoAtivo;
    
    private String comentarioBacenConfirmaConclusaoEstadoAtivo;
    
    private Integer dataBaseConfirmaCancelamentoEstadoAtivo;
    
    private String comentarioBacenCancelamentoConclusaoEstadoAtivo;

    private StatusSimouNao semAceite;

    private StatusSimouNao semVisualizacaoif;
    
    private String respostaIf;
    
    /**
     * Either bound may be null, meaning that side of the window is open; aplicavel and getVigencia
     * both branch on which bounds are set.
     */
    private Integer vigenciaInicio;
    
    private Integer vigenciaFim;
   
    
    private TipoAcaoTermoCompromisso tipoNovaAcaoAdicionada;
   
    
    /**
	 * Primeiro Analista da Interrupção
	 */
	private String primeiroAnalistaInterrupcao;
	
	private Timestamp dataHoraPrimeiraAnaliseInterrupcao;

	/**
	 * Segundo Analista da Interrupção
	 */
	private String segundoAnalistaInterrupcao;
	
	private Timestamp dataHoraSegundaAnaliseInterrupcao;

	private String justificativaInterrupcao;
    
    private Integer dataBaseInterrupcao;
    
    private static final String INTEGER_ENUM_TYPE =
        "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";

    private static final String ENUM_CLASS = "enumClass";

    /**
     * Overridden only to hang the id mapping on the inherited key; new ids come from database
     * sequence SC2.SEQ_TER_ID when the entity is persisted.
     */
    @Override
    @Id
    @Column(name = "TER_ID", nullable = false)
    @GenericGenerator(name = "SEQ_TER_ID",
        strategy = "sequence", parameters = { @Parameter(name = "sequence",
            value = "SC2.SEQ_TER_ID") })
    @GeneratedValue(generator = "SEQ_TER_ID")
    public Integer getPk() {
        return super.getPk();
    }

    @Column(name = "TER_CD_REGRA", nullable = false)
    public String getCodigoIndicio() {
        return codigoIndicio;
    }

    @Column(name = "TER_CD_DTB_INICIO", nullable = false)
    public Integer getDataBaseInicio() {
        return dataBaseInicio;
    }

    @Column(name = "TER_CD_DTB_FIM", nullable = true)
    public Integer getDataBaseFim() {
        return dataBaseFim;
    }

    /**
     * Stored through INTEGER_ENUM_TYPE with TipoTermoCompromisso as the enum class; the column is
     * non-null, so a term needs a type before insert.
     */
    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(
        name = ENUM_CLASS,value = "br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso") })
    @Column(name = "TER_CD_TIPO", nullable = false)
    public TipoTermoCompromisso getTipo() {
        return tipo;
    }

    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(
        name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.AplicabilidadeTermoCompromisso") })
    @Column(name = "TER_CD_APLICABILIDADE", nullable = true)
    public AplicabilidadeTermoCompromisso getAplicabilidade() {
        return aplicabilidade;
    }

    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(
        name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoTermoCompromisso") })
    @Column(name = "TER_CD_ESTADO", nullable = true)
    public EstadoTermoCompromisso getEstado() {
        return estado;
    }

    @Column(name = "TER_DS_PROC_INTERNO", nullable = true)
    public String getProcedimentoInterno() {
        return procedimentoInterno;
    }

    @Column(name = "TER_DS_PROC_ACEITACAO", nullable = true)
    public String getProcedimentoAceitacao() {
        return procedimentoAceitacao;
    }

    @Column(name = "TER_DS_COMUNICADO_IF", nullable = true)
    public String getComunicacaoIF() {
        return comunicacaoIF;
    }

    @Column(name = "TER_DS_COMENTARIO_INTERNO", nullable = true)
    public String getComentarioInterno() {
        return comentarioInterno;
    }

    @Column(name = "TER_DS_MEDIA_INCONSISTENCIA", nullable = true)
    public String getMediaInconsistencia() {
        return mediaInconsistencia;
    }

    /**
     * Lazy one-to-one with a non-null join column, so a term cannot be inserted without an
     * institution; the ForeignKey name only affects generated schema.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    @ForeignKey(name = "IRIFNTER")
    public IfnInstFinanc getInstituicaoFinanceira() {
        return instituicaoFinanceira;
    }

    @Column(name = "TER_DH_REGISTRO", nullable = false)
    public Timestamp getDataHoraRegistro() {
        return dataHoraRegistro;
    }

    @Column(name = "TER_NM_OPER_REGISTRO", nullable = true)
    public String getNomeOperadorRegistro() {
        return nomeOperadorRegistro;
    }

    @Column(name = "TER_DH_ANALISE", nullable = true)
    public Timestamp getDataHoraAnalise() {
        return dataHoraAnalise;
    }

    @Column(name = "TER_NM_OPER_ANALISE", nullable = true)
    public String getNomeOperadorAnalise() {
        return nomeOperadorAnalise;
    }

    @Column(name = "TER_DH_ACEITE", nullable = true)
    public Timestamp getDataHoraAceite() {
        return dataHoraAceite;
    }

    @Column(name = "TER_NM_OPER_ACEITE", nullable = true)
    public String getNomeOperadorAceite() {
        return nomeOperadorAceite;
    }

    /**
     * mappedBy makes MarcoTermoCompromisso.termoCompromisso the owning side, so a milestone's link
     * is stored only when that reference is set; with orphanRemoval, milestones removed from this
     * list are deleted on flush.
     */
    @OneToMany(mappedBy = "termoCompromisso", cascade = CascadeType.ALL,
        orphanRemoval = true, fetch = FetchType.LAZY)
    public List<MarcoTermoCompromisso> getListaMarcos() {
        return listaMarcos;
    }

    /**
     * Same ownership and orphan rules as the milestones, but fetched eagerly together with the
     * term.
     */
    @OneToMany(mappedBy = "termoCompromisso", cascade = CascadeType.ALL,
        orphanRemoval = true, fetch = FetchType.EAGER)
    public List<AcaoTermoCompromisso> getListaAcoes() {
        return listaAcoes;
    }

    /**
     * This side owns the association, so adding or removing institutions in the set is what writes
     * or deletes rows in INS_INSTITUICAO_PARTICIPANTE_TERMO. Only DETACH cascades, so the
     * institutions themselves are never inserted or updated by saving the term.
     */
    @ManyToMany(cascade = CascadeType.DETACH,
                fetch = FetchType.EAGER)
    @JoinTable(schema = "sc2", name = "INS_INSTITUICAO_PARTICIPANTE_TERMO",
        joinColumns = { @JoinColumn(name = "TER_ID") },
        inverseJoinColumns = { @JoinColumn(name = "IFN_CD_CNPJ") }
    )
    public Set<IfnInstFinanc> getListaInstFinancRepresentadas() {
        return this.listaInstFinancRepresentadas;
    }

    @Column(name = "TER_DH_CANCELAMENTO", nullable = true)
    public Timestamp getDataHoraCancelamento() {
        return dataHoraCancelamento;
    }

    @Column(name = "TER_NM_OPER_CANCELAMENTO", nullable = true)
    public String getNomeOperadorCancelamento() {
        return nomeOperadorCancelamento;
    }

    @Column(name = "TER_DH_CONCLUSAO", nullable = true)
    public Timestamp getDataHoraConclusao() {
        return dataHoraConclusao;
    }

    @Column(name = "TER_NM_OPER_CONCLUSAO", nullable = true)
    public String getNomeOperadorConclusao() {
        return nomeOperadorConclusao;
    }

    @Column(name = "TER_DH_CONFIRMA_CANCELAMENTO", nullable = true)
    public Timestamp getDataHoraConfirmaCancelamento() {
        return dataHoraConfirmaCancelamento;
    }

    @Column(name = "TER_DH_CONFIRMA_CONCLUSAO", nullable = true)
    public Timestamp getDataHoraConfirmaConclusao() {
        return dataHoraConfirmaConclusao;
    }

    @Column(name = "TER_NM_OPER_CONFIRMA_CONCLUSAO", nullable = true)
    public String getNomeOperadorConfirmaConclusao() {
        return nomeOperadorConfirmaConclusao;
    }

    @Column(name = "TER_NM_OPER_CONFIRMA_CANCELAMETO", nullable = true)
    public String getNomeOperadorConfirmaCancelamento() {
        return nomeOperadorConfirmaCancelamento;
    }
    
    /**
     * Reads the data-base field even though the accessor name says date-time; the column holds an
     * integer code.
     */
    @Column(name = "TER_CD_DTB_CONCLUSAO", nullable = true)
	public Integer getDataHoraConfirmaConclusaoEstadoAtivo() {
		return dataBaseConfirmaConclusaoEstadoAtivo;
	}

	public void setDataHoraConfirmaConclusaoEstadoAtivo(Integer dataHoraConfirmaConclusaoEstadoAtivo) {
		this.dataBaseConfirmaConclusaoEstadoAtivo = dataHoraConfirmaConclusaoEstadoAtivo;
	}
	
	@Column(name = "TER_DS_COMENTARIO_BACEN_CONCLUSA", nullable = true)
	public String getComentarioBacenConfirmaConclusaoEstadoAtivo() {
		return comentarioBacenConfirmaConclusaoEstadoAtivo;
	}

	public void setComentarioBacenConfirmaConclusaoEstadoAtivo(String comentarioBacenConfirmaConclusaoEstadoAtivo) {
		this.comentarioBacenConfirmaConclusaoEstadoAtivo = comentarioBacenConfirmaConclusaoEstadoAtivo;
	}
	
	@Column(name = "TER_CD_DTB_CANCELAMENTO", nullable = true)
	public Integer getDataHoraConfirmaCancelamentoEstadoAtivo() {
		return dataBaseConfirmaCancelamentoEstadoAtivo;
	}

	public void setDataHoraConfirmaCancelamentoEstadoAtivo(Integer dataHoraConfirmaCancelamentoEstadoAtivo) {
		this.dataBaseConfirmaCancelamentoEstadoAtivo = dataHoraConfirmaCancelamentoEstadoAtivo;
	}

	@Column(name = "TER_DS_COMENTARIO_BACEN_CANCELAM", nullable = true)
	public String getComentarioBacenCancelamentoConclusaoEstadoAtivo() {
		return comentarioBacenCancelamentoConclusaoEstadoAtivo;
	}

	public void setComentarioBacenCancelamentoConclusaoEstadoAtivo(String comentarioBacenCancelamentoConclusaoEstadoAtivo) {
		this.comentarioBacenCancelamentoConclusaoEstadoAtivo = comentarioBacenCancelamentoConclusaoEstadoAtivo;
	}

	/**
	 * No nullable flag is given, so the column accepts null by the JPA default, yet
	 * getSemAceiteString needs a value.
	 */
	@Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(
        name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.StatusSimouNao") })
    @Column(name = "TER_CD_ACEITE_IF")
    public StatusSimouNao getSemAceite() {
        return semAceite;
    }

    public void setSemAceite(StatusSimouNao semAceite) {
        this.semAceite = semAceite;
    }

    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(
        name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.StatusSimouNao") })
    @Column(name = "TER_CD_VISUALIZACAO_IF")
    public StatusSimouNao getSemVisualizacaoif() {
        return semVisualizacaoif;
    }

    public void setSemVisualizacaoif(StatusSimouNao semVisualizacaoif) {
        this.semVisualizacaoif = semVisualizacaoif;
    }

    /**
     * Calls equals on semAceite, so semAceite must be set before this is used; any value other
     * than SIM yields "Não".
     */
    @Transient
    public String getSemAceiteString() {
        return semAceite.equals(StatusSimouNao.SIM) ? "Sim" : "Não";
    }

    /**
     * Same rule as getSemAceiteString, applied to semVisualizacaoif.
     */
    @Transient
    public String getSemVisualizacaoifString() {
        return semVisualizacaoif.equals(StatusSimouNao.SIM) ? "Sim" : "Não";
    }

    public void setDataHoraConclusao(Timestamp dataHoraConcluir) {
        this.dataHoraConclusao = dataHoraConcluir;
    }

    public void setNomeOperadorAceite(String nomeOperadorAceite) {
        this.nomeOperadorAceite = nomeOperadorAceite;
    }

    public void setDataHoraAceite(Timestamp dataHoraAceite) {
        this.dataHoraAceite = dataHoraAceite;
    }

    public void setNomeOperadorAnalise(String nomeOperadorAnalise) {
        this.nomeOperadorAnalise = nomeOperadorAnalise;
    }

    public void setNomeOperadorRegistro(String nomeOperadorRegistro) {
        this.nomeOperadorRegistro = nomeOperadorRegistro;
    }

    public void setDataHoraRegistro(Timestamp dataHoraRegistro) {
        this.dataHoraRegistro = dataHoraRegistro;
    }

    public void setEstado(EstadoTermoCompromisso estado) {
        this.estado = estado;
    }

    public void setListaInstFinancRepresentadas(Set<IfnInstFinanc> listaInstFinancRepresentadas) {
        this.listaInstFinancRepresentadas = listaInstFinancRepresentadas;
    }

    /**
     * Goes through the getter, so it adds to whatever set is currently assigned, whether the
     * initial HashSet, one passed to the setter, or the collection Hibernate loaded.
     */
    public void addInstFinancRepresentada(IfnInstFinanc inf) {
        this.getListaInstFinancRepresentadas().add(inf);
    }

    public void setCodigoIndicio(String codigoIndicio) {
        this.codigoIndicio = codigoIndicio;
    }

    /**
     * Builds a new CodigoIndicio from the stored string on each call, so changes made to the
     * returned object are not written back.
     */
    @Transient
    public CodigoIndicio getIndicio() {
        return new CodigoIndicio(this.codigoIndicio);
    }

    /**
     * Keeps only getCodigo() of the argument, so a null argument fails here.
     */
    @Transient
    public void setIndicio(CodigoIndicio codigoIndicio) {
        this.setCodigoIndicio(codigoIndicio.getCodigo());
    }

    public void setDataBaseInicio(Integer dataBaseInicio) {
        this.dataBaseInicio = dataBaseInicio;
    }

    public void setDataBaseFim(Integer dataBaseFim) {
        this.dataBaseFim = dataBaseFim;
    }

    public void setTipo(TipoTermoCompromisso tipo) {
        this.tipo = tipo;
    }

    public void setAplicabilidade(AplicabilidadeTermoCompromisso aplicabilidade) {
        this.aplicabilidade = aplicabilidade;
    }

    public void setProcedimentoInterno(String procedimentoInterno) {
        this.procedimentoInterno = procedimentoInterno;
    }

    public void setProcedimentoAceitacao(String procedimentoAceitacao) {
        this.procedimentoAceitacao = procedimentoAceitacao;
    }

    public void setComunicacaoIF(String comunicacaoIF) {
        this.comunicacaoIF = comunicacaoIF;
    }

    public void setComentarioInterno(String comentarioInterno) {
        this.comentarioInterno = comentarioInterno;
    }

    public void setMediaInconsistencia(String mediaInconsistencia) {
        this.mediaInconsistencia = mediaInconsistencia;
    }

    public void setInstituicaoFinanceira(IfnInstFinanc instituicaoFinanceira) {
        this.instituicaoFinanceira = instituicaoFinanceira;
    }

    public void setDataHoraAnalise(Timestamp dataHoraAnalise) {
        this.dataHoraAnalise = dataHoraAnalise;
    }

    /**
     * Only appends to the list; the milestone's back-reference to this term must be set separately
     * for the link to be stored.
     */
    public void addMarcoTermo(MarcoTermoCompromisso marco) {
        this.getListaMarcos().add(marco);
    }

    public void setListaMarcos(List<MarcoTermoCompromisso> marcos) {
        this.listaMarcos = marcos;
    }

    public void setListaAcoes(List<AcaoTermoCompromisso> acoes) {
        this.listaAcoes = acoes;
    }

    public void setDataHoraCancelamento(Timestamp dataHoraCancelar) {
        this.dataHoraCancelamento = dataHoraCancelar;
    }

    public void setNomeOperadorCancelamento(String nomeOperadorCancelar) {
        this.nomeOperadorCancelamento = nomeOperadorCancelar;
    }

    public void setNomeOperadorConclusao(String nomeOperadorConcluir) {
        this.nomeOperadorConclusao = nomeOperadorConcluir;
    }

    public void setNomeOperadorConfirmaCancelamento(String nome) {
        this.nomeOperadorConfirmaCancelamento = nome;
    }

    public void setDataHoraConfirmaCancelamento(Timestamp dataHoraConfirmaCancelamento) {
        this.dataHoraConfirmaCancelamento = dataHoraConfirmaCancelamento;
    }

    /**
     * @param dataHoraConfirmaConclusao the dataHoraConfirmaConclusao to set
     */
    public void setDataHoraConfirmaConclusao(Timestamp dataHoraConfirmaConclusao) {
        this.dataHoraConfirmaConclusao = dataHoraConfirmaConclusao;
    }

    /**
     * @param nomeOperadorConfirmaConclusao the
     *        nomeOperadorConfirmaConclusao to set
     */
    public void setNomeOperadorConfirmaConclusao(String nomeOperadorConfirmaConclusao) {
        this.nomeOperadorConfirmaConclusao = nomeOperadorConfirmaConclusao;
    }

    /**
     * Creates an empty institution when none is linked yet, then sets only its name, so a name can
     * be filled in before a key is known.
     */
    public void setIfnNm(String ifnNm) {
        this.instituicaoFinanceira = this.instituicaoFinanceira == null ? new IfnInstFinanc()
                        : this.instituicaoFinanceira;
        this.instituicaoFinanceira.setIfnNm(ifnNm);
    }

    /**
     * Same lazy creation as setIfnNm, but fills the institution's key; calling both in either
     * order fills the same instance.
     */
    public void setPkIf(Integer pkIf) {
        this.instituicaoFinanceira = this.instituicaoFinanceira == null ? new IfnInstFinanc()
                        : this.instituicaoFinanceira;
        this.instituicaoFinanceira.setPk(pkIf);
    }
   
    @Column(name = "TER_DS_RESPOSTA_IF", nullable = true)	
    public String getRespostaIf() {
		return respostaIf;
	}
	
	@Column(name = "TER_CD_DTB_INI_VIGENCIA", nullable = true)
	public Integer getVigenciaInicio() {
		return vigenciaInicio;
	}
	
	@Column(name = "TER_CD_DTB_FIM_VIGENCIA", nullable = true)
	public Integer getVigenciaFim() {
		return vigenciaFim;
	}
	
	
	
	public void setRespostaIf(String respostaIF) {
		this.respostaIf = respostaIF;
	}
	
	public void setVigenciaInicio(Integer vigenciaInicio) {
		this.vigenciaInicio = vigenciaInicio;
	}
	
	public void setVigenciaFim(Integer vigenciaFim) {
		this.vigenciaFim = vigenciaFim;
	}
	
	/**
	 * Returns HTML-bold "Sim" when the state is in the list of active states that includes
	 * interruption, otherwise plain "Não"; despite the is-prefix it returns a String for display.
	 */
	@Transient
	public String isTcAtivo() {
		return EstadoTermoCompromisso.getListEstadosAtivosComInterrupcao().contains(this.estado) ? "<b>Sim</b>" :"Não"; 
	
	}
	
	/**
	 * Exactly one helper can apply, depending on which bounds are null. Example with start 100 and
	 * end 200: 150 is applicable and 250 is not. With only start 100, 90 is not applicable. With
	 * no bounds set, every helper fails on its null check and the result is false.
	 */
	public boolean aplicavel(final Integer database) {
    	if(databaseEntreIntervaloVigencia(database)
    	      || databaseInicioApenasPosteriorAInicioVigencia(database)
    	      || databaseFinalApenasAnteriorAFinalVigencia(database)) {
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Vigência só com fim: a data-base não pode passar do fim.
	 */
	private boolean databaseFinalApenasAnteriorAFinalVigencia(final Integer dataAtual) {
		// Example: end 200 with no start accepts 200 and anything below it, and rejects 201.
		return this.vigenciaInicio==null
				&& this.vigenciaFim!=null
				&& dataAtual <= this.vigenciaFim;
	}

	/**
	 * Vigência só com início: a data-base não pode ser anterior ao início.
	 */
	private boolean databaseInicioApenasPosteriorAInicioVigencia(final Integer dataAtual) {
		// Example: start 100 with no end accepts 100 and anything above it, and rejects 99.
		return this.vigenciaInicio != null
				&& this.vigenciaFim == null
				&& dataAtual >= this.vigenciaInicio;
	}

	public boolean databaseEntreIntervaloVigencia(final Integer dataAtual) {
		
		// Both bounds are inclusive. The null checks run first and short-circuit, so a null
		// dataAtual is only unboxed when both bounds are set.
		return this.vigenciaInicio!=null
				&& this.vigenciaFim!=null
				&& dataAtual >= this.vigenciaInicio
				&& dataAtual <= this.vigenciaFim;
	}
	
	/**
	 * Examples: start 100 and end 200 give "100 a 200"; only start 100 gives "100 a Indefinida";
	 * no bounds give "Sem vigência".
	 */
	@Transient
	public String getVigencia() {
		String inicio = (this.vigenciaInicio == null) ?"Indefinida" :this.vigenciaInicio.toString();
		String fim = (this.vigenciaFim == null) ?"Indefinida" :this.vigenciaFim.toString();
		if(this.vigenciaInicio == null && vigenciaFim == null){
			return "Sem vigência";			
		} else {
			return inicio+ " a " + fim;
		}						
		
	}
	
	@Transient
	public String getJustificativaInterrupcao() {
		return justificativaInterrupcao;
	}

	public void setJustificativaInterrupcao(String justificativaInterrupcao) {
		this.justificativaInterrupcao = justificativaInterrupcao;
	}

	@Transient
	public Integer getDataBaseInterrupcao() {
		return dataBaseInterrupcao;
	}

	public void setDataBaseInterrupcao(Integer dataBaseInterrupcao) {
		this.dataBaseInterrupcao = dataBaseInterrupcao;
	}
	
	@Transient
	public String getPrimeiroAnalistaInterrupcao() {
		return primeiroAnalistaInterrupcao;
	}

	public void setPrimeiroAnalistaInterrupcao(String primeiroAnalistaInterrupcao) {
		this.primeiroAnalistaInterrupcao = primeiroAnalistaInterrupcao;
	}
	
	@Transient
	public Timestamp getDataHoraPrimeiraAnaliseInterrupcao() {
		return dataHoraPrimeiraAnaliseInterrupcao;
	}

	public void setDataHoraPrimeiraAnaliseInterrupcao(Timestamp dataHoraPrimeiraAnaliseInterrupcao) {
		this.dataHoraPrimeiraAnaliseInterrupcao = dataHoraPrimeiraAnaliseInterrupcao;
	}

	@Transient
	public String getSegundoAnalistaInterrupcao() {
		return segundoAnalistaInterrupcao;
	}

	public void setSegundoAnalistaInterrupcao(String segundoAnalistaInterrupcao) {
		this.segundoAnalistaInterrupcao = segundoAnalistaInterrupcao;
	}
	
	@Transient
	public Timestamp getDataHoraSegundaAnaliseInterrupcao() {
		return dataHoraSegundaAnaliseInterrupcao;
	}

	public void setDataHoraSegundaAnaliseInterrupcao(Timestamp dataHoraSegundaAnaliseInterrupcao) {
		this.dataHoraSegundaAnaliseInterrupcao = dataHoraSegundaAnaliseInterrupcao;
	}

	/**
	 * Transient counterpart of the represented institutions; it never reaches the join table and
	 * is empty again on reload.
	 */
	@Transient
	public Set<IfnInstFinanc> getListaInstFinancRepresentadasPendentes() {
		return listaInstFinancRepresentadasPendentes;
	}

	public void setListaInstFinancRepresentadasPendentes(Set<IfnInstFinanc> listaInstFinancRepresentadasPendentes) {
		this.listaInstFinancRepresentadasPendentes = listaInstFinancRepresentadasPendentes;
	}
	
	@Transient
	public TipoAcaoTermoCompromisso getTipoNovaAcaoAdicionada() {
		return tipoNovaAcaoAdicionada;
	}

	public void setTipoNovaAcaoAdicionada(TipoAcaoTermoCompromisso tipoNovaAcaoAdicionada) {
		this.tipoNovaAcaoAdicionada = tipoNovaAcaoAdicionada;
	}

}
