/*
 * Runs ArquivoUtil's file helpers on real files inside a JUnit temporary directory: zipping a file
 * or a directory, reading zip entries back, joining or renaming batch temporaries, searching by
 * name, deleting and copying. Inputs are written through arquivo. Zips are read through entradas,
 * which turns them into sorted "name=content" strings so the checks do not depend on entry order.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArquivoUtilTest {

    @TempDir
    Path pasta;

    /**
     * Parent directories are created first so nested names such as "lote/sub/b.txt" work. Content
     * is written as UTF-8 and the full path under pasta is returned.
     */
    private String arquivo(String nome, String conteudo) throws Exception {
        Path caminho = pasta.resolve(nome);
        Files.createDirectories(caminho.getParent());
        Files.write(caminho, conteudo.getBytes(StandardCharsets.UTF_8));
        return caminho.toString();
    }

    /**
     * Each entry is read whole as UTF-8. Sorting afterwards makes the result independent of the
     * order in which the zip was written.
     */
    private static List<String> entradas(String zip) throws Exception {
        List<String> nomes = new ArrayList<String>();
        try (ZipFile arquivoZip = new ZipFile(zip)) {
            for (ZipEntry entrada : Collections.list(arquivoZip.entries())) {
                nomes.add(entrada.getName() + "=" + IOUtils.toString(arquivoZip.getInputStream(entrada), StandardCharsets.UTF_8));
            }
        }
        Collections.sort(nomes);
        return nomes;
    }

    /**
     * compactarDir de um arquivo simples dá o zip legível de compactar (antes um segundo zip vazio
     * aberto no mesmo caminho o sobrescrevia); de um diretório, as entradas sob o nome dele.
     */
    @Test
    void compactaArquivoEDiretorioELeEntradaDoZip() throws Exception {
        String relatorio = arquivo("relatorio.csv", "a;b\n1;2\n");
        String zipArquivo = pasta.resolve("relatorio-dir.zip").toString();
        ArquivoUtil.compactarDir(new File(relatorio), zipArquivo);
        // A plain file gives a single entry named by the file name alone, with no directory
        // prefix.
        assertEquals(Arrays.asList("relatorio.csv=a;b\n1;2\n"), entradas(zipArquivo));

        arquivo("lote/a.txt", "A");
        arquivo("lote/sub/b.txt", "B");
        String zipDiretorio = pasta.resolve("lote.zip").toString();
        ArquivoUtil.compactarDir(pasta.resolve("lote").toFile(), zipDiretorio);
        // Entries keep the directory name and subpaths. Only the two files are expected, so no
        // separate directory entries appear.
        assertEquals(Arrays.asList("lote/a.txt=A", "lote/sub/b.txt=B"), entradas(zipDiretorio));

        // compactar(nome) troca a extensão por .zip; a entrada é lida de volta pelo nome
        String zip = ArquivoUtil.compactar(relatorio);
        // The zip is written beside the source in pasta, with "relatorio.csv" becoming
        // "relatorio.zip".
        assertEquals(pasta.resolve("relatorio.zip").toString(), zip);
        try (InputStream entrada = ArquivoUtil.retornarArquivoContidoNoZip(zip, "relatorio.csv")) {
            assertEquals("a;b\n1;2\n", IOUtils.toString(entrada, StandardCharsets.UTF_8));
        }
        // Asking for a name that is not in the zip throws ExcecaoInfraScr instead of returning
        // null.
        assertThrows(ExcecaoInfraScr.class, () -> ArquivoUtil.retornarArquivoContidoNoZip(zip, "outro.csv"));
        // lerQualquerArquivo: o conteúdo do zip ou o próprio arquivo
        try (InputStream doZip = ArquivoUtil.lerQualquerArquivo(zip);
                InputStream simples = ArquivoUtil.lerQualquerArquivo(relatorio)) {
            assertEquals("a;b\n1;2\n", IOUtils.toString(doZip, StandardCharsets.UTF_8));
            assertEquals("a;b\n1;2\n", IOUtils.toString(simples, StandardCharsets.UTF_8));
        }
    }

    /** Operações dos temporários do batch: concatenar (ausentes ignorados), renomear, buscar, apagar. */
    @Test
    void concatenaRenomeiaBuscaEApaga() throws Exception {
        // The first part has no trailing newline, yet three separate lines are expected at 382. So
        // joining keeps "linha2" and "linha3" on different lines.
        String parte1 = arquivo("SCR2_VD_1.tmp", "linha1\nlinha2");
        String parte2 = arquivo("SCR2_VD_2.tmp", "linha3\n");
        String destino = pasta.resolve("SCR2_VD_final.txt").toString();

        // The missing path between the two parts is skipped without failing.
        ArquivoUtil.renomearOuConcatenarArquivos(Arrays.asList(parte1, pasta.resolve("ausente.tmp").toString(), parte2), destino);
        assertEquals(Arrays.asList("linha1", "linha2", "linha3"), Files.readAllLines(Path.of(destino)));
        // With several sources the parts stay on disk after joining.
        assertTrue(ArquivoUtil.verificaExistenciaArquivos(parte1));

        List<String> nomes = new ArrayList<String>();
        // SCR2_VD_final.txt has the prefix but not the ".tmp" suffix, so only the two temporaries
        // match.
        for (File encontrado : ArquivoUtil.buscarArquivos(pasta.toString(), "SCR2_VD_", ".tmp")) {
            nomes.add(encontrado.getName());
        }
        Collections.sort(nomes);
        assertEquals(Arrays.asList("SCR2_VD_1.tmp", "SCR2_VD_2.tmp"), nomes);

        // um só arquivo é renomeado para o destino (o anterior é substituído)
        ArquivoUtil.renomearOuConcatenarArquivos(Arrays.asList(parte2), destino);
        // With a single source the file is moved. The old destination content is gone and parte2
        // no longer exists.
        assertEquals(Arrays.asList("linha3"), Files.readAllLines(Path.of(destino)));
        assertFalse(ArquivoUtil.verificaExistenciaArquivos(parte2));

        // removeArquivo returns true when it deletes and false when the file is already gone.
        assertTrue(ArquivoUtil.removeArquivo(parte1));
        assertFalse(ArquivoUtil.removeArquivo(parte1));
        assertFalse(ArquivoUtil.verificaExistenciaArquivos(parte1));
    }

    /** Copiar sobre um destino existente lança ExcecaoInfraScr e não mexe no destino. */
    @Test
    void copiarSobreDestinoExistenteLancaExcecao() throws Exception {
        String origem = arquivo("origem.txt", "novo");
        String destino = arquivo("destino.txt", "antigo");

        // The destination already exists, so the copy fails and "antigo" is left untouched.
        assertThrows(ExcecaoInfraScr.class, () -> ArquivoUtil.copiarArquivo(origem, destino));
        assertEquals(Arrays.asList("antigo"), Files.readAllLines(Path.of(destino)));
    }
}
