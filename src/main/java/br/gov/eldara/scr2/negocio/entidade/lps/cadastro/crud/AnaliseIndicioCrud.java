/*
 * Maps one row of SC2.ANI_ANALISE_INDICIO as a JPA entity, and through the lps metadata
 * annotations describes the same properties to the generic CRUD screens. Because @Id sits on the
 * getPk getter, JPA uses property access: Hibernate reads each mapped getter and writes through
 * the matching setter, and the private fields carry no mapping of their own. The key itself lives
 * in ObjetoPersistenteSemIdMapeado and is mapped here only by overriding its getter. All six
 * operation annotations list the single role SSCR0001, with enableAllOperations false and audit
 * logging off.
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
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.lps.cadastro.operation.AnaliseIndicioCrudOperation;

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
@Table(name = "ANI_ANALISE_INDICIO", schema = "SC2")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Análise dos indícios", operation = AnaliseIndicioCrudOperation.class, enableAllOperations = false,
        generateAuditLog = false)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@SearchOperation(roles = { "SSCR0001" })
@DetailOperation(roles = { "SSCR0001" })
@InsertOperation(roles = { "SSCR0001" })
@DeleteOperation(roles = { "SSCR0001" })
@UpdateOperation(roles = { "SSCR0001" })
@SelectOperation(roles = { "SSCR0001" })
public class AnaliseIndicioCrud extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Stored as a plain Integer in the non-null GEI_ID column; no JPA relationship is declared, so
    // no referenced entity is loaded or checked here.
    private Integer gestaoIndicio;
    private Integer acao;
    private String comunicacaoIF;
    private String comentarioInterno;
    private String comentarioInternoValidacao;
    private Integer validacao;
    private String usuario;
    private String usuarioValidacao;
    // Both timestamps are kept as String, so no date parsing or formatting happens in this class.
    private String dataCadastro;
    private String dataValidacaoAni;


	@Override
	@Id
    @Column(name = "ANI_ID", nullable = false)
    @GenericGenerator(name="SEQ_ANI_ID",
    strategy="sequence",
    parameters={@Parameter(name="sequence", value="SC2.SEQ_ANI_ID")})
    @GeneratedValue(generator="SEQ_ANI_ID")
    @PrimaryKey(autoGenerate = true)
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @ReadOnly(views = "UPDATE")
    @Field(title = "ANI_ID")
    @Search(width=5)
	public Integer getPk()
	{
		return super.getPk();
	}
	
    // The order values sort the form: gestaoIndicio (25), this code (28), the three text areas
    // (40, 45, 46), validacao (80), then dates and operators from 100 to 120.
    @Column(name = "ANI_CD_RES_INDICIO")
    @Field(order = 28, title = "ANI_CD_RES_INDICIO", required = true)
    @Search
    public Integer getAcao()
    {
        return acao;
    }


    // The three text areas share maxLength 1000 shown as 10 rows by 120 columns, and none is
    // required.
    @Column(name = "ANI_AN_COMUNICACAO_IF")
    @Field(order = 40, viewLength = 120, rows = 10, title = "ANI_AN_COMUNICACAO_IF", maxLength = 1000)
    public String getComunicacaoIF()
    {
        return comunicacaoIF;
    }

    @Column(name = "ANI_AN_COMENTARIO_INTERNO")
    @Field(order=45, viewLength = 120, rows = 10, title = "ANI_AN_COMENTARIO_INTERNO", maxLength = 1000)
    public String getComentarioInterno()
    {
        return comentarioInterno;
    }

    @Column(name = "ANI_AN_COMENTARIO_VALIDACAO")
    @Field(order=46, viewLength = 120, rows = 10, title = "ANI_AN_COMENTARIO_VALIDACAO", maxLength = 1000)
    public String getComentarioInternoValidacao()
    {
        return comentarioInternoValidacao;
    }

    // Required like acao; both are raw Integer codes with no label mapping in this class.
    @Column(name = "ANI_CD_TP_VALIDACAO")
    @Field(order = 80, title = "ANI_CD_TP_VALIDACAO", required = true)
    @Search
    public Integer getValidacao()
    {
        return validacao;
    }

    // Search here is limited to SearchView.RESULT, unlike the plain @Search on the code fields.
    @Column(name = "ANI_DH_CADASTRO")
    @Field(order = 100, title = "ANI_DH_CADASTRO", viewLength = 30)
    @Search(view = {SearchView.RESULT})
    public String getDataCadastro()
    {
        return dataCadastro;
    }

    // Capped at 20 characters and hidden on both insert views.
    @Column(name = "ANI_NM_OPERADOR_CADASTRO")
    @Field(order = 110, title = "ANI_NM_OPERADOR_CADASTRO", maxLength = 20)
    @Search
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    public String getUsuario()
    {
        return usuario;
    }

    @Column(name = "ANI_DH_VALIDACAO")
    @Field(order = 115, title = "ANI_DH_VALIDACAO", viewLength = 30)
    @Search(view = {SearchView.RESULT})
    public String getDataValidacaoAni()
    {
        return dataValidacaoAni;
    }

    // Hidden on the insert views like usuario, but declares no maxLength.
    @Column(name = "ANI_NM_OPERADOR_VALIDACAO")
    @Field(order = 120, title = "ANI_NM_OPERADOR_VALIDACAO")
    @Invisible(views = {"INSERT", "CONFIRM_INSERT"})
    @Search(view = {SearchView.RESULT})
    public String getUsuarioValidacao()
    {
        return usuarioValidacao;
    }
    
    @Column(name = "GEI_ID", nullable=false)
    @Field(order=25, title = " GEI_ID")
    @Search 
    public Integer getGestaoIndicio()
    {
        return gestaoIndicio;
    }


	// Setters are plain assignments; Hibernate calls them on every load, so any logic added here
	// also runs for rows read from the database.
	public void setGestaoIndicio(Integer gestaoIndicio)
	{
		this.gestaoIndicio = gestaoIndicio;
	}

	public void setComunicacaoIF(String comunicacaoIF)
	{
		this.comunicacaoIF = comunicacaoIF;
	}

	public void setComentarioInterno(String comentarioInterno)
	{
		this.comentarioInterno = comentarioInterno;
	}

	public void setAcao(Integer acao)
	{
		this.acao = acao;
	}

	public void setComentarioInternoValidacao(String comentarioInternoValidacao)
	{
		this.comentarioInternoValidacao = comentarioInternoValidacao;
	}
	
	public void setValidacao(Integer validacao)
	{
		this.validacao = validacao;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	public void setUsuarioValidacao(String usuarioValidacao)
	{
		this.usuarioValidacao = usuarioValidacao;
	}

	public void setDataCadastro(String dataCadastro)
	{
		this.dataCadastro = dataCadastro;
	}

	public void setDataValidacaoAni(String dataValidacaoAni)
	{
		this.dataValidacaoAni = dataValidacaoAni;
	}
	
	
}
