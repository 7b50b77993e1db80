/*
 * Maps a dispensa de envio (DEN) record to table SC2.DEN_DISPENSA_ENVIO through JPA with
 * single-table inheritance. The lps metamodel annotations declare the insert, update, delete,
 * search and detail operations, each with its own title, text and role list, and add an
 * InsertDispensaEnvioButton to the search screen. Each row links one financial institution to a
 * required start data-base code and an optional end one, and records when and by whom it was last
 * updated. The key comes from sequence SC2.SEQ_DEN_ID, and both data-base codes are stored as
 * integers by a custom Hibernate type. Mapping annotations sit on getters, so Hibernate reads and
 * writes state through the accessors.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Button;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.OnPreBuilderEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.scr2.negocio.entidade.lps.DataBaseCalendarListener;
import br.gov.eldara.scr2.negocio.entidade.lps.DenDispensaEnvioOperation;
import br.gov.eldara.scr2.negocio.entidade.lps.DispensaEnvioInstituicaoListener;
import br.gov.eldara.scr2.negocio.entidade.lps.InsertDispensaEnvioButton;
import br.gov.eldara.scr2.negocio.entidade.lps.InstituicaoFinanceira;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.Serializable;
import java.util.Date;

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

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Classe que define a entidade DEN (Dispensa de Envio).
 */

@Entity
@Table(name = "DEN_DISPENSA_ENVIO", schema = "SC2")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
        code = 14, 
        enableAllOperations = false, 
        title = "dispensa de envio", 
        operation = DenDispensaEnvioOperation.class)
@OnPreBuilderEvent(listener = DispensaEnvioInstituicaoListener.class)
@InsertOperation(
        result = false,
        title = "Inclusão da dispensa de envio do Documento 3040",
        description = "De acordo com a Carta-Circular 3517 de 27.07.2011, informo que a partir " +
                "da data-base informada, esta instituição possui saldos nulos em todas as modalidades " +
                "de operações de crédito, estando, portanto, desobrigada de envio do Documento 3040.",
        roles = { 
                "SSCR0018", 
                "SSCR0010", 
                "SSCR0001"})
@UpdateOperation(
        result = false, 
        title = "Encerramento da dispensa de envio do Documento 3040", 
        description = "Informe a última data-base na qual a instituição está dispensada" +
                " de envio do Documento 3040.", 
        roles = {
                "SSCR0018", 
                "SSCR0010", 
                "SSCR0001" })
@DeleteOperation(
        title = "Exclusão da dispensa de envio do Documento 3040",
        description = "Caso a dispensa de envio do Documento 3040 tenha sido " +
                "cadastrada incorretamente, é possível excluir seu registro.",
        roles = {
                "SSCR0018", 
                "SSCR0010", 
                "SSCR0001"})
@SearchOperation(
        title = "Dispensa de Envio do Documento 3040",
        description = "Relação das dispensas de envio do Documento 3040" +
                " cadastradas para a instituição financeira.",
        roles = {
                "SSCR0018", 
                "SSCR0010", 
                "SSCR0001", 
                "SSCR0007" }, 
        buttons = @Button (clazz = InsertDispensaEnvioButton.class) )
@DetailOperation(
        title = "Detalhamento da dispensa de envio do Documento 3040",
        roles = {
                "SSCR0018", 
                "SSCR0010", 
                "SSCR0001", 
                "SSCR0007" })
