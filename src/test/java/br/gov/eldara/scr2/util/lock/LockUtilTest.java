/*
 * Tests LockUtil, a lock held through a TOKEN.lck file in a given folder, within one JVM and
 * across processes. The cross-process tests start OutroProcesso in a child JVM with the same class
 * path and follow its output lines, ESPERA before it tries to lock and LOCK once it holds it, then
 * release it by closing its standard input or killing it. Inside one JVM a second criar fails at
 * once with ExcecaoLockAtivo, whereas across processes it waits for the holder.
 */
package br.gov.eldara.scr2.util.lock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.util.lock.excecao.ExcecaoLockAtivo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LockUtilTest {

    private static final String TOKEN = "SCR2_3040";

    @TempDir
    Path dir;

    @Test
    void criaVerificaEFechaOLock() throws Exception {
        LockUtil lock = new LockUtil(dir.toString(), TOKEN);
        assertFalse(lock.existe());
        lock.criar();
        assertTrue(new File(dir.toFile(), TOKEN + ".lck").exists());
        // A separate instance on the same path also sees the lock, so existe reads the file rather
        // than the instance's own state.
        assertTrue(new LockUtil(dir.toString(), TOKEN).existe());
        lock.fechar();
        assertFalse(lock.existe());
    }

    @Test
    void lockJaTomadoNestaJvmRecusaOSegundo() throws Exception {
        LockUtil primeiro = new LockUtil(dir.toString(), TOKEN);
        primeiro.criar();
        try {
            assertThrows(ExcecaoLockAtivo.class, () -> new LockUtil(dir.toString(), TOKEN).criar());
        } finally {
            primeiro.fechar();
        }
    }

    /**
     * Outro processo (outra JVM, como outro batch) segura o lock: limpar() recusa com
     * ExcecaoLockAtivo e deixa o arquivo; morto o processo, o arquivo que ele deixou é removido.
     */
    @Test
    void lockDeOutroProcessoNaoELimpo() throws Exception {
        // Runs the child with the current JVM's executable when known, falling back to java on the
        // PATH.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process outro = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                OutroProcesso.class.getName(), dir.toString(), TOKEN).redirectErrorStream(true).start();
        try {
            BufferedReader saida = new BufferedReader(new InputStreamReader(outro.getInputStream(), StandardCharsets.UTF_8));
            String linha;
            // Skips the child's log lines until it reports holding the lock; a null here means it
            // ended first.
            while ((linha = saida.readLine()) != null && !linha.equals("LOCK")) {
                // logs do outro processo
            }
            assertEquals("LOCK", linha);

            LockUtil lock = new LockUtil(dir.toString(), TOKEN);
            assertTrue(lock.existe());
            // limpar refuses while a live process holds the lock and leaves the file in place.
            assertThrows(ExcecaoLockAtivo.class, lock::limpar);
            assertTrue(lock.existe());

            // A forced kill skips the child's fechar, so the file stays behind and only limpar
            // removes it.
            outro.destroyForcibly();
            assertTrue(outro.waitFor(30, TimeUnit.SECONDS));
            assertTrue(lock.existe());
            lock.limpar();
            assertFalse(lock.existe());
        } finally {
            outro.destroyForcibly();
        }
    }

    /**
     * O outro processo espera em lock() enquanto esta JVM fecha o lock (e apaga o arquivo): ao tomá-lo,
     * tem de ser o do arquivo do caminho, senão um terceiro cria outro arquivo e também toma o lock.
     */
    @Test
    void quemEsperavaNoArquivoApagadoTomaOLockDoCaminho() throws Exception {
        LockUtil primeiro = new LockUtil(dir.toString(), TOKEN);
        primeiro.criar();
        String java = ProcessHandle.current().info().command().orElse("java");
        Process outro = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                OutroProcesso.class.getName(), dir.toString(), TOKEN).redirectErrorStream(true).start();
        try {
            BufferedReader saida = new BufferedReader(new InputStreamReader(outro.getInputStream(), StandardCharsets.UTF_8));
            String linha;
            while ((linha = saida.readLine()) != null && !linha.equals("ESPERA")) {
                // logs do outro processo
            }
            // Gives the child time to get from printing ESPERA into its blocking criar before the
            // file is deleted.
            Thread.sleep(500);
            primeiro.fechar();
            while ((linha = saida.readLine()) != null && !linha.equals("LOCK")) {
                // logs do outro processo
            }
            assertEquals("LOCK", linha);

            LockUtil terceiro = new LockUtil(dir.toString(), TOKEN);
            // Runs on another thread because criar blocks while the child holds the lock; the
            // checked exception is wrapped to fit the lambda.
            CompletableFuture<Void> criado = CompletableFuture.runAsync(() -> {
                try {
                    terceiro.criar();
                } catch (ExcecaoLockAtivo e) {
                    throw new IllegalStateException(e);
                }
            });
            // Still waiting after a second shows the third instance locks the same file as the
            // child, not a new one at the path.
            assertThrows(TimeoutException.class, () -> criado.get(1, TimeUnit.SECONDS));
            // Closing the child's input ends its read loop, it calls fechar, and the third
            // instance then gets the lock.
            outro.getOutputStream().close();
            criado.get(30, TimeUnit.SECONDS);
            terceiro.fechar();
        } finally {
            outro.destroyForcibly();
        }
    }

    /** O outro processo: toma o lock e o segura até a entrada padrão fechar. */
    public static class OutroProcesso {
        public static void main(String[] args) throws Exception {
            LockUtil lock = new LockUtil(args[0], args[1]);
            System.out.println("ESPERA");
            // Flushes so the parent, reading the pipe line by line, sees each marker at once.
            System.out.flush();
            lock.criar();
            System.out.println("LOCK");
            System.out.flush();
            while (System.in.read() != -1) {
                // espera
            }
            lock.fechar();
        }
    }
}
