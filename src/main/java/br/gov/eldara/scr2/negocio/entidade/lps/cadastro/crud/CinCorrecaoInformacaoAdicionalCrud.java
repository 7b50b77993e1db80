/*
 * Maps SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL with the same layout as the guarantee entity: JPA,
 * Hibernate and lps annotations sit on the getters, so property access applies and the fields are
 * only storage behind the setters. The key is inherited through super.getPk() and drawn from
 * SC2.SEQ_CIN_ID on insert. The type code is converted by a custom Hibernate type that is
 * configured through two string constants. isInfoAdicionalSaida passes its question on to that
 * enum and stays out of the mapping. Rows link to AqrCorrecaoAgregadoCrud through a lazy
 * many-to-one on AQR_ID, while DRE_ID and COP_ID are raw Integer ids, unlike the Long ids in
 * CgaCorrecaoGarantiaCrud.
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
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;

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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * The lps Entity annotation uses code 50, the same value as on CgaCorrecaoGarantiaCrud, and the
 * same single role is listed for all five operations.
 */
@Entity
@Table(name = "CIN_CORRECAO_INFORMACAO_ADICIONAL", schema = "SC2")

@org.hibernate.annotations.Table(appliesTo = "CIN_CORRECAO_INFORMACAO_ADICIONAL", comment = "/NOME: Correção Informação Adicional.\n"
                                                                  + "/FUNÇÃO: Tabela de Informação Adicional.\n"
                                                                  + "/TERMOS_RELACIONADOS: Log.\n"
                                                                  + "/EXEMPLOS: n/a.\n"
                                                                  + "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 50, enableAllOperations = false, title = "Correção Informação Adicional", generateAuditLog = false)
@SearchOperation(roles = { "SSCR0001" })
@DetailOperation(roles = { "SSCR0001" })
@InsertOperation(roles = { "SSCR0001" })
@DeleteOperation(roles = { "SSCR0001" })
@UpdateOperation(roles = { "SSCR0001" })
public class CinCorrecaoInformacaoAdicionalCrud extends ObjetoPersistenteSemIdMapeado<Integer> {
    // These values must be compile-time constants because annotation attributes accept only
    // constant expressions. The type class is named by a string, so the compiler does not catch a
    // rename or move of that class; it fails only when Hibernate builds its mappings.
    private static final String                ENUM_CLASS                = "enumClass";
    private static final String                CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
    private Integer                            dreId;
    private Character                          cdTpAtualz;
    private Integer                            correcaoOperacao;
    private TipoInformacaoAdicional            infCdTp;
    private String                             infCd;
    private String                             infCdIdent;
    private BigDecimal                         infVl;
    private BigDecimal                         infPc;
    private Integer                            infQtReg;
    private Integer                            codigoDatabase;
    private AqrCorrecaoAgregadoCrud            aqrCorrecaoAgregadoCrud;
    private String                             nomeOperadorAtualizacao;
    private LocalDate                          dataAtualizacao;


    // The value comes from super.getPk(), and on insert Hibernate assigns the next value of
    // SC2.SEQ_CIN_ID. New rows should therefore be persisted with the key unset.
    @Override
    @Id
    @Column(name = "CIN_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CIN_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CIN_ID") })
    @GeneratedValue(generator = "SEQ_CIN_ID")


    @PrimaryKey(autoGenerate = true)
    @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
    @Field(required = true, title = "CIN_ID", order = 1)
    @ReadOnly(views = "UPDATE")
    @Invisible(views = "SEARCH_FILTER")
    public Integer getPk() {
        return super.getPk();
    }
 
 // Unlike the matching column on the guarantee entity, CIN_CD_TP_ATUALZ is not declared
 // nullable=false, so a null here is accepted by the mapping.
 @Column(name = "CIN_CD_TP_ATUALZ")
 @Field(title = "CIN_CD_TP_ATUALZ", order=2)
 @Search
 @Invisible(views = "SEARCH_FILTER")
 public Character getCdTpAtualz(){
	return this.cdTpAtualz;
 }
 public void setCdTpAtualz(Character cdTpAtualz){
	this.cdTpAtualz=cdTpAtualz;
 }
 
// (DADOS DE REMESSA) =====================================================================================================================

    @Column(name = "DRE_ID", nullable = false)

    @Field(title = "DRE_ID", order = 10)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Integer getDreId() {
        // Integer here, while the guarantee entity holds DRE_ID as Long. A stored id above
        // Integer.MAX_VALUE (2147483647) cannot be represented in this field.
        return this.dreId;
    }

    public void setDreId(Integer dreId) {
        this.dreId = dreId;
    }

// (CORRECAO OPERACAO) =====================================================================================================================

    @Column(name = "COP_ID", nullable = false)
    @Field(title = "COP_ID", order = 11)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Integer getCorrecaoOperacao() {
        // COP_ID is an Integer here but a Long in CgaCorrecaoGarantiaCrud, so copying the value
        // between the two entities needs an explicit conversion.
        return correcaoOperacao;
    }

    public void setCorrecaoOperacao(Integer correcaoOperacao) {
        this.correcaoOperacao = correcaoOperacao;
    }

