/*
 * JPA/Hibernate entity for table COP_CORRECAO_OPERACAO in schema SC2. It holds one corrected
 * operation record: client and contract codes, enum-coded classifications, rates, amounts, a set
 * of maturity-bucket values and SICOR-sourced data. Because @Id sits on getPk, Hibernate uses
 * property access, so the annotated getters define each column and Hibernate fills an instance
 * through its setters. The lps metamodel annotations turn the same getters into CRUD screen
 * fields, and all five operations require role SSCR0001. Some values only travel in memory, and
 * each record must point to one AqrCorrecaoAgregadoCrud through AQR_ID.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.OreOperacaoRestricao;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.OperacaoSomador;
import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoBonusRebate;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoConsultaEOP;
import br.gov.eldara.scr2.negocio.enums.TipoIndexador;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Representa as informações de correção de uma operação.
 */
@Entity
@Table(name="COP_CORRECAO_OPERACAO", schema="SC2")
@org.hibernate.annotations.Table(
        appliesTo="COP_CORRECAO_OPERACAO",
        comment="/NOME: Correção Operação.\n"
                + "/FUNÇÃO: Tabela de correção.\n"
                + "/TERMOS_RELACIONADOS: Log.\n"
                + "/EXEMPLOS: n/a.\n"
                + "/FONTE:Sistema SCR2."
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) 
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 50, enableAllOperations = false, title = "Correção Operação", generateAuditLog = false)
@SearchOperation(roles={"SSCR0001"})
@DetailOperation(roles={"SSCR0001"})
@InsertOperation(roles={"SSCR0001"})
@DeleteOperation(roles={"SSCR0001"})
@UpdateOperation(roles={"SSCR0001"})
public class CopCorrecaoOperacaoCrud extends ObjetoPersistenteSemIdMapeado<Integer> {

	// Equals the suffix of the highest maturity-bucket property, venc330 (column COP_VL_VENC_330),
	// the last of the venc getters in this class.
	public static final Integer ULTIMO_VENCIMENTO = 330;

	/**
	 * Tamanho do campo cop_cd_nat em bytes (caracteres).
	 */
	public static final int TAM_CAMPO_NATUREZA = 2;

	/**
	 * Tamanho do campo cop_cd_class em bytes (caracteres).
	 */
	public static final int TAM_CAMPO_CLASSIFICACAO = 2;
	
	/**
	 * Tamanho do campo cop_cd_met_valoracao em bytes (caracteres).
	 */
	public static final int TAM_CAMPO_METODO_VALORACAO = 2;
	
	/**
     * Serialização
     */
    private static final long serialVersionUID = -7800161662824819630L;

	// Parameter name handed to the custom Hibernate enum types in each @Type; its value names the
	// enum class the type must convert, for example TipoCliente for COP_CD_TP_CLIENTE.
	private static final String ENUM_CLASS = "enumClass";
	
	// Hibernate resolves this type by class name when it builds the mapping, so a renamed or moved
	// type class fails at startup rather than at compile time. Most enum columns here use it.
	private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	// Used only by the natureza column; every other enum column in this class goes through
	// CHARACTER_CUSTOM_ENUM_TYPE.
	private static final String NATUREZA_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.NaturezaCustomEnumType";

    // Backing fields below are not annotated; under property access their mapping comes only from
    // the matching getter, so a new column needs both a field and an annotated getter.
    private Integer cclId;
	private Long hashOperacao;
	private Long eopCdDreId;
	private Character cdTpAtualz;
	private Integer cnpjIf;
	private String codigoCliente;
	private TipoCliente tipoCliente;
	private ModalidadeOperacao modalidade;
	private String codigoContrato;
	private NaturezaOperacao natureza;
	private ClassificacaoRisco classificacao;
	private String contaCosif;
	private String caracteristicaEspecial;
	private TipoOrigemRecursos origemRecursos;
	private TipoVariacaoCambial variacaoCambial;
	// Defaults to FALSE, so a new record that never calls setNegativa stores the false value of
	// SimNaoType rather than a null column.
	private Boolean negativa = Boolean.FALSE;
	private String metodoValoracao;
	private String cnpjFilial;
	private String cep;
	private String ipoc;
	private TipoIndexador indexador;
	private Integer diasAtraso;
	private LocalDate dataContratacao;
	private LocalDate dataVencimento;
	private BigDecimal percentualIndexador;
	private BigDecimal taxaEfetiva;
	private BigDecimal tjeo;
	private BigDecimal fatorPonderacaoRisco;
	private BigDecimal valorContabil;
	private BigDecimal valorCustoAmortizado;
	private BigDecimal valorContratado;
	private BigDecimal provisaoConstituida;
	private BigDecimal saldoDevedor;
	// The getter is @Transient, so this list exists only in memory and is never loaded from or
	// written to the table.
	private List<OreOperacaoRestricao> liminaresOperacao;
	
	
	// Defaults to FALSE, which SimNaoType writes on insert unless a caller sets another value.
	private Boolean indicadorSaida = Boolean.FALSE;
	// These three ints default to 0 and their getters are @Transient, so a record read back from
	// the database always reports 0 until a caller sets them again.
	private int numeroRemessa;
	private int numeroParteRemessa;
	private int numeroLinha;
	// The transient keyword keeps it out of Java serialization, and its @Transient getter keeps it
	// out of the table. It can be written only through the private setter in this class.
	private transient String hashSha1Base64;
	// This class has a setter for it (setTipoConsultaEOP) but no getter, so under property access
	// it has no column. The transient keyword also drops it from Java serialization.
	private transient TipoConsultaEOP tipoConsulta;
	// Starts as SOMAR and changes only through setOperacao. With no getter in this class it is not
	// mapped to a column.
	private OperacaoSomador operacaoSomador = OperacaoSomador.SOMAR;
	private Integer codigoDatabase;
	private Long eopId;

	//Atributos de vencimento
	private BigDecimal venc20;

	private BigDecimal venc40;

	private BigDecimal venc60;

	private BigDecimal venc80;

	private BigDecimal venc110;

	private BigDecimal venc120;

	private BigDecimal venc130;

	private BigDecimal venc140;

	private BigDecimal venc150;

	private BigDecimal venc160;

	private BigDecimal venc165;

	private BigDecimal venc170;

	private BigDecimal venc175;

	private BigDecimal venc180;

	private BigDecimal venc190;

	private BigDecimal venc199;

	private BigDecimal venc205;

	private BigDecimal venc210;

	private BigDecimal venc220;

	private BigDecimal venc230;

	private BigDecimal venc240;

	private BigDecimal venc245;

	private BigDecimal venc250;

	private BigDecimal venc255;

