package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

/**
 * Elemento xml abstrato que recebe em seu construtor uma instancia de
 * {@link TarefasProcessamento3067}
 *
 *
 */
public abstract class AbstractElementoXml3067 extends AbstractElementoXML {

    /**
     * Shared by every element built for one document, so switching validation or serialization off
     * here affects all elements at once.
     */
    private final transient TarefasProcessamento3067 tarefas;

    /**
     * O Elemento abstrato receberá no construtor uma tarefa
     *
     * @param tarefas referencia para as tarefas de processamento do Contextual
     *        Parser
     */
    public AbstractElementoXml3067(final TarefasProcessamento3067 tarefas) {
        this.tarefas = tarefas;
    }

    /**
     * Retorna a tarefa de processamento do contextual parser.
     *
     * @return tarefa de processamento
     */
    protected TarefasProcessamento3067 getTarefas() {
        return tarefas;
    }

}
