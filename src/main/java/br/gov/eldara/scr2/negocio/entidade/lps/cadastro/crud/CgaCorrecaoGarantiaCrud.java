/*
 * Maps one row of SC2.CGA_CORRECAO_GARANTIA to a JPA/Hibernate entity and adds the lps framework
 * metadata to each property. All mapping annotations sit on the getters, and @Id is on getPk, so
 * JPA uses property access: Hibernate reads values through the getters and writes them through the
 * setters, and the fields are plain storage. The key is inherited through super.getPk() and is
 * filled from the sequence SC2.SEQ_CGA_ID on persist. The one derived value,
 * isGarantiaFidejussoria, reads tipoGarantia and is kept out of the mapping. Each row links to an
 * AqrCorrecaoAgregadoCrud through AQR_ID, and that link is loaded lazily.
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
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;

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
 * The Hibernate table annotation only attaches a descriptive comment to the table. Each of the
 * five operation annotations lists the same single role, and enableAllOperations is false on the
 * lps Entity annotation.
 */
@Entity
@Table(name = "CGA_CORRECAO_GARANTIA",schema = "SC2")

@org.hibernate.annotations.Table(appliesTo = "CGA_CORRECAO_GARANTIA", 
comment = "/NOME: Grantia Crédito.\n" +
"/FUNÇÃO: Tabela de garantia de crédito.\n" +
"/TERMOS_RELACIONADOS: Log.\n" +
"/EXEMPLOS: n/a.\n" +
"/FONTE:Sistema SCR2.")

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)

@br.gov.eldara.lps.core.metamodel.annotation.Entity(code=50, 
enableAllOperations=false, 
title = "Correção Garantia Crédito",
generateAuditLog = false)

@SearchOperation(roles={"SSCR0001"})
@DetailOperation(roles={"SSCR0001"})
@InsertOperation(roles={"SSCR0001"})
@DeleteOperation(roles={"SSCR0001"})
@UpdateOperation(roles={"SSCR0001"})

public class CgaCorrecaoGarantiaCrud extends ObjetoPersistenteSemIdMapeado<Integer> {
	// None of these fields carry annotations. Under property access, any new getter/setter pair
	// becomes a persisted column by default unless it is marked @Transient.
	private Character cdTpAtualz;
	private TipoGarantia tipoGarantia;
	private String codigoIdentificacao;
	private BigDecimal valorOriginal;
	private BigDecimal valorAtual;
	private BigDecimal percentualCobertura;
	private Long dreId;
	private LocalDate dataReavaliacao;
	private Integer codigoDatabase;	
	private Long correcaoOperacao;
	private Long garId;
	private AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud;
	private String nomeOperadorAtualizacao;
	private LocalDate dataAtualizacao;	

	
	
	// The override exists only to carry the id mapping, and the value itself comes from
	// super.getPk(). On insert, Hibernate takes the next value of SC2.SEQ_CGA_ID and sets it on
	// the entity, so callers should leave the key unset for new rows.
	@Override
	@Id
	@Column(name = "CGA_ID", nullable = false)
	@GenericGenerator(name = "SEQ_CGA_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CGA_ID") })
	@GeneratedValue(generator = "SEQ_CGA_ID")


 @PrimaryKey(autoGenerate = true)
 @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
 @Field(required = true, title = "CGA_ID", order=1)
 @ReadOnly(views="UPDATE")
 @Invisible(views = "SEARCH_FILTER")
 public Integer getPk() {
  return super.getPk();
 }
 
 // COP_ID and GAR_ID are held as raw Long ids, not associations, so setting them does no lookup of
 // the referenced rows. Both columns are declared nullable=false, so they must be set before the
 // row is inserted.
 @Column(name="COP_ID",nullable=false)
 @Field(title = "COP_ID",order=2)
 @Search
 @Invisible(views = "SEARCH_FILTER")
 public Long getCorrecaoOperacao() {
  return correcaoOperacao;
 }

 public void setCorrecaoOperacao(Long correcaoOperacao) {
  this.correcaoOperacao = correcaoOperacao;
 }
 
 
 @Column (name = "GAR_ID",nullable=false)
	 @Field(title = "GAR_ID",order=3)
	 @Search
	 @Invisible(views = "SEARCH_FILTER")
 public Long getGarId() {
		return garId;
	}


 public void setGarId(Long garId) {
		this.garId = garId;
	}

 // This is a raw Character with no enum or value check, so any char set here is written as it is
 // to CGA_CD_TP_ATUALZ.
 @Column (name="CGA_CD_TP_ATUALZ",nullable=false)
	 @Field(title = "CGA_CD_TP_ATUALZ",order=4)
	 @Search
	 @Invisible(views = "SEARCH_FILTER")
 public Character getCdTpAtualz(){
	return cdTpAtualz;
 }


 public void setCdTpAtualz(Character cdTpAtualz){
	this.cdTpAtualz=cdTpAtualz;
 }
	
 // The named custom type converts between TipoGarantia and the CGA_CD_TP column. It receives the
 // enum class through its enumClass parameter, and how each constant maps to stored text is
 // decided by that type.
 @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType", parameters = @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoGarantia"))
 @Column(name = "CGA_CD_TP",  length=5)
 @Field(title = "CGA_CD_TP", order=15)
 @Search
 @Invisible(views = "SEARCH_FILTER")
	 public TipoGarantia getTipoGarantia() {
		return this.tipoGarantia;
}
	 
	public void setTipoGarantia(TipoGarantia tipoGarantia) {  
		this.tipoGarantia = tipoGarantia;
}	
	 
 @Column (name="CGA_CD_IDENT", length=14)
 @Field(title = "CGA_CD_IDENT",order=20)
 @Search
 @Invisible(views = "SEARCH_FILTER")
