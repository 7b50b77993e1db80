package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ENUMERAÇÃO PARA ESTADOS DE ARQUIVO. 
 * 
 */
public enum EstadoSAR implements IEnumerationDominiosInteger {
    /**
     * LIXO uses -1, below every processing-state code. Constants are registered by hand in both
     * loaders, so a new constant needs an entry in each.
     */
    LIXO(-1),
	AGUARDANDO_PROCESSAMENTO_ARQUIVO(4),
	PROCESSANDO_ARQUIVO(6),
	PROCESSADO(20);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoSAR";
	private Integer codigo;
    private String descricao;
    
    private static final Logger LOG = LoggerFactory.getLogger(EstadoSAR.class);
    
    /**
     * Estado associado ao arquivo.
     */
	EstadoSAR(Integer codigoEstado) {
	    codigo = codigoEstado;
	}
	
    @Override
    public Integer getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        // Falls back to mapaDescricao when the field is null; for example, PROCESSANDO_ARQUIVO
        // gives "Em processamento".
        return descricao != null ? descricao : getTextoDescricao(codigo);
    }

    /*
     * Variáveis de cacheamento
     */
    
    /**
     * Resgata o texto associado ao estado de arquivo conforme seu ID.
     * 
     * @param chave ID cuja descrição é solicitada.
     * @return [String] Descrição parametrizada.
     */    
    public static String getTextoDescricao(Integer chave) {
        // The static block already fills both maps at class initialization. This check rebuilds
        // the map only if it is still null when called.
        if (mapaDescricao == null) {
            carregaMapaDescricao();
        }
        return mapaDescricao.get(chave);
    }
    
    /*
     * Compõe um mapa das descrições associadas a cada código em SAR.
     */
    private static Map<Integer, String> mapaDescricao;
    private static Map<Integer, EstadoSAR> mapaEnums;
    static {
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    /**
     * Retorna a instância correspondente ao código fornecido.
     * 
     * @param chave chave do mapa representada pela codificação de um valor enum.
     * @return [EstadoSAR] Enum correspondente à chave do mapa. 
     */
    public static EstadoSAR get(Integer chave) {
        // Assegurando cache de estado
        if (mapaEnums == null) {
            carregaMapaEnums();
        }
        // An unknown code, or null, logs a warning and returns null; callers must check the
        // result.
        EstadoSAR estadoSAR = mapaEnums.get(chave);
        if (estadoSAR == null) {
            LOG.warn(String.format("Estado SAR '%s' não cadastrada.",
                                   chave));
        }
        return estadoSAR;
    }
    
    /**
     * Retorna o código da instância como texto.
     * 
     */
    @Override
    public String toString() {
        // Returns the code, not the constant name; for example, PROCESSADO gives "20" and LIXO
        // gives "-1".
        return this.codigo.toString();
    }
    
    /**
     * Itera sobre a lista de valores da enum e os vincula à sua descrição textual.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        adicionarDescricaoMapa(LIXO, "Lixo");
        adicionarDescricaoMapa(AGUARDANDO_PROCESSAMENTO_ARQUIVO, "Aguardando processamento");
        adicionarDescricaoMapa(PROCESSANDO_ARQUIVO, "Em processamento");
        adicionarDescricaoMapa(PROCESSADO, "Processado");
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarDescricaoMapa(EstadoSAR valor, String descricao) {
        mapaDescricao.put(valor.getCodigo(), descricao);
    }    
    
    /**
     * Itera sobre a lista de valores da enum e os monta em um mapa para localização eficiente.
     */
    private static void carregaMapaEnums() {
        // Only constants listed here are found by get; any other code returns null.
        mapaEnums = new HashMap<Integer, EstadoSAR>();
        adicionarEnumMapa(LIXO);
        adicionarEnumMapa(AGUARDANDO_PROCESSAMENTO_ARQUIVO);
        adicionarEnumMapa(PROCESSANDO_ARQUIVO);
        adicionarEnumMapa(PROCESSADO);
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarEnumMapa(EstadoSAR valor) {
        mapaEnums.put(valor.getCodigo(), valor);
    }
    
	
}
