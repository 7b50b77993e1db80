/*
 * Checks LeitorTxt, which reads pipe-separated lines one at a time with typed getters by field
 * index, and its UTF-8 adapter.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LeitorTxtTest {

    @TempDir
    Path dir;

    @Test
    void leCamposDasLinhas() throws Exception {
        Path arquivo = dir.resolve("serializado.txt");
        // The second line, "1||", ends with two empty fields.
        Files.write(arquivo, "123|45.67||abc\n1||\n".getBytes(StandardCharsets.US_ASCII));

        // proxima moves to the next line and must be called before any getter. It returns false
        // once the file is exhausted.
        LeitorTxt leitor = new LeitorTxt(arquivo.toString());
        assertTrue(leitor.proxima());
        assertEquals(Integer.valueOf(123), leitor.getInteger(0));
        assertEquals(new BigDecimal("45.67"), leitor.getBigDecimal(1));
        // An empty field gives null for both Integer and BigDecimal.
        assertNull(leitor.getInteger(2));
        assertNull(leitor.getBigDecimal(2));
        assertEquals("abc", leitor.getString(3));
        // The count includes empty fields: "123|45.67||abc" has 4.
        assertEquals(Integer.valueOf(4), leitor.getTamanhoLinha());

        assertTrue(leitor.proxima());
        // "1||" counts 3, so trailing empty fields are kept.
        assertEquals(Integer.valueOf(3), leitor.getTamanhoLinha());
        assertFalse(leitor.proxima());
        leitor.fechar();
    }

    @Test
    void adapterLeEmUtf8() throws Exception {
        Path arquivo = dir.resolve("utf8.txt");
        // The accented text is written as UTF-8 bytes, and the adapter must decode it so the
        // accents survive.
        Files.write(arquivo, "Operação|São Paulo|7\n".getBytes(StandardCharsets.UTF_8));

        LeitorTxtAdapterEncoding leitor = new LeitorTxtAdapterEncoding(arquivo.toFile());
        assertTrue(leitor.proxima());
        assertEquals("Operação", leitor.getString(0));
        assertEquals("São Paulo", leitor.getString(1));
        assertEquals(Integer.valueOf(7), leitor.getInteger(2));
        assertFalse(leitor.proxima());
        leitor.fechar();
    }

    @Test
    void arquivoInexistenteLancaExcecaoInfra() {
        // A missing file fails in the constructor, before proxima is ever called.
        assertThrows(ExcecaoInfraScr.class, () -> new LeitorTxt(dir.resolve("nao-existe.txt").toString()));
    }
}