	private BigDecimal venc260;

	private BigDecimal venc270;

	private BigDecimal venc280;

	private BigDecimal venc290;

	private BigDecimal venc310;

	private BigDecimal venc320;

	private BigDecimal venc330;

	// These fields and the getters below, ordered 501 to 508, hold data documented as coming from
	// SICOR. None of them is declared non-nullable.
	private String refBacen;

	private Integer ordem;

	private BigDecimal vlrSaldoTot;

	private BigDecimal vlrSaldoVinc;

	private SituacaoSicor situacao;

	private TipoBonusRebate tpBonusRebate;

	private BigDecimal vlrBonusRebate;

	private LocalDate dtBonusRebate;

	private String nomeOperadorAtualizacao;

	// Mapped to a COP_DH column, but Joda LocalDate keeps only the date part, so any time of day
	// is lost.
	private LocalDate dataAtualizacao;
    
	// Overridden only to attach the key mapping. Ids come from database sequence SC2.SEQ_COP_ID
	// through Hibernate's "sequence" strategy, and the field is read-only in the UPDATE view and
	// hidden in the search filter.
	@Override
	@Id
	@Column(name = "COP_ID", nullable = false)	
    @GenericGenerator(name = "SEQ_COP_ID", strategy = "sequence", 
    		parameters = @Parameter(name = "sequence", value = "SC2.SEQ_COP_ID"))
	@GeneratedValue(generator = ("SEQ_COP_ID"))
	@PrimaryKey(autoGenerate=true)
	@Search(width = 5, view = SearchView.FILTER_AND_RESULT)
	@Field(required = true, title = "COP_ID", order = 1)
	@ReadOnly(views = "UPDATE")
	@Invisible(views = "SEARCH_FILTER")
	public Integer getPk() {
		// The key value lives in the superclass; this override adds annotations and no behavior of
		// its own.
		return super.getPk();
	}
    
    
    /**
     * Getter
     * @return O cclId
     */
    @Column(name = "CCL_ID", nullable=true)
	@Field(title = "CCL_ID", order = 2)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Integer getCclId() {
		// Nullable CCL_ID column; null is a valid stored value here.
		return cclId;
	}

	/**
	 * Setter
	 * @param cclId O cclId a ser adicionado
	 */
	public void setCclId(Integer cclId) {
		this.cclId = cclId;
	}
    
    
    
    /**
	 * Tipo de atualização do registro de correção.
	 * 
     * @return O cdTpAtualz
     */
    @Column(name = "COP_CD_TP_ATUALZ", nullable=true)
	@Field(title = "COP_CD_TP_ATUALZ", order = 3)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Character getCdTpAtualz() {
		// Single Character column, nullable, stored without an enum conversion, so any char value
		// is accepted as given.
		return cdTpAtualz;
	}
	/**
     * @param cdTpAtualz O cdTpAtualz a ser adicionado
     */
	public void setCdTpAtualz(Character cdTpAtualz) {
		this.cdTpAtualz = cdTpAtualz;
	}
    
    
    /**
	 * Getter
     * @return O codigoDatabase
     */
	@Column(name = "DTB_CD", nullable=true)
    @Field(title = "DTB_CD", order = 10)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Integer getCodigoDatabase() {
		// Nullable DTB_CD column, placed at screen order 10.
		return codigoDatabase;
	}
		
	/**
	 * Set
	 * @param codigoDatabase Código do database ao qual o registro pertence
	 */
	public void setCodigoDatabase(Integer codigoDatabase) {
        // Stored as given; null clears the column on the next flush.
        this.codigoDatabase = codigoDatabase;
    }
    
	
	/**
     * Constrói uma nova instância, mesmo vazia, para atender a especificação 'bean' para o Hibernate
     */
	public CopCorrecaoOperacaoCrud() {
		// JPA needs a no-argument constructor so Hibernate can create the instance by reflection
		// before calling the setters.
		super();
	}
	
	/**
	 * Getter
	 * @return O eopId
	 */
	@Column(name = "EOP_ID", nullable=true)
	@Field(title = "EOP_ID", order = 11)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Long getEopId() {
		// Nullable EOP_ID column; it is a plain Long here with no association mapping.
		return eopId;
	}
	
	/**
	 * Setter
	 * @param eopId O eopId a ser adicionado
	 */
	public void setEopId(Long eopId) {
		this.eopId = eopId;
	}
	
	
	/**
     * @return hashOperacao
     */
    @Column(name = "COP_CD_HASH_OPER")
	@Field(title = "COP_CD_HASH_OPER", order = 20)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Long getHashOperacao() {
		// COP_CD_HASH_OPER has no nullable attribute, so the mapping lets it be null.
		return hashOperacao;
	}
    
    /**
     * @param hashOperacao hashOperacao
     */
    public void setHashOperacao(Long hashOperacao) {
        this.hashOperacao = hashOperacao;
    }
    
    
	/**
	 * @return hashSha1Base64
	 */
	@Transient
	public String getHashSha1Base64() {
		// @Transient keeps this value out of the table; it is unrelated to the persisted
		// hashOperacao column.
		return hashSha1Base64;
	}
    
    /**
     * @param hashOperacao hashOperacao
     */
    private void setHashSha1Base64(String hashOperacao) {
    	// Private, so only code in this class can set it; Hibernate does not call it because the
    	// getter is transient.
    	this.hashSha1Base64 = hashOperacao;
    }
    
    
    
    /**
     * @return eopCdDreId
     */
    @Column(name = "DRE_ID", nullable=false)
	@Field(title = "DRE_ID", order = 30)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Long getEopCdDreId() {
		// DRE_ID is declared nullable=false, so the mapping expects a value before the record is
		// inserted.
		return eopCdDreId;
	}
    
    /**
     * @param eopCdDreId eopCdDreId
     */
    public void setEopCdDreId(Long eopCdDreId) {
        this.eopCdDreId = eopCdDreId;
    }
    
    
    
    /**
     * @return cnpjIf CNPJ do IF
     */
    @Column(name = "COP_CD_CNPJ", nullable=false)
	@Field(title = "COP_CD_CNPJ", order = 40)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Integer getCnpjIf() {
		// Non-nullable COP_CD_CNPJ column held as Integer.
		return cnpjIf;
	}
    
    /**
     * @param cnpjIf CNPJ do IF
     */
    public void setCnpjIf(Integer cnpjIf) {
        this.cnpjIf = cnpjIf;
    }
    
    
    
    /**
     * @return eopCdCliente
     */
    @Column(name = "COP_CD_CLIENTE", nullable=false, length=14)
	@Field(title = "COP_CD_CLIENTE", order = 50)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getCodigoCliente() {
        // Non-nullable column of length 14. Besides setCodigoCliente, setCliente also writes it,
        // together with tipoCliente.
        return codigoCliente;
    }
    
