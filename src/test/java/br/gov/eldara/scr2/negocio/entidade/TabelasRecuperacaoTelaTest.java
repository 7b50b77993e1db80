/*
 * Runs one create, search, edit and delete cycle through the pages for each of three recovery
 * domain tables. Each run logs in with profile SSCR0001 and types the description into the segDs
 * field. After each write it reads the description column straight from the database to confirm
 * the page really wrote it. Cleanup after every run deletes the rows whose description starts with
 * "Teste telas", so a run that fails midway does not leave rows for the next one.
 */
package br.gov.eldara.scr2.negocio.entidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.web.Navegador;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Tabelas de domínio da recuperação (TOR, TRE, TSR), pelo SSCR0001: inclusão com o código gerado,
 * pesquisa pela descrição (igual), alteração e exclusão.
 */
class TabelasRecuperacaoTelaTest {

    private Navegador nav;

    @BeforeEach
    void iniciar() {
        nav = new Navegador();
        // Login happens before each run, so every parameterized case starts from a fresh session.
        nav.entrar(null, "SSCR0001");
    }

    @AfterEach
    void encerrar() {
        nav.fechar();
        // Each entry is a table name and column prefix joined by a colon. For example,
        // "tre_tipo_recuperacao:tre" splits into the table and "tre", which gives the column
        // tre_ds.
        for (String tabela : new String[] { "tor_tipo_oper_recuperacao:tor", "tre_tipo_recuperacao:tre", "tsr_tipo_situacao_rec:tsr" }) {
            String[] partes = tabela.split(":");
            BancoDeTeste.jdbc().update("delete from sc2." + partes[0] + " where " + partes[1] + "_ds like 'Teste telas%'");
        }
    }

    /**
     * Searches by an exact description and fails at once if the page reported an error.
     */
    private void pesquisar(Class<?> tela, String descricao) {
        nav.pesquisa(tela);
        nav.botao("Pesquisar", "segDs", descricao);
        nav.semErro();
    }

    /**
     * JUnit converts the fully qualified name in the first CSV column into the Class parameter.
     * The second and third columns build the SQL for that same entity.
     */
    @ParameterizedTest
    @CsvSource({ "br.gov.eldara.scr2.negocio.entidade.TorTipoOperacaoRecuperacao, tor_tipo_oper_recuperacao, tor",
            "br.gov.eldara.scr2.negocio.entidade.TreTipoRecuperacao, tre_tipo_recuperacao, tre",
            "br.gov.eldara.scr2.negocio.entidade.TsrTipoSituacaoRecuperacao, tsr_tipo_situacao_rec, tsr" })
    void incluiPesquisaAlteraEExclui(Class<?> tela, String tabela, String prefixo) {
        // For the prefix tor this reads "select tor_ds from sc2.tor_tipo_oper_recuperacao where
        // tor_ds like 'Teste telas%'", the same filter the cleanup uses.
        String sql = "select " + prefixo + "_ds from sc2." + tabela + " where " + prefixo + "_ds like 'Teste telas%'";
        nav.pesquisa(tela);
        nav.botao("Incluir");
        nav.gravar("Incluir", "segDs", "Teste telas inclusão");
        nav.semErro();
        // Comparing with a one-element list also fails if the page created the record twice.
        assertEquals(List.of("Teste telas inclusão"), BancoDeTeste.jdbc().queryForList(sql, String.class));

        pesquisar(tela, "Teste telas inclusão");
        assertTrue(nav.temLinha("Teste telas inclusão"));
        // The row is found by its text, so the search must have returned the just-created
        // description.
        nav.botaoDaLinha("Teste telas inclusão", "Alterar");
        nav.gravar("Salvar", "segDs", "Teste telas alteração");
        nav.semErro();
        // Still a single row, now holding the new text, so the save changed the record rather than
        // adding one.
        assertEquals(List.of("Teste telas alteração"), BancoDeTeste.jdbc().queryForList(sql, String.class));

        pesquisar(tela, "Teste telas alteração");
        nav.botaoDaLinha("Teste telas alteração", "Excluir");
        // A second Excluir on the page that follows the row's button completes the deletion.
        nav.botao("Excluir");
        nav.semErro();
        // An empty result shows that the record was removed from the table, not just hidden from
        // the list.
        assertTrue(BancoDeTeste.jdbc().queryForList(sql, String.class).isEmpty());
    }
}
