/*
 * Rejects a header whose reference month, read as a yyyyMM integer, is after the current month
 * taken from the system clock. A non-numeric reference is reported as REGRA_B23 instead of
 * throwing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.Cabecalho;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.time.YearMonth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Regra T02
 *
 * O mes base deve ser menor ou igual aos meses atual
 *
 */
public class RegraT02 implements RegraValidacao<Cabecalho> {

    protected static final Logger LOG = LoggerFactory.getLogger(RegraT02.class);

    @Override
    public void validar(Cabecalho cabecalho, IRelatorioErro relatorioErro) {
        String databaseStr = cabecalho.getDatabase();
        try {
            int database = Integer.parseInt(databaseStr);

            // Uses the system default clock and time zone, so the outcome depends on when and
            // where validation runs.
            YearMonth hoje = YearMonth.now();
            // Builds the same yyyyMM form as the header value, so a plain integer comparison
            // orders months correctly.
            int hojeInt = (hoje.getYear() * 100) + hoje.getMonthValue();

            // The current month itself passes; only a future month is reported.
            boolean databasePosteriorMesCorrente = database > hojeInt;
            if (databasePosteriorMesCorrente) {
                relatorioErro.registrarErro(Mensagem.REGRA_E03, database);
            }
        } catch (NumberFormatException e) {
            LOG.info("Exceção parse database do cabeçalho do arquivo: " + e.getMessage());
            relatorioErro.registrarErro(Mensagem.REGRA_B23, databaseStr);
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
