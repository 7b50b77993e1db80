/*
 * Maps a correction of an instrument stage to CES_CORRECAO_ESTAGIO. It links lazily to the
 * original EifEstagioInstrumentoFinanceiro through DTB_CD and EIF_ID, and to the owning
 * CopCorrecaoOperacao through COP_ID. The join to the original is read-only, so
 * setEstagioOriginalEifId writes EIF_ID and codigoDatabase supplies DTB_CD. criarCopia,
 * limparCampos and copiarDadosGarantia work on the same small field set: DTB_CD, motivo and
 * dataAlocacao, plus the update type for the first two.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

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
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@Table(name = "CES_CORRECAO_ESTAGIO", schema = "SC2")
@AttributeOverrides({
        // Maps the two inherited stage properties onto this table's CES_ columns.
        @AttributeOverride(name = "motivo", column = @Column(name = "CES_CD_MOTIVO")),
        @AttributeOverride(name = "dataAlocacao", column = @Column(name = "CES_DT_ALOCACAO")) })
public class CesCorrecaoEstagio extends AbstractEstagioInstrumentoFinanceiro<Long> implements
        ICorrecao {

    private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
    private EifEstagioInstrumentoFinanceiro estagioOriginal;
    private CopCorrecaoOperacao correcaoOperacao;

    // The only writable mapping of DTB_CD, a column the read-only join to the original stage also
    // uses.
    private CodigoDataBase codigoDatabase;

    // Writable copy of the original stage's id for EIF_ID, assigned only through
    // setEstagioOriginalEifId.
    private Long eifId;

    // Ids come from the SC2.SEQ_CES_ID sequence, and this class has its own table and its own
    // sequence.
    @Override
    @Id
    @Column(name = "CES_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CES_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CES_ID") })
    @GeneratedValue(generator = "SEQ_CES_ID")
    public Long getPk() {
        return super.getPk();
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = false)
    public CodigoDataBase getCodigoDatabase() {
        return codigoDatabase;
    }

    public void setCodigoDatabase(CodigoDataBase codigoDataBase) {
        this.codigoDatabase = codigoDataBase;
    }

    @Override
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "tipoAtualizacao", column = @Column(name = "CES_CD_TP_ATUALZ")),
            @AttributeOverride(name = "operadorAtualizacao", column = @Column(name = "CES_NM_OPERADOR_ATUALIZACAO")),
            @AttributeOverride(name = "dataHoraAtualizacao", column = @Column(name = "CES_DH_ATUALIZACAO")) })
    public InformacaoCorrecao getInfoCorrecao() {
        return infoCorrecao;
    }

    public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
        this.infoCorrecao = infoCorrecao;
    }

    // Private, yet mapped: with property access Hibernate reads and writes EIF_ID through this
    // pair.
    @Column(name = "EIF_ID")
    private Long getEifId() {
        return eifId;
    }

    private void setEifId(Long eifId) {
        this.eifId = eifId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
            @JoinColumn(name = "EIF_ID", insertable = false, updatable = false) })
    public EifEstagioInstrumentoFinanceiro getEstagioOriginal() {
        return estagioOriginal;
    }

    private void setEstagioOriginal(EifEstagioInstrumentoFinanceiro estagioOriginal) {
        this.estagioOriginal = estagioOriginal;
    }

    // Keeps the association and EIF_ID in step; null clears both, and a non-null stage supplies
    // the id part of its key. DTB_CD must still be set, for example with copiarDadosGarantia.
    public void setEstagioOriginalEifId(EifEstagioInstrumentoFinanceiro estagioOriginal) {
        setEstagioOriginal(estagioOriginal);
        if (estagioOriginal == null) {
            setEifId(null);
        } else {
            setEifId(estagioOriginal.getPk().getId());
        }
    }

    // Unlike the join to the original stage, this association owns and writes COP_ID.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COP_ID")
    public CopCorrecaoOperacao getCorrecaoOperacao() {
        return correcaoOperacao;
    }

    public void setCorrecaoOperacao(CopCorrecaoOperacao correcaoOperacao) {
        this.correcaoOperacao = correcaoOperacao;
    }

    // Returns a new unsaved instance with a null key that holds DTB_CD, motivo, dataAlocacao and
    // tipoAtualizacao. The original stage, EIF_ID, the operation correction, the operator and the
    // timestamp are not carried over.
    public CesCorrecaoEstagio criarCopia() {

        CesCorrecaoEstagio ces = new CesCorrecaoEstagio();

        ces.setCodigoDatabase(this.getCodigoDatabase());
        ces.setMotivo(getMotivo());
        ces.setDataAlocacao(getDataAlocacao());
        ces.getInfoCorrecao().setTipoAtualizacao(this.getInfoCorrecao().getTipoAtualizacao());

        return ces;

    }

    // Nulls exactly the four values criarCopia copies, leaving the key and both links in place.
    public void limparCampos() {
        setCodigoDatabase(null);
        setMotivo(null);
        setDataAlocacao(null);
        getInfoCorrecao().setTipoAtualizacao(null);
    }

    // The stage must be non-null, and DTB_CD is taken from its key. tipoAtualizacao, EIF_ID and
    // the association stay unchanged.
    public void copiarDadosGarantia(EifEstagioInstrumentoFinanceiro estagio) {
        this.setCodigoDatabase(estagio.getPk().getCodigoDatabase());
        this.setMotivo(estagio.getMotivo());
        this.setDataAlocacao(estagio.getDataAlocacao());
    }

}
