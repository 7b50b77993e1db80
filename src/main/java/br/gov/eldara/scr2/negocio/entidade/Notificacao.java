package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.StatusNotificacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDateTime;

/**
 * Representa a entidade programa Notificacao.
 */
@Entity
@Table(name = "PNL_PAINEL_AVISOS", schema = "SC2")
public class Notificacao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

    /*------------------------------------
     * VARIÁVEIS DE INSTÂNCIA
     *------------------------------------*/

    private String loginResponsavel;

    /**
     * The field defaults to the moment the object is built. Hibernate overwrites it with the
     * stored value on load.
     */
    private LocalDateTime dataHoraAviso = LocalDateTime.now();

    private String textoAviso;

    private String resumo;

    private StatusNotificacao fixo;

    /*------------------------------------
     * MÉTODOS PÚBLICOS DE INSTÂNCIA
     *------------------------------------*/

    /**
     * @return the pk
     */
    @Id
    @Column(name = "PNL_ID", nullable = false)
    @GenericGenerator(name = "SEQ_PNL_ID", strategy = "sequence",
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_PNL_ID") })
    @GeneratedValue(generator = "SEQ_PNL_ID")
    @Override
    public Integer getPk() {
        // @Id on a getter gives this entity property access, so Hibernate sets values through the
        // setters.
        return super.getPk();
    }

    /**
     * @return the loginResponsavel
     */
    @Column(name = "PNL_NM_OPERADOR", nullable = false)
    public String getLoginResponsavel() {
        return loginResponsavel;
    }

    /**
     * @param loginResponsavel the loginResponsavel to set
     */
    public void setLoginResponsavel(String loginResponsavel) {
        this.loginResponsavel = loginResponsavel;
    }

    /**
     * @return the dataHoraAviso
     */
    @Column(name = "PNL_DH_DATAHORA_AVISO", nullable = false)
    public LocalDateTime getDataHoraAviso() {
        return dataHoraAviso;
    }

    /**
     * @param dataHoraAviso the dataHoraAviso to set
     */
    public void setDataHoraAviso(LocalDateTime dataHoraAviso) {
        this.dataHoraAviso = dataHoraAviso;
    }

    /**
     * @return the textoAviso
     */
    @Column(name = "PNL_DS_TEXTO_AVISO", nullable = false)
    public String getTextoAviso() {
        return textoAviso;
    }

    /**
     * @param textoAviso the textoAviso to set
     */
    public void setTextoAviso(String textoAviso) {
        this.textoAviso = textoAviso;
        // resumo is only filled here, never stored. Because of property access, loading a notice
        // still fills it through setTextoAviso.
        this.setResumo(textoAviso);
    }

    /**
     * retorna um resumo do texto aviso.
     * @return a string do resumo do aviso.
     */
    @Transient
    public String getResumo() {
        if (resumo != null) {
            // This returns at most the first 50 chars: a 120-char text yields 50, a 30-char text
            // all 30, and a null text yields "".
            return resumo.substring(0, Math.min(50, resumo.length()));
        }
        return "";
    }

    /**
     * seta o resumo de acordo com o texto aviso passado
     * @param resumo - um texto completo de um aviso.
     */
    private void setResumo(String resumo) {
        this.resumo = resumo;
    }

    /**
     * INTEGER_ENUM_TYPE and ENUM_CLASS are declared at the end of the class. As compile-time
     * constants, they can already be used in this annotation. The status is stored as an integer,
     * not a character.
     */
    @Type
    (
            type = INTEGER_ENUM_TYPE,
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.StatusNotificacao") }
    )
    @Column(name = "PNL_CD_PERMANENTE", nullable = false)
    public StatusNotificacao getFixo() {
        return fixo;
    }

    /**
     * @param fixo the fixo to set
     */
    public void setFixo(StatusNotificacao fixo) {
        this.fixo = fixo;
    }

    /*------------------------------------
     * CONSTANTES
     *------------------------------------*/

    private static final String INTEGER_ENUM_TYPE =
            "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";

    private static final String ENUM_CLASS = "enumClass";

}
