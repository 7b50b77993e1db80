package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ENUMERAÇÃO PARA ESTADOS DE PROTOCOLO. 
 * 
 */
public enum EstadoProtocolo implements IEnumerationDominiosInteger {
    /**
     * Constants are registered by hand in carregaMapaEnums and carregaMapaDescricao. A new
     * constant left out of either makes get or getDescricao return null for it.
     */
    SOLICITADO(1),
    VALIDADO(2),
	EM_PROCESSAMENTO(3),
	AGUARDANDO_CARGA(4),
	CARREGADO(5),
	CANCELADO_PELA_IF(6);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoProtocolo";
	private Integer codigo = null;
    
    private static final Logger LOG = LoggerFactory.getLogger(EstadoProtocolo.class);
    
    /**
     * Estado associado ao Protocolo.
     */
	EstadoProtocolo(Integer codigoEstado) {
	    codigo = codigoEstado;
	}
	
    @Override
    public Integer getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        return getTextoDescricao(codigo);
    }

    /*
     * Variáveis de cacheamento
     */
    
    /**
     * Resgata o texto associado ao estado de protocolo conforme seu ID.
     * 
     * @param chave ID cuja descrição é solicitada.
     * @return [String] Descrição parametrizada.
     */    
    public static String getTextoDescricao(Integer chave) {
        // An unknown or null code returns null here, without the warning that get logs.
        return mapaDescricao.get(chave);
    }
    
    /*
     * Compõe um mapa das descrições associadas a cada código de protocolo.
     */
    private static Map<Integer, String> mapaDescricao;
    private static Map<Integer, EstadoProtocolo> mapaEnums;
    static {
        // Both maps are filled once at class initialization, after all constants exist, so get and
        // getDescricao work from the first call.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    /**
     * Retorna a instância correspondente ao código fornecido.
     * 
     * @param chave chave do mapa representada pela codificação de um valor enum.
     * @return [EstadoProtocolo] Enum correspondente à chave do mapa. 
     */
    public static EstadoProtocolo get(Integer chave) {
        // An unknown code logs a warning and returns null; callers must check the result.
        EstadoProtocolo estadoAQR = mapaEnums.get(chave);
        if (estadoAQR == null) {
            LOG.warn(String.format("Estado Protocolo '%s' não cadastrado.", chave));
        }
        return estadoAQR;
    }
    
    /**
     * Retorna o código da instância como texto.
     * 
     */
    @Override
    public String toString() {
        // Returns the code, not the constant name; for example, CARREGADO gives "5".
        return this.codigo.toString();
    }
   
    /**
     * Itera sobre a lista de valores da enum e os vincula à sua descrição textual.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        adicionarDescricaoMapa(SOLICITADO, "Solicitado");
        adicionarDescricaoMapa(VALIDADO, "Validado");
        adicionarDescricaoMapa(EM_PROCESSAMENTO, "Em processamento");
        adicionarDescricaoMapa(AGUARDANDO_CARGA, "Aguardando carga");
        adicionarDescricaoMapa(CARREGADO, "Carregado");
        adicionarDescricaoMapa(CANCELADO_PELA_IF, "Cancelado pela IF");
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarDescricaoMapa(EstadoProtocolo valor, String descricao) {
        mapaDescricao.put(valor.getCodigo(), descricao);
    }    
    
    /**
     * Itera sobre a lista de valores da enum e os monta em um mapa para localização eficiente.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, EstadoProtocolo>();
        adicionarEnumMapa(SOLICITADO);
        adicionarEnumMapa(VALIDADO);
        adicionarEnumMapa(EM_PROCESSAMENTO);
        adicionarEnumMapa(AGUARDANDO_CARGA);
        adicionarEnumMapa(CARREGADO);
        adicionarEnumMapa(CANCELADO_PELA_IF);
        // Registering AGUARDANDO_CARGA again puts code 4 with the same constant, so the map still
        // holds six entries.
        adicionarEnumMapa(AGUARDANDO_CARGA);
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarEnumMapa(EstadoProtocolo valor) {
        mapaEnums.put(valor.getCodigo(), valor);
    }
	
}
