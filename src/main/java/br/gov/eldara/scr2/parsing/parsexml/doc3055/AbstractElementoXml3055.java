/*
 * Base for this document type's element handlers; it keeps the processing tasks given at
 * construction so subclasses can reach the shared validator and serializer.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3055;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

public abstract class AbstractElementoXml3055 extends AbstractElementoXML {

    private final transient TarefasProcessamento3055 tarefas;


    AbstractElementoXml3055(final TarefasProcessamento3055 tarefas) {
        this.tarefas = tarefas;
    }

    protected TarefasProcessamento3055 getTarefas() {
        return tarefas;
    }

}
