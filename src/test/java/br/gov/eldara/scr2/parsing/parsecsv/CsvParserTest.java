/*
 * Checks CsvParser.lerCsv against small files written to a temporary folder. Fields are split on
 * '|', lines starting with '#' and blank lines produce no row, and a quoted field keeps a '|'
 * inside it. A row with a different field count raises MalformedCsvException while the rows are
 * iterated.
 */
package br.gov.eldara.scr2.parsing.parsecsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.siegmar.fastcsv.reader.CsvReader;
import de.siegmar.fastcsv.reader.CsvRow;
import de.siegmar.fastcsv.reader.MalformedCsvException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvParserTest {

    @TempDir
    Path dir;

    @Test
    void leCamposSeparadosPorBarraPulandoComentariosELinhasVazias() throws Exception {
        Path arquivo = dir.resolve("contas.csv");
        // The comment line and the blank line yield no rows, and "3|9" must come back as one field
        // with its quotes removed.
        Files.write(arquivo, "# conta|valor\n1.6.1.10.00-5|1500.00\n\n\"3|9\"|-2\n".getBytes(StandardCharsets.UTF_8));

        List<List<String>> linhas = new ArrayList<>();
        try (CsvReader leitor = new CsvParser().lerCsv(arquivo)) {
            for (CsvRow linha : leitor) {
                linhas.add(linha.getFields());
            }
        }

        assertEquals(List.of(List.of("1.6.1.10.00-5", "1500.00"), List.of("3|9", "-2")), linhas);
    }

    @Test
    void linhaComOutraQuantidadeDeCamposEhErro() throws Exception {
        Path arquivo = dir.resolve("irregular.csv");
        Files.write(arquivo, "a|b\nc\n".getBytes(StandardCharsets.UTF_8));

        try (CsvReader leitor = new CsvParser().lerCsv(arquivo)) {
            // The error appears during iteration, not when lerCsv opens the file: the second row
            // has one field where the first had two.
            assertThrows(MalformedCsvException.class, () -> leitor.forEach(linha -> { }));
        }
    }
}
