/*
 * Turns a Boolean flag into a restriction on prazoResposta for records in situation QUESTIONADO; a
 * null flag gives no criterion.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.joda.time.LocalDate;

public class PrazoRespostaCriteria implements FieldCustomCriteria {

	private final static String NOME_CAMPO = "prazoResposta";
	private final static Criterion INDICIO_QUESTIONADO = Restrictions.eq("situacao", SituacaoIndicio.QUESTIONADO);

	@Override
	public Criterion getCriteria(String fieldName, Object fieldValue, Object entity) {
		Boolean value = (Boolean) fieldValue;

		// TRUE keeps prazoResposta on or before today, FALSE after today, both only among
		// QUESTIONADO records; today is read anew at each call in the default time zone.
		if (value != null && value.equals(Boolean.TRUE)) {
			return Restrictions.and(INDICIO_QUESTIONADO, Restrictions.le(NOME_CAMPO, new LocalDate()));
		} else if (value != null && value.equals(Boolean.FALSE)) {
			return Restrictions.and(INDICIO_QUESTIONADO, Restrictions.gt(NOME_CAMPO, new LocalDate()));
		}
		return null;
	}
}
