package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeração dos possíveis tipos de metodologia existentes.
 *
 */
public enum TipoMetodologia implements IEnumerationDominiosCharacter {

    /**
     * Codes are single letters: "C" and "S".
     */
    COMPLETA("C"), SIMPLIFICADA("S");

    public static final String CLASS_NAME = TipoMetodologia.class.getName();

    private static Map<String, String> mapaDescricao;
    
    private static Map<String, TipoMetodologia> mapaEnums;

    private String codigo;
    
    /**
     * Construtor com o código do tipo de metodologia existente.
     * @param codigo do tipo de metodologia existente.
     */
    private TipoMetodologia(final String codigo) {
        this.codigo = codigo;
    }
   
    @Override
    public String toString() {
        // Prints the code, for example "S", not the description "Simplificada".
        return codigo;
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
     * @param chave chave de busca para o tipo de metodologia existente.
     * @return descrição do enum.
     */
    public static String getTextoDescricao(final String chave) {
        return mapaDescricao.get(chave);
    }

    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param chave Chave representativa da entidade.
     * @return Entidade. Chave não cadastrada retorna {@link #COMPLETA}.
     */
    public static TipoMetodologia get(final String chave) {
    	// Never returns null: an unknown, null or lowercase key such as "s" falls back to
    	// COMPLETA, with no warning.
    	TipoMetodologia tipo = mapaEnums.get(chave);
        if (tipo == null) {            
            return COMPLETA;
        }
        return tipo;
    }

    /**
     * Iniciando o mapa com os nomes das metodologias.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<String, String>();
        // Registered by hand. A new constant missing here makes getDescricao() return null.
        adicionarDescricaoMapa(COMPLETA, "Completa");
        adicionarDescricaoMapa(SIMPLIFICADA, "Simplificada");
    }

    /**
     * Método para adicionar a descricao qe metodologia.
     * @param estado metodologia.
     * @param textoDescricao
     */
    private static void adicionarDescricaoMapa(final TipoMetodologia estado, final String textoDescricao) {
        mapaDescricao.put(estado.getCodigo(), textoDescricao);
    }
    
    /**
     * Método para iniciar o mapa de Enums.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<String, TipoMetodologia>();
        // Registered by hand. A new constant missing here makes get() silently return COMPLETA.
        adicionarEnumMapa(COMPLETA);
        adicionarEnumMapa(SIMPLIFICADA);
    }

    /**
     * Método para popular o mapa de enum, com os tipos de metodologia
     * pelo código.
     * @param estado TipoMetodologia.
     */
    private static void adicionarEnumMapa(final TipoMetodologia estado) {
        mapaEnums.put(estado.getCodigo(), estado);
    }

    static {
        // Both maps are null until this runs. The two loaders are independent.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
}
