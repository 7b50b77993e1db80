/*
 * Maps one financial institution, a row of SC2.IFN_INST_FINANC keyed by its CNPJ held as an
 * Integer, as a Hibernate entity, and also describes it to the lps metamodel so that generic
 * screens can search, list and edit it. Because @Id sits on a getter, persistence uses property
 * access: every mapped value is read and written through the getters and setters below, and each
 * annotation sits on the getter it governs. Segment and conglomerate are loaded eagerly with the
 * row, while the sets of dependent records are lazy inverse sides owned by the other entities. The
 * @Transient values have no column and only hold what a caller sets.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.Converter;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Label;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.SelectOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.historico.HprHistoricoProcessamento;
import br.gov.eldara.scr2.negocio.entidade.lps.CNPJBehavior;
import br.gov.eldara.scr2.negocio.entidade.lps.CNPJConverter;
import br.gov.eldara.scr2.negocio.entidade.lps.IfnInstFinancOperation;
import br.gov.eldara.scr2.negocio.entidade.lps.InstituicaoFinanceiraConverter;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.persistence.CascadeType;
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

/**
 * Select is open to three roles, while search, update, insert, detail and delete are each limited
 * to SSCR0001. Audit log generation is switched off, and the Hibernate table annotation only
 * attaches a descriptive comment to the table.
 */
