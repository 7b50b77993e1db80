/*
 * Holds the client-evolution data that concrete subclass entities share, with the JPA and
 * Hibernate mapping annotations placed on the getters. Most properties map to columns of
 * ECL_EVOLUCAO_CLIENTE. Several enums are converted through a custom Hibernate type that the two
 * constants configure, and the resulting document is a lazily loaded many-to-one association.
 * Properties marked @Transient (shipment, part and line numbers, correction action and cclId) live
 * only in memory. Subclasses choose the key type PK and supply the list of operation evolutions.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoClienteExeterior;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoIdPais;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * As a mapped superclass, these column mappings are inherited by each subclass entity rather than
 * forming an entity of their own. The Hibernate table annotation attaches a descriptive comment to
 * the table definition.
 */
@MappedSuperclass
@Table( 
	name 			= "ECL_EVOLUCAO_CLIENTE", 
	schema 			= "SC2" )
@org.hibernate.annotations.Table(
	appliesTo =  	"ECL_EVOLUCAO_CLIENTE",
	comment =		"/NOME: evolução cliente.\n"+
					"/FUNÇÃO: Tabela de evolução cliente.\n"+
					"/TERMOS_RELACIONADOS: Log.\n"+
					"/EXEMPLOS: n/a.\n"+					
					"/FONTE:Sistema SCR2."
)


