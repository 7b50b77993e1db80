/*
 * Runs JsonParser3044 on JSON built by documento, after DocumentosTeste has emptied and redirected
 * the serialization and validation folders. It then checks the error codes, the files written, and
 * for the valid case the remessa validation of the resulting document. Each failing case is made
 * by string replacement on the valid document: payment action 3, a date in another format, a
 * header from another instituição and database, a truncated file, an unknown client type, and a
 * short CPF. Errors recorded in the report must leave the output folder empty, while the truncated
 * file must throw instead.
 */
package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import static br.gov.eldara.scr2.parsing.DocumentosTeste.arquivoRecebido;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.codigosErros;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioSerializacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.diretorioValidacao;
import static br.gov.eldara.scr2.parsing.DocumentosTeste.escrever;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa3044;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.ConfiguracaoParserDoc3044;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonParser3044Test {

    /** CNPJ 12345678, modalidade 0202, cliente PF 11144477735, contrato C1. */
    private static final String IPOC = "1234567802021" + "11144477735" + "C1";

    /**
     * Holds only the input JSON; output goes to the folders under target.
     */
    @TempDir
    Path dir;

    /**
     * Uma operação com um pagamento e {@code concessoes} concessões, e um agregado. Com 400 concessões
     * as linhas passam dos buffers (8 KB) do writer antes do fechamento.
     */
    private static String documento(final int acaoPagamento, final int concessoes) {
        // Concessions are comma-separated and valued 1000 + i. With 400 of them the last value is
        // 1399, which the last DW line must carry.
        StringBuilder concessao = new StringBuilder();
        for (int i = 0; i < concessoes; i++) {
            concessao.append(i == 0 ? "" : ",").append("{\"acao\":1,\"data\":\"2024-03-06\",\"class3050\":\"110203101\",\"valor\":")
                    .append(1000 + i).append('}');
        }
        // One operation with a single payment (whose action is the parameter) and the concessions,
        // plus one aggregate payment with action 2.
        return "{\"cnpjIF\":\"12345678\",\"dataHoraRemessa\":\"2024-03-20 10:00:00\",\"database\":\"202403\","
                + "\"operacoes\":[{\"acao\":1,\"ipoc\":\"" + IPOC + "\",\"saldoDevedor\":1500.25,\"atraso\":\"N\","
                + "\"pagamentos\":[{\"acao\":" + acaoPagamento + ",\"data\":\"2024-03-05\",\"class3050\":\"110201101\",\"valor\":100.5}],"
                + "\"concessoes\":[" + concessao + "]}],"
                + "\"pagAgregados\":[{\"acao\":2,\"data\":\"2024-03-07\",\"class3050\":\"110202101\",\"valor\":30}]}";
    }

    @Test
    void validaESerializaPagamentosEConcessoesNoMesmoArquivoDw() throws Exception {
        // Both folders are prepared before parsing, so the output file count below sees only this
        // run.
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        // pk 5 and protocol PROT0005 are the values that appear in the DW file name below.
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        Path json = escrever(dir, "doc3044.json", documento(1, 400));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertEquals(List.of(), codigosErros(relatorio));
        assertEquals(Integer.valueOf(1), aqr.getQuantidadeTags());
        String[] arquivos = saida.toFile().list();
        // Exactly three output files; on failure the message lists their names.
        assertEquals(3, arquivos.length, String.join(",", arquivos));
        Path dw = saida.resolve("SCR2.3044.12345678.202403.PROT0005.DW.txt");
        List<String> linhas = Files.readAllLines(dw, StandardCharsets.ISO_8859_1);
        // 401 lines: 1 payment + 400 concessions. The aggregate payment is not among them.
        assertEquals(401, linhas.size());
        // The payment line carries saldoDevedor 1500.25 and atraso N. Concession lines leave those
        // two fields empty, and the two kinds of line end in 1 and 0.
        assertEquals("202403|12345678|11144477735|1|C1|1500.25|N|1|2024-03-05|110201101|100.5|1", linhas.get(0));
        assertEquals("202403|12345678|11144477735|1|C1|||1|2024-03-06|110203101|1399|0", linhas.get(400));

        RelatorioErroEmMemoria relatorioRemessa = new RelatorioErroEmMemoria();
        // The resulting document, reached from the received file, must also pass the remessa
        // validation.
        assertTrue(new ValidadorRemessa3044().validar(aqr.getDocumentoResultante(), relatorioRemessa));
    }

    @Test
    void jsonForaDoEsquemaEhErroEApagaTodosOsArquivos() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        // Payment action 3 must be reported as B01, and the output folder must end up empty.
        Path json = escrever(dir, "doc3044.json", documento(3, 1));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertTrue(codigosErros(relatorio).contains("B01"), codigosErros(relatorio).toString());
        assertEquals(0, saida.toFile().list().length, String.join(",", saida.toFile().list()));
    }

    @Test
    void dataDoPagamentoForaDoFormatoEhErroENaoInterrompeOParse() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        // Only the date of the single payment changes. Exactly one B01 shows the rest of the
        // document was still parsed without further errors.
        Path json = escrever(dir, "doc3044.json", documento(1, 1).replace("2024-03-05", "05/03/2024"));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertEquals(List.of("B01"), codigosErros(relatorio));
    }

    @Test
    void cabecalhoDeOutraInstituicaoEDataBaseEhErroSemArquivos() throws Exception {
        Path saida = diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 97310044, 202401, 6, "PROT0006");
        // Replacing "12345678" also changes the IPOC, and "2024-03" changes every date including
        // dataHoraRemessa. The header then matches neither the file's CNPJ 97310044 nor its
        // database 202401.
        Path json = escrever(dir, "doc3044.json",
                documento(1, 1).replace("12345678", "97310099").replace("202403", "202312").replace("2024-03", "2023-12"));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertEquals(List.of("B01"), codigosErros(relatorio));
        assertEquals(0, saida.toFile().list().length, String.join(",", saida.toFile().list()));
    }

    /** Arquivo cortado depois das operações: a leitura falha sem erro no relatório, e quem chama fica sabendo. */
    @Test
    void jsonCortadoNoMeioNaoTerminaComoSeTivessePassado() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        String inteiro = documento(1, 1);
        // Cutting just before pagAgregados leaves the objects unclosed. The parse must throw
        // ExcecaoInfraScr rather than return normally.
        Path json = escrever(dir, "doc3044.json", inteiro.substring(0, inteiro.indexOf(",\"pagAgregados\"")));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        assertThrows(ExcecaoInfraScr.class,
                () -> new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio));
    }

    /** IPOC com tipo de cliente que não existe (9): a S93 acusa e a serialização do Biro segue. */
    @Test
    void ipocComTipoDeClienteDesconhecidoEhErroDaS93() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        // Only the client-type character changes, to 9; the CPF and contract stay intact.
        Path json = escrever(dir, "doc3044.json", documento(1, 1).replace(IPOC, "1234567802029" + "11144477735" + "C1"));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertEquals(List.of("S93_SEMANAL"), codigosErros(relatorio));
    }

    /** IPOC de pessoa física curto demais para os 11 caracteres do CPF: a S93 acusa. */
    @Test
    void ipocComCpfIncompletoEhErroDaS93() throws Exception {
        diretorioSerializacao(TipoDocumento.ARQUIVO_3044);
        diretorioValidacao(TipoDocumento.ARQUIVO_3044);
        AqrArquivoRecebido aqr = arquivoRecebido(TipoDocumento.ARQUIVO_3044, 12345678, 202403, 5, "PROT0005");
        // The CPF is cut to 8 characters and the contract is dropped, so the IPOC ends short.
        Path json = escrever(dir, "doc3044.json", documento(1, 1).replace(IPOC, "1234567802021" + "11144477"));
        RelatorioErroEmMemoria relatorio = new RelatorioErroEmMemoria();

        new JsonParser3044().parse(aqr, json.toString(), new ConfiguracaoParserDoc3044(), relatorio);

        assertEquals(List.of("S93_SEMANAL"), codigosErros(relatorio));
    }
}
