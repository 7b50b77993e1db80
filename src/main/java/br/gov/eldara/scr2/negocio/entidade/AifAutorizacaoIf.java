/*
 * Maps one row of SC2.AIF_AUTORIZACAO_IF, which links an authorizing financial institution to an
 * authorized one for a given document type, with a status and a required observation. JPA
 * annotations sit on the getters, so Hibernate reads and writes the fields through these
 * accessors, while the screen-metamodel annotations on the same getters set titles, order, search
 * filters, radio buttons and read-only behaviour. The key comes from the SC2.SEQ_AIF_ID sequence.
 * The update timestamp is the optimistic-lock version and is also shown again as a transient
 * display field. Insert, update, search and detail operations all declare the same three role
 * codes.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Button;
import br.gov.eldara.lps.core.metamodel.annotation.Custom;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.OnPreBuilderEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.RadioButton;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.scr2.negocio.entidade.lps.AifAutorizacaoIfOperation;
import br.gov.eldara.scr2.negocio.entidade.lps.InsertAutorizacaoIfButton;
import br.gov.eldara.scr2.negocio.entidade.lps.InstituicaoFinanceira;
import br.gov.eldara.scr2.negocio.entidade.lps.TipoDocumentoListener;
import br.gov.eldara.scr2.negocio.enums.StatusAutorizacaoEnvio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Autorizacao de envio pela IF.
 */
