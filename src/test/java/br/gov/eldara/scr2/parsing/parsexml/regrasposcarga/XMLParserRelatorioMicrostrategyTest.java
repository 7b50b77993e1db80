/*
 * Tests XMLParserRelatorioMicrostrategy on a small report response. The response declares
 * attributes and a metric by id, then gives rows whose v elements refer to those ids. The same
 * file is read as summary records, as detailed records grouped by CNPJ_IF, and for its totals.
 * Error responses from the service must raise ExcecaoRotinaPosCarga with specific codes. Summary
 * records are then written as DocR003 pages per institution and merged into one XML and one zip.
 * Every input file is written by escrever into the test's temporary directory.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.batch.regrasposcarga.ExcecaoRotinaPosCarga;
import br.gov.eldara.scr2.batch.regrasposcarga.TipoRelatorioMicrostrategy;
import br.gov.eldara.scr2.negocio.entidade.AgendamentoRegrasPoscargaItem;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategyDetalhado;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategyResumo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLParserRelatorioMicrostrategyTest {

    /**
     * The second row leaves out A1 and A2, so Data-base and CNPJ_IF must be carried over from the
     * first row. Its metric 7 has no thousands separator, while the first row's metric is 1,234.5.
     */
    private static final String RELATORIO = "<taskResponse statusCode=\"200\"><report_data locc=\"BR\">"
            + "<attribute name=\"Data-base\" id=\"A1\"><form base_form_type=\"2\"/></attribute>"
            + "<attribute name=\"CNPJ_IF\" id=\"A2\"><form base_form_type=\"2\"/></attribute>"
            + "<attribute name=\"DRE_ID\" id=\"A3\"><form base_form_type=\"2\"/></attribute>"
            + "<attribute name=\"Exemplo\" id=\"A4\"><form base_form_type=\"3\"/></attribute>"
            + "<attribute name=\"SGP_IF\" id=\"A5\"><form base_form_type=\"3\"/></attribute>"
            + "<metric name=\"Quantidade\" id=\"M1\"/>"
            + "<rows cn=\"2\">"
            + "<r><v id=\"x:A1\">202403</v><v id=\"x:A2\">12345678</v><v id=\"x:A3\">55</v><v id=\"x:A4\">IPOC-1</v>"
            + "<v id=\"x:A5\">S1</v><v stid=\"1\">1,234.5</v></r>"
            + "<r><v id=\"x:A3\">56</v><v id=\"x:A4\">IPOC-2</v><v id=\"x:A5\">S1</v><v stid=\"1\">7</v></r>"
            + "</rows></report_data></taskResponse>";

    /**
     * With JUnit's default per-method lifecycle, each test gets a new instance and so a new
     * directory.
     */
    @TempDir
    Path dir;

    /**
     * Writes the text as UTF-8 and returns a File, which is what the parser's methods take.
     */
    private File escrever(final String nome, final String xml) throws Exception {
        Path arquivo = dir.resolve(nome);
        Files.write(arquivo, xml.getBytes(StandardCharsets.UTF_8));
        return arquivo.toFile();
    }

    @Test
    void leResumoDetalhadoETotais() throws Exception {
        File relatorio = escrever("relatorio.xml", RELATORIO);
        XMLParserRelatorioMicrostrategy parser = new XMLParserRelatorioMicrostrategy();

        // One summary record is expected per r element, so two here.
        List<RegistroRelatorioMicrostrategy> resumo = parser.unmarshal(relatorio, TipoRelatorioMicrostrategy.RESUMO);
        assertEquals(2, resumo.size());
        // The list holds the base type, so the summary getters need this cast.
        RegistroRelatorioMicrostrategyResumo segundo = (RegistroRelatorioMicrostrategyResumo) resumo.get(1);
        assertEquals("56", segundo.getDreId());
        assertEquals("IPOC-2", segundo.getExemplo());
        assertEquals("S1", segundo.getSegmentoPrudencial());
        assertEquals("7", segundo.getQuantidade());
        // Data-base e CNPJ vêm da linha anterior.
        assertEquals("202403", segundo.getDatabase());
        assertEquals("12345678", segundo.getCnpjIf());

        // The third argument names the attribute used as the map key. Both rows land under
        // 12345678 because the second row inherits the CNPJ.
        Map<String, List<RegistroRelatorioMicrostrategy>> porIf = parser.unmarshal(relatorio,
                TipoRelatorioMicrostrategy.DETALHADO, "CNPJ_IF");
        List<RegistroRelatorioMicrostrategy> detalhados = porIf.get("12345678");
        assertEquals(2, detalhados.size());
        // The mutable fields leave out Data-base and CNPJ_IF and keep attribute order. The metric
        // 1,234.5 becomes 1234,5: the thousands comma is dropped and the decimal point becomes a
        // comma.
        assertEquals("[DRE_ID=55, Exemplo=IPOC-1, SGP_IF=S1, Quantidade=1234,5]",
                ((RegistroRelatorioMicrostrategyDetalhado) detalhados.get(0)).getCamposMutaveis().toString());

        // Both totals are 2, but one comes back as a number and the other as a String.
        assertEquals(2, parser.getTotalRegistros(relatorio));
        assertEquals("2", parser.getTotalResultSetDetalhado(relatorio));
    }

    @Test
    void respostaComErroDoServico() throws Exception {
        // A 404 response carrying only an error message and no report data.
        File erro = escrever("erro.xml", "<taskResponse statusCode=\"404\" errorMsg=\"nao achou\"/>");
        // A 500 response that also carries a taskErrorCode, which the count call maps to a
        // different code than the plain error.
        File timeout = escrever("timeout.xml",
                "<taskResponse statusCode=\"500\" taskErrorCode=\"-2147206497\" errorMsg=\"tempo\"/>");
        XMLParserRelatorioMicrostrategy parser = new XMLParserRelatorioMicrostrategy();

        // The same erroneous file gives code 3 from unmarshal and code 6 from getTotalRegistros.
        // The timeout file gives code 10, so the code depends on both the call and the response.
        assertEquals(3, assertThrows(ExcecaoRotinaPosCarga.class,
                () -> parser.unmarshal(erro, TipoRelatorioMicrostrategy.RESUMO)).getCodigoErro());
        assertEquals(6, assertThrows(ExcecaoRotinaPosCarga.class, () -> parser.getTotalRegistros(erro)).getCodigoErro());
        assertEquals(10, assertThrows(ExcecaoRotinaPosCarga.class, () -> parser.getTotalRegistros(timeout)).getCodigoErro());
    }

    @Test
    void gravaDocR003PorIfEJuntaAsPaginas() throws Exception {
        File relatorio = escrever("relatorio.xml", RELATORIO);
        XMLParserRelatorioMicrostrategy parser = new XMLParserRelatorioMicrostrategy();
        List<RegistroRelatorioMicrostrategy> resumo = parser.unmarshal(relatorio, TipoRelatorioMicrostrategy.RESUMO);
        IfnInstFinanc ifn = new IfnInstFinanc();
        ifn.setPk(12345678);
        ifn.setIfnNm("Banco Teste");
        AgendamentoRegrasPoscargaItem item = new AgendamentoRegrasPoscargaItem();
        item.setCodigoRegra("Q24b");
        item.setCodigoDatabase(new CodigoDataBase(202403));
        Path saida = Files.createDirectory(dir.resolve("saida"));

        // Two calls for the same institution and rule, each with one record, leave two pages in
        // the CNPJ's folder for the merge to join.
        parser.marshalRegraPosCarga(saida.toString(), ifn, item, resumo.subList(0, 1), false);
        parser.marshalRegraPosCarga(saida.toString(), ifn, item, resumo.subList(1, 2), false);

        // Page 1.xml comes from the first call, so it carries DRE 55, and its root holds the
        // data-base, CNPJ, name and rule code given above.
        String pagina = new String(Files.readAllBytes(saida.resolve("12345678/1.xml")), StandardCharsets.UTF_8);
        assertTrue(pagina.contains("<DocR003 Data-Base=\"202403\" CNPJ_IF=\"12345678\" Nome_IF=\"Banco Teste\" CodigoRegra=\"Q24b\">"),
                pagina);
        assertTrue(pagina.contains("<dreId>55</dreId>"), pagina);

        // Returns, for each CNPJ folder, the path of the zip built from its merged pages.
        Map<String, String> zips = XMLParserRelatorioMicrostrategy.mergeArquivosXML(saida.toString());

        String zip = zips.get("12345678");
        assertTrue(zip.endsWith("CNPJ 12345678.zip"), zip);
        String juntado = new String(Files.readAllBytes(saida.resolve("12345678/CNPJ 12345678.xml")), StandardCharsets.UTF_8);
        // Splitting on a marker and subtracting one counts its occurrences. The merge must keep a
        // single DocR003 root holding both pages' registro elements.
        assertEquals(1, juntado.split("<DocR003 ").length - 1, juntado);
        assertEquals(2, juntado.split("<registro>").length - 1, juntado);
        assertTrue(juntado.trim().endsWith("</DocR003>"), juntado);
        // The zip must contain only one entry.
        try (ZipFile arquivoZip = new ZipFile(zip)) {
            assertEquals(1, arquivoZip.size());
        }
    }
}
