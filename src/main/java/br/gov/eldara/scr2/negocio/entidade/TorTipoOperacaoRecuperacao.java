/*
 * Maps the lookup table SC2.TOR_TIPO_OPER_RECUPERACAO, where each row has an integer code and a
 * description. The metamodel annotations expose search, detail, insert, update and delete screens
 * for role SSCR0001 only. Two constants, for codes 1 and 2, are built in memory with the
 * two-argument constructor rather than read from the table. The key uses Hibernate's "assigned"
 * strategy, so whatever value is set on the object becomes the stored TOR_ID.
 */
package br.gov.eldara.scr2.negocio.entidade;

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

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Entidade que representa o tipo de operação de recuperação na tabela TOR_TIPO_OPER_RECUPERACAO.
 * 
 */

@Entity
@Table(name = "TOR_TIPO_OPER_RECUPERACAO", schema="SC2")
@org.hibernate.annotations.Table(
	appliesTo = "TOR_TIPO_OPER_RECUPERACAO", 
	comment = "/NOME: tipo de operação de recuperação if.\n/" 
			+ "FUNÇÃO: Tabela de tipos de recuperação.\n/" 
			+ "TERMOS_RELACIONADOS: Log.\n/" 
			+ "EXEMPLOS: n/a.\n/" 
			+ "FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
	code = 50,
	title = "Tipo Operação Recuperação [TOR]",	
	enableAllOperations = false,
	generateAuditLog = false)
@SearchOperation(
	roles = { "SSCR0001" })
@DetailOperation(
	roles = { "SSCR0001" })
@InsertOperation(
	roles = { "SSCR0001" })
@DeleteOperation(
	roles = { "SSCR0001" })
@UpdateOperation(
	roles = { "SSCR0001" })
public class TorTipoOperacaoRecuperacao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable{
	
	// In-memory instance with code 1 and description "Concursal"; it is not loaded from the table.
	public final static TorTipoOperacaoRecuperacao CONCURSAL = new TorTipoOperacaoRecuperacao(1, "Concursal");

	// In-memory instance with code 2.
	public final static TorTipoOperacaoRecuperacao EXTRACONCURSAL = new TorTipoOperacaoRecuperacao(2, "ExtraConcursal");
	
	// Group name shared by the code and description fields, so the screens show both fields
	// together.
	private static final String TOR_TIPO_OPERACAO_RECUPERACAO = "TOR_TIPO_OPERACAO_RECUPERACAO";
	
	// Description, mapped to TOR_DS.
	private String segDs;

	public TorTipoOperacaoRecuperacao() {}

	// Builds an instance with only the code set, with a null description.
	public TorTipoOperacaoRecuperacao(Integer segCd) {
		this.setPk(segCd);
	}	

	public TorTipoOperacaoRecuperacao(Integer segCd, String segDs) {
		this.setPk(segCd);
		this.segDs = segDs;
	}	

	// The "assigned" generator takes the value already on the object. The code is hidden on the
	// insert views and read-only on update.
	@Override
	@Id
	@GenericGenerator(name = "assignedGen", strategy = "assigned")
	@GeneratedValue(generator = "assignedGen")
	@Column(name = "TOR_ID", nullable = false)
	@PrimaryKey(autoGenerate = true)
	@Field(required = true, title = "Código", order = 1, group = TOR_TIPO_OPERACAO_RECUPERACAO)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = "UPDATE")
	@Search(width = 5)
	public Integer getPk() {
		return super.getPk();
	}

	// Required field in the screens, listed in the same group as the code.
	@Column(name = "TOR_DS")
	@Search
	@Field(required = true, title = "Descrição", order = 1, group = TOR_TIPO_OPERACAO_RECUPERACAO)
	public String getSegDs() {
		return segDs;
	}

	public void setSegDs(String segDs) {
		this.segDs = segDs;
	}


}
