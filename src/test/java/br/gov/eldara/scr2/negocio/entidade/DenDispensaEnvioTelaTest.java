/*
 * Exercises the 3040 dispensation screen end to end, through Navegador, against the database. Each
 * test starts from cleaned tables and one institution. It then places expected or processed
 * documents at data-bases counted in months from PRIMEIRA, includes periods through the form, and
 * checks both the dispensation rows and each document's history in hpr_historico_processamento.
 * Helpers turn month offsets into the data-base text the form takes, and turn EstadoHPR values
 * into the codes stored in the history.
 */
package br.gov.eldara.scr2.negocio.entidade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.historico.EstadoHPR;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.StatusAutorizacaoEnvio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.web.Navegador;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tela de dispensa de envio do 3040 (usuário SSCR0001): inclusão, encerramento e exclusão, com o
 * histórico (HPR) dos documentos esperados da instituição, e as recusas de sobreposição e de
 * documento já processado.
 */
class DenDispensaEnvioTelaTest {

    /**
     * CNPJ is the integer used in SQL, and IF is the same number as text, typed into the
     * institution field.
     */
    private static final int CNPJ = 99000011;
    private static final String IF = "99000011";
    /** Instituição que a de CNPJ autoriza a enviar por ela. */
    private static final int AUTORIZADA = 99000012;

    /** Data-bases da lista de escolha (a primeira é a última data-base válida). */
    private static final CodigoDataBase PRIMEIRA = DateUtil.getCodigoUltimaDataBaseValida();
    /**
     * ATUAL comes from the no-argument constructor and serves only as the base for a future end
     * date.
     */
    private static final CodigoDataBase ATUAL = new CodigoDataBase();

    private Navegador nav;

    @BeforeEach
    void iniciar() {
        limpar();
        BancoDeTeste.inserirInstituicao(CNPJ, "IF Dispensa Teste");
        nav = new Navegador();
        nav.entrar(null, "SSCR0001");
    }

    @AfterEach
    void encerrar() {
        nav.fechar();
        limpar();
    }

    private static void limpar() {
        // Rows are deleted in this order: history, documents, dispensations and authorizations
        // first, then the institutions. The institutions include AUTORIZADA, which only the last
        // test creates.
        BancoDeTeste.jdbc().update("delete from sc2.hpr_historico_processamento where ifn_cd_cnpj = ?", CNPJ);
        BancoDeTeste.jdbc().update("delete from sc2.dre_doc_resultante where ifn_cd_cnpj = ?", CNPJ);
        BancoDeTeste.jdbc().update("delete from sc2.den_dispensa_envio where ifn_cd_cnpj = ?", CNPJ);
        BancoDeTeste.jdbc().update("delete from sc2.aif_autorizacao_if where ifn_cd_cnpj = ?", CNPJ);
        BancoDeTeste.jdbc().update("delete from sc2.ifn_inst_financ where ifn_cd_cnpj in (?, ?)", CNPJ, AUTORIZADA);
    }

    private static String mes(int meses) {
        // mes(1) is the data-base one month after PRIMEIRA, as text. The first test also compares
        // its digits, as an Integer, with the code stored in the table.
        return PRIMEIRA.getSomaMeses(meses).toString();
    }

    private static void documento(int dreId, int meses, EstadoDRE estado) {
        // Inserts a document for this institution at PRIMEIRA plus the given number of months, in
        // the given DRE state.
        BancoDeTeste.inserirDocumento(dreId, CNPJ, PRIMEIRA.getSomaMeses(meses).getCodigo(), estado.getCodigo());
    }

    /** Estados do histórico do documento, do mais antigo ao mais novo. */
    private static List<Integer> historico(int dreId) {
        // Only rows with entity type 0 are counted, ordered by hpr_id so the list reads from
        // oldest to newest.
        return BancoDeTeste.jdbc().queryForList("select hpr_cd_sta_entidade from sc2.hpr_historico_processamento"
                + " where dre_id = ? and hpr_cd_tp_entidade = 0 order by hpr_id", Integer.class, dreId);
    }

    private static List<Integer> estados(EstadoHPR... estados) {
        // Maps each EstadoHPR to its code, so the resulting list can be compared for equality with
        // what historico returns.
        Integer[] codigos = new Integer[estados.length];
        for (int i = 0; i < estados.length; i++) {
            codigos[i] = estados[i].getCodigo();
        }
        return Arrays.asList(codigos);
    }

    private void incluir(String... valores) {
        nav.pesquisa(DenDispensaEnvio.class);
        nav.botao("Incluir");
        nav.gravar("Incluir", valores);
    }

    private void pesquisarDaInstituicao() {
        nav.pesquisa(DenDispensaEnvio.class);
        nav.botao("Pesquisar", "instituicaoFinanceira", IF);
        nav.semErro();
    }

