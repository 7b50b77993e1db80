/*
 * Maps the financial-institution table as a JPA entity whose key is the IFN_CD_CNPJ number, which
 * the caller sets rather than a sequence. Each institution loads its segment and its CFN_CD
 * reference eagerly as many-to-one associations. The constructors let code build an instance from
 * a key alone, or from a key and a name, without loading it. Selecting is open to three roles,
 * while every other operation is limited to SSCR0001. Audit logging is switched off for this
 * entity.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.Converter;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.SelectOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.lps.CNPJBehavior;
import br.gov.eldara.scr2.negocio.entidade.lps.CNPJConverter;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The Hibernate table annotation attaches a descriptive comment to the table for schema
 * generation. It has no effect on how rows are read or written.
 */
@Entity
@Table(name = "IFN_INST_FINANC", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "IFN_INST_FINANC", comment = ""
	+ "/NOME: Instituição financeira.\n"
	+ "/FUNÇÃO: Tabela de instituições.\n"
	+ "/TERMOS_RELACIONADOS: Log.\n"
	+ "/EXEMPLOS: n/a.\n"
	+ "/FONTE:Sistema SCR2.")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code=30, enableAllOperations = false, title="Instituição Financeira", generateAuditLog = false)
@SelectOperation(roles={"SSCR0010", "SSCR0001", "SSCR0018"})
@SearchOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
public class IfnInstFinancCrud extends
		ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
	// Fixed so that serialized instances stay compatible. Changing it makes earlier serialized
	// forms fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	private SegSegmentoIfCrud segSegmentoIf;
	private CfnCongFinanceiroCrud cfnCongFinanceiro;
	private String ifnNm;
	private Character ifnCdGrupo;
	private String ifnCdSisbacen;
	private String ifnCdJurisdicao;
	private String ifnDsContato;
	private String ifnDsEmailContato;
	private String ifnDsTelContato;


	// JPA needs a no-argument constructor to instantiate rows read from the database.
	public IfnInstFinancCrud() {}

	// Sets only the key and leaves every other property null.
	public IfnInstFinancCrud(Integer cnpjIf) {
		this.setPk(cnpjIf);
	}

	public IfnInstFinancCrud(Integer ifnCdCnpj, String ifnNm) {
		this.setPk(ifnCdCnpj);
		this.ifnNm = ifnNm;
	}

	// The "assigned" generator means Hibernate never creates the key, so getPk must hold a value
	// before the entity is saved, and autoGenerate=false tells the framework the same. Display and
	// input of the key go through CNPJConverter and CNPJBehavior.
	@Override
	@Id
	@GenericGenerator(name = "assignedGen", strategy="assigned")
	@GeneratedValue(generator = "assignedGen")
	@Column(name = "IFN_CD_CNPJ", nullable = false)
	@PrimaryKey(autoGenerate = false)
	@Field(title = "IFN_CD_CNPJ", maxLength = 10, order=1, required=true)
	@Search(width = 10)
	@Converter(clazz = CNPJConverter.class)
	@Behavior(classList = CNPJBehavior.class)
	public Integer getPk() {
		return super.getPk();
	}

	// The segment is loaded together with every institution. No operation cascades, so the
	// referenced segment row is shared reference data and is never changed or removed from here.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SEG_CD")
	public SegSegmentoIfCrud getSegSegmentoIf() {
		return this.segSegmentoIf;
	}

	public void setSegSegmentoIf(SegSegmentoIfCrud segSegmentoIf) {
		this.segSegmentoIf = segSegmentoIf;
	}

	// The same eager loading without cascade applies to the CFN_CD reference.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CFN_CD")
	public CfnCongFinanceiroCrud getCfnCongFinanceiro() {
		return this.cfnCongFinanceiro;
	}

	public void setCfnCongFinanceiro(CfnCongFinanceiroCrud cfnCongFinanceiro) {
		this.cfnCongFinanceiro = cfnCongFinanceiro;
	}

	// Name searches use LIKE matching. The column is NOT NULL and limited to 200 characters, which
	// matches maxLength on the form.
	@Column(name = "IFN_NM", nullable = false, length = 200)
	@Search(criteria={FilterCriteria.LIKE}, width = 90)	
	@Field(title = "IFN_NM", order=30, required=true, maxLength=200, viewLength=60)	
	public String getIfnNm() {
		return this.ifnNm;
	}

	public void setIfnNm(String ifnNm) {
		this.ifnNm = ifnNm;
	}

	// A single character column, shown only in search results rather than used as a filter.
	@Column(name = "IFN_CD_GRUPO", length = 1)
	@Field(title = "IFN_CD_GRUPO", order=40)	
	@Search(view=SearchView.RESULT)
	public Character getIfnCdGrupo() {
		return this.ifnCdGrupo;
	}

	public void setIfnCdGrupo(Character ifnCdGrupo) {
		this.ifnCdGrupo = ifnCdGrupo;
	}

	@Column(name = "IFN_CD_SISBACEN", length = 9)
	@Field(title = "IFN_CD_SISBACEN", order=50, maxLength=9)	
	@Search
	public String getIfnCdSisbacen() {
		return this.ifnCdSisbacen;
	}

	public void setIfnCdSisbacen(String ifnCdSisbacen) {
		this.ifnCdSisbacen = ifnCdSisbacen;
	}

	@Column(name = "IFN_CD_JURISDICAO", length = 3)
	@Field(title = "IFN_CD_JURISDICAO", order=60, maxLength=3)	
	@Search
	public String getIfnCdJurisdicao() {
		return this.ifnCdJurisdicao;
	}

	public void setIfnCdJurisdicao(String ifnCdJurisdicao) {
		this.ifnCdJurisdicao = ifnCdJurisdicao;
	}

	// Under property access the mapped property names are contato, emailContato and telContato,
	// taken from these methods, not the ifnDs field names. Queries must use those names.
	@Column(name = "IFN_DS_CONTATO", nullable = true, length = 200)
	@Field(title = "IFN_DS_CONTATO", order=70)
	@Search(view=SearchView.RESULT)	
	public String getContato() {
		return this.ifnDsContato;
	}

	public void setContato(String descricaoContato) {
		this.ifnDsContato = descricaoContato;
	}

	@Column(name = "IFN_DS_EMAIL_CONTATO", nullable = true, length = 100)
	@Field(title = "IFN_DS_EMAIL_CONTATO", order=80)	
	@Search(view=SearchView.RESULT)
	public String getEmailContato() {
		return this.ifnDsEmailContato;
	}

	public void setEmailContato(String emailContato) {
		this.ifnDsEmailContato = emailContato;
	}

	@Column(name = "IFN_DS_TEL_CONTATO", nullable = true, length = 14)
	@Field(title = "IFN_DS_TEL_CONTATO", order=90)
	@Search(view=SearchView.RESULT)	
	public String getTelContato() {
		return this.ifnDsTelContato;
	}

	public void setTelContato(String telContato) {
		this.ifnDsTelContato = telContato;
	}

}
