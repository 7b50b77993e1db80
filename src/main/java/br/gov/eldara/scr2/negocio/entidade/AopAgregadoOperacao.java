/*
 * Maps one row of SC2.AOP_AGREGADO_OPERACAO that stands for several operations of one client
 * evolution taken together. It has a composite key (AOP_ID plus the DTB_CD database code), a DRE
 * id, modality, risk class, a foreign-currency flag and a maturity flow embedded as 31 value
 * columns. The constructor that takes an AbstractEvolucaoOperacao seeds the database code, DRE,
 * modality, a copy of the flow and the client evolution from that operation;
 * adicionarEvolucaoOperacao then merges more operations' flows into the copy. The client evolution
 * is reached through a read-only two-column join, while ECL_ID itself is written through
 * getEclId/setEclId. The overridden operation attributes that have no column return fixed values.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.IdentificacaoCliente;
import br.gov.eldara.scr2.negocio.enums.InfoAdicional;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.OperacaoSomador;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Agregado de operações do cliente.
 */
@Entity
@Table(name = "AOP_AGREGADO_OPERACAO", schema = "SC2")
public class AopAgregadoOperacao extends ObjetoPersistenteSemIdMapeado<AopAgregadoOperacaoPK> implements IOperacao,
        Serializable {

	/**
	 * Parameter name that the custom enum user types read to find the enum class.
	 */
	private static final String ENUM_CLASS = "enumClass";

	/** Para Custom Enums que convertem a classe em um caracter. **/
	private static final String CHARACTER_CUSTOM_ENUM_TYPE =
			"br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    // Diretamente mapeados
    private Integer aopCdDreId;
    /**
     * Operation count column; it may be null, and adicionarEvolucaoOperacao does not change it.
     */
    private Integer numOperacoes;
    private ModalidadeOperacao modalidade;
    private ClassificacaoRisco classificacao;
    /**
     * Raw flag as stored; isVincMoedaEstrangeira turns it into a boolean.
     */
    private Character vincMoedaEstrangeira;

    // Relacionamentos
    private EclEvolucaoCliente evolucaoCliente;

    // Embeddables
    private FluxoVencimento fluxoVencimento;

    /**
     * Construtor sem argumentos.
     */
    public AopAgregadoOperacao() {
        // Creates an empty key so that the id and database-code accessors, which delegate to the
        // key, never find it null.
        setPk(new AopAgregadoOperacaoPK());
    }

    /**
     * Construtor utilizado para gerar um registro de agregado a partir de uma operacao.
     * @param evolucaoOperacao evolucao da operacao utilizada como base.
     */
    public AopAgregadoOperacao(final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        // The key must exist before the next line, which writes the database code into it.
        this.setPk(new AopAgregadoOperacaoPK());
        // Copies the seed operation's database code, so the aggregate and its client evolution
        // share the same DTB_CD.
        this.setCodigoDatabase(evolucaoOperacao.getCodigoDatabase());
        aopCdDreId = evolucaoOperacao.getEopCdDreId();
        modalidade = evolucaoOperacao.getModalidade();

        /**Clona o fluxo de vencimentos para a operacao nao ser vinculada ao agregado.*/
        fluxoVencimento = evolucaoOperacao.getFluxoVencimento().criarCopia();

        // The cast throws ClassCastException if the operation's client evolution is of any other
        // type.
        evolucaoCliente = (EclEvolucaoCliente) evolucaoOperacao.getEvolucaoCliente();
    }

    /**
     * Construtor.
     * @param pk chave primaria.
     * @param aopCdDreId codigo DRE do agregado.
     */
    public AopAgregadoOperacao(final AopAgregadoOperacaoPK pk, final Integer aopCdDreId) {
        // Chave primária
        this.setPk(pk);

        // Informações diretamente mapeadas
        this.aopCdDreId = aopCdDreId;
    }

    /**
     * Uses the composite AopAgregadoOperacaoPK as the key, so both AOP_ID and DTB_CD identify a
     * row.
     */
    @Override
    @EmbeddedId
    public AopAgregadoOperacaoPK getPk() {
        return super.getPk();
    }

    @Transient
    public Long getId() {
        // Reads through the key; with the constructor that takes a key, a null key passed in makes
        // this throw.
        return this.getPk().getId();
    }

    public void setId(final long id) {
        // The primitive long is boxed into the key's Long, so this setter cannot clear the id.
        this.getPk().setId(id);
    }

    @Override
    @Transient
    public CodigoDataBase getCodigoDatabase() {
        // Transient here because the value lives in the key's DTB_CD column.
        return this.getPk().getCodigoDatabase();
    }

    /**
     * Informa a data da database.
     * @param codigoDatabase data database.
     */
    public final void setCodigoDatabase(final CodigoDataBase codigoDatabase) {
        // Writes into the key, which changes its equals and hashCode. It is final, so subclasses
        // cannot override this call made from the constructor.
        this.getPk().setCodigoDatabase(codigoDatabase);
    }

    @Column(name = "DRE_ID", nullable = false)
    public Integer getAopCdDreId() {
        return aopCdDreId;
    }

    public void setAopCdDreId(final Integer aopCdDreId) {
        this.aopCdDreId = aopCdDreId;
    }

    @Column(name = "AOP_QT_OPS")
    public Integer getNumOperacoes() {
        return numOperacoes;
    }

    public void setNumOperacoes(final Integer numOperacoes) {
        this.numOperacoes = numOperacoes;
    }

    /**
     * Modality is converted by CharacterCustomEnumType into a column of up to 4 characters.
     */
    @Override
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
          parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao"))
    @Column(name = "AOP_CD_MOD", length = 4)
    public ModalidadeOperacao getModalidade() {
        return modalidade;
    }

    public void setModalidade(final ModalidadeOperacao modalidade) {
        this.modalidade = modalidade;
    }

    /**
     * Risk class uses the same character enum type, in a 2-character column.
     */
    @Override
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
          parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco"))
    @Column(name = "AOP_CD_CLASS", length = 2)
    public ClassificacaoRisco getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(final ClassificacaoRisco classificacao) {
        this.classificacao = classificacao;
    }

    @Column(name = "AOP_IB_VINC_ME", length = 1)
    public Character getVincMoedaEstrangeira() {
        return vincMoedaEstrangeira;
    }

    public void setVincMoedaEstrangeira(final Character vincMoedaEstrangeira) {
        this.vincMoedaEstrangeira = vincMoedaEstrangeira;
    }

    @Override
    @Transient
    public boolean isVincMoedaEstrangeira() {
        // True only for 'S' or 's'; null, 'N' or any other character gives false.
        return this.vincMoedaEstrangeira != null && "S".equals(this.vincMoedaEstrangeira.toString().toUpperCase());
    }

    /**
     * This property is the writable mapping of ECL_ID, because the association's join columns are
     * neither insertable nor updatable; it returns null when there is no evolution.
     */
    @Column(name = "ECL_ID", nullable = false)
    public Long getEclId() {
        if (evolucaoCliente == null) {
            return null;
        }

        return evolucaoCliente.getPk().getId();
    }

    public void setEclId(final Long eclId) {
        // If no evolution is held, a new empty EclEvolucaoCliente is created only to carry the id.
        if (evolucaoCliente == null) {
            evolucaoCliente = new EclEvolucaoCliente();
        }
        // Otherwise the id is written into the key of the evolution already held, which changes
        // that shared object too.
        evolucaoCliente.getPk().setId(eclId);
    }

    /**
     * Loaded lazily and joined on DTB_CD and ECL_ID; DTB_CD is also part of this row's key, so the
     * evolution is always taken from the same database code.
     */
    @Override
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
            @JoinColumn(name = "ECL_ID", insertable = false, updatable = false)})
    public EclEvolucaoCliente getEvolucaoCliente() {
        return evolucaoCliente;
    }

    /**
     * Define a evolucao do cliente.
     * @param evolucaoCliente evolucao do cliente.
     */
    public void setEvolucaoCliente(final EclEvolucaoCliente evolucaoCliente) {
        this.evolucaoCliente = evolucaoCliente;
    }

    @Override
    @Embedded
    @AttributeOverrides({
            // Maps each of the 31 maturity buckets of FluxoVencimento to its own AOP_VL_VENC_
            // column, for example venc20 to AOP_VL_VENC_20.
            @AttributeOverride(name = "venc20", column = @Column(name = "AOP_VL_VENC_20")),
            @AttributeOverride(name = "venc40", column = @Column(name = "AOP_VL_VENC_40")),
            @AttributeOverride(name = "venc60", column = @Column(name = "AOP_VL_VENC_60")),
            @AttributeOverride(name = "venc80", column = @Column(name = "AOP_VL_VENC_80")),
            @AttributeOverride(name = "venc110", column = @Column(name = "AOP_VL_VENC_110")),
            @AttributeOverride(name = "venc120", column = @Column(name = "AOP_VL_VENC_120")),
            @AttributeOverride(name = "venc130", column = @Column(name = "AOP_VL_VENC_130")),
            @AttributeOverride(name = "venc140", column = @Column(name = "AOP_VL_VENC_140")),
            @AttributeOverride(name = "venc150", column = @Column(name = "AOP_VL_VENC_150")),
            @AttributeOverride(name = "venc160", column = @Column(name = "AOP_VL_VENC_160")),
            @AttributeOverride(name = "venc165", column = @Column(name = "AOP_VL_VENC_165")),
            @AttributeOverride(name = "venc170", column = @Column(name = "AOP_VL_VENC_170")),
            @AttributeOverride(name = "venc175", column = @Column(name = "AOP_VL_VENC_175")),
            @AttributeOverride(name = "venc180", column = @Column(name = "AOP_VL_VENC_180")),
            @AttributeOverride(name = "venc190", column = @Column(name = "AOP_VL_VENC_190")),
            @AttributeOverride(name = "venc199", column = @Column(name = "AOP_VL_VENC_199")),
            @AttributeOverride(name = "venc205", column = @Column(name = "AOP_VL_VENC_205")),
            @AttributeOverride(name = "venc210", column = @Column(name = "AOP_VL_VENC_210")),
            @AttributeOverride(name = "venc220", column = @Column(name = "AOP_VL_VENC_220")),
            @AttributeOverride(name = "venc230", column = @Column(name = "AOP_VL_VENC_230")),
            @AttributeOverride(name = "venc240", column = @Column(name = "AOP_VL_VENC_240")),
            @AttributeOverride(name = "venc245", column = @Column(name = "AOP_VL_VENC_245")),
            @AttributeOverride(name = "venc250", column = @Column(name = "AOP_VL_VENC_250")),
            @AttributeOverride(name = "venc255", column = @Column(name = "AOP_VL_VENC_255")),
            @AttributeOverride(name = "venc260", column = @Column(name = "AOP_VL_VENC_260")),
            @AttributeOverride(name = "venc270", column = @Column(name = "AOP_VL_VENC_270")),
            @AttributeOverride(name = "venc280", column = @Column(name = "AOP_VL_VENC_280")),
            @AttributeOverride(name = "venc290", column = @Column(name = "AOP_VL_VENC_290")),
            @AttributeOverride(name = "venc310", column = @Column(name = "AOP_VL_VENC_310")),
            @AttributeOverride(name = "venc320", column = @Column(name = "AOP_VL_VENC_320")),
            @AttributeOverride(name = "venc330", column = @Column(name = "AOP_VL_VENC_330"))})
    public FluxoVencimento getFluxoVencimento() {
        return fluxoVencimento;
    }

    /**
     * Atribui o fluxo.
     * @param fluxoVencimento fluxo.
     */
    public void setFluxoVencimento(final FluxoVencimento fluxoVencimento) {
        this.fluxoVencimento = fluxoVencimento;
    }

    /**
     * Método utilizado para adicionar uma operacao a um agregado de operacoes.
     * @param evolucaoOperacao evolucao da operacao.
     */
    public void adicionarEvolucaoOperacao(final AbstractEvolucaoOperacao evolucaoOperacao) {
        // Passes the other operation's flow to somarFluxoVencimento on this aggregate's flow. That
        // flow is set by the operation-based constructor, by setFluxoVencimento or by loading; the
        // other two constructors leave it null, and then this call throws.
        this.fluxoVencimento.somarFluxoVencimento(evolucaoOperacao.getFluxoVencimento());
    }

    @Override
    public boolean isCaracteristicaEspecial(final CaracteristicaEspecial caracteristica) {
        // An aggregate never reports any special characteristic, whatever is asked.
        return false;
    }

    @Override
    @Transient
    public IdentificacaoCliente getIdentCli() {
        // Fixed client identification; an aggregate has no per-operation value.
        return IdentificacaoCliente.ID_1;
    }

    @Override
    @Transient
    public Boolean getIndicadorSaida() {
        // Fixed to FALSE, so aggregates are never treated as exits.
        return Boolean.FALSE;
    }

    @Override
    @Transient
    public InfoAdicional getInfoAdicional() {
        // Fixed additional-info code.
        return InfoAdicional.INF_0;
    }

    @Override
    @Transient
    public boolean isOperPropria2() {
        // Fixed to false.
        return false;
    }

    @Override
    @Transient
    public OperacaoSomador getOperacao() {
        // Fixed to SOMAR, so an aggregate's values are always added, never subtracted.
        return OperacaoSomador.SOMAR;
    }
}
