/*
 * Maps SC2.RSC_RELACIONAMENTO_REGRAS_SCR_CRD, where each row pairs a CRD rule code with an SCR
 * rule code and adds a severity and an active flag. The key uses Hibernate's "assigned" strategy,
 * so the caller must set pk before saving; nothing generates it. Both enum columns go through
 * custom Hibernate types that receive the enum class in the enumClass parameter. Every mapped
 * column is declared not null.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.scr2.negocio.enums.TipoGravidadeEnum;
import br.gov.eldara.scr2.negocio.enums.TipoBoolean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The table comment is empty, unlike the descriptive comments on the other SC2 tables.
 */
@Entity
@Table(schema = "SC2", name = "RSC_RELACIONAMENTO_REGRAS_SCR_CRD")
@org.hibernate.annotations.Table(appliesTo = "RSC_RELACIONAMENTO_REGRAS_SCR_CRD", comment
        = "")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class RscRelacionamentoRegrasScrCrd extends ObjetoPersistenteSemIdMapeado<Integer>
        implements Serializable
{

    // ----------------------------
    // ATRIBUTOS
    // ----------------------------

    private String codigoRegraCRD;
    /**
     * Stored as given in RSC_CD_REGRA_SCR; the setter applies no trimming or digit filtering.
     */
    private String codigoRegraSCR;
    /**
     * Converted by CharacterCustomEnumType, so the column holds a character code rather than the
     * enum name.
     */
    private TipoGravidadeEnum gravidade;
    /**
     * Despite its flag-like column name, this is an enum converted to an integer column.
     */
    private TipoBoolean ativo;

    // ----------------------------
    // GETTERS/SETTERS
    // ----------------------------

    @Override
    @Id
    @Column(name = "RSC_ID", nullable = false)
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @PrimaryKey(autoGenerate = false)
    @Field
    public Integer getPk() {
        // The lps annotations mark pk as a non-generated primary key field, matching the
        // "assigned" generator above.
        return super.getPk();
    }

    @Column(name = "RSC_CD_REGRA_CRD", nullable = false)
    public String getCodigoRegraCRD() {
        return codigoRegraCRD;
    }

    public void setCodigoRegraCRD(String codigoRegraCRD) {
        this.codigoRegraCRD = codigoRegraCRD;
    }

    @Column(name = "RSC_CD_REGRA_SCR", nullable = false)
    public String getCodigoRegraSCR() {
        return codigoRegraSCR;
    }

    public void setCodigoRegraSCR(String codigoRegraSCR) {
        this.codigoRegraSCR = codigoRegraSCR;
    }

    @Column(name = "RSC_CD_GRAVIDADE", nullable = false)
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type." + "CharacterCustomEnumType", 
            parameters = { @Parameter(name = "enumClass", value =
                    "br.gov.eldara.scr2.negocio.enums.TipoGravidadeEnum") })
    public TipoGravidadeEnum getGravidade() {
        return gravidade;
    }

    /**
     * A null severity is accepted here but fails the not-null column on flush.
     */
    public void setGravidade(TipoGravidadeEnum gravidade) {
        this.gravidade = gravidade;
    }

    /**
     * IntegerCustomEnumType converts TipoBoolean to and from the integer stored in RSC_IB_ATIVO.
     */
    @Column(name = "RSC_IB_ATIVO", nullable = false)
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", 
            parameters = { @Parameter(name = "enumClass", value =
                    "br.gov.eldara.scr2.negocio.enums.TipoBoolean") })
    public TipoBoolean getAtivo() {
        return ativo;
    }

    public void setAtivo(TipoBoolean ativo) {
        this.ativo = ativo;
    }

}
