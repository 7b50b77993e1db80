package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Indícios de verificação de qualidade: a fábrica lê o cadastro de verificações (CVQ) pelo
 * VerificacoesQualidadeMediator; uma verificação cadastrada vira regra genérica e os códigos de
 * pós-processamento se somam aos códigos de indício.
 */
class FabricaRegraIndicioTest {

    private static void inserirVerificacao(final int id, final String codigo, final int momento) {
        jdbc().update("insert into sc2.cvq_cadastro_verificacoes_qualidade (cvq_id, cvq_cd_regra, cvq_nm, cvq_ds,"
                + " cvq_ds_doc_campo, cvq_ds_divergencia, cvq_cd_status, cvq_cd_momento_verificacao, cvq_dt_inicio)"
                + " values (?, ?, ?, 'descrição', '3040/Op', ?, 1, ?, current_date)",
                id, codigo, "Verificação " + codigo, "Divergência " + codigo, momento);
    }

    @Test
    void verificacoesCadastradasViramRegrasEIndiciosDePosProcessamento() {
        BancoDeTeste.limpar();
        inserirVerificacao(1, "Q90 ", 2);
        inserirVerificacao(2, "Q91", 1);

        List<String> codigos = FabricaRegraIndicio.consultaCodigosIndiciosPosProcessamento().stream()
                .map(CodigoIndicio::getCodigo).collect(Collectors.toList());
        assertEquals(List.of("Q90"), codigos);

        IRegraIndicio entrada = FabricaRegraIndicio.criarRegra(new CodigoIndicio("Q91"));
        assertTrue(entrada instanceof RegraQGenerica);
        assertEquals("Verificação Q91", entrada.getNomeRegra());
        assertEquals("Divergência Q91", entrada.getDescricaoRegra());

        // a de pós-processamento não leva nome; sem cadastro vale a regra registrada na fábrica
        IRegraIndicio posProcessamento = FabricaRegraIndicio.criarRegra(new CodigoIndicio("Q90 "));
        assertEquals("", posProcessamento.getNomeRegra());
        assertTrue(FabricaRegraIndicio.criarRegra(CodigoIndicio.T01) instanceof RegraT01TotalCreditosInformados);
    }
}
