package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum em PT-BR para mapear os códigos existentes na relação dos Tipos de Instrumento.
 *
 * 
 */
public enum TipoInstrumento implements IEnumerationDominiosCharacter {

    TI01("01", "LTEL-LG - Resolução 4.795"),
    TI02("02", "LTEL - Resolução 4.786");
  
    public static final String CLASS_NAME = TipoInstrumento.class.getName();
    
    private static final Logger LOG = LoggerFactory.getLogger(TipoInstrumento.class);
    
    /**
     * Field initializers run before the static block below, which replaces this map with a new,
     * filled one.
     */
    private static Map<String, TipoInstrumento> mapaEnums = new HashMap<String, TipoInstrumento>();
    
    private String codigo;
    private String descricao;
    
    /**
     * Construtor initializa o codigo, e descricao.
     *   
     * @param codigo
     * @param descricao
     */
    private TipoInstrumento(final String codigo, final String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
    
    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param chave Chave representativa da entidade.
     * @return Entidade. Nulo sinalizará que não existe entidade associada à chave informada no cadastro estático.
     */
    public static TipoInstrumento get(final String chave) {
        // The match is exact: "1" does not find TI01, only "01" does. An unknown or null code
        // returns null after a warning.
        TipoInstrumento tipo = mapaEnums.get(chave);
        if (tipo == null) {            
            LOG.warn(String.format("Tipo Instrumento '%s' não cadastrada.", chave));
        }
        return tipo;
    }
    
    /**
     * Método para listar todo os TipoInstrumento.
     * @return <code>List<{@link TipoInstrumento}></code>
     */
    public static List<TipoInstrumento> lista() {
        // Returns a new list in declaration order on each call. Changing it does not affect the
        // enum or other callers.
        List<TipoInstrumento> lista = new ArrayList<TipoInstrumento>();
        for (TipoInstrumento tipo: TipoInstrumento.values()) {
            lista.add(tipo);
        }
        return lista;
    }

    /**
     * Preenche o mapa de enums.
     */
    private static void carregarMapaEnums() {
        // Fills the field directly, so the map is only partly loaded while this loop runs, inside
        // class initialization.
        mapaEnums = new HashMap<String, TipoInstrumento>();
        for (TipoInstrumento tipo: TipoInstrumento.values()) {
            mapaEnums.put(tipo.getCodigo(), tipo);
        }
    }
    
    static {
        carregarMapaEnums();
    }

}
