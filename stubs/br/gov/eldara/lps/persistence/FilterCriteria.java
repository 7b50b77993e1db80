/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: como o valor de um filtro de @Search restringe a pesquisa por exemplo.
 */
package br.gov.eldara.lps.persistence;

public enum FilterCriteria {

    /** Texto contido no valor, sem diferenciar maiúsculas. */
    LIKE,

    /** Intervalo: o filtro tem um valor inicial e um final. */
    INTERVAL,

    /** O critério vem da classe de @Search.customCriteria (FieldCustomCriteria). */
    CUSTOM
}
