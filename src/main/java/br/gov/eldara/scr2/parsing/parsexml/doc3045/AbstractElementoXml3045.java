/*
 * Base for this document type's element handlers; it keeps the processing tasks given at
 * construction so subclasses reach the shared validator and serializer.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

public abstract class AbstractElementoXml3045 extends AbstractElementoXML {

    private final transient TarefasProcessamento3045 tarefas;

    AbstractElementoXml3045(final TarefasProcessamento3045 tarefas) {
        this.tarefas = tarefas;
    }

    protected TarefasProcessamento3045 getTarefas() {
        return tarefas;
    }
}
