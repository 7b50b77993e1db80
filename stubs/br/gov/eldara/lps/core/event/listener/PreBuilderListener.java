/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: ouvinte chamado para um campo antes de cada montagem de página.
 */
package br.gov.eldara.lps.core.event.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;

public interface PreBuilderListener {

    void onPreBuilder(PreBuilderEvent event);
}
