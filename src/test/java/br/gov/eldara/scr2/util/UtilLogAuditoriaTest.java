/*
 * Verifies where audit and billing records go: audit entries to the "auditoria" logger and billing
 * entries to the "bilhetagem" logger, both captured by in-memory Logback list appenders attached
 * before and detached after each test. The web test runs inside a WicketTester request with a
 * Usuario placed in the session, so the billing line carries that login and the application name.
 * The stub test drives UtilLogAuditoriaStub directly and then also reads back the hourly .tmp
 * files it appends under the classpath log folder, matching lines by a per-run UUID.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dto.CriterioConsultaClienteDTO;
import br.gov.eldara.scr2.negocio.dto.LogAuditoriaDTO;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.web.Scr2Aplicacao;
import br.gov.eldara.wicket.pages.AbstractBacenWebPage;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

/**
 * Auditoria e cobrança (bilhetagem): o registro de auditoria vai à categoria de log "auditoria";
 * a cobrança, ao substituto LogCorporativo (categoria "bilhetagem"); o UtilLogAuditoriaStub
 * também os acrescenta aos arquivos da hora na pasta log/ do classpath (target/classes/log).
 */
class UtilLogAuditoriaTest {

    /**
     * New appenders for each test instance, so each test sees only its own events.
     */
    private final ListAppender<ILoggingEvent> auditoria = new ListAppender<ILoggingEvent>();
    private final ListAppender<ILoggingEvent> bilhetagem = new ListAppender<ILoggingEvent>();

    @BeforeEach
    void iniciar() {
        ((Logger) LoggerFactory.getLogger("auditoria")).addAppender(auditoria);
        ((Logger) LoggerFactory.getLogger("bilhetagem")).addAppender(bilhetagem);
        // A Logback appender records nothing until started; attaching alone is not enough.
        auditoria.start();
        bilhetagem.start();
    }

    /**
     * Detaching keeps the shared named loggers from accumulating appenders across tests.
     */
    @AfterEach
    void encerrar() {
        ((Logger) LoggerFactory.getLogger("auditoria")).detachAppender(auditoria);
        ((Logger) LoggerFactory.getLogger("bilhetagem")).detachAppender(bilhetagem);
    }

    private static LogAuditoriaDTO auditoria(String descricao) {
        LogAuditoriaDTO dto = new LogAuditoriaDTO();
        dto.setSistema("SCR2");
        dto.setLoginUsuario("DEORF01.joao");
        dto.setOperacao(UtilLogAuditoria.CORRECAO_ONLINE);
        dto.setDescricao(descricao);
        return dto;
    }

    /**
     * Fields are padded with spaces, including " 2" for the quantity, and the expected line reads
     * sistema=SCR2 and quantidade=2, so the stub trims them.
     */
    private static CriterioConsultaClienteDTO cobranca(String url) {
        CriterioConsultaClienteDTO cliente = new CriterioConsultaClienteDTO();
        cliente.setSistema(" SCR2 ");
        cliente.setCodigoServico(UtilLogAuditoria.CORRECAO_ONLINE + " ");
        cliente.setLoginUsuario("DEORF01.joao");
        cliente.setUrl(url);
        cliente.setQuantidade(" 2");
        return cliente;
    }

