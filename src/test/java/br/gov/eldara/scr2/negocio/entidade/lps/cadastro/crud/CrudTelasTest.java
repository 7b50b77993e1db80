/*
 * Drives the table-maintenance screens through a Navegador session and uses three fixed keys
 * (CNPJ, AQR, GEI) for every row the tests insert. limpar runs both before and after each test, so
 * rows left by an aborted run are removed before the next one starts. The parameterized test only
 * checks that each screen renders its search and edit pages. The other three tests work a screen
 * through the browser session and then read sc2 tables directly over JDBC to check what was
 * stored.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.eldara.lps.view.page.EditPage;
import br.gov.eldara.lps.view.page.SearchPage;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.web.Navegador;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Telas de manutenção das tabelas (lps/cadastro/crud), pelo SSCR0001: cada uma pesquisa e abre a
 * inclusão; a correção [IND] [AGR] mostra e grava o arquivo recebido com as suas listas de
 * correções; a inclusão de análise de indício grava a validação 1 e o usuário.
 */
class CrudTelasTest {

    /**
     * limpar deletes by these values, so any row a test inserts must be keyed by one of them to be
     * cleaned up.
     */
    private static final int CNPJ = 99000031;
    private static final int AQR = 990101;
    private static final int GEI = 990201;

    /**
     * A new session is created for each test in iniciar and closed in encerrar.
     */
    private Navegador nav;

    @BeforeEach
    void iniciar() {
        // Cleaning before the login as well as after covers a previous run that failed before
        // encerrar could delete its rows.
        limpar();
        nav = new Navegador();
        // The first argument is passed as null; the profile SSCR0001 is the one the screens are
        // tested under.
        nav.entrar(null, "SSCR0001");
    }

    @AfterEach
    void encerrar() {
        // The session is closed before the rows are deleted, so the screens are not working on
        // rows while they are removed.
        nav.fechar();
        limpar();
    }

    /**
     * Rows that point at another row are deleted before the row they point to: analyses before
     * their gei, the gei and documents before the instituição, and client corrections before their
     * received file.
     */
    private static void limpar() {
        BancoDeTeste.jdbc().update("delete from sc2.ani_analise_indicio where gei_id = ?", GEI);
        BancoDeTeste.jdbc().update("delete from sc2.gei_gestao_indicio where gei_id = ?", GEI);
        BancoDeTeste.jdbc().update("delete from sc2.dre_doc_resultante where ifn_cd_cnpj = ?", CNPJ);
        // The document created through the screen in inclusaoDeDocumentoResultanteGravaADataBase
        // is found only by its database code, because that test never sets a CNPJ.
        BancoDeTeste.jdbc().update("delete from sc2.dre_doc_resultante where dtb_cd = 199901");
        BancoDeTeste.jdbc().update("delete from sc2.ccl_correcao_cliente where aqr_id = ?", AQR);
        BancoDeTeste.jdbc().update("delete from sc2.aqr_arquivo_recebido where aqr_id = ?", AQR);
        BancoDeTeste.jdbc().update("delete from sc2.ifn_inst_financ where ifn_cd_cnpj = ?", CNPJ);
    }

    @ParameterizedTest
    @ValueSource(classes = { AnaliseIndicioCrud.class, AnaliseQuestionamentoCrud.class, AqrArquivoRecebidoCrud.class,
            AqrCorrecaoAgregadoCrud.class, CagCorrecaoAgregadoCrud.class, CclCorrecaoClienteCrud.class,
            CfnCongFinanceiroCrud.class, CgaCorrecaoGarantiaCrud.class, CinCorrecaoInformacaoAdicionalCrud.class,
            CopCorrecaoOperacaoCrud.class, DreDocResultanteCrud.class, DtbDatabaseCrud.class, ErvErroValidacaoCrud.class,
            HprHistoricoProcessamentoCrud.class, IfnInstFinancCrud.class, RespostaQuestionamentoCrud.class,
            SegSegmentoIfCrud.class, SolSolicitacaoClienteCrud.class })
    void pesquisaEAbreAInclusao(Class<?> tela) {
        // Opens the search page for the screen class given by the parameter.
        nav.pesquisa(tela);
        nav.tester().assertRenderedPage(SearchPage.class);
        // A search with no filter must finish without an error message before Incluir is tried.
        nav.botao("Pesquisar");
        nav.semErro();
        nav.botao("Incluir");
        nav.tester().assertRenderedPage(EditPage.class);
    }

