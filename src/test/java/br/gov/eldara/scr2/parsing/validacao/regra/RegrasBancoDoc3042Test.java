/*
 * Runs the 3042 internal-validation rules that query the database (S79B, I13B, B13 and B20)
 * against rows each test writes itself. Before every test the database is cleared and seeded with
 * one institution, resulting document 10 and client evolution 7. Operation and received-file rows
 * are then added as each case needs. Each rule is called directly with an in-memory report that
 * only collects the Mensagem values it receives, so every assertion compares that list. S79B
 * serializes to disk, so its test first points ConfiguracaoSistema at a per-test directory.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirDocumento;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirInstituicao;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.enums.TipoFundo;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Regras do 3042 (validação interna, com serialização) que consultam o banco: S79B, I13B, B13 e
 * B20, sobre dados gravados pelo teste.
 */
class RegrasBancoDoc3042Test {

    /**
     * The seeded rows and the in-memory entities share these values, so the rules' queries find
     * the rows that match the received operation.
     */
    static final int CNPJ = 12345678;
    static final int DATA_BASE = 202403;
    static final String CLIENTE = "11122233344";

    /** Mensagens registradas. */
    final List<Mensagem> mensagens = new ArrayList<Mensagem>();

    /**
     * Errors and warnings both go into mensagens, and hasErros and getNumeroErros count both.
     * getErros and getAvisos return new empty lists, so mensagens is the only place to check what
     * a rule reported.
     */
    final IRelatorioErro relatorio = new IRelatorioErro() {
        public void registrarErro(final Mensagem mensagem, final Object... args) {
            mensagens.add(mensagem);
        }

        public void registrarAviso(final Mensagem mensagem, final Object... args) {
            mensagens.add(mensagem);
        }

        public boolean hasErros() {
            return !mensagens.isEmpty();
        }

        public boolean hasAvisos() {
            return false;
        }

        public int getNumeroErros() {
            return mensagens.size();
        }

        public int getNumeroAvisos() {
            return 0;
        }

        public List<ErvErroValidacao> getErros() {
            return new ArrayList<ErvErroValidacao>();
        }

        public List<ErvErroValidacao> getAvisos() {
            return new ArrayList<ErvErroValidacao>();
        }
    };

    @BeforeEach
    void montarBanco() {
        // Clearing first keeps rows from other tests out of the rules' queries. Later inserts rely
        // on document 10 and client evolution 7 existing.
        BancoDeTeste.limpar();
        inserirInstituicao(CNPJ, "Banco Teste");
        inserirDocumento(10, CNPJ, DATA_BASE, 20);
        jdbc().update("insert into sc2.ecl_evolucao_cliente (dtb_cd, ecl_id, ifn_cd_cnpj, ecl_cd_cliente,"
                + " ecl_cd_tp_cliente, dre_id) values (?, 7, ?, ?, '1', 10)", DATA_BASE, CNPJ, CLIENTE);
    }

    /**
     * Each operation is tied to client evolution 7 and document 10, and its contract code comes
     * from the id ("C" + 70 gives "C70"). Only the IPOC and the 110 maturity value vary, and the
     * maturity may be null.
     */
    private static void inserirOperacao(final long id, final String ipoc, final BigDecimal vencimento) {
        jdbc().update("insert into sc2.eop_evolucao_operacao (dtb_cd, eop_id, ecl_id, dre_id, eop_cd_cnpj,"
                + " eop_cd_cliente, eop_cd_tp_cliente, eop_cd_mod, eop_cd_contr, eop_cd_class, eop_cd_ipoc,"
                + " eop_vl_venc_110) values (?, ?, 7, 10, ?, ?, '1', '0101', ?, 'A', ?, ?)",
                DATA_BASE, id, CNPJ, CLIENTE, "C" + id, ipoc, vencimento);
    }

    /**
     * The received file carries document pk 10, CNPJ and data-base, matching the seeded rows.
     * Protocol and remittance numbers are fixed because no assertion depends on them.
     */
    private static AqrArquivoRecebido arquivoRecebido() {
        IfnInstFinanc ifn = new IfnInstFinanc(CNPJ, "Banco Teste");
        DreDocResultante dre = new DreDocResultante();
        dre.setPk(10);
        AqrArquivoRecebido aqr = new AqrArquivoRecebido();
        aqr.setPk(99);
        aqr.setInstituicaoFinanceira(ifn);
        aqr.setDocumentoResultante(dre);
        aqr.setTipoDocumento(TipoDocumento.ARQUIVO_3042);
        aqr.setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        aqr.setProtocolo("PROT0001");
        aqr.setNumeroRemessa(1);
        aqr.setParteRemessa(1);
        return aqr;
    }

