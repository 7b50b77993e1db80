/*
 * Holds the validator, serializer and error report for one received file, with a null reference
 * meaning that task is off. The content handler creates it when it reads the Doc3026 element,
 * elements check isValidadorAtivo and isSerializadorAtivo before each use, and at end of document
 * concluirValidacao runs before concluirSerializacao.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3026;
import br.gov.eldara.scr2.parsing.serializacao.doc3026.SerializadorDoc3026;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3026;

public class TarefasProcessamento3026 {

  protected final transient IRelatorioErro relatorioErro;

  protected transient SerializadorDoc3026 serializador;

  private ValidadorDoc3026 validador;

  TarefasProcessamento3026(final AqrArquivoRecebido arquivoRecebido,
      final ConfiguracaoParserDoc3026 configuracao,
      final IRelatorioErro relatorioErro) {
    this.relatorioErro = relatorioErro;
    this.serializador = configuracao.criaSerializador(arquivoRecebido,
        arquivoRecebido.getProtocoloTrim());
    this.validador = configuracao.criaValidador(relatorioErro);
  }

  public SerializadorDoc3026 getSerializador() {
    return serializador;
  }

  public boolean isSerializadorAtivo() {
    return serializador != null;
  }

  public boolean isValidadorAtivo() {
    return validador != null;
  }

  /**
   * Fecha os arquivos do serializador
   */
  public void concluirSerializacao() {
    // Finaliza a operacao de serializacao
    if (relatorioErro.hasErros()) {
      // With any error recorded, files written so far are deleted rather than closed.
      desligarSerializacao();
    } else if (serializador != null) {
      serializador.fechaTodosArquivos();
    }
  }

  /**
   * Desliga a serialização.
   */
  public void desligarSerializacao() {
    if (serializador != null) {
      serializador.deletaTodosArquivos();
    }
    // Setting null after deleting makes later calls here skip the delete and turns
    // isSerializadorAtivo false.
    serializador = null;
  }

  /**
   * Desliga a validação interna.
   */
  public void desligarValidacaoInterna() {
    // Only the reference is dropped; concluirValidacao then skips the validator's end step.
    validador = null;
  }

  public ValidadorDoc3026 getValidador() {
    return validador;
  }

  public void concluirValidacao() {
    if (validador != null) {
      validador.concluirValidacao();
    }
  }
}
