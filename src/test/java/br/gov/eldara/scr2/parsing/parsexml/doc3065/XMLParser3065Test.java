/*
 * Tests XMLParser3065 on a remessa whose clients are split over two parts. Each part is parsed on
 * its own with its own report and written to its own serialization file. A client repeated across
 * parts passes both parses and is caught only afterwards by ValidadorRemessa3065 as I03. In
 * reception mode the parser only sets the file type of the received record: it reports nothing and
 * writes no client data.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.outraParte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa3065;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3065;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLParser3065Test {

    /**
     * The %d fills SeqlRms, so one template serves every part and only the sequence changes
     * between them.
     */
    private static final String RAIZ = "<EnvoRlcCncd CnpjOgm=\"12345678000190\" NmOgm=\"Gestora\" NrRms=\"1\" SeqlRms=\"%d\" DtRms=\"2024-03-15\">";

    @TempDir
    Path dir;

    @Test
    void remessaEmDuasPartesComClienteRepetidoEntreElas() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3065);
        Path validacao = diretorioValidacao(TipoDocumento.ARQUIVO_3065);
        AqrArquivoRecebido parte1 = arquivoRecebido(TipoDocumento.ARQUIVO_3065, 12345678, 202403, 1, "PROT0001");
        // parte2 shares parte1's resulting document, which is how the remessa validation later
        // sees both parts through parte1.
        AqrArquivoRecebido parte2 = outraParte(parte1, 2, "PROT0002", 2);
        Path xml1 = escrever(dir, "p1.xml", String.format(RAIZ, 1)
                + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\"/><Cli TipCli=\"2\" IdfcCli=\"11222333\"/></EnvoRlcCncd>");
        // This client equals the first client of part one, so the repeat exists only across parts.
        Path xml2 = escrever(dir, "p2.xml", String.format(RAIZ, 2)
                + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\"/></EnvoRlcCncd>");

        RelatorioErroEmMemoria relatorio1 = new RelatorioErroEmMemoria();
        new XMLParser3065().parse(parte1, xml1.toString(), new ConfiguracaoParserDoc3065(), relatorio1);
        RelatorioErroEmMemoria relatorio2 = new RelatorioErroEmMemoria();
        // Separate reports show that neither part alone reports the cross-part repeat.
        new XMLParser3065().parse(parte2, xml2.toString(), new ConfiguracaoParserDoc3065(), relatorio2);

        assertEquals(List.of(), codigosErros(relatorio1));
        assertEquals(List.of(), codigosErros(relatorio2));
        File[] serializados = saida.toFile().listFiles();
        // One serialized file per part is expected.
        assertEquals(2, serializados.length);
        // Each line is TipCli, then IdfcCli, then a trailing empty field, in document order. Only
        // the first part's file is read.
        assertEquals(List.of("1|11144477735|", "2|11222333|"), Files.readAllLines(
                saida.resolve("SCR2.3065.0000000010.12345678.202403.PROT0001.txt"), StandardCharsets.ISO_8859_1));

        RelatorioErroEmMemoria relatorioRemessa = new RelatorioErroEmMemoria();
        // The remessa check fails on the client repeated between parts and reports I03 and nothing
        // else.
        assertFalse(new ValidadorRemessa3065().validar(parte1.getDocumentoResultante(), relatorioRemessa));
        assertEquals(List.of("I03"), codigosErros(relatorioRemessa));
        // A failed remessa validation leaves no files in the validation directory.
        assertEquals(0, validacao.toFile().list().length);
    }

    @Test
    void recepcaoSoClassificaOArquivo() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3065);
        AqrArquivoRecebido bastao = arquivoRecebido(TipoDocumento.ARQUIVO_3065, 12345678, 202403, 1, "PROT0001");
        AqrArquivoRecebido comClientes = arquivoRecebido(TipoDocumento.ARQUIVO_3065, 12345678, 202403, 2, "PROT0002");
        XMLParser3065 parser = new XMLParser3065();
        // Switches the parser to reception mode, in which it is called with no configuration
        // object.
        parser.setDuranteRecepcao(true);

        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        // A root with no Cli element marks the record FIM_REMESSA.
        parser.parse(bastao, escrever(dir, "bastao.xml", String.format(RAIZ, 9) + "</EnvoRlcCncd>").toString(), relatorio);
        // These clients repeat and carry a one-digit IdfcCli, yet reception reports nothing,
        // because only the file type is decided at this stage.
        parser.parse(comClientes, escrever(dir, "clientes.xml", String.format(RAIZ, 1)
                + "<Cli TipCli=\"1\" IdfcCli=\"1\"/><Cli TipCli=\"1\" IdfcCli=\"1\"/></EnvoRlcCncd>").toString(), relatorio);

        assertEquals(TipoArquivo.FIM_REMESSA, bastao.getTipoArquivo());
        // A file with clients is left with no file type at all.
        assertNull(comClientes.getTipoArquivo());
        assertTrue(codigosErros(relatorio).isEmpty());
    }
}
