package br.gov.eldara.scr2.batch.excecao;

/**
 * Exceção lançada quando não é possível compactar arquivos no compartilhamento SMB.
 */
public class ExcecaoErroCompactacao extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private static final String MENSAGEM = "Erro ao compactar arquivos.";

    public ExcecaoErroCompactacao() {
        super(MENSAGEM);
    }
}