    /**
     * The operation's pk id is 500. S79B writes it zero-padded to 19 digits in its header line
     * ("0000000000000000500").
     */
    private static EopEvolucaoOperacao operacaoRecebida(final TipoAcaoCorrecaoParcial acao, final String ipoc) {
        EclEvolucaoCliente ecl = new EclEvolucaoCliente(CLIENTE, TipoCliente.PF_COM_CPF);
        ecl.setCnpjIf(CNPJ);
        EopEvolucaoOperacao eop = new EopEvolucaoOperacao(ecl);
        eop.getPk().setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        eop.getPk().setId(500L);
        eop.setCnpjIf(CNPJ);
        eop.setCodigoCliente(CLIENTE);
        eop.setTipoCliente(TipoCliente.PF_COM_CPF);
        eop.setIpoc(ipoc);
        eop.setTipoAcao(acao);
        return eop;
    }

    /**
     * A type 0316 additional item holds the related IPOC in infCd, with a count of 1.
     */
    private static InfInformacaoAdicional ipocRelacionado(final String ipoc) {
        InfInformacaoAdicional inf = new InfInformacaoAdicional();
        inf.setInfCdTp(TipoInformacaoAdicional.INF_ADICIONAL_0316);
        inf.setInfCd(ipoc);
        inf.setInfQtReg(1);
        return inf;
    }

    @Test
    void s79bMarcaSeOIpocRelacionadoExisteNoBanco() throws Exception {
        // Only IPOC-GRAVADO is stored; the operation below also points to IPOC-INEXISTENTE, which
        // has no row.
        inserirOperacao(70, "IPOC-GRAVADO", null);
        String diretorio = BancoDeTeste.diretorio("s79b");
        // The test expects the rule's output file directly in diretorio, so the validation
        // subdirectory is set to "./". arquivos[0] assumes that file is the only one there.
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_RAIZ", diretorio);
        ConfiguracaoSistema.setValor("3042_DIRETORIO_ARQUIVOS_VALIDACAO", "./");
        EopEvolucaoOperacao eop = operacaoRecebida(TipoAcaoCorrecaoParcial.INCLUIR, "IPOC-NOVO");
        eop.adicionarInformacaoAdicional(ipocRelacionado("IPOC-GRAVADO"));
        eop.adicionarInformacaoAdicional(ipocRelacionado("IPOC-INEXISTENTE"));

        // The file is read only after concluirValidacao, once validar has processed the operation.
        RegraS79B regra = new RegraS79B(true, arquivoRecebido());
        regra.validar(eop, relatorio);
        regra.concluirValidacao(relatorio);

        File[] arquivos = new File(diretorio).listFiles();
        List<String> linhas = Files.readAllLines(arquivos[0].toPath(), StandardCharsets.UTF_8);
        // Three lines are expected: a header for the received operation, then one line per related
        // IPOC in the order they were added. At column 67 the marker is CDS for the IPOC found in
        // the database and CDN for the one that was not.
        assertEquals(3, linhas.size());
        assertTrue(linhas.get(0).endsWith("AA" + "0000000000000000500" + TipoAcaoCorrecaoParcial.INCLUIR.getNome()), linhas.get(0));
        assertTrue(linhas.get(1).startsWith("IPOC-GRAVADO") && linhas.get(1).substring(67).startsWith("CDS"));
        assertTrue(linhas.get(2).startsWith("IPOC-INEXISTENTE") && linhas.get(2).substring(67).startsWith("CDN"));
        // S79B records the lookup result in the file and reports nothing.
        assertTrue(mensagens.isEmpty());
    }

    @Test
    void i13bSomaAsOperacoesAtivasGravadasDoClienteAoLimite() {
        // Two stored active operations of 40.00 each belong to the seeded client, 80.00 in all.
        inserirOperacao(70, "IPOC-A", new BigDecimal("40.00"));
        inserirOperacao(71, "IPOC-B", new BigDecimal("40.00"));

        RegraI13B regra = new RegraI13B(true);
        EopEvolucaoOperacao eop = operacaoRecebida(TipoAcaoCorrecaoParcial.INCLUIR, "IPOC-NOVO");
        FluxoVencimento fluxo = new FluxoVencimento();
        fluxo.setVenc110(new BigDecimal("150.00"));
        eop.setFluxoVencimento(fluxo);
        regra.validar(eop, relatorio);
        // concluirValidacaoPai checks the totals gathered by validar against the minimum.
        regra.concluirValidacaoPai(relatorio);
        // 150 + 80 gravados = 230: atende ao mínimo de 200
        assertTrue(mensagens.isEmpty());

        // The same rule instance is run again. mensagens is still empty here, so the expected
        // result is exactly one REGRA_I13B.
        jdbc().update("update sc2.eop_evolucao_operacao set eop_ib_saida = 'S' where eop_id = 71");
        regra.validar(eop, relatorio);
        regra.concluirValidacaoPai(relatorio);
        // a operação com saída não conta: 150 + 40 = 190
        assertEquals(List.of(Mensagem.REGRA_I13B), mensagens);
    }

