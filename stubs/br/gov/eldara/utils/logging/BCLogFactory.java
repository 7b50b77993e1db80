/*
 * Substituto (stubs/) da fábrica de loggers da biblioteca de log do fabricante, escrito a partir
 * dos usos no código: loggers do SLF4J pelo nome da categoria.
 */
package br.gov.eldara.utils.logging;

import org.slf4j.LoggerFactory;

public final class BCLogFactory {

    private BCLogFactory() {
    }

    public static BCLogger getLogger(String categoria) {
        return new BCLogger(LoggerFactory.getLogger(categoria));
    }
}
