/*
 * Specializes the shared 304X parser for 3042 documents by overriding its factory hooks. It
 * reports the document type, creates a 3042 parser configuration, and builds the body and header
 * content handlers. The body handler receives the received file, that configuration and the error
 * report; the header handler receives only the error report.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3042;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Realiza o parsing do conteúdo de um arquivo DOC3042.
 * 
 */
public class XMLParser3042 extends AbstractXMLParser304X {

    @Override
    protected ContentHandlerDoc criarContentHandler(AqrArquivoRecebido arquivoRecebido,
            IConfiguracaoParser configuracao, IRelatorioErro relatorioErro) {
        // The cast assumes the configuration is the ConfiguracaoParserDoc3042 returned by
        // criarConfiguracaoParser; any other implementation throws ClassCastException here.
        return new ContentHandlerDoc3042(arquivoRecebido, (ConfiguracaoParserDoc3042) configuracao, relatorioErro);
    }

    @Override
    public ContentHandlerCabecalho3042 criarContentHandlerCabecalho(IRelatorioErro relatorioErro) {
        return new ContentHandlerCabecalho3042(relatorioErro);
    }

    @Override
    protected TipoDocumento getTipoDocumento() {
        return TipoDocumento.ARQUIVO_3042;
    }

    @Override
    protected IConfiguracaoParser criarConfiguracaoParser() {
        return new ConfiguracaoParserDoc3042();
    }
}
