/*
 * Plugs Doc3045 into the shared parser flow by supplying what the base parser asks for: the
 * content handler, the header handler, the document type and the default configuration. It adds no
 * format check before parsing and no checks after it.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3045;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3045;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class XMLParser3045 extends AbstractXMLParser {

    @Override
    protected ContentHandlerDoc criarContentHandler(final AqrArquivoRecebido arquivoRecebido,
            IConfiguracaoParser configuracao, IRelatorioErro relatorioErro) {
        // With no configuration, the handler builds its own default. Any other configuration must
        // be a ConfiguracaoParserDoc3045, or the cast throws ClassCastException.
        ContentHandlerDoc3045 retorno = null;
        if (configuracao == null) {
            retorno = new ContentHandlerDoc3045(arquivoRecebido, relatorioErro);
        } else {
            retorno = new ContentHandlerDoc3045(arquivoRecebido,
                    (ConfiguracaoParserDoc3045) configuracao, relatorioErro);
        }
        return retorno;
    }

    @Override
    public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {
    }

    @Override
    public AbstractContentHandlerCabecalho<?> criarContentHandlerCabecalho(
            final IRelatorioErro relatorioErro) {
        // The header handler reports to the same error report it is given.
        return new ContentHandlerCabecalho3045(relatorioErro);
    }

    @Override
    protected TipoDocumento getTipoDocumento() {
        return TipoDocumento.ARQUIVO_3045;
    }

    @Override
    protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {
        // Returns true for any path without opening the file.
        return true;
    }

    @Override
    protected IConfiguracaoParser criarConfiguracaoParser() {
        return new ConfiguracaoParserDoc3045();
    }

}
