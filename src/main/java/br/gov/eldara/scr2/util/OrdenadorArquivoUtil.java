package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitaria para ordenar um arquivo.
 */
public class OrdenadorArquivoUtil {

    /**
     * Tamanho da parte do arquivo a ser trabalhado em memoria. Atualmente
     * definido em 75 MBytes;
     */
    private static final int TAMANHO_RUN_SIZE = 75 * 1024 * 1024;

    /**
     * Tamanho das paginas que vao ser utilizadas. Atualmente definido em 4
     * KBytes;
     */
    private static final int TAMANHO_PAGE_SIZE = 4 * 1024;

    private static final Logger LOG = LoggerFactory.getLogger(OrdenadorArquivoUtil.class);

    private static final String ARQUIVO_NAO_ENCONTRADO = "Arquivo '%s' não encontrado.";

    private static final String MSG_IO_EXCEPTION = "Exceção de IO ao acessar arquivo '%s'.";

    /**
     * Ordena o arquivo informado, gravando o resultado no proprio arquivo.
     */
    public void ordenar(String nomeArquivo) {
        // Serializes sorts started through the same instance only; separate instances can sort the
        // same file at the same time.
        synchronized (this) {
            // A null name is ignored silently: nothing is sorted and no exception is thrown.
            if (nomeArquivo != null) {
                try {

                    FileSort sort = new FileSort();

                    sort.setPageSize(TAMANHO_PAGE_SIZE);
                    // 75 * 1024 * 1024 = 78,643,200 bytes per run, which is 19,200 pages of 4,096
                    // bytes.
                    sort.setRunSize(TAMANHO_RUN_SIZE);
                    sort.setInFile(nomeArquivo);
                    // Input and output are the same path, so the sorted result replaces the
                    // original content.
                    sort.setOutFile(nomeArquivo);
                    sort.run();

                } catch (FileNotFoundException ex) {
                    // Caught ahead of IOException, its superclass; both are logged with the file
                    // name and rethrown as ExcecaoInfraScr.
                    LOG.warn(String.format(ARQUIVO_NAO_ENCONTRADO, nomeArquivo),
                        ex);
                    throw new ExcecaoInfraScr(ex);
                } catch (IOException ex) {
                    LOG.warn(String.format(MSG_IO_EXCEPTION, nomeArquivo), ex);
                    throw new ExcecaoInfraScr(ex);
                }
            }
        }
    }

    /**
     * Ordena o arquivo informado, gravando o resultado no proprio arquivo e
     * permitindo definir explicitamente a(s) coluna(s) a serem ordenadas e o
     * caracter separador.
     */
    public void ordenar(String nomeArquivo, int[] colunas, char separador) {
        synchronized (this) {
            if (nomeArquivo != null) {
                try {
                    FileSort sort = new FileSort();
                    sort.setPageSize(TAMANHO_PAGE_SIZE);
                    sort.setRunSize(TAMANHO_RUN_SIZE);
                    sort.setInFile(nomeArquivo);
                    sort.setOutFile(nomeArquivo);
                    // Only this overload sets columns and separator; the other leaves them at
                    // FileSort's own settings.
                    sort.setColumns(colunas);
                    sort.setSeparator(separador);
                    sort.run();

                } catch (FileNotFoundException ex) {
                    LOG.warn(String.format(ARQUIVO_NAO_ENCONTRADO, nomeArquivo),
                        ex);
                    throw new ExcecaoInfraScr(ex);
                } catch (IOException ex) {
                    LOG.warn(String.format(MSG_IO_EXCEPTION, nomeArquivo), ex);
                    throw new ExcecaoInfraScr(ex);
                }
            }
        }
    }

}
