/*
 * Walks the supplied accounts in the same way as DocumentoCosif, but for AbstractRegraCosifV2
 * rules. Each account's code and value go to processaContaCosif unchanged, with no absolute-value
 * step for any rule code.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import br.gov.eldara.scr2.negocio.adapter.cosif.ContaCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosifV2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentoCosif15 {

    private final Iterable<ContaCosif> contas;

    protected static final Logger LOG = LoggerFactory.getLogger(DocumentoCosif15.class);

    public DocumentoCosif15(final Iterable<ContaCosif> contas) {
        this.contas = contas;
    }

    public void processarRegra(final AbstractRegraCosifV2 regra) {
        for (final ContaCosif conta : contas) {
            regra.processaContaCosif(conta.getCodigoConta(), conta.getValor());
        }
    }
}
