/*
 * Runs the four command-line validators through their main methods on XML and zip files written
 * into the temporary directory. Results are read from ValidadorIfPublico.isValidadoComSucesso()
 * and from log events gathered by a ListAppender on the logback root logger. Before each test the
 * temporary directory is set as DIRETORIO_ARQUIVOS_VALIDADOR and the appender is attached.
 * Afterwards the appender is detached and the static Validador fields writerLogRegras and
 * nomeArquivoLog are cleared, so a rules log opened with -l does not carry over into the next
 * test. Documents are built by nesting cliente inside doc3040, which escrever writes with an XML
 * declaration.
 */
package br.gov.eldara.scr2.validador.linhacomando;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.validador.ValidadorIfPublico;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Os quatro validadores de linha de comando pelo main, sobre arquivos escritos pelo teste. A
 * data-base dos arquivos é a corrente (mês anterior), pois só as 24 últimas são aceitas.
 */
class ValidadorIfLinhaComandoTest {

    /**
     * IPOC of the first client, reused as the valid identifier across the tests.
     */
    private static final String IPOC = "1234567802012529982247250C1";

    /** Atributos do cabeçalho comuns aos testes (TelResp ausente derruba a leitura do cabeçalho 3040). */
    private static final String RESPONSAVEL = " TotalCli=\"1\" TpFundo=\"1\" NomeResp=\"Fulano\" EmailResp=\"f@x.com\" TelResp=\"6133330000\"";

    @TempDir
    Path dir;

    /**
     * Collects every event logged while attached; tests that run main twice clear log.list in
     * between so counts cover only the second run.
     */
    private final ListAppender<ILoggingEvent> log = new ListAppender<ILoggingEvent>();

    @BeforeEach
    void iniciar() {
        // Os arquivos temporários da validação (SCR2_VD_*) vão para o diretório do teste.
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_VALIDADOR", dir.toString());
        log.start();
        // Attached to the root logger, so it receives events from any logger that passes them up
        // to root.
        raiz().addAppender(log);
    }

    @AfterEach
    void encerrar() {
        raiz().detachAppender(log);
        // These static fields hold the rules log state, which would otherwise leak between tests.
        Validador.writerLogRegras = null;
        Validador.nomeArquivoLog = null;
    }

