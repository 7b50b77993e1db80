/*
 * Buffers an input stream and ties a ZipFile to it, so closing the stream also closes the archive.
 */
package br.gov.eldara.scr2.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.zip.ZipFile;

public class EntradaZipInputStream extends BufferedInputStream {

    private final ZipFile zipFile;

    public EntradaZipInputStream(final InputStream xmlInputStream, final ZipFile zipFile) {
        super(xmlInputStream);
        this.zipFile = zipFile;
    }

    @Override
    public void close() throws IOException {
        // The stream closes first, then the archive is closed quietly, ignoring its close errors.
        super.close();
        ZipFile.closeQuietly(zipFile);
    }
}
