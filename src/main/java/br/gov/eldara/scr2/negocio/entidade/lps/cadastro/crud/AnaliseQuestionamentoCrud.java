/*
 * Maps one row of SC2.ANQ_ANALISE_QUESTIONAMENTO the same way AnaliseIndicioCrud maps its table:
 * JPA property access through annotated getters, lps field metadata for the CRUD screens, and
 * SSCR0001 as the only role on all six operations. It holds the same codes, comments, operator
 * names and text timestamps under the ANQ prefix, plus two Integer extension fields. Its link
 * column is also GEI_ID, so both entities store the same kind of reference.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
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
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.lps.ValidaNumericoBehavior;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation.AnaliseQuestionamentoCrudOperation;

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
@Table(name = "ANQ_ANALISE_QUESTIONAMENTO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Análise do questionamento", operation = AnaliseQuestionamentoCrudOperation.class,
        enableAllOperations = false, generateAuditLog = false)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
@SelectOperation(roles = "SSCR0001")
public class AnaliseQuestionamentoCrud extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Integer gestaoIndicio;
    private Integer acao;
    private String comunicacaoIF;
    private String comentarioInterno;
    private String comentarioInternoValidacao;
    private Integer validacao;
    /**
     * Only prorrogacaoPrazoResposta is searchable and carries ValidaNumericoBehavior; the other
     * extension field has neither.
     */
    private Integer prorrogacaoPrazoResposta;
    private Integer prorrogacaoPrazoAnaliseResposta;
    /**
     * data and dataValidacao are plain Strings mapped to the DH columns; no parsing happens here.
     */
    private String data;
    private String usuario;
    private String dataValidacao;
    private String usuarioValidacao;


	@Override
	@Id
    @Column(name = "ANQ_ID", nullable = false)
    @GenericGenerator(name="SEQ_ANQ_ID",
    strategy="sequence",
    parameters={@Parameter(name="sequence", value="SC2.SEQ_ANQ_ID")})
    @GeneratedValue(generator="SEQ_ANQ_ID")
    @PrimaryKey(autoGenerate = true)
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @ReadOnly(views = "UPDATE")
    @Field(title = "ANQ_ID")
    @Search
	public Integer getPk()
	{
		return super.getPk();
	}
	
    /**
     * Required Integer code at order 28, right after gestaoIndicio at 25.
     */
    @Column(name = "ANQ_CD_RES_QUESTIONAMENTO")
    @Field(order = 28, title = "ANQ_CD_RES_QUESTIONAMENTO", required = true)
    @Search
    public Integer getAcao()
    {
        return acao;
    }


    /**
     * The three text areas share maxLength 1000 shown as 10 rows by 120 columns, and none is
     * required.
     */
    @Column(name = "ANQ_AN_COMUNICACAO_IF")
    @Field(order = 40, viewLength = 120, rows = 10, title = "ANQ_AN_COMUNICACAO_IF", maxLength = 1000)
    public String getComunicacaoIF()
    {
        return comunicacaoIF;
    }

    @Column(name = "ANQ_AN_COMENTARIO_INTERNO")
    @Field(order=45, viewLength = 120, rows = 10, title = "ANQ_AN_COMENTARIO_INTERNO", maxLength = 1000)
    public String getComentarioInterno()
    {
        return comentarioInterno;
    }

    @Column(name = "ANQ_AN_COMENTARIO_VALIDACAO")
    @Field(order=46, viewLength = 120, rows = 10, title = "ANQ_AN_COMENTARIO_VALIDACAO", maxLength = 1000)
    public String getComentarioInternoValidacao()
    {
        return comentarioInternoValidacao;
    }

    /**
     * Required like acao; at order 80 it follows both extension fields (70 and 72).
     */
    @Column(name = "ANQ_CD_TP_VALIDACAO")
    @Field(order = 80, title = "ANQ_CD_TP_VALIDACAO", required = true)
    @Search
    public Integer getValidacao()
    {
        return validacao;
    }
    
    @Column(name = "ANQ_QT_DIAS_PRORROGA_RESP")
    @Field(order = 70, viewLength = 5, title = "ANQ_QT_DIAS_PRORROGA_RESP", maxLength = 5)
    @Search
    @Behavior(classList = ValidaNumericoBehavior.class)
    public Integer getProrrogacaoPrazoResposta()
    {
        return prorrogacaoPrazoResposta;
    }
    
    @Column(name = "ANQ_QT_DIAS_PRORROGA_AN_QUEST")
    @Field(order = 72, viewLength = 5, title = "ANQ_QT_DIAS_PRORROGA_AN_QUEST", maxLength = 5)
    public Integer getProrrogacaoPrazoAnaliseResposta()
    {
        return prorrogacaoPrazoAnaliseResposta;
    }

    @Column(name = "ANQ_DH_CADASTRO")
    @Field(order = 100, title = "ANQ_DH_CADASTRO", viewLength = 30)
    @Search(view = {SearchView.RESULT})
    public String getData()
    {
        return data;
    }

    /**
     * Capped at 20 characters and hidden on both insert views.
     */
    @Column(name = "ANQ_NM_OPERADOR_CADASTRO")
    @Field(order = 110, title = "ANQ_NM_OPERADOR_CADASTRO", maxLength = 20)
    @Search
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    public String getUsuario()
    {
        return usuario;
    }

    @Column(name = "ANQ_DH_VALIDACAO")
    @Field(order = 115, title = "ANQ_DH_VALIDACAO", viewLength = 30)
    @Search(view = {SearchView.RESULT})
    public String getDataValidacao()
    {
        return dataValidacao;
    }

    /**
     * Unlike usuario here and the matching field in AnaliseIndicioCrud, this one is not hidden on
     * the insert views.
     */
    @Column(name = "ANQ_NM_OPERADOR_VALIDACAO")
    @Field(order = 120, title = "ANQ_NM_OPERADOR_VALIDACAO")
    @Search(view = {SearchView.RESULT})
    public String getUsuarioValidacao()
    {
        return usuarioValidacao;
    }
    
    /**
     * Stored as a plain Integer in the non-null GEI_ID column; no JPA relationship is declared.
     */
    @Column(name = "GEI_ID", nullable=false)
    @Field(order=25, title = "GEI_ID")
    @Search 
    public Integer getGestaoIndicio()
    {
        return gestaoIndicio;
    }

	/**
	 * Setters are plain assignments that Hibernate calls when loading rows, so each mapped getter
	 * needs one; removing a setter breaks property access.
	 */
	public void setValidacao(Integer validacao)
	{
		this.validacao = validacao;
	}

	public void setGestaoIndicio(Integer gestaoIndicio)
	{
		this.gestaoIndicio = gestaoIndicio;
	}

	public void setAcao(Integer acao)
	{
		this.acao = acao;
	}

	public void setComunicacaoIF(String comunicacaoIF)
	{
		this.comunicacaoIF = comunicacaoIF;
	}

	public void setProrrogacaoPrazoResposta(Integer prorrogacaoPrazoResposta)
	{
		this.prorrogacaoPrazoResposta = prorrogacaoPrazoResposta;
	}

	public void setComentarioInterno(String comentarioInterno)
	{
		this.comentarioInterno = comentarioInterno;
	}

	public void setComentarioInternoValidacao(String comentarioInternoValidacao)
	{
		this.comentarioInternoValidacao = comentarioInternoValidacao;
	}
	
	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	public void setUsuarioValidacao(String usuarioValidacao)
	{
		this.usuarioValidacao = usuarioValidacao;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public void setDataValidacao(String dataValidacao)
	{
		this.dataValidacao = dataValidacao;
	}

	public void setProrrogacaoPrazoAnaliseResposta(Integer prorrogacaoPrazoAnaliseResposta)
	{
		this.prorrogacaoPrazoAnaliseResposta = prorrogacaoPrazoAnaliseResposta;
	}



}
