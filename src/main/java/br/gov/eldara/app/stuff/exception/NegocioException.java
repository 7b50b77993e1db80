package br.gov.eldara.app.stuff.exception;

/**
 * Exceção de negócio: a mensagem é a que o usuário vê.
 */
public class NegocioException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NegocioException(String mensagem) {
        super(mensagem);
    }
}
