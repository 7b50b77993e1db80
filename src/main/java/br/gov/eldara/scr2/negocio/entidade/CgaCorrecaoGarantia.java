/*
 * Maps a correction of a credit guarantee to CGA_CORRECAO_GARANTIA. It links lazily to the
 * original GarGarantiaCredito through DTB_CD and GAR_ID, and to the owning CopCorrecaoOperacao
 * through COP_ID. The join to the original is read-only, so setGarantiaOriginalGarId writes GAR_ID
 * while codigoDatabase supplies DTB_CD. criarCopia duplicates the guarantee values into a new
 * unsaved correction, limparCampos blanks those same values, and copiarDadosGarantia loads them
 * from an original guarantee.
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
@Table(name = "CGA_CORRECAO_GARANTIA", schema = "SC2")
@AttributeOverrides({
        // Maps the six inherited guarantee properties onto this table's CGA_ columns.
        @AttributeOverride(name = "tipoGarantia", column = @Column(name = "CGA_CD_TP")),
        @AttributeOverride(name = "codigoIdentificacao", column = @Column(name = "CGA_CD_IDENT")),
        @AttributeOverride(name = "valorOriginal", column = @Column(name = "CGA_VL_ORIGINAL")),
        @AttributeOverride(name = "valorAtual", column = @Column(name = "CGA_VL_ATUAL")),
        @AttributeOverride(name = "percentualCobertura", column = @Column(name = "CGA_PC_COBERTURA")),
        @AttributeOverride(name = "dataReavaliacao", column = @Column(name = "CGA_DT_REAVALIACAO")) })
public class CgaCorrecaoGarantia extends AbstractGarantiaCredito<Long> implements ICorrecao {

    // Created with the entity, so criarCopia and limparCampos can set the update type without a
    // null check.
    private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
    private GarGarantiaCredito garantiaOriginal;
    private CopCorrecaoOperacao correcaoOperacao;

    // The only writable mapping of DTB_CD, a column also used by the read-only join to the
    // original guarantee.
    private CodigoDataBase codigoDatabase;

    // Writable copy of the original guarantee's id for GAR_ID, assigned only through
    // setGarantiaOriginalGarId.
    private Long garId;

    // Ids come from the SC2.SEQ_CGA_ID sequence when the row is inserted.
    @Override
    @Id
    @Column(name = "CGA_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CGA_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CGA_ID") })
    @GeneratedValue(generator = "SEQ_CGA_ID")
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
            @AttributeOverride(name = "tipoAtualizacao", column = @Column(name = "CGA_CD_TP_ATUALZ")),
            @AttributeOverride(name = "operadorAtualizacao", column = @Column(name = "CGA_NM_OPERADOR_ATUALIZACAO")),
            @AttributeOverride(name = "dataHoraAtualizacao", column = @Column(name = "CGA_DH_ATUALIZACAO")) })
    public InformacaoCorrecao getInfoCorrecao() {
        return infoCorrecao;
    }

    public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
        this.infoCorrecao = infoCorrecao;
    }

    // Private, yet mapped: with property access Hibernate reads and writes GAR_ID through this
    // pair.
    @Column(name = "GAR_ID")
    private Long getGarId() {
        return garId;
    }

    private void setGarId(Long garId) {
        this.garId = garId;
    }

    // Both join columns are insertable=false and updatable=false, so setting this object alone
    // never changes GAR_ID or DTB_CD.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
            @JoinColumn(name = "GAR_ID", insertable = false, updatable = false) })
    public GarGarantiaCredito getGarantiaOriginal() {
        return garantiaOriginal;
    }

    private void setGarantiaOriginal(GarGarantiaCredito garantiaOriginal) {
        this.garantiaOriginal = garantiaOriginal;
    }

    // Sets the association and GAR_ID together; null clears both, and a non-null guarantee
    // supplies the id part of its key. DTB_CD must be set separately, for example by
    // copiarDadosGarantia.
    public void setGarantiaOriginalGarId(GarGarantiaCredito garantiaOriginal) {
        setGarantiaOriginal(garantiaOriginal);
        if (garantiaOriginal == null) {
            setGarId(null);
        } else {
            setGarId(garantiaOriginal.getPk().getId());
        }
    }

    // Owning side of the link to the operation correction, so this association writes COP_ID.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COP_ID")
    public CopCorrecaoOperacao getCorrecaoOperacao() {
        return correcaoOperacao;
    }

    public void setCorrecaoOperacao(CopCorrecaoOperacao correcaoOperacao) {
        this.correcaoOperacao = correcaoOperacao;
    }

    // Returns a new instance with a null key, which will be inserted as a new row, holding DTB_CD,
    // the six guarantee values and tipoAtualizacao. The original guarantee, GAR_ID, the operation
    // correction, the operator and the timestamp are left empty in the copy.
    public CgaCorrecaoGarantia criarCopia() {

        CgaCorrecaoGarantia cga = new CgaCorrecaoGarantia();

        cga.setCodigoDatabase(getCodigoDatabase());
        cga.setTipoGarantia(getTipoGarantia());
        cga.setCodigoIdentificacao(getCodigoIdentificacao());
        cga.setPercentualCobertura(getPercentualCobertura());
        cga.setValorOriginal(getValorOriginal());
        cga.setDataReavaliacao(getDataReavaliacao());
        cga.setValorAtual(getValorAtual());
        cga.getInfoCorrecao().setTipoAtualizacao(this.getInfoCorrecao().getTipoAtualizacao());

        return cga;

    }

    // Nulls exactly the eight values criarCopia copies; the key, the original guarantee and the
    // operation correction stay set.
    public void limparCampos() {
        setCodigoDatabase(null);
        setTipoGarantia(null);
        setCodigoIdentificacao(null);
        setPercentualCobertura(null);
        setValorOriginal(null);
        setDataReavaliacao(null);
        setValorAtual(null);
        getInfoCorrecao().setTipoAtualizacao(null);
    }

    // The guarantee must be non-null, and DTB_CD is taken from its key. The update type, GAR_ID
    // and the association are not changed, so call setGarantiaOriginalGarId as well to link the
    // original.
    public void copiarDadosGarantia(GarGarantiaCredito garantia) {
        this.setCodigoDatabase(garantia.getPk().getCodigoDatabase());
        this.setTipoGarantia(garantia.getTipoGarantia());
        this.setCodigoIdentificacao(garantia.getCodigoIdentificacao());
        this.setPercentualCobertura(garantia.getPercentualCobertura());
        this.setValorOriginal(garantia.getValorOriginal());
        this.setDataReavaliacao(garantia.getDataReavaliacao());
        this.setValorAtual(garantia.getValorAtual());
    }

}
