/*
 * Tests the COSIF check. A one-client 3040 is built with a single operation, parsed, aggregated
 * and serialized as in the batch, and its AGR records are read back. ValidadorDoc3040 or
 * ValidadorDoc3042 then compare those aggregates with one account balance. The data-base selects
 * the rule set: 202506 exercises the V2 rules and 202412 the earlier ones. Each test compares the
 * sorted indication codes.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.eldara.scr2.negocio.adapter.cosif.ContaCosif;
import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.XMLParser3040;
import br.gov.eldara.scr2.parsing.serializacao.AgregadorAgregadosSerializados;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorReader;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.SerializacaoAgregado3040;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3040;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3042;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * COSIF: os agregados do documento (lidos do AGR serializado da remessa, como no batch) contra
 * os saldos das contas, pelas regras da data-base (V1 antes de 202501, V2 de GestaoRegrasCosif).
 */
class ValidacaoCosifTest {

    /**
     * New per test method, so each test's XML does not collide with another test's.
     */
    @TempDir
    Path dir;

    /** Agregados de um 3040 com uma operação de modalidade 0202 e R$ 1.000,00 a vencer. */
    private List<AgrAgregado> agregadosDoDocumento(final int database) throws Exception {
        // Default case: modality 0202, zero provision and one maturity bucket v110 of 1000.00.
        return agregadosDoDocumento(database, "0202", "0", "<Venc v110=\"1000.00\"/>");
    }