    /**
     * @param eopCdCliente eopCdCliente
     */
    public void setCodigoCliente(String eopCdCliente) {
        // Stores the argument as is; the length-14 limit is not checked here.
        this.codigoCliente = eopCdCliente;
    }
    
    
    
    /**
     * @return eopCdTpCliente
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.TipoCliente" ) } )
    @Column(name = "COP_CD_TP_CLIENTE", nullable=false, length=1)
	@Field(title = "COP_CD_TP_CLIENTE", order = 60)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public TipoCliente getTipoCliente() {
        // Converted by CHARACTER_CUSTOM_ENUM_TYPE into a one-character non-nullable column.
        // setCliente changes it together with codigoCliente.
        return tipoCliente;
    }
    
    /**
     * @param eopCdTpCliente eopCdTpCliente
     */
    public void setTipoCliente(TipoCliente eopCdTpCliente) {
        this.tipoCliente = eopCdTpCliente;
    }
    
    
    /**
     * @return modalidade
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
	parameters = { @Parameter (
				name = ENUM_CLASS,
				value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao" ) } )
    @Column(name = "COP_CD_MOD", nullable=false, length=4)
	@Field(title = "COP_CD_MOD", order = 70)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public ModalidadeOperacao getModalidade() {
        // Non-nullable four-character column converted through CHARACTER_CUSTOM_ENUM_TYPE with
        // enum class ModalidadeOperacao.
        return modalidade;
    }
    
    /**
     * @param modalidade modalidade
     */
    public void setModalidade(ModalidadeOperacao modalidade) {
        this.modalidade = modalidade;
    }
    
    
   
    /**
     * @return contrato
     */
    @Column(name = "COP_CD_CONTR", nullable=false, length=40)
	@Field(title = "COP_CD_CONTR", order = 80)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getCodigoContrato() {
        // Non-nullable column of length 40; no trimming or length check happens in the setter.
        return codigoContrato;
    }
    
    /**
     * @param codigoContrato codigoContrato
     */
    public void setCodigoContrato(String codigoContrato) {
        this.codigoContrato = codigoContrato;
    }
    
    
    
    /**
     * @return natureza
     */
	@Type (type= NATUREZA_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.NaturezaOperacao" ) } )
    @Column(name = "COP_CD_NAT", length=TAM_CAMPO_NATUREZA)
	@Field(title = "COP_CD_NAT", order = 90)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public NaturezaOperacao getNatureza() {
    	// The only column using NATUREZA_CUSTOM_ENUM_TYPE, sized by TAM_CAMPO_NATUREZA (2). Unlike
    	// classificacao it omits nullable, so null is allowed.
    	return natureza;
	}

	/**
	 * @param natureza natureza
	 */
	public void setNatureza(NaturezaOperacao natureza) {
		this.natureza = natureza;
	}
	
	
	
	/**
     * @return classificacao
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco" ) } )
    @Column(name = "COP_CD_CLASS", nullable=false, length=TAM_CAMPO_CLASSIFICACAO)
	@Field(title = "COP_CD_CLASS", order = 100)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public ClassificacaoRisco getClassificacao() {
        // Non-nullable two-character column (TAM_CAMPO_CLASSIFICACAO) converted by
        // CHARACTER_CUSTOM_ENUM_TYPE.
        return classificacao;
    }
    
    /**
     * @param classificacao classificacao
     */
    public void setClassificacao(ClassificacaoRisco classificacao) {
        this.classificacao = classificacao;
    }
    
    
    
    /**
     * @return contaCosif
     */
    @Column(name = "COP_CD_CONTA_COSIF", length=255)
	@Field(title = "COP_CD_CONTA_COSIF", order = 110)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getContaCosif() {
        // Length 255 with no other constraint.
        return contaCosif;
    }
    
    /**
     * @param contaCosif contaCosif
     */
    public void setContaCosif(String contaCosif) {
        this.contaCosif = contaCosif;
    }
    
    
    
    /**
     * @return caracteristicaEspecial
     */
    @Column(name = "COP_CD_CARAC_ESP", length=40)
	@Field(title = "COP_CD_CARAC_ESP", order = 120)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getCaracteristicaEspecial() {
        // Returns the stored value untrimmed, so padded values keep their blanks. Use
        // getCaracteristicaEspecialTrim when blanks matter.
        return caracteristicaEspecial;
    }
    
    /**
     * @return caracteristicaEspecial Retorna {@link #caracteristicaEspecial} com trim (removendo brancos nas extremidades)
     */
    @Transient
    public String getCaracteristicaEspecialTrim() {
        // Reads the field directly rather than through the persisted getter. The method is
        // @Transient, so it adds no second column.
        String retorno = this.caracteristicaEspecial;
        // The null check lets null pass through unchanged. For example, "  AB " becomes "AB", and
        // a value of only blanks becomes the empty string.
        if (retorno != null) {
            retorno = caracteristicaEspecial.trim();
        }
        return retorno;
    }
    
    /**
     * @param caracteristicaEspecial caracteristicaEspecial
     */
    public void setCaracteristicaEspecial(String caracteristicaEspecial) {
        this.caracteristicaEspecial = caracteristicaEspecial;
    }
    
    
    
    /**
     * @return origemRecursos
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos" ) } )
    @Column(name = "COP_CD_ORIGEM_REC", length=4)
	@Field(title = "COP_CD_ORIGEM_REC", order = 130)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public TipoOrigemRecursos getOrigemRecursos() {
        // Four-character enum column. Values reach the field only through the validating setter
        // below.
        return origemRecursos;
    }
    
    /**
     * @param origemRecursos origemRecursos
     */
    public void setOrigemRecursos(TipoOrigemRecursos origemRecursos) {
        // Null is accepted and clears the value. A non-null value must report isOperacao, or
        // ExcecaoInfraScr is thrown with its description and the field keeps its old value.
        // Because Hibernate loads rows through setters, a stored code that fails this check also
        // makes reading that row fail.
        if (origemRecursos != null && ! origemRecursos.isOperacao()) {
            throw new ExcecaoInfraScr(String.
                    format("Origem de recursos '%s' não pode ser associada a uma operação.",origemRecursos.getDescricao()));
        }
        
        // Reached only after the check passes, so the field never holds a value whose isOperacao
        // is false.
        this.origemRecursos = origemRecursos;
    }
    
    
    
    /**
     * @return variacaoCambial
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial" ) } )
    @Column(name = "COP_CD_VAR_CAMB", length=3)
	@Field(title = "COP_CD_VAR_CAMB", order = 140)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public TipoVariacaoCambial getVariacaoCambial() {
        // Three-character column for TipoVariacaoCambial, nullable.
        return variacaoCambial;
    }
    
    /**
     * @param variacaoCambial variacaoCambial
     */
    public void setVariacaoCambial(TipoVariacaoCambial variacaoCambial) {
        this.variacaoCambial = variacaoCambial;
    }
    
    
    
    /**
     * @return negativa
     */
	@Type (type="br.gov.eldara.scr2.negocio.hibernate.type.SimNaoType")
    @Column(name = "COP_IB_INFO_NEG", length=1)
	@Field(title = "COP_IB_INFO_NEG", order = 150)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Boolean getNegativa() {
		// SimNaoType converts the Boolean to a one-character column.
		return negativa;
	}

	/**
	 * @param negativa negativa
	 */
	public void setNegativa(Boolean negativa) {
		// Stores null as given, replacing the FALSE default.
		this.negativa = negativa;
	}
    
    
	
	/**
     * @return metodoValoracao
     */
    @Column(name = "COP_CD_MET_VALORACAO", length=TAM_CAMPO_METODO_VALORACAO)
	@Field(title = "COP_CD_MET_VALORACAO", order = 160)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getMetodoValoracao() {
        // Kept as a plain String, not an enum, in a column of TAM_CAMPO_METODO_VALORACAO (2)
        // characters.
        return metodoValoracao;
    }
    
    /**
     * @param metodoValoracao metodoValoracao
     */
    public void setMetodoValoracao(String metodoValoracao) {
		this.metodoValoracao = metodoValoracao;
	}
    
    
    
    /**
     * @return cnpjFilial
     */
    @Column(name = "COP_CD_DET_CLI_PJ", length=14)
	@Field(title = "COP_CD_DET_CLI_PJ", order = 170)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getCnpjFilial() {
        // Column COP_CD_DET_CLI_PJ, length 14, stored as a String.
        return cnpjFilial;
    }
    
    /**
     * @param cnpjFilial cnpjFilial
     */
    public void setCnpjFilial(String cnpjFilial) {
        this.cnpjFilial = cnpjFilial;
    }
    
    
    
    /**
     * @return CEP
     */
    @Column(name = "COP_CD_CEP")
	@Field(title = "COP_CD_CEP", order = 180)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getCep() {
		// No length is declared, so the column size comes from the schema.
		return cep;
	}

	/**
	 * @param cep CEP
	 */
	public void setCep(String cep) {
		this.cep = cep;
	}
    
    
	
	/**
     * @return indexador
     */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
				parameters = { @Parameter (
							name = ENUM_CLASS,
							value = "br.gov.eldara.scr2.negocio.enums.TipoIndexador" ) } )
    @Column(name = "COP_CD_INDX", length=2)
	@Field(title = "COP_CD_INDX", order = 190)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public TipoIndexador getIndexador() {
        // Two-character enum column converted with enum class TipoIndexador.
        return indexador;
    }
    
