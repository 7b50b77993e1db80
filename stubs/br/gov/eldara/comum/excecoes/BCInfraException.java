/*
 * Substituto (stubs/) da exceção de infraestrutura da biblioteca comum do fabricante, escrito a
 * partir dos usos no código: mensagem e detalhe; não verificada (lançada e capturada sem throws).
 */
package br.gov.eldara.comum.excecoes;

public class BCInfraException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String detalhe;

    public BCInfraException(String mensagem, String detalhe) {
        super(mensagem);
        this.detalhe = detalhe;
    }

    /** A mensagem seguida do detalhe, quando há. */
    @Override
    public String getMessage() {
        return detalhe == null ? super.getMessage() : super.getMessage() + ": " + detalhe;
    }
}
