package br.gov.eldara.scr2.batch.regrasposcarga;

/**
 * Nível do relatório do Microstrategy lido pela rotina pós-carga: escolhe o ContentHandler
 * (resumo ou detalhado).
 */
public enum TipoRelatorioMicrostrategy {
    RESUMO,
    DETALHADO
}
