/*
 * Maps a financial-instrument stage row in SC2.EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO, keyed by base
 * date and id and linked to one operation evolution. EOP_ID is mapped twice, once as a writable
 * column and once inside a read-only join, so the stored link comes only from eopId.
 * setEopEvolucaoOperacaoEopId sets both together.
 */
package br.gov.eldara.scr2.negocio.entidade;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@Table(name = "EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO", schema = "SC2")
public class EifEstagioInstrumentoFinanceiro extends
		AbstractEstagioInstrumentoFinanceiro<EifEstagioInstrumentoFinanceiroPK> {

	private EopEvolucaoOperacao eopEvolucaoOperacao;
	private Long eopId;

	public EifEstagioInstrumentoFinanceiro() {
		super();
		this.pk = new EifEstagioInstrumentoFinanceiroPK();
	}

	@Override
	@EmbeddedId
	public EifEstagioInstrumentoFinanceiroPK getPk() {
		return super.getPk();
	}

	/**
	 * Though private, Hibernate's property access uses this pair, and it is the only path that
	 * writes EOP_ID.
	 */
	@Column(name = "EOP_ID", nullable = false)
	private Long getEopId() {
		return eopId;
	}

	private void setEopId(final Long eopId) {
		this.eopId = eopId;
	}

	/**
	 * Both join columns are read-only: the embedded key writes DTB_CD and getEopId writes EOP_ID.
	 * The join therefore finds the operation only if this row's base date equals the operation's.
	 */
	@ManyToOne
	@JoinColumns({
					@JoinColumn(
							name = "DTB_CD",
							insertable = false,
							updatable = false),
					@JoinColumn(
							name = "EOP_ID",
							insertable = false,
							updatable = false) })
	public EopEvolucaoOperacao getEopEvolucaoOperacao() {
		return eopEvolucaoOperacao;
	}

	private void setEopEvolucaoOperacao(
			final EopEvolucaoOperacao eopEvolucaoOperacao) {
		this.eopEvolucaoOperacao = eopEvolucaoOperacao;
	}

	/**
	 * Associa a evolução da operação e mantém a coluna EOP_ID coerente com ela.
	 */
	public void setEopEvolucaoOperacaoEopId(
			final EopEvolucaoOperacao eopEvolucaoOperacao) {

		setEopEvolucaoOperacao(eopEvolucaoOperacao);

		// A null operation also clears the stored id; a non-null one must already carry a key,
		// since its id is read from getPk().
		if (eopEvolucaoOperacao == null) {
			setEopId(null);
		} else {
			setEopId(eopEvolucaoOperacao.getPk().getId());
		}

	}

}
