package br.gov.eldara.scr2.configuracao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.util.ArquivoPropertiesUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contem um conjunto de metodos relacionados a acessar as configurações do sistema.
 */
public class ConfiguracaoSistema {

    protected static final Logger LOG = LoggerFactory.getLogger( ConfiguracaoSistema.class );

    private static final String DIRETORIO_ARQUIVOS_VALIDADOR = "DIRETORIO_ARQUIVOS_VALIDADOR";

    /**
     * The properties file is loaded once when the class is initialized, and every static method
     * here shares this instance.
     */
    private static ArquivoPropertiesUtil arquivoPropertiesUtil = new ArquivoPropertiesUtil(
            "Configuracao.properties" );
    
    private static String getDiretorioRelativoRaiz( String propriedade ) {

        // The root comes through getDiretorio, so it already ends with a separator and the
        // relative part is appended directly.
        StringBuffer retorno = new StringBuffer( getDiretorio( "DIRETORIO_ARQUIVOS_RAIZ" ) );

        String diretorioRelativo = getDiretorio( propriedade );

        // The class [//] matches only '/', so this removes the first "./". Example: root "/dados/"
        // and value "./tmp/" give "/dados/tmp/". It removes the first match anywhere in the
        // string, not only at the start.
        diretorioRelativo = diretorioRelativo.replaceFirst( "[\\.][//]", "" );

        // The same for a Windows-style ".\" prefix.
        diretorioRelativo = diretorioRelativo.replaceFirst( "[\\.][\\\\]", "" );

        retorno.append( diretorioRelativo );

        return retorno.toString();
    }

    /**
     * Retorna o diretorio a partir da propriedade.
     * 
     * @param propriedade
     *            - Nome da Propriedade.
     * @return diretório
     */
    public static String getDiretorio( String propriedade ) {

        String retorno = getValor( propriedade );

        // "/" is added only when neither separator ends the value, so "C:\dados" becomes
        // "C:\dados/" and "C:\dados\" is left unchanged.
        if ( ( retorno != null ) && ( !retorno.endsWith( "/" ) )
                && ( !retorno.endsWith( "\\" ) ) ) {

            retorno = retorno.concat( "/" );

        }

        return retorno;
    }

    /**
     * Retorna o valor a partir da propriedade.
     * 
     * @param propriedade
     *            - Nome da Propriedade.
     * @return propriedade do sistema.
     */
    public static String getValor( String propriedade ) {

        String retorno = null;

        // A null property name returns null without reading the properties.
        if ( propriedade != null ) {
            retorno = arquivoPropertiesUtil.getMessage( propriedade ).trim();

        }

        return retorno;
    }

    /**
     * Modifica o valor de uma propriedade cujo nome foi definido como parâmetro.
     * 
     * @param propriedade
     *            - Nome da Propriedade.
     */
    public static void setValor( String propriedade, String valor ) {

        // This changes the shared properties for every later caller. Nothing here writes the file
        // back.
        arquivoPropertiesUtil.getProperties().setProperty( propriedade, valor );

    }

    private static String getDiretorioSistema( String propriedade ) {
        
        return ConfiguracaoSistema.getDiretorioRelativoRaiz( propriedade );
    }

    public static String getDiretorioSistemaTratado( String propriedade ) throws ExcecaoInfraScr {

        // Unlike getDiretorioSistema, the path must exist as a directory; otherwise the call
        // fails.
        String diretorioStr = ConfiguracaoSistema.getDiretorioRelativoRaiz( propriedade );
        
        File diretorio = new File( diretorioStr );

        if ( diretorio.isDirectory() ) {

            return diretorioStr;
        }
        
        LOG.error("Diretório inexistente "+ diretorio.getAbsolutePath() +", para a propriedade \"" + propriedade + "\" não existe.");
        throw new ExcecaoInfraScr( "Diretório inexistente "+ diretorio.getAbsolutePath() +", para a propriedade \"" + propriedade + "\" não existe." ); 
    }

