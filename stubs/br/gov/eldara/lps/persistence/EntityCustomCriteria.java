/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: critério de toda a pesquisa de uma entidade (@SearchOperation.customCriteria).
 */
package br.gov.eldara.lps.persistence;

import org.hibernate.criterion.Criterion;

public interface EntityCustomCriteria {

    /**
     * @param entity entidade-exemplo com os valores do filtro
     * @return a restrição somada à pesquisa, ou null para nenhuma
     */
    Criterion getCriteria(Object entity);
}
