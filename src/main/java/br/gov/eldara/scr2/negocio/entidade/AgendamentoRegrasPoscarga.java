package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.StatusAgendamentoRegrasPoscarga;
import br.gov.eldara.scr2.negocio.enums.TipoAgendamentoRegrasPoscargaPeriodicidade;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Entidade que representa tabela de metadados necessários ao agendamento de Regras Pós Carga.
 * 
 */
@Entity
@Table(name = "AGN_AGENDAMENTO_REGRAS_POSCARGA", schema = "SC2")
public class AgendamentoRegrasPoscarga extends ObjetoPersistenteSemIdMapeado<Integer> {

	/**
	 * Data de solicitação de execução do agendamento.
	 */
	private LocalDate dataSolicitacaoExecucao;
	
	/**
	 * Status do agendamento.
	 */
	private StatusAgendamentoRegrasPoscarga status;

	/**
	 * Login do usuário responsável pelo agendamento.
	 */
	private String loginResponsavel;
	
	/**
	 * Data e hora de início de execução de agendamento.
	 */
	private LocalDateTime dataHoraInicioExecucao;
	
	/**
	 * Data e hora de término de execução de agendamento.
	 */
	private LocalDateTime dataHoraFimExecucao;
	
	/**
	 * Itens necessários ao agendamento.
	 */
	private List<AgendamentoRegrasPoscargaItem> listaItens = new ArrayList<AgendamentoRegrasPoscargaItem>(0);
	
	/**
	 * Tipo de periodicidade do agendamento.
	 */
	private TipoAgendamentoRegrasPoscargaPeriodicidade tipoPeriodicidade;
	
	/**
	 * Contem as Regras Disponiveis
	 */
	private List<VerificacoesQualidade> regrasDisponiveis = new ArrayList<VerificacoesQualidade>();
	
	/**
	 * Contem as Regras Selecionadas
	 */
	private List<VerificacoesQualidade> regrasSelecionadas = new ArrayList<VerificacoesQualidade>();
	
	/**
	 * Constante para mapeamento do tipo genérico de Enum para Character.
	 */
	private static final String CHAR_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	/**
	 * Chave da classe enum usada como parametro pelo CustomUserType.
	 */
	private static final String ENUM_CLASS = "enumClass";
	
	/**
	 * Constante para mapeamento do tipo genérico de Enum para Inteiro.
	 */
	private static final String INTEGER_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";
	
	/**
	 * @return the pk
	 */
	@Override
	@Id
	@Column(name = "AGN_ID", nullable = false)
	@GenericGenerator(name="SEQ_AGN_ID", strategy="sequence", parameters = {@org.hibernate.annotations.Parameter(name="sequence", value="SC2.SEQ_AGN_ID")})
	@GeneratedValue(generator = "SEQ_AGN_ID")
	public Integer getPk() {
		// Hibernate fills the key from sequence SC2.SEQ_AGN_ID on insert. The override adds no
		// behavior; it exists only to carry the column and generator mapping.
		return super.getPk();
	}

	/**
	 * @return the dataSolicitacaoExecucao
	 */
	@Column(name = "AGN_DT_SOL_EXECUCAO", nullable = false)
	public LocalDate getDataSolicitacaoExecucao() {
		return this.dataSolicitacaoExecucao;
	}
	
