/*
 * Enumerates RLA kinds by string code, backed by two static maps filled in the static block. One
 * maps code to constant for get; the other maps code to description for getDescricao, toString and
 * getTextoDescricao. get logs a warning and returns null for a key it does not know, and
 * getTextoDescricao returns null for an unmapped code. Two public arrays and
 * getRlasQuePodeReverter offer fixed subsets of the constants.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoRLA implements IEnumerationDominiosCharacter{
	
    DECISAO_JUDICIAL_EXCLUSAO_CLIENTE("1"),
    DECISAO_JUDICIAL_EXCLUSAO_OPERACOES("2"),
    DECISAO_JUDICIAL_MARCACAO_SUB_JUDICE("3"),
    /**
     * Codes do not follow declaration order: MANIFESTACAO_DISCORDANCIA carries "5" and
     * VICIOS_CONTRATO carries "4". Lookups by code must therefore go through the maps, not
     * ordinal().
     */
    MANIFESTACAO_DISCORDANCIA("5"),
    VICIOS_CONTRATO("4"),
    LIMINAR_DE_REVERSAO("6"),
    ;
    
    /**
     * Two of the constants. The next array adds DECISAO_JUDICIAL_EXCLUSAO_CLIENTE to these two.
     */
    public static final TipoRLA[] RLA_EXCLUSAO_OPERACAO = new TipoRLA[] {
    	DECISAO_JUDICIAL_EXCLUSAO_OPERACOES, VICIOS_CONTRATO };
    public static final TipoRLA[] RLA_EXCLUSAO_OPERACAO_OU_CLIENTE = new TipoRLA[] {
    	DECISAO_JUDICIAL_EXCLUSAO_OPERACOES, VICIOS_CONTRATO, DECISAO_JUDICIAL_EXCLUSAO_CLIENTE };
    
    public static final String CLASS_NAME =
        "br.gov.eldara.scr2.negocio.enums.TipoRLA";

    private static final Logger LOG =
        LoggerFactory.getLogger(TipoRLA.class);
	
    private String codigo;
    
    /**
     * Maps code to description. It is filled by carregaMapaDescricao and read by getDescricao and
     * toString.
     */
    private static Map<String, String> mapaDescricao;
    
    private static Map<String, TipoRLA> mapaEnums;
    
    static {
        // Both loaders read each constant's codigo, which is valid here because enum constants are
        // created before this block runs. Neither loader reads the other's map, so their order
        // does not matter.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    private TipoRLA(final String codigo){
        this.codigo = codigo;
    }
    
    @Override
    public String toString(){
        // Calls the static getTextoDescricao with the constant's own code, e.g. VICIOS_CONTRATO
        // gives "4", which maps to "Vício de Contrato".
        return this.getTextoDescricao(this.codigo);
    }

    @Override
    public String getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        return this.getTextoDescricao(codigo);
    }

    /** Método que dado um código de tipo RLA, retorna a sua descrição.
     * @param chave Código do tipo RLA desejado.
     * @return Descrição do tipo RLA requisitado. */
    public static String getTextoDescricao(final String chave) {
        return TipoRLA.mapaDescricao.get(chave);
    }
    
    public static TipoRLA get(final String chave){
    	// A HashMap lookup, so a null or unknown key such as "7" gives null. A warning naming the
    	// key is logged before returning.
    	TipoRLA tipoLiminar = TipoRLA.mapaEnums.get(chave);
        if (tipoLiminar == null) {
            LOG.warn(String.format("Tipo RLA '%s' não cadastrada.", chave));
        }
        return tipoLiminar;
    }
    
    /**
     * Define as RLAs que podem ser revertidas
     */
    public static List<TipoRLA> getRlasQuePodeReverter() {
    	// Builds a new mutable list on each call with the client exclusion kind first, then the
    	// operations exclusion kind.
    	List<TipoRLA> lista = new ArrayList<TipoRLA>();
    	lista.add(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_CLIENTE);
    	lista.add(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_OPERACOES);
    	return lista;
    }
    
    /**
     * Registers a description for each of the six constants, so getDescricao is never null for an
     * existing constant. A new constant needs its own line here.
     */
    private static void carregaMapaDescricao(){
        TipoRLA.mapaDescricao = new HashMap<String, String>();
        
        adicionarDescricaoMapa(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_CLIENTE, "Decisão Judicial de Exclusão de Cliente");
        adicionarDescricaoMapa(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_OPERACOES, "Decisão Judicial de Exclusão de Operações");
        adicionarDescricaoMapa(TipoRLA.DECISAO_JUDICIAL_MARCACAO_SUB_JUDICE, "Decisão Judicial de Marcação Sub Judice");
        adicionarDescricaoMapa(TipoRLA.VICIOS_CONTRATO, "Vício de Contrato");
        adicionarDescricaoMapa(TipoRLA.MANIFESTACAO_DISCORDANCIA, "Manifestação de Discordância");
        adicionarDescricaoMapa(TipoRLA.LIMINAR_DE_REVERSAO, "Liminar de Reversão");
    }
    
    private static void adicionarDescricaoMapa(TipoRLA tipoRLA, String descricao){
        TipoRLA.mapaDescricao.put(tipoRLA.getCodigo(), descricao);
    }
    
    /**
     * Registers each of the six constants by code. A constant left out here would make get return
     * null and log a warning for its code.
     */
    private static void carregaMapaEnums(){
        TipoRLA.mapaEnums = new HashMap<String, TipoRLA>();
        
        adicionarEnumMapa(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_CLIENTE);
        adicionarEnumMapa(TipoRLA.DECISAO_JUDICIAL_EXCLUSAO_OPERACOES);
        adicionarEnumMapa(TipoRLA.DECISAO_JUDICIAL_MARCACAO_SUB_JUDICE);
        adicionarEnumMapa(TipoRLA.VICIOS_CONTRATO);
        adicionarEnumMapa(TipoRLA.MANIFESTACAO_DISCORDANCIA);
        adicionarEnumMapa(TipoRLA.LIMINAR_DE_REVERSAO);
    }
    
    private static void adicionarEnumMapa(TipoRLA tipoRLA){
        TipoRLA.mapaEnums.put(tipoRLA.getCodigo(), tipoRLA);
    }

}
