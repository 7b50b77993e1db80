/*
 * Maps each foreign-client identification type to a two-digit string code and a Portuguese
 * description, and resolves codes back to constants. The static block fills two HashMaps keyed by
 * code, one pointing to the constant and one to its text. Both are built after the constants
 * exist, so getCodigo can be read while filling them. Lookups by an unregistered code return null,
 * and only get logs a warning for it.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumeration de tipo de cliente exterior.
 * 
 */
public enum TipoClienteExeterior implements IEnumerationDominiosCharacter {

    LEI_LEGAL_ENTITY_IDENTIFIFIER("01"),
    NUMERO_IDENT_TRIB_VIGENTE_NO_PAIS("02"),
    OUTRO_CODIGO_IDENTIFICACAO_ACEITO_NA_JURISDICAO("99");

    /*
     * Constantes
     */
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoClienteExeterior";

    /*
     * Atributos estaticos
     */
    private static final Logger LOG = LoggerFactory.getLogger(TipoClienteExeterior.class);
    
    /**
     * Code to description text; read by getDescricao, toString and getTextoDescricao.
     */
    private static Map<String, String> mapaDescricao;
    
    private static Map<String, TipoClienteExeterior> mapaEnums;

    /*
     * Blocos estaticos
     */
    static {
        // Enum constants are constructed before this block runs, so both loaders can read each
        // constant's code; neither loader reads the other's map, so their order does not matter.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

    /*
     * Atributos
     */
    private String codigo;

    /*
     * Construtores
     */
    private TipoClienteExeterior(String codigo) {
        this.codigo = codigo;
    }

    /*
     * Metodos Publicos Sobrepostos
     */
    public String toString() {
        // Returns the description rather than the code, so LEI_LEGAL_ENTITY_IDENTIFIFIER prints as
        // its description text, not "01".
        return getTextoDescricao(this.codigo);
    }

    /*
     * Metodos Publicos
     */
    /**
     * @return the codigo
     */
    public String getCodigo() {
        return this.codigo;
    }

    /**
     * @return {@link Character} do codigo
     */
    public Character getCodigoCharacter() {
        // Only the first character is kept: "01" and "02" both give '0' and "99" gives '9'; an
        // empty code would leave null.
        Character retorno = null;
        final char[] valor = this.getCodigo().toCharArray();
        if (valor.length > 0) {
            retorno = valor[0];
        }
        return retorno;
    }

    /**
     * @see br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosCharacter#getDescricao()
     */
    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }
    
    /**
     * @param chave
     * @return a descricao de acordo com o chave.
     */
    public static String getTextoDescricao(String chave) {
        // Plain HashMap lookup: an unknown or null key returns null without logging.
        return mapaDescricao.get(chave);
    }

    /**
     * @param chave
     * @return o tipo de cliente exterior de acordo com a chave informada.
     */
    public static TipoClienteExeterior get(String chave) {
        // An unknown key such as "03" logs a warning and null is returned, so callers must handle
        // null.
        TipoClienteExeterior tipoCliente = mapaEnums.get(chave);
        if (tipoCliente == null){
            LOG.warn(String.format("Tipo Cliente Exterior '%s' não cadastrada.", chave));
        }
        return tipoCliente;
    }
    
    /*
     * Metodos Privados
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<String, String>();

        adicionarDescricaoMapa(LEI_LEGAL_ENTITY_IDENTIFIFIER, "LEI - Legal Entity Identifier");
        adicionarDescricaoMapa(NUMERO_IDENT_TRIB_VIGENTE_NO_PAIS, "Número da identificação tributária vigente no país");
        adicionarDescricaoMapa(OUTRO_CODIGO_IDENTIFICACAO_ACEITO_NA_JURISDICAO, "Outro código de identificação aceito na jurisdição");
    }

    private static void adicionarDescricaoMapa(TipoClienteExeterior tipoCliente, String descricao) {

        mapaDescricao.put(tipoCliente.getCodigo(), descricao);
    }
    
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<String, TipoClienteExeterior>();
        
        adicionarEnumMapa(LEI_LEGAL_ENTITY_IDENTIFIFIER);
        adicionarEnumMapa(NUMERO_IDENT_TRIB_VIGENTE_NO_PAIS);
        adicionarEnumMapa(OUTRO_CODIGO_IDENTIFICACAO_ACEITO_NA_JURISDICAO);
    }
    
    private static void adicionarEnumMapa(TipoClienteExeterior tipoCliente) {
        mapaEnums.put(tipoCliente.getCodigo(), tipoCliente);
    }
}
