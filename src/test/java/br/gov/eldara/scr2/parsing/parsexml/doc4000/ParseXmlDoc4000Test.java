/*
 * Tests how a document 4000 zip is read against stored DREs and indication managements, and checks
 * the XML against its schema. Each database test starts with BancoDeTeste.limpar so rows from
 * another test don't change the results. It then seeds an institution and DREs, writes the XML
 * into a zip under a temporary directory, and runs ParseXmlDoc4000.lerArquivoXml with a new
 * ArquivoResposta4000. The checks cover how each Indicio is sorted into the pending, ignored and
 * error lists, and the occurrence map that comes back. The last test runs validaXML with an
 * in-memory report that records only error messages.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc4000;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirDocumento;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirInstituicao;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.dao.DreDocResultanteDAO;
import br.gov.eldara.scr2.negocio.dao.GestaoIndicioDAO;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.resposta.ArquivoResposta4000;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Documento 4000 (indícios de qualidade): leitura do zip contra os DREs e gestões de indício
 * gravados, e validação do XML pelo XSD ../xsd/scrIndiciosQualidade.xsd (o pom roda esta classe
 * com diretório de trabalho target/, irmão de xsd/).
 */
class ParseXmlDoc4000Test {

    /**
     * Only the code and the DRE id vary. The data-base 2024-03, CNPJ 12345678, QtdOpers 3 and
     * CtrtExemplo C1 are fixed, so every expected divergence text reads "3" and "contrato C1".
     */
    private static String indicio(final String codigo, final int dreId) {
        return "<Indicio><Codigo>" + codigo + "</Codigo><IF><Data-base>2024-03</Data-base><CNPJ_IF>12345678</CNPJ_IF>"
                + "<DRE_ID>" + dreId + "</DRE_ID><QtdOpers>3</QtdOpers><CtrtExemplo>C1</CtrtExemplo></IF></Indicio>";
    }

    /**
     * Five indications in document order: T01 for DREs 10, 11, 12 and 99, then the code X99 for
     * DRE 10. DRE 99 is never inserted, and X99 is the unknown code the error list expects.
     */
    private static final String XML = "<Doc4000>" + indicio("T01", 10) + indicio("T01", 11) + indicio("T01", 12)
            + indicio("T01", 99) + indicio("X99", 10) + "</Doc4000>";

