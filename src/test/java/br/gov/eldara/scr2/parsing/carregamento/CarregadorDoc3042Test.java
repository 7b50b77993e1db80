/*
 * Checks that CarregadorDoc3042 fills received 3042 objects from rows stored in the test database.
 * montarBanco writes one instituição, document 10, client 7 and operation 70, all at database
 * 202403. Operation 70 has two guarantees (700, 701) and one loss (702). Each test builds a
 * received client or operation whose keys match those rows, runs the loader and inspects what was
 * attached. The outcome depends on the action: ALTERAR brings in the stored guarantees, INCLUIR
 * leaves the guarantee list empty, and EXCLUIR brings in the stored operations.
 */
package br.gov.eldara.scr2.parsing.carregamento;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirDocumento;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirInstituicao;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Carregamento do 3042 a partir do banco: a operação e o cliente recebidos são completados com o
 * que está gravado (EOP, ECL e os filhos GAR/INF/PIF/EIF) pelos DAOs do contexto Spring.
 */
class CarregadorDoc3042Test {

    static final int CNPJ = 12345678;
    static final int DATA_BASE = 202403;
    /**
     * Built from the same pieces stored in eop row 70: CNPJ, modality 0101, client type 1, client
     * code and contract. It must match eop_cd_ipoc exactly for the loader to find that row.
     */
    static final String IPOC = "12345678" + "0101" + "1" + "11122233344" + "CONTRATO-1";

    @BeforeEach
    void montarBanco() {
        // Starts from an empty database so the ids below do not clash with rows from other tests.
        BancoDeTeste.limpar();
        inserirInstituicao(CNPJ, "Banco Teste");
        // Creates document 10, which every row below references through dre_id.
        inserirDocumento(10, CNPJ, DATA_BASE, 20);
        jdbc().update("insert into sc2.ecl_evolucao_cliente (dtb_cd, ecl_id, ifn_cd_cnpj, ecl_cd_cliente,"
                + " ecl_cd_tp_cliente, dre_id) values (?, 7, ?, '11122233344', '1', 10)", DATA_BASE, CNPJ);
        jdbc().update("insert into sc2.eop_evolucao_operacao (dtb_cd, eop_id, ecl_id, dre_id, eop_cd_cnpj,"
                + " eop_cd_cliente, eop_cd_tp_cliente, eop_cd_mod, eop_cd_contr, eop_cd_class, eop_cd_ipoc)"
                + " values (?, 70, 7, 10, ?, '11122233344', '1', '0101', 'CONTRATO-1', 'A', ?)", DATA_BASE, CNPJ, IPOC);
        // Two stored guarantees let the assert tell them apart from the single guarantee the
        // received operation carries.
        jdbc().update("insert into sc2.gar_garantia_credito (dtb_cd, gar_id, dre_id, eop_id) values (?, 700, 10, 70)",
                DATA_BASE);
        jdbc().update("insert into sc2.gar_garantia_credito (dtb_cd, gar_id, dre_id, eop_id) values (?, 701, 10, 70)",
                DATA_BASE);
        // One stored loss, used to show that losses are not fetched when the received operation
        // brings none.
        jdbc().update("insert into sc2.pif_perda_instrumento_financeiro (dtb_cd, pif_id, dre_id, eop_id)"
                + " values (?, 702, 10, 70)", DATA_BASE);
    }

    /**
     * Mirrors ecl row 7: same client code, type PF_COM_CPF (stored as '1'), CNPJ, and database on
     * both the document and the key.
     */
    private static EclEvolucaoCliente clienteRecebido() {
        DreDocResultante dre = new DreDocResultante();
        dre.setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        EclEvolucaoCliente ecl = new EclEvolucaoCliente("11122233344", TipoCliente.PF_COM_CPF);
        ecl.setCnpjIf(CNPJ);
        ecl.setDocResultante(dre);
        ecl.getPk().setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        return ecl;
    }

    @Test
    void operacaoAlteradaRecebeAOperacaoGravadaESuasGarantias() {
        // The received operation carries one empty guarantee; the asserts look at what the list
        // holds after loading.
        EopEvolucaoOperacao eop = new EopEvolucaoOperacao(clienteRecebido());
        eop.getPk().setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        eop.setCnpjIf(CNPJ);
        eop.setIpoc(IPOC);
        eop.setTipoAcao(TipoAcaoCorrecaoParcial.ALTERAR);
        eop.adicionarGarantia(new GarGarantiaCredito());

        new CarregadorDoc3042().carregarDadosOperacao(eop);

        // Operation 70 is found by IPOC. The guarantee list then holds two entries, matching the
        // two stored rows, although only one was received.
        assertEquals(Long.valueOf(70), eop.getEvolucaoOperacaoExistente().getPk().getId());
        assertEquals(2, eop.getListaGarantias().size());
        // a operação recebida não traz perdas: as perdas gravadas não são buscadas
        assertTrue(eop.getListaPerdas().isEmpty());
    }

    @Test
    void operacaoIncluidaNaoBuscaOsFilhosGravados() {
        EopEvolucaoOperacao eop = new EopEvolucaoOperacao(clienteRecebido());
        eop.getPk().setCodigoDatabase(new CodigoDataBase(DATA_BASE));
        eop.setCnpjIf(CNPJ);
        eop.setIpoc(IPOC);
        eop.setTipoAcao(TipoAcaoCorrecaoParcial.INCLUIR);
        eop.adicionarGarantia(new GarGarantiaCredito());

        new CarregadorDoc3042().carregarDadosOperacao(eop);

        // The stored operation is still loaded for INCLUIR, but the single received guarantee is
        // gone and nothing stored replaces it.
        assertNotNull(eop.getEvolucaoOperacaoExistente());
        assertTrue(eop.getListaGarantias().isEmpty());
    }

    @Test
    void clienteExcluidoSemOperacoesRecebeAsOperacoesGravadasComSeusFilhos() {
        // A client being deleted that arrives with no operations of its own.
        CliCliente cliente = new CliCliente("11122233344", TipoCliente.PF_COM_CPF);
        EclEvolucaoCliente ecl = clienteRecebido();
        ecl.setTipoAcao(TipoAcaoCorrecaoParcial.EXCLUIR);
        cliente.setEvolucaoCliente(ecl);

        new CarregadorDoc3042().carregarDadosCliente(cliente);

        EclEvolucaoCliente gravado = (EclEvolucaoCliente) cliente.getEvolucaoClienteExistente();
        assertNotNull(gravado);
        // The one stored operation comes back with both stored guarantees. Its estagios list is
        // empty because montarBanco inserts none.
        assertEquals(1, gravado.getEvolucaoOperacoes().size());
        EopEvolucaoOperacao operacao = gravado.getEvolucaoOperacoes().get(0);
        assertEquals(2, operacao.getGarantiasCredito().size());
        assertTrue(operacao.getEstagios().isEmpty());
    }
}
