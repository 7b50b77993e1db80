package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ENUMERAÇÃO PARA ESTADOS DA SOLICITAÇÃO. 
 * 
 */
public enum EstadoSOL implements IEnumerationDominiosInteger {
    /**
     * get finds, and getDescricao describes, only the constants registered in carregaMapaEnums and
     * carregaMapaDescricao. Both lists are kept by hand.
     */
    LIXO(-1),
	REJEITADO(3),
    FINAL_PROC_ETL(7),
    AGUARDANDO_CARGA(10),
	EM_CARGA_ETL(12),
	AGUARDANDO_PROCESSAMENTO_JAVA(14),
	EM_PROCESSAMENTO_JAVA(18),
	CARREGADO(20),
    CANCELADO_PELA_IF(30);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoSOL";
	private Integer codigo = null;
    
    private static final Logger LOG = LoggerFactory.getLogger(EstadoSOL.class);
    
    /**
     * Estado associado à solicitação.
     */
	EstadoSOL(Integer codigoEstado) {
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
     * Resgata o texto associado ao estado da solicitação conforme seu ID.
     * 
     * @param chave ID cuja descrição é solicitada.
     * @return [String] Descrição parametrizada.
     */    
    public static String getTextoDescricao(Integer chave) {
        // An unknown or null code returns null here without logging a warning.
        return mapaDescricao.get(chave);
    }
    
    /*
     * Compõe um mapa das descrições associadas a cada código em SOL.
     */
    private static Map<Integer, String> mapaDescricao;
    private static Map<Integer, EstadoSOL> mapaEnums;
    static {
        // Both maps are filled at class initialization, after all constants exist. Enum
        // constructors cannot reach static fields, so this step cannot move into them.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    /**
     * Retorna a instância correspondente ao código fornecido.
     * 
     * @param chave chave do mapa representada pela codificação de um valor enum.
     * @return [EstadoSOL] Enum correspondente à chave do mapa. 
     */
    public static EstadoSOL get(Integer chave) {
        // An unregistered code logs a warning and returns null; callers must check the result.
        EstadoSOL estadoAQR = mapaEnums.get(chave);
        if (estadoAQR == null) {
            LOG.warn(String.format("Estado SOL '%s' não cadastrada.", chave));
        }
        return estadoAQR;
    }
    
    /**
     * Retorna o código da instância como texto.
     * 
     */
    @Override
    public String toString() {
        // Returns the code, not the constant name; for example, EM_CARGA_ETL gives "12".
        return this.codigo.toString();
    }
   
    /**
     * Itera sobre a lista de valores da enum e os vincula à sua descrição textual.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        adicionarDescricaoMapa(LIXO, "Lixo");
        // AGUARDANDO_CARGA (code 10) is displayed as "Aceito", not by its constant name.
        adicionarDescricaoMapa(AGUARDANDO_CARGA, "Aceito");
        adicionarDescricaoMapa(REJEITADO, "Rejeitado");
        adicionarDescricaoMapa(EM_CARGA_ETL, "Em carga ETL");
        adicionarDescricaoMapa(AGUARDANDO_PROCESSAMENTO_JAVA, "Aguardando processamento Java");
        adicionarDescricaoMapa(EM_PROCESSAMENTO_JAVA, "Em processamento Java");
        adicionarDescricaoMapa(CARREGADO, "Carregado");
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarDescricaoMapa(EstadoSOL valor, String descricao) {
        mapaDescricao.put(valor.getCodigo(), descricao);
    }    
    
    /**
     * Itera sobre a lista de valores da enum e os monta em um mapa para localização eficiente.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, EstadoSOL>();
        adicionarEnumMapa(LIXO);
        adicionarEnumMapa(AGUARDANDO_CARGA);
        adicionarEnumMapa(REJEITADO);
        adicionarEnumMapa(EM_CARGA_ETL);
        adicionarEnumMapa(AGUARDANDO_PROCESSAMENTO_JAVA);
        adicionarEnumMapa(EM_PROCESSAMENTO_JAVA);
        adicionarEnumMapa(CARREGADO);
        adicionarEnumMapa(FINAL_PROC_ETL);
        adicionarEnumMapa(CANCELADO_PELA_IF);
    }

    /**
     * Adiciona instâncias de serviço ao mapa
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarEnumMapa(EstadoSOL valor) {
        mapaEnums.put(valor.getCodigo(), valor);
    }
	
}
