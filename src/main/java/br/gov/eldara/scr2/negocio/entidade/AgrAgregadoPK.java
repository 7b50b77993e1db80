/*
 * Composite key for AGR_AGREGADO that only overrides the parent's getters to attach column
 * mappings: the data base code goes to DTB_CD through a custom integer date type, and the numeric
 * id goes to AGR_ID.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

public class AgrAgregadoPK extends ChaveCompostaSemIdMapeado<Integer> {

	private static final long serialVersionUID = 1L;
	
	@Override
	@Column(name="DTB_CD", nullable=false, length=8)
	@Type(type="br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	public CodigoDataBase getCodigoDatabase() {
		return super.getCodigoDatabase();
	}
	
	@Override
	@Column(name="AGR_ID", nullable=false)
	public Integer getId() {
		return super.getId();
	}
}
