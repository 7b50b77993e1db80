package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance means any subclasses share NEG_NEGATIVA_OPERACAO. The Hibernate table
 * annotation only attaches a comment to that table.
 */
@Entity
@Table(name = "NEG_NEGATIVA_OPERACAO", schema = "SC2")
@org.hibernate.annotations.Table
(
        appliesTo = "NEG_NEGATIVA_OPERACAO",
        comment = "/NOME: Operações Negativadas.\n"
                + "/FUNÇÃO: Tabela de Operações Negativadas.\n"
                + "/TERMOS_RELACIONADOS: Log.\n" + "/EXEMPLOS: n/a.\n" + "/FONTE:Sistema SCR2."
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class NegNegativaOperacao extends ObjetoPersistenteSemIdMapeado<Integer> {

    private static final long serialVersionUID = 1L;

    // These must be compile-time constants because they are used inside @Type annotations.
    private static final String CHARACTER_CUSTOM_ENUM_TYPE =
            "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    private static final String ENUM_CLASS = "enumClass";

    // Maps to column EOP_CD_HASH_OPER, which carries a different prefix than the other NEG_
    // columns.
    private Long hashOperacao;

    private Integer cnpjIf;

    private String codigoCliente;

    private TipoCliente tipoCliente;

    private ModalidadeOperacao modalidade;

    private String codigoContrato;

    private EopEvolucaoOperacao eopEvolucaoOperacao;

    private String ipoc;

    /**
     * Retorna PK.
     * @return the pk
     */
    @Override
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @Column(name = "NEG_ID", nullable = false)
    public Integer getPk() {
        // The "assigned" strategy generates nothing. The caller must set NEG_ID before saving, and
        // it must be unique.
        return super.getPk();
    }

    /**
     * Retorna o hashOperacao.
     * @return Long
     */
    @Column(name = "EOP_CD_HASH_OPER", nullable = false)
    public Long getHashOperacao() {
        return hashOperacao;
    }

    /**
     * Seta o hashOperacao
     * @param hashOper
     */
    public void setHashOperacao(Long hashOper) {
        this.hashOperacao = hashOper;
    }

    /**
     * Retorna o Cnpj Instituicao Financeira.
     * @return Integer
     */
    @Column(name = "NEG_CD_CNPJ", nullable = false)
    public Integer getCnpjIf() {
        return cnpjIf;
    }

    /**
     * Seta o cnpjIf.
     * @param cnpjIf the cnpjIf to set
     */
    public void setCnpjIf(Integer cnpjIf) {
        this.cnpjIf = cnpjIf;
    }

    /**
     * Retorna o CodigoCliente.
     * @return String
     */
    @Column(name = "NEG_CD_CLIENTE", nullable = false, length = 11)
    public String getCodigoCliente() {
        // At most 11 characters. Longer values are rejected by the column when written.
        return codigoCliente;
    }

    /**
     * Seta o codigoCliente.
     * @param codigoCliente the codigoCliente to set
     */
    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Retorna o TipoCliente.
     * @return TipoCliente
     */
    @Type
    (
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.TipoCliente") }
    )
    @Column(name = "NEG_CD_TP_CLIENTE", nullable = false, length = 1)
    public TipoCliente getTipoCliente() {
        // The client type is stored as one character through the custom enum type, while
        // modalidade uses two.
        return tipoCliente;
    }

    /**
     * Seta o tipoCliente.
     * @param tipoCliente the tipoCliente to set
     */
    public void setTipoCliente(TipoCliente tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    /**
     * Retorna o valor da Modalidade.
     * @return ModalidadeOperacao
     */
    @Type
    (
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao") }
    )
    @Column(name = "NEG_CD_MOD", nullable = false, length = 4)
    public ModalidadeOperacao getModalidade() {
        // The column is four characters long, the length of every modalidade code.
        return modalidade;
    }

    /**
     * Seta o valor da Modalidade.
     * @param oliCdMod the modalidade to set
     */
    public void setModalidade(ModalidadeOperacao oliCdMod) {
        this.modalidade = oliCdMod;
    }

    /**
     * Retorna o CodigoContrato.
     * @return String
     */
    @Column(name = "NEG_CD_CONTR", nullable = false, length = 40)
    public String getCodigoContrato() {
        // At most 40 characters.
        return codigoContrato;
    }

    /**
     * Seta o código do Contrato.
     * @param codigoContrato the codigoContrato to set
     */
    public void setCodigoContrato(String codigoContrato) {
        this.codigoContrato = codigoContrato;
    }

    /**
     * Retorna EopEvolucaoOperacao.
     * @return the eopEvolucaoOperacao
     */
    @Transient
    public EopEvolucaoOperacao getEopEvolucaoOperacao() {
        // This getter never returns null. On first call, or after a null is set, it creates and
        // keeps an empty EopEvolucaoOperacao. The value is @Transient and is never persisted or
        // loaded.
        if (eopEvolucaoOperacao == null) {
            eopEvolucaoOperacao = new EopEvolucaoOperacao();
        }
        return eopEvolucaoOperacao;
    }

    /**
     * Seta EopEvolucaoOperacao.
     * @param eopEvolucaoOperacao the eopEvolucaoOperacao to
     *        set
     */
    public void setEopEvolucaoOperacao(EopEvolucaoOperacao eopEvolucaoOperacao) {
        this.eopEvolucaoOperacao = eopEvolucaoOperacao;
    }

    /**
     * @return Ipoc
     */
    @Column(name = "NEG_CD_IPOC", nullable = true)
    public String getIpoc() {
        // This is the only nullable data column of this entity.
        return ipoc;
    }

    /**
     * Seta o ipoc
     * @param ipoc the ipoc to set
     */
    public void setIpoc(String ipoc) {
        this.ipoc = ipoc;
    }

}
