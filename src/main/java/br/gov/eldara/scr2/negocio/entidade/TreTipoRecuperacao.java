/*
 * Maps the lookup table SC2.TRE_TIPO_RECUPERACAO, where each row has an integer code and a
 * description. It has the same screen setup as the other recovery-type lookup: every operation is
 * limited to role SSCR0001. Two constants, for codes 1 and 2, are built in memory. The key has no
 * generator, so it must be set before persisting.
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
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * Entidade que representa o tipo de recuperação na tabela TRE_TIPO_RECUPERACAO.
 * 
 */

@Entity
@Table(name = "TRE_TIPO_RECUPERACAO", schema="SC2")
@org.hibernate.annotations.Table(
	appliesTo = "TRE_TIPO_RECUPERACAO", 
	comment = "/NOME: tipo de recuperação if.\n/" 
			+ "FUNÇÃO: Tabela de tipos de recuperação.\n/" 
			+ "TERMOS_RELACIONADOS: Log.\n/" 
			+ "EXEMPLOS: n/a.\n/" 
			+ "FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
	code = 50,
	title = "Tipo Recuperação [TRE]",	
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
public class TreTipoRecuperacao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable{
	
	// Integer.valueOf("1") parses to code 1. The description is "Recuperação Judicial".
	public final static TreTipoRecuperacao JUDICIAL = new TreTipoRecuperacao(Integer.valueOf("1"), "Recuperação Judicial");

	// In-memory instance with code 2, for extrajudicial recovery.
	public final static TreTipoRecuperacao EXTRAJUDICIAL = new TreTipoRecuperacao(Integer.valueOf("2"), "Recuperação Extrajudicial");

	// Group name that places the code and description together on the screens.
	private static final String TRE_TIPO_RECUPERACAO = "TRE_TIPO_RECUPERACAO";
	
	private String segDs;
	
	public TreTipoRecuperacao() {}
	
	// Writes the inherited pk field directly instead of calling setPk. Both arguments are stored
	// as given.
	public TreTipoRecuperacao(Integer pk, String segds){
		this.pk = pk;
		segDs = segds;
	}

	// With a plain @Id and no @GeneratedValue, the stored TRE_ID is whatever value is on the
	// object. The code is hidden on insert views and read-only on update.
	@Override
	@Id
	@Column(name = "TRE_ID", nullable = false)
	@PrimaryKey(autoGenerate = true)
	@Field(required = true, title = "Código", order = 1, group = TRE_TIPO_RECUPERACAO)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = "UPDATE")
	@Search(width = 5)
	public Integer getPk() {
		return super.getPk();
	}

	// Description, mapped to TRE_DS, required on the screens and searchable.
	@Column(name = "TRE_DS")
	@Search
	@Field(required = true, title = "Descrição", order = 1, group = TRE_TIPO_RECUPERACAO)
	public String getSegDs() {
		return segDs;
	}

	public void setSegDs(String segDs) {
		this.segDs = segDs;
	}


}
