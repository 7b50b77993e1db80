/*
 * Checks that XMLParser3026 turns each Part of a CongEcon group into one pipe-separated line in a
 * serialization file, and reports rule codes instead when the input breaks them. Each test writes
 * the XML into the JUnit temporary directory, builds the received-file record with arquivoRecebido
 * and collects errors in a RelatorioErroEmMemoria. It then runs parse and checks the error codes
 * and what the directory returned by diretorioSerializacao holds. A report with errors leaves no
 * output file, and a configuration that turns serialization off writes none either.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3026;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLParser3026Test {

    /**
     * JUnit creates this directory before each test and removes it afterwards, so each test's XML
     * inputs never reach the next test.
     */
    @TempDir
    Path dir;

    @Test
    void validaESerializaOsParticipantes() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3026);
        // The two Part elements differ in both Cd and Tp, so the input holds no repeated
        // participant and the report is expected to stay empty.
        Path xml = escrever(dir, "doc3026.xml", "<Doc3026 CNPJ=\"12345678\" DtBase=\"2024-03\">"
                + "<CongEcon Cd=\"77\"><Part Cd=\"11222333\" Tp=\"2\"/><Part Cd=\"11144477735\" Tp=\"1\"/></CongEcon>"
                + "</Doc3026>");
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3026, 12345678, 202403, 1, "PROT0001");
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new XMLParser3026().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3026(), relatorio);

        // codigosErros reduces the report to its list of codes, so an empty list means no rule
        // fired at all.
        assertEquals(List.of(), codigosErros(relatorio));
        // Each line is CNPJ, base code, CongEcon Cd, Part Cd and Part Tp, in the order the Part
        // elements appear. The file name joins the document number, the CNPJ, the base code and
        // the protocol given to arquivoRecebido.
        assertEquals(List.of("12345678|202403|77|11222333|2", "12345678|202403|77|11144477735|1"),
                Files.readAllLines(saida.resolve("SCR2.3026.12345678.202403.PROT0001.txt"), StandardCharsets.ISO_8859_1));
    }

    @Test
    void regrasN01N02N03ApagamASerializacao() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3026);
        // The input repeats a Part inside the first group, repeats the group code 77 in a second
        // CongEcon and adds a Part with a new Cd there. Together these trigger three distinct rule
        // codes.
        Path xml = escrever(dir, "doc3026.xml", "<Doc3026 CNPJ=\"12345678\" DtBase=\"2024-03\">"
                + "<CongEcon Cd=\"77\"><Part Cd=\"11222333\" Tp=\"2\"/><Part Cd=\"11222333\" Tp=\"2\"/></CongEcon>"
                + "<CongEcon Cd=\"77\"><Part Cd=\"12345678900\" Tp=\"1\"/></CongEcon>"
                + "</Doc3026>");
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3026, 12345678, 202403, 1, "PROT0001");
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new XMLParser3026().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3026(), relatorio);

        // The expected list fixes both which codes appear and the order in which the parser
        // reports them, so reordering the rule checks breaks this assertion.
        assertEquals(List.of("N01", "N03", "N02"), codigosErros(relatorio));
        // The parse succeeded in writing lines before the errors were known, so this checks that
        // the serialized file does not survive a failed validation.
        assertFalse(Files.exists(saida.resolve("SCR2.3026.12345678.202403.PROT0001.txt")));
    }

    @Test
    void configuracaoSemSerializacaoEhRespeitada() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3026);
        Path xml = escrever(dir, "doc3026.xml", "<Doc3026 CNPJ=\"12345678\" DtBase=\"2024-03\">"
                + "<CongEcon Cd=\"77\"><Part Cd=\"11222333\" Tp=\"2\"/></CongEcon></Doc3026>");
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3026, 12345678, 202403, 1, "PROT0001");
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        // With these three flags the document still validates without errors, yet the
        // serialization directory stays empty, so the second flag decides whether the file is
        // written.
        new XMLParser3026().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3026(true, false, true), relatorio);

        assertTrue(codigosErros(relatorio).isEmpty());
        // Counting every entry, rather than looking up the expected name, proves no file was
        // written under any name.
        assertEquals(0, saida.toFile().list().length);
    }
}
