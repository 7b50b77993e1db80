/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: elemento de um grupo (Field ou Label), na ordem em que a página o mostra.
 */
package br.gov.eldara.lps.core.metamodel;

public interface SortableElement {
}
