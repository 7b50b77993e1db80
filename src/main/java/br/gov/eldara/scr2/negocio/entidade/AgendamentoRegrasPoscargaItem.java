package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.StatusAgendamentoRegrasPoscarga;
import br.gov.eldara.scr2.negocio.enums.TipoParametroAgendamentoRegrasPoscarga;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.joda.time.LocalDateTime;

/**
 * Representa os itens que compoem um agendamento de Regras Pós Carga.
 * 
 */
@Entity
@Table(name = "ITN_ITENS_AGENDAMENTO_REGRAS_POSCARGA", schema = "SC2")
public class AgendamentoRegrasPoscargaItem extends ObjetoPersistenteSemIdMapeado<Integer>{

	/**
	 * Keep this value fixed so serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = 8552052978060604114L;

	/**
	 * Agendamento que engloba o item de regras.
	 */
	private AgendamentoRegrasPoscarga agendamento;
	
	/**
	 * DataBase do item do agendamento. 
	 */
	private CodigoDataBase codigoDatabase;
	
	/**
	 * Código da Regra
	 */
	private String codigoRegra;
	
	/**
	 * Status.
	 */
	private StatusAgendamentoRegrasPoscarga status;
	
	/**
	 * Data e hora de início de execução de agendamento.
	 */
	private LocalDateTime dataHoraInicioExecucao;
	
	/**
	 * Data e hora de término de execução de agendamento.
	 */
	private LocalDateTime dataHoraFimExecucao;
	
	/**
	 * Parâmetros que englobam o item do agendamento.
	 */
	private List<AgendamentoRegrasPoscargaItemParametro> listaParametros = new ArrayList<AgendamentoRegrasPoscargaItemParametro>();
	
	/**
	 * Lista de Indícios do item do agendamento.
	 */
	private List<GestaoIndicio> indicios = new ArrayList<GestaoIndicio>();
	
	/**
	 * Entidade VerificacoesQualidade
	 */
	private VerificacoesQualidade verificacoesQualidade;
	
	/**
	 * Descricao da Regra
	 */
	private String descricaoRegra;
	
	/**
	 * Tipo de Parametro
	 */
	private TipoParametroAgendamentoRegrasPoscarga tipoParametro;
	
	/**
	 * Instituicao
	 */
	private String instituicao;
	
	/**
	 * Lista de Instituicoes Financeiras
	 */
	private List<IfnInstFinanc> ifsSelecionadas;

	/**
	 * String de IFs a Ignorar
	 */
	private String ifsignorar;
	
	/**
	 * Lista de IFs que desejam ser ignoradas
	 */
	private List<IfnInstFinanc> ifsIgnoradas;
	
	/**
	 * Tipo Top N
	 */
	private String topN;
	
	/**
	 * Constante para mapeamento do tipo genérico de Enum para Character.
	 */
	private static final String CHAR_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	/**
	 * Chave da classe enum usada como parametro pelo CustomUserType.
	 */
	private static final String ENUM_CLASS = "enumClass";

	/**
	 * @return the pk
	 */
	@Override
	@Id
	@Column(name = "ITN_ID", nullable = false)
	@GenericGenerator(name="SEQ_ITN_ID", strategy="sequence", parameters = {@org.hibernate.annotations.Parameter(name="sequence", value="SC2.SEQ_ITN_ID")})
	@GeneratedValue(generator = "SEQ_ITN_ID")
	public Integer getPk() {
		// Hibernate fills the key from sequence SC2.SEQ_ITN_ID on insert.
		return super.getPk();
	}
	
	/**
	 * @return the agendamento
	 */
	@ManyToOne
	@JoinColumn(name = "AGN_ID")
	@ForeignKey(name = "IRAGNITN")
	public AgendamentoRegrasPoscarga getAgendamento() {
		// This side writes AGN_ID, so it must reference the schedule whose listaItens holds this
		// item. IRAGNITN only names the foreign key constraint.
		return this.agendamento;
	}
	
	
	/**
	 * @return the verificacoesQualidade
	 */
	@Transient
	public VerificacoesQualidade getVerificacoesQualidade() {
		return verificacoesQualidade;
	}

