/*
 * Maps one row of SC2.REC_RECUPERACAO_CREDITO through JPA property access: the mapping annotations
 * sit on the getters, so Hibernate reads and writes state through each getter/setter pair rather
 * than through the fields. A row holds a client code and type, eagerly loaded links to
 * IfnInstFinanc, TreTipoRecuperacao and TsrTipoSituacaoRecuperacao, the set of
 * OprOperacaoRecuperacao rows, and sixteen nullable dates, one data… and one dataCadastro… date
 * for each of eight situations. The is-methods compare the current type or situation with fixed
 * constants. The client name, DtbDatabase and situation map are @Transient, so they live only in
 * memory.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * The Hibernate table annotation only attaches a descriptive comment to the table for generated
 * DDL, and its appliesTo name has to match the JPA table name above.
 */
@Entity
@Table(name = "REC_RECUPERACAO_CREDITO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "REC_RECUPERACAO_CREDITO", comment = ""
        + "/NOME: recuperação.\n" + "/FUNÇÃO: Tabela de recuperação.\n" + "/TERMOS_RELACIONADOS: Log.\n" + "/EXEMPLOS: n/a.\n"
        + "/FONTE:Sistema SCR2.")
public class RecRecuperacao extends ObjetoPersistenteSemIdMapeado<Long> {

    /**
     * Parameter name that the custom enum type receives, with the enum class name as its value.
     */
    private static final String ENUM_CLASS = "enumClass";

    /**
     * Class name of the Hibernate user type, given as a string and resolved when the mapping is
     * built, so renaming or moving that class is not caught by the compiler.
     */
    private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    // 14 caracteres alfanumerico
    private String codigoCliente;

    private TipoCliente tipoCliente;

    private IfnInstFinanc ifnInstFinanc;

    private TreTipoRecuperacao treTipoRecuperacao;

    private TsrTipoSituacaoRecuperacao tipoSituacaoRecuperacao;

    /**
     * The eight data… fields from here and the eight dataCadastro… fields after them pair up by
     * situation, and each maps its own nullable column.
     */
    private LocalDate dataRequerimento;

    private LocalDate dataDeferimento;

    private LocalDate dataIndeferimento;

    private LocalDate dataConcessao;

    private LocalDate dataHomologacao;

    private LocalDate dataFalencia;

    private LocalDate dataNormalizacao;

    private LocalDate dataCreditoLiquidado;

    private LocalDate dataCadastroRequerimento;

    private LocalDate dataCadastroDeferimento;

    private LocalDate dataCadastroIndeferimento;

    private LocalDate dataCadastroCreditoLiquidado;

    private LocalDate dataCadastroConcessao;

    private LocalDate dataCadastroHomologacao;

    private LocalDate dataCadastroFalencia;

    private LocalDate dataCadastroNormalizacao;

    /**
     * Inverse side of the link: the owning property is recuperacao on OprOperacaoRecuperacao, so
     * changing only this set does not change the stored foreign keys.
     */
    private Set<OprOperacaoRecuperacao> operacaoesRecuperacao;

    /**
     * The fields from here to the end are not persisted and are null after a load until code sets
     * them.
     */
    private String nomeCliente;
    
    private DtbDatabase databaseConcursais;
    
    private HashMap<String, LocalDate> mapaSituações;
    
    /**
     * JPA instantiates rows through this no-argument constructor when loading.
     */
    public RecRecuperacao() {
        super();
    }
    
