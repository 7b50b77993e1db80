/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: onde um campo de @Search aparece na pesquisa.
 */
package br.gov.eldara.lps.core;

public enum SearchView {

    /** Só no formulário de filtro. */
    FILTER,

    /** Só na tabela de resultado. */
    RESULT,

    /** No filtro e no resultado. */
    FILTER_AND_RESULT
}
