package br.gov.eldara.scr2.parsing.validacao.util;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe utilitaria para o trabalho com os arquivos de remessa usada na validacao.
 * 
 */
public class ArquivoValidacaoRemessaUtil {

    /**
     * Cria o nome do arquivo utilizado para o concatenamento do arquivo de validacao.
     * 
     * @param documentoResultante entidade utilizada para obtencao dos dados do documento.
     * @param prefixoArquivoDestino prefixo do arquivo destino.
     * 
     * @return o nome do arquivo de concatenamento.
     */
    public static final String criaNomeArquivoConcatenado(final DreDocResultante documentoResultante,
            final String prefixoArquivoDestino) {
        // No separator is added between the directory and the prefix; the other fields are joined
        // by dots. For example, directory "/val/", prefix "CONC", document pk 10, database code 3
        // and institution pk 7 give "/val/CONC.10.3.7.txt".
        return String.format("%s%s.%s.%s.%s.txt",
                ConfiguracaoSistema.getDiretorioValidacao(documentoResultante.getDreCdTpDoc()),
                prefixoArquivoDestino, documentoResultante.getPk(), documentoResultante.getCodigoDatabase(),
                documentoResultante.getIfnInstFinanc().getPk());
    }

    /**
     * Retorna a lista de nomes dos arquivos temporarios a partir de um documento resultante.
     * 
     * @param documentoResultante documento resultante das remessas.
     * @param prefixoArquivoOrigem prefixo do arquivo de origem.
     * 
     * @return uma lista de nomes dos arquivos temporarios a partir de um documento resultante.
     */
    public static final List<String> gerarNomesArquivosTemporariosRemessa(
            final DreDocResultante documentoResultante, final String prefixoArquivoOrigem) {

        // One name per received file, in the iteration order of getArquivosRecebidos(). An empty
        // collection yields an empty list.
        List<String> listaNomesArquivosTemporarios = new ArrayList<String>();
        for (AqrArquivoRecebido arquivoRecebido : documentoResultante.getArquivosRecebidos()) {
            listaNomesArquivosTemporarios.add(gerarNomeArquivoTemporarioRemessa(arquivoRecebido, prefixoArquivoOrigem));
        }
        return listaNomesArquivosTemporarios;
    }

    /**
     * Cria o nome utilizado para o arquivo temporario de uma remessa.
     * 
     * @param arquivoRecebido remessa utilizada.
     * @param prefixoArquivoOrigem prefixo do arquivo de origem.
     * 
     * @return o nome do arquivo da remessa
     */
    public static String gerarNomeArquivoTemporarioRemessa(final AqrArquivoRecebido arquivoRecebido,
            final String prefixoArquivoOrigem) {

        // The directory comes from the received file's own document type. The name carries the
        // file pk and its document pk, so files of one document stay distinct. A null field is
        // formatted as "null".
        return String.format("%s%s.%s.%s.%s.%s.%s.%s.txt", 
                ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()),
                prefixoArquivoOrigem, 
                arquivoRecebido.getPk(), 
                arquivoRecebido.getDocumentoResultante().getPk(), 
                arquivoRecebido.getProtocoloTrim(), 
                arquivoRecebido.getNumeroRemessa(), 
                arquivoRecebido.getParteRemessa(), 
                arquivoRecebido.getInstituicaoFinanceira().getPk());
    }
}
