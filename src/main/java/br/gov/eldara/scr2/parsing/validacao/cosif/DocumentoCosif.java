/*
 * Holds the accounts a caller supplies and passes each account's code and value to a rule, in
 * iteration order. For rules whose code appears in GestaoRegrasCosif.REGRAS_PROVISAO_CONSTITUIDA,
 * the value is passed as its absolute value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import br.gov.eldara.scr2.negocio.adapter.cosif.ContaCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraCosif;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentoCosif {

    private final Iterable<ContaCosif> contas;

    protected static final Logger LOG = LoggerFactory.getLogger(DocumentoCosif.class);

    public DocumentoCosif(final Iterable<ContaCosif> contas) {
        this.contas = contas;
    }

    public void processarRegra(final RegraCosif regra) {
        for (final ContaCosif conta : contas) {
            BigDecimal valor = conta.getValor();

            // Example: for a rule whose code is in that list, an account value of -150.00 reaches
            // the rule as 150.00, and for any other rule it reaches the rule as -150.00. For
            // listed rules, getValor must not return null, because abs would throw.
            if (GestaoRegrasCosif.REGRAS_PROVISAO_CONSTITUIDA.contains(regra.getCodigoRegra().getCodigo())) {
                valor = valor.abs();
            }
            regra.processaContaCosif(conta.getCodigoConta(), valor);
        }
    }
}