    /**
     * @param indexador indexador
     */
    public void setIndexador(TipoIndexador indexador) {
		this.indexador = indexador;
	}
    
    
    
    /**
     * @return diasAtraso
     */
    @Column(name = "COP_QT_DIAS_ATRASO")
	@Field(title = "COP_QT_DIAS_ATRASO", order = 200)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Integer getDiasAtraso() {
        // Nullable Integer; no range check, so negative values are stored as given.
        return diasAtraso;
    }
    
    /**
     * @param diasAtraso diasAtraso
     */
    public void setDiasAtraso(Integer diasAtraso) {
        this.diasAtraso = diasAtraso;
    }
    
    

    /**
     * @return dataContratacao
     */
    @Column(name = "COP_DT_CONTR")
	@Field(title = "COP_DT_CONTR", order = 210)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public LocalDate getDataContratacao() {	    
	    // Both paths return the field's value: null when unset, the stored LocalDate otherwise.
	    // Joda LocalDate is immutable, so callers cannot change the stored date through it.
	    LocalDate retorno = null;	    
	    if (this.dataContratacao != null) {
	        retorno = dataContratacao;
	    }
        
	    return retorno;
	}
    
    /**
     * @param dataContratacao dataContratacao
     */
	public void setDataContratacao(LocalDate dataContratacao) {
	    // Either branch stores the argument unchanged, so the result is the same as a plain
	    // assignment.
	    if (dataContratacao == null) {
	        this.dataContratacao = null;
	    } else {
	        this.dataContratacao = dataContratacao;
	    }
	}
    
    
    
    /**
     * @return dataVencimento
     */
    @Column(name = "COP_DT_VENC")
	@Field(title = "COP_DT_VENC", order = 220)
	@Search	
	@Invisible(views = "SEARCH_FILTER")
	public LocalDate getDataVencimento() {
        // Same pattern as getDataContratacao: it returns null when unset and otherwise the stored
        // immutable date.
        LocalDate retorno = null;        
        
        if (this.dataVencimento != null) {
            retorno = this.dataVencimento;
        }
        
        return retorno;
	}

	/**
     * @param dataVencimento dataVencimento
     */
    public void setDataVencimento(LocalDate dataVencimento) {
        // Null clears the date; any other value is stored as given.
        if (dataVencimento == null) {
            this.dataVencimento = null;
        } else {
            this.dataVencimento = dataVencimento;
        }
    }
	
    
    
    /**
     * @return percentualIndexador
     */
    @Column(name = "COP_PC_INDX", precision=11,scale=7)
	@Field(title = "COP_PC_INDX", order = 230)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getPercentualIndexador() {
        // Precision 11 with scale 7 leaves four digits before the point, so 1234.1234567 fits
        // while 12345.0 exceeds the declared size.
        return percentualIndexador;
    }
    
    /**
     * @param percentualIndexador percentualIndexador
     */
	public void setPercentualIndexador(BigDecimal percentualIndexador) {
		this.percentualIndexador = percentualIndexador;
	}

    
    
	/**
	 * @return taxa efetiva
	 */
    @Column(name = "COP_PC_TAX_EFT", precision=11,scale=7)    
	@Field(title = "COP_PC_TAX_EFT", order = 240)
	@Search
	@Invisible(views = "SEARCH_FILTER")
    public BigDecimal getTaxaEfetiva() {
        // Same 11,7 size as the other rate columns, so at most four integer digits.
        return taxaEfetiva;
    }
    
    /**
     * @param taxaEfetiva taxa efetiva
     */
    public void setTaxaEfetiva(BigDecimal taxaEfetiva) {
        this.taxaEfetiva = taxaEfetiva;
    }
    
    
    
