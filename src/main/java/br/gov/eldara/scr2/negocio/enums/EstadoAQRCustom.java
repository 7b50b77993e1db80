/*
 * Translates the detailed EstadoAQR states into four coarse states shown on the web, each with a
 * numeric code and a description. The enum constants are built first; the static block then fills
 * a code-to-constant map and a code-to-description map, which get, getTextoDescricao and
 * getDescricao read. buscarEstadosAQR expands a coarse state into the detailed states it covers.
 * buscaDescricaoAqr goes the other way, from a detailed state to a coarse description.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representa os possíveis estados do Arquivo de Quadros de Risco que estão 
 * disponíveis na aplicacao WEB
 * 
 */
public enum EstadoAQRCustom implements IEnumerationDominiosInteger {
    // @formatter:off
    //             Codigo  Descricao_WEB
    EM_PROCESSAMENTO             ( 1 ), /* Em processamento */
    PROCESSADO                   ( 2 ), /* Processado */
    DISPONIVEL                   ( 3 ), /* Disponivel */
    SUSPENSO_RECEBIMENTO         ( 4 )  /* Suspenso recebimento */
    // @formatter:on
    ;

    /* --------------------------------------------------------------------- 
     * A partir deste trecho, encontra-se a estrutura base para Enumerator
     * --------------------------------------------------------------------- */
    
    /** Nome completo da classe */
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoAQRCustom";

    /** Instância do logger */
    private static final Logger LOG = LoggerFactory.getLogger(EstadoAQRCustom.class);

    /** Mapa de Descricao */
    private static Map<Integer, String> mapaDescricao;
    
    /** Mapa de retorno tipado do enumerator */
    private static Map<Integer, EstadoAQRCustom> mapaEnums;

   /** Código da Enumeração*/
    private Integer codigo;

    static {
        // By the time this block runs, all four constants have been constructed, so the helpers
        // can call getCodigo on them. Both maps must be filled before get or getDescricao can
        // return anything.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    EstadoAQRCustom(Integer codigoEstado) {
        this.codigo = codigoEstado;
    }
    
    @Override
    public Integer getCodigo() {
        return this.codigo;
    }
   
    @Override
    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }

    public static String getTextoDescricao(Integer chave) {
        return mapaDescricao.get(chave);
    }

    /**
     * Unregistered codes, including null, log a warning and return null rather than throwing. For
     * example, get(2) returns PROCESSADO, while get(5) logs and returns null.
     */
    public static EstadoAQRCustom get(Integer chave) {
        EstadoAQRCustom estadoAQR = mapaEnums.get(chave);
        if (estadoAQR == null) {
            LOG.warn(String.format("Estado AQR '%s' não cadastrada.", chave));
        }
        return estadoAQR;
    }
 
    @Override
    public String toString() {
        // Yields the numeric code, so formatting PROCESSADO prints "2" rather than the constant
        // name.
        return this.codigo.toString();
    }  
    
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        adicionarDescricaoMapa(EM_PROCESSAMENTO, "Em processamento");
        adicionarDescricaoMapa(PROCESSADO, "Processado");
        adicionarDescricaoMapa(DISPONIVEL, "Disponível");
        adicionarDescricaoMapa(SUSPENSO_RECEBIMENTO, "Suspenso recebimento");
    }
    
    private static void adicionarDescricaoMapa(EstadoAQRCustom estado, String descricao){
        mapaDescricao.put(estado.getCodigo(), descricao);
    }

    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, EstadoAQRCustom>();
        adicionarEnumMapa(EM_PROCESSAMENTO);
        adicionarEnumMapa(PROCESSADO);
        adicionarEnumMapa(DISPONIVEL);
        adicionarEnumMapa(SUSPENSO_RECEBIMENTO);
    } 
    
    private static void adicionarEnumMapa(EstadoAQRCustom estado){
        mapaEnums.put(estado.getCodigo(), estado);
    }
    
    /**
     * Always returns a new mutable list, and a null argument gives an empty one. EM_PROCESSAMENTO
     * expands to the five states of EstadoAQR.L_WEB_EM_PROCESSAMENTO; the other cases map one to
     * one, so PROCESSADO gives [CARREGADO].
     */
    public static List<EstadoAQR> buscarEstadosAQR(EstadoAQRCustom estado){
        List<EstadoAQR> listaEstados = new ArrayList<EstadoAQR>();
        if(estado != null){
            switch (estado) {
            case DISPONIVEL:
                listaEstados.add(EstadoAQR.DISPONIVEL);
                break;
            case EM_PROCESSAMENTO:
                listaEstados.addAll(EstadoAQR.L_WEB_EM_PROCESSAMENTO);
                break;
            case PROCESSADO:
                listaEstados.add(EstadoAQR.CARREGADO);
                break;
            case SUSPENSO_RECEBIMENTO:
                listaEstados.add(EstadoAQR.SUSPENSO_RECEBIMENTO);
                break;
            // Each of the four current constants has its own case, so this branch is reached only
            // if a constant is added without a case.
            default:
                break;
            }
        }
        return listaEstados;
    }
    
    /**
     * A null state, or any state outside the four branches below, yields the empty string. For
     * example, ACEITO gives "", while EM_PROCESSAMENTO_JAVA gives "Em processamento".
     */
    public static String buscaDescricaoAqr(EstadoAQR estado){
        String descricao = "";
        
        if(estado != null){
            // The list holds none of CARREGADO, DISPONIVEL or SUSPENSO_RECEBIMENTO, so the order
            // of the branches does not change the result.
            if(EstadoAQR.L_WEB_EM_PROCESSAMENTO.contains(estado)){
                descricao = EM_PROCESSAMENTO.getDescricao();
            }else if(estado == EstadoAQR.CARREGADO){
                descricao = PROCESSADO.getDescricao();
            }else if(estado == EstadoAQR.DISPONIVEL){
                descricao = DISPONIVEL.getDescricao();
            }else if(estado == EstadoAQR.SUSPENSO_RECEBIMENTO){
                descricao = SUSPENSO_RECEBIMENTO.getDescricao();
            }
        }
        
        return descricao;
    }
    
}
