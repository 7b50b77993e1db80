package br.gov.eldara.scr2.batch.excecao;

/**
 * Exceção lançada quando uma operação no compartilhamento SMB é pedida sem sessão aberta
 * (conectar() não foi chamado ou não conseguiu abrir o compartilhamento).
 */
public class ExcecaoSessaoInexistente extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private static final String MENSAGEM = "Sessão com o compartilhamento inexistente.";

    public ExcecaoSessaoInexistente() {
        super(MENSAGEM);
    }
}