    /**
     * @return tjeo
     */
    @Column(name = "COP_PC_TJEO", precision=11,scale=7)
	@Field(title = "COP_PC_TJEO", order = 250)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getTjeo() {
        // Stored with precision 11 and scale 7, like the indexer percentage.
        return tjeo;
    }
    
    /**
     * @param tjeo tjeo
     */
    public void setTjeo(BigDecimal tjeo) {
        this.tjeo = tjeo;
    }
    
    
    
    /**
     * @return fatorPonderacaoRisco
     */
    @Column(name = "COP_PC_FATOR_POND_RISCO", precision=11,scale=7)
	@Field(title = "COP_PC_FATOR_POND_RISCO", order = 260)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getFatorPonderacaoRisco() {
        // Precision 11, scale 7; a value such as 0.75 is held as 0.7500000 in the column.
        return fatorPonderacaoRisco;
    }
    
    /**
     * @param fatorPonderacaoRisco fatorPonderacaoRisco
     */
    public void setFatorPonderacaoRisco(BigDecimal fatorPonderacaoRisco) {
        this.fatorPonderacaoRisco = fatorPonderacaoRisco;
    }
    
    
    
    /**
     * @return valorContabil
     */
    @Column(name = "COP_VL_CONTABIL")
	@Field(title = "COP_VL_CONTABIL", order = 270)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getValorContabil() {
        // No precision or scale is declared, so the BigDecimal sizes come from the schema.
        return valorContabil;
    }
    
    /**
     * @param valorContabil valorContabil
     */
    public void setValorContabil(BigDecimal valorContabil) {
        this.valorContabil = valorContabil;
    }
    
    
    
    /**
     * @return valorCustoAmortizado
     */
    @Column(name = "COP_VL_CUSTO_AMORT")
	@Field(title = "COP_VL_CUSTO_AMORT", order = 280)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getValorCustoAmortizado() {
        // Amount column without declared precision; stored as given.
        return valorCustoAmortizado;
    }
    
	/**
     * @param valorCustoAmortizado valorCustoAmortizado
     */
    public void setValorCustoAmortizado(BigDecimal valorCustoAmortizado) {
        this.valorCustoAmortizado = valorCustoAmortizado;
    }
	
    
    
    /**
     * @return valorContratado
     */
    @Column(name = "COP_VL_CONTRATADO")
	@Field(title = "COP_VL_CONTRATADO", order = 290)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getValorContratado() {
        // Amount column without declared precision; no sign check in the setter.
        return valorContratado;
    }
    
	/**
     * @param valorContratado valorContratado
     */
    public void setValorContratado(BigDecimal valorContratado) {
        this.valorContratado = valorContratado;
    }
    
    
    
    /**
     * @return provisaoConstituida
     */
    @Column(name = "COP_VL_PROV_CONSTT")
	@Field(title = "COP_VL_PROV_CONSTT", order = 300)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getProvisaoConstituida() {
        // Stored as given; no validation or rounding here.
        return provisaoConstituida;
    }
    
    /**
     * @param provisaoConstituida provisaoConstituida
     */
    public void setProvisaoConstituida(BigDecimal provisaoConstituida) {
        this.provisaoConstituida = provisaoConstituida;
    }
    
    
    
    /**
     * @return saldo devedor
     */
    @Column(name = "COP_VL_SALDO_DEVEDOR")
	@Field(title = "COP_VL_SALDO_DEVEDOR", order = 310)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getSaldoDevedor() {
        // Amount column; null is accepted.
        return saldoDevedor;
    }
    
    /**
     * @param saldoDevedor saldo devedor
     */
    public void setSaldoDevedor(BigDecimal saldoDevedor) {
        this.saldoDevedor = saldoDevedor;
    }
    
    
    
    /**
     * @return indicadorSaida
     */
	@Type (type="br.gov.eldara.scr2.negocio.hibernate.type.SimNaoType")
    @Column(name = "COP_IB_SAIDA")
	@Field(title = "COP_IB_SAIDA", order = 320)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Boolean getIndicadorSaida() {
		// Converted by SimNaoType with no declared length. A new record starts at FALSE.
		return indicadorSaida;
	}
    
	/**
     * @param indicadorSaida indicadorSaida
     */
	public void setIndicadorSaida(Boolean indicadorSaida) {
		this.indicadorSaida = indicadorSaida;
	}
	
	

	/**
	 * @return 20
	 */
    @Column(name = "COP_VL_VENC_20")
	@Search
	@Field(title = "COP_VL_VENC_20", order = 321)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc20() {
		// The maturity getters are marked @Visible for SELECT_RESULT and DETAIL, while most other
		// getters here are @Invisible in SEARCH_FILTER.
		return venc20;
	}

	/**
	 * @param venc20 20
	 */
	public void setVenc20(BigDecimal venc20) {
		this.venc20 = venc20;
	}
	
	
	
	/**
	 * @return 40
	 */
    @Column(name = "COP_VL_VENC_40")
	@Search
	@Field(title = "COP_VL_VENC_40", order = 322)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc40() {
		// Same pattern as venc20: column COP_VL_VENC_40, screen order 322.
		return venc40;
	}

	/**
	 * @param venc40 40
	 */
	public void setVenc40(BigDecimal venc40) {
		this.venc40 = venc40;
	}
	
	
	
	/**
	 * @return 60
	 */
    @Column(name = "COP_VL_VENC_60")
	@Search
	@Field(title = "COP_VL_VENC_60", order = 323)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc60() {
		return venc60;
	}

	/**
	 * @param venc60 60
	 */
	public void setVenc60(BigDecimal venc60) {
		this.venc60 = venc60;
	}
	
	
	
	/**
	 * @return 80
	 */
    @Column(name = "COP_VL_VENC_80")
	@Search
	@Field(title = "COP_VL_VENC_80", order = 324)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc80() {
		return venc80;
	}

	/**
	 * @param venc80 80
	 */
	public void setVenc80(BigDecimal venc80) {
		this.venc80 = venc80;
	}
	
	
	
	/**
	 * @return 110
	 */
    @Column(name = "COP_VL_VENC_110")
	@Search
	@Field(title = "COP_VL_VENC_110", order = 325)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc110() {
		// Bucket 110 follows bucket 80 directly; no 90 or 100 bucket is mapped in this class.
		return venc110;
	}

	/**
	 * @param venc110 110
	 */
	public void setVenc110(BigDecimal venc110) {
		this.venc110 = venc110;
	}
	
	
	
	/**
	 * @return 120
	 */
    @Column(name = "COP_VL_VENC_120")
	@Search
	@Field(title = "COP_VL_VENC_120", order = 326)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc120() {
		return venc120;
	}

