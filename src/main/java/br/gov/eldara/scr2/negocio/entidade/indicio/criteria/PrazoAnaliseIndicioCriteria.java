/*
 * Turns a Boolean flag into a restriction on prazoAnaliseIndicios for records in situation
 * ANALISAR or INDICIO_ANALISADO; a null flag gives no criterion.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.joda.time.LocalDate;

public class PrazoAnaliseIndicioCriteria implements FieldCustomCriteria {

	private final static String SITUACAO = "situacao";
	private final static String NOME_CAMPO = "prazoAnaliseIndicios";
	/**
	 * Built once and shared by both branches, so whenever the flag is set, records in any other
	 * situation are excluded.
	 */
	private final static Criterion INDICIO_NAO_VALIDADO =
			Restrictions.or(Restrictions.eq(SITUACAO, SituacaoIndicio.ANALISAR), Restrictions.eq(SITUACAO,
					SituacaoIndicio.INDICIO_ANALISADO));

	@Override
	public Criterion getCriteria(String fieldName, Object fieldValue, Object entity) {
		Boolean value = (Boolean) fieldValue;

		// TRUE keeps dates on or before today (le), FALSE dates after today (gt); a date equal to
		// today matches TRUE only. Today comes from new LocalDate() in the default time zone at
		// each call.
		if (value != null && value.equals(Boolean.TRUE)) {
			return Restrictions.and(INDICIO_NAO_VALIDADO, Restrictions.le(NOME_CAMPO, new LocalDate()));
		} else if (value != null && value.equals(Boolean.FALSE)) {
			return Restrictions.and(INDICIO_NAO_VALIDADO, Restrictions.gt(NOME_CAMPO, new LocalDate()));
		}
		return null;
	}

}
