/*
 * Maps a corrected copy of a client evolution record to CCL_CORRECAO_CLIENTE. It keeps a lazy link
 * to the original EclEvolucaoCliente and a list of operation corrections. The original is reached
 * through a join on DTB_CD and ECL_ID that Hibernate only reads, so the stored link is written
 * through the separate codigoDatabase and eclId properties. Callers attach the original with
 * setEvolucaoClienteOriginalEclId, then call copiarDadosDoClienteOriginal to fill the inherited
 * client fields and DTB_CD from it. Operation corrections are added with
 * adicionarCorrecaoOperacao, which sets both sides of that relation.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "CCL_CORRECAO_CLIENTE", schema = "SC2")
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@org.hibernate.annotations.Table(appliesTo = "CCL_CORRECAO_CLIENTE", comment = "/NOME: corre\u00e7\u00e3o de cliente.\n/FUN\u00c7\u00c3O: Tabela de corre\u00e7\u00e3o de cliente.\n"
        + "/TERMOS_RELACIONADOS:\n" + "/EXEMPLOS:\n" + "/FONTE:Sistema SCR2.")
@AttributeOverrides({
        // Maps each inherited client property onto this table's CCL_ columns; cnpjIf alone keeps
        // the IFN_CD_CNPJ name.
        @AttributeOverride(name = "cnpjIf", column = @Column(name = "IFN_CD_CNPJ")),
        @AttributeOverride(name = "porte", column = @Column(name = "CCL_CD_PORTE")),
        @AttributeOverride(name = "autorizacao", column = @Column(name = "CCL_IB_AUTORIZACAO")),
        @AttributeOverride(name = "controle", column = @Column(name = "CCL_CD_TP_CTRL")),
        @AttributeOverride(name = "codCongEconomico", column = @Column(name = "CCL_CD_CONG_ECON")),
        @AttributeOverride(name = "inicioRelacionamento", column = @Column(name = "CCL_DT_INI_RELACT")),
        @AttributeOverride(name = "faturamentoAnual", column = @Column(name = "CCL_VL_FAT_ANUAL")),
        @AttributeOverride(name = "codigoCliente", column = @Column(name = "CCL_CD_CLIENTE")),
        @AttributeOverride(name = "tipoCliente", column = @Column(name = "CCL_CD_TP_CLIENTE")),
        @AttributeOverride(name = "nomeCli", column = @Column(name = "CCL_AN_NOME")),
        @AttributeOverride(name = "tpIdentExt", column = @Column(name = "CCL_CD_IDENT_EXT")),
        @AttributeOverride(name = "codExt", column = @Column(name = "CCL_CD_CLIENTE_EXT")),
        @AttributeOverride(name = "idLiderBR", column = @Column(name = "CCL_ID_LIDER_BR")),
        @AttributeOverride(name = "idPais", column = @Column(name = "CCL_CD_PAIS")),
        @AttributeOverride(name = "classificacaoCliente", column = @Column(name = "CCL_CD_CLASS")) })
public class CclCorrecaoCliente extends AbstractEvolucaoCliente<Long> {

    // Created with the entity, so callers can set update metadata on a new correction without a
    // null check.
    private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
    private EclEvolucaoCliente evolucaoClienteOriginal;
    private List<CopCorrecaoOperacao> correcaoOperacoes = new ArrayList<CopCorrecaoOperacao>();

    // The only writable mapping of DTB_CD, because the join to the original marks that column
    // read-only.
    private CodigoDataBase codigoDatabase;
    // Writable copy of the original's id for ECL_ID, kept in step with the association by
    // setEvolucaoClienteOriginalEclId.
    private Long eclId;

    // Each correction row takes its id from the SC2.SEQ_CCL_ID sequence on insert; the override
    // only attaches that mapping to the inherited key.
    @Override
    @Id
    @Column(name = "CCL_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CCL_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CCL_ID") })
    @GeneratedValue(generator = "SEQ_CCL_ID")
    public Long getPk() {
        return super.getPk();
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = false)
    public CodigoDataBase getCodigoDatabase() {
        return codigoDatabase;
    }

    public void setCodigoDatabase(CodigoDataBase codigoDatabase) {
        this.codigoDatabase = codigoDatabase;
    }

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "tipoAtualizacao", column = @Column(name = "CCL_CD_TP_ATUALZ")),
            @AttributeOverride(name = "operadorAtualizacao", column = @Column(name = "CCL_NM_OPERADOR_ATUALIZACAO")),
            @AttributeOverride(name = "dataHoraAtualizacao", column = @Column(name = "CCL_DH_ATUALIZACAO")) })
    public InformacaoCorrecao getInfoCorrecao() {
        return infoCorrecao;
    }

    public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
        this.infoCorrecao = infoCorrecao;
    }

    // Private, yet still mapped: Hibernate uses property access here because @Id is on a getter,
    // and application code changes ECL_ID only through setEvolucaoClienteOriginalEclId.
    @Column(name = "ECL_ID")
    private Long getEclId() {
        return eclId;
    }

    private void setEclId(Long eclId) {
        this.eclId = eclId;
    }

    // Both join columns are insertable=false and updatable=false, so assigning the original object
    // alone never changes ECL_ID or DTB_CD in the row.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
            @JoinColumn(name = "ECL_ID", insertable = false, updatable = false) })
    public EclEvolucaoCliente getEvolucaoClienteOriginal() {
        return evolucaoClienteOriginal;
    }

    private void setEvolucaoClienteOriginal(EclEvolucaoCliente evolucaoClienteOriginal) {
        this.evolucaoClienteOriginal = evolucaoClienteOriginal;
    }

    // Sets the association and the ECL_ID value together, and a null argument clears both. DTB_CD
    // is not touched here, so codigoDatabase must still be set, for example by
    // copiarDadosDoClienteOriginal.
    public void setEvolucaoClienteOriginalEclId(EclEvolucaoCliente evolucaoClienteOriginal) {
        setEvolucaoClienteOriginal(evolucaoClienteOriginal);
        if (evolucaoClienteOriginal == null) {
            setEclId(null);
        } else {
            setEclId(evolucaoClienteOriginal.getPk().getId());
        }
    }

    // Inverse side of the relation: CopCorrecaoOperacao.correcaoCliente owns the foreign key, so
    // only what is set there is stored.
    @OneToMany(mappedBy = "correcaoCliente")
    public List<CopCorrecaoOperacao> getCorrecaoOperacoes() {
        return correcaoOperacoes;
    }

    public void setCorrecaoOperacoes(List<CopCorrecaoOperacao> correcaoOperacoes) {
        this.correcaoOperacoes = correcaoOperacoes;
    }

    // Adds the correction to this list and sets its back reference. Without the second step the
    // link would not be persisted, because this side is not the owner.
    public void adicionarCorrecaoOperacao(CopCorrecaoOperacao correcaoOperacao) {
        correcaoOperacoes.add(correcaoOperacao);
        correcaoOperacao.setCorrecaoCliente(this);
    }

    // Hands the correction list to code that asks for the operation list; @Transient keeps the
    // same relation from being mapped a second time.
    @Override
    @Transient
    public List<CopCorrecaoOperacao> getEvolucaoOperacoes() {
        return getCorrecaoOperacoes();
    }

    // Does nothing when no original is attached, so call it after setEvolucaoClienteOriginalEclId.
    // It copies the client fields and takes DTB_CD from the original's key, leaving the key,
    // eclId, update metadata and correction list as they are.
    public void copiarDadosDoClienteOriginal() {
        if (evolucaoClienteOriginal != null) {
            this.setAutorizacao(evolucaoClienteOriginal.getAutorizacao());
            this.setClassificacaoCliente(evolucaoClienteOriginal.getClassificacaoCliente());
            this.setCodigoCliente(evolucaoClienteOriginal.getCodigoCliente());
            this.setTipoCliente(evolucaoClienteOriginal.getTipoCliente());
            this.setCnpjIf(evolucaoClienteOriginal.getCnpjIf());
            this.setCodCongEconomico(evolucaoClienteOriginal.getCodCongEconomico());
            this.setCodigoDatabase(evolucaoClienteOriginal.getPk().getCodigoDatabase());
            this.setControle(evolucaoClienteOriginal.getControle());
            this.setDocResultante(evolucaoClienteOriginal.getDocResultante());
            this.setFaturamentoAnual(evolucaoClienteOriginal.getFaturamentoAnual());
            this.setInicioRelacionamento(evolucaoClienteOriginal.getInicioRelacionamento());
            this.setPorte(evolucaoClienteOriginal.getPorte());
            this.setNomeCli(evolucaoClienteOriginal.getNomeCli());
            this.setTpIdentExt(evolucaoClienteOriginal.getTpIdentExt());
            this.setCodExt(evolucaoClienteOriginal.getCodExt());
            this.setIdLiderBR(evolucaoClienteOriginal.getIdLiderBR());
            this.setIdPais(evolucaoClienteOriginal.getIdPais());
        }
    }

    // Joins the client code, " - " and the client type's toString; getTipoCliente() must not be
    // null, or this throws NullPointerException.
    @Transient
    public String getIdentificacao() {
        return getCodigoCliente() + " - " + getTipoCliente().toString();
    }

}
