/*
 * Handles the 3040 document by naming its root tag; parsing, dispatch and checksum work all come
 * from AbstractContentHandlerDoc304X.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação de {@link AbstractContentHandlerDoc304X} para o documento 3040.
 * 
 *
 */
public class ContentHandlerDoc3040 extends AbstractContentHandlerDoc304X {

    public ContentHandlerDoc3040(AqrArquivoRecebido arquivoRecebido, ConfiguracaoParserDoc3040 configuracao,
            IRelatorioErro relatorioErro) {
        super(arquivoRecebido, configuracao, relatorioErro);
    }

    @Override
    protected String getTagRaizDocumento() {
        // The first element must have exactly this name, compared case-sensitively, or the parse
        // fails with a fatal error.
        return "Doc3040";
    }

}