@Entity
@Table(name = "AIF_AUTORIZACAO_IF", schema = "SC2")
@org.hibernate.annotations.Table(
        appliesTo = "AIF_AUTORIZACAO_IF",
        comment = "/NOME: Autorização if."
        + "\n/FUNÇÃO: Tabela de autorização de if."
        + "\n/TERMOS_RELACIONADOS: Log."
        + "\n/EXEMPLOS: n/a."
        + "\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.
    Entity(code = 17, enableAllOperations = false, title = "autorização de envio",
           operation = AifAutorizacaoIfOperation.class)
@InsertOperation(result=false, roles = { "SSCR0018", "SSCR0010", "SSCR0001" })
@UpdateOperation(result=false, roles = { "SSCR0018", "SSCR0010", "SSCR0001" })
@SearchOperation(description = "Relação das autorizações de envio do Documento 3040 cadastradas para a " 
		+ "instituição financeira autorizadora.", title = "Autorização de Envio dos Documentos 3040 e 3026",
		roles = { "SSCR0018", "SSCR0010", "SSCR0001" }, buttons = {@Button(clazz = InsertAutorizacaoIfButton.class)})
@DetailOperation(roles = { "SSCR0018", "SSCR0010", "SSCR0001" })
public class AifAutorizacaoIf extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

	// Authorizing institution, stored through IFN_CD_CNPJ; it cannot be null when the row is
	// written.
	private IfnInstFinanc ifnInstFinancByIfnCdCnpj;

    // Authorized institution, stored through IFN_CD_CNPJ_AUTORIZADA; it is also a required,
    // non-null join.
    private IfnInstFinanc ifnInstFinancByIfnCdCnpjAutorizada;

    private StatusAutorizacaoEnvio aifCdSta;

    private String aifDsObservacao;

    private TipoDocumento aifCdTpDoc;

    // Operator code for the last change; no @Field is declared for it, so it is not a screen
    // field, but the column is NOT NULL and the value must be set before every insert or update.
    private String aifCdOperAtualz;

    // Version timestamp; it is read and written only as defensive copies, so no caller shares this
    // Date instance.
    private Date aifDhAtualz;

    public AifAutorizacaoIf() {
    }

    // Overridden only to attach the id mapping; a new instance has no key until Hibernate draws
    // one from SC2.SEQ_AIF_ID at insert.
    @Override
    @Id
    @Column(name = "AIF_ID", nullable = false)
    @GenericGenerator(name = "SEQ_AIF_ID", strategy = "sequence",
                      parameters = @Parameter(name = "sequence",
                                              value = "SC2.SEQ_AIF_ID"))
    @GeneratedValue(generator = "SEQ_AIF_ID")
    @PrimaryKey(autoGenerate=true)
    @Field
    public Integer getPk() {
        return super.getPk();
    }

    // Loaded eagerly along with the row, and read-only in the UPDATE view, so the authorizing side
    // is fixed once the record exists.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    @Field(title = "IF Autorizadora", order=0, required=true, viewLength = 60)
    @Search
    @ReadOnly(views = "UPDATE")
    @InstituicaoFinanceira
    /**
     * IF autorizadora dos envios.
     */
	public IfnInstFinanc getIfnInstFinancByIfnCdCnpj() {
        return this.ifnInstFinancByIfnCdCnpj;
    }

	/**
	 * @param ifnInstFinancByIfnCdCnpj informa o valor de if cd cnpj.
	 */
    public void setIfnInstFinancByIfnCdCnpj(IfnInstFinanc ifnInstFinancByIfnCdCnpj) {
        this.ifnInstFinancByIfnCdCnpj = ifnInstFinancByIfnCdCnpj;
    }

    // Same mapping as the authorizing side except for propriaIF = false on @InstituicaoFinanceira.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ_AUTORIZADA", nullable = false)
    @Field(title = "IF Autorizada", order=1, required=true, viewLength = 60)
    @Search
    @ReadOnly(views = "UPDATE")
    @InstituicaoFinanceira(propriaIF = false)
    /**
     * IF autorizada.
     */
	public IfnInstFinanc getIfnInstFinancByIfnCdCnpjAutorizada() {
        return this.ifnInstFinancByIfnCdCnpjAutorizada;
    }

	/**
	 * @param ifnInstFinancByIfnCdCnpjAutorizada informa o valor de if cd cnpj autorizada.
	 */
    public void setIfnInstFinancByIfnCdCnpjAutorizada(IfnInstFinanc ifnInstFinancByIfnCdCnpjAutorizada) {
        this.ifnInstFinancByIfnCdCnpjAutorizada = ifnInstFinancByIfnCdCnpjAutorizada;
    }

    // Status goes into a one-character NOT NULL column, is shown as radio buttons and can be used
    // as a search filter.
    @Field(title = "Status", order=2, required=true)
    @Column(name = "AIF_CD_STA", nullable = false, length = 1)
    @RadioButton
    @Search
    public StatusAutorizacaoEnvio getAifCdSta() {
        return aifCdSta;
    }

    /**
     * @param aifCdSta informa o aif cd sta.
     */
    public void setAifCdSta(StatusAutorizacaoEnvio aifCdSta) {
        this.aifCdSta = aifCdSta;
    }

    // Both the column and the screen field cap the text at 70 characters, and it is required, so
    // an empty observation cannot be saved.
    @Column(name = "AIF_DS_OBSERVACAO", nullable = false, length = 70)
    @Field(title = "Observações", order=3, maxLength=70, rows = 3, viewLength = 60, required=true)
	public String getAifDsObservacao() {
        return this.aifDsObservacao;
    }
    
    /**
     * @param aifDsObservacao informa o valor de aif ds observacao.
     */
    public void setAifDsObservacao(String aifDsObservacao) {
        this.aifDsObservacao = aifDsObservacao;
    }

    @Column(name = "AIF_CD_OPER_ATUALZ", nullable = false, length = 30)
    public String getAifCdOperAtualz() {
        return this.aifCdOperAtualz;
    }

    public void setAifCdOperAtualz(String aifCdOperAtualz) {
        this.aifCdOperAtualz = aifCdOperAtualz;
    }

    // Hibernate sets and compares this timestamp on each update, so an update that carries a stale
    // value is rejected instead of overwriting a newer row.
    @Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AIF_DH_ATUALZ", nullable = false, length = 26)
    public Date getAifDhAtualz() {
    	Date retorno = null;
    	if (aifDhAtualz != null) {
    		// Returns a clone, so changing the returned Date does not alter the stored version;
    		// null stays null.
    		retorno = (Date)aifDhAtualz.clone();
    	}
        return retorno;
    }

    public void setAifDhAtualz(Date aifDhAtualz) {
    	if (aifDhAtualz == null) {
    		this.aifDhAtualz = null;
    	} else {
    		// Stores a copy, so later changes to the caller's Date do not change the version
    		// Hibernate compares.
    		this.aifDhAtualz = (Date)aifDhAtualz.clone();
    	}
    }
    
    /**
     * @return a data de última atualização do registro
     */
    @Visible(views = { "SEARCH_RESULT", "DETAIL" })
    @Search(view = SearchView.RESULT)
    @Custom
    @Field(title = "Atualização", order = 100, generateAuditLog=false)
    @Transient
    public Date getExibicaoAtualizacao() {
    	// Transient, with no column of its own; it only repeats the version timestamp for the
    	// search result and detail views, and it is left out of the audit log.
    	return this.getAifDhAtualz();
    }
    
    // Saved as a number through IntegerCustomEnumType for TipoDocumento in a 2-character column,
    // while the screen allows one character. TipoDocumentoListener runs before the field is built,
    // and the field cannot be changed on update.
    @Field(title = "Tipo do Documento", order=4, maxLength=1, required=true)
    @OnPreBuilderEvent(listener=TipoDocumentoListener.class)
    @RadioButton
    @Search(shortTitle = "Tipo")
    @ReadOnly(views = "UPDATE")
    @Column(name = "AIF_CD_TP_DOC", nullable = false, length = 2)
    @Type(
  		 type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
  		 parameters = @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento")
  	 )
    /**
     * @return Tipo de documento relativo ao envio.
     */
	public TipoDocumento getAifCdTpDoc() {
		return aifCdTpDoc;
	}

	/**
	 * @param aifCdTpDoc Tipos de documento.
	 */
	public void setAifCdTpDoc(TipoDocumento aifCdTpDoc) {
		this.aifCdTpDoc = aifCdTpDoc;
	}
}
