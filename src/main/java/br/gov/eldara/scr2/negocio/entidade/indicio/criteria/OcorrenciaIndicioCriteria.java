/*
 * Restricts the indicios association to equal the selected OcorrenciaIndicio; a null value yields
 * no criterion.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class OcorrenciaIndicioCriteria implements FieldCustomCriteria {

    private final static String NOME_CAMPO = "indicios";

    @Override
    public Criterion getCriteria(String fieldName, Object fieldValue, Object entity) {
        // The fieldName argument is ignored; the restriction always targets the fixed property
        // indicios, and a value of another type fails the cast.
        OcorrenciaIndicio tipoRegraQ = (OcorrenciaIndicio) fieldValue;

        if (tipoRegraQ != null) {
            return Restrictions.eq(NOME_CAMPO, tipoRegraQ);
        }

        return null;
    }

}
