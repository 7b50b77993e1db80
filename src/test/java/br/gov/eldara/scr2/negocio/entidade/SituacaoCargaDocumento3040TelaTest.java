/*
 * Checks the 3040 load-status search against three data-base rows: the one before the last valid
 * data-base, the last valid one, and the one after it. Each row is inserted with the values 87 and
 * 64. The test logs in through a Navegador with profile SSCR0026 and runs the search. It expects
 * the last and the following codes to be listed, the earlier one to be absent, and the value 87 to
 * appear on the page.
 */
package br.gov.eldara.scr2.negocio.entidade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.page.SituacaoCargaDocumento3040Page;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.web.Navegador;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Situação de carga do 3040 por data-base: a lista começa na última data-base válida. */
class SituacaoCargaDocumento3040TelaTest {

    /**
     * Computed once per class load, so every test works with the same three codes.
     */
    private static final CodigoDataBase ULTIMA = DateUtil.getCodigoUltimaDataBaseValida();
    /**
     * The order is previous, last, next. The assertions pick codes by index, so index 1 must stay
     * the last valid data-base.
     */
    private static final int[] CODIGOS = { ULTIMA.getDataBaseAnterior().getCodigo(), ULTIMA.getCodigo(),
            ULTIMA.getDataBasePosterior().getCodigo() };

    private Navegador nav;

    @BeforeEach
    void iniciar() {
        // Deletes first, so rows left by an interrupted run cannot collide with the inserts below.
        limpar();
        for (int codigo : CODIGOS) {
            // Only the code varies between the three rows; the 87 is what the page check looks for
            // later.
            BancoDeTeste.jdbc().update("insert into sc2.dtb_data_base (dtb_cd, dtb_pc_ifs_proc, dtb_pc_vol_proc)"
                    + " values (?, 87, 64)", codigo);
        }
        nav = new Navegador();
    }

    @AfterEach
    void encerrar() {
        // Closes the browser before deleting the rows.
        nav.fechar();
        limpar();
    }

    private static void limpar() {
        // Deletes only the three codes this class inserted, leaving other data-base rows alone.
        BancoDeTeste.jdbc().update("delete from sc2.dtb_data_base where dtb_cd in (?, ?, ?)", CODIGOS[0], CODIGOS[1], CODIGOS[2]);
    }

    @Test
    void listaAPartirDaUltimaDataBaseValida() {
        nav.entrar(null, "SSCR0026");
        nav.pesquisa(SituacaoCargaDocumento3040.class);
        nav.tester().assertRenderedPage(SituacaoCargaDocumento3040Page.class);
        nav.botao("Pesquisar");
        nav.semErro();
        // Rows are matched by the formatted data-base text, as the page shows it, not by the raw
        // integer code.
        assertTrue(nav.temLinha(DateUtil.formatarDataBase(CODIGOS[1])));
        assertTrue(nav.temLinha(DateUtil.formatarDataBase(CODIGOS[2])));
        // The row before the last valid data-base must not appear, which shows the list starts at
        // the last valid one.
        assertFalse(nav.temLinha(DateUtil.formatarDataBase(CODIGOS[0])));
        nav.tester().assertContains("87");
    }
}
