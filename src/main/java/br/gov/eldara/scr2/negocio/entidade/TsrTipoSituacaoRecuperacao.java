/*
 * Maps the recovery-situation type lookup table SC2.TSR_TIPO_SITUACAO_REC as a JPA entity. Its
 * key, an Integer code, lives in the superclass, and its only own column is the description. The
 * class-level metamodel annotations turn off the default operation set, open search, detail,
 * insert, delete and update only to role SSCR0001, and disable the audit log. Eight public
 * constants give fixed code/description pairs with codes 1 through 8, built in memory with the
 * two-argument constructor rather than read from the table.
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
 * Tipo de Situacao Recuperacao
 */
@Entity
@Table(name="TSR_TIPO_SITUACAO_REC", schema="SC2")
@org.hibernate.annotations.Table(appliesTo="TSR_TIPO_SITUACAO_REC", comment="" +
    "/NOME: tipo de recuperação if.\n" +
    "/FUNÇÃO: Tabela de tipos de recuperação.\n" +
    "/TERMOS_RELACIONADOS: Log.\n" +
    "/EXEMPLOS: n/a.\n" +
    "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 50,
		enableAllOperations = false,
		generateAuditLog = false,
		title = "Tipo Situação Recuperação [TSR]"
		)

@SearchOperation(roles="SSCR0001")
@DetailOperation(roles="SSCR0001")
@InsertOperation(roles="SSCR0001")
@DeleteOperation(roles="SSCR0001")
@UpdateOperation(roles="SSCR0001")
public class TsrTipoSituacaoRecuperacao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable
{

    /**
     * Code 1. Each constant below is a fresh instance that no session manages, so comparing it
     * with a row loaded from the table depends on whatever equality the superclass defines.
     */
    public static final TsrTipoSituacaoRecuperacao REQUISICAO = new TsrTipoSituacaoRecuperacao(1, "Requerimento");

    public static final TsrTipoSituacaoRecuperacao DEFERIMENTO = new TsrTipoSituacaoRecuperacao(2, "Deferimento");

    public static final TsrTipoSituacaoRecuperacao CONCESSAO = new TsrTipoSituacaoRecuperacao(3, "Concessão");

    public static final TsrTipoSituacaoRecuperacao HOMOLOGACAO = new TsrTipoSituacaoRecuperacao(4, "Homologação");

    public static final TsrTipoSituacaoRecuperacao FALENCIA = new TsrTipoSituacaoRecuperacao(5, "Falência/Insolvência");

    public static final TsrTipoSituacaoRecuperacao NORMALIZACAO = new TsrTipoSituacaoRecuperacao(6, "Normalização");

    public static final TsrTipoSituacaoRecuperacao INDEFERIMENTO = new TsrTipoSituacaoRecuperacao(7, "Indeferimento");

    public static final TsrTipoSituacaoRecuperacao CREDITO_LIQUIDADO = new TsrTipoSituacaoRecuperacao(8, "Crédito Liquidado");

    private static final String TRE_TIPO_SITUACAO_RECUPERACAO = "TSR_TIPO_SITUACAO_RECUPERACAO";

    private String segDs;

    /**
     * Construtor publico default da classe
     */
    public TsrTipoSituacaoRecuperacao()
    {
        super();
    }

    /**
     * Construtor publico da classe
     */
    public TsrTipoSituacaoRecuperacao(final Integer segCd)
    {
        // Sets only the key and leaves the description null until setSegDs is called.
        setPk(segCd);
    }

    /**
     * Construtor publico da classe
     */
    public TsrTipoSituacaoRecuperacao(final Integer segCd, String segDs)
    {
        setPk(segCd);
        this.segDs = segDs;
    }

    
    /**
     * The assigned generator makes Hibernate use the key exactly as the caller set it, so the key
     * must be set before persisting. The metamodel hides the key on the insert views and makes it
     * read-only on the update view.
     */
    @Override
    @Id
    @PrimaryKey(autoGenerate=true)
    @Field(required = true, title = "Código", order = 1, group = TRE_TIPO_SITUACAO_RECUPERACAO)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT"})
	@ReadOnly(views = "UPDATE")
	@Search(width = 5)
    @GenericGenerator(name="assignedGen", strategy="assigned")
    @GeneratedValue(generator="assignedGen")
    @Column(name="TSR_ID", nullable = false)
    public Integer getPk()
    {
        return super.getPk();
    }

    /**
     * Required in the metamodel forms and usable as a search filter, though the mapped column
     * itself declares no not-null constraint.
     */
    @Column(name="TSR_DS")
    @Search
	@Field(required = true, title = "Descrição", order = 1, group = TRE_TIPO_SITUACAO_RECUPERACAO)
    public String getSegDs()
    {
        return segDs;
    }

    public void setSegDs(final String segDs)
    {
        this.segDs = segDs;
    }

}
