/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: enumeração exibida em combos e botões de rádio (chave gravada, valor exibido).
 */
package br.gov.eldara.lps.util;

public interface LPSEnum<K> {

    /** Chave da opção. */
    K getKey();

    /** Texto exibido da opção. */
    String getValue();
}
