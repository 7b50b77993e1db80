/*
 * Receives validation errors and warnings and forwards each message to a LogValidador bound to the
 * Swing console stream, so they appear in the window's text pane as they are registered.
 */
package br.gov.eldara.scr2.validador.desktop;

import br.gov.eldara.scr2.parsing.validacao.AbstractRelatorioErro;
import br.gov.eldara.scr2.validador.LogValidador;

/**
 * Classe responsável por registrar erros/avisos da validação do If.
 */
public class RelatorioErroValidadorIfSwing extends AbstractRelatorioErro {

    protected static final int NUM_MAX_ERROS = 1000;

    protected static final int NUM_MAX_AVISOS = 100;

    private final LogValidador logValidador;

    public RelatorioErroValidadorIfSwing(final DocumentOutputStream documentOutputStream) {

        // The limits of 1000 errors and 100 warnings are handed to the AbstractRelatorioErro
        // constructor.
        super(RelatorioErroValidadorIfSwing.NUM_MAX_ERROS, RelatorioErroValidadorIfSwing.NUM_MAX_AVISOS);

        this.logValidador = new LogValidador(this.getClass().getName(), documentOutputStream);

    }

    @Override
    public void erroRegistrado(String codigoRegra, String mensagem) {
        // Only the message text is written to the console; the rule code passed in is not part of
        // the logged line.
        this.logValidador.logError(mensagem);

    }

    @Override
    public void avisoRegistrado(String codigoRegra, String mensagem) {
        this.logValidador.logWarning(mensagem);

    }

}
