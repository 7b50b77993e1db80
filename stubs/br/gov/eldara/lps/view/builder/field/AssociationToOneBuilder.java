/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * associação a uma entidade: só para leitura, o rótulo dela; editável, a lista das linhas da
 * entidade associada.
 */
package br.gov.eldara.lps.view.builder.field;

import br.gov.eldara.lps.view.builder.BuilderContext;

public class AssociationToOneBuilder extends FieldBuilderBase {

    private static final long serialVersionUID = 1L;

    @Override
    protected void buildEditable(BuilderContext ct) {
        new ComboBoxBuilder().buildEditable(ct);
    }
}