    /** Agregados de um 3040 com uma operação da modalidade, da provisão e dos elementos filhos dados. */
    private List<AgrAgregado> agregadosDoDocumento(final int database, final String modalidade, final String provisao,
            final String filhos) throws Exception {
        // In-memory ids, so building the aggregates does not draw on the database sequences.
        PersistenciaUtil.getInstance().habilitarGeracaoIdsMemoria();
        // Only the serialization directory is kept, because the AGR file is read from it. The
        // validation directory just has to exist.
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3040);
        diretorioValidacao(TipoDocumento.ARQUIVO_3040);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3040, 12345678, database, 3, "PROT0003");
        aqr.setTipoArquivo(TipoArquivo.FIM_REMESSA);
        aqr.setStatus(EstadoAQR.EM_PROCESSAMENTO_JAVA);
        // The IPOC is built from the CNPJ, the modality, the digit 1, the client and the contract,
        // so it changes with the modality argument.
        Path xml = escrever(dir, "doc3040.xml", "<Doc3040 CNPJ=\"12345678\" DtBase=\"" + database + "\" Remessa=\"1\" Parte=\"1\""
                + " TpArq=\"F\" TotalCli=\"1\" TpFundo=\"1\" NomeResp=\"Fulano\" EmailResp=\"f@x.com\" TelResp=\"6133330000\">"
                + "<Cli Cd=\"52998224725\" Tp=\"1\" Autorzc=\"S\" PorteCli=\"6\" IniRelactCli=\"2010-01-01\" FatAnual=\"10000.00\">"
                + "<Op CEP=\"70000000\" Contrt=\"C1\" Mod=\"" + modalidade + "\" Cosif=\"16100008\" NatuOp=\"01\" OrigemRec=\"0101\" Indx=\"11\""
                + " PercIndx=\"100.00\" VarCamb=\"790\" ClassOp=\"A\" DtContr=\"2020-01-10\" DtVencOp=\"2030-01-10\" ProvConsttd=\"" + provisao + "\""
                + " TaxEft=\"10.00\" VlrContr=\"1000.00\" IPOC=\"12345678" + modalidade + "1" + "52998224725C1\">" + filhos + "</Op></Cli>"
                + "</Doc3040>");
        new XMLParser3040().parse(aqr, xml.toString(), new ConfiguracaoParserDoc3040(true, false, true, true),
                new RelatorioErroEmMemoria());
        // Aggregation writes the AGR file whose name is built on the next line from the CNPJ and
        // the data-base.
        new AgregadorAgregadosSerializados(aqr.getDocumentoResultante()).agregar();
        String agr = saida.resolve("SCR2.3040.12345678." + database + ".DREAGREG.AGR.txt").toString();
        return new SerializacaoAgregado3040(new SerializadorReader(new ArquivoSerializado(agr)), true).desSerializarTodos();
    }

    /**
     * Sorting the codes makes the comparisons independent of the order in which the validator
     * reports them.
     */
    private static List<String> indicios(final int database, final List<AgrAgregado> agregados, final String conta,
            final String saldo) {
        List<OcorrenciaIndicio> ocorrencias = new ValidadorDoc3040(new CodigoDataBase(database), new RelatorioErroEmMemoria())
                .validarCosif(List.of(new ContaCosif(conta, new BigDecimal(saldo))), new ConjuntoAgregados3040(agregados));
        return ocorrencias.stream().map(o -> o.getCodigo()).sorted().collect(Collectors.toList());
    }

    @Test
    void regrasV2ApontamDivergenciaEntreAgregadosESaldo() throws Exception {
        List<AgrAgregado> agregados = agregadosDoDocumento(202506);
        // With the balance equal to the aggregated 1000.00 nothing is raised, while a balance of
        // 5000000.00 raises MB02 and MV02.
        assertEquals(List.of(), indicios(202506, agregados, "1612001104", "1000.00"));
        assertEquals(List.of("MB02", "MV02"), indicios(202506, agregados, "1612001104", "5000000.00"));
    }

    @Test
    void divergenciaIgualAReguaNaoEhDivergencia() throws Exception {
        // 15% exatos abaixo do saldo: a régua de 15% (MB02, variação negativa) não é excedida
        List<AgrAgregado> agregados = agregadosDoDocumento(202506, "0202", "0",
                "<Venc v110=\"8500000.00\"/><ContInstFinRes4966 VlrContBr=\"8500000.00\"/>");
        // The aggregate is 8500000 against a balance of 10000000. The difference of 1500000 is
        // exactly 15% of the balance, so MB02 stays quiet and only MV02 is raised.
        assertEquals(List.of("MV02"), indicios(202506, agregados, "1612001104", "10000000.00"));
    }

    @Test
    void provisaoComRubricaZeradaSemCreditoALiberarEhDivergencia() throws Exception {
        // The operation carries a provision of 2000000.00, while the provision account below has a
        // zero balance.
        List<AgrAgregado> agregados = agregadosDoDocumento(202506, "0202", "2000000.00", "<Venc v110=\"2000000.00\"/>");
        // rubrica de provisão da modalidade 02 com saldo zero: a estimativa do COSIF é zero (sem a
        // conta do MV02, ele também diverge)
        assertEquals(List.of("MV02", "P02"), indicios(202506, agregados, "1612001403", "0.00"));
    }

    @Test
    void t06SomaOsLimitesDaModalidade17() throws Exception {
        // créditos a liberar e limites: modalidades de 01 a 19, exceto 14, 15 e 18
        List<AgrAgregado> agregados = agregadosDoDocumento(202412, "1701", "0", "<Venc v20=\"5000000.00\"/>");
        // The modality 1701 limit in v20 is 5000000.00, equal to the account balance, so no
        // indication is raised.
        assertEquals(List.of(), indicios(202412, agregados, "30980004", "5000000.00"));
    }

    @Test
    void antesDe202501ValemAsRegrasDaFabricaDaDataBase() throws Exception {
        List<AgrAgregado> agregados = agregadosDoDocumento(202412);
        // Under the rules for 202412, a balance of 1000.00 raises nothing and 5000000.00 raises
        // T01, both on the 3040 and on the 3042 check below.
        assertEquals(List.of(), indicios(202412, agregados, "31000000", "1000.00"));
        assertEquals(List.of("T01"), indicios(202412, agregados, "31000000", "5000000.00"));
        // O 3042 usa as regras da fábrica da data-base.
        assertEquals(List.of("T01"), new ValidadorDoc3042(new CodigoDataBase(202412), new RelatorioErroEmMemoria())
                .validarCosif(List.of(new ContaCosif("31000000", new BigDecimal("5000000.00"))), new ConjuntoAgregados3042(agregados))
                .stream().map(o -> o.getCodigo()).collect(Collectors.toList()));
    }
}
