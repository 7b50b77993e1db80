/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * recurso (imagem) do motor, procurado a partir do pacote desta classe ("images/lupa.gif").
 */
package br.gov.eldara.lps.view.resources;

import org.apache.wicket.ResourceReference;

public class LPSResourceReference extends ResourceReference {

    private static final long serialVersionUID = 1L;

    public LPSResourceReference(String name) {
        super(LPSResourceReference.class, name);
    }
}
