/*
 * Tests XMLParser3067 on score remessas. Each part is parsed and serialized on its own, with a
 * header line followed by one line per client and score. A client repeated across parts is caught
 * only by ValidadorRemessa3067 as I03, and a wrong identifier makes the parser report X15 and
 * leave no file. A final test drives ContentHandlerDoc3067 directly through a SAX reader to show
 * it records a wrong root element before stopping the read.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.outraParte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa3067;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3067;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

class XMLParser3067Test {

    /**
     * SeqlRms is filled by String.format, so each part reuses the same header attributes with its
     * own sequence number.
     */
    private static final String RAIZ = "<EnvoScore CnpjGbd=\"12345678000190\" DtBase=\"2024-03\" NrRms=\"1\" SeqlRms=\"%d\""
            + " DtRms=\"2024-04-10\" DtRefBase=\"2024-03-31\">";

    @TempDir
    Path dir;

    @Test
    void remessaEmDuasPartesComClienteRepetidoEntreElas() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3067);
        Path validacao = diretorioValidacao(TipoDocumento.ARQUIVO_3067);
        AqrArquivoRecebido parte1 = arquivoRecebido(TipoDocumento.ARQUIVO_3067, 12345678, 202403, 1, "PROT0001");
        AqrArquivoRecebido parte2 = outraParte(parte1, 2, "PROT0002", 2);
        Path xml1 = escrever(dir, "p1.xml", String.format(RAIZ, 1)
                + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\"><PtScore NtScore=\"850\"/></Cli>"
                + "<Cli TipCli=\"2\" IdfcCli=\"11222333000181\"><PtScore NtScore=\"420\"/></Cli></EnvoScore>");
        // The repeated client carries a different score, 851, so this test is about repeated
        // identifiers whatever the score.
        Path xml2 = escrever(dir, "p2.xml", String.format(RAIZ, 2)
                + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\"><PtScore NtScore=\"851\"/></Cli></EnvoScore>");

        RelatorioErroEmMemoria relatorio1 = new RelatorioErroEmMemoria();
        new XMLParser3067().parse(parte1, xml1.toString(), new ConfiguracaoParserDoc3067(), relatorio1);
        RelatorioErroEmMemoria relatorio2 = new RelatorioErroEmMemoria();
        new XMLParser3067().parse(parte2, xml2.toString(), new ConfiguracaoParserDoc3067(), relatorio2);

        assertEquals(List.of(), codigosErros(relatorio1));
        assertEquals(List.of(), codigosErros(relatorio2));
        // One file per part.
        assertEquals(2, saida.toFile().list().length);
        // After the header, each line holds the base code, the 8-digit CNPJ of the received record
        // (not the longer CnpjGbd attribute), TipCli, IdfcCli and the score, in document order.
        assertEquals(List.of("DTB|IFN|TP_CLI|CLI|NT_SCORE", "202403|12345678|1|11144477735|850", "202403|12345678|2|11222333000181|420"),
                Files.readAllLines(saida.resolve("SCR2.3067.10.12345678.202403.PROT0001.txt"), StandardCharsets.ISO_8859_1));

        RelatorioErroEmMemoria relatorioRemessa = new RelatorioErroEmMemoria();
        // The cross-part repeat fails the remessa with I03 alone.
        assertFalse(new ValidadorRemessa3067().validar(parte1.getDocumentoResultante(), relatorioRemessa));
        assertEquals(List.of("I03"), codigosErros(relatorioRemessa));
        // A failed remessa leaves nothing in the validation directory.
        assertEquals(0, validacao.toFile().list().length);
    }

    @Test
    void digitoVerificadorErradoApagaASaida() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3067);
        diretorioValidacao(TipoDocumento.ARQUIVO_3067);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3067, 12345678, 202403, 1, "PROT0001");
        // The identifier differs from the accepted 11144477735 only in its last two digits, which
        // is the case the test name calls a wrong check digit.
        Path xml = escrever(dir, "p1.xml", String.format(RAIZ, 1)
                + "<Cli TipCli=\"1\" IdfcCli=\"11144477700\"><PtScore NtScore=\"850\"/></Cli></EnvoScore>");

        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        new XMLParser3067().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3067(), relatorio);

        assertEquals(List.of("X15"), codigosErros(relatorio));
        // The whole serialization directory must be empty, so no partial output survives the
        // error.
        assertEquals(0, saida.toFile().list().length);
    }

    /** O handler do corpo registra a raiz errada antes de interromper a leitura. */
    @Test
    void raizErradaEhRegistradaPeloHandlerDoCorpo() throws Exception {
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3067, 12345678, 202403, 1, "PROT0001");
        // EnvoHst is the root of the 3068 document, not the one this handler accepts.
        Path xml = escrever(dir, "hst.xml", "<EnvoHst CnpjGbd=\"12345678000190\" DtBase=\"2024-03\"><Cli/></EnvoHst>");
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        // A raw SAX reader is used instead of XMLParser3067 so the handler alone is tested. It
        // serves as both content handler and error handler.
        XMLReader leitor = XMLReaderFactory.createXMLReader();
        ContentHandlerDoc3067 handler = new ContentHandlerDoc3067(aqr, relatorio);
        leitor.setContentHandler(handler);
        leitor.setErrorHandler(handler);

        // The handler stops the read by throwing, so parse must end with a SAXException.
        assertThrows(SAXException.class, () -> leitor.parse(new InputSource(xml.toUri().toString())));

        // B01 is already in the report even though the read was aborted, so recording happens
        // before the throw.
        assertEquals(List.of("B01"), codigosErros(relatorio));
    }
}
