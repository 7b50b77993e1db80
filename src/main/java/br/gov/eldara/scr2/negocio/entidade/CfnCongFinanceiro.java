/*
 * Maps a financial conglomerate to CFN_CONG_FINANCEIRO, keyed by its CFN_CD code and holding a
 * name and the IfnInstFinanc rows that refer to it through cfnCongFinanceiro.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the CFN_CONG_FINANCEIRO database table.
 * 
 */
@Entity
@Table(name = "CFN_" + "CONG_FINANCEIRO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "CFN_CONG_FINANCEIRO", comment = "/NOME: "
        + "conglomerados financeiros.\n/FUN\u00c7\u00c3O: Tabela de conglomerados.\n/TERMOS_RELACIONADOS: Log.\n"
        + "/EXEMPLOS: n/a.\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class CfnCongFinanceiro extends ObjetoPersistenteSemIdMapeado<String> implements
        Serializable {

    private String cfnNm;
    private Set<IfnInstFinanc> ifnInstFinancs = new HashSet<IfnInstFinanc>(0);

    /**
     * The assigned strategy generates no value, so pk must be set by the caller before the entity
     * is persisted.
     */
    @Override
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @Column(name = "CFN_CD", nullable = false)
    public String getPk() {
        return super.getPk();
    }

    @Column(name = "CFN_NM", length = 50)
    public String getCfnNm() {
        return this.cfnNm;
    }

    public void setCfnNm(String cfnNm) {
        this.cfnNm = cfnNm;
    }

    /**
     * Inverse side: IfnInstFinanc.cfnCongFinanceiro holds the key, and CascadeType.ALL passes
     * persist, merge and remove from the conglomerate to its institutions.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "cfnCongFinanceiro")
    public Set<IfnInstFinanc> getIfnInstFinancs() {
        return this.ifnInstFinancs;
    }

    public void setIfnInstFinancs(Set<IfnInstFinanc> ifnInstFinancs) {
        this.ifnInstFinancs = ifnInstFinancs;
    }

    /**
     * Returns the name unchanged, so a conglomerate without a name yields null.
     */
    @Override
    public String toString() {
        return cfnNm;
    }

}