public class DenDispensaEnvio extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
    // Last-update timestamp. It is held privately and passed in and out only as a copy, so callers
    // cannot change the stored instant by mutating a Date they hold.
    private Date atualizacao;
    private CodigoDataBase inicio;
    private CodigoDataBase fim;
    // Owning institution. The join column IFN_CD_CNPJ is declared not null, so a row needs one
    // before it is written.
    private IfnInstFinanc instituicaoFinanceira;
    private String usuario;
    
    // No-argument constructor JPA uses to create the entity when loading a row; every field starts
    // null.
    public DenDispensaEnvio() {
    }
    
    // Sets only the key through the superclass setter; every other field stays null.
    public DenDispensaEnvio(Integer pk) {
        setPk(pk);
    }
    
    /**
     * Método get do campo denId.
     *
     * @return o campo denId
     */
    @Override
	@PrimaryKey(autoGenerate = true)
    @Field
    @Id 
    @Column(name="DEN_ID", nullable=false)
    @GenericGenerator(name = "SEQ_DEN_ID", strategy = "sequence", parameters = @Parameter(name = "sequence", value = "SC2.SEQ_DEN_ID"))
    @GeneratedValue(generator = "SEQ_DEN_ID")
    public Integer getPk() {
        // Overridden only to carry the id, sequence and autoGenerate mapping; the value itself is
        // held by the superclass, and a new row takes its key from SC2.SEQ_DEN_ID on persist.
        return super.getPk();
    }
    
    
    /**
     * Método get do campo instituicaoFinanceira.
     *
     * @return o campo instituicaoFinanceira
     */
    @ReadOnly(views = "UPDATE")
    @Field(title="Instituição Financeira", required=true, order=0, viewLength=60, maxLength=200)
    @Search 
    @InstituicaoFinanceira(autorizadas = true)
    @ManyToOne(fetch= FetchType.EAGER)
    @JoinColumn(name="IFN_CD_CNPJ", nullable=false)
    public IfnInstFinanc getInstituicaoFinanceira() {
        // Fetched eagerly, so loading a dispensation also loads its institution. It is required,
        // searchable and marked read-only for the UPDATE view.
        return instituicaoFinanceira;
    }
    
    /**
     * Método set do campo instituicaoFinanceira.
     *
     * @param instituicaoFinanceira o campo instituicaoFinanceira a ser alterado
     */
    public void setInstituicaoFinanceira(IfnInstFinanc instituicaoFinanceira) {
        this.instituicaoFinanceira = instituicaoFinanceira;
    }
    
    /**
     * Método get do campo inicio.
     *
     * @return o campo inicio
     */
    @OnPreBuilderEvent(listener = DataBaseCalendarListener.class)
    @Search(view = SearchView.RESULT) 
    @Field(title="Data-Base Início", required=true, order=1)
    @ReadOnly(views = "UPDATE")
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name="DEN_AM_DTB_INI", nullable=false)
	public CodigoDataBase getInicio() {
        // Required start code, kept in the non-null column DEN_AM_DTB_INI as an integer by
        // IntegerCustomDateType. Like the institution it is read-only for the UPDATE view, while
        // fim is not.
        return inicio;
    }
    
    /**
     * Método set do parâmetro inicio.
     *
     * @param inicio o campo inicio a ser alterado
     */
    public void setInicio(CodigoDataBase inicio) {
        this.inicio = inicio;
    }
    
    /**
     * Método get do campo fim.
     *
     * @return o campo fim
     */
    @OnPreBuilderEvent(listener = DataBaseCalendarListener.class)
    @Search(view = SearchView.RESULT)
    @Field(title="Data-Base Fim", order=2)
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name="DEN_AM_DTB_FIM")
    public CodigoDataBase getFim() {
        // End code, optional both as a field and in the nullable column DEN_AM_DTB_FIM. It shares
        // the calendar listener and the integer storage type with inicio.
        return fim;
    }
    
    /**
     * Método set do parâmetro fim.
     *
     * @param fim o campo fim a ser alterado
     */
    public void setFim(CodigoDataBase fim) {
        this.fim = fim;
    }
    
	/**
     * Método get do campo atualizacao.
     *
     * @return o campo atualizacao
     */
    @Visible(views = { "SEARCH_RESULT", "DETAIL" })
    @Search(view = SearchView.RESULT)
    @Field(title="Atualização", order=3, generateAuditLog = false)
    @Column(name = "DEN_DH_ATUALIZACAO", nullable = false)
    public Date getAtualizacao() {
        // Hands out a copy so callers cannot alter the stored timestamp; an unset field returns
        // null instead of failing on clone.
        Date retorno = null;
        if (atualizacao != null) {
            retorno = (Date) atualizacao.clone();
        }
        return retorno;
    }
    
    /**
     * Método set do campo atualizacao.
     *
     * @param atualizacao o campo atualizacao a ser alterado
     */
    public void setAtualizacao(Date atualizacao) {
        // Null clears the field; otherwise a copy is stored, so later changes to the caller's Date
        // do not reach this entity. The column is declared not null, so a value is needed before
        // the row is written.
        if (atualizacao == null) {
            this.atualizacao = null;
        } else {
            this.atualizacao = (Date) atualizacao.clone();
        }
    }
    
	/**
     * Método get do campo usuario
     *
     * @return o campo usuario
     */
    @Column(name = "DEN_NM_OPERADOR_ATUALIZACAO", nullable = false)
    @Field(title = "Usuário", order = 10)
    @Visible(views = { "SEARCH_RESULT", "DETAIL" })
    @Search(view = SearchView.RESULT)
    public String getUsuario() {
        // Operator name, kept in the non-null column DEN_NM_OPERADOR_ATUALIZACAO and visible only
        // in search results and detail.
        return usuario;
    }
    
    /**
     * Método set do campo usuario.
     *
     * @param login o campo usuario a ser alterado
     */
    public void setUsuario(String login) {
        // The login passed in is stored unchanged as the user name, with no trimming or check.
        this.usuario = login;
    }
    
}
