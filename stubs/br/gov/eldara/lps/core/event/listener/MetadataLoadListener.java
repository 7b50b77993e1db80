/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: ouvinte chamado uma vez para um campo quando a descrição da entidade é lida.
 */
package br.gov.eldara.lps.core.event.listener;

import br.gov.eldara.lps.core.event.MetadataLoadEvent;

public interface MetadataLoadListener {

    void onLoad(MetadataLoadEvent event);
}
