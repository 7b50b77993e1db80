/*
 * Adds checksum checking to the zip-based XML parse. Format validation requires the zip to pass
 * and then reads the validation entry. parseCorpo keeps the checksum computed by the content
 * handler, and executarValidacoesAposParser compares the two. The post-parse check relies on
 * parseCorpo having run first, since calculoFinalChecksum stays null until then.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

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

public abstract class AbstractXMLParser304X extends AbstractXMLParser {

    /**
     * Name of the zip entry holding the expected checksum, read from system configuration when the
     * class loads.
     */
    private static final String NOME_ARQUIVO_VALIDACAO = ConfiguracaoSistema
            .getValor("NOME_ARQUIVO_VALIDACAO");

    private String calculoFinalChecksum;

    /**
     * Verifica se o checksum calculado é o mesmo informado no arquivo de validação contido no zip.
     */
    private void verificarCheckSum(String nomeArquivo) {
        String checksum = lerArquivoAssinaturaValidador(nomeArquivo);
        // StringUtils.equals treats two nulls as equal, so an empty validation entry, for which
        // readLine gives null, matches a checksum that was never computed.
        if (!StringUtils.equals(checksum, getCalculoFinalChecksum())) {
            getRelatorioErro().registrarErro(Mensagem.ERRO_CHECKSUM);
            // Serialization and aggregation are switched off here only when the checksum error is
            // the first error recorded.
            if (getRelatorioErro().getNumeroErros() == 1) {
                ((AbstractContentHandlerDoc304X) parserCorpo.getContentHandler()).tarefas
                        .desligarSerializacaoAgregacao();
            }
        }
    }

    @Override
    protected void parseCorpo(AqrArquivoRecebido arquivoRecebido, String nomeArquivo,
            IConfiguracaoParser configuracao, IRelatorioErro relatorioErro) {

        super.parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);

        // Captured right after the parse so the value is still available for the later checksum
        // comparison.
        calculoFinalChecksum =
                ((AbstractContentHandlerDoc304X) parserCorpo
                        .getContentHandler()).getCalculoFinalChecksum();
    }

    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    /**
     * Lê a primeira linha do arquivo de validação contido no zip.
     *
     * @param caminhoArquivo
     * @return checksum
     */
    protected String lerArquivoAssinaturaValidador(String caminhoArquivo) {

        InputStream stream = null;
        BufferedReader reader = null;
        String checksum = null;

        // A null path returns null without opening anything.
        if (caminhoArquivo != null) {
            try {
                stream = ArquivoUtil.retornarArquivoContidoNoZip(caminhoArquivo, NOME_ARQUIVO_VALIDACAO);
                reader = new BufferedReader(new InputStreamReader(stream));
                // Only the first line is read and any further lines are ignored; bytes are decoded
                // with the platform default charset.
                checksum = reader.readLine();
            } catch (IOException e) {
                throw new ExcecaoInfraScr(e);
            } finally {
                // Closing the reader also closes the stream it wraps, and closeQuietly accepts a
                // null reader when opening fails.
                IOUtils.closeQuietly(reader);
            }
        }

        return checksum;

    }

    @Override
    public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {

        verificarCheckSum(arquivoRecebido.getCaminhoArquivo());

    }

    @Override
    protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {

        Boolean formatoValido = super.validarFormatoZip(caminhoArquivo, relatorioErro);

        // The validation entry is read only after the zip format is accepted. The value
        // read is not kept.
        if (Boolean.TRUE.equals(formatoValido)) {
            // Any IOException while reading the entry surfaces here as ExcecaoInfraScr, before the
            // body is parsed.
            lerArquivoAssinaturaValidador(caminhoArquivo);
        }

        return formatoValido;
    }

}
