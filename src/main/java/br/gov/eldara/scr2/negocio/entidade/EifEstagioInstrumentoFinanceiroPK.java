/*
 * Composite key of EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO. The overrides add only mapping: the base
 * date goes to DTB_CD through the integer date type and the id to EIF_ID, both NOT NULL.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

public class EifEstagioInstrumentoFinanceiroPK extends
		ChaveCompostaSemIdMapeado<Long> {

	private static final long serialVersionUID = 1L;

	@Override
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false, length = 8)
	public CodigoDataBase getCodigoDatabase() {
		return super.getCodigoDatabase();
	}

	@Override
	@Column(name = "EIF_ID", nullable = false)
	public Long getId() {
		return super.getId();
	}

}