    @Test
    void i13bSomaOsGravadosDoClienteUmaVezSoComDuasOperacoesNoArquivo() {
        // With one stored operation of 80.00 and two file operations of 50.00, the stored total
        // must be added once per client. Adding it per operation would give 50 + 80 + 50 + 80 =
        // 260 and pass the minimum.
        inserirOperacao(70, "IPOC-A", new BigDecimal("80.00"));

        RegraI13B regra = new RegraI13B(true);
        for (String ipoc : List.of("IPOC-N1", "IPOC-N2")) {
            EopEvolucaoOperacao eop = operacaoRecebida(TipoAcaoCorrecaoParcial.INCLUIR, ipoc);
            FluxoVencimento fluxo = new FluxoVencimento();
            fluxo.setVenc110(new BigDecimal("50.00"));
            eop.setFluxoVencimento(fluxo);
            regra.validar(eop, relatorio);
        }
        regra.concluirValidacaoPai(relatorio);
        // 50 + 50 + 80 gravados = 180: abaixo do mínimo de 200
        assertEquals(List.of(Mensagem.REGRA_I13B), mensagens);
    }

    @Test
    void b13AceitaFidcJaLigadoAInstituicaoERecusaOSemCadastro() {
        // The institution row is given fund-type code "36". That stored code is accepted when the
        // file declares FIDC and refused with B13 when it declares FIDC_NP.
        AqrArquivoRecebido aqr = arquivoRecebido();
        aqr.setTpFundo(TipoFundo.FIDC);
        jdbc().update("update sc2.ifn_inst_financ set ifn_cd_tp_fundo = ? where ifn_cd_cnpj = ?", "36", CNPJ);
        new B13DocumentoPertencenteIfFidc().validar(aqr, relatorio);
        assertTrue(mensagens.isEmpty());

        aqr.setTpFundo(TipoFundo.FIDC_NP);
        new B13DocumentoPertencenteIfFidc().validar(aqr, relatorio);
        assertEquals(List.of(Mensagem.B13), mensagens);
    }

    @Test
    void b20RecusaQuandoHaCorrecaoParcialEmProcessamentoNaDataBase() {
        // A CORRECAO_3040 file for the same CNPJ and data-base in the ACEITO state does not block
        // the received file.
        jdbc().update("insert into sc2.aqr_arquivo_recebido (aqr_id, ifn_cd_cnpj, ifn_cd_cnpj_autorizada, dtb_cd,"
                + " aqr_cd_protocolo, aqr_cd_sta, aqr_cd_tp_doc) values (1, ?, ?, ?, 'P1', ?, ?)",
                CNPJ, CNPJ, DATA_BASE, EstadoAQR.ACEITO.getCodigo(), TipoDocumento.CORRECAO_3040.getCodigo());
        B20DocumentoCorrecaoParcialEmProcessamentoPorDatabase regra = new B20DocumentoCorrecaoParcialEmProcessamentoPorDatabase();
        regra.validar(arquivoRecebido(), relatorio);
        assertTrue(mensagens.isEmpty());

        // The update has no where clause, but only row 1 exists. Moving it to VALIDANDO_ARQUIVO
        // makes B20 report.
        jdbc().update("update sc2.aqr_arquivo_recebido set aqr_cd_sta = ?", EstadoAQR.VALIDANDO_ARQUIVO.getCodigo());
        regra.validar(arquivoRecebido(), relatorio);
        assertEquals(List.of(Mensagem.B20), mensagens);
    }

    @Test
    void b20NaoGravaARecepcaoComoEntradaNaFila() {
        // This row starts in the validating state with reception and manipulation timestamps set,
        // while aqr_dh_ent_fila stays null.
        jdbc().update("insert into sc2.aqr_arquivo_recebido (aqr_id, ifn_cd_cnpj, ifn_cd_cnpj_autorizada, dtb_cd,"
                + " aqr_cd_protocolo, aqr_cd_sta, aqr_cd_tp_doc, aqr_dh_recepcao, aqr_dh_ind_manipu)"
                + " values (1, ?, ?, ?, 'P1', ?, ?, now(), now())",
                CNPJ, CNPJ, DATA_BASE, EstadoAQR.VALIDANDO_ARQUIVO.getCodigo(), TipoDocumento.CORRECAO_3040.getCodigo());
        new B20DocumentoCorrecaoParcialEmProcessamentoPorDatabase().validar(arquivoRecebido(), relatorio);
        assertEquals(List.of(Mensagem.B20), mensagens);
        // a consulta só lê: a entrada na fila continua vazia
        assertEquals(0, jdbc().queryForObject("select count(*) from sc2.aqr_arquivo_recebido"
                + " where aqr_dh_ent_fila is not null", Integer.class).intValue());
    }
}
