/*
 * Zip-based XML parse with no checksum step: parseCorpo only delegates, format validation is the
 * zip check alone, and nothing is verified after parsing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public abstract class AbstractXMLParser306X extends AbstractXMLParser {

    @Override
    protected void parseCorpo(AqrArquivoRecebido arquivoRecebido, String nomeArquivo, IConfiguracaoParser configuracao,
            IRelatorioErro relatorioErro) {

        super.parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);

    }

    /**
     * Left empty, so no checks run after the parse, unlike the checksum comparison in
     * AbstractXMLParser304X.
     */
    @Override
    public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {
    }

    @Override
    protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {
        return super.validarFormatoZip(caminhoArquivo, relatorioErro);
    }

}
