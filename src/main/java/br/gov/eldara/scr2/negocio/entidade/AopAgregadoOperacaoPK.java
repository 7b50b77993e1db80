package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.ObjectUtil;

import java.io.Serializable;
import java.util.ArrayList;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

/**
 * Chave primária composta de AopAgregadoOperacao.
 */
@Embeddable
public class AopAgregadoOperacaoPK implements Serializable {

    /**
     * Composite key formed by AOP_ID and DTB_CD.
     */
    private Long id;
    private CodigoDataBase eclCdDatabase;

    /**
     * Construtor básico, também utilizado pelo Hibernate.
     */
    public AopAgregadoOperacaoPK() {}

    /**
     * Construtor.
     * @param aopId id do agregado de operacao.
     * @param eclCdDatabase data database.
     */
    public AopAgregadoOperacaoPK(final Long aopId, final CodigoDataBase eclCdDatabase) {
        this.id = aopId;
        this.eclCdDatabase = eclCdDatabase;
    }

    /**
     * Retorna a id.
     * @return id.
     */
    @Column(name = "AOP_ID", nullable = false)
    public Long getId() {
        return this.id;
    }

    /**
     * Seta o id.
     * @param aopId o id do Agregado de Operação.
     */
    public void setId(final Long aopId) {
        this.id = aopId;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = false)
    public CodigoDataBase getCodigoDatabase() {
        return eclCdDatabase;
    }

    /**
     * Seta a data database.
     * @param eclCdDatabase data database.
     */
    public void setCodigoDatabase(final CodigoDataBase eclCdDatabase) {
        this.eclCdDatabase = eclCdDatabase;
    }

    /**
     * Comportamento padrão da igualdade de objetos.
     *
     * @param other a ser comparado
     * @return um booleano indicando o resultado da comparação
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a plain key. Null
        // fields are compared through ObjectUtil.iguais.
        if (other == null || !(this.getClass().equals(other.getClass()))) {
            return false;
        }
        final AopAgregadoOperacaoPK castOther = (AopAgregadoOperacaoPK) other;
        if(!ObjectUtil.iguais(getCodigoDatabase(), castOther.getCodigoDatabase())) {
            return false;
        }
        if (!ObjectUtil.iguais(getId(), castOther.getId())){
            	return false;
        }
        return true;
    }

    /**
     * Calcula o hashcode do objeto a partir dos hashcodes dos atributos <br/>
     * que compõem a chave primária.
     *
     * @return um número inteiro como hashcode.
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, in a list so null elements are allowed.
        // Example: both fields null gives 31*(31*1+0)+0 = 961. Both fields are mutable, so
        // changing them after the key is placed in a hash set or map breaks lookups.
        ArrayList<Object> v = new ArrayList<Object>();
        v.add(getCodigoDatabase());
        v.add(getId());
        return v.hashCode();
    }
}
