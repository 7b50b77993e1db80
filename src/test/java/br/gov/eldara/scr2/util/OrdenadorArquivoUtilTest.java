/*
 * Checks that OrdenadorArquivoUtil sorts a text file in place, first by whole line and then by
 * chosen delimited columns, and that a file that does not exist surfaces as ExcecaoInfraScr.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OrdenadorArquivoUtilTest {

    @TempDir
    Path dir;

    @Test
    void ordenaOArquivoNoLugarPelaLinhaOuPelasColunas() throws Exception {
        Path arquivo = dir.resolve("ipoc.txt");
        // Four lines including a duplicate, so the sort must keep both copies of a|3|y.
        Files.write(arquivo, Arrays.asList("b|2|x", "a|3|y", "c|1|z", "a|3|y"), StandardCharsets.UTF_8);

        new OrdenadorArquivoUtil().ordenar(arquivo.toString());
        assertEquals(Arrays.asList("a|3|y", "a|3|y", "b|2|x", "c|1|z"), Files.readAllLines(arquivo));

        // Sorts by column 1, then column 0, split on '|': keys 1, 2, 3, 3 put c first, b next and
        // the two a lines last.
        new OrdenadorArquivoUtil().ordenar(arquivo.toString(), new int[] {1, 0}, '|');
        assertEquals(Arrays.asList("c|1|z", "b|2|x", "a|3|y", "a|3|y"), Files.readAllLines(arquivo));
    }

    @Test
    void arquivoInexistenteLancaExcecaoInfra() {
        assertThrows(ExcecaoInfraScr.class, () -> new OrdenadorArquivoUtil().ordenar(dir.resolve("nada.txt").toString()));
    }
}
