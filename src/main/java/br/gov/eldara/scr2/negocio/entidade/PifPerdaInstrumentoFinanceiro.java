package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Each concrete class gets its own table under TABLE_PER_CLASS. This one is
 * SC2.PIF_PERDA_INSTRUMENTO_FINANCEIRO, keyed by the embedded PifPerdaInstrumentoFinanceiroPK.
 */
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
@Table(schema="SC2",name="PIF_PERDA_INSTRUMENTO_FINANCEIRO")
public class PifPerdaInstrumentoFinanceiro extends AbstractPerdaInstrumentoFinanceiro<PifPerdaInstrumentoFinanceiroPK> {

	/**
	 * Bean que encapsula os dados da operaçao.
	 */
	private EopEvolucaoOperacao eopEvolucaoOperacao;
	
	/**
	 * Chave primária do bean EopEvolucaoOperacao. 
	 */
	private Long eopId;
	
	/**
	 * Tipo da ação de correção parcial (não persistido).
	 */
	private TipoAcaoCorrecaoParcial tipoAcao;
	
	/**
	 * Construtor da classe PifPerdaInstrumentoFinanceiro.
	 */
	public PifPerdaInstrumentoFinanceiro() {
		// The key is created up front, so getPk is non-null for a new instance and its fields can
		// be filled in directly.
		this.pk = new PifPerdaInstrumentoFinanceiroPK();
	}
	
	/**
	 * Recupera a chave Primária.
	 * 
	 * @return
	 */
	@Override
	@EmbeddedId
	public PifPerdaInstrumentoFinanceiroPK getPk() {
		return super.getPk();
	}

	/**
	 * @return the eopId
	 */
	@Column(name="EOP_ID", nullable=false)
	private Long getEopId() {
		// eopId is the only writable mapping of EOP_ID. It is private and reached only through
		// Hibernate and setEopEvolucaoOperacaoEopId.
		return eopId;
	}

	/**
	 * @param eopId the eopId to set
	 */
	private void setEopId(Long eopId) {
		this.eopId = eopId;
	}

	/**
	 * @return the eopEvolucaoOperacao
	 */
	@ManyToOne
	@JoinColumns(
			{
		        // Both join columns are read-only. DTB_CD is written by the key's codigoDatabase
		        // and EOP_ID by eopId, so setting the association alone changes nothing in the
		        // row.
		        @JoinColumn(name = "DTB_CD", insertable=false, updatable=false),
		        @JoinColumn(name = "EOP_ID", insertable=false, updatable=false)
			}

	)
	public EopEvolucaoOperacao getEopEvolucaoOperacao() {
		return eopEvolucaoOperacao;
	}

	/**
	 * @param eopEvolucaoOperacao the eopEvolucaoOperacao to set
	 */
	private void setEopEvolucaoOperacao(EopEvolucaoOperacao eopEvolucaoOperacao) {
		this.eopEvolucaoOperacao = eopEvolucaoOperacao;
	}
	
	/**
	 * @param eopEvolucaoOperacao the eopEvolucaoOperacao to set
	 */
	public void setEopEvolucaoOperacaoEopId(EopEvolucaoOperacao eopEvolucaoOperacao) {
		
		// The association and eopId must be set together, since only eopId is persisted.
		this.setEopEvolucaoOperacao(eopEvolucaoOperacao);
		// A null operation clears eopId, which still fails the not-null EOP_ID column on save.
		if(eopEvolucaoOperacao == null) {
			this.setEopId(null);
		} else {
			this.setEopId(eopEvolucaoOperacao.getPk().getId());
		}
	}

	/**
	 * The partial correction action type is kept in memory only.
	 */
	@Transient
	public TipoAcaoCorrecaoParcial getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(TipoAcaoCorrecaoParcial tipoAcao) {
		this.tipoAcao = tipoAcao;
	}
}
