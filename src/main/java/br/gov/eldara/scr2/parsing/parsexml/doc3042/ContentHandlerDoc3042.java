/*
 * Content handler for 3042 documents. It takes all of its parsing from the doc3042 304X handler
 * and only fixes the root tag the document must begin with.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Realiza o parse do XML de um documento 3042.
 */
public class ContentHandlerDoc3042 extends AbstractContentHandlerDoc304X {

    public ContentHandlerDoc3042(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3042 configuracao, final IRelatorioErro relatorioErro) {
        super(arquivoRecebido, configuracao, relatorioErro);
    }


    /** {@inheritDoc} */
    @Override
    protected String getTagRaizDocumento() {
        // The first element read must carry exactly this qualified name; otherwise the parse stops
        // with a fatal error.
        return "Doc3042";
    }

}
