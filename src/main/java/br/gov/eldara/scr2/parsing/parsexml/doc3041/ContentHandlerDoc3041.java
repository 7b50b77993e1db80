/*
 * Content handler for 3041 documents. It reuses the 304X handler from the doc3040 package and only
 * names the root element the document must start with.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3041;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.AbstractContentHandlerDoc304X;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Realiza o parse do XML de um documento 3041.
 */
public class ContentHandlerDoc3041 extends AbstractContentHandlerDoc304X {

    public ContentHandlerDoc3041(AqrArquivoRecebido arquivoRecebido,
            ConfiguracaoParserDoc3040 configuracao,
            IRelatorioErro relatorioErro) {
        super(arquivoRecebido, configuracao, relatorioErro);
    }


    /** {@inheritDoc} */
    @Override
    protected String getTagRaizDocumento() {
        // The handler checks the first element read against this name.
        return "Doc3041";
    }

}
