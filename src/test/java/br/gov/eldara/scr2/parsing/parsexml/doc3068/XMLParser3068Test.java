/*
 * Tests XMLParser3068 on debt-history remessas split into parts. Each part is serialized on its
 * own, and absent operation attributes become empty fields in the output line. A client repeated
 * across parts is caught only by ValidadorRemessa3068 as I03. A second test checks the
 * per-operation rules X13 and X14 in the order the parser reports them.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.outraParte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa3068;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3068;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLParser3068Test {

    /**
     * SeqlRms is filled in per part by String.format, so both parts share every other root
     * attribute.
     */
    private static final String RAIZ = "<EnvoHst CnpjGbd=\"12345678000190\" DtBase=\"2024-03\" NrRms=\"1\" SeqlRms=\"%d\""
            + " DtRms=\"2024-04-10\" DtRefBase=\"2024-03-31\">";

    @TempDir
    Path dir;

    @Test
    void remessaEmDuasPartesComClienteRepetidoEntreElas() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3068);
        Path validacao = diretorioValidacao(TipoDocumento.ARQUIVO_3068);
        AqrArquivoRecebido parte1 = arquivoRecebido(TipoDocumento.ARQUIVO_3068, 12345678, 202403, 1, "PROT0001");
        AqrArquivoRecebido parte2 = outraParte(parte1, 2, "PROT0002", 2);
        // The first part has one client with one Opr that fills only some amount and count
        // attributes, so the rest must serialize as empty fields.
        Path xml1 = escrever(dir, "p1.xml", String.format(RAIZ, 1) + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\">"
                + "<Opr TipRep=\"1\" IdentAd=\"N\" VlDivPaga=\"100.50\" QtdDivPaga=\"2\" VlDiv1a14=\"10\" QtdDiv1a14=\"1\"/>"
                + "</Cli></EnvoHst>");
        // The same client reappears in part two with another TipRep. Each parse accepts it, and
        // the remessa step reports the repeat.
        Path xml2 = escrever(dir, "p2.xml", String.format(RAIZ, 2) + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\">"
                + "<Opr TipRep=\"2\" IdentAd=\"S\"/></Cli></EnvoHst>");

        RelatorioErroEmMemoria relatorio1 = new RelatorioErroEmMemoria();
        new XMLParser3068().parse(parte1, xml1.toString(), new ConfiguracaoParserDoc3068(), relatorio1);
        RelatorioErroEmMemoria relatorio2 = new RelatorioErroEmMemoria();
        new XMLParser3068().parse(parte2, xml2.toString(), new ConfiguracaoParserDoc3068(), relatorio2);

        assertEquals(List.of(), codigosErros(relatorio1));
        assertEquals(List.of(), codigosErros(relatorio2));
        // One file per part.
        assertEquals(2, saida.toFile().list().length);
        List<String> linhas = Files.readAllLines(saida.resolve("SCR2.3068.10.12345678.202403.PROT0001.txt"),
                StandardCharsets.ISO_8859_1);
        // The first line is skipped because only data lines are compared. In this line, every
        // attribute the Opr omits becomes an empty field between pipes, which is why runs of "||"
        // appear around the given values.
        assertEquals(List.of("202403|12345678|1|11144477735|1|N|100.50|2|||10|1||||"), linhas.subList(1, linhas.size()));

        RelatorioErroEmMemoria relatorioRemessa = new RelatorioErroEmMemoria();
        // The cross-part repeat fails the remessa with I03 alone.
        assertFalse(new ValidadorRemessa3068().validar(parte1.getDocumentoResultante(), relatorioRemessa));
        assertEquals(List.of("I03"), codigosErros(relatorioRemessa));
        // A failed remessa leaves the validation directory empty.
        assertEquals(0, validacao.toFile().list().length);
    }

    @Test
    void regrasX13EX14DaOperacao() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3068);
        diretorioValidacao(TipoDocumento.ARQUIVO_3068);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3068, 12345678, 202403, 1, "PROT0001");
        Path xml = escrever(dir, "p1.xml", String.format(RAIZ, 1) + "<Cli TipCli=\"1\" IdfcCli=\"11144477735\">"
                + "<Opr TipRep=\"1\" IdentAd=\"N\"/><Opr TipRep=\"1\" QtdDivPaga=\"3\" VlDivPaga=\"0\"/></Cli></EnvoHst>");

        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        new XMLParser3068().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3068(), relatorio);

        // Exactly two codes in this order, so each offending Opr yields one error and the report
        // keeps them in document order.
        assertEquals(List.of("X13", "X14"), codigosErros(relatorio));
    }
}
