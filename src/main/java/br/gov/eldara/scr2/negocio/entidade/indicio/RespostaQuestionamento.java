/*
 * Maps a reply to a questioning about an indication to SC2.REQ_RESPOSTA_QUESTIONAMENTO, tied to
 * its GestaoIndicio through GEI_ID. The entity names RespostaQuestionamentoOperation as its
 * operation class and RespostaDetailButton for its detail view. The insert and detail operations
 * are each limited to the listed roles. Only the justification is shown for entry on insert. The
 * registration date and user are hidden in the insert views and read-only on update, so their
 * values must come through the setters. Replies sort by primary key through compareTo.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.OnMetadataLoadEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOrder;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.indicio.annotation.DateTime;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.RespostaDetailButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.GestaoIndicioListener;
import br.gov.eldara.scr2.negocio.entidade.indicio.operation.RespostaQuestionamentoOperation;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.joda.time.LocalDateTime;

@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Resposta do questionamento", operation = RespostaQuestionamentoOperation.class, enableAllOperations = false)
@SuppressWarnings("serial")
@Entity
@Table(schema = "SC2", name = "REQ_RESPOSTA_QUESTIONAMENTO")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InsertOperation(title = "Incluir resposta do questionamento", result = false, roles = "SSCR0018")
@DetailOperation(title = "Visualização da resposta do questionamento", roles = { "SSCR0010", "SSCR0001", "SSCR0018", "SSCR0007" }, imageButton = RespostaDetailButton.class)
public class RespostaQuestionamento extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable, Comparable<RespostaQuestionamento>
{

    // Used for both the column length and the form maxLength, so a justification accepted by the
    // form fits the column.
    public static final int TAMANHO_MAXIMO_JUSTIFICATIVA = 2000;

    private static final long serialVersionUID = 1L;

    private GestaoIndicio gestaoIndicio;

    private String justificativa;

    // Joda LocalDateTime holds no time zone, so the stored registration time has no zone either.
    private LocalDateTime data;

    private String usuario;

    // The key comes from the sequence SC2.SEQ_REQ_ID and stays null until the reply is persisted.
    @Override
    @Id
    @Column(name = "REQ_ID", nullable = false)
    @GenericGenerator(name = "SEQ_REQ_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_REQ_ID") })
    @GeneratedValue(generator = "SEQ_REQ_ID")
    @PrimaryKey(autoGenerate = true)
    @Field
    public Integer getPk()
    {
        return super.getPk();
    }

    // Editable on insert but read-only on update, so a justification cannot be changed after it is
    // saved.
    @Column(name = "REQ_AN_JUSTIFICATIVA", length = TAMANHO_MAXIMO_JUSTIFICATIVA)
    @Field(order = 40, title = "Justificativa", viewLength = 120, maxLength = TAMANHO_MAXIMO_JUSTIFICATIVA, rows = 10)
    @ReadOnly(views = "UPDATE")
    @Search
    public String getJustificativa()
    {
        return justificativa;
    }

    // The INTERVAL criterion lets searches filter by a date range. Hiding the field in both insert
    // views and making it read-only on update keeps the form from ever taking this value.
    @Column(name = "REQ_DH_CADASTRO")
    @DateTime
    @Field(order = 100, title = "Data de cadastro")
    @Search(shortTitle = "Data", criteria = FilterCriteria.INTERVAL)
    @SearchOrder
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = "UPDATE")
    public LocalDateTime getData()
    {
        return data;
    }

    @Column(name = "REQ_NM_OPERADOR_CADASTRO")
    @Field(order = 110, title = "Usuário de cadastro")
    @Search(shortTitle = "Usuário")
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = "UPDATE")
    public String getUsuario()
    {
        return usuario;
    }

    // With updatable = false, the owning GestaoIndicio is fixed at insert. GestaoIndicioListener
    // is run when metadata loads, and the blank title gives the field no visible label.
    @ManyToOne
    @JoinColumn(name = "GEI_ID", updatable = false)
    @OnMetadataLoadEvent(listener = GestaoIndicioListener.class)
    @Field(order = 25, title = " ")
    public GestaoIndicio getGestaoIndicio()
    {
        return gestaoIndicio;
    }

    public void setJustificativa(String justificativa)
    {
        this.justificativa = justificativa;
    }

    public void setGestaoIndicio(GestaoIndicio gestaoIndicio)
    {
        this.gestaoIndicio = gestaoIndicio;
    }

    public void setUsuario(String usuario)
    {
        this.usuario = usuario;
    }

    public void setData(LocalDateTime data)
    {
        this.data = data;
    }

    @Override
    public int compareTo(RespostaQuestionamento o)
    {
        return this.getPk().compareTo(o.getPk());
    }
}
