/*
 * Checks the project's Base64 encoder, which encodes a slice of a byte array into a StringBuilder.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.jupiter.api.Test;

class Base64Test {

    /**
     * inicio and tamanho pick the slice, so only that many bytes from inicio are encoded.
     */
    private static String codificar(byte[] dados, int inicio, int tamanho) throws Exception {
        StringBuilder sb = new StringBuilder();
        new Base64().encode(dados, inicio, tamanho, sb);
        return sb.toString();
    }

    /** O SHA1 em Base64 do auto-teste de HashUtil.main ("teste"). */
    @Test
    void sha1EmBase64ComoOHashUtil() throws Exception {
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest("teste".getBytes(StandardCharsets.US_ASCII));
        assertEquals("Lm+bDViFtgEPkWd4dEVhf1U6c18=", codificar(sha1, 0, sha1.length));
    }

    @Test
    void sobrasDeUmEDoisBytesETrechoDoVetor() throws Exception {
        byte[] dados = {(byte) 0xFB, (byte) 0xFF, 0x10, 0x41, 0x42};
        // Five bytes are one full 3-byte group plus 2 left over, giving one '=' of padding.
        assertEquals("+/8QQUI=", codificar(dados, 0, 5));
        // Four bytes from index 1 are one group plus 1 left over, giving two '='.
        assertEquals("/xBBQg==", codificar(dados, 1, 4));
        assertEquals("QQ==", codificar(dados, 3, 1));
        // A zero length gives an empty string with no padding.
        assertEquals("", codificar(dados, 0, 0));
    }
}
