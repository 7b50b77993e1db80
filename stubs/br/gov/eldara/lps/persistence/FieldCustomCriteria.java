/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: critério próprio de um campo de filtro (@Search(criteria = CUSTOM, customCriteria = ...)).
 */
package br.gov.eldara.lps.persistence;

import org.hibernate.criterion.Criterion;

public interface FieldCustomCriteria {

    /**
     * @param fieldName nome da propriedade filtrada
     * @param fieldValue valor informado no filtro (nunca nulo)
     * @param entity entidade-exemplo do filtro
     * @return a restrição somada à pesquisa, ou null para nenhuma
     */
    Criterion getCriteria(String fieldName, Object fieldValue, Object entity);
}