@Entity
@Table(name = "IFN_INST_FINANC", schema = "SC2")
@org.hibernate.annotations.Table(
        appliesTo = "IFN_INST_FINANC",
        comment = "/NOME: Instituição financeira.\n" +
                  "/FUNÇÃO: Tabela de instituições.\n" + 
                  "/TERMOS_RELACIONADOS: Log."+"\n" +
                  "/EXEMPLOS: n/a.\n" +
                  "/FONTE:Sistema SCR2.")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 30,
        enableAllOperations = false,
        title = "Instituição Financeira",
        operation = IfnInstFinancOperation.class,
        generateAuditLog = false
)
@SelectOperation(roles = { "SSCR0010", "SSCR0001", "SSCR0018" })
@SearchOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
public class IfnInstFinanc extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

    // Used both as the column length and as the form's maxLength for the Sisbacen code, so
    // changing it moves the schema mapping and the input limit together.
    public static final int TAMANHO_SISBACEN = 9;
    private static final long serialVersionUID = 1L;
    private SegSegmentoIf segSegmentoIf;
    private CfnCongFinanceiro cfnCongFinanceiro;
    private String ifnNm;
    // A single character, matching the one-character IFN_CD_GRUPO column.
    private Character ifnCdGrupo;
    private String ifnCdSisbacen;
    private String ifnCdJurisdicao;
    // Nome do contato
    private String ifnDsContato;
    // e-mail do contato
    private String ifnDsEmailContato;
    // telefone do contato
    private String ifnDsTelContato;
    // Stored as text, unlike the institution's own CNPJ, which is the Integer key.
    private String ifnCdCnpjAdministradora;
    private String ifnCdFidc;
    // Every collection starts as an empty set, so a newly built instance returns an empty set
    // rather than null. When Hibernate loads a row it hands in its own collection through the
    // setter.
    private Set<RlaRestricaoLegalAdm> limLiminars = new HashSet<RlaRestricaoLegalAdm>(0);
    private Set<AqrArquivoRecebido> aqrArquivoRecebidos = new HashSet<AqrArquivoRecebido>(0);
    // This set and aifAutorizacaoIfsForIfnCdCnpj hold the same entity type but are mapped by
    // different properties on AifAutorizacaoIf, so they must stay separate.
    private Set<AifAutorizacaoIf> aifAutorizacaoIfsForIfnCdCnpjAutorizada = new HashSet<AifAutorizacaoIf>(
            0);
    private Set<DreDocResultante> dreDocResultantes = new HashSet<DreDocResultante>(0);
    private Set<AifAutorizacaoIf> aifAutorizacaoIfsForIfnCdCnpj = new HashSet<AifAutorizacaoIf>(0);
    private Set<DenDispensaEnvio> dispensasEnvio = new HashSet<DenDispensaEnvio>(0);
    private Set<HprHistoricoProcessamento> historicoProcessamento = new HashSet<HprHistoricoProcessamento>(
            0);
    private Set<RreRatificacaoRestricoes> rreRatificacoes = new HashSet<RreRatificacaoRestricoes>(0);
    // These three fields have no column; a value is lost unless the caller keeps the instance.
    private BigDecimal mediaCarteiraTresUltimasDtb;
    private EstadoDRE dreCdSta;
    private BigDecimal vlProvCart;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public IfnInstFinanc() {
    }

    // Only the key is set and every other field stays null, which is enough when an instance only
    // has to stand for an existing CNPJ.
    public IfnInstFinanc(Integer cnpjIf) {
        this.setPk(cnpjIf);
    }

    public IfnInstFinanc(Integer ifnCdCnpj, String ifnNm) {
        setPk(ifnCdCnpj);
        this.ifnNm = ifnNm;
    }

    // Overridden only to attach the key mapping. The "assigned" generator and autoGenerate = false
    // mean the key is never generated, so the CNPJ must be set before the entity is persisted.
    // CNPJConverter and CNPJBehavior handle how the number is shown and entered on lps screens.
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @Column(name = "IFN_CD_CNPJ", nullable = false)
    @PrimaryKey(autoGenerate = false)
    @Field(
            title = "CNPJ",
            maxLength = 10,
            order = 1,
            required = true
    )
    @Search(width = 10)
    @Converter(clazz = CNPJConverter.class)
    @Behavior(classList = CNPJBehavior.class)
    @Override
    public Integer getPk() {
        return super.getPk();
    }

    // Fetched eagerly with every institution. Persist, merge and refresh on the institution
    // propagate to the referenced segment; removal does not.
    @ManyToOne(fetch = FetchType.EAGER,
               cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
    @JoinColumn(name = "SEG_CD")
    public SegSegmentoIf getSegSegmentoIf() {
        return this.segSegmentoIf;
    }

    public void setSegSegmentoIf(SegSegmentoIf segSegmentoIf) {
        this.segSegmentoIf = segSegmentoIf;
    }

    // Same eager fetch and cascade as the segment, applied to the conglomerate.
    @ManyToOne(fetch = FetchType.EAGER,
               cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
    @JoinColumn(name = "CFN_CD")
    public CfnCongFinanceiro getCfnCongFinanceiro() {
        return this.cfnCongFinanceiro;
    }

    public void setCfnCongFinanceiro(CfnCongFinanceiro cfnCongFinanceiro) {
        this.cfnCongFinanceiro = cfnCongFinanceiro;
    }

    // The column's not-null rule and its 200-character length are mirrored by required and
    // maxLength on the form. Search on the name filters with LIKE.
    @Column(name = "IFN_NM", nullable = false, length = 200)
    @Search(
            criteria = FilterCriteria.LIKE,
            width = 90
    )
    @Field(
            title = "Nome",
            order = 30,
            required = true,
            maxLength = 200,
            viewLength = 60
    )
    public String getIfnNm() {
        return this.ifnNm;
    }

    // Built anew on each call by InstituicaoFinanceiraConverter in the JVM's default locale. Being
    // @Transient, it is never stored, while @Label makes it the text lps shows for the entity.
    @Label
    @Transient
    public String getLabel() {
        return new InstituicaoFinanceiraConverter().convertToString(this, Locale.getDefault());
    }

    // Null-safe trim of the name. For example, "BANCO X   " gives "BANCO X", and a null name gives
    // null.
    @Transient
    public String getIfnNmTrim() {
        if (this.ifnNm != null) {
            return this.ifnNm.trim();
        }
        return null;
    }

    public void setIfnNm(String ifnNm) {
        this.ifnNm = ifnNm;
    }

    // Shown only in the result view of a search, with no filter input.
    @Column(name = "IFN_CD_GRUPO", length = 1)
    @Field(
            title = "Código do grupo",
            order = 40
    )
    @Search(
            view = SearchView.RESULT,
            shortTitle = "cd grupo"
    )
    public Character getIfnCdGrupo() {
        return this.ifnCdGrupo;
    }

    public void setIfnCdGrupo(Character ifnCdGrupo) {
        this.ifnCdGrupo = ifnCdGrupo;
    }

    // Same null-safe trim as getIfnNmTrim, applied to the Sisbacen code.
    @Transient
    public String getIfnCdSisbacenTrim() {

        if (ifnCdSisbacen == null) {
            return null;
        } else {
            return ifnCdSisbacen.trim();
        }
    }

    @Column(name = "IFN_CD_SISBACEN", length = TAMANHO_SISBACEN)
    @Field(
            title = "Código Sisbacen",
            order = 50,
            maxLength = TAMANHO_SISBACEN
    )
    @Search(shortTitle = "cd Sisbacen")
    public String getIfnCdSisbacen() {
        return this.ifnCdSisbacen;
    }

    public void setIfnCdSisbacen(String ifnCdSisbacen) {
        this.ifnCdSisbacen = ifnCdSisbacen;
    }



    // Limited to three characters in both the column and the form.
    @Column(name = "IFN_CD_JURISDICAO", length = 3)
    @Field(
            title = "Código jurisdição",
            order = 60,
            maxLength = 3
    )
    @Search(shortTitle = "cd jurisdição")
    public String getIfnCdJurisdicao() {
        return this.ifnCdJurisdicao;
    }

    public void setIfnCdJurisdicao(String ifnCdJurisdicao) {
        this.ifnCdJurisdicao = ifnCdJurisdicao;
    }

    // Under property access the property names come from these getters (contato, emailContato,
    // telContato), not from the field names, so any query must use these names.
    @Column(name = "IFN_DS_CONTATO", nullable = true, length = 200)
    @Field(title = "Contato",
            order = 70)
    @Search(view = SearchView.RESULT)
    public String getContato() {
        return ifnDsContato;
    }

    public void setContato(String descricaoContato) {
        this.ifnDsContato = descricaoContato;
    }

    @Column(name = "IFN_DS_EMAIL_CONTATO", nullable = true, length = 100)
    @Field(title = "E-mail para Contato",
            order = 80)
    @Search(view = SearchView.RESULT,
            shortTitle = "E-mail")
    public String getEmailContato() {
        return ifnDsEmailContato;
    }

    public void setEmailContato(String emailContato) {
        this.ifnDsEmailContato = emailContato;
    }

    @Column(name = "IFN_DS_TEL_CONTATO", nullable = true, length = 14)
    @Field(title = "Telefone para Contato",
            order = 90)
    @Search(view = SearchView.RESULT,
            shortTitle = "Telefone")
    public String getTelContato() {
        return ifnDsTelContato;
    }

    public void setTelContato(String telContato) {
        this.ifnDsTelContato = telContato;
    }

    // mappedBy makes the other entity's property the owner of the foreign key. Adding to or
    // removing from this set alone writes nothing to the database.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "ifnInstFinanc")
    public Set<RlaRestricaoLegalAdm> getLimLiminars() {
        return this.limLiminars;
    }

    public void setLimLiminars(Set<RlaRestricaoLegalAdm> limLiminars) {
        this.limLiminars = limLiminars;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicaoFinanceira")
    public Set<AqrArquivoRecebido> getAqrArquivoRecebidos() {
        return this.aqrArquivoRecebidos;
    }

    public void setAqrArquivoRecebidos(Set<AqrArquivoRecebido> aqrArquivoRecebidos) {
        this.aqrArquivoRecebidos = aqrArquivoRecebidos;
    }

    // Inverse side of the link through ifnInstFinancByIfnCdCnpjAutorizada; the other set below
    // follows ifnInstFinancByIfnCdCnpj.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "ifnInstFinancByIfnCdCnpjAutorizada")
    public Set<AifAutorizacaoIf> getAifAutorizacaoIfsForIfnCdCnpjAutorizada() {
        return this.aifAutorizacaoIfsForIfnCdCnpjAutorizada;
    }

    public void setAifAutorizacaoIfsForIfnCdCnpjAutorizada(Set<AifAutorizacaoIf> aifAutorizacaoIfsForIfnCdCnpjAutorizada) {
        this.aifAutorizacaoIfsForIfnCdCnpjAutorizada = aifAutorizacaoIfsForIfnCdCnpjAutorizada;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "ifnInstFinanc")
    public Set<DreDocResultante> getDreDocResultantes() {
        return this.dreDocResultantes;
    }

    public void setDreDocResultantes(Set<DreDocResultante> dreDocResultantes) {
        this.dreDocResultantes = dreDocResultantes;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "ifnInstFinancByIfnCdCnpj")
    public Set<AifAutorizacaoIf> getAifAutorizacaoIfsForIfnCdCnpj() {
        return this.aifAutorizacaoIfsForIfnCdCnpj;
    }

    public void setAifAutorizacaoIfsForIfnCdCnpj(Set<AifAutorizacaoIf> aifAutorizacaoIfsForIfnCdCnpj) {
        this.aifAutorizacaoIfsForIfnCdCnpj = aifAutorizacaoIfsForIfnCdCnpj;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicaoFinanceira")
    public Set<DenDispensaEnvio> getDispensasEnvio() {
        return this.dispensasEnvio;
    }

    public void setDispensasEnvio(Set<DenDispensaEnvio> dispensasEnvio) {
        this.dispensasEnvio = dispensasEnvio;
    }

    // Lazy like the other sets, so reading it after its session has closed fails in Hibernate.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicaoFinanceira")
    public Set<HprHistoricoProcessamento> getHistoricoProcessamento() {
        return historicoProcessamento;
    }

    public void setHistoricoProcessamento(Set<HprHistoricoProcessamento> historicoProcessamento) {
        this.historicoProcessamento = historicoProcessamento;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "ifnInstFinanc")
    public Set<RreRatificacaoRestricoes> getRreRatificacoes() {
        return rreRatificacoes;
    }

    public void setRreRatificacoes(Set<RreRatificacaoRestricoes> rtaRatificacoes) {
        this.rreRatificacoes = rtaRatificacoes;
    }

    // Formats the key through CNPJConverter in the default locale. It has no column, so it cannot
    // be used in queries.
    @Transient
    public String getCNPJFormatado() {
        return new CNPJConverter().convertToString(this.getPk(), Locale.getDefault());
    }

    // Nullable text shown only in the search result view.
    @Column(name = "IFN_CD_CNPJ_ADMINISTRADORA", nullable = true)
    @Field(
            title = "Administradora",
            order = 91
    )
    @Search(
            view = SearchView.RESULT,
            shortTitle = "Administradora"
    )
    public String getIfnCdCnpjAdministradora() {
        return ifnCdCnpjAdministradora;
    }

    public void setIfnCdCnpjAdministradora(String ifnCdCnpjAdministradora) {
        this.ifnCdCnpjAdministradora = ifnCdCnpjAdministradora;
    }

    // The column IFN_CD_TP_FUNDO is exposed under the property name ifnCdFidc.
    @Column(name = "IFN_CD_TP_FUNDO", nullable = true)
    @Field(
            title = "Código FIDC",
            order = 92
    )
    public String getIfnCdFidc() {
        return ifnCdFidc;
    }

    public void setIfnCdFidc(String ifnCdFidc) {
        this.ifnCdFidc = ifnCdFidc;
    }

    // Not loaded from the row; it is null until a caller sets it.
    @Transient
    public BigDecimal getMediaCarteiraTresUltimasDtb() {
        return mediaCarteiraTresUltimasDtb;
    }

    @Transient
    public void setMediaCarteiraTresUltimasDtb(final BigDecimal mediaCarteiraTresUltimasDtb) {
        this.mediaCarteiraTresUltimasDtb = mediaCarteiraTresUltimasDtb;
    }

    // Transient DRE state held only in memory, like the average above.
    @Transient
    public EstadoDRE getDreCdSta() {
        return dreCdSta;
    }

    @Transient
    public void setDreCdSta(
            final EstadoDRE dreCdSta) {
        this.dreCdSta = dreCdSta;
    }

    // Transient provision value. Its setter carries no annotation, which is enough because under
    // property access the mapping is read from the getter.
    @Transient
    public BigDecimal getVlProvCart() {
        return vlProvCart;
    }

    public void setVlProvCart(
            final BigDecimal vlProvCart) {
        this.vlProvCart = vlProvCart;
    }

}
