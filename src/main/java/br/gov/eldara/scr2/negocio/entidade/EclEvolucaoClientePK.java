/*
 * Composite key of ECL_EVOLUCAO_CLIENTE. It overrides the inherited getters only to map the base
 * date to DTB_CD through the integer date type and the id to ECL_ID, both mandatory.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

public class EclEvolucaoClientePK extends ChaveCompostaSemIdMapeado<Long> {

	private static final long serialVersionUID = 1L;

	@Override
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false, length = 8)
	public CodigoDataBase getCodigoDatabase() {
		return super.getCodigoDatabase();
	}

	@Override
	@Column(name = "ECL_ID", nullable = false)
	public Long getId() {
		return super.getId();
	}

}