public String getCodigoIdentificacao() {
	return codigoIdentificacao;
}
public void setCodigoIdentificacao(String codigoIdentificacao) {
	this.codigoIdentificacao = codigoIdentificacao;
}

@Column(name="CGA_VL_ORIGINAL")
@Field(title = "CGA_VL_ORIGINAL", order=30)
@Search
@Invisible(views = "SEARCH_FILTER")
public BigDecimal getValorOriginal() {
	return valorOriginal;
}
public void setValorOriginal(BigDecimal valorOriginal) {
	this.valorOriginal = valorOriginal;
}

@Column(name="CGA_VL_ATUAL")
@Field(title = "CGA_VL_ATUAL",order=40)
@Search
@Invisible(views = "SEARCH_FILTER")
public BigDecimal getValorAtual() {
	return valorAtual;
}
public void setValorAtual(BigDecimal valorAtual) {
	this.valorAtual = valorAtual;
}
// Precision is column metadata for schema generation only. The setter does no range or scale
// check, so out-of-range values are left to the database to reject.
@Column(name="CGA_PC_COBERTURA",precision=5)
@Field(title = "CGA_PC_COBERTURA",order=50)
@Search
@Invisible(views = "SEARCH_FILTER")
public BigDecimal getPercentualCobertura() {
	return percentualCobertura;
}
public void setPercentualCobertura(BigDecimal percentualCobertura) {
	this.percentualCobertura = percentualCobertura;
}

@Column(name="CGA_DT_REAVALIACAO",length=10)
@Field(title = "CGA_DT_REAVALIACAO",order=60)
@Search
@Invisible(views = "SEARCH_FILTER")
public LocalDate getDataReavaliacao() {
	return dataReavaliacao;
}
public void setDataReavaliacao(LocalDate dataReavaliacao) {
	this.dataReavaliacao = dataReavaliacao;
}
// @Transient is required here, because under property access Hibernate would otherwise treat this
// is-getter as a boolean column. A null tipoGarantia returns false. Otherwise the method relies on
// toString() having at least two characters, since a shorter string makes substring throw
// StringIndexOutOfBoundsException.
@Transient
public boolean isGarantiaFidejussoria() {
	if (tipoGarantia == null) {
		return false;
	}
	
	// Only the first two characters are compared. For example, a toString() of "09AB" gives
	// substring(0,2) = "09", so the result is true, while "0901" would also match and "10AB" would
	// not.
	return ("09".equals(tipoGarantia.toString().substring(0,2)));
}

@Column (name = "DRE_ID",nullable=false)
@Field(title = "DRE_ID", order=70)
@Search
@Invisible(views = "SEARCH_FILTER")
public Long getDreId() {
	return this.dreId;
}
public void setDreId(Long dreId) {
	this.dreId = dreId;
}

// DTB_CD is declared nullable here, whereas CinCorrecaoInformacaoAdicionalCrud declares the same
// column nullable=false. A null codigoDatabase is therefore accepted for this table.
@Column(name = "DTB_CD", nullable = true)
@Field(title = "DTB_CD", order = 9)
@Search
@Invisible(views = "SEARCH_FILTER")
public Integer getCodigoDatabase() {
	return codigoDatabase;
}

public void setCodigoDatabase(Integer codigoDatabase) {
	this.codigoDatabase = codigoDatabase;
}


// Because the fetch is LAZY, the getter may return an uninitialized Hibernate proxy, and reading
// its state after the session closes throws LazyInitializationException. This side owns the AQR_ID
// foreign key, so calling the setter is what writes it, and the key must be set before insert.
@ManyToOne(fetch = FetchType.LAZY)
@JoinColumn(name = "AQR_ID", nullable = false)

@Field(title = "AQR_ID", order = 79)
@Search
@Invisible(views = "SEARCH_FILTER")
public AqrCorrecaoAgregadoCrud getAqrCorrecaoAgregadoCrud() {
	return aqrCorrecaoAgregadoCrud;
}

public void setAqrCorrecaoAgregadoCrud(
		AqrCorrecaoAgregadoCrud aqrCorrecaoAgregadoCrud) {
	this.aqrCorrecaoAgregadoCrud = aqrCorrecaoAgregadoCrud;
}


// Nothing in this class fills the operator name or the update date, and generateAuditLog is false,
// so callers must set both values themselves.
@Column(name ="CGA_NM_OPERADOR_ATUALIZACAO")
@Field(title = "CGA_NM_OPERADOR_ATUALIZACAO", order = 80)
@Search
@Invisible(views = "SEARCH_FILTER")	
public String getNomeOperadorAtualizacao() {
	return nomeOperadorAtualizacao;
}

public void setNomeOperadorAtualizacao(String nomeOperadorAtualizacao) {
	this.nomeOperadorAtualizacao = nomeOperadorAtualizacao;
}

@Column(name = "CGA_DH_ATUALIZACAO")
@Field(title = "CGA_DH_ATUALIZACAO", order = 90)
@Search
@Invisible(views = "SEARCH_FILTER")
public LocalDate getDataAtualizacao() {
	return dataAtualizacao;
}

public void setDataAtualizacao(LocalDate dataAtualizacao) {
	this.dataAtualizacao = dataAtualizacao;
}



}