    @Test
    void incluiEncerraEExcluiMantendoOHistoricoDosDocumentos() {
        // Two expected documents, at months 1 and 2, both fall inside an open period starting at
        // month 1.
        documento(990001, 1, EstadoDRE.ESPERADO);
        documento(990002, 2, EstadoDRE.ESPERADO);

        incluir("instituicaoFinanceira", IF, "inicio", mes(1));
        nav.semErro();
        assertEquals(1, BancoDeTeste.jdbc().queryForObject("select count(*) from sc2.den_dispensa_envio"
                + " where ifn_cd_cnpj = ? and den_am_dtb_ini = ? and den_am_dtb_fim is null"
                + " and den_nm_operador_atualizacao = 'DEORF01.teste'", Integer.class, CNPJ, Integer.valueOf(mes(1))).intValue());
        // Including the period appends DOCUMENTO_DISPENSADO to the history of each document it
        // covers.
        assertEquals(estados(EstadoHPR.DOCUMENTO_DISPENSADO), historico(990001));
        assertEquals(estados(EstadoHPR.DOCUMENTO_DISPENSADO), historico(990002));

        // Encerramento numa data-base futura (o fim em aberto conta como a data-base atual).
        pesquisarDaInstituicao();
        nav.botaoDaLinha("", "Alterar");
        // Moving the end date two months past ATUAL stores that data-base's code in
        // den_am_dtb_fim.
        nav.gravar("Salvar", "fim", ATUAL.getSomaMeses(2).toString());
        nav.semErro();
        assertEquals(ATUAL.getSomaMeses(2).getCodigo(), BancoDeTeste.jdbc().queryForObject(
                "select den_am_dtb_fim from sc2.den_dispensa_envio where ifn_cd_cnpj = ?", Integer.class, CNPJ));

        // Encerramento antes do segundo documento: ele volta a ser esperado.
        pesquisarDaInstituicao();
        nav.botaoDaLinha("", "Alterar");
        // Ending at month 1 keeps document 990001 (month 1) inside the period and puts 990002
        // (month 2) outside it, so only 990002 gains DOCUMENTO_ESPERADO.
        nav.gravar("Salvar", "fim", mes(1));
        nav.semErro();
        assertEquals(estados(EstadoHPR.DOCUMENTO_DISPENSADO), historico(990001));
        assertEquals(estados(EstadoHPR.DOCUMENTO_DISPENSADO, EstadoHPR.DOCUMENTO_ESPERADO), historico(990002));

        pesquisarDaInstituicao();
        // Deleting the remaining period returns 990001 to DOCUMENTO_ESPERADO after its earlier
        // DOCUMENTO_DISPENSADO.
        nav.botaoDaLinha("", "Excluir");
        nav.botao("Excluir");
        nav.semErro();
        assertEquals(0, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.den_dispensa_envio where ifn_cd_cnpj = ?", Integer.class, CNPJ).intValue());
        assertEquals(estados(EstadoHPR.DOCUMENTO_DISPENSADO, EstadoHPR.DOCUMENTO_ESPERADO), historico(990001));
    }

    @Test
    void recusaPeriodoSobrepostoAOutraDispensa() {
        // The first period covers months 1 to 3. A second open period starting at month 3 overlaps
        // it at month 3, so it must be refused with the overlap message and no new row.
        incluir("instituicaoFinanceira", IF, "inicio", mes(1), "fim", mes(3));
        nav.semErro();

        incluir("instituicaoFinanceira", IF, "inicio", mes(3));
        assertEquals(Arrays.asList("O novo período de dispensa não pode ter sobreposição com os períodos previamente cadastrados."),
                nav.erros());
        assertEquals(1, BancoDeTeste.jdbc().queryForObject(
                "select count(*) from sc2.den_dispensa_envio where ifn_cd_cnpj = ?", Integer.class, CNPJ).intValue());
    }

    @Test
    void recusaPeriodoComDocumentoJaProcessado() {
        // A document at month 5, already in ACEITO state, lies inside the months 4 to 6 period.
        // Inclusion therefore fails with an error naming that data-base, and nothing is stored.
        documento(990003, 5, EstadoDRE.ACEITO);
        incluir("instituicaoFinanceira", IF, "inicio", mes(4), "fim", mes(6));
        assertEquals(Arrays.asList("Data base " + DateUtil.formatarDataBase(Integer.valueOf(mes(5)))
                + " com documento em processamento ou já processado."), nav.erros());
        assertTrue(BancoDeTeste.jdbc().queryForList("select den_id from sc2.den_dispensa_envio where ifn_cd_cnpj = ?",
                Integer.class, CNPJ).isEmpty());
    }

    @Test
    void usuarioDaInstituicaoIncluiDispensaDeQuemOAutorizou() {
        BancoDeTeste.inserirInstituicao(AUTORIZADA, "IF Autorizada Dispensa Teste");
        // The authorization row says CNPJ authorizes AUTORIZADA, with active status stored as the
        // enum's ordinal and document type 1.
        BancoDeTeste.jdbc().update("insert into sc2.aif_autorizacao_if (aif_id, ifn_cd_cnpj, ifn_cd_cnpj_autorizada,"
                + " aif_cd_sta, aif_cd_tp_doc, aif_ds_observacao, aif_cd_oper_atualz, aif_dh_atualz)"
                + " values (990301, ?, ?, ?, 1, 'teste', 'teste', now())", CNPJ, AUTORIZADA,
                StatusAutorizacaoEnvio.ATIVO.ordinal());
        // The login made in iniciar is closed, and a new Navegador logs in as the authorized
        // institution's SSCR0018 user.
        nav.fechar();
        nav = new Navegador();
        nav.entrar(AUTORIZADA, "SSCR0018");

        // This user includes a dispensation for CNPJ, the institution that authorized it, and the
        // stored start must be month 1.
        incluir("instituicaoFinanceira", IF, "inicio", mes(1));
        nav.semErro();
        assertEquals(Integer.valueOf(mes(1)), BancoDeTeste.jdbc().queryForObject(
                "select den_am_dtb_ini from sc2.den_dispensa_envio where ifn_cd_cnpj = ?", Integer.class, CNPJ));
    }
}