    private static Logger raiz() {
        return (Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
    }

    /**
     * dataBase(0) is the previous month, and dataBase(24) is 25 months back, which the date-limit
     * test expects to be refused.
     */
    private static String dataBase(int mesesAntes) {
        return YearMonth.now().minusMonths(1 + mesesAntes).toString();
    }

    /**
     * acao is pasted right before the Cd and CEP attributes, so a non-empty value must end with a
     * space, e.g. "TipoAcao=\"I\" ".
     */
    private static String cliente(String cpf, String ipoc, String acao) {
        return "<Cli " + acao + "Cd=\"" + cpf + "\" Tp=\"1\" Autorzc=\"S\" PorteCli=\"6\" IniRelactCli=\"2010-01-01\" FatAnual=\"10000.00\">"
                + "<Op " + acao + "CEP=\"70000000\" Contrt=\"C1\" Mod=\"0202\" Cosif=\"16100008\" NatuOp=\"01\" OrigemRec=\"0101\" Indx=\"11\""
                + " PercIndx=\"100.00\" VarCamb=\"790\" ClassOp=\"A\" DtContr=\"2020-01-10\" DtVencOp=\"2030-01-10\" ProvConsttd=\"0\""
                + " TaxEft=\"10.00\" VlrContr=\"1000.00\" IPOC=\"" + ipoc + "\"><Venc v110=\"1000.00\"/></Op></Cli>";
    }

    private static String cliente(String cpf, String ipoc) {
        return cliente(cpf, ipoc, "");
    }

    /**
     * tpArq "" writes an empty TpArq; "F" marks the file that ends the remessa, and two files with
     * "F" trigger the "mais de um arquivo fim de remessa" error.
     */
    private Path doc3040(String nome, String dtBase, int parte, String tpArq, String corpo) throws Exception {
        return escrever(nome, "<Doc3040 CNPJ=\"12345678\" DtBase=\"" + dtBase + "\" Remessa=\"1\" Parte=\"" + parte + "\" TpArq=\""
                + tpArq + "\"" + RESPONSAVEL + ">" + corpo + "</Doc3040>");
    }

    private Path escrever(String nome, String xml) throws Exception {
        Path arquivo = dir.resolve(nome);
        Files.write(arquivo, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
        return arquivo;
    }

    private boolean executar(String documento, String... args) throws Exception {
        // Arguments starting with "/" or holding no dot pass through unchanged (for example "-l",
        // "no_warn" or an absolute log path); the rest are resolved in the temporary directory, so
        // "p1.xml" becomes dir/p1.xml.
        String[] argumentos = Arrays.stream(args).map(a -> a.startsWith("/") || !a.contains(".") ? a : dir.resolve(a).toString())
                .toArray(String[]::new);
        // Any value not listed, including "3040", goes to the generic ValidadorIfLinhaComando.
        switch (documento) {
        case "3041":
            ValidadorIfLinhaComando3041.main(argumentos);
            break;
        case "3042":
            ValidadorIfLinhaComando3042.main(argumentos);
            break;
        case "3055":
            ValidadorIfLinhaComando3055.main(argumentos);
            break;
        default:
            ValidadorIfLinhaComando.main(argumentos);
        }
        // The result comes from a static flag read after main returns, so it reflects only the
        // latest run.
        return ValidadorIfPublico.isValidadoComSucesso();
    }

    /**
     * Keeps messages that start with "[SCR2] " plus the prefix; for example "ERRO: Regra S93"
     * matches only that rule's errors.
     */
    private List<String> mensagens(String prefixo) {
        return log.list.stream().map(ILoggingEvent::getFormattedMessage).filter(m -> m.startsWith("[SCR2] " + prefixo))
                .collect(Collectors.toList());
    }

    /** MD5 dos nomes e valores de todos os atributos, na ordem do documento (US-ASCII). */
    private static String md5Atributos(Path xml) throws Exception {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        SAXParserFactory.newInstance().newSAXParser().parse(xml.toFile(), new DefaultHandler() {
            @Override
            public void startElement(String uri, String local, String nome, Attributes atributos) {
                for (int i = 0; i < atributos.getLength(); i++) {
                    md5.update(atributos.getQName(i).getBytes(StandardCharsets.US_ASCII));
                    md5.update(atributos.getValue(i).getBytes(StandardCharsets.US_ASCII));
                }
            }
        });
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    void remessa3040DeDuasPartesPassaEGeraOPacoteComAAssinatura() throws Exception {
        // Part 1 has an empty TpArq and part 2 has "F", forming a complete two-part remessa.
        Path parte1 = doc3040("p1.xml", dataBase(0), 1, "", cliente("52998224725", IPOC));
        Path parte2 = doc3040("p2.xml", dataBase(0), 2, "F", cliente("11144477735", "1234567802012111444777350C1"));

        assertTrue(executar("3040", "p1.xml", "p2.xml"), mensagens("ERRO").toString());

        for (Path parte : Arrays.asList(parte1, parte2)) {
            File pacote = new File(parte + "_validado.zip");
            assertTrue(pacote.isFile());
            try (ZipFile zip = new ZipFile(pacote)) {
                assertTrue(zip.getEntry(parte.getFileName().toString()) != null);
                // The signature file is expected to hold the attribute MD5, a line break, "1.0"
                // and another line break, using the platform line separator.
                String assinatura = new String(zip.getInputStream(zip.getEntry("AssinaturaValidador.dat")).readAllBytes(),
                        StandardCharsets.US_ASCII);
                String eol = System.lineSeparator();
                assertEquals(md5Atributos(parte) + eol + "1.0" + eol, assinatura);
            }
        }
        // One package path message is expected per part, so two here.
        assertTrue(mensagens("Caminho para o pacote").size() == 2);
        // Os arquivos temporários da validação são apagados no fim da remessa.
        assertEquals(0, dir.toFile().list((d, n) -> n.startsWith("SCR2_VD_")).length);
    }

    @Test
    void documentos3041_3042e3055Passam() throws Exception {
        escrever("d41.xml", "<Doc3041 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\" Remessa=\"1\" Parte=\"1\" TpArq=\"F\"" + RESPONSAVEL
                + ">" + cliente("52998224725", IPOC) + "</Doc3041>");
        assertTrue(executar("3041", "d41.xml"), mensagens("ERRO").toString());
        assertTrue(new File(dir.toFile(), "d41.xml_validado.zip").isFile());

        escrever("d42.xml", "<Doc3042 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\"" + RESPONSAVEL + ">"
                + cliente("52998224725", IPOC, "TipoAcao=\"I\" ") + "</Doc3042>");
        assertTrue(executar("3042", "d42.xml"), mensagens("ERRO").toString());
        assertTrue(new File(dir.toFile(), "d42.xml_validado.zip").isFile());

        // Only the result is checked for 3055; no package is asserted.
        escrever("d55.xml", "<Doc3055 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\"><Op IPOC=\"" + IPOC + "\"/></Doc3055>");
        assertTrue(executar("3055", "d55.xml"), mensagens("ERRO").toString());
    }

    @Test
    void documento3057PassaNoValidador3055EIpocMalFormadoFalhaNaS99() throws Exception {
        // O 3057 se identifica pelo nome do arquivo (SCR2.3057) e tem a raiz Doc3057.
        String doc3057 = "<Doc3057 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\"><Op IPOC=\"%s\"/></Doc3057>";
        // The 3057 case reuses one file name and overwrites it before the second run.
        escrever("SCR2.3057.12345678.xml", String.format(doc3057, IPOC));
        assertTrue(executar("3055", "SCR2.3057.12345678.xml"), mensagens("ERRO").toString());

        escrever("SCR2.3057.12345678.xml", String.format(doc3057, "12345"));
        assertFalse(executar("3055", "SCR2.3057.12345678.xml"));
        // Comparing the whole list shows that S99 is the only error reported.
        assertEquals(Arrays.asList("[SCR2] ERRO: Regra S99: formação do IPOC 12345 inválida (Linha 2)."), mensagens("ERRO"));
    }

    @Test
    void mensagemDaRegraNomeiaAParteDaRemessa() throws Exception {
        // Vencido acima de 90 dias (v240) sem a característica especial 19, na parte 2: S93.
        doc3040("p1.xml", dataBase(0), 1, "", cliente("52998224725", IPOC));
        // Raises v110 to 8000.00 and adds v240 in part 2 only, so the S93 message must name Parte
        // 2.
        doc3040("p2.xml", dataBase(0), 2, "F", cliente("11144477735", "1234567802012111444777350C1")
                .replace("<Venc v110=\"1000.00\"/>", "<Venc v110=\"8000.00\" v240=\"100.00\"/>"));
        assertFalse(executar("3040", "p1.xml", "p2.xml"));
        assertEquals(Arrays.asList("[SCR2] ERRO: Regra S93: Operação em desacordo com a regra S93 (Remessa 1, Parte 2, Linha 2)."),
                mensagens("ERRO: Regra S93"));
    }

    @Test
    void infDe1801EDe1999SemIdentificacaoEhErroC54EC55() throws Exception {
        doc3040("c54.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC).replace("<Venc v110=\"1000.00\"/>",
                "<Venc v110=\"1000.00\"/><Inf Tp=\"1801\" Cd=\"123\"/><Inf Tp=\"1999\" Cd=\"123\"/>"));
        assertFalse(executar("3040", "c54.xml"));
        assertEquals(1, mensagens("ERRO: Regra C54").size(), mensagens("ERRO").toString());
        assertEquals(1, mensagens("ERRO: Regra C55").size());
    }

    @Test
    void identificacaoNaoNumericaNaInfA1203DaModalidade1512EhErroS42() throws Exception {
        doc3040("s42.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC).replace("Mod=\"0202\"", "Mod=\"1512\"")
                .replace("<Venc v110=\"1000.00\"/>", "<Venc v110=\"1000.00\"/><Inf Tp=\"1203\" Ident=\"12.345.678\"/>"));
        assertFalse(executar("3040", "s42.xml"));
        assertEquals(1, mensagens("ERRO: Regra S42").size(), mensagens("ERRO").toString());
        // Also checks that the bad identification is reported by rule S42 and does not produce an
        // unexpected-error message.
        assertEquals(0, mensagens("Aconteceu um erro inesperado").size());
    }

    @Test
    void zipJaValidadoOuComDuasEntradasEhRecusado() throws Exception {
        Path xml = doc3040("r.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC));
        // Writes the same XML under two entries; a zip with two entries is expected to produce two
        // "Arquivo Zip inválido" errors.
        zip("duas.zip", xml, "a.xml", "b.xml");
        assertFalse(executar("3040", "duas.zip"));
        assertTrue(mensagens("ERRO: Arquivo Zip inválido").size() == 2);

        zip("uma.zip", xml, "r.xml");
        assertTrue(executar("3040", "uma.zip"), mensagens("ERRO").toString());
        log.list.clear();
        // The package produced by the previous run is fed back in and refused as already
        // validated.
        assertFalse(executar("3040", "uma.zip_validado.zip"));
        assertTrue(mensagens("ERRO: O arquivo já passou pelo validador").size() == 1);
    }

    /**
     * Writes each entry with the same content; try-with-resources closes the stream, which
     * finishes the zip file.
     */
    private void zip(String nome, Path conteudo, String... entradas) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dir.resolve(nome).toFile()))) {
            for (String entrada : entradas) {
                zip.putNextEntry(new ZipEntry(entrada));
                zip.write(Files.readAllBytes(conteudo));
                zip.closeEntry();
            }
        }
    }

    @Test
    void remessaIncompletaComDoisFinsOuDataBaseAntigaEhRecusada() throws Exception {
        doc3040("p2.xml", dataBase(0), 2, "F", cliente("11144477735", "1234567802012111444777350C1"));
        // First, part 2 alone: "Falta parte da remessa!".
        assertFalse(executar("3040", "p2.xml"));
        assertEquals(1, mensagens("ERRO: Validação da Remessa: Falta parte da remessa!").size());

        doc3040("p1.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC));
        // Next, p1 and p2 both with TpArq "F": two end-of-remessa files.
        assertFalse(executar("3040", "p1.xml", "p2.xml"));
        assertEquals(1, mensagens("ERRO: Validação da Remessa: Remessa com mais de um arquivo fim de remessa!").size());

        // Last, a DtBase 25 months back, below the oldest accepted date: refused and no package
        // written.
        doc3040("antiga.xml", dataBase(24), 1, "F", cliente("52998224725", IPOC));
        assertFalse(executar("3040", "antiga.xml"));
        assertEquals(1, mensagens("ERRO: Validação da Remessa: A menor data base permitida").size());
        assertFalse(new File(dir.toFile(), "antiga.xml_validado.zip").exists());
    }

    @Test
    void clienteDuplicadoEIpocRepetidoNoGrupoSaoErros() throws Exception {
        // Repeats the CPF with a second operation; the replace turns Contrt "C1" into "C2", since
        // the new IPOC already ends in C2, and the I03 message is expected to end with
        // "52998224725|1".
        doc3040("i03.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC)
                + cliente("52998224725", "1234567802012529982247250C2").replace("C1\"", "C2\""));
        assertFalse(executar("3040", "i03.xml"));
        assertTrue(mensagens("ERRO: Regra I03").get(0).endsWith("52998224725|1"));

        log.list.clear();
        // Two ConIpocs groups with the same tipo repeat the IPOC (S87); changing one group to tipo
        // 2 makes the same content pass.
        String grupo = "<ConIpocs tipo=\"1\"><ipocCon ipoc=\"" + IPOC + "\"/></ConIpocs>";
        doc3040("s87.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC) + grupo + grupo);
        assertFalse(executar("3040", "s87.xml"));
        assertEquals(Arrays.asList("[SCR2] ERRO: Regra S87: IPOC informado mais de uma vez no mesmo tipo de grupo de IPOCs: " + IPOC),
                mensagens("ERRO"));

        doc3040("s87ok.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC) + grupo + grupo.replace("tipo=\"1\"", "tipo=\"2\""));
        assertTrue(executar("3040", "s87ok.xml"), mensagens("ERRO").toString());
    }

    @Test
    void noWarnDesligaOsAlertas() throws Exception {
        // InfA 0316 com IPOC que não está no arquivo: alerta S79A do 3042 externo.
        String corpo = cliente("52998224725", IPOC, "TipoAcao=\"I\" ").replace("</Venc>", "")
                .replace("<Venc v110=\"1000.00\"/>", "<Venc v110=\"1000.00\"/><Inf Tp=\"0316\" Cd=\"9999999902012529982247250C9\" Qtd=\"1\"/>");
        escrever("w42.xml", "<Doc3042 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\"" + RESPONSAVEL + ">" + corpo + "</Doc3042>");
        executar("3042", "w42.xml");
        assertEquals(1, mensagens("ALERTA: Regra S79A").size());

        log.list.clear();
        // "no_warn" has no dot, so it reaches main unchanged, and no ALERTA message should appear.
        executar("3042", "w42.xml", "no_warn");
        assertEquals(0, mensagens("ALERTA").size());
    }

    @Test
    void agregadoAcimaDoLimiteDaA11EhAlerta() throws Exception {
        // A A11 (RegraA11(false)) só está nas fábricas até 2016-05, recusada pela data-base mínima,
        // que não interrompe a leitura: vale o tipo da mensagem. 2000.01 > 1000 x 2 operações.
        doc3040("a11.xml", "2016-05", 1, "F", cliente("52998224725", IPOC)
                + "<Agreg NatuOp=\"01\" Mod=\"0202\" VincME=\"N\" FaixaVlr=\"4\" QtdOp=\"2\" QtdCli=\"2\"><Venc v110=\"2000.01\"/></Agreg>");
        executar("3040", "a11.xml");
        assertEquals(0, mensagens("ERRO: Regra A11").size());
        assertEquals(1, mensagens("ALERTA: Regra A11").size());
    }

    @Test
    void logDeRegrasMarcaARegraComErroEEhGravadoTambemNo3055() throws Exception {
        // PorteCli 1 breaks S68; the rules log must list it as "ERRO" and never as "CERTO".
        doc3040("e.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC).replace("PorteCli=\"6\"", "PorteCli=\"1\""));
        Path regras = dir.resolve("regras.txt");
        assertFalse(executar("3040", "e.xml", "-l", regras.toString()));
        List<String> linhas = Files.readAllLines(regras);
        assertTrue(linhas.contains("Regra S68, ERRO"), linhas.toString());
        assertFalse(linhas.contains("Regra S68, CERTO"));

        // Clears the writer so the 3055 run with -l opens regras55.txt instead of reusing the
        // earlier writer.
        Validador.writerLogRegras = null;
        escrever("d55.xml", "<Doc3055 CNPJ=\"12345678\" DtBase=\"" + dataBase(0) + "\"><Op IPOC=\"" + IPOC + "\"/></Doc3055>");
        Path regras55 = dir.resolve("regras55.txt");
        assertTrue(executar("3055", "d55.xml", "-l", regras55.toString()));
        assertFalse(Files.readAllLines(regras55).isEmpty());
    }

    @Test
    void cabecalhoDoLogDeRegrasNomeiaOArquivoValidado() throws Exception {
        // -l depois do arquivo, como no README: o cabeçalho nomeia o arquivo, não o log.
        Path xml = doc3040("c.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC));
        Path regras = dir.resolve("regras.txt");
        executar("3040", "c.xml", "-l", regras.toString());
        String cabecalho = Files.readAllLines(regras).get(0);
        // The first line of the rules log must name the validated XML path, even though -l comes
        // after the file.
        assertTrue(cabecalho.startsWith("================= Arquivo: " + xml + " - "), cabecalho);
    }

    @Test
    void clienteSemTpReprovaARemessaPeloEsquemaComLinhaEColuna() throws Exception {
        // Removing Tp from Cli breaks the schema; the expected column is the 0-based index of the
        // '>' closing <Cli plus 2, so a '>' at index 100 gives Coluna 102.
        Path xml = doc3040("semTp.xml", dataBase(0), 1, "F", cliente("52998224725", IPOC).replace(" Tp=\"1\"", ""));
        String linha = Files.readAllLines(xml).get(1);
        int coluna = linha.indexOf('>', linha.indexOf("<Cli")) + 2;

        assertFalse(executar("3040", "semTp.xml"));
        assertEquals(1, mensagens("ERRO: Erro de leitura do XML (Linha 2, Coluna " + coluna + "): cvc-complex-type.4").size(),
                mensagens("ERRO").toString());
        assertEquals(1, mensagens("Remessa não passou na validação!").size());
        // The schema failure rejects the remessa and leaves no package.
        assertFalse(new File(xml + "_validado.zip").exists());
    }
}