    /** Cobrança da página com o usuário que a entrada da aplicação web guarda na sessão. */
    @Test
    void paginaWebCobraComOUsuarioDaSessaoEAuditoriaVaiAoLog() {
        WicketTester tester = new WicketTester(new Scr2Aplicacao());
        try {
            // Sets up a request so session lookups work; before Usuario.set no login is found.
            tester.setupRequestAndResponse();
            assertNull(UtilLogAuditoria.getLoginUsuarioWeb());
            Usuario.set(new Usuario("DEORF01.joao", Arrays.asList("SSCR0001"), null, null));

            AbstractBacenWebPage pagina = new AbstractBacenWebPage() {
                private static final long serialVersionUID = 1L;
            };
            // The service code and quantity arrive padded and come out trimmed: servico=SCR2TW0301
            // and quantidade=1.
            new UtilLogAuditoria().registraInformacoesDeCobranca(pagina, " " + UtilLogAuditoria.CORRECAO_ONLINE, "1 ");

            assertEquals(1, bilhetagem.list.size());
            String registro = bilhetagem.list.get(0).getFormattedMessage();
            // The system name is the Wicket application's name, not a value passed in.
            assertTrue(registro.contains("sistema=" + tester.getApplication().getName() + ";servico=SCR2TW0301;"
                    + "usuario=DEORF01.joao;url="), registro);
            assertTrue(registro.endsWith(";quantidade=1"), registro);
        } finally {
            tester.destroy();
        }
        // fora de uma requisição web não há usuário: login nulo (anônimo)
        assertNull(UtilLogAuditoria.getLoginUsuarioWeb());

        LogAuditoriaDTO dto = auditoria("correção online");
        new UtilLogAuditoria().gerarLogAuditoria(dto);
        assertEquals(1, auditoria.list.size());
        // The audit log message is exactly the DTO's toString.
        assertEquals(dto.toString(), auditoria.list.get(0).getFormattedMessage());
    }

    /** Cada chamada acrescenta ao arquivo da hora (antes, cada uma apagava os registros anteriores). */
    @Test
    void stubAcrescentaOsRegistrosAosArquivosDaHora() throws Exception {
        // A fresh UUID in each URL and description singles out this run's lines, since the hourly
        // files keep what earlier runs appended.
        String marca = UUID.randomUUID().toString();
        UtilLogAuditoriaStub stub = new UtilLogAuditoriaStub();
        stub.registraInformacoesDeCobranca(cobranca("/scr2/a?" + marca));
        stub.registraInformacoesDeCobranca(cobranca("/scr2/b?" + marca));
        stub.gerarLogAuditoria(auditoria("primeira " + marca));
        stub.gerarLogAuditoria(auditoria("segunda " + marca));

        String esperado = "sistema=SCR2;servico=SCR2TW0301;usuario=DEORF01.joao;url=/scr2/a?" + marca + ";quantidade=2";
        assertEquals(2, bilhetagem.list.size());
        assertTrue(bilhetagem.list.get(0).getFormattedMessage().endsWith(esperado));
        assertEquals(2, auditoria.list.size());

        File pasta = new File(ClassLoader.getSystemResource("log/").toURI());
        // Billing lines sit in files ending cobranca.tmp, in call order a then b.
        assertEquals(Arrays.asList(esperado, esperado.replace("/a?", "/b?")), linhas(pasta, "cobranca.tmp", marca));
        // Audit lines are taken as every .tmp line with the mark minus the billing ones, since
        // both kinds of file end in .tmp.
        List<String> registrosAuditoria = linhas(pasta, ".tmp", marca);
        registrosAuditoria.removeAll(linhas(pasta, "cobranca.tmp", marca));
        assertEquals(2, registrosAuditoria.size());
        // Audit file lines are pipe-delimited, ending with system, login, operation code and
        // description.
        assertTrue(registrosAuditoria.get(0).endsWith("|SCR2|DEORF01.joao|SCR2TW0301|primeira " + marca));
        assertTrue(registrosAuditoria.get(1).endsWith("|segunda " + marca));
    }

    /** Linhas com a marca nos arquivos da pasta terminados no sufixo (a hora pode virar entre as chamadas). */
    private static List<String> linhas(File pasta, String sufixo, String marca) throws Exception {
        List<String> linhas = new ArrayList<String>();
        // Arrays.sort on File orders by path name, so lines come back grouped by file in a fixed
        // order.
        File[] arquivos = pasta.listFiles((dir, nome) -> nome.endsWith(sufixo));
        Arrays.sort(arquivos);
        for (File arquivo : arquivos) {
            for (String linha : Files.readAllLines(arquivo.toPath(), Charset.defaultCharset())) {
                if (linha.contains(marca)) {
                    linhas.add(linha);
                }
            }
        }
        return linhas;
    }
}
