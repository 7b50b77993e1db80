/*
 * Substituto (stubs/) do logger da biblioteca de log do fabricante, escrito a partir dos usos no
 * código: repassa ao SLF4J.
 */
package br.gov.eldara.utils.logging;

import org.slf4j.Logger;

public class BCLogger {

    private final Logger logger;

    BCLogger(Logger logger) {
        this.logger = logger;
    }

    /** Grava a mensagem (o toString() do objeto) no nível INFO. */
    public void info(Object mensagem) {
        logger.info(String.valueOf(mensagem));
    }
}
