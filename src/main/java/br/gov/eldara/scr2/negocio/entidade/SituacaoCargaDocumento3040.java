/*
 * Maps a row of SC2.DTB_DATA_BASE, which holds the load status of one data-base in two figures:
 * the percentage of institutions loaded and the percentage of volume loaded. The row is keyed by
 * the integer data-base code stored in DTB_CD. The metamodel annotations expose it as a read-only
 * search screen for the listed roles, with DatabaseCriteria supplying the filter. The transient
 * getters build display text from the stored values. The key goes through
 * DateUtil.formatarDataBase, and each percentage goes through UtilNumero.formatarPercentual.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOrder;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.DatabaseCriteria;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entidade que armazena o status de carga dos documentos 3040.
 * 
 */
@Entity
@Table(name = "DTB_DATA_BASE", schema = "SC2")
@org.hibernate.annotations.Table(
	appliesTo = "DTB_DATA_BASE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
    	code = 95, 
    	title = "Data Base",
    	generateAuditLog = false)
@SearchOperation(
	roles = { "SSCR0001", "SSCR0010", "SSCR0026", "SSCR0006" }, 
	showActionColumn = false, 
	title = "Situação de Carga do Documento 3040 - SFN", 
	customCriteria = DatabaseCriteria.class)
public class SituacaoCargaDocumento3040 extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

	// Percentage of institutions processed for this data-base, mapped to DTB_PC_IFS_PROC with
	// precision 5; it may be null.
	private BigDecimal porcentagemIfsProcessado;
	
	// Percentage of volume processed, mapped to DTB_PC_VOL_PROC; it may be null as well.
	private BigDecimal porcentagemVolumeProcessado;	
	
	public SituacaoCargaDocumento3040() {
	}
	
	// Builds an instance holding only the key, with both percentages left null.
	public SituacaoCargaDocumento3040(Integer codigoDatabase) {
		this.setPk(codigoDatabase);
	}	
	
	// Sets the key and both percentages at once; the values are stored as given, without range
	// checks.
	public SituacaoCargaDocumento3040(Integer dtbCd, BigDecimal dtbPcIfsproc, BigDecimal dtbPcVolProc) {
		this.setPk(dtbCd);
		this.porcentagemIfsProcessado = dtbPcIfsproc;
		this.porcentagemVolumeProcessado = dtbPcVolProc;
	}

	// The override exists so the mapping can sit on the getter. There is no generator, so the key
	// must be set before persisting. The search lists it in descending order, putting the newest
	// data-base first.
	@Override
	@Id
	@Column(name = "DTB_CD", nullable = false)
	@PrimaryKey(autoGenerate = false)
	@Field(title = "Data-base")
	@SearchOrder(desc = true)
	@Invisible(views = "SEARCH_FILTER")
	public Integer getPk() {
		return super.getPk();
	}
	
	// Transient, so this alias of the key is not mapped a second time to DTB_CD.
	@Transient
	public Integer getCodigoDatabase() {
		return getPk();
	}	

	public void setCodigoDatabase(Integer codigoDatabase) {
		this.setPk(codigoDatabase);
	}
	
	// Holds the institution percentage as a BigDecimal. The column allows at most five significant
	// digits.
	@Column(name = "DTB_PC_IFS_PROC", precision = 5)
	@Field(title = "Quantidade de IFs Carregadas (%)", order = 20)
	@Search(width = 10)
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getPorcentagemIfsProcessado() {
		return porcentagemIfsProcessado;
	}

	public void setPorcentagemIfsProcessado(BigDecimal porcentagemIfsProcessado) {
		this.porcentagemIfsProcessado = porcentagemIfsProcessado;
	}
		
	@Column(name = "DTB_PC_VOL_PROC", precision = 5)
	@Field(title = "Volume Carregado (%)", order = 30)
	@Search(width = 10)
	@Invisible(views = "SEARCH_FILTER")
	public BigDecimal getPorcentagemVolumeProcessado() {
		return porcentagemVolumeProcessado;
	}
	
	public void setPorcentagemVolumeProcessado(BigDecimal porcentagemVolumeProcessado) {
		this.porcentagemVolumeProcessado = porcentagemVolumeProcessado;
	}
	
	// Display form of the key, computed on each call and never persisted.
	@Transient
	@Field(title = "Data-base")
	@Invisible(views = { "SEARCH_FILTER", "SELECT_FILTER" })
	@Search(width = 10)
	public String getCodigoDatabaseFormatado() {
		return DateUtil.formatarDataBase(this.getPk());
	}
	
	// Returns null when the percentage is null, so the formatter is never given a null.
	@Transient
	public String getPorcentagemIfsProcessadoFormatado() {
		if (porcentagemIfsProcessado != null) {
			return UtilNumero.formatarPercentual(porcentagemIfsProcessado, true);
		} else {
			return null;
		}
		
	}

	@Transient
	public String getPorcentagemVolumeProcessadoFormatado() {
		if (porcentagemVolumeProcessado != null) {
			return UtilNumero.formatarPercentual(porcentagemVolumeProcessado, true);
		} else {
			return null;
		}
	}	

}
