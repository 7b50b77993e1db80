package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ResultadoAcaoTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoTermoCompromisso;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Representa a execução de uma ação sobre um termo de compromisso.
 */

@Entity
@Table(name = "ACO_ACAO_TERMO", 
	       schema = "SC2")
public class AcaoTermoCompromisso 
    extends ObjetoPersistenteSemIdMapeado<Integer> {

	
	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Termo de compromisso ao qual se refere a ação.
	 */
	private TermoCompromisso termoCompromisso;
	
	/**
	 * Data e hora em que a ação foi executada
	 */
	private Timestamp dataHoraAcao;

	/**
	 * Identificação do operador que executou a ação.
	 */
	private String operadorAcao;
	
	/**
	 * Data e hora da validação
	 */
	private Timestamp dataHoraValidacao;

	/**
	 * Identificação do operador da validação.
	 */
	private String operadorValidacao;

	/**
	 * Data e hora do aceite
	 */
	private Timestamp dataHoraAceite;

	/**
	 * Identificação do operador do aceite.
	 */
	private String operadorAceite;


	/**
	 * Justificativa
	 */
	private String justificativa;
	/**
	 * Mes/Ano da base de dados
	 */
	private Integer dataBase;
	
	/**
	 * Tipo de ação
	 */
	private TipoAcaoTermoCompromisso tipo;
	
	/**
	 * Resultado da ação
	 */
	private ResultadoAcaoTermoCompromisso resultado;
	
	/**
	 * Marcos do termo alterados pela ação.
	 */
	private List<MarcoTermoCompromisso> listaMarcos = new ArrayList<MarcoTermoCompromisso>();
	
	/**
	 * Construtor default necessário para o Hibernate.
	 */
	public AcaoTermoCompromisso() {
		
	}
	
	/**
	 * Construtor informando a data base.
	 */
	public AcaoTermoCompromisso(final Integer dataBase) {
		// Only the data base is set. The action time, operator, type and result are NOT NULL and
		// must be filled before insert.
		this.dataBase = dataBase;
	}

	/**
	 * Retorna o pk.
	 */
	@Override
	@Id
	@Column(name = "ACO_ID", 
		    nullable = false)
	@GenericGenerator(
	        name = "SEQ_ACO_ID", 
	        strategy = "sequence", 
	        parameters = @Parameter(name="sequence", value="SC2.SEQ_ACO_ID"))
	@GeneratedValue(generator = "SEQ_ACO_ID")
	public Integer getPk(){
		// Overridden only to map the id. It is drawn from sequence SC2.SEQ_ACO_ID when the entity
		// is persisted.
		return super.getPk();
	}

	/**
	 * Retorna o termo de compromisso ao qual se refere a ação.
	 */
	@ManyToOne
	@JoinColumn(name = "TER_ID")
	@ForeignKey(name = "IRTERACO")
	public TermoCompromisso getTermoCompromisso() {
		// Eagerly fetched by default. TER_ID may be null, since the join column does not forbid
		// it.
		return termoCompromisso;
	}

	/**
	 * Retorna os marcos do termo alterados pela ação.
	 * 
	 * @return Lista de Marcos
	 */
	@OneToMany(mappedBy="acao",
              cascade = CascadeType.ALL, 
              orphanRemoval = true,
              fetch = FetchType.LAZY)
	public List<MarcoTermoCompromisso> getListaMarcos() {
		// The inverse side: each marco's "acao" field owns the foreign key, so a marco added here
		// must also point back to this action to be linked. Cascade ALL with orphanRemoval deletes
		// any marco removed from this list.
		return listaMarcos;
	}
	/**
	 * Define o termo de compromisso ao qual se refere a ação.
	 */
	public void setTermoCompromisso(TermoCompromisso termoCompromisso) {
		this.termoCompromisso = termoCompromisso;
	}

	/**
	 * Retorna a data e hora em que a ação foi executada.
	 */
	@Column(name = "ACO_DH_ACAO", nullable = false)
	public Timestamp getDataHoraAcao() {
		// NOT NULL, so it must be set before insert.
		return dataHoraAcao;
	}
	
	/**
	 * Define a data e hora em que a ação foi executada.
	 */
	public void setDataHoraAcao(Timestamp dataHoraAcao) {
		this.dataHoraAcao = dataHoraAcao;
	}

	/**
	 * Identificação do operador que executou a ação.
	 */
	@Column(name = "ACO_NM_OPER_ACAO", nullable = false)
	public String getOperadorAcao() {
		return operadorAcao;
	}

	/**
	 * Define a identificação do operador que executou a ação.
	 */
	public void setOperadorAcao(String operadorAcao) {
		this.operadorAcao = operadorAcao;
	}

	/**
	 * Retorna a data e hora da validação.
	 */
	@Column(name = "ACO_DH_VALIDACAO", nullable = true)
	public Timestamp getDataHoraValidacao() {
		return dataHoraValidacao;
	}
	
	/**
	 * Define a data e hora da validação.
	 */
	public void setDataHoraValidacao(Timestamp dataHoraValidacao) {
		this.dataHoraValidacao = dataHoraValidacao;
	}

	/**
	 * Identificação do operador da validação.
	 */
	@Column(name = "ACO_NM_OPER_VALIDACAO", nullable = true)
	public String getOperadorValidacao() {
		return operadorValidacao;
	}

	/**
	 * Define a identificação do operador da validação.
	 */
	public void setOperadorValidacao(String operadorValidacao) {
		this.operadorValidacao = operadorValidacao;
	}

	/**
	 * Retorna a data e hora do aceite.
	 */
	@Column(name = "ACO_DH_ACEITE", nullable = true)
	public Timestamp getDataHoraAceite() {
		return dataHoraAceite;
	}
	
	/**
	 * Define a data e hora do aceite.
	 */
	public void setDataHoraAceite(Timestamp dataHoraAceite) {
		this.dataHoraAceite = dataHoraAceite;
	}

	/**
	 * Identificação do operador do aceite.
	 */
	@Column(name = "ACO_NM_OPER_ACEITE", nullable = true)
	public String getOperadorAceite() {
		return operadorAceite;
	}

	/**
	 * Define a identificação do operador do aceite.
	 */
	public void setOperadorAceite(String operadorAceite) {
		this.operadorAceite = operadorAceite;
	}

	/**
	 * Justificativa
	 */
	@Column(name = "ACO_DS_JUSTIFICATIVA", nullable = true)
	public String getJustificativa() {
		return justificativa;
	}
	
	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}
	
	/**
	 * Mes/Ano da base de dados
	 */
	@Column(name = "ACO_CD_DATABASE", nullable = true)
	public Integer getDataBase() {
		return dataBase;
	}
	
	public void setDataBase(Integer dataBase) {
		this.dataBase = dataBase;
	}

	/**
	 * Tipo da ação
	 */
	@Column(name = "ACO_CD_TIPO", nullable = false)
	public TipoAcaoTermoCompromisso getTipo() {
		// With neither @Type nor @Enumerated, JPA stores this enum and the result by ordinal.
		// Reordering their constants changes the meaning of stored rows.
		return tipo;
	}
	
	public void setTipo(TipoAcaoTermoCompromisso tipo) {
		this.tipo = tipo;
	}
	
	/**
	 * Resultado da ação.
	 */
	@Column(name = "ACO_CD_RESULTADO", nullable = false)
	public ResultadoAcaoTermoCompromisso getResultado() {
		return resultado;
	}
	
	public void setResultado(ResultadoAcaoTermoCompromisso resultado) {
		this.resultado = resultado;
	}
	
	/**
	 * Define os marcos do termo alterados pela ação.
	 */
	public void setListaMarcos(List<MarcoTermoCompromisso> listaMarcos) {
		// On a loaded entity, change the returned list instead of replacing it. Hibernate rejects
		// swapping out a collection mapped with orphanRemoval.
		this.listaMarcos = listaMarcos;
	}
	
}