// (INFORMACAO ADICIONAL) =====================================================================================================================

    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters =
      // Nome do enum completo
      @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional"))
    @Column(name = "CIN_CD_TP", length = 4)
    @Field(title = "CIN_CD_TP", order = 20)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public TipoInformacaoAdicional getInfCdTp() {
        // The value is produced by the CharacterCustomEnumType configured above, which receives
        // the TipoInformacaoAdicional class through the enumClass parameter. A null is returned
        // when the column is null, and isInfoAdicionalSaida checks for that case.
        return infCdTp;
    }

    public void setInfCdTp(TipoInformacaoAdicional infCdTp) {
        this.infCdTp = infCdTp;
    }

    @Column(name = "CIN_CD", length = 67)
    @Field(title = "CIN_CD", order = 30)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public String getInfCd() {
        return infCd;
    }

    // There is no length check here. A string longer than the 67 characters declared for CIN_CD,
    // or the 14 declared for CIN_CD_IDENT, passes through unchanged and is left to the database.
    public void setInfCd(String infCd) {
        this.infCd = infCd;
    }

    @Column(name = "CIN_CD_IDENT", length = 14)
    @Field(title = "CIN_CD_IDENT", order = 40)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public String getInfCdIdent() {
        return infCdIdent;
    }

    public void setInfCdIdent(String infCdIdent) {
        this.infCdIdent = infCdIdent;
    }

    @Column(name = "CIN_VL", precision=19)
    @Field(title = "CIN_VL", order = 50)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public BigDecimal getInfVl() {
        return infVl;
    }

    // Neither CIN_VL (precision 19) nor CIN_PC (precision 5) declares a scale. As with the other
    // columns, these setters do no range checking.
    public void setInfVl(BigDecimal infVl) {
        this.infVl = infVl;
    }

    @Column(name = "CIN_PC", precision=5)
    @Field(title = "CIN_PC", order = 60)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public BigDecimal getInfPc() {
        return infPc;
    }

    public void setInfPc(BigDecimal infPc) {
        this.infPc = infPc;
    }

    @Column(name = "CIN_QT_REG")
    @Field(title = "CIN_QT_REG", order = 70)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Integer getInfQtReg() {
        return infQtReg;
    }

    public void setInfQtReg(Integer infQtReg) {
        this.infQtReg = infQtReg;
    }

// (OUTROS) =====================================================================================================================

    @Column (name = "DTB_CD", nullable = false)
    @Field(title = "DTB_CD", order = 80)
    @Search
    @Invisible(views = "SEARCH_FILTER")
    public Integer getCodigoDatabase() {
        // DTB_CD is declared nullable=false here, so codigoDatabase must be set before insert,
        // unlike the same column on the guarantee entity.
        return codigoDatabase;
    }
    
    public void setCodigoDatabase(Integer codigoDataBase) {
        this.codigoDatabase = codigoDataBase;
    }

    // @Transient keeps this is-getter from being mapped as a boolean column. The null check
    // short-circuits, so a missing type code gives false instead of a NullPointerException;
    // otherwise the enum's own isInfoAdicionalSaida() decides the result.
    @Transient
    public boolean isInfoAdicionalSaida() {
        return (getInfCdTp() != null) && getInfCdTp().isInfoAdicionalSaida();
    }

	// This side owns the lazy many-to-one on AQR_ID. The getter may return an uninitialized proxy
	// that cannot be read after the session closes, and the reference must be set before insert
	// because the join column is nullable=false.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AQR_ID", nullable = false)

	@Field(title = "AQR_ID", order = 89)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public AqrCorrecaoAgregadoCrud getAqrCorrecaoAgregadoCrud() {
		return aqrCorrecaoAgregadoCrud;
	}

	public void setAqrCorrecaoAgregadoCrud(
			AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud) {
		this.aqrCorrecaoAgregadoCrud = aqrCorrecaoAgregadoCrud;
	}

	// The class never fills the operator name or the update date, so callers must set both before
	// saving.
	@Column(name = "CIN_NM_OPERADOR_ATUALIZACAO")
	@Field(title = "CIN_NM_OPERADOR_ATUALIZACAO", order = 90)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public String getNomeOperadorAtualizacao() {
		return nomeOperadorAtualizacao;
	}

	public void setNomeOperadorAtualizacao(String nomeOperadorAtualizacao) {
		this.nomeOperadorAtualizacao = nomeOperadorAtualizacao;
	}

	@Column(name = "CIN_DH_ATUALIZACAO")
	@Field(title = "CIN_DH_ATUALIZACAO", order = 100)
	@Search
	@Invisible(views = "SEARCH_FILTER")
	public LocalDate getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(LocalDate dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

    

}
