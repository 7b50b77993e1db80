package br.gov.eldara.scr2.batch.regrasposcarga;

/**
 * Erro da rotina de regras pós-carga (leitura dos relatórios do Microstrategy). Códigos usados:
 * 3 (resposta com erro), 6 (status diferente de sucesso na contagem), 10 (timeout).
 */
public class ExcecaoRotinaPosCarga extends Exception {

    private static final long serialVersionUID = 1L;

    private final int codigoErro;

    /**
     * Verdadeiro quando o erro interrompe a rotina.
     */
    private final boolean interromperRotina;

    private final String mensagem;

    private final Throwable erroOrigem;

    public ExcecaoRotinaPosCarga(final int codigoErro, final boolean interromperRotina,
            final String mensagem, final Throwable erroOrigem) {
        super("Erro " + codigoErro + ": " + mensagem, erroOrigem);
        this.codigoErro = codigoErro;
        this.interromperRotina = interromperRotina;
        this.mensagem = mensagem;
        this.erroOrigem = erroOrigem;
    }

    public int getCodigoErro() {
        return codigoErro;
    }

    public String getMensagem() {
        return mensagem;
    }

    public Throwable getErroOrigem() {
        return erroOrigem;
    }
}
