/*
 * Maps one row of SC2.AGR_AGREGADO as a mapped superclass whose subclasses fix the primary-key
 * type PK. Each row holds a reference to the resulting document, a set of classifying codes stored
 * through a custom character enum type, client and operation counts, monetary amounts and an
 * embedded maturity flow. The mapping annotations sit on the getters, so persistence reads and
 * writes through these accessors rather than the fields. adicionarAgregado and subtrairAgregado
 * fold another instance's flow, provision and counts into this one in place. Remittance number,
 * part, line, action type and agregCompleto are transient and never stored.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoAgregado;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.util.UtilNumero;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MappedSuperclass
@Table(name = "AGR_AGREGADO", schema = "SC2")
@org.hibernate.annotations.Table(
	appliesTo = "AGR_AGREGADO",
	comment =
		"/NOME: Agregados.\n"
			+ "/FUNÇÃO: Tabela de agregados.\n"
			+ "/TERMOS_RELACIONADOS: Log.\n"
			+ "/EXEMPLOS: n/a.\n"
			+ "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class AbstractAgregado<PK extends Serializable> 
	extends ObjetoPersistenteSemIdMapeado<PK>
	implements IRegraPercentagemProvisaoConstituidaPorClassificacao,
		Serializable 
{

	
	/**
	 * Public so the widths used in the AGR_CD_TP_CTRL and AGR_CD_DESEMP_OP mappings below are
	 * visible outside the class.
	 */
	static public final int TAM_CAMPO_CONTROLE = 2;
	static public final int TAM_CAMPO_DESEMPOPER = 2;
	
	private static final String ENUM_CLASS = "enumClass";
	private static final String CHARACTER_CUSTOM_ENUM_TYPE =
		"br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

	
	
	private DreDocResultante documentoResultante;	
    private ModalidadeOperacao modalidade;
    private ClassificacaoRisco classificacao;
    private FaixaValor faixaValor;
    private TipoCliente tipoCliente;
    private TipoControle controle;
    private DesempenhoOperacao desempenhoOperacao;
    private Localizacao localizacao;
    private TipoOrigemRecursos origemRecursos;
    private NaturezaOperacao natureza;
    private CaracteristicaEspecial caracteristicaEspecial;
    /**
     * Single-character flags stored as they are, in AGR_IB_VINC_ME (required) and AGR_IB_PRZ_PROV
     * (optional). The class gives their values no meaning of its own.
     */
    private Character vincMoedaEstrangeira;
    private Character prazoProvisionamentoEmDobro;
    
    /**
     * numOperacoes and numClientes are required columns and are unboxed by the add and subtract
     * methods. The two amounts may be null in the table.
     */
    private Integer numOperacoes;
    private Integer numClientes;
    private BigDecimal provisaoConstituida;
    private BigDecimal valorContabil;
    private FluxoVencimento fluxoVencimento;
    
    

    private int numeroRemessa;
    private int numeroParteRemessa;
    private int numeroLinha;
    
    private TipoAgregado tipoAgregado;
    
    private TipoAcaoCorrecaoParcial tipoAcao;
    
    private String agregCompleto;
    
    
    /**
     * Mutates this instance by adding the other's maturity flow, provision and counts.
     * Classification fields, valorContabil and documentoResultante are not touched, and nothing
     * here checks that the two instances share a classification.
     */
    public void adicionarAgregado(AbstractAgregado<?> agregadoLido) {
    	// this.fluxoVencimento must be non-null because it is called on directly; the flow's own
    	// summing decides how the argument's flow is combined.
    	this.fluxoVencimento.somarFluxoVencimento(agregadoLido.getFluxoVencimento());
    	// Provision goes through UtilNumero rather than BigDecimal.add, so how a null on either
    	// side is handled is up to that helper.
    	this.provisaoConstituida = 
    		UtilNumero.somar(this.provisaoConstituida, agregadoLido.provisaoConstituida);
    	// Both Integer counts are unboxed here, so a null count on either instance throws
    	// NullPointerException. For example, 3 clients plus 2 gives 5; the operation count follows
    	// the same way.
    	this.numClientes = this.numClientes + agregadoLido.numClientes;
    	this.numOperacoes = this.numOperacoes + agregadoLido.numOperacoes;
    }
    
    /**
     * Mirrors adicionarAgregado on the same fields with the same non-null preconditions. The
     * counts return to their earlier values after an add and a subtract of one instance, e.g. 5
     * clients minus 2 gives 3, and a result below zero is kept as is.
     */
    public void subtrairAgregado (AbstractAgregado<?> agregadoLido) {
    	this.fluxoVencimento.subtrairFluxoVencimento(agregadoLido.getFluxoVencimento());
    	this.provisaoConstituida = 
    		UtilNumero.subtrair(this.provisaoConstituida, agregadoLido.provisaoConstituida);
    	this.numClientes = this.numClientes - agregadoLido.numClientes;
    	this.numOperacoes = this.numOperacoes - agregadoLido.numOperacoes;    	
    }    
    
    /**
     * The document is loaded only when first accessed, which under Hibernate needs an open session
     * at that moment. DRE_ID is non-null, so the document must be set before saving.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="DRE_ID", nullable=false)
	public DreDocResultante getDocumentoResultante() {
		return documentoResultante;
	}

	public void setDocumentoResultante(DreDocResultante documentoResultante) {
		this.documentoResultante = documentoResultante;
	}
	

    /**
     * Required code column, four characters wide; the enumClass value must name
     * ModalidadeOperacao, the type this getter returns.
     */
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao"))
    @Column(name="AGR_CD_MOD", nullable=false, length=4)
    public ModalidadeOperacao getModalidade() {
		return modalidade;
	}

	public void setModalidade(ModalidadeOperacao modalidade) {
		this.modalidade = modalidade;
	}

	@Override
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco"))
    @Column(name="AGR_CD_CLASS", nullable=false, length=2)
    public ClassificacaoRisco getClassificacao() {
		return classificacao;
	}
	
	public void setClassificacao(ClassificacaoRisco agrCdClass) {
		this.classificacao = agrCdClass;
	}

    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.FaixaValor"))
    @Column(name="AGR_CD_FAIXA_VLR", nullable=false, length=1)
    public FaixaValor getFaixaValor() {
		return faixaValor;
	}
	
	public void setFaixaValor(FaixaValor faixaValor) {
		this.faixaValor = faixaValor;
	}
	
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoCliente"))
    @Column(name="AGR_CD_TP_CLI", nullable=false, length=1)
    public TipoCliente getTipoCliente() {
		return tipoCliente;
	}
	
	public void setTipoCliente(TipoCliente tipoCliente) {
		this.tipoCliente = tipoCliente;
	}
	
    /**
     * Width comes from TAM_CAMPO_CONTROLE rather than a literal, and the column is nullable, so a
     * row may have no control code.
     */
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoControle"))
    @Column(name="AGR_CD_TP_CTRL", length=TAM_CAMPO_CONTROLE)
    public TipoControle getControle() {
		return controle;
	}

	public void setControle(TipoControle controle) {
		this.controle = controle;
	}

    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao"))
    @Column(name="AGR_CD_DESEMP_OP", length=TAM_CAMPO_DESEMPOPER)
    public DesempenhoOperacao getDesempenhoOperacao() {
		return desempenhoOperacao;
	}
	
	public void setDesempenhoOperacao(DesempenhoOperacao desempenhoOperacao) {
		this.desempenhoOperacao = desempenhoOperacao;
	}
	
    /**
     * Localization, origin of resources and special characteristic are nullable columns, while
     * natureza in between is required.
     */
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.Localizacao"))
    @Column(name="AGR_CD_LOCALIZ", length=5)
    public Localizacao getLocalizacao() {
		return localizacao;
	}
	
	public void setLocalizacao(Localizacao localizacao) {
		this.localizacao = localizacao;
	}

    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos"))
    @Column(name="AGR_CD_ORIGEM_REC", length=4)
    public TipoOrigemRecursos getOrigemRecursos() {
		return origemRecursos;
	}
	
	public void setOrigemRecursos(TipoOrigemRecursos origemRecursos) {
		this.origemRecursos = origemRecursos;
	}
	
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.NaturezaOperacao"))
    @Column(name="AGR_CD_NAT", nullable=false, length=2)
    public NaturezaOperacao getNatureza() {
		return natureza;
	}
	
	public void setNatureza(NaturezaOperacao natureza) {
		this.natureza = natureza;
	}
	
    @Type(
		type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial"))
    @Column(name="AGR_CD_CARAC_ESP", length=2)
    public CaracteristicaEspecial getCaracteristicaEspecial() {
		return caracteristicaEspecial;
	}

	public void setCaracteristicaEspecial(CaracteristicaEspecial agrCdCaracEsp) {
		this.caracteristicaEspecial = agrCdCaracEsp;
	}

    @Column(name="AGR_IB_VINC_ME", nullable=false,length=1)
    public Character getVincMoedaEstrangeira() {
		return vincMoedaEstrangeira;
	}

	public void setVincMoedaEstrangeira(Character agrIbVincMe) {
		this.vincMoedaEstrangeira = agrIbVincMe;
	}

    @Column(name="AGR_IB_PRZ_PROV", length=1)
    public Character getPrazoProvisionamentoEmDobro() {
		return prazoProvisionamentoEmDobro;
	}

	public void setPrazoProvisionamentoEmDobro(Character agrIbPrzProv) {
		this.prazoProvisionamentoEmDobro = agrIbPrzProv;
	}

    /**
     * Required count columns: they must hold a value when saved, and the add and subtract methods
     * also depend on them being set.
     */
    @Column(name="AGR_QT_OPE", nullable=false)
    public Integer getNumOperacoes() {
		return this.numOperacoes;
	}
	
	public void setNumOperacoes(Integer agrQtOpe) {
		this.numOperacoes = agrQtOpe;
	}

    @Column(name="AGR_QT_CLI", nullable=false)
    public Integer getNumClientes() {
		return numClientes;
	}
	
	public void setNumClientes(Integer agrQtCli) {
		this.numClientes = agrQtCli;
	}

	/**
	 * Overrides a supertype declaration like getClassificacao; a nullable amount column that the
	 * add and subtract methods change in place.
	 */
	@Override
    @Column(name="AGR_VL_PROV_CONST")
    public BigDecimal getProvisaoConstituida() {
		return provisaoConstituida;
	}
	
	public void setProvisaoConstituida(BigDecimal agrVlProvConst) {
		this.provisaoConstituida = agrVlProvConst;
	}

    /**
     * Nullable amount column; unlike the provision, the add and subtract methods never change it.
     */
    @Column(name="AGR_VL_TOTAL")
    public BigDecimal getValorContabil() {
		return valorContabil;
	}
	
	public void setValorContabil(BigDecimal agrVlTotal) {
		this.valorContabil = agrVlTotal;
	}
	
	/**
	 * Embeds the maturity flow in the same row by mapping each vencNNN property of FluxoVencimento
	 * to column AGR_VL_VENC_NNN. These property names must match that class; a property without an
	 * override here uses the mapping declared in FluxoVencimento itself.
	 */
	@Override
	@Embedded
	@AttributeOverrides( {
		@AttributeOverride(name="venc20", column=@Column(name="AGR_VL_VENC_20")),
		@AttributeOverride(name="venc40", column=@Column(name="AGR_VL_VENC_40")),
		@AttributeOverride(name="venc60", column=@Column(name="AGR_VL_VENC_60")),
		@AttributeOverride(name="venc80", column=@Column(name="AGR_VL_VENC_80")),
		@AttributeOverride(name="venc110", column=@Column(name="AGR_VL_VENC_110")),
		@AttributeOverride(name="venc120", column=@Column(name="AGR_VL_VENC_120")),
		@AttributeOverride(name="venc130", column=@Column(name="AGR_VL_VENC_130")),
		@AttributeOverride(name="venc140", column=@Column(name="AGR_VL_VENC_140")),
		@AttributeOverride(name="venc150", column=@Column(name="AGR_VL_VENC_150")),
		@AttributeOverride(name="venc160", column=@Column(name="AGR_VL_VENC_160")),
		@AttributeOverride(name="venc165", column=@Column(name="AGR_VL_VENC_165")),
		@AttributeOverride(name="venc170", column=@Column(name="AGR_VL_VENC_170")),
		@AttributeOverride(name="venc175", column=@Column(name="AGR_VL_VENC_175")),
		@AttributeOverride(name="venc180", column=@Column(name="AGR_VL_VENC_180")),
		@AttributeOverride(name="venc190", column=@Column(name="AGR_VL_VENC_190")),
		@AttributeOverride(name="venc199", column=@Column(name="AGR_VL_VENC_199")),
		@AttributeOverride(name="venc205", column=@Column(name="AGR_VL_VENC_205")),
		@AttributeOverride(name="venc210", column=@Column(name="AGR_VL_VENC_210")),
		@AttributeOverride(name="venc220", column=@Column(name="AGR_VL_VENC_220")),
		@AttributeOverride(name="venc230", column=@Column(name="AGR_VL_VENC_230")),
		@AttributeOverride(name="venc240", column=@Column(name="AGR_VL_VENC_240")),
		@AttributeOverride(name="venc245", column=@Column(name="AGR_VL_VENC_245")),
		@AttributeOverride(name="venc250", column=@Column(name="AGR_VL_VENC_250")),
		@AttributeOverride(name="venc255", column=@Column(name="AGR_VL_VENC_255")),
		@AttributeOverride(name="venc260", column=@Column(name="AGR_VL_VENC_260")),
		@AttributeOverride(name="venc270", column=@Column(name="AGR_VL_VENC_270")),
		@AttributeOverride(name="venc280", column=@Column(name="AGR_VL_VENC_280")),
		@AttributeOverride(name="venc290", column=@Column(name="AGR_VL_VENC_290")),
		@AttributeOverride(name="venc310", column=@Column(name="AGR_VL_VENC_310")),
		@AttributeOverride(name="venc320", column=@Column(name="AGR_VL_VENC_320")),
		@AttributeOverride(name="venc330", column=@Column(name="AGR_VL_VENC_330"))
	} )
	public FluxoVencimento getFluxoVencimento() {
		return fluxoVencimento;
	}
	
	public void setFluxoVencimento(FluxoVencimento fluxoVencimento) {
		this.fluxoVencimento = fluxoVencimento;
	}
	
	
    /**
     * Describes the record only by its classifying codes, read through the getters. Localization,
     * the provisioning-term flag, counts, amounts and the flow are left out, and null codes print
     * as "null".
     */
    @Override
    public String toString()
	{
    	return String.format(
    		"Agregado: modalidade='%s', classificacao='%s', faixa de valor='%s', tipo do cliente='%s', tipo de controle='%s', desempenho da operação='%s', origem dos recursos='%s', natureza da operação='%s', característica especial='%s', vinculação a moeda estrangeira='%s'",
    		this.getModalidade(),
    		this.getClassificacao(),
    		this.getFaixaValor(),
    		this.getTipoCliente(),
    		this.getControle(),
    		this.getDesempenhoOperacao(),
    		this.getOrigemRecursos(),
    		this.getNatureza(),
    		this.getCaracteristicaEspecial(),
    		this.getVincMoedaEstrangeira());
	}
    
	@Transient
	public int getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(int numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	@Transient
	public int getNumeroParteRemessa() {
		return numeroParteRemessa;
	}

	public void setNumeroParteRemessa(int numeroParteRemessa) {
		this.numeroParteRemessa = numeroParteRemessa;
	}

	@Transient
	public int getNumeroLinha() {
		return numeroLinha;
	}

	public void setNumeroLinha(int numeroLinha) {
		this.numeroLinha = numeroLinha;
	}

	/**
	 * Stored in AGR_IB_GERADO through the custom enum type; no length or nullability is given, so
	 * the mapping defaults apply.
	 */
	@Type(
    	type = CHARACTER_CUSTOM_ENUM_TYPE,
    	parameters = @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoAgregado"))
	@Column(name = "AGR_IB_GERADO")
	public TipoAgregado getTipoAgregado() {
		return tipoAgregado;
	}

	public void setTipoAgregado(TipoAgregado tipoAgregado) {
		this.tipoAgregado = tipoAgregado;
	}
	
	@Transient
	public TipoAcaoCorrecaoParcial getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(TipoAcaoCorrecaoParcial tipoAcao) {
		this.tipoAcao = tipoAcao;
	}
	
	/**
	 * Transient text carried with the record; nothing in this class reads or builds it.
	 */
	@Transient
	public String getAgregCompleto() {
		return agregCompleto;
	}

	public void setAgregCompleto(String agregCompleto) {
		this.agregCompleto = agregCompleto;
	} 
	
}
