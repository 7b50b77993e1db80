package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;

/**
 * Classe abstrata que representa um elemento do XML da hierarquia do doc3026
 * 
 * 
 */
public abstract class AbstractElementoXml3026 extends AbstractElementoXML {
  /**
   * Every element of one document gets the same instance from the handler, so turning off
   * validation or serialization there affects all elements.
   */
  private final transient TarefasProcessamento3026 tarefas;

  /**
   * Construtor
   * 
   * @param tarefas
   */
  AbstractElementoXml3026(
      final TarefasProcessamento3026 tarefas) {
    this.tarefas = tarefas;
  }

  /**
   * Método que retorna as tarefas de processamento configuradas para o elemento
   * 
   * @return Tarefas de processamento configuradas para o elemento
   */
  protected TarefasProcessamento3026 getTarefas() {
    return tarefas;
  }
}
