package br.gov.eldara.scr2.validador.linhacomando;

import br.gov.eldara.scr2.parsing.validacao.AbstractRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.validador.LogValidador;

/**
 * Error report that logs each registered message and records only whether any error or warning
 * occurred; the rule code is not logged.
 */
public class RelatorioErroLinhaComando extends AbstractRelatorioErro {
    
    protected static final int NUM_MAX_ERROS = -1;
    protected static final int NUM_MAX_AVISOS = -1;
    
    protected static final int SEM_AVISOS = 0;
    
    /**
     * Com o log de regras (-l) os erros e avisos ficam guardados no relatório, que o log lê
     * (Validador.gerarLogRegras); sem limite eles são descartados e toda regra sairia "CERTO".
     * Nesse caso valem os limites do validador desktop.
     */
    protected static final int NUM_MAX_ERROS_LOG_REGRAS = 1000;
    protected static final int NUM_MAX_AVISOS_LOG_REGRAS = 100;
    
    private final LogValidador logValidador = new LogValidador(this.getClass().getName());
    
    /**
     * Set only by the callbacks below and never reset, so once true they stay true for this
     * instance.
     */
    private boolean haErro, haAviso;

    /**
     * Recebe a quantidade de avisos suportada para o relatório ser preenchido;
     * a quantidade de erros não é limitada (com o log de regras, ver NUM_MAX_ERROS_LOG_REGRAS).
     *
     * @param qntAvisos
     */
    public RelatorioErroLinhaComando(final int qntAvisos) {
        // The warning limit comes from the caller, for example SEM_AVISOS.
        super(Validador.writerLogRegras == null ? NUM_MAX_ERROS : NUM_MAX_ERROS_LOG_REGRAS,
                Validador.writerLogRegras == null || qntAvisos == SEM_AVISOS ? qntAvisos : NUM_MAX_AVISOS_LOG_REGRAS);
    }

    /**
     *
     * @return true se houver algum erro, false caso contrario.
     */
    @Override
    public boolean hasErros() {
        return this.haErro;
    }

    @Override
    public boolean hasAvisos() {
        return this.haAviso;
    }

    @Override
    public void erroRegistrado(final String codigoRegra, final String mensagem) {
        logValidador.logError(mensagem);
        haErro = true;
    }

    @Override
    public void avisoRegistrado(final String codigoRegra, final String mensagem) {
        logValidador.logWarning(mensagem);
        haAviso = true;
    }
}
