package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum em PT-BR para mapear os códigos existentes na relação dos indexadores.
 *
 */
public enum TipoIndexador implements IEnumerationDominiosCharacter {

    /**
     * Codes are two-digit strings, and get() matches them exactly. The text repeats the code
     * because toString() returns it as it stands.
     */
    INDX_11("11", "11 - Prefixado"),
    INDX_21("21", "21 - Pós-fixado - TR / TBF"),
    INDX_22("22", "22 - Pós-fixado - TJLP"),
    INDX_23("23", "23 - Pós-fixado - Libor"),
    INDX_24("24", "24 - Pós-fixado - TLP"), 
    INDX_25("25", "25 - Pós-fixado - SOFR"),
    INDX_29("29", "29 - Pós-fixado - Outras taxas pós-fixadas"),
    INDX_31("31", "31 - Flutuantes - CDI"),
    INDX_32("32", "32 - Flutuantes - Selic"),
    INDX_39("39", "39 - Flutuantes - Outras taxas flutuantes"),
    INDX_41("41", "41 - Índices de preços - IGPM"),
    INDX_42("42", "42 - Índices de preços - IPCA"),
    INDX_43("43", "43 - Índices de preços - IPCC"),
    INDX_49("49", "49 - Índices de preços - Outros índices de preço"),
    INDX_51("51", "51 - Crédito rural - TCR - pré"),
    INDX_52("52", "52 - Crédito rural - TCR - pós"),
    INDX_53("53", "53 - Crédito rural - TRFC - pré"),
    INDX_54("54", "54 - Crédito rural - TRFC - pós"),
    INDX_91("91", "91 - Poupança"),
    INDX_99("99", "99 - Outros indexadores");
    
    public static final String CLASS_NAME = TipoIndexador.class.getName();
    
    /**
     * {@linkplain Logger} desta classe.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TipoIndexador.class);
    
    /**
     * Mapa de enum por código.
     */
    private static Map<String,TipoIndexador> mapaEnums;
    
    /**
     * Código do indexador.
     */
    private final String codigo;
    
    /**
     * Descrição do indexador.
     */
    private final String descricao;
    
    /**
     * Construtor initializa o codigo e descricao.
     * @param codigo codigo do indexador.
     * @param descricao descricao do indexador.
     */
    private TipoIndexador(final String codigo, final String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints the description, not the constant name. For example, INDX_42 prints "42 - Índices
        // de preços - IPCA", so callers needing the code must use getCodigo().
        return this.getDescricao();
    }

    @Override
    public String getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
    
    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param chave Chave representativa da entidade.
     * @return Entidade. Nulo sinalizará que não existe entidade associada à chave informada no cadastro estático.
     */
    public static TipoIndexador get(final String chave) {
        // An unknown or null code returns null after a warning; no exception is thrown. Callers
        // must check for null.
        final TipoIndexador indx = mapaEnums.get(chave);
        if (indx == null) {
            LOG.warn(String.format("Indexador '%s' não cadastrado.", chave));
        }
        return indx;
    }

    /**
     * Método para iniciar o mapa de Enums de Indexadores.
     */
    private static void carregaMapaEnums() {
        // Built in a local map and assigned only when complete, so mapaEnums is either null or
        // fully loaded. If two constants shared a code, the later one would win.
        final Map<String, TipoIndexador> mapa = new HashMap<>();
        for (final TipoIndexador indx : Arrays.asList(TipoIndexador.values())) {
            mapa.put(indx.getCodigo(), indx);
        }
        mapaEnums = mapa;
    }

    static {
        // Runs after all constants exist, which values() needs. mapaEnums stays null until it
        // finishes.
        carregaMapaEnums();
    }
}
