package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.parsing.parsejson.AbstractElementoJSON;

/**
 * Define a estrutura básica utilizada para um elemento JSON
 *
 */
public abstract class AbstractElementoJSON3044 extends AbstractElementoJSON {

	/**
	 * Tarefas a serem realizadas durante a validação, serialização ou
	 * agregação de um documento 3044
	 */
	private final transient TarefasProcessamento3044 tarefas;

	/**
	 * Construtor padrão que recebe as tarefas necessárias do respectivo elemento
	 *
	 * @param tarefas
	 */
	AbstractElementoJSON3044(TarefasProcessamento3044 tarefas) {
		// The tasks object is kept by reference. A stage switched off in it later (its object set
		// to null) is seen by this element on the next check.
		this.tarefas = tarefas;
	}

	/**
	 * Retorna o conjunto de tarefas do elemento para sua correta validação,
	 * serialização ou agregação
	 *
	 * @return
	 */
	protected TarefasProcessamento3044 getTarefas() {
		return tarefas;
	}

}
