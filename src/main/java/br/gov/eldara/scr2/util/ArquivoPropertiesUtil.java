package br.gov.eldara.scr2.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitária para abertura de arquivos properties.
 * 
 */
public class ArquivoPropertiesUtil {

    private static final String MSG_IMPOSSIVEL_OBTER_ARQUIVO = "Impossível obter arquivo de propriedades " + "'%s'.";
    private static final Logger LOG = LoggerFactory.getLogger(ArquivoPropertiesUtil.class);
    private transient Properties properties;

    /**
     * Construtor que carrega o arquivo de propriedades a partir do classpath.
     */
    public ArquivoPropertiesUtil(final String caminhoArquivo) {
        InputStream inputStream = null;

        try {
            // The properties object is created before the lookup, so after a failure it stays
            // empty rather than null.
            this.properties = new Properties();
            inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(caminhoArquivo);

            // getResourceAsStream signals a missing resource with null. Turning that into
            // IOException sends it through the same warning path, and the constructor never
            // throws.
            if (inputStream == null) {
                throw new IOException("ClassLoader não encontrou o resource");
            }

            this.properties.load(inputStream);
        } catch (IOException e) {
            // Logar a exceção.
            LOG.warn(String.format(MSG_IMPOSSIVEL_OBTER_ARQUIVO, caminhoArquivo), e);
        } finally {
            // closeQuietly also runs when the stream is null.
            IOUtils.closeQuietly(inputStream);
        }

    }

    /**
     * Obtém a mensagem com parâmetros do arquivo.
     * 
     * @param chave chave da mensagem
     * @param args parâmetros
     * 
     * @return String
     */
    public String getMessage(final String chave, final Object... args) {
        // A missing key gives a null format, and String.format then throws. Check containsMessage
        // first when the key is uncertain.
        return String.format(this.properties.getProperty(chave), args);
    }

    /**
     * Verifica se o arquivo possui determinada chave.
     * 
     * @param chave chave da mensagem
     * 
     * @return boolean
     */
    public boolean containsMessage(final String chave) {
        return this.properties.containsKey(chave);
    }

    /**
     * Obtém as propriedades carregadas do arquivo.
     * 
     * @return Properties
     */
    public Properties getProperties() {
        return this.properties;
    }

}
