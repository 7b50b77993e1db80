package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Classe abstrata com o código (em uma classe intermediária) que é compartilhado entre os parsers
 * dos documentos 304X.
 */
public abstract class AbstractXMLParser304X extends AbstractXMLParser {

    /**
     * Name of the entry inside the ZIP that holds the expected checksum. It is read once, when the
     * class loads.
     */
    private static final String NOME_ARQUIVO_VALIDACAO = ConfiguracaoSistema
            .getValor("NOME_ARQUIVO_VALIDACAO");

    private String calculoFinalChecksum;

    /**
     * Verifica se o checksum fornecido na estrutura do arquivo corresponde com o gerado no parser
     * do arquivo, para verificar a integridade.<br>
     * <br>
     * Se houver algum erro, registra no relatório de erro. Se for o primeiro erro no relatório,
     * desliga a serialização e a agregação do parser interno.
     */
    private void verificarCheckSum(String caminhoArquivo) {
        String checksum = lerArquivoAssinaturaValidador(caminhoArquivo);

        // Null-safe comparison: a missing validation checksum matches only a null computed
        // checksum.
        if (!StringUtils.equals(checksum, getCalculoFinalChecksum())) {
            getRelatorioErro().registrarErro(Mensagem.ERRO_CHECKSUM);
            // Turns off serialization and aggregation only when the checksum error is the only
            // error recorded.
            if (getRelatorioErro().getNumeroErros() == 1) {
                ((AbstractContentHandlerDoc304X) parserCorpo.getContentHandler()).tarefas
                        .desligarSerializacaoAgregacao();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void parseCorpo(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo,
            final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) {

        super.parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);

        // Must come after super.parseCorpo, because the handler produces the final checksum at
        // endDocument.
        calculoFinalChecksum = ((AbstractContentHandlerDoc304X)parserCorpo.getContentHandler())
                .getCalculoFinalChecksum();
    }

    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    /**
     * Retorna checksum para validar a consistencia dos arquivos ZIP.
     *
     * @param caminhoArquivo
     *            Nome do arquivo ZIP a ser analisado
     * @return Uma string com o checksum contido no arquivo de validação
     * @throws ExcecaoInfraScr
     *             em caso de falha de leitura
     */
    protected String lerArquivoAssinaturaValidador(final String caminhoArquivo) {
        String checksum = null;
        InputStream stream = null;
        BufferedReader reader = null;

        // A null path skips reading and returns null.
        if (caminhoArquivo != null) {
            try {
                stream = ArquivoUtil.retornarArquivoContidoNoZip(caminhoArquivo,
                        NOME_ARQUIVO_VALIDACAO);

                reader = new BufferedReader(new InputStreamReader(stream));
                // Only the first line is the checksum. An empty entry yields null.
                checksum = reader.readLine();
            } catch (IOException e) {
                throw new ExcecaoInfraScr(e);
            } finally {
                // Closing the reader also closes the stream. A null reader is ignored.
                IOUtils.closeQuietly(reader);
            }
        }

        return checksum;
    }

    @Override
    public void executarValidacoesAposParser(final AqrArquivoRecebido arquivoRecebido) {
        verificarCheckSum(arquivoRecebido.getCaminhoArquivo());
    }

    @Override
    protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {
        Boolean formatoValido = super.validarFormatoZip(caminhoArquivo, relatorioErro);

        // The result is discarded. This read only makes an unreadable validation entry fail with
        // ExcecaoInfraScr, once the ZIP format is accepted.
        if (Boolean.TRUE.equals(formatoValido)) {
            lerArquivoAssinaturaValidador(caminhoArquivo);
        }

        return formatoValido;
    }
}
