/*
 * Plugs the 3026 document type into the shared parser base by supplying its document type, header
 * handler, configuration and content handler. The configuration built here is a
 * ConfiguracaoParserDoc3026, the type the content handler cast expects.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3026;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3026;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class XMLParser3026
    extends AbstractXMLParser {

  @Override
  protected TipoDocumento getTipoDocumento() {
    return TipoDocumento.ARQUIVO_3026;
  }

  /**
   * No checks run after parsing for this type.
   */
  @Override
  public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {
    // Não faz nada
  }

  @Override
  public AbstractContentHandlerCabecalho<?>
      criarContentHandlerCabecalho(IRelatorioErro relatorioErro) {
    return new ContentHandlerCabecalho3026(relatorioErro);
  }

  @Override
  protected Boolean validarFormato(String caminhoArquivo,
      IRelatorioErro relatorioErro) {
    // Every path is accepted, whatever its content.
    return Boolean.TRUE;
  }

  @Override
  protected ContentHandlerDoc criarContentHandler(
      AqrArquivoRecebido arquivoRecebido, IConfiguracaoParser configuracao,
      IRelatorioErro relatorioErro) {
    // Any configuration other than a ConfiguracaoParserDoc3026 makes this cast throw
    // ClassCastException.
    return new ContentHandlerDoc3026(arquivoRecebido,
        (ConfiguracaoParserDoc3026) configuracao, relatorioErro);
  }

  @Override
  protected IConfiguracaoParser criarConfiguracaoParser() {
    return new ConfiguracaoParserDoc3026();
  }
}
