/*
 * Maps one row of the client-correction table in schema SC2 to a Hibernate entity, and describes
 * the same properties to the lps CRUD framework for its search, detail, insert, update and delete
 * screens, all restricted to role SSCR0001. Because @Id sits on a getter, JPA uses property
 * access, so Hibernate reads and writes every column through these getter/setter pairs rather than
 * the fields. Enum-typed columns go through a custom type named by string and selected by the
 * enumClass parameter. The framework lists fields by their @Field order (1 to 150). Only the key,
 * CCL_CD_TP_ATUALZ, DTB_CD and ECL_ID lack @Invisible for SEARCH_FILTER, so they alone appear as
 * filters.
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
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;

import java.math.BigDecimal;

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

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Entidade que representa a tabela de Correção de Cliente.
 */
@Entity
/**
 * O parâmetro name deve ter como valor o nome da tabela-destino. O parâmetro
 * schema deve ter como valor o nome do schema no qual a tabela-destino reside.
 */
@Table(name = "CCL_CORRECAO_CLIENTE", schema = "SC2")
/**
 * O formato recomendado para a primeira linha do comentário é:
 * /NOME: nome da tabela.
 */
@org.hibernate.annotations.Table(
        appliesTo = "CCL_CORRECAO_CLIENTE",
        comment = "/NOME: correção de cliente.\n"
                + "/FUNÇÃO: Tabela de correção de cliente.\n"
                + "/TERMOS_RELACIONADOS:\n"
                + "/EXEMPLOS:\n"
                + "/FONTE:Sistema SCR2."
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "correção cliente",
        enableAllOperations = false, generateAuditLog = false,
        code = 50)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class CclCorrecaoClienteCrud extends
        ObjetoPersistenteSemIdMapeado<Integer> {

    /**
     * Nome do parâmetro do Hibernate utilizado para customização de Enums.
     */
    private static final String ENUM_CLASS = "enumClass";

    /**
     * Classe que será utilizada para mapeamento dos atributos do tipo
     * Enum que não possuem tipos nativos para representá-los.
     */
    private static final String CHARACTER_CUSTOM_ENUM_TYPE =
            "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

//<editor-fold defaultstate="collapsed" desc="Fields">
    /**
     * coluna IFN_CD_CNPJ
     */
    private Integer cnpjIf;
    /**
     * coluna DRE_ID
     */
    private Long documentoResultante;
    /**
     * coluna DTB_CD
     */
    private Integer codigoDatabase;
    /**
     * coluna ECL_ID
     */
    private Long evolucaoCliente;
    /**
     * coluna CCL_CD_TP_ATUALZ
     */
    private Character cdTpAtualz;
    /**
     * coluna CCL_IB_AUTORIZACAO
     */
    private Character autorizacao;
    /**
     * coluna CCL_CD_CONG_ECON
     */
    private String codCongEconomico;
    /**
     * coluna CCL_NM_OPERADOR_ATUALIZACAO
     */
    private String nomeOperadorAtualizacao;
    /**
     * coluna CCL_CD_CLIENTE
     */
    private String codigoCliente;
    /**
     * coluna CCL_CD_PORTE
     */
    private PorteCliente porte;
    /**
     * coluna CCL_CD_TP_CTRL
     */
    private TipoControle controle;
    /**
     * coluna CCL_VL_FAT_ANUAL
     */
    private BigDecimal faturamentoAnual;
    /**
     * coluna CCL_CD_TP_CLIENTE
     */
    private TipoCliente tipoCliente;
    /**
     * coluna CCL_CD_CLASS
     */
    private ClassificacaoRisco classificacaoCliente;
    /**
     * AQR do CCL
     */
    private AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud;
    /**
     * Data de início do relacionamento.
     */
    private LocalDate inicioRelacionamento;
    /**
     * coluna CCL_DH_ATUALIZACAO
     */
    private LocalDate dataAtualizacao;
//</editor-fold>    

    /**
     * {@inheritDoc}
     */
    @Id
    /**
     * O parâmetro name da anotação @Column deve ser o nome do campo
     * correspondente no banco de dados. O parâmetro nullable deve ser false
     * ou true dependendo se o campo no banco pode conter null (nesse caso,
     * deve ser true) ou não (false).
     */
    @Column(name = "CCL_ID", nullable = false)
    /**
     * O parâmetro name deve ser o mesmo do generator no @GeneratedValue.
     */
    @GenericGenerator(name = "SEQ_CCL_ID", strategy = "sequence",
            parameters = @Parameter(name = "sequence", value = "SC2.SEQ_CCL_ID"))
    /**
     * O parâmetro generator deve ser o mesmo do name no @GenericGenerator.
     */
    @GeneratedValue(generator = "SEQ_CCL_ID")
    /**
     * O parâmetro autoGenerate deve ser false ou true dependendo se a chave é
     * gerada (nesse caso, true) ou inserida (nesse caso, false).
     */
    @PrimaryKey(autoGenerate = true)
    @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
    @Field(title = "CCL_ID", required = true, order = 1)
    /**
     * A chave é gerada pela sequence, por isso fica oculta na inserção.
     */
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @ReadOnly(views = "UPDATE")
    @Override
    public Integer getPk() {
        // The override only carries the key's mapping and screen annotations; the value itself is
        // held and returned by the superclass. It is filled from sequence SC2.SEQ_CCL_ID on
        // insert, which is why it is hidden on insert screens and read-only on update.
        return super.getPk();
    }

    @Column(name = "CCL_CD_TP_ATUALZ", nullable = true)
    @Field(title = "CCL_CD_TP_ATUALZ", order = 2)
    @Search
    public Character getCdTpAtualz() {
        return cdTpAtualz;
    }

    public void setCdTpAtualz(final Character cdTpAtualz) {
        this.cdTpAtualz = cdTpAtualz;
    }

    /**
     * Nullable integer column; order 10 lists it after CCL_CD_TP_ATUALZ. It stays visible in the
     * search filter.
     */
    @Column(name = "DTB_CD", nullable = true)
    @Field(title = "DTB_CD", order = 10)
    @Search
    public Integer getCodigoDatabase() {
        return codigoDatabase;
    }

    public void setCodigoDatabase(final Integer codigoDatabase) {
        this.codigoDatabase = codigoDatabase;
    }

    /**
     * Holds the ECL_ID column as a plain Long, not as an association, so no join or lazy loading
     * happens here. It is the last field still shown in the search filter.
     */
    @Column(name = "ECL_ID", nullable = true)
    @Field(title = "ECL_ID", order = 11)
    @Search
    public Long getEvolucaoCliente() {
        return evolucaoCliente;
    }

    public void setEvolucaoCliente(final Long evolucaoCliente) {
        this.evolucaoCliente = evolucaoCliente;
    }

    /**
     * The column is declared not nullable, so this value must be set before persisting even though
     * the Integer wrapper allows null in memory.
     */
    @Column(name = "IFN_CD_CNPJ", nullable = false)
    @Field(title = "IFN_CD_CNPJ", order = 20)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Integer getCnpjIf() {
        return cnpjIf;
    }

    public void setCnpjIf(final Integer cnpjIf) {
        this.cnpjIf = cnpjIf;
    }

    /**
     * Converted by CHARACTER_CUSTOM_ENUM_TYPE into a one-character column. The enum class is
     * passed as a string, so it must match PorteCliente's fully qualified name; renaming or moving
     * the enum breaks the mapping without a compile error.
     */
    @Type(
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {
                @Parameter(name = ENUM_CLASS,
                        value = "br.gov.eldara.scr2.negocio.enums."
                        + "PorteCliente")})
    @Column(name = "CCL_CD_PORTE", length = 1)
    @Field(title = "CCL_CD_PORTE", order = 30)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public PorteCliente getPorte() {
        return porte;
    }

    public void setPorte(final PorteCliente porte) {
        this.porte = porte;
    }

    /**
     * Same custom enum conversion as porte, but stored in a two-character column. The enumClass
     * string must track TipoControle's fully qualified name.
     */
    @Type(
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {
                @Parameter(name = ENUM_CLASS,
                        value = "br.gov.eldara.scr2.negocio.enums."
                        + "TipoControle")})
    @Column(name = "CCL_CD_TP_CTRL", length = 2)
    @Field(title = "CCL_CD_TP_CTRL", order = 40)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public TipoControle getControle() {
        return controle;
    }

    public void setControle(final TipoControle controle) {
        this.controle = controle;
    }

    /**
     * A single Character mapped to a one-character column with no conversion. Any character value
     * is accepted.
     */
    @Column(name = "CCL_IB_AUTORIZACAO", length = 1)
    @Field(title = "CCL_IB_AUTORIZACAO", order = 50)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Character getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(final Character autorizacao) {
        this.autorizacao = autorizacao;
    }
    
    /**
     * Date column with declared length 10. Like the fields from order 30 onward, it is hidden from
     * the search filter but still appears in results and forms.
     */
    @Column(name = "CCL_DT_INI_RELACT", length = 10)
    @Field(title = "CCL_DT_INI_RELACT", order = 60)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public LocalDate getInicioRelacionamento() {
        // Both branches yield the field's value: a null field returns null, otherwise the same
        // reference is returned. The result is identical to returning inicioRelacionamento
        // directly.
        LocalDate retorno = null;
        if (inicioRelacionamento != null) {
            retorno = inicioRelacionamento;
        }
        return retorno;
    }

    public void setInicioRelacionamento(LocalDate inicioRelacionamento) {
        // Either branch assigns the argument unchanged, so a null argument clears the date and any
        // other value is stored as given.
        if (inicioRelacionamento == null) {
            this.inicioRelacionamento = null;
        } else {
            this.inicioRelacionamento = inicioRelacionamento;
        }        
    }


    /**
     * No length or precision is declared here, so the scale of the stored amount comes from the
     * database column.
     */
    @Column(name = "CCL_VL_FAT_ANUAL")
    @Field(title = "CCL_VL_FAT_ANUAL", order = 70)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public BigDecimal getFaturamentoAnual() {
        return faturamentoAnual;
    }

    public void setFaturamentoAnual(final BigDecimal faturamentoAnual) {
        this.faturamentoAnual = faturamentoAnual;
    }

    /**
     * Limited to 10 characters by the column length. Longer strings are not trimmed here.
     */
    @Column(name = "CCL_CD_CONG_ECON", length = 10)
    @Field(title = "CCL_CD_CONG_ECON", order = 80)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public String getCodCongEconomico() {
        return codCongEconomico;
    }

    public void setCodCongEconomico(final String codCongEconomico) {
        this.codCongEconomico = codCongEconomico;
    }

    /**
     * Not nullable and at most 14 characters. setCliente writes this field together with
     * tipoCliente, so the two normally change as a pair.
     */
    @Column(name = "CCL_CD_CLIENTE", nullable = false, length = 14)
    @Field(title = "CCL_CD_CLIENTE", order = 90)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(final String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Not nullable, stored as one character through the custom enum type. It is also written by
     * setCliente from the client's type.
     */
    @Type(
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {
                @Parameter(name = ENUM_CLASS,
                        value = "br.gov.eldara.scr2.negocio.enums.TipoCliente")})
    @Column(name = "CCL_CD_TP_CLIENTE", nullable = false, length = 1)
    @Field(title = "CCL_CD_TP_CLIENTE", order = 100)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public TipoCliente getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(final TipoCliente tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    /**
     * Excluded from the audit log at field level, in addition to generateAuditLog = false on the
     * entity itself.
     */
    @Column(name = "DRE_ID", nullable = true)
    @Field(title = "DRE_ID", order = 110, generateAuditLog = false)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Long getDocumentoResultante() {
        return documentoResultante;
    }

    public void setDocumentoResultante(final Long documentoResultante) {
        this.documentoResultante = documentoResultante;
    }

    /**
     * The enumClass value is built by concatenating two literals, and together they must spell
     * ClassificacaoRisco's fully qualified name.
     */
    @Type(
            type = CHARACTER_CUSTOM_ENUM_TYPE,
            parameters = {@Parameter(name = ENUM_CLASS,
                        value = "br.gov.eldara.scr2.negocio.enums"
                        + ".ClassificacaoRisco")})
    @Column(name = "CCL_CD_CLASS", length = 2)
    @Field(title = "CCL_CD_CLASS", order = 120)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public ClassificacaoRisco getClassificacaoCliente() {
        return classificacaoCliente;
    }

    public void setClassificacaoCliente(
            final ClassificacaoRisco classificacaoCliente) {
        this.classificacaoCliente = classificacaoCliente;
    }

    /**
     * There is no matching getCliente, so Hibernate does not treat this as a mapped property. It
     * only fills two mapped fields directly. Passing null clears both, and both columns are not
     * nullable, so they must be set again before saving.
     */
    public void setCliente(final CliCliente cliente) {
        if (cliente == null) {
            this.codigoCliente = null;
            this.tipoCliente = null;
        } else {
            // Copies the code and the type from the same client, so CCL_CD_CLIENTE and
            // CCL_CD_TP_CLIENTE always describe one client after this call.
            this.codigoCliente = cliente.getCodigo();
            this.tipoCliente = cliente.getTipo();
        }
    }

    /**
     * Lazy many-to-one on non-null join column AQR_ID. The returned object may be an uninitialized
     * Hibernate proxy, and reading its data after the session closes can raise a
     * lazy-initialization error.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AQR_ID", nullable = false)
    @Field(title = "AQR_ID", order = 130)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public AqrCorrecaoAgregadoCrud getAqrCorrecaoAgregadoCrud() {
        return aqrCorrecaoAgregadoCrud;
    }

    /**
     * This reference supplies the value for the required AQR_ID join column, so it must be set
     * before inserting.
     */
    public void setAqrCorrecaoAgregadoCrud(
            final AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud) {
        this.aqrCorrecaoAgregadoCrud = aqrCorrecaoAgregadoCrud;
    }

    /**
     * Free-text operator name with no declared length. It is hidden from the search filter and
     * listed at order 140.
     */
    @Column(name = "CCL_NM_OPERADOR_ATUALIZACAO")
    @Field(title = "CCL_NM_OPERADOR_ATUALIZACAO", order = 140)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public String getNomeOperadorAtualizacao() {
        return nomeOperadorAtualizacao;
    }

    public void setNomeOperadorAtualizacao(final String nomeOperadorAtualizacao) {
        this.nomeOperadorAtualizacao = nomeOperadorAtualizacao;
    }

    /**
     * Mapped as a LocalDate, so only the date part is held in this property. Order 150 makes it
     * the last field shown.
     */
    @Column(name = "CCL_DH_ATUALIZACAO")
    @Field(title = "CCL_DH_ATUALIZACAO", order = 150)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public LocalDate getDataAtualizacao() {
        return dataAtualizacao;
    }

    /**
     * Plain assignment; nothing here sets this date automatically when the record changes, so
     * callers must set it themselves.
     */
    public void setDataAtualizacao(final LocalDate dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

}
