/*
 * Maps each row of table SC2.CAG_CORRECAO_AGREGADO to a Hibernate entity. The same getters carry
 * lps metamodel annotations that give every column a title, an order value and view rules, and the
 * five operation annotations all name role SSCR0001. The @Id sits on getPk, so mapping is by
 * property access: Hibernate reads and writes every column through the getter and setter pairs,
 * not the fields. Ten coded attributes go through the custom CharacterCustomEnumType. Thirty-one
 * nullable BigDecimal columns named CAG_VL_VENC_n are marked visible only in result and detail
 * views. A lazy many-to-one links each row to an AqrCorrecaoAgregadoCrud through AQR_ID.
 * Single-table inheritance means any subclass entity would be stored in this same table.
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
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;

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
 * Objetos deste tipo representam os dados detalhe de agregados corrigidos.
 * 
 */
@Entity
@Table(name = "CAG_CORRECAO_AGREGADO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "CAG_CORRECAO_AGREGADO",
    comment = "/NOME: Agregados." + "\n" + "/FUNÇÃO: Tabela de agregados." + "\n"
        + "/TERMOS_RELACIONADOS: Log." + "\n" + "/EXEMPLOS: n/a." + "\n"
        + "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 50, enableAllOperations = false, title = "correção agregado",
    generateAuditLog = false)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class CagCorrecaoAgregadoCrud extends
    ObjetoPersistenteSemIdMapeado<Integer> {

    public static final int TAM_CAMPO_CONTROLE = 2;
    /**
     * Width of CAG_CD_DESEMP_OP, used the same way in getDesempenhoOperacao; both constants are 2,
     * the same literal length used on CAG_CD_CLASS, CAG_CD_NAT and CAG_CD_CARAC_ESP.
     */
    public static final int TAM_CAMPO_DESEMPOPER = 2;

    private static final String ENUM_CLASS = "enumClass";
    private static final String CHARACTER_CUSTOM_ENUM_TYPE =
        "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    /**
     * Plain number from DTB_CD, nullable; no association is mapped, so Hibernate loads nothing
     * related through it.
     */
    private Integer codigoDatabase;
    /**
     * Single character from CAG_CD_TP_ATUALZ, nullable; it is not routed through the enum type, so
     * any character is stored as given.
     */
    private Character cdTpAtualizacao;
    private Long documentoResultante;
    /**
     * Raw AGR_ID value held as a Long id, nullable and also excluded from audit logging, so no
     * Hibernate association or lazy loading is involved.
     */
    private Long agregadoCorrecao;

    /**
     * The ten enum fields from here to caracteristicaEspecial are persisted through
     * CHARACTER_CUSTOM_ENUM_TYPE; modalidade, classificacao, faixaValor, tipoCliente and natureza
     * are mapped nullable = false and must be set before the entity is saved, while the other five
     * may stay null.
     */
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
     * Single-character column CAG_IB_VINC_ME of length 1, mapped non-nullable, so every new row
     * needs a value; unlike the enum fields, no conversion applies.
     */
    private Character vincMoedaEstrangeira;
    /**
     * Same single-character form as vincMoedaEstrangeira, but nullable, so leaving it unset stores
     * null.
     */
    private Character prazoProvisionamentoEmDobro;
    /**
     * Boxed counts from CAG_QT_OPE and CAG_QT_CLI, both mapped nullable = false; zero is a valid
     * count, while a null Integer breaks the mapping's rule.
     */
    private Integer numOperacoes;
    private Integer numClientes;
    /**
     * Decimal amounts from CAG_VL_PROV_CONST and CAG_VL_TOTAL, held as BigDecimal so stored
     * decimal values round-trip without binary rounding; both columns are nullable.
     */
    private BigDecimal provisaoConstituida;
    private BigDecimal valorContabil;
    /**
     * Referenced row, loaded lazily and joined through AQR_ID, which is mapped non-nullable, so
     * every row must have one assigned before it is saved.
     */
    private AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud;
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
    /**
     * Single-character column CAG_IB_GERADO with no declared length and no nullable setting, so it
     * may be null.
     */
    private Character ibGerado;
    /**
     * Name and date of the last update (CAG_NM_OPERADOR_ATUALIZACAO, CAG_DH_ATUALIZACAO); this
     * class only stores what its setters receive and fills neither value itself when a row
     * changes.
     */
    private String nomeOperadorAtualizacao;
    /**
     * Joda-Time LocalDate carries a date with no time of day, so only the day part of an update is
     * held in this field.
     */
    private LocalDate dataAtualizacao;

    /**
     * @return the pk
     */
    @Override
    @Id
    @Column(name = "CAG_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CAG_ID", strategy = "sequence",
        parameters = {
        @org.hibernate.annotations.Parameter(name = "sequence",
            value = "SC2.SEQ_CAG_ID"), })
    @GeneratedValue(generator = "SEQ_CAG_ID")
    @PrimaryKey(autoGenerate = true)
    @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
    @Field(required = true, title = "CAG_ID", order = 1)
    @ReadOnly(views = {"UPDATE"})
    @Invisible(views = {"SEARCH_FILTER"})
    public Integer getPk() {
        // The key is stored by the superclass, and this override exists only so the @Id, the
        // sequence generator and the lps annotations attach to this property; Hibernate assigns it
        // from SC2.SEQ_CAG_ID when persisting a new row, and the UPDATE view marks it read-only.
        return super.getPk();
    }

    /**
     * @return the cdTpAtualizacao
     */
    @Column(name = "CAG_CD_TP_ATUALZ", nullable = true)
    @Field(title = "CAG_CD_TP_ATUALZ", order = 2)
    @Search
    @Invisible(views = {"SEARCH_FILTER"})
    public Character getCdTpAtualizacao() {
        // Its @Field order of 2 ranks it between CAG_ID (1) and DTB_CD (3), even though
        // codigoDatabase is declared first; a new field needs an unused order value placed where
        // it should rank.
        return cdTpAtualizacao;
    }

    /**
     * Under property access Hibernate calls this setter when loading a row, as it does every
     * setter here; the value is stored as given, with no check.
     */
    public void setCdTpAtualizacao(final Character cdTpAtualizacao) {
        this.cdTpAtualizacao = cdTpAtualizacao;
    }

    /**
     * @return the codigoDatabase
     */
    @Column(name = "DTB_CD", nullable = true)
    @Field(title = "DTB_CD", order = 3)
    @Search
    @Invisible(views = {"SEARCH_FILTER"})
    public Integer getCodigoDatabase() {
        // Returns the boxed value, so a row whose DTB_CD is null yields null, and unboxing it into
        // an int would throw NullPointerException.
        return codigoDatabase;
    }

    /**
     * @param codigoDatabase
     *            the codigoDatabase to set
     */
    public void setCodigoDatabase(final Integer codigoDatabase) {
        // Stores the value unchanged; Hibernate also uses this setter to fill the property when a
        // row is loaded.
        this.codigoDatabase = codigoDatabase;
    }

    /**
     * @return the agregado
     */
    @Column(name = "AGR_ID", nullable = true)
    @Field(title = "AGR_ID", order = 4, generateAuditLog = false)
    @Search
    @Invisible(views = {"SEARCH_FILTER"})
    public Long getAgregadoCorrecao() {
        // The @Field on this getter disables audit logging for AGR_ID alone, and order 4 places it
        // between DTB_CD (3) and DRE_ID (5).
        return agregadoCorrecao;
    }

    /**
     * @param agregado
     *            the agregado to set
     */
    public void setAgregadoCorrecao(final Long agregado) {
        // The parameter is named agregado, but Hibernate matches the property by the
        // getAgregadoCorrecao/setAgregadoCorrecao method pair, so only those names must stay in
        // step.
        agregadoCorrecao = agregado;
    }

    /**
     * @return the documentoResultante
     */
    @Column(name = "DRE_ID", nullable = true)
    @Field(title = "DRE_ID", order = 5, generateAuditLog = false)
    @Search
    @Invisible(views = {"SEARCH_FILTER"})
    public Long getDocumentoResultante() {
        // Order 5 closes the tightly numbered leading fields; from modalidade on, orders step by
        // ten, leaving room between values such as 60 and 70, which localizacao fills with 61.
        return documentoResultante;
    }

    /**
     * @param documentoResultante
     *            the documentoResultante to set
     */
    public void setDocumentoResultante(
        final Long documentoResultante) {
        // The id is accepted as given; nothing in this class checks it against other rows.
        this.documentoResultante = documentoResultante;
    }

    /**
     * @return the modalidade
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao")})
    @Column(name = "CAG_CD_MOD", nullable = false, length = 4)
    @Search
    @Field(title = "CAG_CD_MOD", order = 10)
    @Invisible(views = {"SEARCH_FILTER"})
    public ModalidadeOperacao getModalidade() {
        // Returns the enum instance the custom type built from CAG_CD_MOD, mapped four characters
        // wide like CAG_CD_ORIGEM_REC; only CAG_CD_LOCALIZ is wider, at five.
        return modalidade;
    }

    /**
     * @param modalidade
     *            the modalidade to set
     */
    public void setModalidade(final ModalidadeOperacao modalidade) {
        // Required by the mapping, so a null left here breaks the nullable = false rule when the
        // entity is saved.
        this.modalidade = modalidade;
    }

    /**
     * @return the classificacao
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco")})
    @Column(name = "CAG_CD_CLASS", nullable = false, length = 2)
    @Search
    @Field(title = "CAG_CD_CLASS", order = 20)
    @Invisible(views = {"SEARCH_FILTER"})
    public ClassificacaoRisco getClassificacao() {
        return classificacao;
    }

    /**
     * Takes a ClassificacaoRisco constant rather than a raw code; on load, Hibernate passes the
     * value the custom type converted from CAG_CD_CLASS.
     */
    public void setClassificacao(
        final ClassificacaoRisco classificacao) {
        this.classificacao = classificacao;
    }

    /**
     * @return the faixaValor
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.FaixaValor")})
    @Column(name = "CAG_CD_FAIXA_VLR", nullable = false, length = 1)
    @Search
    @Field(title = "CAG_CD_FAIXA_VLR", order = 30)
    @Invisible(views = {"SEARCH_FILTER"})
    public FaixaValor getFaixaValor() {
        // CAG_CD_FAIXA_VLR is mapped with length 1, the narrowest enum column along with
        // CAG_CD_TP_CLI.
        return faixaValor;
    }

    /**
     * @param faixaValor
     *            the faixaValor to set
     */
    public void setFaixaValor(final FaixaValor faixaValor) {
        this.faixaValor = faixaValor;
    }

    /**
     * @return the tipoCliente
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.TipoCliente")})
    @Column(name = "CAG_CD_TP_CLI", nullable = false, length = 1)
    @Search
    @Field(title = "CAG_CD_TP_CLI", order = 40)
    @Invisible(views = {"SEARCH_FILTER"})
    public TipoCliente getTipoCliente() {
        // Order 40 keeps the enum fields in steps of ten: modalidade 10, classificacao 20,
        // faixaValor 30, then this one.
        return tipoCliente;
    }

    /**
     * @param tipoCliente
     *            the tipoCliente to set
     */
    public void setTipoCliente(final TipoCliente tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    /**
     * @return the controle
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.TipoControle")})
    @Column(name = "CAG_CD_TP_CTRL", length = TAM_CAMPO_CONTROLE)
    @Search
    @Field(title = "CAG_CD_TP_CTRL", order = 50)
    @Invisible(views = {"SEARCH_FILTER"})
    public TipoControle getControle() {
        // Width comes from TAM_CAMPO_CONTROLE, and nullable is left at its default, so a row may
        // have no TipoControle.
        return controle;
    }

    /**
     * @param controle
     *            the controle to set
     */
    public void setControle(final TipoControle controle) {
        this.controle = controle;
    }

    /**
     * @return the desempenhoOperacao
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao")})
    @Column(name = "CAG_CD_DESEMP_OP", length = TAM_CAMPO_DESEMPOPER)
    @Search
    @Field(title = "CAG_CD_DESEMP_OP", order = 60)
    @Invisible(views = {"SEARCH_FILTER"})
    public DesempenhoOperacao getDesempenhoOperacao() {
        // Same pattern as getControle: width from TAM_CAMPO_DESEMPOPER, nullable by default.
        return desempenhoOperacao;
    }

    /**
     * @param desempenhoOperacao
     *            the desempenhoOperacao to set
     */
    public void setDesempenhoOperacao(
        final DesempenhoOperacao desempenhoOperacao) {
        this.desempenhoOperacao = desempenhoOperacao;
    }

    /**
     * @return the Localizacao
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.Localizacao")})
    @Column(name = "CAG_CD_LOCALIZ", length = 5)
    @Search
    @Field(title = "CAG_CD_LOCALIZ", order = 61)
    @Invisible(views = {"SEARCH_FILTER"})
    public Localizacao getLocalizacao() {
        // Order 61 slots this field between desempenhoOperacao (60) and origemRecursos (70);
        // CAG_CD_LOCALIZ is the widest enum column, at five characters.
        return localizacao;
    }

    /**
     * @param localizacao
     *            the localizacao to set
     */
    public void setLocalizacao(final Localizacao localizacao) {
        this.localizacao = localizacao;
    }

    /**
     * @return the origemRecursos
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos")})
    @Column(name = "CAG_CD_ORIGEM_REC", length = 4)
    @Search
    @Field(title = "CAG_CD_ORIGEM_REC", order = 70)
    @Invisible(views = {"SEARCH_FILTER"})
    public TipoOrigemRecursos getOrigemRecursos() {
        // Each @Type names the same enum as its property's Java type; if the two ever differ, the
        // value Hibernate hands to the setter will not match the parameter type.
        return origemRecursos;
    }

    /**
     * @param origemRecursos
     *            the origemRecursos to set
     */
    public void setOrigemRecursos(final TipoOrigemRecursos origemRecursos) {
        this.origemRecursos = origemRecursos;
    }

    /**
     * @return the natureza
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.NaturezaOperacao")})
    @Column(name = "CAG_CD_NAT", nullable = false, length = 2)
    @Search
    @Field(title = "CAG_CD_NAT", order = 80)
    @Invisible(views = {"SEARCH_FILTER"})
    public NaturezaOperacao getNatureza() {
        // Last of the five required enum columns; natureza must be set before the entity is saved.
        return natureza;
    }

    /**
     * @param natureza
     *            the natureza to set
     */
    public void setNatureza(final NaturezaOperacao natureza) {
        this.natureza = natureza;
    }

    /**
     * @return the caracteristicaEspecial
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = {@Parameter(name = ENUM_CLASS,
        value = "br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial")})
    @Column(name = "CAG_CD_CARAC_ESP", length = 2)
    @Search
    @Field(title = "CAG_CD_CARAC_ESP", order = 90)
    @Invisible(views = {"SEARCH_FILTER"})
    public CaracteristicaEspecial getCaracteristicaEspecial() {
        // Optional enum column, and the last field converted by CHARACTER_CUSTOM_ENUM_TYPE.
        return caracteristicaEspecial;
    }

    /**
     * @param caracteristicaEspecial
     *            the caracteristicaEspecial to set
     */
    public void setCaracteristicaEspecial(
        final CaracteristicaEspecial caracteristicaEspecial) {
        this.caracteristicaEspecial = caracteristicaEspecial;
    }

    /**
     * @return the vincMoedaEstrangeira
     */
    @Column(name = "CAG_IB_VINC_ME", nullable = false, length = 1)
    @Search
    @Field(title = "CAG_IB_VINC_ME", order = 100)
    @Invisible(views = {"SEARCH_FILTER"})
    public Character getVincMoedaEstrangeira() {
        // Returns a boxed Character; compare it with equals, since == on boxed Characters only
        // matches reliably for cached values.
        return vincMoedaEstrangeira;
    }

    /**
     * @param vincMoedaEstrangeira
     *            the vincMoedaEstrangeira to set
     */
    public void setVincMoedaEstrangeira(final Character vincMoedaEstrangeira) {
        this.vincMoedaEstrangeira = vincMoedaEstrangeira;
    }

    /**
     * @return the prazoProvisionamentoEmDobro
     */
    @Column(name = "CAG_IB_PRZ_PROV", length = 1)
    @Search
    @Field(title = "CAG_IB_PRZ_PROV", order = 110)
    @Invisible(views = {"SEARCH_FILTER"})
    public Character getPrazoProvisionamentoEmDobro() {
        return prazoProvisionamentoEmDobro;
    }

    /**
     * @param prazoProvisionamentoEmDobro
     *            the prazoProvisionamentoEmDobro to set
     */
    public void setPrazoProvisionamentoEmDobro(
        final Character prazoProvisionamentoEmDobro) {
        this.prazoProvisionamentoEmDobro = prazoProvisionamentoEmDobro;
    }

    /**
     * @return the agrQtOpe
     */
    @Column(name = "CAG_QT_OPE", nullable = false)
    @Search
    @Field(title = "CAG_QT_OPE", order = 120)
    @Invisible(views = {"SEARCH_FILTER"})
    public Integer getNumOperacoes() {
        return numOperacoes;
    }

    /**
     * @param agrQtOpe
     *            the agrQtOpe to set
     */
    public void setNumOperacoes(final Integer agrQtOpe) {
        // The parameter is named after the column (agrQtOpe) rather than the property; only the
        // method name matters to the mapping.
        numOperacoes = agrQtOpe;
    }

    /**
     * @return the agrQtCli
     */
    @Column(name = "CAG_QT_CLI", nullable = false)
    @Search
    @Field(title = "CAG_QT_CLI", order = 130)
    @Invisible(views = {"SEARCH_FILTER"})
    public Integer getNumClientes() {
        return numClientes;
    }

    /**
     * @param agrQtCli
     *            the agrQtCli to set
     */
    public void setNumClientes(final Integer agrQtCli) {
        numClientes = agrQtCli;
    }

    /**
     * @return the agrVlProvConst
     */
    @Column(name = "CAG_VL_PROV_CONST")
    @Search
    @Field(title = "CAG_VL_PROV_CONST", order = 140)
    @Invisible(views = {"SEARCH_FILTER"})
    public BigDecimal getProvisaoConstituida() {
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 differ; use compareTo to check
        // whether two loaded amounts are equal.
        return provisaoConstituida;
    }

    /**
     * @param agrVlProvConst
     *            the agrVlProvConst to set
     */
    public void setProvisaoConstituida(final BigDecimal agrVlProvConst) {
        provisaoConstituida = agrVlProvConst;
    }

    /**
     * @return the valorContabil
     */
    @Column(name = "CAG_VL_TOTAL")
    @Search
    @Field(title = "CAG_VL_TOTAL", order = 150)
    @Invisible(views = {"SEARCH_FILTER"})
    public BigDecimal getValorContabil() {
        // Property valorContabil maps column CAG_VL_TOTAL, so HQL must name valorContabil while
        // native SQL uses CAG_VL_TOTAL.
        return valorContabil;
    }

    /**
     * @param agrVlTotal
     *            the agrVlTotal to set
     */
    public void setValorContabil(final BigDecimal agrVlTotal) {
        valorContabil = agrVlTotal;
    }

    /**
     * @return the venc20
     */
    @Column(name = "CAG_VL_VENC_20")
    @Search
    @Field(title = "CAG_VL_VENC_20", order = 160)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc20() {
        // Marked visible in SELECT_RESULT and DETAIL only, as every venc getter is, whereas most
        // other getters here are instead hidden from SEARCH_FILTER.
        return venc20;
    }

    /**
     * @param venc20
     *            the venc20 to set
     */
    public void setVenc20(final BigDecimal venc20) {
        // Accepts null, which stores null in CAG_VL_VENC_20; the value is kept as given, with no
        // scaling or rounding.
        this.venc20 = venc20;
    }

    /**
     * @return the venc40
     */
    @Column(name = "CAG_VL_VENC_40")
    @Search
    @Field(title = "CAG_VL_VENC_40", order = 170)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc40() {
        return venc40;
    }

    /**
     * @param venc40
     *            the venc40 to set
     */
    public void setVenc40(final BigDecimal venc40) {
        this.venc40 = venc40;
    }

    /**
     * @return the venc60
     */
    @Column(name = "CAG_VL_VENC_60")
    @Search
    @Field(title = "CAG_VL_VENC_60", order = 180)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc60() {
        return venc60;
    }

    /**
     * @param venc60
     *            the venc60 to set
     */
    public void setVenc60(final BigDecimal venc60) {
        this.venc60 = venc60;
    }

    /**
     * @return the venc80
     */
    @Column(name = "CAG_VL_VENC_80")
    @Search
    @Field(title = "CAG_VL_VENC_80", order = 190)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc80() {
        return venc80;
    }

    /**
     * @param venc80
     *            the venc80 to set
     */
    public void setVenc80(final BigDecimal venc80) {
        this.venc80 = venc80;
    }

    /**
     * @return the venc110
     */
    @Column(name = "CAG_VL_VENC_110")
    @Search
    @Field(title = "CAG_VL_VENC_110", order = 200)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc110() {
        // Order 200 follows venc80's 190 directly; the jump in names from 80 to 110 has no match
        // in the order values, which stay ten apart.
        return venc110;
    }

    /**
     * @param venc110
     *            the venc110 to set
     */
    public void setVenc110(final BigDecimal venc110) {
        this.venc110 = venc110;
    }

    /**
     * @return the venc120
     */
    @Column(name = "CAG_VL_VENC_120")
    @Search
    @Field(title = "CAG_VL_VENC_120", order = 210)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc120() {
        return venc120;
    }

    /**
     * @param venc120
     *            the venc120 to set
     */
    public void setVenc120(final BigDecimal venc120) {
        this.venc120 = venc120;
    }

    /**
     * @return the venc130
     */
    @Column(name = "CAG_VL_VENC_130")
    @Search
    @Field(title = "CAG_VL_VENC_130", order = 220)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc130() {
        return venc130;
    }

    /**
     * @param venc130
     *            the venc130 to set
     */
    public void setVenc130(final BigDecimal venc130) {
        this.venc130 = venc130;
    }

    /**
     * @return the venc140
     */
    @Column(name = "CAG_VL_VENC_140")
    @Search
    @Field(title = "CAG_VL_VENC_140", order = 230)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc140() {
        return venc140;
    }

    /**
     * @param venc140
     *            the venc140 to set
     */
    public void setVenc140(final BigDecimal venc140) {
        this.venc140 = venc140;
    }

    /**
     * @return the venc150
     */
    @Column(name = "CAG_VL_VENC_150")
    @Search
    @Field(title = "CAG_VL_VENC_150", order = 240)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc150() {
        return venc150;
    }

    /**
     * @param venc150
     *            the venc150 to set
     */
    public void setVenc150(final BigDecimal venc150) {
        this.venc150 = venc150;
    }

    /**
     * @return the venc160
     */
    @Column(name = "CAG_VL_VENC_160")
    @Search
    @Field(title = "CAG_VL_VENC_160", order = 250)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc160() {
        return venc160;
    }

    /**
     * @param venc160
     *            the venc160 to set
     */
    public void setVenc160(final BigDecimal venc160) {
        this.venc160 = venc160;
    }

    /**
     * @return the venc165
     */
    @Column(name = "CAG_VL_VENC_165")
    @Search
    @Field(title = "CAG_VL_VENC_165", order = 260)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc165() {
        // Order 260 places venc165 between venc160 (250) and venc170 (270); order follows position
        // in the sequence, not the number in the name.
        return venc165;
    }

    /**
     * @param venc165
     *            the venc165 to set
     */
    public void setVenc165(final BigDecimal venc165) {
        this.venc165 = venc165;
    }

    /**
     * @return the venc170
     */
    @Column(name = "CAG_VL_VENC_170")
    @Search
    @Field(title = "CAG_VL_VENC_170", order = 270)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc170() {
        return venc170;
    }

    /**
     * @param venc170
     *            the venc170 to set
     */
    public void setVenc170(final BigDecimal venc170) {
        this.venc170 = venc170;
    }

    /**
     * @return the venc175
     */
    @Column(name = "CAG_VL_VENC_175")
    @Search
    @Field(title = "CAG_VL_VENC_175", order = 280)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc175() {
        return venc175;
    }

    /**
     * @param venc175
     *            the venc175 to set
     */
    public void setVenc175(final BigDecimal venc175) {
        this.venc175 = venc175;
    }

    /**
     * @return the venc180
     */
    @Column(name = "CAG_VL_VENC_180")
    @Search
    @Field(title = "CAG_VL_VENC_180", order = 290)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc180() {
        return venc180;
    }

    /**
     * @param venc180
     *            the venc180 to set
     */
    public void setVenc180(final BigDecimal venc180) {
        this.venc180 = venc180;
    }

    /**
     * @return the venc190
     */
    @Column(name = "CAG_VL_VENC_190")
    @Search
    @Field(title = "CAG_VL_VENC_190", order = 300)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc190() {
        return venc190;
    }

    /**
     * @param venc190
     *            the venc190 to set
     */
    public void setVenc190(final BigDecimal venc190) {
        this.venc190 = venc190;
    }

    /**
     * @return the venc199
     */
    @Column(name = "CAG_VL_VENC_199")
    @Search
    @Field(title = "CAG_VL_VENC_199", order = 310)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc199() {
        // venc199 gets order 310, the next step after venc190's 300.
        return venc199;
    }

    /**
     * @param venc199
     *            the venc199 to set
     */
    public void setVenc199(final BigDecimal venc199) {
        this.venc199 = venc199;
    }

    /**
     * @return the venc205
     */
    @Column(name = "CAG_VL_VENC_205")
    @Search
    @Field(title = "CAG_VL_VENC_205", order = 320)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc205() {
        return venc205;
    }

    /**
     * @param venc205
     *            the venc205 to set
     */
    public void setVenc205(final BigDecimal venc205) {
        this.venc205 = venc205;
    }

    /**
     * @return the venc210
     */
    @Column(name = "CAG_VL_VENC_210")
    @Search
    @Field(title = "CAG_VL_VENC_210", order = 330)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc210() {
        return venc210;
    }

    /**
     * @param venc210
     *            the venc210 to set
     */
    public void setVenc210(final BigDecimal venc210) {
        this.venc210 = venc210;
    }

    /**
     * @return the venc220
     */
    @Column(name = "CAG_VL_VENC_220")
    @Search
    @Field(title = "CAG_VL_VENC_220", order = 340)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc220() {
        return venc220;
    }

    /**
     * @param venc220
     *            the venc220 to set
     */
    public void setVenc220(final BigDecimal venc220) {
        this.venc220 = venc220;
    }

    /**
     * @return the venc230
     */
    @Column(name = "CAG_VL_VENC_230")
    @Search
    @Field(title = "CAG_VL_VENC_230", order = 350)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc230() {
        return venc230;
    }

    /**
     * @param venc230
     *            the venc230 to set
     */
    public void setVenc230(final BigDecimal venc230) {
        this.venc230 = venc230;
    }

    /**
     * @return the venc240
     */
    @Column(name = "CAG_VL_VENC_240")
    @Search
    @Field(title = "CAG_VL_VENC_240", order = 360)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc240() {
        return venc240;
    }

    /**
     * @param venc240
     *            the venc240 to set
     */
    public void setVenc240(final BigDecimal venc240) {
        this.venc240 = venc240;
    }

    /**
     * @return the venc245
     */
    @Column(name = "CAG_VL_VENC_245")
    @Search
    @Field(title = "CAG_VL_VENC_245", order = 370)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc245() {
        return venc245;
    }

    /**
     * @param venc245
     *            the venc245 to set
     */
    public void setVenc245(final BigDecimal venc245) {
        this.venc245 = venc245;
    }

    /**
     * @return the venc250
     */
    @Column(name = "CAG_VL_VENC_250")
    @Search
    @Field(title = "CAG_VL_VENC_250", order = 380)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc250() {
        return venc250;
    }

    /**
     * @param venc250
     *            the venc250 to set
     */
    public void setVenc250(final BigDecimal venc250) {
        this.venc250 = venc250;
    }

    /**
     * @return the venc255
     */
    @Column(name = "CAG_VL_VENC_255")
    @Search
    @Field(title = "CAG_VL_VENC_255", order = 390)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc255() {
        return venc255;
    }

    /**
     * @param venc255
     *            the venc255 to set
     */
    public void setVenc255(final BigDecimal venc255) {
        this.venc255 = venc255;
    }

    /**
     * @return the venc260
     */
    @Column(name = "CAG_VL_VENC_260")
    @Search
    @Field(title = "CAG_VL_VENC_260", order = 400)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc260() {
        return venc260;
    }

    /**
     * @param venc260
     *            the venc260 to set
     */
    public void setVenc260(final BigDecimal venc260) {
        this.venc260 = venc260;
    }

    /**
     * @return the venc270
     */
    @Column(name = "CAG_VL_VENC_270")
    @Search
    @Field(title = "CAG_VL_VENC_270", order = 410)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc270() {
        return venc270;
    }

    /**
     * @param venc270
     *            the venc270 to set
     */
    public void setVenc270(final BigDecimal venc270) {
        this.venc270 = venc270;
    }

    /**
     * @return the venc280
     */
    @Column(name = "CAG_VL_VENC_280")
    @Search
    @Field(title = "CAG_VL_VENC_280", order = 420)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc280() {
        return venc280;
    }

    /**
     * @param venc280
     *            the venc280 to set
     */
    public void setVenc280(final BigDecimal venc280) {
        this.venc280 = venc280;
    }

    /**
     * @return the venc290
     */
    @Column(name = "CAG_VL_VENC_290")
    @Search
    @Field(title = "CAG_VL_VENC_290", order = 430)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc290() {
        return venc290;
    }

    /**
     * @param venc290
     *            the venc290 to set
     */
    public void setVenc290(final BigDecimal venc290) {
        this.venc290 = venc290;
    }

    /**
     * @return the venc310
     */
    @Column(name = "CAG_VL_VENC_310")
    @Search
    @Field(title = "CAG_VL_VENC_310", order = 440)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc310() {
        // venc310 takes order 440, right after venc290's 430, so the skipped 300 leaves no gap in
        // the order values.
        return venc310;
    }

    /**
     * @param venc310
     *            the venc310 to set
     */
    public void setVenc310(final BigDecimal venc310) {
        this.venc310 = venc310;
    }

    /**
     * @return the venc320
     */
    @Column(name = "CAG_VL_VENC_320")
    @Search
    @Field(title = "CAG_VL_VENC_320", order = 450)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc320() {
        return venc320;
    }

    /**
     * @param venc320
     *            the venc320 to set
     */
    public void setVenc320(final BigDecimal venc320) {
        this.venc320 = venc320;
    }

    /**
     * @return the venc330
     */
    @Column(name = "CAG_VL_VENC_330")
    @Search
    @Field(title = "CAG_VL_VENC_330", order = 460)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public BigDecimal getVenc330() {
        // Last venc column, at order 460; AQR_ID uses 461 so it ranks directly after it.
        return venc330;
    }

    /**
     * @param venc330
     *            the venc330 to set
     */
    public void setVenc330(final BigDecimal venc330) {
        this.venc330 = venc330;
    }

    /**
     * @return the aqrCorrecaoAgregadoCrud
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AQR_ID", nullable = false)
    @Search
    @Field(title = "AQR_ID", order = 461)
    @Invisible(views = {"SEARCH_FILTER"})
    public AqrCorrecaoAgregadoCrud getAqrCorrecaoAgregadoCrud() {
        // With FetchType.LAZY, Hibernate may return an uninitialized proxy here, and touching its
        // fields after the session closes throws LazyInitializationException.
        return aqrCorrecaoAgregadoCrud;
    }

    /**
     * @param aqrCorrecaoAgregadoCrud
     *            the aqrCorrecaoAgregadoCrud to set
     */
    public void setAqrCorrecaoAgregadoCrud(
        final AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud) {
        // No cascade is declared on this association, so the referenced object must already be
        // persistent; Hibernate writes only its id into AQR_ID and does not save it along with
        // this row.
        this.aqrCorrecaoAgregadoCrud = aqrCorrecaoAgregadoCrud;
    }

    /**
     * @return the ibGerado
     */
    @Column(name = "CAG_IB_GERADO")
    @Search
    @Field(title = "CAG_IB_GERADO", order = 470)
    @Visible(views = {"SELECT_RESULT", "DETAIL"})
    public Character getIbGerado() {
        // Order 470 follows AQR_ID (461), and like the venc getters it is marked visible in
        // SELECT_RESULT and DETAIL.
        return ibGerado;
    }

    /**
     * @param ibGerado
     *            the ibGerado to set
     */
    public void setIbGerado(final Character ibGerado) {
        this.ibGerado = ibGerado;
    }

    /**
     * @return the nomeOperadorAtualizacao
     */
    @Column(name = "CAG_NM_OPERADOR_ATUALIZACAO")
    @Search
    @Field(title = "CAG_NM_OPERADOR_ATUALIZACAO", order = 480)
    @Invisible(views = {"SEARCH_FILTER"})
    public String getNomeOperadorAtualizacao() {
        // No length is set, so JPA's default of 255 applies when DDL is generated from this
        // mapping.
        return nomeOperadorAtualizacao;
    }

    /**
     * @param nomeOperadorAtualizacao
     *            the nomeOperadorAtualizacao to set
     */
    public void setNomeOperadorAtualizacao(final String nomeOperadorAtualizacao) {
        this.nomeOperadorAtualizacao = nomeOperadorAtualizacao;
    }

    /**
     * @return the dataAtualizacao
     */
    @Column(name = "CAG_DH_ATUALIZACAO")
    @Search
    @Field(title = "CAG_DH_ATUALIZACAO", order = 490)
    @Invisible(views = {"SEARCH_FILTER"})
    public LocalDate getDataAtualizacao() {
        // Order 490 makes this the last field in the metadata ranking.
        return dataAtualizacao;
    }

    /**
     * @param dataAtualizacao
     *            the dataAtualizacao to set
     */
    public void setDataAtualizacao(final LocalDate dataAtualizacao) {
        // Stores the date unchanged; this class sets no default, so it remains null until a caller
        // supplies one.
        this.dataAtualizacao = dataAtualizacao;
    }

}
