/*
 * Base for the 3068 element handlers: stores the TarefasProcessamento3068 of one parse and gives
 * subclasses access to it through getTarefas().
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

public abstract class AbstractElementoXml3068 extends
        AbstractElementoXML {

    /**
     * ContentHandlerDoc3068 gives the Cli and Opr handlers the same instance.
     */
    private final transient TarefasProcessamento3068 tarefas;

    /**
     * Construtor Básico
     * 
     * @param tarefas
     *            ligado ao parsing
     */
    AbstractElementoXml3068(final TarefasProcessamento3068 tarefas) {

        this.tarefas = tarefas;
    }

    /**
     * @return Responsável pelo processamento
     */
    protected TarefasProcessamento3068 getTarefas() {

        return this.tarefas;
    }

}
