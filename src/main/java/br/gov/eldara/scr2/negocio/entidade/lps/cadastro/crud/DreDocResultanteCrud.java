/*
 * Maps one row of SC2.DRE_DOC_RESULTANTE as a Hibernate entity and also describes it to the CRUD
 * metamodel framework. Because @Id sits on a getter, Hibernate uses property access, so every
 * mapping and every form annotation is placed on the getters rather than on the fields. The key
 * comes from the inherited getPk and is filled from sequence SC2.SEQ_DRE_ID on insert. Enum
 * properties are converted by custom Hibernate types named through the string constants below.
 * Date properties are copied on every get and set, and the update timestamp doubles as the
 * optimistic-lock version.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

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
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.EstadoValidacao;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "DRE_DOC_RESULTANTE", schema = "SC2")
@org.hibernate.annotations.Table( appliesTo = "DRE_DOC_RESULTANTE",
	comment = "/NOME: Documento resultante.\n" +
		"/FUNÇÃO: Tabela de documentos.\n" +
	 	"/TERMOS_RELACIONADOS: Log.\n" +
	 	"/EXEMPLOS: n/a.\n" +
	 	"/FONTE:Sistema SCR2."
)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
	code = 40,
	enableAllOperations = false,
	title="Documento Resultante",
	generateAuditLog = false
)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class DreDocResultanteCrud extends ObjetoPersistenteSemIdMapeado<Integer> {

	private static final String ENUM_CLASS = "enumClass";
	/**
	 * Fully qualified name of the custom type that stores an enum as an integer code; Hibernate
	 * resolves it by name while building the mapping, so a renamed class breaks startup rather
	 * than compilation.
	 */
	private static final String INTEGER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";
	/**
	 * Custom type that stores an enum as a single character; it is used for the two
	 * validation-state columns, whose length is 1.
	 */
	private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

	/**
	 * Plain Integer with no association mapping, so Hibernate never joins or checks another entity
	 * through it; it is written to column IFN_CD_CNPJ and may be null.
	 */
	private Integer ifnInstFinanc;
    private EstadoDRE dreCdSta;
    private TipoDocumento dreCdTpDoc;
    private Date dreDtLimite;
    private BigDecimal dreVlPrvCart;
    private Date dreDhAtualiz;
    private BigDecimal dreVlTotCart;
    private Short dreCdStaDw;
	private Integer codigoDatabase;
	private Integer numeroRemessa;
	
	private EstadoValidacao estadoValidacaoCosif;
    
	private EstadoValidacao estadoValidacaoSaida;
    
	/**
	 * Overrides only to hang the mapping on the key; the value itself lives in the superclass. The
	 * key is hidden on the insert views and read-only on update, so it is only ever set by the
	 * sequence generator.
	 */
	@Override
    @Id
    @Column(name = "DRE_ID", nullable = false)
    @GenericGenerator(name = "SEQ_DRE_ID", strategy = "sequence", 
		parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_DRE_ID") })
    @GeneratedValue(generator = "SEQ_DRE_ID")
    @PrimaryKey(autoGenerate = true)
	@Field(required=true, title="DRE_ID", order=1)
	@Invisible(views={"INSERT","CONFIRM_INSERT"})
	@ReadOnly(views="UPDATE")
	@Search(width=5)
    public Integer getPk()
    {
        return super.getPk();
    }

	@Column(name = "IFN_CD_CNPJ", nullable = true)
	@Field(title="IFN_CD_CNPJ", order=10)
	@Invisible(views={"INSERT","CONFIRM_INSERT"})
	@Search(width=10)
	public Integer getIfnInstFinanc() {
		return ifnInstFinanc;
	}

	public void setIfnInstFinanc(Integer ifnInstFinanc) {
		this.ifnInstFinanc = ifnInstFinanc;
	}

	/**
	 * Required both in the form and in the column; the integer custom type turns the stored code
	 * into an EstadoDRE and back.
	 */
	@Type(type = INTEGER_CUSTOM_ENUM_TYPE, parameters = {
			@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoDRE") })
	@Column(name = "DRE_CD_STA", nullable = false)
	@Field(title = "DRE_CD_STA", required = true, order = 20)
	@Search(width = 20)
	public EstadoDRE getDreCdSta() {
		return dreCdSta;
	}

	public void setDreCdSta(EstadoDRE dreCdSta) {
		this.dreCdSta = dreCdSta;
	}

	/**
	 * Stored through the integer custom type even though the column is declared with length 1, so
	 * each TipoDocumento code is expected to fit in one digit.
	 */
	@Type(type = INTEGER_CUSTOM_ENUM_TYPE, parameters = {
			@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
	@Column(name = "DRE_CD_TP_DOC", nullable = false, length=1)
	@Field(title = "DRE_CD_TP_DOC", required = true, order = 30)
	@Search
	public TipoDocumento getDreCdTpDoc() {
		return dreCdTpDoc;
	}

	public void setDreCdTpDoc(TipoDocumento dreCdTpDoc) {
		this.dreCdTpDoc = dreCdTpDoc;
	}

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day set here is lost after a
	 * save and reload.
	 */
	@Temporal(TemporalType.DATE)
    @Column(name = "DRE_DT_LIMITE", length=10)
	@Field( title="DRE_DT_LIMITE", required=false, order=40)
    public Date getDreDtLimite()
    {
        // Returns a clone, so a caller that changes the returned Date cannot alter entity state
        // behind Hibernate's back; a null field gives null.
        Date retorno = null;
        if (this.dreDtLimite != null)
        {
            // Sempre retorna uma nova cópia da data
            retorno = (Date) this.dreDtLimite.clone();
        }
        return retorno;
    }

    public void setDreDtLimite(Date dreDtLimite)
    {
        // Null is handled separately because clone() on a null argument would throw a
        // NullPointerException.
        if (dreDtLimite == null)
        {
            this.dreDtLimite = null;
        }
        else
        {
            // Stores a copy, so later changes the caller makes to its own Date object do not leak
            // into the entity.
            this.dreDtLimite = (Date) dreDtLimite.clone();
        }
    }

	@Column(name = "DRE_VL_PRV_CART")
	@Field(title = "DRE_VL_PRV_CART", required = false, order = 50)
	public BigDecimal getDreVlPrvCart() {
		return dreVlPrvCart;
	}

	public void setDreVlPrvCart(BigDecimal dreVlPrvCart) {
		this.dreVlPrvCart = dreVlPrvCart;
	}
    
	@Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DRE_DH_ATUALIZ", nullable = false, length = 26)
    @Field(title="DRE_DH_ATUALIZ ", order=120)
    public Date getDreDhAtualiz()
    {
        // Same copy-on-read rule as getDreDtLimite, so Hibernate's own version value cannot be
        // changed through the returned object.
        Date retorno = null;
        if (this.dreDhAtualiz != null)
        {
            // Sempre retorna uma nova cópia da data
            retorno = (Date) this.dreDhAtualiz.clone();
        }
        return retorno;
    }

    public void setDreDhAtualiz(Date dreDhAtualiz)
    {
        if (dreDhAtualiz == null)
        {
            this.dreDhAtualiz = null;
        }
        else
        {
            // Mantem uma nova cópia da referência
            this.dreDhAtualiz = (Date) dreDhAtualiz.clone();
        }

    }
    
    @Column(name = "DRE_VL_TOT_CART" )
    @Field(title = "DRE_VL_TOT_CART", required = false, order = 70)
    public BigDecimal getDreVlTotCart() {
		return dreVlTotCart;
	}

	public void setDreVlTotCart(BigDecimal dreVlTotCart) {
		this.dreVlTotCart = dreVlTotCart;
	}

   	/**
   	 * Kept as a raw Short with no enum conversion, so any small integer the column holds is
   	 * accepted as is.
   	 */
   	@Column(name = "DRE_CD_STA_DW")
   	@Field(title = "DRE_CD_STA_DW", required = false, order = 80)
    public Short getDreCdStaDw() {
		return dreCdStaDw;
	}

	public void setDreCdStaDw(Short dreCdStaDw) {
		this.dreCdStaDw = dreCdStaDw;
	}
	
	/**
	 * The validation state is written as one character through the character custom type and can
	 * be used as a search filter; null is allowed because the field is not required.
	 */
	@Column(name = "DRE_ST_VALID_COSIF", length=1)
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {
			@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoValidacao") })
	@Field(title = "DRE_ST_VALID_COSIF", required = false, order = 90)
	@Search
	public EstadoValidacao getEstadoValidacaoCosif() {
		return this.estadoValidacaoCosif;
	}
	
	public void setEstadoValidacaoCosif(EstadoValidacao estado){
		this.estadoValidacaoCosif = estado;
	}
	
	@Column(name = "DRE_ST_VALID_SAIDA", length=1)
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {
			@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoValidacao") })
	@Field(title = "DRE_ST_VALID_SAIDA", required = false, order = 100)
	@Search
	public EstadoValidacao getEstadoValidacaoSaida() {
		return this.estadoValidacaoSaida;
	}

	public void setEstadoValidacaoSaida(EstadoValidacao estado) {
		this.estadoValidacaoSaida = estado;
	}
	
	/**
	 * Database code kept as a plain Integer in column DTB_CD, the same column name that
	 * DtbDatabaseCrud uses for its key; there is no association mapping, so Hibernate does not
	 * load or validate the related row.
	 */
	@Column(name = "DTB_CD", nullable = false)
	@Search
	@Field(title="DTB_CD", required=true, order=100)
	public Integer getCodigoDatabase() {
		return codigoDatabase;
	}

	public void setCodigoDatabase(Integer codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	/**
	 * Optional delivery number; null is allowed both in the column and in the form.
	 */
	@Column(name = "DRE_CD_REMESSA", nullable = true)
	@Field(title = "DRE_CD_REMESSA", required = false, order = 110)
    public Integer getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(Integer numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}
    
}
