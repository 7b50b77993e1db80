/*
 * Tests the RLA response file. It seeds an original restriction and a reversal that points back to
 * it, loads both through RlaRestricaoLegalAdmDAO, and checks how Hibernate maps the stored
 * operations' hash and modality. It then serializes two DadosRestricao, closes the file, compacts
 * it, and reads the lines of the zip's first entry. The reversal line must carry the original's
 * inclusion protocol, which comes only from the database row.
 */
package br.gov.eldara.scr2.parsing.serializacao.docrla;

import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.inserirInstituicao;
import static br.gov.eldara.scr2.negocio.dao.BancoDeTeste.jdbc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.dao.BancoDeTeste;
import br.gov.eldara.scr2.negocio.dao.RlaRestricaoLegalAdmDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.OreOperacaoRestricao;
import br.gov.eldara.scr2.negocio.entidade.RlaRestricaoLegalAdm;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.hibernate.property.BasicPropertyAccessor;
import org.junit.jupiter.api.Test;

/**
 * Resposta de restrições legais (RLA): o arquivo serializado e compactado, com a liminar de
 * reversão levando o protocolo da restrição original, lido do banco pelo DAO.
 */
class SerializacaoRestricaoLegalAdmTest {

    @Test
    void serializaECompactaARespostaComOProtocoloDaOriginalNaReversao() throws Exception {
        BancoDeTeste.limpar();
        inserirInstituicao(12345678, "Banco Teste");
        // Restriction 1, type '1', is the original, and its inclusion protocol PROTORIG is what
        // the reversal line must show.
        jdbc().update("insert into sc2.rla_restricao_legal_adm (rla_id, ifn_cd_cnpj, rla_cd_cliente, rla_cd_tp_cliente,"
                + " rla_cd_tp, rla_an_prot_incl) values (1, 12345678, '11122233344', '1', '1', 'PROTORIG')");
        // Restriction 2, type '6', has rla_sq_reversao 1, pointing at restriction 1, and has its
        // own protocol PROTREV.
        jdbc().update("insert into sc2.rla_restricao_legal_adm (rla_id, ifn_cd_cnpj, rla_cd_cliente, rla_cd_tp_cliente,"
                + " rla_cd_tp, rla_an_prot_incl, rla_sq_reversao) values (2, 12345678, '11122233344', '1', '6',"
                + " 'PROTREV', 1)");
        // Each triple is ore_id, hash and modality code, and both operations belong to restriction
        // 1. The hash 9876543210 is too big for an int, which is why it is given as a long.
        for (Object[] ore : new Object[][] { { 1, 9876543210L, "0203" }, { 2, 77L, "0401" } }) {
            jdbc().update("insert into sc2.ore_operacao_restricao (ore_id, ore_cd_cnpj, ore_cd_cliente, ore_cd_contr,"
                    + " eop_cd_hash_oper, ore_cd_mod, ore_cd_tp_cliente, rla_id) values (?, 12345678, '11122233344',"
                    + " 'C', ?, ?, '1', 1)", ore);
        }
        // Sends the output under the test's rla directory, with the text files directly in that
        // root.
        ConfiguracaoSistema.setValor("DIRETORIO_ARQUIVOS_RAIZ", BancoDeTeste.diretorio("rla"));
        ConfiguracaoSistema.setValor("RLA_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO", "./");

        RlaRestricaoLegalAdmDAO dao = ContextoUtil.getBean(RlaRestricaoLegalAdmDAO.class);
        RlaRestricaoLegalAdm original = dao.findById(1);
        RlaRestricaoLegalAdm reversao = dao.findById(2);
        // as operações gravadas voltam com o hash e a modalidade de 4 caracteres; o Hibernate lê o hash
        // pelo setter do tipo do getter, e sem ele pelo primeiro setHashOperacao que encontrar (a ordem varia)
        assertEquals(Long.class, new BasicPropertyAccessor().getSetter(OreOperacaoRestricao.class, "hashOperacao")
                .getMethod().getParameterTypes()[0]);
        // Collectors.toMap would throw on a repeated hash. Map equality ignores order, so the row
        // order of loadAll doesn't matter.
        assertEquals(Map.of(9876543210L, ModalidadeOperacao.MODALIDADE_0203, 77L, ModalidadeOperacao.MODALIDADE_0401),
                dao.getHibernateTemplate().loadAll(OreOperacaoRestricao.class).stream().collect(
                        Collectors.toMap(OreOperacaoRestricao::getHashOperacao, OreOperacaoRestricao::getModalidade)));
        // A transient operation with only a contract code becomes the original restriction's
        // single operation. The rows inserted above are not serialized.
        OreOperacaoRestricao operacao = new OreOperacaoRestricao();
        operacao.setCodigoContrato("CONTRATO-9");
        AqrArquivoRecebido aqr = new AqrArquivoRecebido();
        // The CNPJ and protocol ABC123 set here appear in both the zip name and the first line.
        aqr.setInstituicaoFinanceira(new IfnInstFinanc(12345678, "Banco Teste"));
        aqr.setProtocolo("ABC123");

        SerializacaoRestricaoLegalAdm serializacao = new SerializacaoRestricaoLegalAdm(aqr, dao);
        serializacao.serializar(new ArrayList<DadosRestricao>(Arrays.asList(
                new DadosRestricao(original, Arrays.asList(operacao)),
                new DadosRestricao(reversao, Collections.<OreOperacaoRestricao>emptyList()))));
        serializacao.fecharArquivo();
        String zip = serializacao.compactar();

        // The protocol is left-padded with two spaces: ABC123 has 6 characters, padded to 8.
        assertTrue(zip.endsWith("SCR2.RESPOSTA.12345678.  ABC123.zip"), zip);
        List<String> linhas;
        try (ZipFile arquivo = new ZipFile(zip)) {
            ZipEntry entrada = arquivo.entries().nextElement();
            linhas = new BufferedReader(new InputStreamReader(arquivo.getInputStream(entrada),
                    StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
        }
        // Three lines are expected, in order: a first line with the institution's data, the
        // original's operation line, and the reversal line.
        assertEquals(3, linhas.size());
        // The CNPJ 12345678 is written as 12.345.678, and the first three fields are quoted and
        // separated by pipes.
        assertTrue(linhas.get(0).startsWith("\"12.345.678\"|\"Banco Teste\"|\"ABC123\"|"), linhas.get(0));
        // The operation line ends with the quoted contract code and one empty quoted field.
        assertTrue(linhas.get(1).endsWith("|\"CONTRATO-9\"|\"\""), linhas.get(1));
        // a liminar de reversão traz, sem aspas, o protocolo de inclusão da restrição que ela reverte
        assertTrue(linhas.get(2).contains("|\"PROTREV\"|"), linhas.get(2));
        // PROTORIG appears only on restriction 1, so finding it on the reversal line shows that
        // the original was looked up through rla_sq_reversao.
        assertTrue(linhas.get(2).contains("|PROTORIG|"), linhas.get(2));
    }
}
