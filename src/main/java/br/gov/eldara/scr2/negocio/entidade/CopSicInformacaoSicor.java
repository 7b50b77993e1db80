package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoBonusRebate;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * 
 * Embeddable com as informações do sicor em caso de Instrumentos financeiros por custo amortizado.
 *
 */
@Embeddable
public class CopSicInformacaoSicor implements Serializable {

    /**
     * Kept at 1. The serialized form depends on these fields, so changing them without changing
     * this id can break reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    
    // as propriedades <<INI>> e <<FIM>> dos campos são informadas apenas para referencia para aqueles campos 
    // citados na documentacao referentes ao layout da informacao base <10>

    private String refBacen;  //  <<INI>>    01=01=Referência do Bacen, 
    /**
     * ordem is a wrapper Integer, so an unset order stays null and IsCamposNulos sees it as empty
     * rather than as zero.
     */
    private Integer ordem;   //  02 , Ordem
    /**
     * The saldo amounts keep whatever scale the BigDecimal carries. This class applies no
     * rounding.
     */
    private BigDecimal vlrSaldoTot;  //  03 , Valor do Saldo Total
    private BigDecimal vlrSaldoVinc;  // 04 , Valor do Saldo Vinculado
    private SituacaoSicor situacao;  //  05=Situacao do SICOR
    private TipoBonusRebate tpBonusRebate;  //  06=Tipo de Bonus/Rebate
    private BigDecimal vlrBonusRebate;  //  07 , Valor Bonus ou Rebate
    private LocalDate dtBonusRebate;  //  <<FIM>>    08=Data de Bonus ou Rebate

    /**
     * @return the refBacen
     */
    @Column(name = "COP_DS_SIC_REF_BACEN", length = 11)
    public String getRefBacen() {
        // The column holds up to 11 characters. Longer values are not cut here and reach the
        // database as given.
        return refBacen;
    }

    /**
     * @param refBacen the refBacen to set
     */
    public void setRefBacen(String refBacen) {
        this.refBacen = refBacen;
    }

    /**
     * @return the ordem
     */
    @Column(name = "COP_CD_SIC_ORDEM")
    public Integer getOrdem() {
        return ordem;
    }

    /**
     * @param ordem the ordem to set
     */
    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    /**
     * @return the vlrSaldoTot
     */
    @Column(name = "COP_VL_SIC_SALDO_TOT")
    public BigDecimal getVlrSaldoTot() {
        return vlrSaldoTot;
    }

    /**
     * @param vlrSaldoTot the vlrSaldoTot to set
     */
    public void setVlrSaldoTot(BigDecimal vlrSaldoTot) {
        this.vlrSaldoTot = vlrSaldoTot;
    }

    /**
     * @return the vlrSaldoVinc
     */
    @Column(name = "COP_VL_SIC_SALDO_VINC")
    public BigDecimal getVlrSaldoVinc() {
        return vlrSaldoVinc;
    }

    /**
     * @param vlrSaldoVinc the vlrSaldoVinc to set
     */
    public void setVlrSaldoVinc(BigDecimal vlrSaldoVinc) {
        this.vlrSaldoVinc = vlrSaldoVinc;
    }

    /**
     * @return the situacao
     */
    @Type(
            type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
            parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.SituacaoSicor") })
    @Column(name = "COP_CD_SIC_SITUACAO", length = 2)
    public SituacaoSicor getSituacao() {
        // A character-coded enum in a two-position column. The enumClass string must follow any
        // rename of SituacaoSicor.
        return situacao;
    }

    /**
     * @param situacao the situacao to set
     */
    public void setSituacao(SituacaoSicor situacao) {
        this.situacao = situacao;
    }

    /**
     * 
     * @return the tpBonusRebate
     */
    @Type(
            type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
            parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoBonusRebate") })
    @Column(name = "COP_CD_SIC_BONUS_REBATE", length = 2)
    public TipoBonusRebate getTpBonusRebate() {
        // Uses the same character enum mapping as situacao, with its own enumClass string.
        return tpBonusRebate;
    }

    /**
     * @param tpBonusRebate the tpBonusRebate to set
     */
    public void setTpBonusRebate(TipoBonusRebate tpBonusRebate) {
        this.tpBonusRebate = tpBonusRebate;
    }

    /**
     * @return the vlrBonusRebate
     */
    @Column(name = "COP_VL_SIC_BONUS_REBATE")
    public BigDecimal getVlrBonusRebate() {
        return vlrBonusRebate;
    }

    /**
     * @param vlrBonusRebate the vlrBonusRebate to set
     */
    public void setVlrBonusRebate(BigDecimal vlrBonusRebate) {
        this.vlrBonusRebate = vlrBonusRebate;
    }

    /**
     * @return the dtBonusRebate
     */
    @Column(name = "COP_DT_SIC_BONUS_REBATE", length = 10)
    public LocalDate getDtBonusRebate() {
        return dtBonusRebate;
    }

    /**
     * @param dtBonusRebate the dtBonusRebate to set
     */
    public void setDtBonusRebate(LocalDate dtBonusRebate) {
        this.dtBonusRebate = dtBonusRebate;
    }

    /**
     * 
     * @return True caso nenhum valor esteja preenchido False caso pelo menos um valor esteja preenchido
     */
    @Transient
    public boolean IsCamposNulos() {
        boolean result = false;
        // True only when all eight fields are null. An empty refBacen or a zero amount counts as
        // filled and makes the result false.
        if (this.dtBonusRebate == null && this.ordem == null && 
            this.refBacen == null && this.situacao == null && this.tpBonusRebate == null && 
            this.vlrBonusRebate == null && this.vlrSaldoTot == null && this.vlrSaldoVinc == null) {
            result = true;
        }
        return result;
    }

}
