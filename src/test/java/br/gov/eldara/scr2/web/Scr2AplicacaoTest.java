/*
 * Drives Scr2Aplicacao through WicketTester. Each test signs in with a chosen profile on the entry
 * page and finds a screen link on the start page by its title. The first test walks the generic
 * search, include and confirm pages for TOR and checks the saved row through BancoDeTeste. The
 * second checks that a profile without the role neither sees the link nor can open the search
 * page.
 */
package br.gov.eldara.scr2.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.EditPage;
import br.gov.eldara.lps.view.page.SearchPage;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.TorTipoOperacaoRecuperacao;

import java.util.List;

import org.apache.wicket.MarkupContainer;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.pages.AccessDeniedPage;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A aplicação web no WicketTester sobre o PostgreSQL local (.ci/postgresql.sh): entrada, página
 * inicial e a pesquisa/inclusão genéricas do motor lps numa entidade de domínio.
 */
class Scr2AplicacaoTest {

    private static final String TITULO_TOR = "Tipo Operação Recuperação [TOR]";

    private WicketTester tester;

    @BeforeEach
    void iniciar() {
        tester = new WicketTester(new Scr2Aplicacao());
        // Deleting before the test as well clears rows left by an earlier run that failed before
        // encerrar ran, so inserted descriptions must keep the "Teste web" prefix.
        BancoDeTeste.jdbc().update("delete from sc2.tor_tipo_oper_recuperacao where tor_ds like 'Teste web%'");
    }

    @AfterEach
    void encerrar() {
        BancoDeTeste.jdbc().update("delete from sc2.tor_tipo_oper_recuperacao where tor_ds like 'Teste web%'");
        tester.destroy();
    }

    private void entrar(String perfil) {
        // Without a session, asking for the start page renders the entry page, and the next
        // assertion relies on that.
        tester.startPage(InicioPage.class);
        tester.assertRenderedPage(EntradaPage.class);
        FormTester entrada = tester.newFormTester("form");
        entrada.setValue("login", "DEORF01.teste");
        // The profile is chosen by its position in EntradaPage.PERFIS, so it must be in that list;
        // otherwise indexOf gives -1.
        entrada.select("perfis", EntradaPage.PERFIS.indexOf(perfil));
        entrada.submit();
        tester.assertRenderedPage(InicioPage.class);
    }

    /** Índice, na lista da página inicial, da ligação de título dado; -1 quando não há. */
    @SuppressWarnings("unchecked")
    private int ligacao(String titulo) {
        // The start page lists page classes in the "telas" ListView; the index returned here is
        // also the item id used in the path "telas:i:link".
        ListView<Class<?>> telas = (ListView<Class<?>>) tester.getComponentFromLastRenderedPage("telas");
        List<Class<?>> lista = (List<Class<?>>) telas.getList();
        for (int i = 0; i < lista.size(); i++) {
            if (InicioPage.titulo(lista.get(i)).equals(titulo)) {
                return i;
            }
        }
        return -1;
    }

    private String campo(String propriedade) {
        MarkupContainer form = (MarkupContainer) tester.getComponentFromLastRenderedPage("form");
        // Finds the full component path of the form field bound to the property; the assertion
        // fails, naming the property, when the form has no such field.
        String id = WicketUtil.getCompleteId(propriedade, form, FormComponent.class);
        assertNotNull(id, propriedade);
        return id;
    }

    @Test
    void incluiNaPaginaGenericaEAchaNaPesquisa() {
        entrar("SSCR0001");
        int tor = ligacao(TITULO_TOR);
        assertTrue(tor >= 0, "a página inicial lista a pesquisa de TOR");
        tester.clickLink("telas:" + tor + ":link");
        tester.assertRenderedPage(SearchPage.class);

        // Pressing Incluir on the search page opens the generic edit page for a new record.
        tester.newFormTester("form").submit("botoes:Incluir");
        tester.assertRenderedPage(EditPage.class);
        // nanoTime makes the description unique, so exactly one row matches both the count and the
        // search, while the prefix keeps it within the cleanup.
        String descricao = "Teste web " + System.nanoTime();
        FormTester inclusao = tester.newFormTester("form");
        inclusao.setValue(campo("segDs"), descricao);
        // The first Incluir only shows the check step; the row is saved by the Confirmar that
        // follows.
        inclusao.submit("botoes:Incluir");
        tester.assertNoErrorMessage();
        tester.assertContains("Confira os dados e confirme");
        tester.newFormTester("form").submit("botoes:Confirmar");
        tester.assertNoErrorMessage();
        tester.assertContains("Operação realizada com sucesso");
        // The tor_id check confirms that the insert gave the row an identifier.
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.tor_tipo_oper_recuperacao where tor_ds = ? and tor_id is not null",
                Integer.class, descricao).intValue());

        tester.newFormTester("form").submit("botoes:Voltar");
        tester.assertRenderedPage(SearchPage.class);
        FormTester filtro = tester.newFormTester("form");
        filtro.setValue(campo("segDs"), descricao);
        filtro.submit("botoes:Pesquisar");
        tester.assertContains(descricao);
        tester.assertContainsNot("Nenhum registro encontrado");
    }

    @Test
    void perfilSemOPapelNaoVeALigacaoNemAPagina() {
        entrar("SSCR0007");
        assertEquals(-1, ligacao(TITULO_TOR));
        // Checks the rendered HTML too, not only the list model, so the title appears nowhere on
        // the page.
        assertFalse(tester.getServletResponse().getDocument().contains(TITULO_TOR));

        // Opening the search page directly, bypassing the link, must still be refused for this
        // profile.
        tester.startPage(new SearchPage(TorTipoOperacaoRecuperacao.class));
        tester.assertRenderedPage(AccessDeniedPage.class);
    }
}
