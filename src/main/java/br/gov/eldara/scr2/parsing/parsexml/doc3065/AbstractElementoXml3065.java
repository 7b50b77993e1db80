package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

public abstract class AbstractElementoXml3065 extends AbstractElementoXML {

    private final transient TarefasProcessamento3065 tarefas;

    /**
     * Construtor padrão.
     * 
     * @param tarefas
     *        - obejto que gerencia as tarefas executadas nos elementos
     */
    AbstractElementoXml3065(final TarefasProcessamento3065 tarefas) {
        this.tarefas = tarefas;
    }

    protected TarefasProcessamento3065 getTarefas() {
        return this.tarefas;
    }

}
