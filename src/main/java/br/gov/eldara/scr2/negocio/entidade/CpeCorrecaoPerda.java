package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entidade que implementa a correção de perdas de instrumento financeiro.
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@Table(name = "CPE_CORRECAO_PERDA", schema = "SC2")
@AttributeOverrides({
        // Maps the inherited motivo and valor properties to this table's CPE_ columns.
        @AttributeOverride(name = "motivo",
                column = @Column(name = "CPE_CD_MOTIVO")),
        @AttributeOverride(name = "valor",
                column = @Column(name = "CPE_VL_VALOR_PERDA")) })
public class CpeCorrecaoPerda extends
        AbstractPerdaInstrumentoFinanceiro<Long> implements ICorrecao {

    /** Dados de correção da operação. */
    private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();

    /** Perda original do instrumento financeiro. */
    private PifPerdaInstrumentoFinanceiro perdaOriginal;

    /*
     * Correção de operação. <P> Pode ocorrer a situação de existir uma correção
     * de operação para operações que contenham esta garantia.
     */
    private CopCorrecaoOperacao correcaoOperacao;

    // DTB_CD is written only through this property. The perdaOriginal join reuses it read-only, so
    // this value must match the database of the linked loss.
    private CodigoDataBase codigoDatabase;

    /** Id de PifPerdaInstrumentoFinanceiro. */
    private Long pifId;

    /**
     * {@inheritDoc}
     */
    @Override
    @Id
    @Column(name = "CPE_ID", nullable = false)
    @GenericGenerator(
        name = "SEQ_CPE_ID", strategy = "sequence",
        parameters = { @Parameter(name = "sequence",
                value = "SC2.SEQ_CPE_ID") })
    @GeneratedValue(generator = "SEQ_CPE_ID")
    public Long getPk() {
        return super.getPk();
    }

    /**
     * @return Retorna o codigoDatabase.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = false)
    public CodigoDataBase getCodigoDatabase() {
        return codigoDatabase;
    }

    /**
     * @param codigoDataBase O codigoDatabase a ser definido.
     */
    public void setCodigoDatabase(CodigoDataBase codigoDataBase) {
        codigoDatabase = codigoDataBase;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "tipoAtualizacao",
                    column = @Column(name = "CPE_CD_TP_ATUALZ")),
            @AttributeOverride(name = "operadorAtualizacao",
                    column =
                    @Column(name = "CPE_NM_OPERADOR_ATUALIZACAO")),
            @AttributeOverride(name = "dataHoraAtualizacao",
                    column =
                    @Column(name = "CPE_DH_ATUALIZACAO")) })
    public InformacaoCorrecao getInfoCorrecao() {
        return infoCorrecao;
    }

    /**
     * {@inheritDoc}
     */
    public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
        this.infoCorrecao = infoCorrecao;
    }

    /**
     * @return Retorna o pifId.
     */
    @Column(name = "PIF_ID")
    private Long getPifId() {
        // Hibernate still maps these private accessors. Outside this class, PIF_ID changes only
        // through setPerdaOriginalPifId.
        return pifId;
    }

    /**
     * @param pifId O pifId a ser definido.
     */
    private void setPifId(Long pifId) {
        this.pifId = pifId;
    }

    /**
     * @return Retorna o perdaOriginal.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            // Both join columns are read-only here, so setting perdaOriginal alone never changes
            // the stored link. DTB_CD and PIF_ID are written from codigoDatabase and pifId.
            @JoinColumn(
                name = "DTB_CD",
                insertable = false,
                updatable = false),
            @JoinColumn(
                name = "PIF_ID",
                insertable = false,
                updatable = false) })
    public PifPerdaInstrumentoFinanceiro getPerdaOriginal() {
        return perdaOriginal;
    }

    /**
     * @param perdaOriginal O perdaOriginal a ser definido.
     */
    private void setPerdaOriginal(
        PifPerdaInstrumentoFinanceiro perdaOriginal) {
        this.perdaOriginal = perdaOriginal;
    }

    /**
     * Modifica a perda original e o pifId correspondente.
     * 
     * @param perdaOriginal A perda original a ser definida.
     */
    public void setPerdaOriginalPifId(PifPerdaInstrumentoFinanceiro perdaOriginal) {
        // Keeps the object reference and the written PIF_ID in step. A null loss clears pifId;
        // otherwise perdaOriginal.getPk() must be non-null. codigoDatabase is not touched, so
        // DTB_CD must be set separately.
        setPerdaOriginal(perdaOriginal);

        if (perdaOriginal == null) {
            setPifId(null);
        } else {
            setPifId(perdaOriginal.getPk().getId());
        }
    }

    /**
     * @return Retorna o correcaoOperacao.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COP_ID")
    public CopCorrecaoOperacao getCorrecaoOperacao() {
        return correcaoOperacao;
    }

    /**
     * @param correcaoOperacao O correcaoOperacao a ser definido.
     */
    public void setCorrecaoOperacao(
        CopCorrecaoOperacao correcaoOperacao) {
        this.correcaoOperacao = correcaoOperacao;
    }

    /**
     * Cria uma cópia de CpeCorrecaoPerda.
     * 
     * @return uma cópia de CpeCorrecaoPerda
     */
    public CpeCorrecaoPerda criarCopia() {
        // The copy gets no pk, no loss link, no pifId and no correcaoOperacao. From infoCorrecao
        // it takes only tipoAtualizacao, so it is a new unlinked row.
        CpeCorrecaoPerda cpe = new CpeCorrecaoPerda();

        cpe.setCodigoDatabase(getCodigoDatabase());
        cpe.setMotivo(getMotivo());
        cpe.setValor(getValor());
        cpe.getInfoCorrecao().setTipoAtualizacao(
                getInfoCorrecao().getTipoAtualizacao());

        return cpe;
    }

    /**
     * {@inheritDoc}
     */
    public void limparCampos() {
        setCodigoDatabase(null);
        setMotivo(null);
        setValor(null);
        // Clears exactly the fields criarCopia copies; the links and the other infoCorrecao fields
        // stay. Throws NullPointerException if infoCorrecao was set to null.
        getInfoCorrecao().setTipoAtualizacao(null);
    }

    /**
     * Copia a data base, o motivo e o valor da perda informada.
     * 
     * @param perda perda de origem dos dados
     */
    public void copiarDadosGarantia(PifPerdaInstrumentoFinanceiro perda) {
        // Sets DTB_CD from the loss's key but sets neither pifId nor perdaOriginal. perda and its
        // pk must be non-null.
        setCodigoDatabase(perda.getPk().getCodigoDatabase());
        setMotivo(perda.getMotivo());
        setValor(perda.getValor());
    }

}
