/*
 * Checks how a unit is taken from a login: up to five characters before a separator, uppercased,
 * or the slash path up to the dot, unchanged.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilSegurancaTest {

    @Test
    void unidadeDoUsuarioSemSeparadorEAteCincoCaracteres() {
        assertEquals("DESUP", UtilSeguranca.obterUnidadeUsuario("desup.pkg_carga"));
        assertEquals("ABCDE", UtilSeguranca.obterUnidadeUsuario("abcdefg_proc"));
        assertEquals("desup/gtbsb", UtilSeguranca.obterUnidadeDependenciaUsuario("desup/gtbsb.pkg"));
    }
}
