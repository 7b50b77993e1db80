/*
 * Turns a Boolean flag into a restriction on prazoAnaliseResposta for records in situation
 * RESPONDIDO or QUESTIONAMENTO_ANALISADO; a null flag gives no criterion.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.joda.time.LocalDate;

public class PrazoAnaliseQuestionamentoCriteria implements FieldCustomCriteria {

	private final static String SITUACAO = "situacao";
	private final static String NOME_CAMPO = "prazoAnaliseResposta";
	/**
	 * Shared by both branches, so either flag value also excludes records outside these two
	 * situations.
	 */
	private final static Criterion RESPOSTA_NAO_VALIDADA =
			Restrictions.or(Restrictions.eq(SITUACAO, SituacaoIndicio.RESPONDIDO), Restrictions.eq(SITUACAO,
					SituacaoIndicio.QUESTIONAMENTO_ANALISADO));

	@Override
	public Criterion getCriteria(String fieldName, Object fieldValue, Object entity) {
		Boolean value = (Boolean) fieldValue;

		// TRUE selects dates on or before today, FALSE dates strictly after, so the two sets never
		// overlap; a date equal to today falls under TRUE.
		if (value != null && value.equals(Boolean.TRUE)) {
			return Restrictions.and(RESPOSTA_NAO_VALIDADA, Restrictions.le(NOME_CAMPO, new LocalDate()));
		} else if (value != null && value.equals(Boolean.FALSE)) {
			return Restrictions.and(RESPOSTA_NAO_VALIDADA, Restrictions.gt(NOME_CAMPO, new LocalDate()));
		}
		return null;
	}
}
