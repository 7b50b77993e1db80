/*
 * Common base for the 3042 element handlers. It holds the resulting document and the shared
 * processing tasks that each handler reports to. Its constructor is package-private, so only
 * classes in this package can extend it.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXMLCorrecaoParcial;

public abstract class AbstractElementoXml3042 extends AbstractElementoXMLCorrecaoParcial {

    protected final transient DreDocResultante docResultante;
    private final transient TarefasProcessamento3042 tarefas;

    AbstractElementoXml3042(final DreDocResultante docResultante,
            final TarefasProcessamento3042 tarefas) {

        this.docResultante = docResultante;
        this.tarefas = tarefas;
    }

    protected TarefasProcessamento3042 getTarefas() {
        return tarefas;
    }

}
