/*
 * Runs a partial 3042 correction against a real test database. It seeds an institution, a
 * resulting document, a client row (ECL 7) and an operation row (EOP 70) with a known IPOC. It
 * points the system directories at a test folder and writes an XML that alters that same
 * operation. The parser must complete the altered operation from the stored row, and the
 * correction and duplicity files it writes must carry the stored keys rather than newly generated
 * ones. Ids come from the database, so the rows must exist before parse runs.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirDocumento;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirInstituicao;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Correção parcial 3042 com serialização: o parser completa a operação alterada com a gravada no
 * banco (CarregadorDoc3042), valida com as regras internas e grava os arquivos de correção.
 */
class XMLParser3042BancoTest {

    /**
     * Built from CNPJ 12345678, modality 0101, client type 1, the client code and the contract.
     * The same pieces appear in the seeded EOP row and in the XML Op, so the stored and altered
     * operation share this IPOC.
     */
    static final String IPOC = "12345678" + "0101" + "1" + "52998224725" + "CONTRATO-1";

    @Test
    void alteracaoDeOperacaoGravadaESerializada() throws Exception {
        // Clears earlier data so the fixed ids 7, 10 and 70 inserted below cannot collide with
        // rows left by other tests.
        BancoDeTeste.limpar();
        inserirInstituicao(12345678, "Banco Teste");
        // Document id 10 is the same pk given to the in-memory DreDocResultante below, which links
        // the parsed file to these rows.
        inserirDocumento(10, 12345678, 202403, 20);
        jdbc().update("insert into sc2.ecl_evolucao_cliente (dtb_cd, ecl_id, ifn_cd_cnpj, ecl_cd_cliente,"
                + " ecl_cd_tp_cliente, dre_id) values (202403, 7, 12345678, '52998224725', '1', 10)");
        // The stored operation has v110 of 500 while the XML sends 300, so the correction really
        // changes a stored value. The IPOC is bound as a parameter so it matches the constant
        // exactly.
        jdbc().update("insert into sc2.eop_evolucao_operacao (dtb_cd, eop_id, ecl_id, dre_id, eop_cd_cnpj,"
                + " eop_cd_cliente, eop_cd_tp_cliente, eop_cd_mod, eop_cd_contr, eop_cd_class, eop_cd_ipoc,"
                + " eop_vl_venc_110) values (202403, 70, 7, 10, 12345678, '52998224725', '1', '0101', 'CONTRATO-1',"
                + " 'A', ?, 500)", IPOC);
        String dir = BancoDeTeste.diretorio("doc3042");
        // The per-document directories are "./", relative to this root, so every output file lands
        // in dir, where linha reads it.
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_RAIZ", dir);
        ConfiguracaoSistema.setValor("3042_DIRETORIO_ARQUIVOS_VALIDACAO", "./");
        ConfiguracaoSistema.setValor("3042_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO", "./");
        ConfiguracaoSistema.setValor("3040_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO", "./");
        File xml = new File(dir, "correcao.xml");
        Files.write(xml.toPath(), Arrays.asList(
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                "<Doc3042 CNPJ=\"12345678\" DtBase=\"2024-03\" NomeResp=\"Fulano\" EmailResp=\"f@banco.br\""
                        + " TelResp=\"6133333333\" TotalCli=\"1\">",
                "<Alteracao>",
                "<Cli Tp=\"1\" Cd=\"52998224725\" TipoAcao=\"A\" ClassCli=\"A\" PorteCli=\"6\" Autorzc=\"S\""
                        + " IniRelactCli=\"2020-01-10\" FatAnual=\"120000.00\">",
                "<Op IPOC=\"" + IPOC + "\" Contrt=\"CONTRATO-1\" Mod=\"0101\" NatuOp=\"01\" ClassOp=\"A\""
                        + " DtContr=\"2024-01-10\" DtVencOp=\"2025-01-10\" VlrContr=\"1000.00\" ProvConsttd=\"10.00\""
                        + " OrigemRec=\"0101\" Indx=\"11\" PercIndx=\"100\" VarCamb=\"790\" CEP=\"70000000\""
                        + " TaxEft=\"1.50\" Cosif=\"16110004\" TipoAcao=\"A\">",
                "<Venc v110=\"300.00\"/>",
                "</Op>",
                "</Cli>",
                "</Alteracao>",
                "</Doc3042>"), StandardCharsets.UTF_8);

        // The pk and base code mirror the seeded document row so the parser's lookups reach the
        // stored client and operation.
        DreDocResultante dre = new DreDocResultante();
        dre.setPk(10);
        dre.setCodigoDatabase(new CodigoDataBase(202403));
        dre.setIfnInstFinanc(new IfnInstFinanc(12345678, "Banco Teste"));
        AqrArquivoRecebido aqr = new AqrArquivoRecebido();
        aqr.setPk(99);
        aqr.setInstituicaoFinanceira(dre.getIfnInstFinanc());
        aqr.setDocumentoResultante(dre);
        aqr.setTipoDocumento(TipoDocumento.ARQUIVO_3042);
        aqr.setCodigoDatabase(new CodigoDataBase(202403));
        aqr.setProtocolo("PROT0001");
        aqr.setNumeroRemessa(1);
        aqr.setParteRemessa(1);
        aqr.setTipoArquivo(TipoArquivo.FIM_REMESSA);
        // The resulting document is typed 3040 while the received file below is 3042.
        dre.setDreCdTpDoc(TipoDocumento.ARQUIVO_3040);
        // The received file is attached to its resulting document, so the parser can reach it from
        // either side.
        dre.setArquivosRecebidos(new ArrayList<AqrArquivoRecebido>(Arrays.asList(aqr)));
        // Unlike the in-memory mode of the other tests, ids here come from the database, which is
        // what lets the stored keys appear in the output.
        PersistenciaUtil.getInstance().habilitarGeracaoIdsBanco();
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new XMLParser3042().parse(aqr, xml.getPath(), new ConfiguracaoParserDoc3042(true, true, false, true, true),
                relatorio);

        // On failure the message prints the full error list, not just the count.
        assertEquals(0, relatorio.getNumeroErros(), String.valueOf(relatorio.getErros()));
        // a operação alterada leva as chaves da gravada (ECL 7, EOP 70) para o arquivo de correção
        assertTrue(linha(dir, "SCR2.3042.12345678.202403.PROT0001.COP.txt").contains("|202403|70|10|"));
        // The CCL line carries the stored client id 7, the CNPJ, document 10 and the client code.
        assertTrue(linha(dir, "SCR2.3042.12345678.202403.PROT0001.CCL.txt").contains("|202403|7|12345678|10|52998224725|"));
        // RegraS79B: o IPOC vai para o arquivo de duplicidade com o id da operação gravada
        assertTrue(linha(dir, "SCR2_VD_IPOC.99.10.PROT0001.1.1.12345678.txt").endsWith("AA0000000000000000070A"));
    }

    /**
     * Fails, naming the file, unless it holds exactly one line, and returns that line read as
     * ISO-8859-1.
     */
    private static String linha(final String dir, final String arquivo) throws Exception {
        List<String> linhas = Files.readAllLines(new File(dir, arquivo).toPath(), StandardCharsets.ISO_8859_1);
        assertEquals(1, linhas.size(), arquivo);
        return linhas.get(0);
    }
}
