package br.gov.eldara.scr2.parsing.parsexml.doc3041;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.AbstractXMLParser304X;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Parser do documento 3041.<br>
 *
 * Esse parser herda do {@link AbstractXMLParser304X}, reaproveitando a estrutura comum aos
 * documentos 304X, e usa o cabeçalho do documento 3040.
 */
public class XMLParser3041 extends AbstractXMLParser304X {

    /**
     * {@inheritDoc}
     */
    @Override
    protected ContentHandlerDoc criarContentHandler(
            AqrArquivoRecebido arquivoRecebido,
            IConfiguracaoParser configuracao, IRelatorioErro relatorioErro) {
        // The cast expects a ConfiguracaoParserDoc3040, like the ConfiguracaoParserDoc3041 from
        // criarConfiguracaoParser. Any other IConfiguracaoParser throws ClassCastException.
        return new ContentHandlerDoc3041(arquivoRecebido,
                (ConfiguracaoParserDoc3040) configuracao, relatorioErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractContentHandlerCabecalho criarContentHandlerCabecalho(
            IRelatorioErro relatorioErro) {
        // 3041 has no header handler of its own, so the header is read with the 3040 rules; only
        // the root element is the 3041 one, as in ContentHandlerDoc3041.
        return new ContentHandlerCabecalho3040(relatorioErro) {
            @Override
            protected String getTagRaizDocumento() {
                return "Doc3041";
            }
        };
    }

    /** {@inheritDoc} */
    @Override
    protected TipoDocumento getTipoDocumento() {
        return TipoDocumento.ARQUIVO_3041;
    }

    /** {@inheritDoc} */
    @Override
    protected IConfiguracaoParser criarConfiguracaoParser() {
        // The default configuration yields the validator with the minimum client value check
        // removed.
        return new ConfiguracaoParserDoc3041();
    }
}