    @Test
    void lerArquivoXmlSeparaPendentesIgnoradosEErros(@TempDir final Path dir) throws Exception {
        BancoDeTeste.limpar();
        inserirInstituicao(12345678, "Banco Teste");
        inserirDocumento(10, 12345678, 202403, 20);
        inserirDocumento(11, 12345678, 202403, 20);
        // DRE 12 differs from DREs 10 and 11 only in the last argument, 9 instead of 20, and the
        // test expects it among the ignored items.
        inserirDocumento(12, 12345678, 202403, 9);
        // o DRE 11 já tem uma gestão de qualidade com o indício T01
        jdbc().update("insert into sc2.gei_gestao_indicio (gei_id, dre_id, gei_cd_tp_situacao, gei_ib_lido,"
                + " gei_dt_prazo_analise_indicio, gei_cd_tp_validacao, gei_dh_atualizacao, gei_dh_inclusao,"
                + " gei_cd_tp_indicio) values (1, 11, 1, 2, current_date, 0, now(), now(), 4)");
        // This occurrence hangs off gestão 1, inserted just above for DRE 11, so DRE 11 already
        // has a T01 occurrence when the file arrives.
        jdbc().update("insert into sc2.oci_ocorrencia_indicio (oci_id, gei_id, oci_cd_indicio, oci_ds_divergencia)"
                + " values (1, 1, 'T01', 'divergência')");
        // JUnit creates and deletes the @TempDir, so the zip never outlives the test.
        String zip = dir.resolve("indicios.zip").toString();
        // Closing the ZipOutputStream through try-with-resources writes the zip's central
        // directory before the parser opens the file. Without it the archive would be unreadable.
        try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip))) {
            saida.putNextEntry(new ZipEntry("indicios.xml"));
            saida.write(XML.getBytes(StandardCharsets.UTF_8));
        }

        ArquivoResposta4000 resposta = new ArquivoResposta4000();
        Map<DreDocResultante, List<OcorrenciaIndicio>> ocorrencias = new ParseXmlDoc4000(
                ContextoUtil.getBean(DreDocResultanteDAO.class), ContextoUtil.getBean(GestaoIndicioDAO.class))
                .lerArquivoXml(zip, resposta);

        // The lists follow XML order. DREs 10 and 11 are expected as pending, and DREs 11 and 12
        // as ignored, so DRE 11 appears in both lists.
        assertEquals(List.of(10, 11), dres(resposta.getItensPendentes()));
        assertEquals(List.of(11, 12), dres(resposta.getItensIgnorados()));
        // DRE inexistente e código de indício desconhecido
        assertEquals(List.of(99, 10), dres(resposta.getItensErro()));
        // só os DREs carregados recebem ocorrências
        assertEquals(2, ocorrencias.size());
        // Each key is a loaded DRE. The first occurrence of each list must carry T01 and the
        // sentence built from QtdOpers 3 and CtrtExemplo C1.
        for (List<OcorrenciaIndicio> lista : ocorrencias.values()) {
            assertEquals("T01", lista.get(0).getCodigo());
            assertEquals("O total de operações inconsistentes é de 3 (exemplo: contrato C1).",
                    lista.get(0).getDivergencia());
        }
    }

    /** O mesmo parser lendo um segundo arquivo com um DRE já visto no primeiro. */
    @Test
    void segundoArquivoDoMesmoParserTambemRecebeAsOcorrencias(@TempDir final Path dir) throws Exception {
        // Only DRE 10 exists here, and the zip holds a single T01 indication for it.
        BancoDeTeste.limpar();
        inserirInstituicao(12345678, "Banco Teste");
        inserirDocumento(10, 12345678, 202403, 20);
        String zip = dir.resolve("indicios.zip").toString();
        try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip))) {
            saida.putNextEntry(new ZipEntry("indicios.xml"));
            saida.write(("<Doc4000>" + indicio("T01", 10) + "</Doc4000>").getBytes(StandardCharsets.UTF_8));
        }
        // The same parser instance reads the file twice, so any state it keeps between calls is
        // exercised.
        ParseXmlDoc4000 parser = new ParseXmlDoc4000(
                ContextoUtil.getBean(DreDocResultanteDAO.class), ContextoUtil.getBean(GestaoIndicioDAO.class));
        // The first read's response is discarded. It only serves to leave the parser having
        // already seen DRE 10.
        parser.lerArquivoXml(zip, new ArquivoResposta4000());

        ArquivoResposta4000 resposta = new ArquivoResposta4000();
        // The second read gets a new response, and its result must still list DRE 10 as pending.
        Map<DreDocResultante, List<OcorrenciaIndicio>> ocorrencias = parser.lerArquivoXml(zip, resposta);

        assertEquals(List.of(10), dres(resposta.getItensPendentes()));
        assertEquals(1, ocorrencias.size());
        // Exactly one occurrence is expected, so the second read must neither drop DRE 10 nor
        // append to a list from the first read.
        assertEquals(1, ocorrencias.values().iterator().next().size());
    }

    /** QtdOpers com espaço no segundo IF: o erro vai ao relatório e o primeiro IF não volta como mapa parcial. */
    @Test
    void numeroComEspacoInformaErroENaoDevolveMapaParcial(@TempDir final Path dir) throws Exception {
        BancoDeTeste.limpar();
        inserirInstituicao(12345678, "Banco Teste");
        inserirDocumento(10, 12345678, 202403, 20);
        String zip = dir.resolve("indicios.zip").toString();
        try (ZipOutputStream saida = new ZipOutputStream(new FileOutputStream(zip))) {
            saida.putNextEntry(new ZipEntry("indicios.xml"));
            // The second Indicio is a copy of the first with a space before 3 in QtdOpers. The
            // test expects this to be reported as an error, not trimmed.
            saida.write(("<Doc4000>" + indicio("T01", 10) + indicio("T01", 10).replace("<QtdOpers>3", "<QtdOpers> 3")
                    + "</Doc4000>").getBytes(StandardCharsets.UTF_8));
        }

        ArquivoResposta4000 resposta = new ArquivoResposta4000();
        Map<DreDocResultante, List<OcorrenciaIndicio>> ocorrencias = new ParseXmlDoc4000(
                ContextoUtil.getBean(DreDocResultanteDAO.class), ContextoUtil.getBean(GestaoIndicioDAO.class))
                .lerArquivoXml(zip, resposta);

        // The error must reach the response, and the map must be empty even though the first IF
        // was read without problems.
        assertTrue(resposta.temErro());
        assertTrue(ocorrencias.isEmpty());
    }

    /**
     * Keeps list order, so the assertions check the order of items as well as which DREs are
     * present.
     */
    private static List<Integer> dres(final List<ArquivoResposta4000.Item> itens) {
        return itens.stream().map(ArquivoResposta4000.Item::getDreId).collect(Collectors.toList());
    }

    @Test
    void validaXMLPeloEsquema() {
        List<Mensagem> erros = new ArrayList<Mensagem>();
        // Stub report that only records the Mensagem of each error. Warnings are dropped, and
        // getErros and getAvisos return new empty lists, so the erros list is the only thing
        // observable.
        IRelatorioErro relatorio = new IRelatorioErro() {
            public void registrarErro(final Mensagem mensagem, final Object... args) {
                erros.add(mensagem);
            }

            public void registrarAviso(final Mensagem mensagem, final Object... args) {
            }

            public boolean hasErros() {
                return !erros.isEmpty();
            }

            public boolean hasAvisos() {
                return false;
            }

            public int getNumeroErros() {
                return erros.size();
            }

            public int getNumeroAvisos() {
                return 0;
            }

            public List<ErvErroValidacao> getErros() {
                return new ArrayList<ErvErroValidacao>();
            }

            public List<ErvErroValidacao> getAvisos() {
                return new ArrayList<ErvErroValidacao>();
            }
        };
        // Schema validation uses the no-argument constructor, so no DAO is needed.
        ParseXmlDoc4000 parser = new ParseXmlDoc4000();

        // The full XML passes the schema, including DRE 99 and code X99. Those are rejected only
        // by lerArquivoXml.
        assertTrue(parser.validaXML(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)), relatorio));
        assertTrue(erros.isEmpty());

        // replaceFirst removes only the DRE_ID of the first Indicio, and the test expects the
        // schema to reject the result.
        String semDreId = XML.replaceFirst("<DRE_ID>10</DRE_ID>", "");
        assertFalse(parser.validaXML(new ByteArrayInputStream(semDreId.getBytes(StandardCharsets.UTF_8)), relatorio));
        // The erros list spans both calls. The valid call added nothing, so exactly one
        // ERRO_PARSING_XML must come from the second call.
        assertEquals(List.of(Mensagem.ERRO_PARSING_XML), erros);
    }
}