public abstract class  AbstractEvolucaoCliente<PK extends Serializable> 
						extends ObjetoPersistenteSemIdMapeado<PK> {
	
	private static final String ENUM_CLASS = "enumClass";
	private static final String CHARACTER_CUSTOM_ENUM_TYPE = 
		"br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	private Integer cnpjIf;
	private PorteCliente porte;
	private Character autorizacao;
	private TipoControle controle;
	private String codCongEconomico;
	private LocalDate inicioRelacionamento;
	private BigDecimal faturamentoAnual;
	private DreDocResultante docResultante;
	private String codigoCliente;
	private TipoCliente tipoCliente;
	private ClassificacaoRisco classificacaoCliente;
	
	/**
	 * Being transient primitives, these are never loaded from the table and read 0 on any freshly
	 * built or loaded instance until a caller sets them; cclId below behaves the same way.
	 */
	private int numeroRemessa;
	private int numeroParteRemessa;
	private int numeroLinha;
	private String nomeCli;
	private TipoClienteExeterior tpIdentExt;
	private String codExt;
	private String idLiderBR;
	private TipoIdPais idPais;
	
	// tipo de ação que originou a correção parcial
	private TipoAcaoCorrecaoParcial tipoAcao;
	
	private long cclId;
		
	/**
	 * Construtor default
	 */
	public AbstractEvolucaoCliente() { }	

	
	/**
	 * Construtor usado para instanciar diretamente
	 * um objeto a partir dos atributos obrigatórios
	 * desta entidade
	 * 
	 * @param codigoCliente - código do cliente associado
	 * @param tipoCliente - tipo do cliente associado
	 */
	public AbstractEvolucaoCliente(String codigoCliente,TipoCliente tipoCliente) {
		// Only the two mandatory client identifiers are set here; every other property stays null,
		// or 0 for the primitives, until a setter fills it.
		this.codigoCliente = codigoCliente;
		this.tipoCliente = tipoCliente;
	}
	
	
	/**
	 * Construtor usado para instanciar diretamente
	 * um objeto a partir do objeto <cliente> informado
	 * 
	 * @param cliente - cliente associado
	 */
	public AbstractEvolucaoCliente(CliCliente cliente) {
		// Copies the client's code and type through the two-argument constructor; unlike
		// setCliente, a null client here throws NullPointerException when getCodigo is called.
		this(cliente.getCodigo(),cliente.getTipo());
	}

	/**
	 * The column is declared NOT NULL, so a subclass must set this value before the row is stored.
	 */
	@Column(name = "IFN_CD_CNPJ",
			nullable = false)
	public Integer getCnpjIf() {
		return this.cnpjIf;
	}
	
	public void setCnpjIf(Integer cnpjIf) {
		this.cnpjIf = cnpjIf; 
	}
	
	/**
	 * Porte is stored in a one-character column through the custom type, which receives the enum
	 * class name as its enumClass parameter.
	 */
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.PorteCliente"))	
	@Column(name = "ECL_CD_PORTE",
			length = 1)
	public PorteCliente getPorte(){
		return this.porte;
	}
	
	public void setPorte(PorteCliente porte) {
		this.porte = porte; 
	}
	
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.TipoControle"))	
	@Column(name = "ECL_CD_TP_CTRL",
			length = 2)
	public TipoControle getControle() {
		return this.controle;
	}
	
	public void setControle(TipoControle controle) {
		this.controle = controle; 
	}
	
	@Column(name = "ECL_IB_AUTORIZACAO",
			length = 1)
	public Character getAutorizacao() {
		return this.autorizacao;
	}
	
	public void setAutorizacao(Character autorizacao) {
		this.autorizacao = autorizacao; 
	}

	@Column(name = "ECL_DT_INI_RELACT",
			length = 10)
	public LocalDate getInicioRelacionamento() {
		LocalDate retorno = null;
		if (this.inicioRelacionamento != null) {
			retorno = this.inicioRelacionamento;
		}
		return retorno;
	}
	
	public void setInicioRelacionamento(LocalDate inicioRelacionamento) {
		if (inicioRelacionamento == null){
			this.inicioRelacionamento = null;
		}else{
			this.inicioRelacionamento = inicioRelacionamento;
		}
	}
	
	@Column(name = "ECL_VL_FAT_ANUAL")
	public BigDecimal getFaturamentoAnual() {
		return this.faturamentoAnual;
	}
	
	public void setFaturamentoAnual(BigDecimal faturamentoAnual) {
		this.faturamentoAnual = faturamentoAnual; 
	}
	
	@Column(name = "ECL_CD_CONG_ECON",
			length = 10)
	public String getCodCongEconomico() {
		return codCongEconomico;
	}	
	
	public void setCodCongEconomico(String codCongEconomico) {
		this.codCongEconomico = codCongEconomico; 
	}

	/**
	 * Client code and type are both NOT NULL columns and are the pair filled together by the
	 * constructors and by setCliente.
	 */
	@Column(name = "ECL_CD_CLIENTE", 
		nullable = false, 
		length = 14)
	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.TipoCliente"))	
	@Column(name = "ECL_CD_TP_CLIENTE", 
		nullable = false, 
		length = 1)
	public TipoCliente getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(TipoCliente tipoCliente) {
		this.tipoCliente = tipoCliente;
	}
	
	/**
	 * The association is loaded lazily, so Hibernate may return an uninitialised proxy whose
	 * properties can only be read while its session is open. DRE_ID is NOT NULL, so each row must
	 * reference a resulting document.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRE_ID", 
		nullable = false)
	public DreDocResultante getDocResultante() {
		return this.docResultante;
	}
	
	public void setDocResultante(final DreDocResultante docResultante) {
		this.docResultante = docResultante; 
	}
	
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco"))	
	@Column(name = "ECL_CD_CLASS",
			length = 2)
	public ClassificacaoRisco getClassificacaoCliente(){
		return classificacaoCliente;
	}	
	
	public void setClassificacaoCliente(ClassificacaoRisco classificacaoCliente) {
		this.classificacaoCliente = classificacaoCliente; 
	}
	
	public void setCliente(CliCliente cliente) {
		// A null client clears both code and type, leaving the two NOT NULL columns empty until
		// they are set again; otherwise both values are copied from the client in one call.
		if (cliente == null) {
			this.codigoCliente = null;
			this.tipoCliente = null;
		} else {
			this.codigoCliente = cliente.getCodigo();
			this.tipoCliente = cliente.getTipo();
		}        
	}

	@Transient
	public abstract List <? extends AbstractEvolucaoOperacao<?>> getEvolucaoOperacoes();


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

	@Column(name = "ECL_AN_NOME", 
			length = 40)
	public String getNomeCli() {
		return nomeCli;
	}

	public void setNomeCli(String nomeCli) {
		this.nomeCli = nomeCli;
	}

	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.TipoClienteExeterior"))	
	@Column(name = "ECL_CD_IDENT_EXT",
			length = 2)
	public TipoClienteExeterior getTpIdentExt() {
		return tpIdentExt;
	}

	public void setTpIdentExt(TipoClienteExeterior TpIdentExt) {
		this.tpIdentExt = TpIdentExt;
	}

	@Column(name = "ECL_CD_CLIENTE_EXT",
			length = 20)
	public String getCodExt() {
		return codExt;
	}

	public void setCodExt(String CodExt) {
		this.codExt = CodExt;
	}

	@Column(name = "ECL_ID_LIDER_BR",
			length = 8)
	public String getIdLiderBR() {
		return idLiderBR;
	}

	public void setIdLiderBR(String IdLiderBR) {
		this.idLiderBR = IdLiderBR;
	} 
	
	/**
	 * The country id uses a three-character column, the widest of the enum columns in this class
	 * (the others take one or two).
	 */
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = @Parameter(name = ENUM_CLASS, 
		value = "br.gov.eldara.scr2.negocio.enums.TipoIdPais"))	
	@Column(name = "ECL_CD_PAIS",
			length = 3)
	public TipoIdPais getIdPais() {
		return idPais;
	}

	public void setIdPais(TipoIdPais IdPais) {
		this.idPais = IdPais;
	}

	/**
	 * The correction action type is transient and is not reloaded, so the caller must set it each
	 * time an instance is built or loaded.
	 */
	@Transient
	public TipoAcaoCorrecaoParcial getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(TipoAcaoCorrecaoParcial tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	@Transient
	public long getCclId() {
		return cclId;
	}

	public void setCclId(long cclId) {
		this.cclId = cclId;
	}
}
