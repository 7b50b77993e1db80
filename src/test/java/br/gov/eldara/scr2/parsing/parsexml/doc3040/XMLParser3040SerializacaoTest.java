/*
 * Runs XMLParser3040 the way the batch does, with the data flowing from parsing each part of a
 * remessa to the remessa validation by ValidadorRemessa and then to
 * AgregadorAgregadosSerializados. That last step merges the serialized aggregates of all parts
 * into one file. Tests that create entities first switch PersistenciaUtil to in-memory id
 * generation, so no database is needed. The DtBase attribute is derived from the current database
 * code, so the XML and the received-file records always agree. The remaining tests cover the B02
 * reception error and rule A14 for an aggregate line.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.outraParte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.serializacao.AgregadorAgregadosSerializados;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;
import br.gov.eldara.scr2.util.DateUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 3040 na configuração do batch: validação, agregação e serialização ligadas, ids em memória. */
class XMLParser3040SerializacaoTest {

    @TempDir
    Path dir;

    /**
     * Builds a one-client, one-operation part whose client code is also appended to IPOC after the
     * fixed prefix, so each part's IPOC differs only by client. TotalCli is 2 because the remessa
     * has one client in each of two parts, and tpArq is empty for the first part and "F" for the
     * last.
     */
    private Path parte(final String nome, final String dtBase, final int parte, final String tpArq, final String cpf)
            throws Exception {
        return escrever(dir, nome, "<Doc3040 CNPJ=\"12345678\" DtBase=\"" + dtBase + "\" Remessa=\"1\" Parte=\"" + parte + "\""
                + " TpArq=\"" + tpArq + "\" TotalCli=\"2\" TpFundo=\"1\" NomeResp=\"Fulano\" EmailResp=\"f@x.com\" TelResp=\"6133330000\">"
                + "<Cli Cd=\"" + cpf + "\" Tp=\"1\" Autorzc=\"S\" PorteCli=\"6\" IniRelactCli=\"2010-01-01\" FatAnual=\"10000.00\">"
                + "<Op CEP=\"70000000\" Contrt=\"C1\" Mod=\"0202\" Cosif=\"16100008\" NatuOp=\"01\" OrigemRec=\"0101\" Indx=\"11\""
                + " PercIndx=\"100.00\" VarCamb=\"790\" ClassOp=\"A\" DtContr=\"2020-01-10\" DtVencOp=\"2030-01-10\" ProvConsttd=\"0\""
                + " TaxEft=\"10.00\" VlrContr=\"1000.00\" IPOC=\"1234567802021" + cpf + "C1\"><Venc v110=\"1000.00\"/></Op></Cli>"
                + "</Doc3040>");
    }

    @Test
    void serializaAsPartesEAgregaOsAgregadosDaRemessa() throws Exception {
        PersistenciaUtil.getInstance().habilitarGeracaoIdsMemoria();
        // Files from both parts and from the remessa validation all land in this directory, which
        // is why the counts below grow from 20 to 22.
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3040);
        diretorioValidacao(TipoDocumento.ARQUIVO_3040);
        int database = DateUtil.getCodigoDatabaseAtual().getCodigo();
        // Splits the database code into the year-month form DtBase expects. For a code 123407,
        // 123407 / 100 gives 1234 and 123407 % 100 gives 7, which %02d pads to "07", giving
        // "1234-07".
        String dtBase = database / 100 + "-" + String.format("%02d", database % 100);
        AqrArquivoRecebido parte1 = arquivoRecebido(TipoDocumento.ARQUIVO_3040, 12345678, database, 3, "PROT0003");
        parte1.setStatus(EstadoAQR.EM_PROCESSAMENTO_JAVA);
        parte1.setTipoArquivo(TipoArquivo.ARQUIVO_NORMAL);
        // parte2 is derived from parte1, and the GRP files expected later for both parts show they
        // share the resulting document that the remessa steps read through parte1.
        AqrArquivoRecebido parte2 = outraParte(parte1, 4, "PROT0004", 2);
        parte2.setStatus(EstadoAQR.EM_PROCESSAMENTO_JAVA);
        // Only the last part is marked FIM_REMESSA, while the first stays ARQUIVO_NORMAL, matching
        // the TpArq values passed to parte below.
        parte2.setTipoArquivo(TipoArquivo.FIM_REMESSA);
        // Both records carry the same client total as the TotalCli attribute of the XML.
        parte1.setTotalClientes(2);
        parte2.setTotalClientes(2);

        // A single report is shared by both parses, so the assertion below covers errors from
        // either part.
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        new XMLParser3040().parse(parte1, parte("p1.xml", dtBase, 1, "", "52998224725").toString(),
                new ConfiguracaoParserDoc3040(true, true, true, true), relatorio);
        new XMLParser3040().parse(parte2, parte("p2.xml", dtBase, 2, "F", "11144477735").toString(),
                new ConfiguracaoParserDoc3040(true, true, true, true), relatorio);

