/*
 * Applies the same month check as the payment rule to a concession item: the concession date's
 * yyyyMM must not exceed the header's reference month. An unparsable header reference gives
 * REGRA_B23, and an invalid concession date gives ERRO_PARSING_JSON naming the IPOC. Messages are
 * written directly to the report, and the concluir hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Regra T01 Concessão
 *
 * A data da operacao não pode ser posterior ao mes database
 *
 */
public class RegraT01Concessao implements RegraValidacao<ItemConcessao> {

    protected static final Logger LOG = LoggerFactory.getLogger(RegraT01Concessao.class);

    @Override
    public void validar(ItemConcessao concessao, IRelatorioErro relatorioErro) {
        // Header and operation are reached without null checks, so a missing link throws out of
        // validar.
        final String databaseStr = concessao.getOperacao().getCabecalho().getDatabase();
        final String dataConcessaoStr = concessao.getData();
        try {
            // The header is parsed first, so if both values are malformed only REGRA_B23 is
            // recorded.
            final int database = Integer.parseInt(databaseStr);
            LocalDate date = LocalDate.parse(dataConcessaoStr, DateTimeFormatter.ISO_LOCAL_DATE);
            // Zero-padding the month keeps the yyyyMM integer comparable with the header value.
            String dtConcessao = String.format("%d%02d", date.getYear(), date.getMonthValue());
            int dataConcessao = Integer.parseInt(dtConcessao);

            // Equal months pass; only a concession in a later month than the reference is
            // reported.
            boolean dataBaseDiferenteMesConcessao = dataConcessao > database;
            if (dataBaseDiferenteMesConcessao) {
                relatorioErro.registrarErro(Mensagem.REGRA_E01, database);
            }
        } catch (NumberFormatException e) {
            LOG.info("Exceção parse database do cabeçalho do arquivo: " + e.getMessage());
            // The original header string is reported because it failed to convert.
            relatorioErro.registrarErro(Mensagem.REGRA_B23, databaseStr);
        } catch (DateTimeParseException e) {
            LOG.info("Exceção parse data da concessão: " + e.getMessage());
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, "data " + dataConcessaoStr
                    + " inválida na concessao referente ao IPOC: " + concessao.getOperacao().getIpoc());
        }
    }

    /**
     * No end-of-batch work for this rule.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
