/*
 * Maps one row of SC2.DTB_DATA_BASE, holding expected and processed counts, amounts and
 * percentages plus a partition status, for the CRUD metamodel framework. Its key is assigned by
 * the caller rather than generated, so the code must be set before the entity is saved.
 * Single-table inheritance is declared, so any subclass entity would share this same table. Both
 * timestamps are kept as strings, so Hibernate does no date conversion on them.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.EstadoDTB;

import java.io.Serializable;
import java.math.BigDecimal;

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
 * Entidade DTB.
 */
@Entity
@Table(name = "DTB_DATA_BASE", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo="DTB_DATA_BASE", comment = "")
@Inheritance( strategy=InheritanceType.SINGLE_TABLE )
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code=95, title="Data Base", generateAuditLog=false)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class DtbDatabaseCrud extends	ObjetoPersistenteSemIdMapeado<Integer> implements Serializable{
	
	/**
	 * The four counters and amounts below carry no computation here; the percentages are stored as
	 * given and are not derived from these values by this class.
	 */
	private Integer numIfsProcessadas;
	
	private Integer numIfsEsperadas;

	private BigDecimal valorProcessado;

	private BigDecimal valorEsperado;

	/**
	 * Stored as BigDecimal, so fractional percentages keep their exact decimal digits instead of
	 * passing through a binary floating-point value.
	 */
	private BigDecimal porcentagemIfsProcessado;
	
	private BigDecimal porcentagemVolumeProcessado;
	
	private EstadoDTB codigoStatusParticao;
	
	/**
	 * A String rather than a Date, so the text is read and written exactly as the column holds it
	 * and no format is enforced.
	 */
	private String dataAtualizacao;
	
	private String dataExtracao;

	/**
	 * The "assigned" strategy makes Hibernate use whatever key is already set; saving with a null
	 * key fails instead of drawing a value. maxLength=6 limits form entry to six characters, so a
	 * code like 123456 fits but 1234567 is refused.
	 */
	@Override
	@Id
	@GenericGenerator(name = "assignedGen", strategy = "assigned")
	@GeneratedValue(generator = "assignedGen")
	@Column(name = "DTB_CD", nullable = false)
	@PrimaryKey(autoGenerate=false)
	@Field(title="DTB_CD", maxLength=6)
	@Search(width=10)
	public Integer getPk() {
		return super.getPk();
	}

	/**
	 * Field orders 1, 2 and 3 put the expected count, processed count and expected amount ahead of
	 * the columns ordered from 10 upward.
	 */
	@Column(name = "DTB_QT_IFS_ESPER")
    @Field(title = "DTB_QT_IFS_ESPER", order = 1, viewLength=60)
    @Search
	public Integer getNumIfsEsperadas() {
		return numIfsEsperadas;
	}

	public void setNumIfsEsperadas(Integer numIfsEsperadas) {
		this.numIfsEsperadas = numIfsEsperadas;
	}

    @Column(name = "DTB_QT_IFS_PROC")
    @Field(title = "DTB_QT_IFS_PROC", order = 2, viewLength=60)
    @Search
	public Integer getNumIfsProcessadas() {
		return numIfsProcessadas;
	}

	public void setNumIfsProcessadas(Integer numIfsProcessadas) {
		this.numIfsProcessadas = numIfsProcessadas;
	}

    @Column(name = "DTB_VL_ESPERADO")
    @Field(title = "DTB_VL_ESPERADO", order = 3, viewLength=60)
    @Search
    public BigDecimal getValorEsperado() {
    	return valorEsperado;
    }

    public void setValorEsperado(BigDecimal valorEsperado) {
    	this.valorEsperado = valorEsperado;
    }

    /**
     * precision=5 only affects generated DDL; values set in Java are not rounded or checked
     * against it by this class.
     */
    @Column(name = "DTB_VL_PROCESSADO", precision=5)
    @Field(title = "DTB_VL_PROCESSADO", order = 10)
    @Search
    public BigDecimal getValorProcessado() {
    	return valorProcessado;
    }

    public void setValorProcessado(BigDecimal valorProcessado) {
    	this.valorProcessado = valorProcessado;
    }

    @Column(name = "DTB_PC_IFS_PROC", precision=5)
	@Field(title="DTB_PC_IFS_PROC", order=20)
    @Search
    public BigDecimal getPorcentagemIfsProcessado() {
    	return porcentagemIfsProcessado;
    }

    public void setPorcentagemIfsProcessado(BigDecimal porcentagemIfsProcessado) {
    	this.porcentagemIfsProcessado = porcentagemIfsProcessado;
    }

    @Column(name = "DTB_PC_VOL_PROC", precision=5)
    @Field(title = "DTB_PC_VOL_PROC", order = 30)
    @Search
    public BigDecimal getPorcentagemVolumeProcessado() {
    	return porcentagemVolumeProcessado;
    }

    public void setPorcentagemVolumeProcessado(
    		BigDecimal porcentagemVolumeProcessado) {
    	this.porcentagemVolumeProcessado = porcentagemVolumeProcessado;
    }
    
    /**
     * The type and enum class names are written inline here instead of through constants, so a
     * renamed EstadoDTB or custom type must be updated in this string.
     */
    @Type(
			type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
			parameters = { @Parameter( name="enumClass", value="br.gov.eldara.scr2.negocio.enums.EstadoDTB")}
	)
	@Column(name = "DTB_CD_STATUS_PARTICAO")
	@Field(title = "DTB_CD_STATUS_PARTICAO", order = 40)
	@Search
	public EstadoDTB getCodigoStatusParticao() {
		return codigoStatusParticao;
	}

	public void setCodigoStatusParticao(EstadoDTB codigoStatusParticao) {
		this.codigoStatusParticao = codigoStatusParticao;
	}

    /**
     * Search view RESULT limits this annotation to the result listing; length 26 on the column
     * leaves room for a full timestamp text.
     */
    @Column(name = "DTB_DH_ATUALIZACAO", length=26)
	@Field(title = "DTB_DH_ATUALIZACAO", order = 100, viewLength=30)
	@Search(view=SearchView.RESULT)
	public String getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(String dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}
	
	@Column(name = "DTB_DH_EXTRACAO")
	@Field(title = "DTB_DH_EXTRACAO", order = 200, viewLength=30)
	@Search(view=SearchView.RESULT)
	public String getDataExtracao() {
		return dataExtracao;
	}

	public void setDataExtracao(String dataExtracao) {
		this.dataExtracao = dataExtracao;
	}

}
