package br.gov.eldara.scr2.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Classe utilitária para arquivos zip (java.util.zip).
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * Copia o conteúdo do stream para uma nova entrada do zip e fecha o stream.
     * Um nome já presente no zip lança ZipException ("duplicate entry").
     *
     * @param zos zip de destino
     * @param nomeEntrada nome da entrada no zip
     * @param entrada conteúdo da entrada
     * @throws IOException
     */
    public static void copiar(final ZipOutputStream zos, final String nomeEntrada, final InputStream entrada)
            throws IOException {
        try {
            zos.putNextEntry(new ZipEntry(nomeEntrada));
            IOUtils.copyLarge(entrada, zos);
            zos.closeEntry();
        } finally {
            IOUtils.closeQuietly(entrada);
        }
    }
}
