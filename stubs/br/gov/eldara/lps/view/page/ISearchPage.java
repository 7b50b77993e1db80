/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * página de pesquisa.
 */
package br.gov.eldara.lps.view.page;

public interface ISearchPage extends IEntityPage {

    /** A pesquisa já foi submetida (há resultado). */
    boolean isSubmitQuery();
}
