package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum em PT-BR para mapear os códigos existentes na relação dos Tipos de Motivo de Reestruturação.
 *
 */
public enum TipoMotivoReestruturacao implements IEnumerationDominiosCharacter {

    /**
     * Codes are two-digit strings with a leading zero. get() matches them exactly, so "2" does not
     * find code "02".
     */
    TMR_COVID_19("01", "COVID-19 (Resolução 4.782/2020)"),
    TMR_EVENTO_CLIMATICO_RS("02", "Reestruturações eventos climáticos no estado do Rio Grande do Sul (Resolução BCB nº 378/2024 e Resolução CMN nº 5133/2024)");
  
    public static final String CLASS_NAME = TipoMotivoReestruturacao.class.getName();
    
    private static final Logger LOG = LoggerFactory.getLogger(TipoMotivoReestruturacao.class);
    
    /**
     * Field initializers run before the static block below, which replaces this map with a new,
     * filled one.
     */
    private static Map<String, TipoMotivoReestruturacao> mapaEnums = new HashMap<String, TipoMotivoReestruturacao>();
    
    private String codigo;
    private String descricao;
    
    /**
     * Construtor initializa o codigo, e descricao.
     *   
     * @param codigo
     * @param descricao
     */
    private TipoMotivoReestruturacao(final String codigo, final String descricao) {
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
    public static TipoMotivoReestruturacao get(final String chave) {
        // An unknown or null code returns null after a warning; no exception is thrown.
        TipoMotivoReestruturacao tipo = mapaEnums.get(chave);
        if (tipo == null) {            
            LOG.warn(String.format("Tipo Motivo Reestruturacao '%s' não cadastrada.", chave));
        }
        return tipo;
    }
    
    /**
     * Método para listar todo os TipoMotivoReestruturacao.
     * @return <code>List<{@link TipoMotivoReestruturacao}></code>
     */
    public static List<TipoMotivoReestruturacao> lista() {
        // Returns a new list in declaration order on each call. Changing it does not affect the
        // enum or other callers.
        List<TipoMotivoReestruturacao> lista = new ArrayList<TipoMotivoReestruturacao>();
        for (TipoMotivoReestruturacao tipo: TipoMotivoReestruturacao.values()) {
            lista.add(tipo);
        }
        return lista;
    }

    /**
     * Preenche o mapa de enums.
     */
    private static void carregarMapaEnums() {
        // Loaded from values(), so a new constant is found by get() without further registration.
        mapaEnums = new HashMap<String, TipoMotivoReestruturacao>();
        for (TipoMotivoReestruturacao tipo: TipoMotivoReestruturacao.values()) {
            mapaEnums.put(tipo.getCodigo(), tipo);
        }
    }
    
    static {
        carregarMapaEnums();
    }

}
