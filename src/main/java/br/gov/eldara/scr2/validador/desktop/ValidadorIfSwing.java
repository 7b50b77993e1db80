/*
 * Builds a desktop window where the user picks XML or zip files, chooses one of four document
 * types with radio buttons, and runs the validation on a background thread. An approved file
 * selection fills listaArquivos and the directory field and enables the validate button.
 * Validating disables the buttons, clears the console, and hands the list to ValidadorIfPublico
 * along with a console stream and an error report that both write into the same text pane. When
 * the run returns, the result from ValidadorIfPublico.isValidadoComSucesso is posted back to the
 * event dispatch thread. That update restores the buttons and paints the progress bar green or
 * red.
 */
package br.gov.eldara.scr2.validador.desktop;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.validador.ValidadorIfPublico;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Tela Swing para a utilização do Validador do If.
 * 
 */
public class ValidadorIfSwing extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Prefix written at the start of every line this window itself puts on the console.
     */
    private static final String SINAL_INICIO = "[SCR2] ";

    /**
     * Read from ConfiguracaoSistema once, when the class is loaded, and used as the frame title in
     * initComponents.
     */
    private static final String TITULO_APLICATIVO = ConfiguracaoSistema
            .getValor("TITULO_APLICATIVO_SWING");

    private static final String TITULO_MENSAGENS = "Mensagem";

    /**
     * Also read when the class is loaded; only the Versão button shows it.
     */
    private static final String VERSAO_APLICATIVO = ConfiguracaoSistema
            .getValor("VERSAO_APLICATIVO_SWING");

    //Botões
    private final JButton btnLimparConsole = new JButton();

    private final JButton btnProcurarArq = new JButton();

    private final JButton btnSobre = new JButton();

    private final JButton btnValidar = new JButton();

    //Radio Buttons
    private final JRadioButton rdDoc3040 = new JRadioButton("3040");
    private final JRadioButton rdDoc3041 = new JRadioButton("3041");
    private final JRadioButton rdDoc3042 = new JRadioButton("3042");
    private final JRadioButton rdDoc3055 = new JRadioButton("3055");
    /**
     * Holds the four document-type buttons so that only one can be selected at a time;
     * executarValidacaoSwing picks the document type from whichever one is selected.
     */
    private final ButtonGroup rdGroup = new ButtonGroup();

    /**
     * Static, so it is shared by every window in the process. It starts null, so the first chooser
     * opens at its default directory. After each approved selection it holds the chosen file's
     * path, which the next chooser receives as its starting location.
     */
    private static String caminhoArquivo;

    //panel para montar a janela do programa
    private final JPanel painelPrincipal = new JPanel();
    

    //ScrollPane principal
    private final JScrollPane scrollPane = new JScrollPane();

    //Label refere-se ao campo Console
    private final JLabel lblConsole = new JLabel();

    private final JLabel lblDiretorioArquivos = new JLabel();

    /**
     * Hidden until the first validation starts. The start and end methods change its mode, text
     * and colour; no step-by-step progress value is ever set.
     */
    private final JProgressBar pgbExecucao = new JProgressBar();

    //Console de saída da validação
    private final JTextPane txtAreaConsole = new JTextPane();

    //Nome do Arquivo
    private final JTextField txtNomeArquivo = new JTextField();

    /**
     * Full paths of the files from the last approved selection, cleared and refilled by
     * btnProcurarArqActionPerformed and passed as is to ValidadorIfPublico.
     */
    private final List<String> listaArquivos = new ArrayList<>();

    /**
     * Construtor padrão
     */
    public ValidadorIfSwing() {

        // Components are configured before the layouts use them, and configuraLayoutJanela calls
        // pack, so the frame is sized before it is maximized below.
        initComponents();
        configuraLayoutPainelPrincipal();
        configuraLayoutJanela();
        // The validate button stays disabled until a file selection is approved, and the progress
        // bar stays hidden until a run begins.
        this.btnValidar.setEnabled(false);
        this.pgbExecucao.setVisible(false);

        /*
         * Define o frame para abrir em um tamanho igual ao tamanho da área de trabalho.
         */
        //CHECKSTYLE:OFF
        this.setExtendedState(MAXIMIZED_BOTH);
        //CHECKSTYLE:ON
    }

    /**
     * Ação quando aciona o botão Procurar localização do arquivo.
     * 
     * @param evt {@link ActionEvent}
     */
    private void btnProcurarArqActionPerformed(final ActionEvent evt) {

        if (evt != null) {
            final JFileChooser fileChooser =
                    new JFileChooser(ValidadorIfSwing.caminhoArquivo);

            // Walks the chooser's component tree before the dialog is shown, so its file list or
            // table view gets the larger font.
            ValidadorIfSwing.aplicarFonteListasETabelas(fileChooser);

            fileChooser.addChoosableFileFilter(new ExtensionFileFilter("Arquivo xml ou zip",
                    "zip", "xml"));
            // With the catch-all filter removed, the xml/zip filter is the only one offered in the
            // dialog.
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setMultiSelectionEnabled(true);
            fileChooser.setFont(new Font(this.painelPrincipal.getFont().getFamily(), Font.PLAIN, 18));

            // showOpenDialog blocks until the dialog closes and returns APPROVE_OPTION only when
            // the user confirms a selection.
            final int returnValue = fileChooser
                    .showOpenDialog(ValidadorIfSwing.this);

            if (returnValue == JFileChooser.APPROVE_OPTION) {
 
                // With several files selected, getSelectedFile returns just one of them, and only
                // its parent directory is shown. The field's text is what
                // btnValidarActionPerformed and executarValidacaoSwing test before a run may
                // start.
                this.txtNomeArquivo.setText(fileChooser.getSelectedFile().getParentFile().getAbsolutePath());

                // The previous selection and console output are dropped here. That way the new
                // stream below, which starts writing at offset 0, lines up with the now empty
                // document.
                this.listaArquivos.clear();
                this.txtAreaConsole.setText("");

                final DocumentOutputStream docOutputStream =
                        new DocumentOutputStream(this.txtAreaConsole.getDocument());
                final SimpleAttributeSet attributes = new SimpleAttributeSet();
                attributes.addAttribute(StyleConstants.CharacterConstants.Foreground, Color.BLACK);
                docOutputStream.escreveConsoleSwing(SINAL_INICIO+"Arquivos Selecionados para Validação: \n",
                        attributes);

                // Post-increment numbers the files from zero: selecting a.xml and b.zip prints
                // "Arquivo 0: a.xml" and then "Arquivo 1: b.zip".
                int contador = 0;
                for (final File file : fileChooser.getSelectedFiles()) {
                    // A File's toString is its path, and this path is what the validation later
                    // receives.
                    this.listaArquivos.add(file.toString());
                    docOutputStream.escreveConsoleSwing(SINAL_INICIO+"Arquivo "+contador++
                            +": "+file.getName()+"\n", attributes);
                }

                // Remembered for the next chooser; see caminhoArquivo.
                ValidadorIfSwing.caminhoArquivo =
                        fileChooser.getSelectedFile().getPath();
                
                this.btnValidar.setEnabled(true);

            } else {

                // Setting null clears the field, so its text has length 0 and
                // btnValidarActionPerformed will not start a run from it.
                this.txtNomeArquivo.setText(null);

                final JLabel message =
                        new JLabel("Você não selecionou nenhum arquivo!");
                message.setFont(new Font("Serif", Font.BOLD, 16));
                
                JOptionPane.showMessageDialog(
                        ValidadorIfSwing.this, message,
                        ValidadorIfSwing.TITULO_MENSAGENS,
                        JOptionPane.INFORMATION_MESSAGE);

            }
        }

    }

    /**
     * Recursively visits a component and all its descendants, giving each JList or JTable a
     * 16-point SansSerif font. A JList or JTable is itself a Container, so its own children are
     * visited too.
     */
    private static void aplicarFonteListasETabelas(final Component component)
    {
        if(component instanceof JList 
           || component instanceof JTable)
        {
            component.setFont(new Font("SansSerif", Font.PLAIN, 16));
        }
        if (component instanceof Container)
        {
            for (final Component child : ((Container)component).getComponents()) {
                ValidadorIfSwing.aplicarFonteListasETabelas(child);
            }
        }
    }

    /**
     * Ação quando aciona o botão Executar Validação.
     * 
     * @param evt {@link ActionEvent}
     */
    private void btnValidarActionPerformed(final ActionEvent evt) {

        // A run starts only when the directory field is non-empty, which means after an approved
        // file selection.
        if (evt != null && this.txtNomeArquivo.getText().length() >= 1) {
            // The screen is switched on the event dispatch thread, so the buttons are disabled
            // before a second click can arrive.
            this.controleTelaInicioExecucao();
            // Validation runs on its own thread so the event dispatch thread stays free to repaint
            // the console and the indeterminate progress bar during the run.
            final Thread t = new Thread(new Runnable() {

                @Override
                public void run() {

                    // This flag is set only after executarValidacaoSwing returns normally. If that
                    // call throws, the finally block still reports a failed run on screen, which
                    // re-enables the buttons, and the exception then leaves run.
                    boolean terminou = false;

                    try {
                        ValidadorIfSwing.this.executarValidacaoSwing();
                        terminou = true;
                    } finally {
                        if (!terminou) {
                            ValidadorIfSwing.this.terminarExecucaoNaTela(false);
                        }
                    }

                }
            });

            t.start();
        }

    }

    /**
     * Ação quando aciona o botão Versão.
     * 
     * @param evt {@link ActionEvent}
     */
    private void btnSobreActionPerformed(final ActionEvent evt) {

        if (evt != null) {
            JOptionPane.showMessageDialog(ValidadorIfSwing.this,
                    "Versão do aplicativo: "+ValidadorIfSwing.VERSAO_APLICATIVO, 
                    ValidadorIfSwing.TITULO_MENSAGENS,
                    JOptionPane.PLAIN_MESSAGE);
        }

    }

    /**
     * Ação quando aciona o botão Limpar Console.
     * 
     * @param evt {@link ActionEvent}
     */
    private void btnLimparConsoleActionPerformed(final ActionEvent evt) {

        if (evt != null) {
            // Clears the console and the directory field and disables validation. listaArquivos
            // keeps its entries, but they cannot be used until a new selection re-enables the
            // button.
            this.txtAreaConsole.setText("");
            this.txtNomeArquivo.setText("");
            this.btnValidar.setEnabled(false);
            if (this.pgbExecucao.isVisible()) {
                this.pgbExecucao.setVisible(false);
            }
        }

    }

    /**
     * Controla as propriedades da ProgressBar e demais components quando 
     * encerra a validação.
     * 
     * */
    private void controleTelaTerminoExecucao(final boolean finalizouComSucesso) {

        // Runs on the event dispatch thread through terminarExecucaoNaTela. The validate button
        // stays disabled after a run, so the files must be chosen again with Procurar before
        // another run. The other two buttons come back.
        this.btnValidar.setEnabled(false);
        this.btnProcurarArq.setEnabled(true);
        this.btnLimparConsole.setEnabled(true);

        if (finalizouComSucesso) {
            // setValue(100) fills the bar completely, given its default 0 to 100 range, so the
            // colour and message cover the whole bar.
            this.pgbExecucao.setIndeterminate(false);
            this.pgbExecucao.setForeground(new Color(Color.GREEN.getRGB()));
            this.pgbExecucao.setString("Processado com Sucesso!");
            this.pgbExecucao.setStringPainted(true);
            this.pgbExecucao.setValue(100);
        } else {
            this.pgbExecucao.setIndeterminate(false);
            this.pgbExecucao.setString("Documento contém erros de Validação!");
            this.pgbExecucao.setForeground(new Color(Color.red.getRGB()));
            this.pgbExecucao.setStringPainted(true);
            this.pgbExecucao.setValue(100);
        }

    }

    /**
     * Controla as propriedades da ProgressBar e demais components quando 
     * inicia a validação.
     * 
     * */
    private void controleTelaInicioExecucao() {
        // Called on the event dispatch thread from btnValidarActionPerformed, before the worker
        // thread starts.
        if (!this.pgbExecucao.isVisible()) {
            this.pgbExecucao.setVisible(true);
        }

        this.pgbExecucao.setForeground(new Color(Color.GRAY.getRGB()));
        this.pgbExecucao.setIndeterminate(true);
        this.pgbExecucao.setString("Em Processamento...");
        this.pgbExecucao.setStringPainted(true);
        this.btnValidar.setEnabled(false);
        this.btnProcurarArq.setEnabled(false);
        this.btnLimparConsole.setEnabled(false);
        // Clears the file list printed at selection time. The new stream created in
        // executarValidacaoSwing then writes from offset 0 of an empty document.
        this.txtAreaConsole.setText("");
    }

    /**
     * Called from the worker thread. invokeLater queues the screen update onto the event dispatch
     * thread instead of touching components from the worker.
     */
    private void terminarExecucaoNaTela(final boolean finalizouComSucesso) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ValidadorIfSwing.this.controleTelaTerminoExecucao(finalizouComSucesso);
            }
        });
    }

    /**
     * Executa a validação do arquivo de remessa XML do If.
     * 
     * 
     * */
    private void executarValidacaoSwing() {

        // Runs on the worker thread started by btnValidarActionPerformed.
        final String nomeArquivo = this.txtNomeArquivo.getText();

        if (nomeArquivo != null && nomeArquivo.length() >= 1) {

            // A single stream and report are shared by the validator and the error log, so their
            // messages interleave in the console in the order they are written.
            final DocumentOutputStream documentOutputStream = new DocumentOutputStream(
                    this.txtAreaConsole.getDocument());

            final RelatorioErroValidadorIfSwing relatorioErro =
                    new RelatorioErroValidadorIfSwing(documentOutputStream);

            // 3040 goes to the unnumbered Swing entry point; the other types go to their numbered
            // ones, each passing the matching TipoDocumento.
            if (rdDoc3040.isSelected()) {
                ValidadorIfPublico.executaValidacaoSwing(this.listaArquivos, documentOutputStream,
                        relatorioErro);
            } else if(rdDoc3041.isSelected()) {
	                ValidadorIfPublico.executaValidacaoSwing3041(this.listaArquivos, documentOutputStream,
	                        relatorioErro);
            } else if(rdDoc3042.isSelected()) {
                ValidadorIfPublico.executaValidacaoSwing3042(this.listaArquivos, documentOutputStream,
                        relatorioErro);
            } else if(rdDoc3055.isSelected()) {
                ValidadorIfPublico.executaValidacaoSwing3055(this.listaArquivos, documentOutputStream,
                        relatorioErro);
            }
            // The result is read from ValidadorIfPublico's static state right after the call
            // returns, on the same thread, so it belongs to the run just made.
            terminarExecucaoNaTela(ValidadorIfPublico.isValidadoComSucesso());
        }

    }

    /**
     * Método que constrói todos os components do Painel Principal
     * 
     * */
    private void initComponents() {

        // Default font for the window: the panel's family and style at 16 points.
        final Font fontDefault = new Font(painelPrincipal.getFont().getFamily(), painelPrincipal.getFont()
                .getStyle(), 16);

        this.setTitle(TITULO_APLICATIVO);
        this.setFont(fontDefault);
        // The frame's direct children, such as its root pane, receive the default font as well.
        for (Component comp : this.getComponents()) {
            comp.setFont(fontDefault);
        }
        
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // UIDefaults.getColor returns null when the key holds no Color, and a null background
        // makes the panel use its parent's colour.
        this.painelPrincipal.setBackground(UIManager.getDefaults().getColor("tab_focus_fill_bright"));
        this.painelPrincipal.setForeground(new Color(0, 0, 255));
        this.painelPrincipal.setFont(fontDefault);

        this.lblDiretorioArquivos.setText("Diretório Arquivo(s):");
        this.lblDiretorioArquivos.setFont(fontDefault);
        // Read-only, because the field only shows a directory set by the file chooser.
        this.txtNomeArquivo.setEditable(false);

        this.btnProcurarArq.setMnemonic('P');
        this.btnProcurarArq.setFont(fontDefault);
        this.btnProcurarArq.setText("Procurar");
        this.btnProcurarArq
                .addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(
                            final ActionEvent evt) {
                        ValidadorIfSwing.this.btnProcurarArqActionPerformed(evt);
                    }
                });

        this.btnValidar.setMnemonic('E');
        this.btnValidar.setFont(fontDefault);
        this.btnValidar.setText("Executar Validação");
        this.btnValidar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {
                ValidadorIfSwing.this.btnValidarActionPerformed(evt);
            }
        });
        
        // Each button is selected before it joins the group. ButtonGroup.add keeps the first
        // selected button it receives and deselects any later selected ones, so 3040 ends up as
        // the default selection.
        this.rdDoc3040.setSelected(true);
        this.rdDoc3040.setFont(fontDefault);
        this.rdDoc3041.setSelected(true);
        this.rdDoc3041.setFont(fontDefault);
        this.rdDoc3042.setSelected(true);
        this.rdDoc3042.setFont(fontDefault);
        this.rdDoc3055.setSelected(true);
        this.rdDoc3055.setFont(fontDefault);
        
        this.rdGroup.add(this.rdDoc3040);
        this.rdGroup.add(this.rdDoc3041);
        this.rdGroup.add(this.rdDoc3042);
        this.rdGroup.add(this.rdDoc3055);
        // Added to the panel before the layout is installed, so configuraLayoutPainelPrincipal must place
        // them in both layout groups.
        this.painelPrincipal.add(rdDoc3040);
        this.painelPrincipal.add(rdDoc3041);
        this.painelPrincipal.add(rdDoc3042);
        this.painelPrincipal.add(rdDoc3055);
        

        this.txtAreaConsole.setEditable(false);
        
        this.txtAreaConsole.setFont(new Font(this.painelPrincipal.getFont().getFamily(), 
                this.painelPrincipal.getFont().getStyle(), 18));
        // The console pane scrolls inside scrollPane, and the layout places scrollPane rather than
        // the pane itself.
        this.scrollPane.setViewportView(this.txtAreaConsole);

        this.lblConsole.setText("Console:");
        this.lblConsole.setFont(fontDefault);

        this.btnLimparConsole.setMnemonic('L');
        this.btnLimparConsole.setText("Limpar");
        this.btnLimparConsole.setFont(fontDefault);
        this.btnLimparConsole
                .addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(
                            final ActionEvent evt) {
                        ValidadorIfSwing.this.btnLimparConsoleActionPerformed(evt);
                    }
                });

        this.btnSobre.setMnemonic('V');
        this.btnSobre.setText("Versão");
        this.btnSobre.setFont(fontDefault);
        this.btnSobre.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {
                ValidadorIfSwing.this.btnSobreActionPerformed(evt);
            }
        });

    }

    /**
     * Lays out the main panel in four rows that share the left edge after a 10-pixel margin. From
     * top to bottom they are: the directory row, then the console label with the radios and
     * validate, then the console pane, then the progress bar with Limpar and Versão.
     */
    private void configuraLayoutPainelPrincipal() {
       final GroupLayout groupLayoutPainel = new GroupLayout(
                this.painelPrincipal);
        
        this.painelPrincipal.setLayout(groupLayoutPainel);
                // lblConsole has its minimum at preferred size, a preferred width of 10 and an
                // unbounded maximum. It therefore absorbs spare width in its row and pushes the
                // radios and the validate button to the right. The text field and the console pane
                // grow the same way in their rows.
                groupLayoutPainel.setHorizontalGroup(
					groupLayoutPainel
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(groupLayoutPainel.createSequentialGroup()
							.addGap(10, 10, 10)
							.addGroup(groupLayoutPainel
									.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(groupLayoutPainel.createSequentialGroup()
									.addComponent(lblDiretorioArquivos)
									.addGap(4, 4, 4)
									.addComponent(txtNomeArquivo, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
									.addGap(6, 6, 6)
									.addComponent(btnProcurarArq)
									.addGap(10, 10, 10))
								.addGroup(groupLayoutPainel.createSequentialGroup()
									.addComponent(lblConsole, GroupLayout.PREFERRED_SIZE, 10, Short.MAX_VALUE)
									.addComponent(rdDoc3040)
									.addComponent(rdDoc3041)
									.addComponent(rdDoc3042)
									.addComponent(rdDoc3055)
									.addComponent(btnValidar)
									.addContainerGap())
								.addGroup(groupLayoutPainel.createSequentialGroup()
									.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
									.addGap(10, 10, 10))
								.addGroup(groupLayoutPainel.createSequentialGroup()
									.addComponent(pgbExecucao, GroupLayout.PREFERRED_SIZE, 464, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 74, Short.MAX_VALUE)
									.addComponent(btnLimparConsole, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(btnSobre, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
									.addContainerGap())))
				);
		// Vertically, only the console pane can grow beyond its preferred 397 pixels, so extra
		// height in the maximized window goes to it.
		groupLayoutPainel.setVerticalGroup(
			groupLayoutPainel
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(groupLayoutPainel.createSequentialGroup()
						.addGap(11, 11, 11)
						.addGroup(groupLayoutPainel
								.createParallelGroup(GroupLayout.Alignment.LEADING)
							     .addGroup(groupLayoutPainel
                                .createSequentialGroup()
                                .addGap(3, 3, 3)
                                            .addComponent(lblDiretorioArquivos))
							          .addComponent(txtNomeArquivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							          .addComponent(btnProcurarArq, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
						.addGroup(groupLayoutPainel
								.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(groupLayoutPainel
                            .createSequentialGroup()
                            .addGap(3, 3, 3)
									.addComponent(lblConsole))
									  .addComponent(rdDoc3040, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									  .addComponent(rdDoc3041, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									  .addComponent(rdDoc3042, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									  .addComponent(rdDoc3055, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        							  .addGroup(groupLayoutPainel.createSequentialGroup()
        								  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							        .addComponent(btnValidar,
							                GroupLayout.PREFERRED_SIZE, 20,
							                GroupLayout.PREFERRED_SIZE)))
						.addGap(6, 6, 6)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE,
				                397, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(groupLayoutPainel
								.createParallelGroup(GroupLayout.Alignment.TRAILING)
								 .addComponent(pgbExecucao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								 .addGroup(groupLayoutPainel
											.createParallelGroup(GroupLayout.Alignment.BASELINE)
							    .addComponent(btnSobre, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
							    .addComponent(btnLimparConsole, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
						.addGap(11, 11, 11))
				);

   }

    /**
     * Makes the main panel fill the content pane in both directions. pack then sizes the frame to
     * the panel's preferred size before the constructor maximizes it.
     */
    private void configuraLayoutJanela() {

        final GroupLayout groupLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(groupLayout);
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(painelPrincipal,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(painelPrincipal,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

  
                pack();

    }

    /**
     * Inicializa o frame para o Usuário fazer o carregamento do arquivo.
     * 
     * 
     * */
    public static void main(String args[]) {

        // The constructor builds and lays out every component, so setVisible shows a ready,
        // maximized frame.
        new ValidadorIfSwing().setVisible(true);

    }

}
