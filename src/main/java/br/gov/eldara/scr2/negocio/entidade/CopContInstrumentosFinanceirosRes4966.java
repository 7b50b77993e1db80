/*
 * Holds the accounting-account figures of a financial instrument as an embeddable block of
 * columns, for the Res 4966 rules, stored inside the owning entity's table. The mapping is
 * declared on the getters. Hibernate reads and writes the state through the getter and setter
 * pairs. Enum values go through custom Hibernate types that receive the enum class by name.
 * IsCamposNulos reports whether the whole block is empty, and it takes the file's data base
 * because rendaContabilMes counts only from DATABASE_202601 onward.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Embeddable com as informacoes das contas contabeis referentes aos instrumentos
 * financeiros para a Res 4966.
 */
@Embeddable
public class CopContInstrumentosFinanceirosRes4966 implements Serializable {

    /**
     * Fixed serial version, so a change in the set of fields does not by itself change the
     * serialized form's identifier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The column mapping for these fields lives on the getters, so a new field is persisted only
     * once it has an annotated getter and a matching setter.
     */
    private TipoClassificacaoAtiva classificacaoContabil;
    private TipoEstagioInstrumentoFinanceiro estagioInstFinanc;
    private Integer quantidade;
    private BigDecimal vlrContabilBruto;
    private BigDecimal vlrPerdaAcumulada;
    private BigDecimal vlrJusto;
    private BigDecimal txJurosEfetiva;
    private BigDecimal rendaContabilMes;
    /**
     * Kept as a raw Character rather than an enum, so any single character is stored without
     * translation.
     */
    private Character alocacaoEstagio1;
    private TipoCarteiraProvisaoMinima carteiraProvMin;
    private Character tratamentoRisco;

    /**
     * Nome do parametro a ser passado no {@link Parameter} dos tipos
     * customizados de enum.
     */
    private static final String ENUM_CLASS = "enumClass";

    /**
     * Representa o tipo CharacterCustomEnumType.
     */
    private static final String CHARACTER_CUSTOM_ENUM_TYPE =
            "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    /**
     * The enum class is passed as a plain string, so the compiler does not check it; it must name
     * the getter's return type or the custom type cannot map the value.
     */
    @Type(
        type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
        parameters = {@Parameter(
            name = ENUM_CLASS, value =
                    "br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva")})
    @Column(name = "COP_CD_CON_CLAS_CONTABIL", length = 1)
    public TipoClassificacaoAtiva getClassificacaoContabil() {
        return classificacaoContabil;
    }

    public void setClassificacaoContabil(TipoClassificacaoAtiva classificacaoContabil) {
        this.classificacaoContabil = classificacaoContabil;
    }

    @Type(
        type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
        parameters = {@Parameter(
            name = ENUM_CLASS, value =
                    "br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro")})
    @Column(name = "COP_CD_CON_EST_INST_FIN", length = 1)
    public TipoEstagioInstrumentoFinanceiro getEstagioInstFinanc() {
        return estagioInstFinanc;
    }

    public void setEstagioInstFinanc(TipoEstagioInstrumentoFinanceiro estagioInstFinanc) {
        this.estagioInstFinanc = estagioInstFinanc;
    }

    @Column(name = "COP_CD_CON_QTD_INST")
    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    @Column(name = "COP_VL_CON_VLR_CONT_BR")
    public BigDecimal getVlrContabilBruto() {
        return vlrContabilBruto;
    }

    public void setVlrContabilBruto(BigDecimal vlrContabilBruto) {
        this.vlrContabilBruto = vlrContabilBruto;
    }

    @Column(name = "COP_VL_CON_VLR_PERDA_ACUM")
    public BigDecimal getVlrPerdaAcumulada() {
        return vlrPerdaAcumulada;
    }

    public void setVlrPerdaAcumulada(BigDecimal vlrPerdaAcumulada) {
        this.vlrPerdaAcumulada = vlrPerdaAcumulada;
    }

    @Column(name = "COP_VL_CON_VLR_JUSTO")
    public BigDecimal getVlrJusto() {
        return vlrJusto;
    }

    public void setVlrJusto(BigDecimal vlrJusto) {
        this.vlrJusto = vlrJusto;
    }

    @Column(name = "COP_PC_CON_TJE")
    public BigDecimal getTxJurosEfetiva() {
        return txJurosEfetiva;
    }

    public void setTxJurosEfetiva(BigDecimal txJurosEfetiva) {
        this.txJurosEfetiva = txJurosEfetiva;
    }

    @Column(name = "COP_VL_CON_REND_MES")
    public BigDecimal getRendaContabilMes() {
        return rendaContabilMes;
    }

    public void setRendaContabilMes(BigDecimal rendaContabilMes) {
        this.rendaContabilMes = rendaContabilMes;
    }

    /**
     * Mapped without a custom type, so the stored value is the character itself in a one-character
     * column.
     */
    @Column(name = "COP_IB_CON_PD_EST_1", length = 1)
    public Character getAlocacaoEstagio1() {
        return alocacaoEstagio1;
    }

    public void setAlocacaoEstagio1(Character alocacaoEstagio1) {
        this.alocacaoEstagio1 = alocacaoEstagio1;
    }

    /**
     * Unlike the two integer-coded enums above, this one goes through the character-based custom
     * type into a two-character column.
     */
    @Type(
        type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = {@Parameter(
            name = ENUM_CLASS, value =
                    "br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima")})
    @Column(name = "COP_CD_CON_CART_PROV_MIN", length = 2)
    public TipoCarteiraProvisaoMinima getCarteiraProvMin() {
        return carteiraProvMin;
    }

    public void setCarteiraProvMin(TipoCarteiraProvisaoMinima carteiraProvMin) {
        this.carteiraProvMin = carteiraProvMin;
    }

    @Column(name = "COP_IB_CON_TRAT_RISC", length = 1)
    public Character getTratamentoRisco() {
        return tratamentoRisco;
    }

    public void setTratamentoRisco(Character tratamentoRisco) {
        this.tratamentoRisco = tratamentoRisco;
    }

    /**
     *
     * @param fileDataBase - data base do arquivo atual a ser comparada
     * @return True caso nenhum valor esteja preenchido False caso pelo menos
     *         um valor esteja preenchido
     */
    @Transient
    public boolean IsCamposNulos(
        Integer fileDataBase) {
        // Starts false and becomes true only when every tested field is null; one filled field
        // keeps it false.
        boolean result = false;
        // desconsidera a verificacao do campo rendaContabilMes para databases menores
        // que 2026-01
        if (this.classificacaoContabil == null
                && this.estagioInstFinanc == null
                && this.quantidade == null
                && this.vlrContabilBruto == null
                && this.vlrJusto == null
                && this.vlrPerdaAcumulada == null
                && this.txJurosEfetiva == null
                && this.alocacaoEstagio1 == null
                && this.carteiraProvMin == null
                && this.tratamentoRisco == null
                && (fileDataBase.compareTo(DataBaseUtil.DATABASE_202601) < 0
                        || this.rendaContabilMes == null)) {
            // Example: data base before DATABASE_202601 with only rendaContabilMes filled gives
            // true, because the first operand of the inner test already holds; at or after that
            // constant the same object gives false. The && chain short-circuits, so fileDataBase
            // is dereferenced only when all other fields are null, and a null fileDataBase then
            // throws NullPointerException.
            result = true;
        }
        return result;
    }

}
