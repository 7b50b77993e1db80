/*
 * Supplies the 3040-specific pieces to the shared 304X parser base: the body content handler, the
 * header handler, the document type and the parser configuration.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Classe responsável por ler os arquivos XMLs dos documentos 3040 (Segmento Carteira de Crédito Ativo), utilizando a biblioteca SAX 2.0.
 * 
 */
public class XMLParser3040 
	extends AbstractXMLParser304X {
	
    @Override
    protected ContentHandlerDoc criarContentHandler(final AqrArquivoRecebido arquivoRecebido,
		final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) {

		// The cast holds for the ConfiguracaoParserDoc3040 that criarConfiguracaoParser returns;
		// any other IConfiguracaoParser makes it throw ClassCastException.
		return new ContentHandlerDoc3040(arquivoRecebido, (ConfiguracaoParserDoc3040) configuracao, relatorioErro);
	}    

    @Override
    public ContentHandlerCabecalho3040 criarContentHandlerCabecalho(final IRelatorioErro relatorioErro) {
        return new ContentHandlerCabecalho3040(relatorioErro);
    }
    
    @Override
    protected TipoDocumento getTipoDocumento() {
    	return TipoDocumento.ARQUIVO_3040;
    }
    
    
   @Override
	protected IConfiguracaoParser criarConfiguracaoParser() {
		// Returns a new configuration on each call; the content handler cast above expects exactly
		// this type.
		return new ConfiguracaoParserDoc3040();
	}
}