	/**
	 * @param venc120 120
	 */
	public void setVenc120(BigDecimal venc120) {
		this.venc120 = venc120;
	}
	
	
	
	/**
	 * @return 130
	 */
    @Column(name = "COP_VL_VENC_130")
	@Search
	@Field(title = "COP_VL_VENC_130", order = 327)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc130() {
		return venc130;
	}

	/**
	 * @param venc130 130
	 */
	public void setVenc130(BigDecimal venc130) {
		this.venc130 = venc130;
	}
	
	
	
	/**
	 * @return 140
	 */
    @Column(name = "COP_VL_VENC_140")
    @Search
	@Field(title = "COP_VL_VENC_140", order = 328)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc140() {
		return venc140;
	}

	/**
	 * @param venc140 140
	 */
	public void setVenc140(BigDecimal venc140) {
		this.venc140 = venc140;
	}
	
	
	
	/**
	 * @return 150
	 */
    @Column(name = "COP_VL_VENC_150")
	@Search
	@Field(title = "COP_VL_VENC_150", order = 329)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc150() {
		// Order 329; the buckets stay contiguous in screen order up to venc210 at 338.
		return venc150;
	}

	/**
	 * @param venc150 150
	 */
	public void setVenc150(BigDecimal venc150) {
		this.venc150 = venc150;
	}
	
	
	
	/**
	 * @return 160
	 */
    @Column(name = "COP_VL_VENC_160")
	@Search
	@Field(title = "COP_VL_VENC_160", order = 330)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc160() {
		return venc160;
	}

	/**
	 * @param venc160 160
	 */
	public void setVenc160(BigDecimal venc160) {
		this.venc160 = venc160;
	}
	
	
	
	/**
	 * @return 165
	 */
    @Column(name = "COP_VL_VENC_165")
	@Search
	@Field(title = "COP_VL_VENC_165", order = 331)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc165() {
		// The 165 bucket sits between 160 and 170 with order 331.
		return venc165;
	}

	/**
	 * @param venc165 165
	 */
	public void setVenc165(BigDecimal venc165) {
		this.venc165 = venc165;
	}
	
	
	
	
	/**
	 * @return 170
	 */
    @Column(name = "COP_VL_VENC_170")
	@Search
	@Field(title = "COP_VL_VENC_170", order = 332)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc170() {
		return venc170;
	}

	/**
	 * @param venc170 170
	 */
	public void setVenc170(BigDecimal venc170) {
		this.venc170 = venc170;
	}
	
	
	
	/**
	 * @return 175
	 */
    @Column(name = "COP_VL_VENC_175")
	@Search
	@Field(title = "COP_VL_VENC_175", order = 333)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc175() {
		return venc175;
	}

	/**
	 * @param venc175 175
	 */
	public void setVenc175(BigDecimal venc175) {
		this.venc175 = venc175;
	}
	
	
	
	/**
	 * @return 180
	 */
    @Column(name = "COP_VL_VENC_180")
	@Search
	@Field(title = "COP_VL_VENC_180", order = 334)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc180() {
		return venc180;
	}

	/**
	 * @param venc180 180
	 */
	public void setVenc180(BigDecimal venc180) {
		this.venc180 = venc180;
	}
	
	
	
	/**
	 * @return 190
	 */
    @Column(name = "COP_VL_VENC_190")
	@Search
	@Field(title = "COP_VL_VENC_190", order = 335)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc190() {
		return venc190;
	}

	/**
	 * @param venc190 190
	 */
	public void setVenc190(BigDecimal venc190) {
		this.venc190 = venc190;
	}
	
	
	
	/**
	 * @return 199
	 */
    @Column(name = "COP_VL_VENC_199")
	@Search
	@Field(title = "COP_VL_VENC_199", order = 336)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc199() {
		// The suffix here is 199, not 200; the column is COP_VL_VENC_199.
		return venc199;
	}

	/**
	 * @param venc199 199
	 */
	public void setVenc199(BigDecimal venc199) {
		this.venc199 = venc199;
	}
	
	
	
	/**
	 * @return 205
	 */
    @Column(name = "COP_VL_VENC_205")
	@Search
	@Field(title = "COP_VL_VENC_205", order = 337)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc205() {
		return venc205;
	}

	/**
	 * @param venc205 205
	 */
	public void setVenc205(BigDecimal venc205) {
		this.venc205 = venc205;
	}
	
	
	
	/**
	 * @return 210
	 */
    @Column(name = "COP_VL_VENC_210")
	@Search
	@Field(title = "COP_VL_VENC_210", order = 338)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc210() {
		return venc210;
	}

	/**
	 * @param venc210 210
	 */
	public void setVenc210(BigDecimal venc210) {
		this.venc210 = venc210;
	}
	
	

	/**
	 * @return 220
	 */
    @Column(name = "COP_VL_VENC_220")
	@Search
	@Field(title = "COP_VL_VENC_220", order = 340)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc220() {
		// Order jumps from 338 to 340 here; from this bucket on the orders grow by 10.
		return venc220;
	}

	/**
	 * @param venc220 220
	 */
	public void setVenc220(BigDecimal venc220) {
		this.venc220 = venc220;
	}
	
	
	
	/**
	 * @return 230
	 */
    @Column(name = "COP_VL_VENC_230")
	@Search
	@Field(title = "COP_VL_VENC_230", order = 350)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc230() {
		return venc230;
	}

	/**
	 * @param venc230 230
	 */
	public void setVenc230(BigDecimal venc230) {
		this.venc230 = venc230;
	}
	
	
	
	/**
	 * @return 240
	 */
    @Column(name = "COP_VL_VENC_240")
	@Search
	@Field(title = "COP_VL_VENC_240", order = 360)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc240() {
		return venc240;
	}

	/**
	 * @param venc240 240
	 */
	public void setVenc240(BigDecimal venc240) {
		this.venc240 = venc240;
	}
	
	
	
	/**
	 * @return 245
	 */
    @Column(name = "COP_VL_VENC_245")
	@Search
	@Field(title = "COP_VL_VENC_245", order = 370)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc245() {
		return venc245;
	}

	/**
	 * @param venc245 245
	 */
	public void setVenc245(BigDecimal venc245) {
		this.venc245 = venc245;
	}
	
	
	
	/**
	 * @return 250
	 */
    @Column(name = "COP_VL_VENC_250")
	@Search
	@Field(title = "COP_VL_VENC_250", order = 380)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc250() {
		return venc250;
	}

	/**
	 * @param venc250 250
	 */
	public void setVenc250(BigDecimal venc250) {
		this.venc250 = venc250;
	}
	
	
	