	/**
	 * @return the codigoDatabase
	 */
	@org.hibernate.annotations.Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false)
	public CodigoDataBase getCodigoDatabase() {
		// Stored as an integer in the required DTB_CD column through IntegerCustomDateType.
		return this.codigoDatabase;
	}
	
	
	/**
	 * @return the status
	 */
	@Column(name = "ITN_CD_STATUS", nullable = false)
	@org.hibernate.annotations.Type(type = CHAR_ENUM_TYPE, parameters = { 
			@org.hibernate.annotations.Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.StatusAgendamentoRegrasPoscarga") })
	public StatusAgendamentoRegrasPoscarga getStatus() {
		return this.status;
	}

	/**
	 * @return the dataHoraInicioExecucao
	 */
	@Column(name = "ITN_DH_INICIO_EXECUCAO", nullable = true)
	public LocalDateTime getDataHoraInicioExecucao() {
		return this.dataHoraInicioExecucao;
	}

	/**
	 * @return the dataHoraFimExecucao
	 */
	@Column(name = "ITN_DH_FIM_EXECUCAO", nullable = true)
	public LocalDateTime getDataHoraFimExecucao() {
		return this.dataHoraFimExecucao;
	}

	/**
	 * @return the listaParametros
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "item")
	@LazyCollection(LazyCollectionOption.FALSE)
	public List<AgendamentoRegrasPoscargaItemParametro> getListaParametros() {
		// The parameters own the ITN_ID link through mappedBy "item", so each one added needs
		// setItem. Removing a parameter from the list deletes its row. The list loads together
		// with the item.
		return this.listaParametros;
	}
	
	/**
	 * Obtem código da regra em forma de string.
	 * 
	 * @return String
	 */
	@Column(name = "ITN_CD_REGRA", nullable = false)
	public String getCodigoRegra() {
		return codigoRegra;
	}

	/**
	 * Define código da regra em forma de string.
	 * 
	 * @param codigoRegra
	 */
	public void setCodigoRegra(String codigoRegra) {
		this.codigoRegra = codigoRegra;
	}
	

	/**
	 * @param agendamento the agendamento to set
	 */
	public void setAgendamento(AgendamentoRegrasPoscarga agendamento) {
		// Must be set whenever this item is put into a schedule's listaItens. Otherwise AGN_ID is
		// written from a missing reference.
		this.agendamento = agendamento;
	}

	/**
	 * @param verificacoesQualidade the verificacoesQualidade to set
	 */
	public void setVerificacoesQualidade(VerificacoesQualidade verificacoesQualidade) {
		this.verificacoesQualidade = verificacoesQualidade;
	}
	
	/**
	 * @param codigoDatabase the codigoDatabase to set
	 */
	public void setCodigoDatabase(CodigoDataBase codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	/**
	 * @param status the status to set
	 */
	public void setStatus(StatusAgendamentoRegrasPoscarga status) {
		this.status = status;
	}

	/**
	 * @param dataHoraInicioExecucao the dataHoraInicioExecucao to set
	 */
	public void setDataHoraInicioExecucao(LocalDateTime dataHoraInicioExecucao) {
		this.dataHoraInicioExecucao = dataHoraInicioExecucao;
	}

	/**
	 * @param dataHoraFimExecucao the dataHoraFimExecucao to set
	 */
	public void setDataHoraFimExecucao(LocalDateTime dataHoraFimExecucao) {
		this.dataHoraFimExecucao = dataHoraFimExecucao;
	}

	/**
	 * @param listaParametros the listaParametros to set
	 */
	public void setListaParametros(List<AgendamentoRegrasPoscargaItemParametro> listaParametros) {
		this.listaParametros = listaParametros;
	}
	
	/**
	 * @return the descricaoRegra
	 */
	@Transient
	public String getDescricaoRegra() {
		return descricaoRegra;
	}

	/**
	 * @param descricaoRegra the descricaoRegra to set
	 */
	public void setDescricaoRegra(String descricaoRegra) {
		this.descricaoRegra = descricaoRegra;
	}
	
	/**
	 * @return the tipoParametro
	 */
	@Transient
	public TipoParametroAgendamentoRegrasPoscarga getTipoParametro() {
		return tipoParametro;
	}

	/**
	 * @param tipoParametro the tipoParametro to set
	 */
	
	public void setTipoParametro(TipoParametroAgendamentoRegrasPoscarga tipoParametro) {
		this.tipoParametro = tipoParametro;
	}
	
	/**
	 * @return the instituicao
	 */
	@Transient
	public String getInstituicao() {
		return instituicao;
	}

	/**
	 * @param instituicao the instituicao to set
	 */
	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	@Transient
	public String getIfsIgnorar() {
		// Returns only what was set. Unlike getTopN, it does not fall back to the PARAM_IFSIGNORAR
		// parameter.
		return ifsignorar;
	}

	public void setIfsIgnorar(String ifsignorar) {
		this.ifsignorar = ifsignorar;
	}

	/**
	 * @return the ifsSelecionadas
	 */
	@Transient
	public List<IfnInstFinanc> getIfsSelecionadas() {
		return ifsSelecionadas;
	}

	/**
	 * @param ifsSelecionadas the ifsSelecionadas to set
	 */
	public void setIfsSelecionadas(List<IfnInstFinanc> ifsSelecionadas) {
		this.ifsSelecionadas = ifsSelecionadas;
	}
	
	
	/**
	 * @param ifsSelecionadas to add
	 */
	public void addIfsSelecionadas(IfnInstFinanc ifsSelecionadas) {
		// The field starts as null, so it is created on first add. getIfsSelecionadas can still
		// return null if nothing was ever added or set.
		if (this.ifsSelecionadas == null) {
			this.ifsSelecionadas = new ArrayList<IfnInstFinanc>();
		}
		this.ifsSelecionadas.add(ifsSelecionadas);
	}
	
	/**
	 * @return the ifsIgnoradas
	 */
	@Transient
	public List<IfnInstFinanc> getIfsIgnoradas() {
		return ifsIgnoradas;
	}

	/**
	 * @param ifsIgnoradas the ifsIgnoradas to set
	 */
	public void setIfsIgnoradas(List<IfnInstFinanc> ifsIgnoradas) {
		this.ifsIgnoradas = ifsIgnoradas;
	}
	
	/**
	 * @param ifsIgnoradas to add
	 */
	public void addIfsIgnoradas(IfnInstFinanc ifsIgnoradas) {
		// Same lazy creation as addIfsSelecionadas. getIfsIgnoradas returns null until an IF is
		// added or a list is set.
		if (this.ifsIgnoradas == null) {
			this.ifsIgnoradas = new ArrayList<IfnInstFinanc>();
		}
		this.ifsIgnoradas.add(ifsIgnoradas);
	}
	
	/**
	 * @return the topN
	 */
	@Transient
	public String getTopN() {
		// An explicit topN always wins. Otherwise the content of the first parameter whose
		// descricao is exactly "TOP N" is used. Example: topN null with parameters
		// ("Abrangência","x") and ("TOP N","10") returns "10". With no match or no parameters, the
		// result is null.
		if(topN == null && (listaParametros != null && !listaParametros.isEmpty())) {
			for(AgendamentoRegrasPoscargaItemParametro parametro: listaParametros) {
				if(AgendamentoRegrasPoscargaItemParametro.PARAM_TOP_N.equals(parametro.getDescricao())) {
					return parametro.getConteudo();
				}
			}	
		}
		return topN;
	}
	
	@Transient
	public String getNomeRegra() {
		
		// Returns "" rather than null when no VerificacoesQualidade is attached. That field is
		// transient, so a freshly loaded item yields "".
		String nome = "";
		if(this.getVerificacoesQualidade() != null) {
			nome = this.getVerificacoesQualidade().getNome();
		}
		return nome;
		
	}

	/**
	 * @param topN the topN to set
	 */
	public void setTopN(String topN) {
		this.topN = topN;
	}

	/**
	 * @return the indicios
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name="ITN_ID")
	public List<GestaoIndicio> getIndicios() {
		// Unidirectional mapping: the ITN_ID join column sits in the GestaoIndicio table. Unlike
		// listaParametros, this collection uses the default lazy loading.
		return indicios;
	}

	/**
	 * @param indicios the indicios to set
	 */
	public void setIndicios(List<GestaoIndicio> indicios) {
		this.indicios = indicios;
	}
	

	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only scalar fields, so it never touches the parameter or indicio collections.
		StringBuilder builder = new StringBuilder();
		builder.append("AgendamentoRegrasPoscargaItem [id=");
		builder.append(this.pk);
		builder.append(", codigoDatabase=");
		builder.append(this.codigoDatabase);
		builder.append(", codigoRegra=");
		builder.append(this.codigoRegra);
		builder.append(", status=");
		builder.append(this.status);
		builder.append("]");
		return builder.toString();
	}
}
