/*
 * Wraps the aggregate records a caller supplies and hands each one, in iteration order, to a
 * rule's processaAgregado. Both overloads loop the same way and differ only in the rule base type
 * they accept.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosifV2;

public class ConjuntoAgregados3042 {

    /**
     * Kept by reference and iterated again on every processarRegra call, so the Iterable must
     * support repeated iteration.
     */
    private final Iterable<AgrAgregado> agregados;

    public ConjuntoAgregados3042(final Iterable<AgrAgregado> agregados) {
        this.agregados = agregados;
    }

    public void processarRegra(final AbstractRegraCosif regra) {
        for (final AgrAgregado agregado : agregados) {
            regra.processaAgregado(agregado);
        }
    }

    public void processarRegra(final AbstractRegraCosifV2 regra) {
        for (final AgrAgregado agregado : agregados) {
            regra.processaAgregado(agregado);
        }
    }

}
