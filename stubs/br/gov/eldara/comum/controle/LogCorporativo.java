/*
 * Substituto (stubs/) do serviço corporativo de bilhetagem (cobrança) do fabricante. Não há
 * serviço de cobrança aqui: o registro recebido é só gravado no log (categoria "bilhetagem") e
 * nada é cobrado.
 */
package br.gov.eldara.comum.controle;

import br.gov.eldara.comum.bilhetagem.Informacoes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogCorporativo {

    private static final Logger LOG = LoggerFactory.getLogger("bilhetagem");

    private LogCorporativo() {
    }

    /** Registra o uso cobrável; o substituto só o grava no log, como não pago. */
    public static void bilhetagem(Informacoes informacoes) {
        LOG.info("Bilhetagem (não paga, sem serviço de cobrança): {}", informacoes);
    }
}
