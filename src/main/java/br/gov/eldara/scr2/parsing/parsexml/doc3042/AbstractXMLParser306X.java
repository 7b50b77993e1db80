package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Classe abstrata com o código (em uma classe intermediária) que é compartilhado entre os parsers
 * dos documentos 306X.
 */
public abstract class AbstractXMLParser306X extends AbstractXMLParser {

    /** {@inheritDoc} */
    @Override
    protected void parseCorpo(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo,
        final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) {

        // Plain delegation: 306X documents keep no final checksum.
        super.parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
    }

    /**
     * 306X documents have no checksum to verify after parsing.
     */
    @Override
    public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {
        // nada a fazer
    }

    @Override
    protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {
        // Only the ZIP format is checked. No validation entry is read beforehand.
        return super.validarFormatoZip(caminhoArquivo, relatorioErro);
    }
}
