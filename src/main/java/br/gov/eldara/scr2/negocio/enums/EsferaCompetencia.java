package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum que gerencia os possíveis Esfera Competencia.
 * 
 *
 */
public enum EsferaCompetencia implements IEnumerationDominiosCharacter {

    /**
     * Codes are the strings "0" for FEDERAL and "1" for ESTADUAL. Any other string, such as "2",
     * finds no constant.
     */
    FEDERAL("0"), ESTADUAL("1");

    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EsferaCompetencia";

    private static final Logger LOG = LoggerFactory.getLogger(EsferaCompetencia.class);

    /**
     * These null initializers must stay above the static block, or they would run after it and
     * clear the loaded maps.
     */
    private static Map<String, String> mapaDescricao = null;
    private static Map<String, EsferaCompetencia> mapaEnums = null;

    static {

        carregaMapaEnums();
        carregaMapaDescricao();
    }

    private String codigo;

    private EsferaCompetencia(final String codigo) {

        this.codigo = codigo;
    }

    /**
     * Recupera a descrição do código.
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public String toString() {

        // toString returns "Federal" or "Estadual", not the constant name, so its result cannot be
        // passed to valueOf.
        return getTextoDescricao(this.codigo);
    }

    
    @Override
    public String getCodigo() {
        return codigo;
    }

    
    @Override
    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }

    
    /**
     * Recupera a descrição de um  EsferaCompetencia pelo seu código
     * 
     * @param chave
     *            Código do EsferaCompetencia
     * @return Descrição do código de EsferaCompetencia
     * 
     */
    public static String getTextoDescricao(final String chave) {

        return mapaDescricao.get(chave);
    }

    /**
     * Recupera uma enumeração através do código do esfera competencia.
     * 
     * @param chave
     *            Código do esfera competencia.
     * @return Enumeração correspondente a chave.
     * 
     */
    public static EsferaCompetencia get(final String chave) {

        EsferaCompetencia esferaCompetencia = mapaEnums.get(chave);
        // An unknown or null code logs a warning and returns null instead of throwing.
        if (esferaCompetencia == null) {

            LOG.warn(String.format("Esfera Competencia '%s' não cadastrada.", chave));
        }

        return esferaCompetencia;
    }

    private static void carregaMapaDescricao() {

        mapaDescricao = new HashMap<>();

        adicionarDescricaoMapa(ESTADUAL, "Estadual");
        adicionarDescricaoMapa(FEDERAL, "Federal");

    }

    private static void adicionarDescricaoMapa(final EsferaCompetencia esferaCompetencia,
            final String descricao) {

        mapaDescricao.put(esferaCompetencia.getCodigo(), descricao);
    }

    private static void carregaMapaEnums() {

        // Constants are registered by hand here and in carregaMapaDescricao. A constant left out
        // of either map gets null from get or getDescricao.
        mapaEnums = new HashMap<>();

        adicionarEnumMapa(ESTADUAL);
        adicionarEnumMapa(FEDERAL);

    }

    private static void adicionarEnumMapa(final EsferaCompetencia esferaCompetencia) {

        mapaEnums.put(esferaCompetencia.getCodigo(), esferaCompetencia);
    }
}
