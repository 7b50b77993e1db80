/*
 * Maps a response to a questioning as a JPA entity: a justification text, the registration time,
 * the operator and the GEI_ID it belongs to. The key is generated from the sequence
 * SC2.SEQ_REQ_ID. RespostaQuestionamentoCrudOperation is named as the entity's operation class.
 * Every operation is limited to role SSCR0001, and audit logging is off.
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
import br.gov.eldara.lps.core.metamodel.annotation.SelectOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation.RespostaQuestionamentoCrudOperation;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "REQ_RESPOSTA_QUESTIONAMENTO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(	
		title = "Resposta do questionamento",
		operation = RespostaQuestionamentoCrudOperation.class,
		enableAllOperations = false,
		generateAuditLog=false
		)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
@SelectOperation(roles = "SSCR0001")
public class RespostaQuestionamentoCrud extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

	private static final long serialVersionUID = 1L;
		
	private Integer  gestaoIndicio;
	private String justificativa;
	private String data;
	private String usuario;
	
	
	/**
	 * The key is generated from the sequence at insert time, so it is hidden on the insert views
	 * and read-only on update.
	 */
	@Override
	@Id
	@Column(name = "REQ_ID", nullable = false)
	@GenericGenerator(name = "SEQ_REQ_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_REQ_ID") })
	@GeneratedValue(generator = "SEQ_REQ_ID")
	@PrimaryKey(autoGenerate = true)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = "UPDATE")
	@Field(title = "REQ_ID")
	@Search(width = 5)	
	public Integer getPk() {
		return super.getPk();
	}
	
		
	/**
	 * Rendered as a multi-line field of 10 rows that accepts up to 2000 characters, and searched
	 * with LIKE matching.
	 */
	@Column(name = "REQ_AN_JUSTIFICATIVA")    
    @Field(order = 40, viewLength = 120, rows = 10, title = "REQ_AN_JUSTIFICATIVA", maxLength = 2000)
    @Search(criteria = {FilterCriteria.LIKE}, view = SearchView.RESULT)	
	public String getJustificativa() {
		return justificativa;
	}


	/**
	 * The registration time is kept as a String with no temporal mapping, so whatever text is set
	 * is stored as given. Neither format nor ordering is enforced here.
	 */
	@Column(name = "REQ_DH_CADASTRO")
	@Field(order = 100, title = "REQ_DH_CADASTRO", viewLength = 30)
	@Search(view = SearchView.RESULT)	
	public String getData() {
		return data;
	}


	/**
	 * Hidden on the insert views, so the operator name is not typed in on insert and must be set
	 * through setUsuario.
	 */
	@Column(name = "REQ_NM_OPERADOR_CADASTRO")
	@Field(order = 110, title = "REQ_NM_OPERADOR_CADASTRO", maxLength = 20)
	@Search
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	public String getUsuario() {
		return usuario;
	}
	
	/**
	 * The column is NOT NULL, so every response must carry a GEI_ID before it is saved. It is held
	 * as a bare Integer, with no association.
	 */
	@Column(name = "GEI_ID", nullable = false)
	@Field(order = 25, title = " GEI_ID")
	@Search
	public Integer getGestaoIndicio() {
		return gestaoIndicio;
	}
	

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}
	
	
	public void setGestaoIndicio(Integer  gestaoIndicio) {
		this.gestaoIndicio = gestaoIndicio;
	}


	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}


	public void setData(String data) {
		this.data = data;
	}


}
