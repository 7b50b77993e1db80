/*
 * Maps a resulting document to table SC2.DRE_DOC_RESULTANTE, with a table comment supplied through
 * Hibernate's table annotation. Each row belongs to one financial institution and holds status
 * codes, a document type, a limit date, two BigDecimal values, two validation states, a data-base
 * code, a remittance number and a client count. It is also the inverse side of lazy one-to-many
 * links to AqrArquivoRecebido and SolicitacaoCvm. Enum columns are converted by custom Hibernate
 * types that take the enum class as a parameter. The update timestamp doubles as the
 * optimistic-lock version.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.EstadoDW;
import br.gov.eldara.scr2.negocio.enums.EstadoValidacao;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

@Entity
@Table(name = "DRE_DOC_RESULTANTE", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "DRE_DOC_RESULTANTE",
comment = "/NOME: Documento resultante.\n" +
        "/FUNÇÃO: Tabela de documentos.\n" +
        "/TERMOS_RELACIONADOS: Log.\n" +
        "/EXEMPLOS: n/a.\n" +
        "/FONTE:Sistema SCR2."
)

public class DreDocResultante extends ObjetoPersistenteSemIdMapeado<java.lang.Integer>{
    /**
     * Parameter name the custom types read to learn which enum class to convert; each enum mapping
     * below passes it.
     */
    private static final String ENUM_CLASS = "enumClass";
    /**
     * Type for enums kept in one-character columns; the integer-coded enums name
     * IntegerCustomEnumType directly.
     */
    private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
    private IfnInstFinanc ifnInstFinanc;

    private EstadoDRE dreCdSta;

    private TipoDocumento dreCdTpDoc;

    private LocalDate dreDtLimite;

    private BigDecimal dreVlPrvCart;

    private Date dreDhAtualiz;

    private BigDecimal dreVlTotCart;

    private EstadoDW dreCdStaDw;

    private EstadoValidacao estadoValidacaoCosif;

    private EstadoValidacao estadoValidacaoSaida;
    
    private CodigoDataBase codigoDatabase;
    
    private Integer numeroRemessa;
    
    /**
     * Starts as an empty list, so a new unsaved instance can be iterated without a null check;
     * with property access Hibernate replaces it through the setter when loading.
     */
    private List<AqrArquivoRecebido> arquivosRecebidos = new ArrayList<AqrArquivoRecebido>();

    /**
     * Unlike arquivosRecebidos this starts null, so code working on a new instance must check for
     * null before iterating.
     */
    private List<SolicitacaoCvm> solicitacoesCvm;
    
    private Integer totalClientes;

    private EstadoDW dreCdStaDwTd;

    @Override
    @Id
    @Column(name = "DRE_ID", nullable = false)
    @GenericGenerator(
            name = "SEQ_DRE_ID",
            strategy = "sequence",
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_DRE_ID") }
    )
    @GeneratedValue(generator = "SEQ_DRE_ID")
    public Integer getPk() {
        // Overridden only to carry the id and sequence mapping; a new row takes its key from
        // SC2.SEQ_DRE_ID on persist, and the value is held by the superclass.
        return super.getPk();
    }

    @ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    public IfnInstFinanc getIfnInstFinanc() {
        // Loaded eagerly with the document. The join column is declared not null, so an
        // institution must be set before the row is written.
        return this.ifnInstFinanc;
    }


    public void setIfnInstFinanc(IfnInstFinanc ifnInstFinanc) {
        this.ifnInstFinanc = ifnInstFinanc;
    }


    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoDRE")})
    @Column(name = "DRE_CD_STA", nullable = false)
    public EstadoDRE getDreCdSta() {
        // Stored as an integer code by IntegerCustomEnumType in a column declared not null.
        return dreCdSta;
    }


    public void setDreCdSta(EstadoDRE dreCdSta) {
        this.dreCdSta = dreCdSta;
    }


    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoDW")})
    @Column(name = "DRE_CD_STA_DW")
    public EstadoDW getDreCdStaDw() {
        // Same enum conversion as the other status, but the column is not declared not null.
        return dreCdStaDw;
    }

    public void setDreCdStaDw(EstadoDW dreCdStaDw) {
        this.dreCdStaDw = dreCdStaDw;
    }


    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento")})
    @Column(name = "DRE_CD_TP_DOC", nullable = false, length = 1)
    public TipoDocumento getDreCdTpDoc() {
        // Integer-coded document type in a non-null column declared with length 1.
        return this.dreCdTpDoc;
    }


    public void setDreCdTpDoc(TipoDocumento dreCdTpDoc) {
        this.dreCdTpDoc = dreCdTpDoc;
    }


    @Column(name = "DRE_DT_LIMITE", length = 10)
    public LocalDate getDreDtLimite() {
        return dreDtLimite;
    }


    public void setDreDtLimite(LocalDate dreDtLimite) {
        this.dreDtLimite = dreDtLimite;
    }


    @Column(name = "DRE_VL_PRV_CART")
    public BigDecimal getDreVlPrvCart() {
        return this.dreVlPrvCart;
    }


    public void setDreVlPrvCart(BigDecimal dreVlPrvCart) {
        this.dreVlPrvCart = dreVlPrvCart;
    }


    @Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DRE_DH_ATUALIZ", nullable = false, length = 26)
    public Date getDreDhAtualiz() {
        // As the @Version property, Hibernate checks and advances this timestamp on each update,
        // so an update fails as stale if the row changed elsewhere after loading. The getter
        // returns a copy, or null when unset.
        Date retorno = null;
        if (dreDhAtualiz != null) {
            retorno = (Date) dreDhAtualiz.clone();
         }
        return retorno;
    }

    public void setDreDhAtualiz(Date dreDhAtualiz) {
        // Stores a copy so outside changes to the Date cannot alter the version value Hibernate
        // compares; null clears it.
        if (dreDhAtualiz == null) {
            this.dreDhAtualiz = null;
        } else {
            this.dreDhAtualiz = (Date) dreDhAtualiz.clone();
        }
    }

    @Column(name = "DRE_VL_TOT_CART")
    public BigDecimal getDreVlTotCart() {
        return this.dreVlTotCart;
    }

    public void setDreVlTotCart(BigDecimal dreVlTotCart) {
        this.dreVlTotCart = dreVlTotCart;
    }

    @Column(name = "DRE_ST_VALID_COSIF", length = 1)
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoValidacao")})
    public EstadoValidacao getEstadoValidacaoCosif() {
        // Stored as a single character by the character enum type; the output validation state
        // below is mapped the same way.
        return estadoValidacaoCosif;
    }

    public void setEstadoValidacaoCosif(EstadoValidacao estado) {
        this.estadoValidacaoCosif = estado;
    }

    @Column(name = "DRE_ST_VALID_SAIDA", length = 1)
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoValidacao")})
    public EstadoValidacao getEstadoValidacaoSaida() {
        return estadoValidacaoSaida;
    }

    public void setEstadoValidacaoSaida(EstadoValidacao estado) {
        this.estadoValidacaoSaida = estado;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = true)
    public CodigoDataBase getCodigoDatabase() {
        // Data-base code, stored as an integer through IntegerCustomDateType in a nullable column,
        // so a document may have none.
        return codigoDatabase;
    }

    public void setCodigoDatabase(CodigoDataBase codigoDatabase) {
        this.codigoDatabase = codigoDatabase;
    }

    @Column(name = "DRE_CD_REMESSA", nullable = true)
    public Integer getNumeroRemessa() {
        return numeroRemessa;
    }

    public void setNumeroRemessa(Integer numeroRemessa) {
        this.numeroRemessa = numeroRemessa;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "documentoResultante")
    public List<AqrArquivoRecebido> getArquivosRecebidos() {
        // Inverse side: the foreign key is owned by AqrArquivoRecebido.documentoResultante, so
        // adding to this list alone writes nothing. The list is loaded lazily on first access,
        // which needs an open session.
        return arquivosRecebidos;
    }

    public void setArquivosRecebidos(List<AqrArquivoRecebido> listaArquivosRecebidos) {
        this.arquivosRecebidos = listaArquivosRecebidos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "dreId")
    public List<SolicitacaoCvm> getSolicitacoesCvm() {
        // Also an inverse, lazily loaded link, owned by the dreId property of SolicitacaoCvm.
        return solicitacoesCvm;
    }

    public void setSolicitacoesCvm(List<SolicitacaoCvm> solicitacoesCvm) {
        this.solicitacoesCvm = solicitacoesCvm;
    }

    @Column(name="DRE_TO_CLIENTES")
    public Integer getTotalClientes() {
        return totalClientes;
    }

    public void setTotalClientes(Integer totalClientes) {
        this.totalClientes = totalClientes;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
            parameters = {@Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.EstadoDW")})
    @Column(name = "DRE_CD_STA_DW_TD")
    public EstadoDW getDreCdStaDwTd() {
        // A second DW status column, separate from dreCdStaDw but converted the same way.
        return dreCdStaDwTd;
    }

    public void setDreCdStaDwTd(EstadoDW dreCdStaDwTd) {
        this.dreCdStaDwTd = dreCdStaDwTd;
    }

    @Override
    public String toString() {
        String cnpj = null;
        try {
            // Any exception here, such as a NullPointerException from a missing institution, is
            // caught and leaves cnpj null, so that case never stops toString.
            cnpj = ifnInstFinanc.getPk().toString();
        } catch (Exception e) {
            // Não faz nada
        }
        // Prints only the key, the institution key and the data-base code; a document with id 10
        // and no institution prints dre=10, cnpj=null.
        return "DreDocResultante [dre="+this.getPk()+", cnpj="+cnpj+", codigoDatabase="+codigoDatabase+"]";
    }


	
}
