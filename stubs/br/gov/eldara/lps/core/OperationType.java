/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: tipo de uma operação sobre a entidade, com o nome com que a tela a chama.
 */
package br.gov.eldara.lps.core;

public enum OperationType {

    SEARCH("Pesquisar"),
    DETAIL("Detalhar"),
    INSERT("Incluir"),
    UPDATE("Alterar"),
    DELETE("Excluir"),
    SELECT("Selecionar");

    private final String name;

    OperationType(String name) {
        this.name = name;
    }

    /** Nome da operação nas telas ("Incluir" etc.), o mesmo de EntityDescription.getOperation(String). */
    public String getName() {
        return name;
    }
}
