/*
 * Checks HashUtil's self-test output and the 64-bit and SHA1 operation keys. The second test shows
 * that fields and IPOC lead to the same key and which normalizations the field path applies.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class HashUtilTest {

    /** O auto-teste de HashUtil.main: SHA1 de "DWSCRII" e os vetores de "teste", sem erros. */
    @Test
    void autoTesteDoMain() {
        // main prints to the console, so both streams are captured. The finally block restores
        // them even if main throws, keeping later tests' output out of these buffers.
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        ByteArrayOutputStream erros = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(new PrintStream(saida, true));
        System.setErr(new PrintStream(erros, true));
        try {
            HashUtil.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Exactly three lines are expected, each ending with the platform separator, and nothing
        // on stderr.
        assertEquals(String.join(System.lineSeparator(),
                "SHA1 (b64) da string 'DWSCRII': kIdUOwO7BXkpxzoQu+btQYFsFUw=",
                "SHA1 (hex) da string 'DWSCRII': 9087543B03BB057929C73A10BBE6ED41816C154C",
                "Testes de geração de sha1 foram bem-sucedidos.", ""), saida.toString());
        assertEquals("", erros.toString());
    }

    /**
     * Chave da operação no batch: até 2020-10 pelos campos, a partir de 2020-11 pelo IPOC; a mesma
     * operação dá a mesma chave pelos dois caminhos (a divergência é o erro de hash da evolução).
     */
    @Test
    void chaveDaOperacaoPelosCamposEPeloIpoc() {
        // The IPOC is assembled from the same CNPJ, modality, client type, client code and
        // contract as the field-based call below.
        String ipoc = "12345678" + "0202" + "1" + "12345678901" + "CONTRATO1 ";
        HashUtil hash = new HashUtil();
        long pelosCampos = hash.gerarChaveHashOperacao(12345678, "123.456.789-01", TipoCliente.PF_COM_CPF,
                ModalidadeOperacao.MODALIDADE_0202, " CONTRATO1 ", new CodigoDataBase(202010), ipoc);
        // At 202011 every field differs from the call above (99, "0", PJ, 0101, "X"), yet the key
        // is equal, so only the IPOC is used.
        long peloIpoc = hash.gerarChaveHashOperacao(99, "0", TipoCliente.PJ_COM_CNPJ,
                ModalidadeOperacao.MODALIDADE_0101, "X", new CodigoDataBase(202011), ipoc);

        assertEquals(pelosCampos, peloIpoc);
        // The field key is hash64 of CNPJ|client|type|modality|contract joined by pipes.
        assertEquals(pelosCampos, hash.hash64("12345678|12345678901|1|0202|CONTRATO1"));
        // The SHA1 variant at 202012 matches sha1Base64 of the same joined string.
        assertEquals(hash.sha1Base64("12345678|12345678901|1|0202|CONTRATO1"),
                hash.gerarChaveHashSha1Base64Operacao(12345678, "12345678901", TipoCliente.PF_COM_CPF,
                        ModalidadeOperacao.MODALIDADE_0202, "CONTRATO1", new CodigoDataBase(202012), ipoc));
        // Changing only the contract changes the key.
        assertNotEquals(pelosCampos, hash.hash64("12345678|12345678901|1|0202|CONTRATO2"));
    }
}
