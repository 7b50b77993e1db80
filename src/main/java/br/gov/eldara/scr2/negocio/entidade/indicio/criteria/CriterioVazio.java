/*
 * Field criterion that returns null for every field, value and entity, contributing no Hibernate
 * Criterion.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.FieldCustomCriteria;

import org.hibernate.criterion.Criterion;

public class CriterioVazio implements FieldCustomCriteria {

	@Override
	public Criterion getCriteria(final String fieldName, final Object fieldValue, final Object entity) {
		return null;
	}

}
