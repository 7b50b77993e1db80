/*
 * Drives the real validator window on the Swing event thread: the naEdt helper runs each read or
 * action on that thread, and esperar polls such a read until a condition holds. Each test writes
 * Doc3040 XML into the temporary directory and points DIRETORIO_ARQUIVOS_VALIDADOR at it. It then
 * picks files through the window's own JFileChooser, found by scanning the showing windows, and
 * clicks "Executar Validação". Finally it checks the progress bar text and colour, the console
 * text and its styling, and whether a "_validado.zip" appears next to the input.
 */
package br.gov.eldara.scr2.validador.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A janela do validador desktop aberta de verdade (no .ci/run, sob o Xvfb): os arquivos são
 * escolhidos pelo JFileChooser do botão "Procurar" e validados por "Executar Validação"; o teste lê
 * a barra de resultado e o console. A data-base dos arquivos é a corrente (mês anterior).
 */
class ValidadorIfSwingTest {

    /**
     * Progress bar text on success; the first run waits for either this or FALHA, so a wrong
     * outcome fails the assertion instead of using up the whole wait.
     */
    private static final String SUCESSO = "Processado com Sucesso!";

    private static final String FALHA = "Documento contém erros de Validação!";

    @TempDir
    Path dir;

    /**
     * Builds a one-client Doc3040 whose DtBase is the month before the current one, in yyyy-MM
     * form, so the date check accepts it whenever the test runs.
     */
    private Path doc3040(String nome, int parte, String cpf, String ipoc) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Doc3040 CNPJ=\"12345678\" DtBase=\""
                + YearMonth.now().minusMonths(1) + "\" Remessa=\"1\" Parte=\"" + parte + "\" TpArq=\"F\" TotalCli=\"1\""
                + " TpFundo=\"1\" NomeResp=\"Fulano\" EmailResp=\"f@x.com\" TelResp=\"6133330000\">"
                + "<Cli Cd=\"" + cpf + "\" Tp=\"1\" Autorzc=\"S\" PorteCli=\"6\" IniRelactCli=\"2010-01-01\" FatAnual=\"10000.00\">"
                + "<Op CEP=\"70000000\" Contrt=\"C1\" Mod=\"0202\" Cosif=\"16100008\" NatuOp=\"01\" OrigemRec=\"0101\" Indx=\"11\""
                + " PercIndx=\"100.00\" VarCamb=\"790\" ClassOp=\"A\" DtContr=\"2020-01-10\" DtVencOp=\"2030-01-10\" ProvConsttd=\"0\""
                + " TaxEft=\"10.00\" VlrContr=\"1000.00\" IPOC=\"" + ipoc + "\"><Venc v110=\"1000.00\"/></Op></Cli></Doc3040>";
        // The file goes into the temporary directory, and the test later expects the validated zip
        // at the same path plus "_validado.zip".
        Path arquivo = dir.resolve(nome);
        Files.write(arquivo, xml.getBytes(StandardCharsets.UTF_8));
        return arquivo;
    }

    @Test
    void janelaValidaUmArquivoValidoEDepoisUmInvalido() throws Exception {
        // Skips the test when there is no display, because the window and the modal chooser need a
        // real screen.
        assumeFalse(GraphicsEnvironment.isHeadless(), "sem tela: o .ci/run roda os testes sob o Xvfb");
        // Os arquivos temporários da validação (SCR2_VD_*) vão para o diretório do teste.
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_VALIDADOR", dir.toString());
        // The two files differ in Parte, client code and IPOC; sending Parte 2 alone makes the
        // whole remessa fail with "Falta parte da remessa!".
        Path valido = doc3040("valido.xml", 1, "52998224725", "1234567802012529982247250C1");
        // Só a parte 2 da remessa: erro de remessa.
        Path invalido = doc3040("parte2.xml", 2, "11144477735", "1234567802012111444777350C1");

        // The window is built and shown inside naEdt, so its construction happens on the event
        // thread.
        ValidadorIfSwing janela = naEdt(() -> {
            ValidadorIfSwing j = new ValidadorIfSwing();
            j.setVisible(true);
            return j;
        });
        // Disposing in finally keeps a failed assertion from leaving the window open for the next
        // test.
        try {
            JButton validar = botao(janela, "Executar Validação");
            // componentes walks depth-first, so get(0) takes the first text pane and the first
            // progress bar in that order.
            JTextPane console = naEdt(() -> componentes(janela, JTextPane.class).get(0));
            JProgressBar barra = naEdt(() -> componentes(janela, JProgressBar.class).get(0));
            // Before any file is chosen, the validate button is disabled and the bar is hidden.
            assertFalse(naEdt(validar::isEnabled));
            assertFalse(naEdt(barra::isVisible));

            selecionar(janela, valido);
            // The path field shows the absolute path of the directory, not of the chosen file.
            assertEquals(dir.toFile().getAbsolutePath(), naEdt(() -> componentes(janela, JTextField.class).get(0).getText()));
            assertTrue(texto(console).contains("[SCR2] Arquivo 0: valido.xml"), texto(console));
            assertTrue(naEdt(validar::isEnabled));

            // The result shows up after the click, so the bar's string is polled until it holds
            // one of the two final messages.
            naEdt(() -> { validar.doClick(); return null; });
            assertEquals(SUCESSO, esperar(barra::getString, s -> SUCESSO.equals(s) || FALHA.equals(s)), texto(console));
            assertEquals(Color.GREEN, naEdt(barra::getForeground));
            assertTrue(texto(console).contains("[SCR2] Remessa passou na validação com sucesso!"), texto(console));
            // A successful run leaves the package next to the input, e.g. valido.xml_validado.zip.
            assertTrue(new File(valido + "_validado.zip").isFile());
            // After a run the button is disabled again, so a new selection is needed before
            // validating again.
            assertFalse(naEdt(validar::isEnabled));

            // The startsWith check shows that a new selection restarts the console instead of
            // appending to the previous run's output.
            selecionar(janela, invalido);
            assertTrue(texto(console).startsWith("[SCR2] Arquivos Selecionados para Validação: \n[SCR2] Arquivo 0: parte2.xml"),
                    texto(console));
            naEdt(() -> { validar.doClick(); return null; });
            assertEquals(FALHA, esperar(barra::getString, FALHA::equals), texto(console));
            assertEquals(Color.RED, naEdt(barra::getForeground));
            String saida = texto(console);
            assertTrue(saida.contains("[SCR2] Remessa não passou na validação!"), saida);
            // Os erros aparecem no console em vermelho e negrito.
            int erro = saida.indexOf("Falta parte da remessa!");
            assertTrue(erro > 0, saida);
            // getCharacterElement returns the styled run that holds the message's first character,
            // and its attributes carry the colour and weight.
            AttributeSet estilo = ((StyledDocument) console.getDocument()).getCharacterElement(erro).getAttributes();
            assertEquals(Color.RED, StyleConstants.getForeground(estilo));
            assertTrue(StyleConstants.isBold(estilo));
            // A failed remessa produces no package.
            assertFalse(new File(invalido + "_validado.zip").exists());
        } finally {
            naEdt(() -> { janela.dispose(); return null; });
        }
    }

    @Test
    void cancelarNovaEscolhaEValidarNaoTravaAJanela() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "sem tela: o .ci/run roda os testes sob o Xvfb");
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_VALIDADOR", dir.toString());
        Path valido = doc3040("valido.xml", 1, "52998224725", "1234567802012529982247250C1");

        ValidadorIfSwing janela = naEdt(() -> {
            ValidadorIfSwing j = new ValidadorIfSwing();
            j.setVisible(true);
            return j;
        });
        try {
            selecionar(janela, valido);
            // "Procurar" de novo e cancelar: o campo se esvazia e o aviso é fechado com OK.
            SwingUtilities.invokeLater(botao(janela, "Procurar")::doClick);
            JFileChooser seletor = esperar(ValidadorIfSwingTest::seletorAberto, s -> s != null);
            naEdt(() -> { seletor.cancelSelection(); return null; });
            // Cancelling the chooser brings up a JOptionPane, and setting its value closes it; the
            // next wait confirms the dialog is gone.
            JOptionPane aviso = esperar(ValidadorIfSwingTest::avisoAberto, a -> a != null);
            naEdt(() -> { aviso.setValue(JOptionPane.OK_OPTION); return null; });
            esperar(ValidadorIfSwingTest::avisoAberto, a -> a == null);

            JButton validar = botao(janela, "Executar Validação");
            naEdt(() -> { validar.doClick(); return null; });
            // A fixed pause is used because nothing visible changes when there are no files to
            // validate.
            Thread.sleep(1000);
            // Sem arquivos não há validação, e a janela segue usável.
            assertTrue(naEdt(botao(janela, "Procurar")::isEnabled));
            assertTrue(naEdt(botao(janela, "Limpar")::isEnabled));
        } finally {
            naEdt(() -> { janela.dispose(); return null; });
        }
    }

    @Test
    void filtroAceitaDiretoriosEArquivosXmlOuZip() {
        // Directories are accepted, the extension match ignores case (REMESSA.ZIP), and only the
        // last extension counts (remessa.xml.txt is rejected).
        ExtensionFileFilter filtro = new ExtensionFileFilter("Arquivo xml ou zip", "zip", "xml");
        assertTrue(filtro.accept(dir.toFile()));
        assertTrue(filtro.accept(new File(dir.toFile(), "remessa.xml")));
        assertTrue(filtro.accept(new File(dir.toFile(), "REMESSA.ZIP")));
        assertFalse(filtro.accept(new File(dir.toFile(), "remessa.txt")));
        assertFalse(filtro.accept(new File(dir.toFile(), "remessa.xml.txt")));
    }

    /** "Procurar": escolhe os arquivos no JFileChooser que a janela abre e confirma (OK). */
    private static void selecionar(ValidadorIfSwing janela, Path... arquivos) throws Exception {
        JButton procurar = botao(janela, "Procurar");
        SwingUtilities.invokeLater(procurar::doClick);
        JFileChooser seletor = esperar(ValidadorIfSwingTest::seletorAberto, s -> s != null);
        naEdt(() -> {
            assertTrue(seletor.getFileFilter() instanceof ExtensionFileFilter);
            // Exactly one choosable filter means the chooser offers no catch-all filter besides
            // ExtensionFileFilter.
            assertEquals(1, seletor.getChoosableFileFilters().length);
            File[] selecao = new File[arquivos.length];
            for (int i = 0; i < arquivos.length; i++) {
                selecao[i] = arquivos[i].toFile();
            }
            seletor.setSelectedFiles(selecao);
            seletor.approveSelection();
            return null;
        });
        // Waiting for the chooser to close ensures the window has handled the approval before the
        // caller reads the field or console.
        esperar(ValidadorIfSwingTest::seletorAberto, s -> s == null);
    }

    /**
     * Returns the first JFileChooser inside any showing window, or null; esperar calls it through
     * naEdt, so the scan runs on the event thread.
     */
    private static JFileChooser seletorAberto() {
        for (Window janela : Window.getWindows()) {
            if (janela.isShowing()) {
                List<JFileChooser> seletores = componentes(janela, JFileChooser.class);
                if (!seletores.isEmpty()) {
                    return seletores.get(0);
                }
            }
        }
        return null;
    }

    private static JOptionPane avisoAberto() {
        for (Window janela : Window.getWindows()) {
            if (janela.isShowing()) {
                List<JOptionPane> avisos = componentes(janela, JOptionPane.class);
                if (!avisos.isEmpty()) {
                    return avisos.get(0);
                }
            }
        }
        return null;
    }

    /**
     * orElseThrow raises NoSuchElementException when no button has that exact text, and naEdt
     * rethrows it in the test thread.
     */
    private static JButton botao(Container janela, String texto) throws Exception {
        return naEdt(() -> componentes(janela, JButton.class).stream().filter(b -> texto.equals(b.getText())).findFirst()
                .orElseThrow());
    }

    /**
     * Recursive depth-first search that leaves out raiz itself and does not descend into buttons,
     * so components nested inside an AbstractButton are never returned.
     */
    private static <T extends Component> List<T> componentes(Container raiz, Class<T> tipo) {
        List<T> achados = new ArrayList<T>();
        for (Component filho : raiz.getComponents()) {
            if (tipo.isInstance(filho)) {
                achados.add(tipo.cast(filho));
            }
            if (filho instanceof Container && !(filho instanceof AbstractButton)) {
                achados.addAll(componentes((Container) filho, tipo));
            }
        }
        return achados;
    }

    /**
     * Reads the whole console document, from offset 0 to its length, on the event thread.
     */
    private static String texto(JTextPane console) throws Exception {
        return naEdt(() -> console.getDocument().getText(0, console.getDocument().getLength()));
    }

    /** Lê o valor na thread do Swing até a condição valer (no máximo 60 s); devolve a última leitura. */
    private static <T> T esperar(Callable<T> leitura, Predicate<T> condicao) throws Exception {
        T valor = naEdt(leitura);
        for (int i = 0; i < 600 && !condicao.test(valor); i++) {
            Thread.sleep(100);
            valor = naEdt(leitura);
        }
        return valor;
    }

    /**
     * Runs acao with invokeAndWait and rethrows in the calling thread any Exception it threw; an
     * AssertionError, being an Error, is not caught here and surfaces from invokeAndWait wrapped
     * in InvocationTargetException. It must not be called from the event thread itself.
     */
    private static <T> T naEdt(Callable<T> acao) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<T>();
        AtomicReference<Exception> falha = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(acao.call());
            } catch (Exception e) {
                falha.set(e);
            }
        });
        if (falha.get() != null) {
            throw falha.get();
        }
        return resultado.get();
    }
}
