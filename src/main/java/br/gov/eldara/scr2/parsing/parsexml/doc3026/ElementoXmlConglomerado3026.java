/*
 * Builds a conglomerate record from the attributes of a CongEcon element through
 * FabricaConglomerado3026 and stamps it with the data-base code and financial institution of the
 * received file. When the element closes, the conglomerate is validated if the shared tasks still
 * hold a validator. The participant element reads the held conglomerate through getConglomerado to
 * link each participant to it. Nothing here calls the serializer for the conglomerate itself.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Conglomerado3026;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.FabricaConglomerado3026;

import org.xml.sax.Attributes;

public class ElementoXmlConglomerado3026 extends AbstractElementoXml3026 {

  /**
   * Conglomerado
   */
  private transient Conglomerado3026 conglomerado;

  /**
   * Arquivo recebido que contem o conglomerado
   */
  private final AqrArquivoRecebido arquivoRecebido;

  /**
   * Construtor
   * 
   * @param arquivoRecebido
   *          Arquivo 3026
   * @param tarefas
   *          Tarefas de processamento configuradas para o elemento
   */
  public ElementoXmlConglomerado3026(
      final AqrArquivoRecebido arquivoRecebido,
      final TarefasProcessamento3026 tarefas) {
    // The tasks object is shared with the content handler and the participant element, so any task
    // the handler switches off is also off here.
    super(tarefas);
    this.arquivoRecebido = arquivoRecebido;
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
    // Each new CongEcon element replaces the held conglomerate, so participants that start
    // afterwards are linked to the latest one.
    this.conglomerado = FabricaConglomerado3026.criarConglomerado(atributos,
        numeroLinha);
    // Data-base and institution come from the received file record, not from the XML; the handler
    // has already checked that the Doc3026 header matches them.
    this.conglomerado.setCodigoDataBase(arquivoRecebido.getCodigoDatabase());
    this.conglomerado.setInstituicaoFinanceira(arquivoRecebido
        .getInstituicaoFinanceira());
  }

  /**
   * {@inheritDoc}
   * 
   * @see br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML#concluirElemento()
   */
  @Override
  public void concluirElemento() {
    // The validator becomes null after a SAX error or fatal error, so this check skips validation
    // instead of calling a null validator.
    if (getTarefas().isValidadorAtivo()) {
      getTarefas().getValidador().validarConglomerado(this.conglomerado);
    }
  }

  /**
   * Recupera o conglomerado encontrado
   * 
   * @return Conglomerado encontrado
   */
  public Conglomerado3026 getConglomerado() {
    return conglomerado;
  }

  /**
   * Ignores tpFundos, metodApPE and metodDifTJE and builds the same conglomerate as the
   * four-argument overload.
   */
  @Override
  protected void criarElemento(final Attributes attributes,
      final int remessa, final int parteRemessa, final int numeroLinha,
      final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    this.conglomerado = FabricaConglomerado3026.criarConglomerado(attributes,
        numeroLinha);
    this.conglomerado.setCodigoDataBase(arquivoRecebido.getCodigoDatabase());
    this.conglomerado.setInstituicaoFinanceira(arquivoRecebido
        .getInstituicaoFinanceira());

  }
}
