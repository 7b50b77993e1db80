/*
 * Tests UtilRelatorioJasper report output four ways: a PDF served from a Wicket link click, the
 * rejection of an empty data list, an XLS written to the SMB report share, and printing on a
 * machine with no printer. The test report lista.jrxml is loaded from the test classpath and
 * either copied into a class-wide temporary folder beside the application's comprovante.jrxml, or
 * compiled to .jasper form on the fly. LinhaRelatorio beans in LINHAS feed each report that has
 * data, and the PDF and XLS checks read back the generated text to find the names and the values
 * at two decimals.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import br.gov.eldara.app.stuff.exception.NegocioException;
import br.gov.eldara.scr2.negocio.dto.ArquivoPARelatorio;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.PrintServiceLookup;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.wicket.Page;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.util.tester.BaseWicketTester;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilRelatorioJasperTest {

    private static final List<LinhaRelatorio> LINHAS = Arrays.asList(
            new LinhaRelatorio("Instituição A", new BigDecimal("10.5")),
            new LinhaRelatorio("Instituição B", new BigDecimal("2")));

    /**
     * Static so the page's link handler, which has no test instance, can build the folder path,
     * and so files copied there are shared by all tests of the class.
     */
    @TempDir
    static Path dir;

    /**
     * Only the PDF test creates a tester; the after-each hook destroys it when set.
     */
    private BaseWicketTester tester;

    @AfterEach
    void encerrar() {
        if (tester != null) {
            tester.destroy();
        }
    }

    /** Bean de uma linha do relatório de teste (lista.jrxml). */
    public static class LinhaRelatorio implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String nome;
        private final BigDecimal valor;

        public LinhaRelatorio(String nome, BigDecimal valor) {
            this.nome = nome;
            this.valor = valor;
        }

        public String getNome() {
            return nome;
        }

        public BigDecimal getValor() {
            return valor;
        }
    }

    /** Página com o link que gera o PDF, como as páginas da aplicação o fazem. */
    public static class PaginaRelatorio extends WebPage {
        public PaginaRelatorio() {
            // The click runs generation inside the page's request and passes the page, and the
            // test then reads the PDF from the response, named relatorio.
            add(new Link<Void>("gerarPdf") {
                private static final long serialVersionUID = 1L;

                @Override
                public void onClick() {
                    UtilRelatorioJasper.gerarRelatorioPdf(UtilRelatorioJasper.getParametroLogoBacen(), LINHAS,
                            dir.toString() + "/", "lista.jrxml", getPage(), "relatorio", true);
                }
            });
        }
    }

    public static class Aplicacao extends WebApplication {
        @Override
        public Class<? extends Page> getHomePage() {
            return PaginaRelatorio.class;
        }
    }

    /**
     * Each call opens a new stream on the test resource, since copying or compiling consumes it.
     */
    private static InputStream listaJrxml() {
        return UtilRelatorioJasperTest.class.getResourceAsStream("lista.jrxml");
    }

    @Test
    void pdfComComprovanteBaixadoPelaPagina() throws Exception {
        tester = new BaseWicketTester(new Aplicacao(), "src/main/webapp");
        // relatório de teste ao lado do comprovante que a aplicação traz em reports/
        Path comprovante = Paths.get(UtilRelatorioJasper.getNomeCompletoRelatorio("comprovante.jrxml"));
        // REPLACE_EXISTING lets reruns overwrite the copies in the shared folder.
        Files.copy(comprovante, dir.resolve("comprovante.jrxml"), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(listaJrxml(), dir.resolve("lista.jrxml"), StandardCopyOption.REPLACE_EXISTING);
        // The logo parameter carries a filesystem path under imagemLogo, which must resolve to a
        // real file.
        assertTrue(Files.exists(Paths.get((String) UtilRelatorioJasper.getParametroLogoBacen().get("imagemLogo"))));

        tester.startPage(PaginaRelatorio.class);
        tester.clickLink("gerarPdf");

        byte[] pdf = tester.getServletResponse().getBinaryContent();
        assertTrue(tester.getServletResponse().getHeader("Content-Disposition").contains("relatorio.pdf"));
        PdfReader leitor = new PdfReader(pdf);
        // Expected: two pages, the first the comprovante with its heading, the second the list
        // with 10.5 shown as 10.50.
        assertEquals(2, leitor.getNumberOfPages());
        PdfTextExtractor extrator = new PdfTextExtractor(leitor);
        assertTrue(extrator.getTextFromPage(1).contains("Comprovante de emissão"), extrator.getTextFromPage(1));
        String pagina2 = extrator.getTextFromPage(2);
        assertTrue(pagina2.contains("Instituição A") && pagina2.contains("10.50") && pagina2.contains("2.00"), pagina2);
    }

    @Test
    void listaVaziaNaoGeraRelatorio() {
        Map<String, Object> parametros = new HashMap<String, Object>();
        // With no rows the call fails with "Nenhum registro encontrado." instead of producing an
        // empty report; the print variant also throws NegocioException.
        NegocioException e = assertThrows(NegocioException.class, () -> UtilRelatorioJasper.gerarRelatorioPdf(parametros,
                Collections.emptyList(), dir.toString() + "/", "lista.jrxml", null, "relatorio", true));
        assertEquals("Nenhum registro encontrado.", e.getMessage());
        assertThrows(NegocioException.class, () -> UtilRelatorioJasper.gerarRelatorioImprimir(parametros,
                Collections.emptyList(), dir.resolve("lista.jasper").toString()));
    }

    @Test
    void xlsGravadoNoCompartilhamentoSmb() throws Exception {
        ByteArrayOutputStream jasper = new ByteArrayOutputStream();
        // Compiles in memory; the InputStream overload takes compiled .jasper bytes rather than a
        // .jrxml path.
        JasperCompileManager.compileReportToStream(listaJrxml(), jasper);
        String nome = "relatorio" + System.nanoTime();

        // This overload's result is looked for as nome.xls in the SMB report folder given by
        // ArquivoPARelatorio.
        UtilRelatorioJasper.gerarRelatorioPdf(new HashMap<String, Object>(), LINHAS, new ByteArrayInputStream(jasper.toByteArray()), nome);

        SmbFile xls = new SmbFile(ArquivoPARelatorio.getDiretorioSmbFile(), nome + ".xls");
        assertTrue(xls.exists());
        try (InputStream is = new SmbFileInputStream(xls); HSSFWorkbook planilha = new HSSFWorkbook(is)) {
            List<String> celulas = new ArrayList<>();
            for (Row linha : planilha.getSheetAt(0)) {
                for (Cell celula : linha) {
                    // Cells are read as strings, so the values are expected as text such as 10.50.
                    celulas.add(celula.getStringCellValue());
                }
            }
            assertTrue(celulas.containsAll(Arrays.asList("Instituição A", "10.50", "Instituição B", "2.00")), celulas.toString());
        } finally {
            // Deleted in finally so the file does not stay on the share when an assertion fails.
            xls.delete();
        }
    }

    /**
     * Impressão: o .jasper é carregado e preenchido; a impressora é um dispositivo que o CI não
     * tem, e o método termina em NegocioException("No printer available.").
     */
    @Test
    void imprimirCarregaEPreencheAteAImpressora() throws Exception {
        // Skips the test when the machine has any print service, since the printer-absent path
        // would then not be reached.
        assumeTrue(PrintServiceLookup.lookupDefaultPrintService() == null
                && PrintServiceLookup.lookupPrintServices(null, null).length == 0);
        // Written to a file because gerarRelatorioImprimir takes a .jasper path.
        Path jasper = dir.resolve("lista.jasper");
        try (OutputStream os = Files.newOutputStream(jasper)) {
            JasperCompileManager.compileReportToStream(listaJrxml(), os);
        }

        NegocioException e = assertThrows(NegocioException.class,
                () -> UtilRelatorioJasper.gerarRelatorioImprimir(new HashMap<String, Object>(), LINHAS, jasper.toString()));
        assertEquals("No printer available.", e.getMessage());
    }
}
