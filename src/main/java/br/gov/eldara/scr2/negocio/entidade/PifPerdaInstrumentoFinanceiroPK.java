/*
 * Composite key for PifPerdaInstrumentoFinanceiro: the getter overrides attach the DTB_CD and
 * PIF_ID column mappings to values held by the superclass.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

public class PifPerdaInstrumentoFinanceiroPK extends ChaveCompostaSemIdMapeado<Long>{

	private static final long serialVersionUID = 1L;
	
	/**
	 * @return the codigoDatabase
	 */
	@Override
	@Type(type="br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name="DTB_CD", nullable=false, length=8)
	public CodigoDataBase getCodigoDatabase() {
		// DTB_CD is converted between CodigoDataBase and the column by the custom
		// IntegerCustomDateType.
		return super.getCodigoDatabase();
	}

	/**
	 * @return the id
	 */
	@Override
	@Column(name = "PIF_ID", nullable=false)
	public Long getId() {
		return super.getId();
	}
}
