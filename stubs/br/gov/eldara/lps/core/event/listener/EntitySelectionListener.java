/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: ouvinte chamado quando um registro é escolhido na página de seleção de um campo.
 */
package br.gov.eldara.lps.core.event.listener;

import br.gov.eldara.lps.core.event.EntitySelectionEvent;

public interface EntitySelectionListener {

    void onSelection(EntitySelectionEvent event);
}