    @Test
    void inclusaoDeDocumentoResultanteGravaADataBase() {
        nav.pesquisa(DreDocResultanteCrud.class);
        nav.botao("Incluir");
        // The arguments after the button label come in field/value pairs: status, document type
        // and the database code 199901.
        nav.gravar("Incluir", "dreCdSta", "ESPERADO", "dreCdTpDoc", "ARQUIVO_3040", "codigoDatabase", "199901");
        nav.semErro();
        // limpar removed every 199901 document beforehand, so a count of exactly one shows the
        // typed database code was stored once.
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.dre_doc_resultante where dtb_cd = 199901", Integer.class).intValue());
    }

    @Test
    void correcaoMostraEGravaAsListasDoArquivo() {
        BancoDeTeste.inserirInstituicao(CNPJ, "IF Correção Teste");
        // The protocol PROT-TELAS is the text botaoDaLinha later uses to find this file's row in
        // the results.
        BancoDeTeste.jdbc().update("insert into sc2.aqr_arquivo_recebido (aqr_id, ifn_cd_cnpj, ifn_cd_cnpj_autorizada,"
                + " aqr_cd_protocolo, aqr_cd_sta, aqr_cd_tp_doc, dtb_cd) values (?, ?, ?, 'PROT-TELAS', 1, 1, 202401)",
                AQR, CNPJ, CNPJ);
        // The client code 98765432100 is the value both the detail page and the edit page must
        // show from the file's correction list.
        BancoDeTeste.jdbc().update("insert into sc2.ccl_correcao_cliente (ccl_id, aqr_id, dtb_cd, ifn_cd_cnpj,"
                + " ccl_cd_cliente, ccl_cd_tp_cliente) values (990101, ?, 202401, ?, '98765432100', '1')", AQR, CNPJ);

        nav.pesquisa(AqrCorrecaoAgregadoCrud.class);
        // Filtering on pk = AQR leaves only this file in the results.
        nav.botao("Pesquisar", "pk", String.valueOf(AQR));
        nav.semErro();
        nav.botaoDaLinha("PROT-TELAS", "Detalhar");
        nav.semErro();
        nav.tester().assertContains("98765432100");

        // The search is opened again because Detalhar replaced the search page.
        nav.pesquisa(AqrCorrecaoAgregadoCrud.class);
        nav.botao("Pesquisar", "pk", String.valueOf(AQR));
        nav.botaoDaLinha("PROT-TELAS", "Alterar");
        nav.tester().assertContains("98765432100");
        // Only the response protocol is changed. The asserts below check that it was stored and
        // that the file's correction list was saved with it.
        nav.gravar("Salvar", "protocoloResposta", "RESP-TELAS");
        nav.semErro();
        assertEquals("RESP-TELAS", BancoDeTeste.jdbc().queryForObject(
                "select aqr_cd_protocolo_resposta from sc2.aqr_arquivo_recebido where aqr_id = ?", String.class, AQR));
        // Still one correction row after the save, so saving the file neither dropped nor
        // duplicated its list.
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.ccl_correcao_cliente where aqr_id = ?", Integer.class, AQR).intValue());
    }

    @Test
    void inclusaoDeAnaliseGravaValidacaoEUsuario() {
        BancoDeTeste.inserirInstituicao(CNPJ, "IF Análise Teste");
        // The document is created with id GEI so the gei row below can point to it with dre_id =
        // GEI.
        BancoDeTeste.inserirDocumento(GEI, CNPJ, 202401, 9);
        // The stored indicio has validation type 0, the same value the form sends below.
        BancoDeTeste.jdbc().update("insert into sc2.gei_gestao_indicio (gei_id, dre_id, gei_dh_atualizacao, gei_dh_inclusao,"
                + " gei_ib_lido, gei_dt_prazo_analise_indicio, gei_cd_tp_situacao, gei_cd_tp_indicio, gei_cd_tp_validacao)"
                + " values (?, ?, now(), now(), 0, current_date, 1, 1, 0)", GEI, GEI);

        nav.pesquisa(AnaliseIndicioCrud.class);
        nav.botao("Incluir");
        // The form sends validacao 0 and acao 2. The asserts expect result code 2, validation type
        // 1, and the logged-in user as the registering operator.
        nav.gravar("Incluir", "gestaoIndicio", String.valueOf(GEI), "acao", "2", "validacao", "0",
                "comunicacaoIF", "Análise pela manutenção");
        nav.semErro();
        Map<String, Object> gravada = BancoDeTeste.jdbc().queryForMap("select ani_cd_res_indicio,"
                + " ani_cd_tp_validacao, ani_nm_operador_cadastro from sc2.ani_analise_indicio where gei_id = ?", GEI);
        assertEquals(2, ((Number) gravada.get("ani_cd_res_indicio")).intValue());
        assertEquals(1, ((Number) gravada.get("ani_cd_tp_validacao")).intValue());
        assertEquals("DEORF01.teste", gravada.get("ani_nm_operador_cadastro"));
    }
}
