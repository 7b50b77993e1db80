/*
 * Builds a participant record from the attributes of a Part element and links it to the
 * conglomerate currently held by the conglomerate element it was constructed with. When the
 * element closes, the participant is validated and then serialized, each step running only while
 * its task is still active in the shared tasks object. Because the link is read at creation time,
 * a conglomerate must have been created before the participant starts.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.FabricaParticipante3026;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;

import org.xml.sax.Attributes;

public class ElementoXmlParticipante3026 extends AbstractElementoXml3026 {

  /**
   * Participante
   */
  private transient Participante3026 participante;

  /**
   * Elemento do conglomerado do participante
   */
  private final ElementoXmlConglomerado3026 elementoConglomerado;

  /**
   * Construtor
   * 
   * @param elementoConglomerado
   *          Elemento do conglomerado do participante
   * @param tarefas
   *          Tarefas de processamento configuradas para o elemento
   */
  public ElementoXmlParticipante3026(
      final ElementoXmlConglomerado3026 elementoConglomerado,
      final TarefasProcessamento3026 tarefas) {
    super(tarefas);
    this.elementoConglomerado = elementoConglomerado;
  }

  /**
   * {@inheritDoc}
   * 
   * @see br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML#criarElemento(org.xml.sax.Attributes,
   *      int, int, int)
   */
  @Override
  public void criarElemento(final Attributes atributos, final int remessa,
      final int parteRemessa, final int numeroLinha) {
    this.participante = FabricaParticipante3026.criarParticipante(atributos,
        numeroLinha);
    // If no conglomerate has been created yet, this links null; if several have been created, it
    // links the latest.
    this.participante.setConglomerado(this.elementoConglomerado
        .getConglomerado());
  }

  /**
   * {@inheritDoc}
   * 
   * @see br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML#concluirElemento()
   */
  @Override
  public void concluirElemento() {
    // Validation runs before serialization, so errors this participant adds are already in the
    // report when the file ends.
    if (getTarefas().isValidadorAtivo()) {
      getTarefas().getValidador().validarParticipante(this.participante);
    }

    // A participant is still written even if its own validation failed; at end of document
    // concluirSerializacao sees the errors and deletes the files instead of closing them.
    if (this.getTarefas().isSerializadorAtivo()) {
      this.getTarefas().getSerializador().serializarParticipante(participante);
    }
  }

  /**
   * Recupera o participante encontrado
   * 
   * @return Participante encontrado
   */
  public Participante3026 getParticipante() {
    return participante;
  }

  /**
   * Ignores the three extra arguments and builds the same participant as the four-argument
   * overload.
   */
  @Override
  protected void criarElemento(final Attributes attributes,
      final int remessa, final int parteRemessa, final int numeroLinha,
      final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    this.participante = FabricaParticipante3026.criarParticipante(attributes,
        numeroLinha);
    this.participante.setConglomerado(this.elementoConglomerado
        .getConglomerado());
  }
}