	/**
	 * @return 255
	 */
    @Column(name = "COP_VL_VENC_255")
	@Search
	@Field(title = "COP_VL_VENC_255", order = 390)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc255() {
		return venc255;
	}

	/**
	 * @param venc255 255
	 */
	public void setVenc255(BigDecimal venc255) {
		this.venc255 = venc255;
	}
	
	
	/**
	 * @return 260
	 */
    @Column(name = "COP_VL_VENC_260")
	@Search
	@Field(title = "COP_VL_VENC_260", order = 400)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc260() {
		return venc260;
	}

	/**
	 * @param venc260 260
	 */
	public void setVenc260(BigDecimal venc260) {
		this.venc260 = venc260;
	}
	
	
	
	/**
	 * @return 270
	 */
    @Column(name = "COP_VL_VENC_270")
	@Search
	@Field(title = "COP_VL_VENC_270", order = 410)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc270() {
		return venc270;
	}

	/**
	 * @param venc270 270
	 */
	public void setVenc270(BigDecimal venc270) {
		this.venc270 = venc270;
	}
	
	
	
	/**
	 * @return 280
	 */
    @Column(name = "COP_VL_VENC_280")
	@Search
	@Field(title = "COP_VL_VENC_280", order = 420)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc280() {
		return venc280;
	}

	/**
	 * @param venc280 280
	 */
	public void setVenc280(BigDecimal venc280) {
		this.venc280 = venc280;
	}
	
	
	
	/**
	 * @return 290
	 */
    @Column(name = "COP_VL_VENC_290")
	@Search
	@Field(title = "COP_VL_VENC_290", order = 430)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc290() {
		return venc290;
	}

	/**
	 * @param venc290 290
	 */
	public void setVenc290(BigDecimal venc290) {
		this.venc290 = venc290;
	}
	
	
	
	/**
	 * @return 310
	 */
    @Column(name = "COP_VL_VENC_310")
	@Search
	@Field(title = "COP_VL_VENC_310", order = 440)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc310() {
		// The suffix skips from 290 to 310; no 300 bucket is mapped in this class.
		return venc310;
	}

	/**
	 * @param venc310 310
	 */
	public void setVenc310(BigDecimal venc310) {
		this.venc310 = venc310;
	}
	
	
	
	/**
	 * @return 320
	 */
    @Column(name = "COP_VL_VENC_320")
	@Search
	@Field(title = "COP_VL_VENC_320", order = 450)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc320() {
		return venc320;
	}

	/**
	 * @param venc320 320
	 */
	public void setVenc320(BigDecimal venc320) {
		this.venc320 = venc320;
	}
	
	
	
	/**
	 * @return 330
	 */
    @Column(name = "COP_VL_VENC_330")
	@Search
	@Field(title = "COP_VL_VENC_330", order = 460)
	@Visible(views={"SELECT_RESULT","DETAIL"})
	public BigDecimal getVenc330() {
		// Last bucket, whose suffix equals ULTIMO_VENCIMENTO (330).
		return venc330;
	}

	/**
	 * @param venc330 330
	 */
	public void setVenc330(BigDecimal venc330) {
		this.venc330 = venc330;
	}
	
	

	/**
	 * @return Numero da remessa
	 */
	@Transient
	public int getNumeroRemessa() {
		// @Transient, so after a load it reads 0 until a caller sets it.
		return numeroRemessa;
	}

	/**
	 * @param numeroRemessa Numero da remessa
	 */
	public void setNumeroRemessa(int numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
	
	
	
	/**
	 * @return Numero da parte da remessa
	 */
	@Transient
	public int getNumeroParteRemessa() {
		// In-memory only, like the remessa number; defaults to 0.
		return numeroParteRemessa;
	}
	
	
	
	/**
	 * @param numeroParteRemessa Numero da parte da remessa
	 */
	public void setNumeroParteRemessa(int numeroParteRemessa) {
		this.numeroParteRemessa = numeroParteRemessa;
	}

	

	/**
	 * @return Numero da linha da remessa
	 */
	@Transient
	public int getNumeroLinha() {
		// Not persisted; the value is lost once the instance is discarded.
		return numeroLinha;
	}

	
	
	/**
	 * @param numeroLinha Numero da linha da remessa
	 */
	public void setNumeroLinha(int numeroLinha) {
		this.numeroLinha = numeroLinha;
	}

	
	
	/**
	 * Associa um cliente a esta operação
	 * 
	 * @param cliente {@link CliCliente}
	 */
	public void setCliente(CliCliente cliente) {
		// Copies the client's code and type instead of keeping a reference, so later changes to
		// the CliCliente are not reflected here. Null clears both fields together.
		if(cliente == null) {
			this.codigoCliente = null;
			this.tipoCliente = null;
		} else {
			// Both values come from the same client, so codigoCliente and tipoCliente stay
			// consistent. The setter calls one and the getter both.
			this.codigoCliente = cliente.getCodigo();
			this.tipoCliente = cliente.getTipo();
		}
	}
	
	
	
	/**
	 * @param tipoConsulta {@link TipoConsultaEOP}
	 */
	public void setTipoConsultaEOP(TipoConsultaEOP tipoConsulta) {
		// No getter in this class reads this value back.
		this.tipoConsulta = tipoConsulta;
	}
	
	
	
	/**
	 * @return {@link List<OreOperacaoRestricao>}
	 */
	@Transient
	public List<OreOperacaoRestricao> getLiminaresOperacao() {
		// Returns the stored list reference itself, so changes a caller makes to it are seen by
		// this instance.
		return liminaresOperacao;
	}
	
	
	
	/**
	 * @param liminaresOperacao {@link List<OreOperacaoRestricao>}
	 */
	public void setLiminaresOperacao(List<OreOperacaoRestricao> liminaresOperacao) {
		// Keeps the caller's list without copying it; later changes to that list show through the
		// getter.
		this.liminaresOperacao = liminaresOperacao;
	}
	
	
	
	/**
	 * Seta se a operação deverá ser somada ou subtraída do total
	 * 
	 * @param operacao {@link OperacaoSomador}
	 */
	public void setOperacao(OperacaoSomador operacao) {
		// Replaces the SOMAR default. Null is stored as given.
		this.operacaoSomador = operacao;
	}
	
	// Backs the lazy, required association to the aggregate; declared here, among the methods, not
	// with the other fields.
	private AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud;
    
    /**
     * Getter
     * @return Agregado de correção associado
     */
    @ManyToOne(fetch = FetchType.LAZY)	
	@JoinColumn(name="AQR_ID", nullable=false)
	@Field(title = "AQR_ID", order = 499)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public AqrCorrecaoAgregadoCrud getAqrCorrecaoAgregadoCrud() {
		// Lazily fetched, so reading it after the Hibernate session closes can raise
		// LazyInitializationException. AQR_ID is declared nullable=false, so a record should have
		// an aggregate before it is saved.
		return aqrCorrecaoAgregadoCrud;
	}
	
	/**
	 * Setter
	 * @param aqrCorrecaoAgregadoCrud Agregado associado
	 */
	public void setAqrCorrecaoAgregadoCrud(AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud) {
		// Only this side of the relation is set here; whether the aggregate holds a matching
		// collection is not handled in this class.
		this.aqrCorrecaoAgregadoCrud = aqrCorrecaoAgregadoCrud;
	}

	/**
	 * @return Referencia BACEN enviado pelo SICOR
	 */
	@Column(name = "COP_DS_SIC_REF_BACEN")
	@Field(title = "COP_DS_SIC_REF_BACEN", order = 501)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getRefBacen() {
		// No length declared; stored as given.
		return refBacen;
	}

	/**
	 * @param refBacen Referencia BACEN
	 */
	public void setRefBacen(String refBacen) {
		this.refBacen = refBacen;
	}

	/**
	 * @return Ordem enviado pelo SICOR
	 */
	@Column(name = "COP_CD_SIC_ORDEM")
	@Field(title = "COP_CD_SIC_ORDEM", order = 502)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public Integer getOrdem() {
		// Nullable Integer column COP_CD_SIC_ORDEM.
		return ordem;
	}

	/**
	 * @param ordem Ordem da operação
	 */
	public void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return Valor do Saldo Total enviado pelo SICOR
	 */
	@Column(name = "COP_VL_SIC_SALDO_TOT")
		@Field(title = "COP_VL_SIC_SALDO_TOT", order = 503)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getVlrSaldoTot() {
		// Amount from SICOR without declared precision.
		return vlrSaldoTot;
	}

	/**
	 * @param vlrSaldoTot Valor do Saldo Total
	 */
	public void setVlrSaldoTot(BigDecimal vlrSaldoTot) {
		this.vlrSaldoTot = vlrSaldoTot;
	}

	/**
	 * @return Valor do Saldo Vinculada enviado pelo SICOR
	 */
	@Column(name = "COP_VL_SIC_SALDO_VINC")
	@Field(title = "COP_VL_SIC_SALDO_VINC", order = 504)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getVlrSaldoVinc() {
		// Stored without validation; null allowed.
		return vlrSaldoVinc;
	}

	/**
	 * @param vlrSaldoVinc Valor do Saldo Vinculado
	 */
	public void setVlrSaldoVinc(BigDecimal vlrSaldoVinc) {
		this.vlrSaldoVinc = vlrSaldoVinc;
	}

	/**
	 * @return Situação Atual enviado pelo SICOR
	 */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
	parameters = { @Parameter (
				name = ENUM_CLASS,
				value = "br.gov.eldara.scr2.negocio.enums.SituacaoSicor" ) } )
	@Column(name = "COP_CD_SIC_SITUACAO", length=2)
	@Field(title = "COP_CD_SIC_SITUACAO", order = 505)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public SituacaoSicor getSituacao() {
		// Two-character enum column converted through CHARACTER_CUSTOM_ENUM_TYPE with enum class
		// SituacaoSicor.
		return situacao;
	}

