package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoBonusRebate;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Classe de apoio de EopEstatToperacao.<br/><br/>
 * 
 * Contém informações para consulta no {@link Sicor}.<br/><br/>
 * 
 */
@Embeddable
public class SicInformacaoSicor
		implements Serializable {
	
	/**
	 * Embeddable, so these columns live in the owning entity's table. If all of them are null,
	 * Hibernate loads the embedded object as null.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Referencia do {@link Sicor}. */
	private String refBacen;
	/** Ordem do {@link Sicor}. */
	private Integer ordem;
	/** Saldo total do {@link Sicor}. */
	private BigDecimal vlrSaldoTot;
	/** Saldo endividamento do {@link Sicor}. */
	private BigDecimal vlrSaldoVinc;
	/** Situação do {@link Sicor}. */
	private SituacaoSicor situacao;
	/** Tipo de bônus rêbate do {@link Sicor}. */
	private TipoBonusRebate tpBonusRebate;
	/** Valor do bônus rêbate do {@link Sicor}. */
	private BigDecimal vlrBonusRebate;
	/** Data de recebimento do bônus rêbate do {@link Sicor}. */
	private LocalDate dtBonusRebate;
	
	/**
	 * @return Referencia do {@link Sicor}.
	 */
	@Column(name = "EOP_DS_SIC_REF_BACEN", length = 11)
	public String getRefBacen() {
		// The column allows at most 11 characters.
		return refBacen;
	}

	/** @param refBacen Referencia do {@link Sicor}. */
	public void setRefBacen(String refBacen) {
		this.refBacen = refBacen;
	}

	/**
	 * @return Ordem do {@link Sicor}.
	 */
	@Column(name = "EOP_CD_SIC_ORDEM")
	public Integer getOrdem() {
		// Integer, so a missing order is null rather than 0.
		return ordem;
	}

	/** @param ordem Ordem do {@link Sicor}. */
	public void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	/** 
	 * @return Saldo total do {@link Sicor}.
	 */
	@Column(name = "EOP_VL_SIC_SALDO_TOT")
	public BigDecimal getVlrSaldoTot() {
		// No precision or scale is declared for the value columns, so the database column
		// definition governs rounding.
		return vlrSaldoTot;
	}

	/** 
	 * @param vlrSaldoTot Saldo total do {@link Sicor}.
	 */
	public void setVlrSaldoTot(BigDecimal vlrSaldoTot) {
		this.vlrSaldoTot = vlrSaldoTot;
	}
	
	/**
	 * @return Saldo endividamento do {@link Sicor}.
	 */
	@Column(name = "EOP_VL_SIC_SALDO_VINC")
	public BigDecimal getVlrSaldoVinc() {
		return vlrSaldoVinc;
	}

	/** 
	 * @param vlrSaldoVinc Saldo endividamento do {@link Sicor}.
	 */
	public void setVlrSaldoVinc(BigDecimal vlrSaldoVinc) {
		this.vlrSaldoVinc = vlrSaldoVinc;
	}
	
	/**
	 * @return Situação do {@link Sicor}.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
			parameters = @Parameter(name = "enumClass",
					value = "br.gov.eldara.scr2.negocio.enums.SituacaoSicor"))
	@Column(name = "EOP_CD_SIC_SITUACAO", length = 2)
	public SituacaoSicor getSituacao() {
		// Stored as a character code of up to 2 characters through CharacterCustomEnumType. Every
		// SituacaoSicor code must fit that length.
		return situacao;
	}

	/**
	 * @param situacao Situação do {@link Sicor}.
	 */
	public void setSituacao(SituacaoSicor situacao) {
		this.situacao = situacao;
	}
	
	/**
	 * @return Tipo de bônus rêbate do {@link Sicor}.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
			parameters = @Parameter(name = "enumClass",
					value = "br.gov.eldara.scr2.negocio.enums.TipoBonusRebate"))
	@Column(name = "EOP_CD_SIC_BONUS_REBATE", length = 2)
	public TipoBonusRebate getTpBonusRebate() {
		// Uses the same 2-character enum mapping as the situation field. A TipoBonusRebate code
		// longer than 2 characters would not fit the column.
		return tpBonusRebate;
	}

	/**
	 * @param tpBonusRebate Tipo de bônus rêbate do {@link Sicor}.
	 */
	public void setTpBonusRebate(TipoBonusRebate tpBonusRebate) {
		this.tpBonusRebate = tpBonusRebate;
	}
	
	/**
	 * @return Valor do bônus rêbate do {@link Sicor}.
	 */
	@Column(name = "EOP_VL_SIC_BONUS_REBATE")
	public BigDecimal getVlrBonusRebate() {
		return vlrBonusRebate;
	}

	/**
	 * @param vlrBonusRebate Valor do bônus rêbate do {@link Sicor}.
	 */
	public void setVlrBonusRebate(BigDecimal vlrBonusRebate) {
		this.vlrBonusRebate = vlrBonusRebate;
	}
	
	/**
	 * @return Data de recebimento do bônus rêbate do {@link Sicor}.
	 */
	@Column(name = "EOP_DT_SIC_BONUS_REBATE", length = 10)
	public LocalDate getDtBonusRebate() {
		// A LocalDate holds no time of day, so only the date is kept.
		return dtBonusRebate;
	}

	/**
	 * @param dtBonusRebate Data de recebimento do bônus rêbate do {@link Sicor}.
	 */
	public void setDtBonusRebate(LocalDate dtBonusRebate) {
		this.dtBonusRebate = dtBonusRebate;
	}
}
