package br.gov.eldara.scr2.parsing.validacao;

/**
 * <p>
 * Implementação de {@link IRelatorioErro} onde os erros detectados
 * são mantidos em uma lista na memória.
 * </p>
 * <p>
 * O número máximo de erros gerenciáveis por esse objeto de relatório de erros,
 * quando um valor explícito é fornecido, não deve exceder a memória heap da JVM
 * (<i>Heap Size</i>).
 * </p>
 * <p>
 * Caso o número máximo de erros não seja definido, este objeto limitará o
 * número de erros mantido em memória ao limite padrão de
 * {@link AbstractRelatorioErro#DEFAULT_NUM_MAX_ERROS}. Neste caso a mensagem
 * de <i>NumeroMaximoErros</i> será propagada para o objeto caso este número
 * seja atingido.
 * </p>
 *
 */
public class RelatorioErroEmMemoria extends AbstractRelatorioErro {


    /**
     * Seta o número máximo de erros para o padrão de
     * {@link #DEFAULT_NUM_MAX_ERROS}.
     */
    public RelatorioErroEmMemoria() {

        // This keeps up to 100 errors, and the warning limit of 0 discards every warning.
        super(DEFAULT_NUM_MAX_ERROS, DEFAULT_NUM_MAX_AVISOS);

    }

    /**
     * Construtor padrão para inicializar o <i>numMaximoErros</i>. Se o valor
     * for <code>-1</code>, permite o registro ilimitado de erros por este
     * objeto, sem mantê-los em memória, enquanto <code>numMaximoErros</code>
     * maior ou igual a zero limita o número máximo de erros.
     *
     * @param numMaximoErros
     *            Número máximo de erros que o RelatorioErro suporta. Deve ser
     *            maior ou igual a zero, ou igual a -1 (menos 1), para permitir o registro ilimitado de
     *            erros por este objeto.
     */
    public RelatorioErroEmMemoria(final int numMaximoErros) {

        // Warnings stay disabled here, because their limit is 0.
        super(numMaximoErros, DEFAULT_NUM_MAX_AVISOS);

    }

    /**
     * Construtor
     *
     * @param numMaximoErros
     *            number máximo erros
     * @param numMaximoAvisos
     *            number máximo avisos
     */
    public RelatorioErroEmMemoria(final int numMaximoErros, final int numMaximoAvisos) {

        super(numMaximoErros, numMaximoAvisos);

    }

    /**
     * Both callbacks do nothing, so entries live only in the lists. With a limit of -1, nothing is
     * kept at all.
     */
    @Override
    public void erroRegistrado(final String codigoRegra, final String mensagem) {
    }

    @Override
    public void avisoRegistrado(final String codigoRegra, final String mensagem) {
    }

}
