/*
 * Maps the shared columns of SC2.EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO as a mapped superclass whose
 * subclasses fix the key type PK. The columns are a required document id, an optional reason code
 * and an allocation date.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoMotivoEstagio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MappedSuperclass
@Table(name = "EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO", schema = "SC2")
public class AbstractEstagioInstrumentoFinanceiro<PK extends Serializable>
    extends ObjetoPersistenteSemIdMapeado<PK>
{


    private static final String ENUM_CLASS = "enumClass";

    private static final String CHARACTER_CUSTOM_ENUM_TYPE =
        "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";




    /**
     * Kept as a plain integer column rather than an association, so loading a row fetches no
     * document. The column is non-null, so it must be set before saving.
     */
    private Integer dreId;

    private TipoMotivoEstagio motivo;

    private CodigoDataBase dataAlocacao;






    @Column(name = "DRE_ID", nullable = false)
    public Integer getDreId()
    {
        return dreId;
    }

    public void setDreId(Integer dreId)
    {
        this.dreId = dreId;
    }

    @Type(
        type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(
            name = ENUM_CLASS,
            value = "br.gov.eldara.scr2.negocio.enums.TipoMotivoEstagio"))
    @Column(name = "EIF_CD_MOTIVO", length = 3)
    public TipoMotivoEstagio getMotivo()
    {
        return motivo;
    }

    public void setMotivo(TipoMotivoEstagio motivo)
    {
        this.motivo = motivo;
    }

    /**
     * The date is stored through the custom type named here rather than a standard temporal
     * mapping, so that type handles conversion to and from CodigoDataBase.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "EIF_DT_ALOCACAO")
    public CodigoDataBase getDataAlocacao()
    {
        return dataAlocacao;
    }

    public void setDataAlocacao(CodigoDataBase dataAlocacao)
    {
        this.dataAlocacao = dataAlocacao;
    }

}
