package br.gov.eldara.scr2.parsing.util;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Ids do batch no modo banco: o PersistenciaUtil tira blocos das sequências SC2.SEQ_*_ID, que
 * andam do tamanho do bloco.
 */
class PersistenciaUtilBancoTest {

    private static long proximoDaSequencia(final String sequencia) {
        return jdbc().queryForObject("select nextval(?::regclass)", Long.class, sequencia);
    }

    @Test
    void entregaIdsDasSequenciasEmBlocos() {
        PersistenciaUtil util = PersistenciaUtil.getInstance();
        util.habilitarGeracaoIdsBanco();

        // AGR: bloco de 1000 ids por consulta à sequência
        long primeiro = util.getSequencial("SC2.SEQ_AGR_ID");
        assertEquals(primeiro + 1, util.getSequencial("SC2.SEQ_AGR_ID"));
        assertEquals(primeiro + 1000, proximoDaSequencia("SC2.SEQ_AGR_ID"));

        // CCL: bloco de um id, cada id é uma consulta
        long ccl = util.getSequencial("SC2.SEQ_CCL_ID");
        assertEquals(ccl + 1, proximoDaSequencia("SC2.SEQ_CCL_ID"));
        assertEquals(ccl + 2, util.getSequencial("SC2.SEQ_CCL_ID"));
    }

    @Test
    void noModoMemoriaOBlocoSeguinteNaoRepeteIds() {
        PersistenciaUtil util = PersistenciaUtil.getInstance();
        util.habilitarGeracaoIdsMemoria();

        // AGR: bloco de 1000 ids; o 1001º abre o segundo bloco
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < 1001; i++) {
            ids.add(util.getSequencial("SC2.SEQ_AGR_ID"));
        }
        util.habilitarGeracaoIdsBanco();
        assertEquals(1001, ids.size());
    }
}
