/*
 * Maps each control type to a two-digit code and a description held in fields, and resolves a key
 * to a constant through a code map built once in the static block. Lookup is delegated to EnumUtil
 * with a width of 2, matching the length of every registered code.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration de tipo de controle
 * 
 */
public enum TipoControle implements IEnumerationDominiosCharacter {

    PRIVADO("01", "Privado"),
    PUBLICO_FEDERAL("02", "Público federal"),
    PUBLICO_ESTADUAL_OU_DISTRITAL("03", "Público estadual ou distrital"),
    PUBLICO_MUNICIPAL("04", "Público municipal");

    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoControle";

    /*
     * Atributos estaticos
     */
    private static Map<String, TipoControle> mapaEnums;
    
    static {
        carregaMapaEnums();
    }

    private String codigo;
    private String descricao;

    private TipoControle(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }
    
    public String toString() {
        // Joins code and description, e.g. PUBLICO_MUNICIPAL gives "04 - Público municipal".
        return this.codigo + " - "+this.descricao;
    }
    
    public static TipoControle get(String chave) {
        return EnumUtil.getEnumZeroLeftPad(chave, 2, mapaEnums);
    }
    
    private static void carregaMapaEnums() {
        // Filled in a local map from values(), so every constant is registered and the field is
        // assigned only once the map is complete.
        final Map<String, TipoControle> mapa = new HashMap<String, TipoControle>();
        for (final TipoControle controle : Arrays.<TipoControle>asList(TipoControle.values())) {
            mapa.put(controle.getCodigo(), controle);
        }
        mapaEnums = mapa;
    }
}
