/*
 * Maps one indication occurrence to a row of SC2.OCI_OCORRENCIA_INDICIO, linked to its owning
 * GestaoIndicio through GEI_ID. The getters carry both the JPA mapping and the metamodel
 * annotations (@Field, @Search, @Invisible) that set each value's order, title and visibility in
 * forms and searches. The stored data are the indication code and the divergence text. The
 * displayed description is not stored; it is looked up from AbstractRegraCosif on every read,
 * using the code. The divergence text is built in two calls: setDivergencia(quantidade, exemplo)
 * writes the base sentence, then setDivergenciaProtocolo appends the protocol reference. The
 * protocol, schedule item and missing-term flag are transient and live only in memory, while a new
 * commitment term is persisted together with the occurrence.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.core.metamodel.annotation.ChildToParent;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOrder;
import br.gov.eldara.scr2.negocio.entidade.AgendamentoRegrasPoscargaItem;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.TipoBoolean;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosif;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@SuppressWarnings("serial")
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Indício", enableAllOperations = false)
@Entity
@Table(schema = "SC2", name = "OCI_OCORRENCIA_INDICIO")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InsertOperation(title = "Incluir análise dos indícios", result = false, roles = "SSCR0001")
public class OcorrenciaIndicio extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Used for both the column length and the form maxLength, so the form limit and the column
     * limit stay equal.
     */
    public static final int TAMANHO_DIVERGENCIA = 2000;

    private String codigo;

    /**
     * Despite its name, this field holds the divergence text mapped to OCI_DS_DIVERGENCIA through
     * getDivergencia; getDescricao never reads it.
     */
    private String descricao;

    private GestaoIndicio gestaoIndicio;

    private TipoBoolean sinalizadoCrd;

    private String protocoloDetalhamento;
    
    private AgendamentoRegrasPoscargaItem itemAgendamento;
    
    private TermoCompromisso termoCompromisso;
    
    private boolean temIndicioSemTermoCompromisso;

    public OcorrenciaIndicio()
    {
        super();
    }

    @Override
    @Id
    @Column(name = "OCI_ID", nullable = false)
    @GenericGenerator(name = "SEQ_OCI_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_OCI_ID") })
    @GeneratedValue(generator = "SEQ_OCI_ID")
    @PrimaryKey(autoGenerate = true)
    @Field
    public Integer getPk()
    {
        return super.getPk();
    }

    @Column(name = "OCI_CD_INDICIO", nullable = false, length = 10)
    @Field(order = 10, title = "Código", maxLength = 10)
    @Search(width = 6)
    @SearchOrder
    public String getCodigo()
    {
        return codigo;
    }

    /**
     * Keeps only the string held by the CodigoIndicio. A null argument throws NullPointerException
     * before anything is assigned.
     */
    public void setCodigo(final CodigoIndicio codigo)
    {
        this.codigo = codigo.getCodigo();
    }

    public void setCodigo(final String codigo)
    {
        this.codigo = codigo;
    }

    @Transient
    @Field(order = 20, title = "Descrição", viewLength = 60, rows = 10)
    @Search(width = 45)
    @Invisible(views = "INSERT")
    public String getDescricao()
    {
        // When no code is set there is nothing to look up, so the description is null instead of
        // an error.
        if (this.getCodigo() != null)
        {
            // A new CodigoIndicio is wrapped around the stored string on every call, and the
            // result is not cached, so each read repeats the lookup.
            return AbstractRegraCosif.getDescricao(new CodigoIndicio(this.getCodigo()));

        }
        return null;
    }

    @Column(name = "OCI_DS_DIVERGENCIA", nullable = false, length = TAMANHO_DIVERGENCIA)
    @Field(order = 31, title = "Divergência", maxLength = TAMANHO_DIVERGENCIA, rows = 10)
    @Search(width = 40)
    public String getDivergencia()
    {
        return descricao;
    }

    public void setDivergencia(final String descricao)
    {
        this.descricao = descricao;
    }

    public void setDivergencia(final String quantidade, final String exemplo)
    {
        // Replaces any earlier text. For example, quantidade "3" and exemplo "A12" give "O total
        // de inconsistências é de 3 (exemplo: A12).". A null argument is rendered by String.format
        // as the word "null".
        this.descricao = String.format("O total de inconsistências é de %s (exemplo: %s).", quantidade, exemplo);
    }

    public void setDivergenciaProtocolo(final String protocolo)
    {
        // Appends to the current text, so call it after the text has been set. Each call appends
        // the sentence again.
        this.descricao += " Para detalhes das divergências, acessar protocolo STA: " + protocolo;
    }

    @ManyToOne
    @JoinColumn(name = "GEI_ID", updatable = false)
    @Field(order = 70)
    @ChildToParent
    public GestaoIndicio getGestaoIndicio()
    {
        return gestaoIndicio;
    }

    public void setGestaoIndicio(final GestaoIndicio gestaoIndicio)
    {
        this.gestaoIndicio = gestaoIndicio;
    }

    @Column(name = "OCI_IB_SINALIZADO_CRD", nullable = true)
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = @org.hibernate.annotations.Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoBoolean"))
    public TipoBoolean getSinalizadoCrd()
    {
        return sinalizadoCrd;
    }

    public void setSinalizadoCrd(final TipoBoolean sinalizadoCrd)
    {
        this.sinalizadoCrd = sinalizadoCrd;
    }

    /**
     * Transient, so the protocol survives only while this object is in memory and is lost on
     * reload.
     */
    @Transient
    public String getProtocoloDetalhamento()
    {
        return protocoloDetalhamento;
    }

    public void setProtocoloDetalhamento(final String protocoloDetalhamento)
    {
        this.protocoloDetalhamento = protocoloDetalhamento;
    }

    @Transient
    public AgendamentoRegrasPoscargaItem getItemAgendamento()
    {
        return itemAgendamento;
    }
    
    public void setItemAgendamento(AgendamentoRegrasPoscargaItem itemAgendamento)
    {
        this.itemAgendamento = itemAgendamento;
    }

    /**
     * With PERSIST cascade, persisting a new occurrence also persists a new attached term. Merge
     * and remove are not cascaded, so they must be handled on the term itself.
     */
    @OneToOne(cascade = CascadeType.PERSIST)
    @LazyCollection(value = LazyCollectionOption.FALSE)
    @JoinColumn(name = "TER_ID")
    public TermoCompromisso getTermoCompromisso()
    {
        return termoCompromisso;
    }

    public void setTermoCompromisso(TermoCompromisso termoCompromisso)
    {
        this.termoCompromisso = termoCompromisso;
    }

    @Transient
    public boolean isTemIndicioSemTermoCompromisso()
    {
        return temIndicioSemTermoCompromisso;
    }

    public void setTemIndicioSemTermoCompromisso(boolean temIndicioSemTermoCompromisso)
    {
        this.temIndicioSemTermoCompromisso = temIndicioSemTermoCompromisso;
    }
    
    @Transient
    @Field(order = 32, title = "TC", viewLength = 60, rows = 10)
    @Search(width = 45)
    @Invisible(views = "INSERT")
    public String getTermoCompromissoID()
    {
        // Returns an empty string when there is no term, so the TC column shows blank. If a term
        // is attached but has no key yet, the result is the text "null".
        return this.termoCompromisso != null ? String.valueOf(this.termoCompromisso.getPk()) : "";
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Includes only the code, the divergence text, the schedule item (through its own
        // toString) and the protocol; the owner and the term are left out.
        return "OcorrenciaIndicio [codigo=" + codigo + ", divergencia=" + descricao + ", itemAgendamento="
                + itemAgendamento + ", protocolo=" + protocoloDetalhamento + "]";
    }
    
}
