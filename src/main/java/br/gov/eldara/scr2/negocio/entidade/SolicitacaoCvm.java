/*
 * Maps SC2.LSC_LOG_SINALIZACAO_CVM, one row per logged request. Each row records when the request
 * was made and its request code, and may point to a DreDocResultante. The key comes from the
 * database sequence SC2.SEQ_LSC_ID when the row is inserted.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LSC_LOG_SINALIZACAO_CVM", schema = "SC2")
public class SolicitacaoCvm extends ObjetoPersistenteSemIdMapeado<Integer> {

	private DreDocResultante dreId;
	
	private Timestamp dhRequisicao;
	
	private Integer cdRequisicao;
	
	/**
	 * The Hibernate sequence generator draws the next value from SC2.SEQ_LSC_ID on insert, so
	 * callers leave the key unset.
	 */
	@Override
	@Id
	@Column(name = "LSC_ID", nullable = false)
	@GenericGenerator(
		name = "SEQ_LSC_ID", 
		strategy = "sequence", 
		parameters = @Parameter(name = "sequence", value = "SC2.SEQ_LSC_ID"))
	@GeneratedValue(generator = "SEQ_LSC_ID")
	public Integer getPk() {
		return super.getPk();
	}
	
	/**
	 * Optional many-to-one link through DRE_ID. The foreign-key constraint is named IRDRELSC for
	 * schema generation.
	 */
	@ManyToOne
	@JoinColumn(name = "DRE_ID", nullable = true)
	@ForeignKey(name = "IRDRELSC")
	public DreDocResultante getDreId() {
		return dreId;
	}

	public void setDreId(DreDocResultante dreId) {
		this.dreId = dreId;
	}
	
	/**
	 * Both this timestamp and the request code are declared not null, so the two must be set
	 * before persisting.
	 */
	@Column(name = "LSC_DH_REQUISICAO", nullable = false)
	public Timestamp getDhRequisicao() {
		return dhRequisicao;
	}

	public void setDhRequisicao(Timestamp dhRequisicao) {
		this.dhRequisicao = dhRequisicao;
	}
	
	@Column(name = "LSC_CD_REQUISICAO", nullable = false)
	public Integer getCdRequisicao() {
		return cdRequisicao;
	}

	public void setCdRequisicao(Integer cdRequisicao) {
		this.cdRequisicao = cdRequisicao;
	}

}
