/*
 * Builds, for any entity, a restriction that its DtbDatabase primary-key property be greater than
 * or equal to the code from DateUtil.getCodigoUltimaDataBaseValida(), taking the property name
 * from PropertyUtils rather than a literal string.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.app.stuff.util.props.PropertyUtils;
import br.gov.eldara.lps.persistence.EntityCustomCriteria;
import br.gov.eldara.scr2.negocio.entidade.DtbDatabase;
import br.gov.eldara.scr2.util.DateUtil;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class DatabaseCriteria implements EntityCustomCriteria {

	@Override
	public Criterion getCriteria(Object entity) {
		DtbDatabase props = PropertyUtils.getPropertyObject(DtbDatabase.class);
		return Restrictions.ge(PropertyUtils.property(props.getPk()), DateUtil.getCodigoUltimaDataBaseValida().getCodigo());
	}
}
