package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The key SEG_CD is "assigned", not generated. It must be set through the constructor or setPk
 * before saving.
 */
@Entity
@Table(name="SEG_SEGMENTO_IF", schema="SC2")
@org.hibernate.annotations.Table(appliesTo="SEG_SEGMENTO_IF"
, comment="/NOME: segmento if.\n"+
	"/FUNÇÃO: Tabela de segmento de if.\n"+
	"/TERMOS_RELACIONADOS: Log.\n"+
	"/EXEMPLOS: n/a.\n"+
	"/FONTE:Sistema SCR2.")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class SegSegmentoIf extends ObjetoPersistenteSemIdMapeado<String> implements Serializable {

	// Fields
    /** the segDs */
	private String segDs;
    /** the ifnInstFinancs */
	private Set<IfnInstFinanc> ifnInstFinancs = new HashSet<IfnInstFinanc>(0);

    // Constructors

    /** default constructor */
    public SegSegmentoIf() {
    }

    /**
     * minimal constructor
     * 
     * @param segCd
     * the segCd
     */
    public SegSegmentoIf(String segCd) {
    	this.setPk(segCd);
    }

    /**
     * full constructor
     * 
     * @param segCd
     * the segCd
     * @param segDs
     * the segDs
     * @param ifnInstFinancs
     * the ifnInstFinancs
     */
    public SegSegmentoIf(String segCd, String segDs, Set<IfnInstFinanc> ifnInstFinancs) {
    	this.setPk(segCd);
    	this.segDs = segDs;
    	// Stores the given set itself. Passing null replaces the empty default set.
    	this.ifnInstFinancs = ifnInstFinancs;
    }

    /**
     * {@inheritDoc} The identifier mapped attribute.
     */
    @Override
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    @Column(name = "SEG_CD", nullable = false)
    public String getPk() {
        // Overridden only to carry the id mapping. The value stays in the superclass.
        return super.getPk();
    }

    /**
     * @return Returns the segDs.
     */
    @Column(name = "SEG_DS")

    public String getSegDs() {
	return this.segDs;
}

    /**
     * @param segDs
     * The segDs to set.
     */
    public void setSegDs(String segDs) {
	this.segDs = segDs;
}

/**
 * @return Returns the ifnInstFinancs.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "segSegmentoIf")
public Set<IfnInstFinanc> getIfnInstFinancs() {
	// This is the inverse side (mappedBy segSegmentoIf). Adding to or removing from this set
	// writes nothing. The foreign key is set on IfnInstFinanc.
	return this.ifnInstFinancs;
}

/**
 * @param ifnInstFinancs
 * The ifnInstFinancs to set.
 */
public void setIfnInstFinancs(Set<IfnInstFinanc> ifnInstFinancs) {
	// Replacing the set does not change any IfnInstFinanc row, because the other side owns the
	// relation.
	this.ifnInstFinancs = ifnInstFinancs;
}
}
