/*
 * Maps the segment table used as reference data by IfnInstFinancCrud through its SEG_CD join
 * column. The key is a String of up to three characters, set by the caller and checked by
 * ValidaNumericoBehavior. The description is required and searched with LIKE matching. Every
 * declared operation is limited to role SSCR0001.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.lps.ValidaNumericoBehavior;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SEG_SEGMENTO_IF", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "SEG_SEGMENTO_IF", comment = ""
	+ "/NOME: segmento if.\n"
	+ "/FUNÇÃO: Tabela de segmento de if.\n"
	+ "/TERMOS_RELACIONADOS: Log.\n"
	+ "/EXEMPLOS: n/a.\n"
	+ "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 95, title="Segmento IF")
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class SegSegmentoIfCrud extends
		ObjetoPersistenteSemIdMapeado<String> implements Serializable {

	private String segDs;

	/**
	 * The "assigned" generator means the caller supplies the key before saving. Because the key is
	 * a String, values such as "01" and "1" are two distinct keys, even though both pass a numeric
	 * check.
	 */
	@Override
	@Id
	@GenericGenerator(name = "assignedGen", strategy="assigned")
	@GeneratedValue(generator = "assignedGen")
	@Column(name = "SEG_CD", nullable = false)
	@PrimaryKey(autoGenerate = false)
	@Field(title = "SEG_CD",maxLength=3)
	@Search(width = 10)
	@Behavior(classList = ValidaNumericoBehavior.class)
	public String getPk() {
		return super.getPk();
	}

	/**
	 * The form requires a description of up to 100 characters, and searches match it with LIKE.
	 */
	@Column(name = "SEG_DS")
	@Field(title = "SEG_DS", required=true, maxLength=100, viewLength=60)
	@Search(width = 90, criteria = FilterCriteria.LIKE)
	public String getSegDs() {
		return this.segDs;
	}

	
	public void setSegDs(String segDs) {
		this.segDs = segDs;
	}

}
