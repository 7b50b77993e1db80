/*
 * Checks that XMLParser3045 serializes each authorized client of a Doc3045 as one pipe-separated
 * line. It also checks that a client without authorization, or one repeated, is reported and
 * leaves no output file. Both tests parse a temporary XML with the default configuration and
 * inspect the report codes and the serialization directory.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3045;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLParser3045Test {

    @TempDir
    Path dir;

    @Test
    void serializaOsClientesAutorizados() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3045);
        // The second client sends AutConsCli in lower case, and the test expects no error, so the
        // authorization flag is accepted in either case.
        Path xml = escrever(dir, "doc3045.xml", "<Doc3045 CNPJ=\"12345678\" DtBase=\"2024-03\" DetOp=\"S\">"
                + "<Cli Cd=\"11144477735\" Tp=\"1\" AutConsCli=\"S\"/><Cli Cd=\"11222333\" Tp=\"2\" AutConsCli=\"s\"/>"
                + "</Doc3045>");
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3045, 12345678, 202403, 7, "PROT0007");
        // This consultation type becomes the last field of every serialized line.
        aqr.setCdTipoConsulta(2);
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new XMLParser3045().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3045(), relatorio);

        assertEquals(List.of(), codigosErros(relatorio));
        // The fields are the 7 passed as arquivoRecebido's fourth argument, the CNPJ, the client
        // Cd, its Tp and the consultation type, one line per Cli in document order.
        assertEquals(List.of("7|12345678|11144477735|1|2", "7|12345678|11222333|2|2"),
                Files.readAllLines(saida.resolve("SCR2.3045.12345678.202403.PROT0007.txt"), StandardCharsets.ISO_8859_1));
    }

    @Test
    void clienteSemAutorizacaoOuRepetidoEhErroEApagaASaida() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3045);
        // The first client is not authorized, and the second has the same Tp and a Cd equal to the
        // first once its leading zeros are dropped, which the test name treats as a repeat.
        Path xml = escrever(dir, "doc3045.xml", "<Doc3045 CNPJ=\"12345678\" DtBase=\"2024-03\" DetOp=\"S\">"
                + "<Cli Cd=\"123\" Tp=\"2\" AutConsCli=\"N\"/><Cli Cd=\"00000123\" Tp=\"2\" AutConsCli=\"S\"/>"
                + "</Doc3045>");
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3045, 12345678, 202403, 7, "PROT0007");
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new XMLParser3045().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3045(), relatorio);

        // The order X03 then N01 follows the order of the two offending clients in the input and
        // the order the parser checks them.
        assertEquals(List.of("X03", "N01"), codigosErros(relatorio));
        assertFalse(Files.exists(saida.resolve("SCR2.3045.12345678.202403.PROT0007.txt")));
    }
}