	/**
	 * @param situacao Situação Atual
	 */
	public void setSituacao(SituacaoSicor situacao) {
		this.situacao = situacao;
	}

	/**
	 * @return Tipo Bônus Rebate enviado pelo SICOR
	 */
	@Type (type=CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = { @Parameter (
					name = ENUM_CLASS,
					value = "br.gov.eldara.scr2.negocio.enums.TipoBonusRebate" ) } )
	@Column(name = "COP_CD_SIC_BONUS_REBATE", length=2)
	@Field(title = "COP_CD_SIC_BONUS_REBATE", order = 506)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public TipoBonusRebate getTpBonusRebate() {
		// Two-character enum column with enum class TipoBonusRebate.
		return tpBonusRebate;
	}

	/**
	 * @param tpBonusRebate Tipo Bônus Rebate
	 */
	public void setTpBonusRebate(TipoBonusRebate tpBonusRebate) {
		this.tpBonusRebate = tpBonusRebate;
	}

	/**
	 * @return Valor Bônus Rebate
	 */

	@Column(name = "COP_VL_SIC_BONUS_REBATE")
	@Field(title = "COP_VL_SIC_BONUS_REBATE", order = 507)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getVlrBonusRebate() {
		// Amount column without declared precision; stored as given.
		return vlrBonusRebate;
	}

	/**
	 * @param vlrBonusRebate Valor Bônus Rebate
	 */
	public void setVlrBonusRebate(BigDecimal vlrBonusRebate) {
		this.vlrBonusRebate = vlrBonusRebate;
	}

	/**
	 * @return Data Bônus Rebate
	 */
	@Column(name = "COP_DT_SIC_BONUS_REBATE", length=10)
	@Field(title = "COP_DT_SIC_BONUS_REBATE", order = 508)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public LocalDate getDtBonusRebate() {
		// A length of 10 is declared on a date column; the value is kept as a Joda LocalDate.
		return dtBonusRebate;
	}

	/**
	 * @param dtBonusRebate Data Bônus Rebate
	 */
	public void setDtBonusRebate(LocalDate dtBonusRebate) {
		this.dtBonusRebate = dtBonusRebate;
	}

	/**
	 * @return Nome operador que atualizou a operação
	 */
	@Column(name = "COP_NM_OPERADOR_ATUALIZACAO")
	@Field(title = "COP_NM_OPERADOR_ATUALIZACAO", order = 510)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getNomeOperadorAtualizacao() {
		// Free-text operator name with no declared length.
		return nomeOperadorAtualizacao;

	}

	/**
	 * @param nomeOperadorAtualizacao Nome operador que atualizou a operação
	 */
	public void setNomeOperadorAtualizacao(String nomeOperadorAtualizacao) {
		this.nomeOperadorAtualizacao = nomeOperadorAtualizacao;
	}

	/**
	 * @return Data de Atualização
	 */
	@Column(name = "COP_DH_ATUALIZACAO")
	@Field(title = "COP_DH_ATUALIZACAO", order = 520)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public LocalDate getDataAtualizacao() {
		// Holds only a date, despite the COP_DH column prefix.
		return dataAtualizacao;
	}

	/**
	 * @param dataAtualizacao Data de Atualização
	 */
	public void setDataAtualizacao(LocalDate dataAtualizacao) {
		// Not set automatically anywhere in this class, so callers must assign it when they update
		// a record.
		this.dataAtualizacao = dataAtualizacao;
	}
}
