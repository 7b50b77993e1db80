package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumeração dos tipos de manifestação de discrodancia possíveis.
 *
 */
public enum TipoManifestacaoDiscordancia implements IEnumerationDominiosCharacter {

    /**
     * Codes are the single digits "1" to "5". Descriptions are not passed to the constructor; they
     * live only in mapaDescricao.
     */
    EXISTENCIA_OPERACAO("1"), VALOR_OPERACAO("2"), PRAZO_OPERACAO("3"), TAXA_JUROS_OUTROS_CUSTOS_OPERACAO("4"), 
    ESTADO_INADIMPLENTE_OPERACAO("5"); 

    public static final String CLASS_NAME = TipoManifestacaoDiscordancia.class.getName();

    /**
     * {@linkplain Logger} desta classe.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TipoManifestacaoDiscordancia.class);
    
    /**
     * Null until the static block runs; it has no initializer.
     */
    private static Map<String, String> mapaDescricao;

    private static Map<String, TipoManifestacaoDiscordancia> mapaEnums;

    private String codigo;
    
    /**
     * Construtor com o código do tipo de manifestação de discordância.
     * @param codigo do tipo de manifestação de discordância.
     */
    private TipoManifestacaoDiscordancia(final String codigo) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        // Both toString() and getDescricao() read mapaDescricao. A constant missing from
        // carregaMapaDescricao() therefore prints "null".
        return getTextoDescricao(codigo);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodigo() {
        return codigo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescricao() {
        return getTextoDescricao(codigo);
    }

    /**
     * Retorna a descrição do enum a partir da chave enviada.
     * @param chave chave de busca para o tipo de manifestação de discordância.
     * @return descrição do enum.
     */
    public static String getTextoDescricao(final String chave) {
        // An unknown or null code returns null, with no warning, unlike get().
        return mapaDescricao.get(chave);
    }

    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param chave Chave representativa da entidade.
     * @return Entidade. Nulo sinalizará que não existe entidade associada à chave informada no cadastro estático.
     */
    public static TipoManifestacaoDiscordancia get(final String chave) {
        // An unknown or null code returns null after a warning.
        TipoManifestacaoDiscordancia tipoLiminar = mapaEnums.get(chave);
        if (tipoLiminar == null) {            
            LOG.warn(String.format("TipoManifestacaoDiscordancia '%s' não cadastrada.", chave));
        }
        return tipoLiminar;
    }
    
    /**
     * Iniciando o mapa com os nomes dos tipos de manifestação de discordância.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<String, String>();
        // Every constant must be registered here and in carregaMapaEnums() by hand. A new constant
        // left out of this list has no description.
        adicionarDescricaoMapa(EXISTENCIA_OPERACAO, "Cliente não concorda com a existência de operação");
        adicionarDescricaoMapa(VALOR_OPERACAO, "Cliente não concorda com o valor de operação");
        adicionarDescricaoMapa(PRAZO_OPERACAO, "Cliente não concorda com o prazo da operação");
        adicionarDescricaoMapa(TAXA_JUROS_OUTROS_CUSTOS_OPERACAO, "Cliente não concorda com a taxa de juros e outros custos da operação");
        adicionarDescricaoMapa(ESTADO_INADIMPLENTE_OPERACAO, "Cliente não concorda com o estado inadimplente da operação");
    }

    /**
     * Método para adicionar a descricao do tipo de manifestação de discordância.
     * @param tipoManifestacaoDiscordancia.
     * @param textoDescricao
     */
    private static void adicionarDescricaoMapa(final TipoManifestacaoDiscordancia tipoManifestacaoDiscordancia,
            final String textoDescricao) {
        mapaDescricao.put(tipoManifestacaoDiscordancia.getCodigo(), textoDescricao);
    }

    /**
     * Método para iniciar o mapa de Enums.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<String, TipoManifestacaoDiscordancia>();
        // Registered by hand, not from values(). A constant left out here cannot be found by
        // get().
        adicionarEnumMapa(EXISTENCIA_OPERACAO);
        adicionarEnumMapa(VALOR_OPERACAO);
        adicionarEnumMapa(PRAZO_OPERACAO);
        adicionarEnumMapa(TAXA_JUROS_OUTROS_CUSTOS_OPERACAO);
        adicionarEnumMapa(ESTADO_INADIMPLENTE_OPERACAO);
    }

    /**
     * Método para popular o mapa de enum, com os tipos de manifestação de discordância
     * pelo código.
     * @param tipoManifestacaoDiscordancia.
     */
    private static void adicionarEnumMapa(final TipoManifestacaoDiscordancia tipoManifestacaoDiscordancia) {
        mapaEnums.put(tipoManifestacaoDiscordancia.getCodigo(), tipoManifestacaoDiscordancia);
    }

    static {
        // Both maps must be filled before any lookup. The two loaders do not depend on each other,
        // so their order is free.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
}