    /**
     * Overridden only to carry the id mapping, and the value still comes from the superclass; on
     * insert Hibernate draws it from the database sequence SC2.SEQ_REC_ID.
     */
    @Override
    @Id
    @Column(name = "REC_ID", nullable = false)
    @GenericGenerator(name = "SEQ_REC_ID", strategy = "sequence",
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_REC_ID") })
    @GeneratedValue(generator = "SEQ_REC_ID")
    public Long getPk() {
        return super.getPk();
    }
    
    
    /**
     * Loaded together with the row; TRE_ID may be null, and then isRecuperacaoJudicial and
     * isRecuperacaoExtrajudicial both receive null for comparison.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "TRE_ID")
    public TreTipoRecuperacao getTreTipoRecuperacao() {
        return this.treTipoRecuperacao;
    }

    /**
     * The only link the isSituacao… methods read; its column is NOT NULL, so a situation must be
     * set before insert.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "TSR_ID", nullable = false)
    public TsrTipoSituacaoRecuperacao getTipoSituacaoRecuperacao() {
        return this.tipoSituacaoRecuperacao;
    }

    /**
     * Each date getter down to getDataCadastroNormalizacao maps one nullable column, and property
     * access also needs its matching setter further down, so a getter and its setter must be
     * renamed together.
     */
    @Column(name = "REC_DH_REQUERIMENTO", length = 10)
    public LocalDate getDataRequerimento() {
        return this.dataRequerimento;
    }

    @Column(name = "REC_DH_DEFERIMENTO", length = 10)
    public LocalDate getDataDeferimento() {
        return this.dataDeferimento;
    }

    @Column(name = "REC_DH_INDEFERIMENTO", length = 10)
    public LocalDate getDataIndeferimento() {
        return this.dataIndeferimento;
    }
    
    @Column(name = "REC_DH_CREDITO_LIQUIDADO", length = 10)
    public LocalDate getDataCreditoLiquidado() {
        return this.dataCreditoLiquidado;
    }
    
    @Column(name = "REC_DH_CONCESSAO", length = 10)
    public LocalDate getDataConcessao() {
        return this.dataConcessao;
    }
    
    @Column(name = "REC_DH_HOMOLOGACAO", length = 10)
    public LocalDate getDataHomologacao() {
        return this.dataHomologacao;
    }
    
    @Column(name = "REC_DH_FALENCIA", length = 10)
    public LocalDate getDataFalencia() {
        return this.dataFalencia;
    }
    
    @Column(name = "REC_DH_NORMALIZACAO", length = 10)
    public LocalDate getDataNormalizacao() {
        return this.dataNormalizacao;
    }
    
    @Column(name = "REC_DH_CAD_REQUERIMENTO", length = 10)
    public LocalDate getDataCadastroRequerimento() {
        return this.dataCadastroRequerimento;
    }
    
    @Column(name = "REC_DH_CAD_DEFERIMENTO", length = 10)
    public LocalDate getDataCadastroDeferimento() {
        return this.dataCadastroDeferimento;
    }
    
    @Column(name = "REC_DH_CAD_INDEFERIMENTO", length = 10)
    public LocalDate getDataCadastroIndeferimento() {
        return this.dataCadastroIndeferimento;
    }
    
    @Column(name = "REC_DH_CAD_CREDITO_LIQUIDADO", length = 10)
    public LocalDate getDataCadastroCreditoLiquidado() {
        return this.dataCadastroCreditoLiquidado;
    }
    
    @Column(name = "REC_DH_CAD_CONCESSAO", length = 10)
    public LocalDate getDataCadastroConcessao() {
        return this.dataCadastroConcessao;
    }
    
    @Column(name = "REC_DH_CAD_HOMOLOGACAO", length = 10)
    public LocalDate getDataCadastroHomologacao() {
        return this.dataCadastroHomologacao;
    }
    
    @Column(name = "REC_DH_CAD_FALENCIA", length = 10)
    public LocalDate getDataCadastroFalencia() {
        return this.dataCadastroFalencia;
    }
    
    @Column(name = "REC_DH_CAD_NORMALIZACAO", length = 10)
    public LocalDate getDataCadastroNormalizacao() {
        return this.dataCadastroNormalizacao;
    }
    
    /**
     * Eager fetch, so every load of this entity also loads the entire operation set.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "recuperacao")
    public Set<OprOperacaoRecuperacao> getOperacaoesRecuperacao() {
        return this.operacaoesRecuperacao;
    }
    
    public void setTipoSituacaoRecuperacao(TsrTipoSituacaoRecuperacao tipoSituacaoRecuperacao) {
        this.tipoSituacaoRecuperacao = tipoSituacaoRecuperacao;
    }

    public void setDataRequerimento(LocalDate dataRequerimento) {
        this.dataRequerimento = dataRequerimento;
    }

    public void setDataDeferimento(LocalDate dataDeferimento) {
        this.dataDeferimento = dataDeferimento;
    }

    public void setDataIndeferimento(LocalDate dataIndeferimento) {
        this.dataIndeferimento = dataIndeferimento;
    }

    public void setDataCreditoLiquidado(LocalDate dataCreditoLiquidado) {
        this.dataCreditoLiquidado = dataCreditoLiquidado;
    }

    public void setDataConcessao(LocalDate dataConcessao) {
        this.dataConcessao = dataConcessao;
    }

    public void setDataHomologacao(LocalDate dataHomologacao) {
        this.dataHomologacao = dataHomologacao;
    }

    public void setDataFalencia(LocalDate dataFalencia) {
        this.dataFalencia = dataFalencia;
    }

    public void setDataNormalizacao(LocalDate dataNormalizacao) {
        this.dataNormalizacao = dataNormalizacao;
    }
    
    /**
     * The cadastro setters take parameters named after the other date fields but assign only their
     * own dataCadastro… field, e.g. setDataCadastroRequerimento leaves dataRequerimento unchanged.
     */
    public void setDataCadastroRequerimento(LocalDate dataRequerimento) {
        this.dataCadastroRequerimento = dataRequerimento;
    }
    
    public void setDataCadastroDeferimento(LocalDate dataDeferimento) {
        this.dataCadastroDeferimento = dataDeferimento;
    }
    
    public void setDataCadastroIndeferimento(LocalDate dataIndeferimento) {
        this.dataCadastroIndeferimento = dataIndeferimento;
    }

    public void setDataCadastroCreditoLiquidado(LocalDate dataCreditoLiquidado) {
        this.dataCadastroCreditoLiquidado = dataCreditoLiquidado;
    }

    public void setDataCadastroConcessao(LocalDate dataConcessao) {
        this.dataCadastroConcessao = dataConcessao;
    }

    public void setDataCadastroHomologacao(LocalDate dataHomologacao) {
        this.dataCadastroHomologacao = dataHomologacao;
    }

    public void setDataCadastroFalencia(LocalDate dataFalencia) {
        this.dataCadastroFalencia = dataFalencia;
    }

    public void setDataCadastroNormalizacao(LocalDate dataNormalizacao) {
        this.dataCadastroNormalizacao = dataNormalizacao;
    }
    
    public void setTreTipoRecuperacao(TreTipoRecuperacao treTipoRecuperacao) {
        this.treTipoRecuperacao = treTipoRecuperacao;
    }

    /**
     * The column is NOT NULL with length 14, and nothing in this class checks the length before
     * the value reaches the database.
     */
    @Column(name = "REC_CD_CLIENTE", nullable = false, length = 14)
    public String getCodigoCliente() {
        return this.codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public void setOperacaoesRecuperacao(Set<OprOperacaoRecuperacao> operacaoesRecuperacao) {
        this.operacaoesRecuperacao = operacaoesRecuperacao;
    }

    /**
     * Stored as one character through the custom user type named by string, with TipoCliente
     * passed as its enum class, so renaming the enum needs this string changed as well.
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoCliente") })
    @Column(name = "REC_CD_TP_CLIENTE", nullable = false, length = 1)
    public TipoCliente getTipoCliente() {
        return this.tipoCliente;
    }

    public void setTipoCliente(TipoCliente tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    /**
     * Foreign key to IfnInstFinanc, declared NOT NULL, so a row needs this link before insert.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    public IfnInstFinanc getIfnInstFinanc() {
        return this.ifnInstFinanc;
    }

    public void setIfnInstFinanc(IfnInstFinanc ifnInstFinanc) {
        this.ifnInstFinanc = ifnInstFinanc;
    }

    @Transient
    public boolean isRecuperacaoJudicial(){
        return TreTipoRecuperacao.JUDICIAL.equals(treTipoRecuperacao);
    }
    
    /**
     * Same pattern against EXTRAJUDICIAL; both checks return false when the type matches neither
     * constant.
     */
    @Transient
    public boolean isRecuperacaoExtrajudicial(){
        return TreTipoRecuperacao.EXTRAJUDICIAL.equals(treTipoRecuperacao);
    }
    
    /**
     * Compares with the REQUISICAO constant. Every isSituacao… method tests the same single field,
     * so at most one returns true as long as the constants differ under equals.
     */
    @Transient
    public boolean isSituacaoRequerimento(){
        return TsrTipoSituacaoRecuperacao.REQUISICAO.equals(tipoSituacaoRecuperacao);
    }    
    
    @Transient
    public boolean isSituacaoDeferimento(){
        return TsrTipoSituacaoRecuperacao.DEFERIMENTO.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public boolean isSituacaoIndeferimento(){
        return TsrTipoSituacaoRecuperacao.INDEFERIMENTO.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public boolean isSituacaoCreditoLiquidado(){
        return TsrTipoSituacaoRecuperacao.CREDITO_LIQUIDADO.equals(tipoSituacaoRecuperacao);
    }

    @Transient
    public boolean isSituacaoConcessao(){
        return TsrTipoSituacaoRecuperacao.CONCESSAO.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public boolean isSituacaoFalencia(){
        return TsrTipoSituacaoRecuperacao.FALENCIA.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public boolean isSituacaoHomologacao(){
        return TsrTipoSituacaoRecuperacao.HOMOLOGACAO.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public boolean isSituacaoNormalizacao(){
        return TsrTipoSituacaoRecuperacao.NORMALIZACAO.equals(tipoSituacaoRecuperacao);
    }
    
    @Transient
    public String getNomeCliente() {
        return this.nomeCliente;
    }
    @Transient
    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }
    @Transient
    public DtbDatabase getDatabaseConcursais() {
        return this.databaseConcursais;
    }
    @Transient
    public void setDatabaseConcursais(DtbDatabase databaseConcursais) {
        this.databaseConcursais = databaseConcursais;
    }
    /**
     * Not a bean setter: it adds one entry, creating the map on the first call, and keeps the
     * first date given for a situation. Example: key K with date A, then K with date B, leaves K
     * mapped to A.
     */
    @Transient
    public void setMapaSituações(String situacao, LocalDate dataSituacao) {
        if (mapaSituações == null) mapaSituações = new HashMap<>();
        if (!mapaSituações.containsKey(situacao))
            mapaSituações.put(situacao, dataSituacao);
    }
    /**
     * Returns the live map, or null if setMapaSituações was never called, so callers must check
     * for null; changes to the returned map change this object.
     */
    @Transient
    public HashMap<String, LocalDate> getMapaSituações() {
        return this.mapaSituações;
    }
}
