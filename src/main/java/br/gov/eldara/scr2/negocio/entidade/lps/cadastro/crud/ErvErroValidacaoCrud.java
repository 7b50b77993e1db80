/*
 * Maps one row of SC2.ERV_ERRO_VALIDACAO, a validation error record, for Hibernate and the CRUD
 * metamodel framework. Each row holds a received-file id as a bare integer, a rule code converted
 * by the character custom type, a free-text description, and an error type converted by the
 * integer custom type. The key is drawn from sequence SC2.SEQ_ERV_ID and is never typed by the
 * user.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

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
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.CodigoRegra;
import br.gov.eldara.scr2.negocio.enums.TipoErro;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * erro de validacao.
 */
@Entity
@Table( name="ERV_ERRO_VALIDACAO", schema="SC2" )
@org.hibernate.annotations.Table( appliesTo = "ERV_ERRO_VALIDACAO",
	comment =
		"/NOME: erro de validação.\n" +
		"/FUNÇÃO: Tabela de erro de validação.\n" +
	 	"/TERMOS_RELACIONADOS: Log.\n" +
	 	"/EXEMPLOS: n/a.\n" +
	 	"/FONTE:Sistema SCR2."
)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code=96, title="erro validacao")
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class ErvErroValidacaoCrud extends ObjetoPersistenteSemIdMapeado<Integer> {
	
	/**
	 * Bare id with no entity association, so nothing is joined or cascaded; the column may be
	 * null, while the form still marks the field as required.
	 */
	private Integer aqrArquivoRecebido;
	private CodigoRegra regraValidacao;
	private String descricao;
	private TipoErro tipoErro;
	
    /**
     * The key is read-only on both the insert and update views and hidden on insert, so only the
     * sequence generator sets it.
     */
    @Override
	@Id
	@Column(name = "ERV_ID", nullable = false)
	@GenericGenerator(name = "SEQ_ERV_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_ERV_ID") })
	@GeneratedValue(generator = "SEQ_ERV_ID")
	@PrimaryKey(autoGenerate = true)
	@Search(width = 5)
	@Field(title = "ERV_ID", order = 10)
	@ReadOnly(views={"INSERT" , "UPDATE"})
	@Invisible(views={"INSERT","CONFIRM_INSERT"})
	public Integer getPk() {
		return super.getPk();
	}
	
	@Column(name = "AQR_ID", nullable = true)
	@Field(title = "AQR_ID", order = 20, required=true, viewLength=20)
	@Search
	public Integer getAqrArquivoRecebido() {
		return aqrArquivoRecebido;
	}

	public void setAqrArquivoRecebido(Integer aqrArquivoRecebido) {
		this.aqrArquivoRecebido = aqrArquivoRecebido;
	}
	
	/**
	 * CodigoRegra values are stored as text in a 3-character column, so each rule code has to be
	 * at most three characters long.
	 */
	@Type(type="br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
			parameters = {
	        @Parameter(name="enumClass", value="br.gov.eldara.scr2.negocio.enums.CodigoRegra")}
	)
	@Column(name = "ERV_DS_REGRA", length=3, nullable = false)
	@Field(title = "ERV_DS_REGRA", required=true, order = 30)
	@Search
	public CodigoRegra getRegraValidacao() {
		return regraValidacao;
	}
	
	public void setRegraValidacao(CodigoRegra ervDsRegra) {
		this.regraValidacao = ervDsRegra;
	}
	
	/**
	 * Searched with FilterCriteria.LIKE, so a partial text finds matching descriptions; the column
	 * is declared NOT NULL and holds at most 900 characters.
	 */
	@Column(name = "ERV_DS_TEXTO", length=900, nullable = false)
	@Field(title = "ERV_DS_TEXTO", order = 40, required=false, viewLength=50)
	@Search(criteria = FilterCriteria.LIKE, width = 70)
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String ervDsTexto) {
		this.descricao = ervDsTexto;
	}

	/**
	 * The setter comes before its getter; the order does not matter, because Hibernate reads the
	 * mapping from the annotated getter.
	 */
	public void setTipoErro(TipoErro tipoErro) {
		this.tipoErro = tipoErro;
	}
	
	/**
	 * The integer custom type stores TipoErro in a one-character NOT NULL column, so every error
	 * record needs a type that has a single-digit code.
	 */
	@Type( type=  "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
           parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoErro") }
         )
	@Column(name = "ERV_CD_TP", nullable = false, length=1)
	@Field(title = "ERV_CD_TP", order = 50, required=false)
	@Search
	public TipoErro getTipoErro() {
		return tipoErro;
	}
	
}
