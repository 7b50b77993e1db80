/*
 * Holds the correction details that are embedded into an owning entity's table: a required link to
 * the received file, a one-character update-type code, the operator's name and the date and time
 * of the update. All mapping annotations sit on the getters, so Hibernate reads and writes the
 * values through the accessors. The setters only assign. No value is checked here; the non-null
 * rules live only in the column mappings.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoAtualizacaoCorrecao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDateTime;

/**
 * Informação referente a correção de arquivo
 */
@Embeddable
public class InformacaoCorrecao implements Serializable {
    
    /*----------------------------------------------
     *          PROPRIEDADES
     *----------------------------------------------*/
    
    private AqrArquivoRecebido aqrCorrecao;
    
    /**
     * Stored in a one-character column through the custom enum type declared on the getter.
     */
    private TipoAtualizacaoCorrecao tipoAtualizacao;
    
    private String operadorAtualizacao;
    
    /**
     * A Joda LocalDateTime carries no time zone, so the stored value is whatever local time the
     * caller set.
     */
    private LocalDateTime dataHoraAtualizacao;
    
    /*----------------------------------------------
     *          CONSTANTES
     *----------------------------------------------*/

    public static final String OPERADOR_ATUALIZACAO = "operadorAtualizacao";

    /**
     * Both constants spell the property names derived from the accessors. Renaming
     * getOperadorAtualizacao or getDataHoraAtualizacao therefore requires changing these strings
     * too.
     */
    public static final String DATA_HORA_ATUALIZACAO = "dataHoraAtualizacao";
    
    /*----------------------------------------------
     *          GETTERS/SETTERS
     *----------------------------------------------*/
    
    /**
     * @return the aqrCorrecao
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AQR_ID", nullable = false)
    public AqrArquivoRecebido getAqrCorrecao() {
        // The lazy fetch means the returned file may be a Hibernate proxy whose fields load only
        // on first access. AQR_ID is declared non-null, so an embedded value with no file cannot
        // be mapped to a valid row.
        return aqrCorrecao;
    }

    /**
     * @param aqrCorrecao the aqrCorrecao to set
     */
    public void setAqrCorrecao(AqrArquivoRecebido aqrCorrecao) {
        this.aqrCorrecao = aqrCorrecao;
    }

    
    /**
     * @return the tipoAtualizacao
     */
    @Type
    (
            type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
            parameters = { @Parameter(name = "enumClass",
                    value = "br.gov.eldara.scr2.negocio.enums.TipoAtualizacaoCorrecao") }
    )
    @Column(nullable = false, length = 1)
    public TipoAtualizacaoCorrecao getTipoAtualizacao() {
        // The enumClass parameter names TipoAtualizacaoCorrecao by its full class name as a
        // string. Moving or renaming that enum breaks this mapping, and the compiler will not
        // report it.
        return tipoAtualizacao;
    }

    /**
     * @param tipoAtualizacao the tipoAtualizacao to set
     */
    public void setTipoAtualizacao(TipoAtualizacaoCorrecao tipoAtualizacao) {
        this.tipoAtualizacao = tipoAtualizacao;
    }

    /**
     * @return the operadorAtualizacao
     */
    @Column(nullable = false)
    public String getOperadorAtualizacao() {
        // The column is declared non-nullable, so the operator must be set before the owning
        // entity is saved.
        return operadorAtualizacao;
    }

    /**
     * @param operadorAtualizacao the operadorAtualizacao to set
     */
    public void setOperadorAtualizacao(String operadorAtualizacao) {
        this.operadorAtualizacao = operadorAtualizacao;
    }

    /**
     * @return the dataHoraAtualizacao
     */
    @Column(nullable = false)
    public LocalDateTime getDataHoraAtualizacao() {
        // The column is declared non-nullable like the operator, so a timestamp must be supplied
        // before saving; nothing here defaults it.
        return dataHoraAtualizacao;
    }

    /**
     * @param dataHoraAtualizacao the dataHoraAtualizacao to set
     */
    public void setDataHoraAtualizacao(LocalDateTime dataHoraAtualizacao) {
        this.dataHoraAtualizacao = dataHoraAtualizacao;
    }
    
}
