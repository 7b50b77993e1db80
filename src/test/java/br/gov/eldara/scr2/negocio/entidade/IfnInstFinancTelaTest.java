/*
 * Drives the financial institution cadastre through Navegador as an SSCR0001 user, checking each
 * screen action against the table. The first test includes an institution with a masked CNPJ,
 * finds it by part of its name, renames it, deletes it and confirms it is gone. The second test
 * checks that deleting one of two institutions that share a segment and a conglomerate keeps the
 * other institution and both shared rows. Cleanup before and after each test removes the two test
 * CNPJs and the test segment and conglomerate.
 */
package br.gov.eldara.scr2.negocio.entidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.web.Navegador;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cadastro de instituições financeiras (SSCR0001): inclusão, pesquisa pelo nome, alteração e exclusão. */
class IfnInstFinancTelaTest {

    /**
     * The form takes the masked 99.000.001, while the table holds the plain number 99000001.
     */
    private static final String SQL_NOME = "select ifn_nm from sc2.ifn_inst_financ where ifn_cd_cnpj = 99000001";

    private Navegador nav;

    @BeforeEach
    void iniciar() {
        limpar();
        nav = new Navegador();
        nav.entrar(null, "SSCR0001");
    }

    @AfterEach
    void encerrar() {
        nav.fechar();
        limpar();
    }

    private static void limpar() {
        // Institutions are deleted before the segment and conglomerate rows that they point to.
        BancoDeTeste.jdbc().update("delete from sc2.ifn_inst_financ where ifn_cd_cnpj in (99000001, 99000002)");
        BancoDeTeste.jdbc().update("delete from sc2.seg_segmento_if where seg_cd = 'SEGT'");
        BancoDeTeste.jdbc().update("delete from sc2.cfn_cong_financeiro where cfn_cd = 'CFNT'");
    }

    private void pesquisarPeloNome(String nome) {
        nav.pesquisa(IfnInstFinanc.class);
        nav.botao("Pesquisar", "ifnNm", nome);
        nav.semErro();
    }

    @Test
    void incluiPesquisaAlteraEExclui() {
        nav.pesquisa(IfnInstFinanc.class);
        nav.botao("Incluir");
        // The masked CNPJ typed into pk must be stored as 99000001, which SQL_NOME then reads
        // back.
        nav.gravar("Incluir", "pk", "99.000.001", "ifnNm", "Banco Teste Telas", "ifnCdSisbacen", "123456789");
        nav.semErro();
        assertEquals("Banco Teste Telas", BancoDeTeste.jdbc().queryForObject(SQL_NOME, String.class));

        // Lower-case "teste telas" still has to find "Banco Teste Telas", so the name filter is
        // expected to match part of the name regardless of case.
        pesquisarPeloNome("teste telas");
        assertTrue(nav.temLinha("99.000.001"));
        nav.botaoDaLinha("99.000.001", "Alterar");
        nav.gravar("Salvar", "ifnNm", "Banco Teste Telas Alterado");
        nav.semErro();
        assertEquals("Banco Teste Telas Alterado", BancoDeTeste.jdbc().queryForObject(SQL_NOME, String.class));

        pesquisarPeloNome("Telas Alterado");
        // Excluir on the row opens the confirmation, and the second Excluir confirms the deletion.
        nav.botaoDaLinha("99.000.001", "Excluir");
        nav.botao("Excluir");
        nav.semErro();
        assertEquals(0, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.ifn_inst_financ where ifn_cd_cnpj = 99000001", Integer.class).intValue());
        // Searching again checks that the grid no longer lists the deleted CNPJ.
        pesquisarPeloNome("Telas Alterado");
        assertFalse(nav.temLinha("99.000.001"));
    }

    @Test
    void exclusaoMantemSegmentoEConglomeradoDasOutras() {
        BancoDeTeste.jdbc().update("insert into sc2.seg_segmento_if (seg_cd, seg_ds) values ('SEGT', 'Segmento Teste')");
        BancoDeTeste.jdbc().update("insert into sc2.cfn_cong_financeiro (cfn_cd, cfn_nm) values ('CFNT', 'Conglomerado Teste')");
        // Both rows share SEGT and CFNT, and "Banco Teste Telas" is contained in both names, so
        // the search below lists both institutions.
        BancoDeTeste.jdbc().update("insert into sc2.ifn_inst_financ (ifn_cd_cnpj, ifn_nm, seg_cd, cfn_cd) values"
                + " (99000001, 'Banco Teste Telas', 'SEGT', 'CFNT'), (99000002, 'Outro Banco Teste Telas', 'SEGT', 'CFNT')");

        pesquisarPeloNome("Banco Teste Telas");
        nav.botaoDaLinha("99.000.001", "Excluir");
        nav.botao("Excluir");
        nav.semErro();
        assertEquals(0, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.ifn_inst_financ where ifn_cd_cnpj = 99000001", Integer.class).intValue());
        // Only 99000001 is removed; the other institution and the shared segment and conglomerate
        // rows remain.
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.ifn_inst_financ where ifn_cd_cnpj = 99000002", Integer.class).intValue());
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.seg_segmento_if where seg_cd = 'SEGT'", Integer.class).intValue());
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.cfn_cong_financeiro where cfn_cd = 'CFNT'", Integer.class).intValue());
    }
}
