/*
 * Maps an additional-information record of an operation evolution, keyed by the embedded
 * InfInformacaoAdicionalPK. The join to EopEvolucaoOperacao over DTB_CD and EOP_ID is read-only,
 * so the EOP_ID column is written through the private eopId property. setEopEvolucaoOperacaoEopId
 * is the public way to set both at once.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Representa um registro da base de dados relacionado uma informação adicional
 * de uma evolução de operação.
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@Table(name = "INF_INFORMACAO_ADICIONAL", schema = "SC2")
public class InfInformacaoAdicional
        extends AbstractInformacaoAdicional<InfInformacaoAdicionalPK>
{

    /**
     * Objecto de evolução relacionado
     */
    private EopEvolucaoOperacao eopEvolucaoOperacao;
    /**
     * Holds the writable value of EOP_ID; the association below cannot write that column.
     */
    private Long eopId;
    
    /**
     * Armazena o tipo da ação tomada.
     * Atributo transiente (não será persistido)
     */
    private TipoAcaoCorrecaoParcial tipoAcao;

    /**
     * Creates an empty key at once, so getPk does not return null on a new instance before its
     * parts are filled.
     */
    public InfInformacaoAdicional() {
        this.pk = new InfInformacaoAdicionalPK();
    }

    @Override
    @EmbeddedId
    public InfInformacaoAdicionalPK getPk() {
        return super.getPk();
    }

    /**
     * Private so that EOP_ID only changes through setEopEvolucaoOperacaoEopId; under property
     * access Hibernate can still use private accessors.
     */
    @Column(name = "EOP_ID", nullable = false)
    private Long getEopId() {
        return eopId;
    }
    
    private void setEopId(Long eopId) {
        this.eopId = eopId;
    }

    /**
     * Both join columns are neither insertable nor updatable, so setting only this association
     * stores no link. DTB_CD is taken from this record's own key, so the linked evolution must
     * share that data-base code for the join to find it.
     */
    @ManyToOne
    @JoinColumns({
        @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
        @JoinColumn(name = "EOP_ID", insertable = false, updatable = false)
    })
    public EopEvolucaoOperacao getEopEvolucaoOperacao() {
        return eopEvolucaoOperacao;
    }

    private void setEopEvolucaoOperacao(EopEvolucaoOperacao eopEvolucaoOperacao) {
        this.eopEvolucaoOperacao = eopEvolucaoOperacao;
    }
    
    /**
     * Sets the association and copies its key id into eopId. For example, an evolution whose key
     * id is 42 stores EOP_ID = 42, while null clears both.
     */
    public void setEopEvolucaoOperacaoEopId(EopEvolucaoOperacao eopEvolucaoOperacao){
        setEopEvolucaoOperacao(eopEvolucaoOperacao);
        if (eopEvolucaoOperacao == null) {
            this.setEopId(null);
        } else {
            this.setEopId(eopEvolucaoOperacao.getPk().getId());
        }
    }
    
	@Transient
	public TipoAcaoCorrecaoParcial getTipoAcao() {
		return tipoAcao;
	}
	
	public void setTipoAcao(TipoAcaoCorrecaoParcial tipoAcao) {
		this.tipoAcao = tipoAcao;
	}
}
