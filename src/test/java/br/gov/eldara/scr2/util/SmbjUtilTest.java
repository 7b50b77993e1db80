/*
 * Exercises SmbjUtil against a live SMB share whose server, domain, share, folder, user and
 * password come from the RELATORIO_SMB_* configuration keys. Each connected test builds a fresh
 * client with novoSmbj, calls conectar before any file operation and desconectar in a finally
 * block, and tags its files with a nanoTime prefix so runs sharing the folder cannot collide.
 * Operations take bare file names relative to the configured folder, while abrir takes the
 * folder-qualified path so zip bytes can be read directly. Without a connection, the client is
 * expected to refuse work with ExcecaoSessaoInexistente.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.batch.excecao.ExcecaoErroCompactacao;
import br.gov.eldara.scr2.batch.excecao.ExcecaoSessaoInexistente;
import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.dto.ArquivoPARelatorio;

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SmbjUtil contra o Samba desta máquina (.ci/samba.sh), nas chaves RELATORIO_SMB_*.
 */
class SmbjUtilTest {

    @TempDir
    Path tmp;

    private static SmbjUtil novoSmbj() {
        return new SmbjUtil(ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_SERVIDOR),
                ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_DOMINIO),
                ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_COMPARTILHAMENTO),
                ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_PASTA),
                ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_USUARIO),
                ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_SENHA));
    }

    /**
     * Reduces a directory listing to file names so assertions can use plain string containment.
     */
    private static List<String> nomes(List<FileIdBothDirectoryInformation> lista) {
        return lista.stream().map(FileIdBothDirectoryInformation::getFileName).collect(Collectors.toList());
    }

    @Test
    void copiaEscreveLeCompactaEExcluiNoCompartilhamento() throws Exception {
        String prefixo = "teste" + System.nanoTime();
        File local = tmp.resolve(prefixo + "-a.txt").toFile();
        Files.write(local.toPath(), "linha 1".getBytes(StandardCharsets.UTF_8));

        SmbjUtil smb = novoSmbj();
        smb.conectar();
        try {
            // The second argument asks for the local original to be deleted once copied, which the
            // next assertion checks.
            smb.copiarArquivo(local, true);
            assertTrue(!local.exists(), "original local excluído após a cópia");
            // escrever appends to the existing remote file, so reading gives the copied line
            // followed by the new one; ler joins lines with the platform separator, hence the
            // replace before comparing.
            smb.escrever(prefixo + "-a.txt", "linha 2");
            assertEquals("linha 1\nlinha 2", smb.ler(prefixo + "-a.txt").replace(System.lineSeparator(), "\n"));

            smb.escrever(prefixo + "-b.txt", "outro");
            assertTrue(nomes(smb.listarArquivos()).containsAll(Arrays.asList(prefixo + "-a.txt", prefixo + "-b.txt")));

            // 1ª compactação: cria o zip; a 2ª reaproveita o zip anterior (.old) e recusa o repetido
            String zip = prefixo + ".zip";
            List<String> naoCompactados = smb.compactarArquivos(zip, new ArrayList<>(Arrays.asList(prefixo + "-a.txt")));
            assertTrue(naoCompactados.isEmpty());
            // Sending a again together with b returns only a as not compressed, yet the resulting
            // zip still holds a then b, so the earlier zip's entries are carried over.
            naoCompactados = smb.compactarArquivos(zip,
                    new ArrayList<>(Arrays.asList(prefixo + "-a.txt", prefixo + "-b.txt")));
            assertEquals(Arrays.asList(prefixo + "-a.txt"), naoCompactados);

            List<String> entradas = new ArrayList<>();
            String conteudoA = null;
            // abrir needs the folder plus a backslash, the SMB path separator, unlike the bare
            // names used by the other calls.
            try (com.hierynomus.smbj.share.File arquivoZip = smb.abrir(
                    ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_PASTA) + "\\" + zip);
                 InputStream is = arquivoZip.getInputStream();
                 ZipInputStream zis = new ZipInputStream(is)) {
                ZipEntry entrada;
                while ((entrada = zis.getNextEntry()) != null) {
                    entradas.add(entrada.getName());
                    if (entrada.getName().endsWith("-a.txt")) {
                        // The entry is compared raw, without line-separator normalisation, so the
                        // zipped bytes must join the two lines with a plain \n.
                        conteudoA = IOUtils.toString(zis, StandardCharsets.UTF_8);
                    }
                }
            }
            assertEquals(Arrays.asList(prefixo + "-a.txt", prefixo + "-b.txt"), entradas);
            assertEquals("linha 1\nlinha 2", conteudoA);

            for (String nome : Arrays.asList(prefixo + "-a.txt", prefixo + "-b.txt", zip)) {
                smb.excluir(nome);
            }
            List<String> restantes = nomes(smb.listarArquivos());
            // Passing the list as the message shows which prefixed files survived if the cleanup
            // left any.
            assertTrue(restantes.stream().noneMatch(n -> n.startsWith(prefixo)), restantes.toString());
        } finally {
            smb.desconectar();
        }
    }

    @Test
    void arquivoAusenteNaCompactacaoNaoPerdeOZipAnterior() throws Exception {
        String prefixo = "teste" + System.nanoTime();
        String zip = prefixo + ".zip";
        SmbjUtil smb = novoSmbj();
        smb.conectar();
        try {
            smb.escrever(prefixo + "-a.txt", "A");
            smb.compactarArquivos(zip, new ArrayList<>(Arrays.asList(prefixo + "-a.txt")));
            // A name that does not exist on the share makes the second compression fail with
            // ExcecaoErroCompactacao.
            assertThrows(ExcecaoErroCompactacao.class,
                    () -> smb.compactarArquivos(zip, new ArrayList<>(Arrays.asList(prefixo + "-ausente.txt"))));

            // A compactação não terminou: o zip anterior segue no .old, com a sua entrada.
            List<String> entradas = new ArrayList<>();
            try (com.hierynomus.smbj.share.File arquivoZip = smb.abrir(
                    ConfiguracaoSistema.getValor(ArquivoPARelatorio.RELATORIO_SMB_PASTA) + "\\" + zip + ".old");
                 ZipInputStream zis = new ZipInputStream(arquivoZip.getInputStream())) {
                for (ZipEntry entrada; (entrada = zis.getNextEntry()) != null;) {
                    entradas.add(entrada.getName());
                }
            }
            assertEquals(Arrays.asList(prefixo + "-a.txt"), entradas);

            // The .old copy is deleted as well, since the failed compression left it behind.
            for (String nome : Arrays.asList(prefixo + "-a.txt", zip, zip + ".old")) {
                smb.excluir(nome);
            }
        } finally {
            smb.desconectar();
        }
    }

    @Test
    void semConexaoLancaSessaoInexistente() {
        SmbjUtil smb = novoSmbj();
        assertThrows(ExcecaoSessaoInexistente.class, () -> smb.ler("qualquer.txt"));
        // A directory is passed as the file, yet the session check is what fails, so it must come
        // before any use of the argument.
        assertThrows(ExcecaoSessaoInexistente.class, () -> smb.copiarArquivo(tmp.toFile(), false));
    }
}
