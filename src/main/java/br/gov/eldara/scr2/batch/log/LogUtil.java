package br.gov.eldara.scr2.batch.log;

/**
 * Funções auxiliares para as mensagens de log das rotinas batch.
 */
public final class LogUtil {

    private static final long MILIS_SEGUNDO = 1000L;
    private static final long SEGUNDOS_MINUTO = 60L;
    private static final long SEGUNDOS_HORA = 3600L;

    /**
     * Não invocar.
     */
    private LogUtil() {
    }

    /**
     * Tempo decorrido desde <code>inicio</code> (milissegundos de
     * <code>System.currentTimeMillis()</code>), no formato "Tempo de execução: HH:mm:ss.SSS".
     *
     * @param inicio instante inicial em milissegundos
     * @return texto para o log
     */
    public static String getTempoExcecucao(final long inicio) {
        final long decorrido = Math.max(0L, System.currentTimeMillis() - inicio);
        final long segundos = decorrido / MILIS_SEGUNDO;
        return String.format("Tempo de execução: %02d:%02d:%02d.%03d", segundos / SEGUNDOS_HORA,
                (segundos % SEGUNDOS_HORA) / SEGUNDOS_MINUTO, segundos % SEGUNDOS_MINUTO,
                decorrido % MILIS_SEGUNDO);
    }
}
