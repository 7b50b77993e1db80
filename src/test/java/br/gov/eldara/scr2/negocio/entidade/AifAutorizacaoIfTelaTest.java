/*
 * Drives the authorization screen through Navegador as an SSCR0018 user of the authorizing
 * institution. Two test institutions are created before each test and removed after it. incluir
 * goes through the search page, the Incluir button and the magnifier lookup of the authorized
 * institution, selects it, and saves with an observation. The test checks the stored row, finds it
 * by searching, and checks that a second identical inclusion is refused and leaves a single row.
 */
package br.gov.eldara.scr2.negocio.entidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.lps.view.page.EditPage;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.web.Navegador;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tela de autorização de envio, pelo usuário da instituição autorizadora (SSCR0018): a IF
 * autorizada escolhida pela lupa do campo de instituição (página de seleção), a inclusão, a
 * pesquisa e a recusa da autorização repetida.
 */
class AifAutorizacaoIfTelaTest {

    /**
     * These CNPJ roots are used only by this test, and cleanup deletes by them, so every run
     * starts without their rows.
     */
    private static final int AUTORIZADORA = 99000021;
    private static final int AUTORIZADA = 99000022;

    private Navegador nav;

    @BeforeEach
    void iniciar() {
        limpar();
        BancoDeTeste.inserirInstituicao(AUTORIZADORA, "IF Autorizadora Teste");
        BancoDeTeste.inserirInstituicao(AUTORIZADA, "IF Autorizada Teste");
        nav = new Navegador();
        nav.entrar(AUTORIZADORA, "SSCR0018");
    }

    @AfterEach
    void encerrar() {
        nav.fechar();
        limpar();
    }

    private static void limpar() {
        // Authorizations are deleted first because their rows refer to the institutions deleted
        // next.
        BancoDeTeste.jdbc().update("delete from sc2.aif_autorizacao_if where ifn_cd_cnpj in (?, ?)", AUTORIZADORA, AUTORIZADA);
        BancoDeTeste.jdbc().update("delete from sc2.ifn_inst_financ where ifn_cd_cnpj in (?, ?)", AUTORIZADORA, AUTORIZADA);
    }

    private void incluir() {
        nav.pesquisa(AifAutorizacaoIf.class);
        nav.botao("Incluir");
        nav.tester().assertRenderedPage(EditPage.class);
        // Opens the selection page for the authorized-institution field; filtering, choosing the
        // row and returning to EditPage follow.
        nav.lupa("ifnInstFinancByIfnCdCnpjAutorizada");
        nav.botao("Pesquisar", "ifnNm", "IF Autorizada Teste");
        nav.semErro();
        nav.botaoDaLinha("IF Autorizada Teste", "Selecionar registro");
        nav.tester().assertRenderedPage(EditPage.class);
        nav.gravar("Incluir", "aifDsObservacao", "Envio pela autorizada");
    }

    @Test
    void incluiPelaLupaPesquisaERecusaARepetida() {
        incluir();
        nav.semErro();
        Map<String, Object> gravada = BancoDeTeste.jdbc().queryForMap("select ifn_cd_cnpj_autorizada, aif_cd_sta,"
                + " aif_cd_tp_doc, aif_cd_oper_atualz from sc2.aif_autorizacao_if where ifn_cd_cnpj = ?", AUTORIZADORA);
        assertEquals(AUTORIZADA, ((Number) gravada.get("ifn_cd_cnpj_autorizada")).intValue());
        assertEquals(1, ((Number) gravada.get("aif_cd_tp_doc")).intValue());
        assertEquals("DEORF01.teste", gravada.get("aif_cd_oper_atualz"));

        nav.pesquisa(AifAutorizacaoIf.class);
        nav.botao("Pesquisar", "ifnInstFinancByIfnCdCnpjAutorizada", String.valueOf(AUTORIZADA));
        nav.semErro();
        // Either the observation or the institution name may be the column shown in the result
        // grid, so a match on either one counts.
        assertTrue(nav.temLinha("Envio pela autorizada") || nav.temLinha("IF Autorizada Teste"));

        incluir();
        // The second incluir repeats the same steps. The only error must be the duplicate message,
        // and the row count stays at one.
        assertEquals(Arrays.asList("Autorização já cadastrada."), nav.erros());
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.aif_autorizacao_if where ifn_cd_cnpj = ?", Integer.class, AUTORIZADORA).intValue());
    }
}