	/**
	 * @return the status
	 */
	@Column(name = "AGN_CD_STATUS", nullable = true)
	@org.hibernate.annotations.Type(type = CHAR_ENUM_TYPE, parameters = { 
			@org.hibernate.annotations.Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.StatusAgendamentoRegrasPoscarga") })
	public StatusAgendamentoRegrasPoscarga getStatus() {
		// Stored as a single character through CharacterCustomEnumType. The column accepts null
		// here, while each item's status column does not.
		return this.status;
	}
	
	/**
	 * @return the loginResponsavel
	 */
	@Column(name = "AGN_CD_LOGIN_RESPONSAVEL", nullable = false)
	public String getLoginResponsavel() {
		return this.loginResponsavel;
	}

	/**
	 * @return the dataHoraInicioExecucao
	 */
	@Column(name = "AGN_DH_INICIO_EXECUCAO", nullable = true)
	public LocalDateTime getDataHoraInicioExecucao() {
		return this.dataHoraInicioExecucao;
	}

	/**
	 * @return the dataHoraFimExecucao
	 */
	@Column(name = "AGN_DH_FIM_EXECUCAO", nullable = true)
	public LocalDateTime getDataHoraFimExecucao() {
		return this.dataHoraFimExecucao;
	}
	
	/**
	 * @return the listaItens
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "agendamento")
	@LazyCollection(LazyCollectionOption.FALSE)
	public List<AgendamentoRegrasPoscargaItem> getListaItens() {
		// The items own the AGN_ID link because of mappedBy, so every item added here also needs
		// setAgendamento pointing back to this schedule. Cascade ALL with orphanRemoval means
		// removing an item from the list deletes its row. The list is loaded together with the
		// schedule.
		return this.listaItens;
	}
	
	/**
	 * @param dataSolicitacaoExecucao the dataSolicitacaoExecucao to set
	 */
	public void setDataSolicitacaoExecucao(LocalDate dataSolicitacaoExecucao) {
		this.dataSolicitacaoExecucao = dataSolicitacaoExecucao;
	}
	
	/**
	 * @param status the status to set
	 */
	public void setStatus(StatusAgendamentoRegrasPoscarga status) {
		this.status = status;
	}

	/**
	 * @param loginResponsavel the loginResponsavel to set
	 */
	public void setLoginResponsavel(String loginResponsavel) {
		this.loginResponsavel = loginResponsavel;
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
	 * @param listaItens the listaItens to set
	 */
	public void setListaItens(List<AgendamentoRegrasPoscargaItem> listaItens) {
		// On a managed instance, clear and refill the current list instead of replacing it.
		// Hibernate rejects a swapped-out collection mapped with orphanRemoval.
		this.listaItens = listaItens;
	}

	
	@Transient
	public List<VerificacoesQualidade> getRegrasDisponiveis() {
		// Not persisted, so it comes back as an empty list whenever the entity is reloaded. The
		// same holds for regrasSelecionadas.
		return regrasDisponiveis;
	}

	/**
	 * @param regrasDisponiveis the regrasDisponiveis to set
	 */
	public void setRegrasDisponiveis(List<VerificacoesQualidade> regrasDisponiveis) {
		this.regrasDisponiveis = regrasDisponiveis;
	}

	/**
	 * @return the regrasSelecionadas
	 */
	@Transient
	public List<VerificacoesQualidade> getRegrasSelecionadas() {
		return regrasSelecionadas;
	}

	/**
	 * @param regrasSelecionadas the regrasSelecionadas to set
	 */
	public void setRegrasSelecionadas(List<VerificacoesQualidade> regrasSelecionadas) {
		this.regrasSelecionadas = regrasSelecionadas;
	}
	
	/**
	 * @return the periodicidade
	 */
	@Column(name = "AGN_CD_TIPO_AGENDAMENTO", nullable = false)
	@org.hibernate.annotations.Type(type = INTEGER_ENUM_TYPE, parameters = { 
			@org.hibernate.annotations.Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoAgendamentoRegrasPoscargaPeriodicidade") })
	public TipoAgendamentoRegrasPoscargaPeriodicidade getPeriodicidade() {
		// Hibernate derives the property name "periodicidade" from this getter, so it must stay
		// paired with setPeriodicidade whatever the field is called. It is stored as an integer
		// through IntegerCustomEnumType and is required.
		return this.tipoPeriodicidade;
	}

	/*
	 * @param periodicidade the periodicidade to set.
	 */
	public void setPeriodicidade(TipoAgendamentoRegrasPoscargaPeriodicidade periodicidade) {
		this.tipoPeriodicidade = periodicidade;
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only scalar fields and reads pk directly. Logging therefore never walks
		// listaItens or the in-memory rule lists.
		StringBuilder builder = new StringBuilder();
		builder.append("AgendamentoRegrasPoscarga [id=");
		builder.append(this.pk);
		builder.append(", dataSolicitacaoExecucao=");
		builder.append(this.dataSolicitacaoExecucao);
		builder.append(", status=");
		builder.append(this.status);
		builder.append(", loginResponsavel=");
		builder.append(this.loginResponsavel);
		builder.append(", dataHoraInicioExecucao=");
		builder.append(this.dataHoraInicioExecucao);
		builder.append(", dataHoraFimExecucao=");
		builder.append(this.dataHoraFimExecucao);
		builder.append("]");
		return builder.toString();
	}

}