        assertEquals(List.of(), codigosErros(relatorio));
        // EOP, ECLxEOP_TODOS, GAR, INF, NEG, EIF, PIF, ECL, AGR e AOP de cada parte.
        assertEquals(20, saida.toFile().list().length);
        String prefixo = "SCR2.3040.12345678." + database + ".";
        // Only the second part's EOP file is inspected, and it must hold exactly its one
        // operation.
        List<String> eop = Files.readAllLines(saida.resolve(prefixo + "PROT0004.EOP.txt"), StandardCharsets.ISO_8859_1);
        assertEquals(1, eop.size());
        assertTrue(eop.get(0).startsWith(database + "|"), eop.get(0));
        assertTrue(eop.get(0).contains("|12345678|11144477735|1|0202|C1|"), eop.get(0));
        // The IPOC written is the prefix "1234567802021" followed by client 11144477735 and
        // contract "C1", as built by parte.
        assertTrue(eop.get(0).contains("|123456780202111144477735C1|"), eop.get(0));

        ValidadorRemessa validadorRemessa = new ValidadorRemessa();
        validadorRemessa.setSerializar(true);
        RelatorioErroEmMemoria relatorioRemessa = new RelatorioErroEmMemoria();
        // On failure the message lists the remessa error codes, which would otherwise be lost.
        assertTrue(validadorRemessa.validar(parte1.getDocumentoResultante(), relatorioRemessa), codigosErros(relatorioRemessa).toString());
        // A remessa com serialização grava também o GRP (grupos de IPOC) de cada parte.
        assertEquals(22, saida.toFile().list().length);

        // Runs only after both parts are serialized and the remessa is validated, since it merges
        // what those steps wrote into the DREAGREG.AGR file read below.
        new AgregadorAgregadosSerializados(parte1.getDocumentoResultante()).agregar();

        List<String> agregados = Files.readAllLines(saida.resolve(prefixo + "DREAGREG.AGR.txt"), StandardCharsets.ISO_8859_1);
        assertEquals(1, agregados.size());
        // Uma linha: as duas operações de mesma chave, com quantidades e valores somados.
        assertTrue(agregados.get(0).contains("|0202|A|4|1||01|10096|0100|01||N|N|2|2|0||||||2000.00|"), agregados.get(0));
    }

    /** Na recepção, um XML enviado sem o zip é erro de formato no relatório (B02). */
    @Test
    void recepcaoDeXmlForaDoZipRegistraFormatoInvalido() throws Exception {
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        // A plain XML path given to recepcaoCabecalho yields no header object, and the format
        // problem is recorded as a report code, not thrown as an exception.
        assertNull(new XMLParser3040().recepcaoCabecalho(parte("p1.xml", "2024-03", 1, "F", "11144477735").toString(), relatorio));
        assertEquals(List.of("B02"), codigosErros(relatorio));
    }

    @Test
    void agregadoDeNatureza32SemVencimentoESemLocalizacaoViolaA14() throws Exception {
        PersistenciaUtil.getInstance().habilitarGeracaoIdsMemoria();
        diretorioValidacao(TipoDocumento.ARQUIVO_3040);
        int database = DateUtil.getCodigoDatabaseAtual().getCodigo();
        String dtBase = database / 100 + "-" + String.format("%02d", database % 100);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3040, 12345678, database, 5, "PROT0005");
        aqr.setTipoArquivo(TipoArquivo.FIM_REMESSA);
        // The part declares no clients and holds only an Agreg of NatuOp 32 with no Venc child and
        // no location attributes, which is the case rule A14 must reject.
        Path xml = escrever(dir, "agreg.xml", "<Doc3040 CNPJ=\"12345678\" DtBase=\"" + dtBase + "\" Remessa=\"1\" Parte=\"1\""
                + " TpArq=\"F\" TotalCli=\"0\" NomeResp=\"Fulano\" EmailResp=\"f@x.com\" TelResp=\"6133330000\">"
                + "<Agreg NatuOp=\"32\" Mod=\"0202\" VincME=\"N\" FaixaVlr=\"1\" QtdOp=\"1\" QtdCli=\"1\"/>"
                + "</Doc3040>");

        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();
        // The last two configuration flags are off, so only the validation outcome in the report
        // is checked here.
        new XMLParser3040().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3040(true, true, false, false), relatorio);

        // A A14 vale para a natureza 32 com ou sem fluxo de vencimento.
        assertTrue(codigosErros(relatorio).contains("A14"), codigosErros(relatorio).toString());
    }
}
