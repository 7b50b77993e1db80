package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.Constantes;
import br.gov.eldara.scr2.util.DateUtil;

import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Classe utilitária para lidar com a obtenção do arquivo XSD apropriado.
 * </p>
 * 
 */
public final class XSDUtil {

    /**
     * The scan starts twelve months past the current date base, so schemas already present for
     * upcoming date bases are found.
     */
    private static final int DOZE = 12;

    private static final Logger LOG = LoggerFactory.getLogger(XSDUtil.class);

    private static final String EXTENSAO_ARQUIVO_XSD = ".xsd";

    /**
     * One month before the earliest admissible date base, used as an exclusive stop, so the oldest
     * file probed is for that earliest date base itself.
     */
    private static CodigoDataBase primeiraDatabase = new CodigoDataBase(Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO)
            .getDataBaseAnterior();

    private static XSDUtil instancia = new XSDUtil();

    private XSDUtil() {
    };

    public static XSDUtil getInstance() {

        return instancia;

    }

    /**
     * <p>
     * Obtém o prefixo para descoberta do arquivo XSD.
     * </p>
     * 
     * <p>
     * Deve ser informado o tipo do documento para poder descobrir o prefixo
     * correto.
     * </p>
     * 
     * @param tipoDocumento
     *            O {@link TipoDocumento} para descobrir o prefixo.
     * @return O prefixo para descoberta do arquivo XSD de acordo com o
     *         {@link TipoDocumento}.
     */
    public static String getPrefixoArquivoXSD(TipoDocumento tipoDocumento) {

        // The single trailing dot matters: the date-base search splits the file name on dots and
        // reads the second part as the date base.
        return "scr" + tipoDocumento.getDescricao() + ".";

    }

    /**
     * <p>
     * Obtém o Nome do arquivo XSD usado para a validação.
     * </p>
     * 
     * O nome do arquivo retornado é em formato de URI.
     * 
     * Os argumentos de entrada são o tipo de Documento e a DataBase.
     * 
     * Será retornada a URI do arquivo XSD com a DataBase mais próxima da
     * DataBase passada por parâmetro.
     * 
     * 
     * @param tipoDocumento
     *            O TipoDocumento a ser procurado.
     * @param dataBase
     *            A dataBase para efetuar a pesquisa do arquivo mais próximo.
     * @return A URI do arquivo com a DataBase mais próxima ou null se nenhum
     *         arquivo foi encontrado.
     */
    public static String retornarUriArquivoXSDPorDataBase(TipoDocumento tipoDocumento,
            final CodigoDataBase dataBase) {

        List<String> listaUriArquivosXsd = obterListaUriArquivosXSD(tipoDocumento);

        if (listaUriArquivosXsd.isEmpty()) {

            LOG.warn("Não foi possível encontrar nenhum arquivo XSD.");

            return null;
        }

        return procurarUriArquivoXSDPorDataBaseMaisProxima(listaUriArquivosXsd, dataBase);
    }

    /**
     * Retorna uma lista com as URIs dos arquivos XSDs nos quais o prefixo
     * seja equivalente ao prefixo informado no parâmetro de acordo com o
     * {@link TipoDocumento}.
     * 
     * @param tipoDocumento
     *            O tipo do documento para filtrar.
     * @return Lista de String com as URIs dos arquivos que são arquivos XSD e
     *         possuem o prefixo associado com o tipo de documento.
     */
    public static List<String> obterListaUriArquivosXSD(TipoDocumento tipoDocumento) {
        List<String> lista = new ArrayList<String>();

        // Walks back one month at a time, so the list comes out newest first; the fallback in
        // procurarUriArquivoXSDPorDataBaseMaisProxima depends on that order.
        CodigoDataBase database = DateUtil.getCodigoDatabaseAtual().getSomaMeses(DOZE);

        while (!database.equals(primeiraDatabase)) {

            String nomeArquivo = nomeArquivoXSDDataBase(tipoDocumento, database);

            // A name without a leading slash is resolved relative to this class's package.
            URL urlArquivoResource = XSDUtil.class.getResource(nomeArquivo);

            if (urlArquivoResource != null) {
                try {
                    lista.add(urlArquivoResource.toURI().toString());
                } catch (URISyntaxException e) {
                    throw new ExcecaoInfraScr(e.getMessage(), e);
                }
            }

            database = database.getDataBaseAnterior();
        }

        return lista;

    }

    /**
     * Picks the file with the greatest date-base code not above the one sought; for codes 10 and
     * 20 and a request of 15, 10 wins. Files whose second name part is not numeric are logged and
     * skipped.
     */
    private static String procurarUriArquivoXSDPorDataBaseMaisProxima(List<String> listaUriArquivos,
            CodigoDataBase dataBaseProcurada) {

        String uriArquivoXSDRetorno = null;

        int maiorDatabase = Integer.MIN_VALUE;

        for (String nomeArquivoXSD : listaUriArquivos) {

            String[] partes = FilenameUtils.getName(nomeArquivoXSD).split("\\.");

            if (partes.length > 1) {
                try {

                    CodigoDataBase databaseCorrente =
                            new CodigoDataBase(Integer.parseInt(partes[1]));

                    if ((databaseCorrente.getCodigo() > maiorDatabase)
                            && (databaseCorrente.getCodigo() <= dataBaseProcurada
                                    .getCodigo())) {
                        maiorDatabase = databaseCorrente.getCodigo();
                        uriArquivoXSDRetorno = nomeArquivoXSD;
                    }

                } catch (NumberFormatException e) {
                    LOG.warn(String.format(
                            "Impossível converter '%s' para um número.", partes[1]), e);
                }
            }
        }

        // When the request predates every file, the last URI is used, which is the oldest given
        // the list order.
        if ((uriArquivoXSDRetorno == null) && (!listaUriArquivos.isEmpty())) {
            uriArquivoXSDRetorno = listaUriArquivos.get(listaUriArquivos.size() - 1);
        }

        return uriArquivoXSDRetorno;
    }

    private static String nomeArquivoXSDDataBase(TipoDocumento tipoDocumento,
            final CodigoDataBase dataBase) {

        // Dashes are removed so the date-base text matches the form used in the file names.
        return getPrefixoArquivoXSD(tipoDocumento).concat(
                dataBase.toString().replaceAll("-", "")).concat(
                XSDUtil.EXTENSAO_ARQUIVO_XSD);

    }
}