    public static String getDiretorioValidacao( TipoDocumento tipoDocumento ) {

        // The per-document-type directory under the root is tried first. The fallback
        // DIRETORIO_ARQUIVOS_VALIDADOR is not resolved against the root.
        return retornaPrimeiroDiretorioExistente( getDiretorioRelativoRaiz( tipoDocumento
                .getDescricao()
                + "_DIRETORIO_ARQUIVOS_VALIDACAO" ), getDiretorio( DIRETORIO_ARQUIVOS_VALIDADOR ) );

    }
    
    /**
     * Retorna o nome do diretório temporário de arquivos, verificando
     * primeiro o diretório definido em "DIRETORIO_ARQUIVOS_TMP" (relativo ao diretório
     * "DIRETORIO_ARQUIVOS_RAIZ") do arquivo Configuracao.properties e, se não encontrar,
     * usa o diretorio definido em "DIRETORIO_ARQUIVOS_VALIDADOR".
     * 
     * @return Diretório temporário.
     */
    public static String getDiretorioTemporario() {
        return retornaPrimeiroDiretorioExistente(getDiretorioRelativoRaiz( "DIRETORIO_ARQUIVOS_TMP" ),
                getDiretorio( DIRETORIO_ARQUIVOS_VALIDADOR ) );
    }
    
    /**
     * Retorna um dos dois diretorios passados por parametro. Verifica qual eh existe
     * primeiro, e retorna este diretorio. Em caso de haver erro, no caso de nenhum dos 
     * dois diretorios existirem, retorna o segundo diretorio, e gera um erro de log.
     * 
     * @param diretorio1
     *            - caminho de diretorio em que se quer obter um arquivo.
     * @param diretorio2
     *            - caminho de diretorio em que se quer obter um arquivo.
     * @return o diretorio que existe ou o fallback
     */
    protected static String retornaPrimeiroDiretorioExistente(String diretorio1, String diretorio2) {

        if ( (new File(diretorio1)).isDirectory() ) {
            return diretorio1;
        }
        if ( (new File(diretorio2)).isDirectory() ) {
            return diretorio2;
        }
        // Caso nenhum dos dois exista, lança um error no log, e 
        // retorna o diretorio default, para n encerrar o fluxo de execucao.
        LOG.error("O diretório " + diretorio2 + "\" não existe.");
        // The second path is returned even when it doesn't exist, so callers can receive a missing
        // directory and must handle it.
        return diretorio2;
    }

    public static String getDiretorioRecebido( TipoDocumento tipoDocumento ) throws ExcecaoInfraScr {

        // The key is the document type's description plus the suffix. No existence check is done
        // here, unlike getDiretorioRecebidoTratado.
        return getDiretorioSistema( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_RECEBIDO" );
      
    }

    public static String getDiretorioRecebidoTratado( TipoDocumento tipoDocumento )
            throws ExcecaoInfraScr {

        return getDiretorioSistemaTratado( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_RECEBIDO" );

    }

    public static String getDiretorioValidacaoTratado( TipoDocumento tipoDocumento )
            throws ExcecaoInfraScr {

        return getDiretorioSistemaTratado( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_VALIDACAO" );

    }

    public static String getDiretorioSerializacaoTratado( TipoDocumento tipoDocumento )
            throws ExcecaoInfraScr {

        return getDiretorioSistemaTratado( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO" );

    }

    public static String getDiretorioEntradaTratado( TipoDocumento tipoDocumento )
            throws ExcecaoInfraScr {

        return getDiretorioSistemaTratado( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_ENTRADA" );

    }
    
    public static String getDiretorioErroTratado( TipoDocumento tipoDocumento )
            throws ExcecaoInfraScr {

        return getDiretorioSistemaTratado( tipoDocumento.getDescricao()
                + "_DIRETORIO_ARQUIVOS_ERRO" );

    }
    
}
