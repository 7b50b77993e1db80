/*
 * Base for the 3040 element objects: it keeps the document result and the TarefasProcessamento3040
 * instance that the handler gives to every element of one parse, exposing the tasks only through
 * getTarefas.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

public abstract class AbstractElementoXml3040 extends AbstractElementoXML {

    protected final transient DreDocResultante docResultante;
	
	private final transient TarefasProcessamento3040 tarefas;
	
	AbstractElementoXml3040(DreDocResultante docResultante, TarefasProcessamento3040 tarefas) {
		this.docResultante = docResultante;
		this.tarefas = tarefas;
	}
	
	protected TarefasProcessamento3040 getTarefas() {
		return tarefas;
	}
	
}
