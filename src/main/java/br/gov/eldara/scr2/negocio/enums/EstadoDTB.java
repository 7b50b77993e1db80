package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumeração que representa os estados possíveis para cada data-base (DTB)
 *
 */
public enum EstadoDTB implements IEnumerationDominiosInteger {
	AGUARDANDO_PREPARACAO(0, "Data-base correspondente ao mês corrente para recepção de 3041."),
    AGUARDANDO_CARGA(1, "Data-base sem partição anexada às tabelas de dados"),
    CARREGANDO(2, "Data-base com tabelas temporárias preparadas para carga inicial (primeira carga daquela data-base)."),
    SUBSTITUINDO(3, "Data-base com tabelas temporárias preparadas para carga de substituição total de documentos (carga subsequentes da data-base)."),
    CARREGADO(4, "Data-base com partição anexada e disponível para consultas externas."),
    RECOLHIDO(5, "Data-base foi recolhida e sua partição foi removida das tabelas de dados."),
    EXCLUIDO_BIRO(6, "Data-base excluída das tabelas do Birô."),
    FORA_DA_CONSULTA(7, "Data-base anterior a 60 meses, fora dos período de consulta.");
    
    public static final EstadoDTB[] ESTADOS_LIBERADOS = new EstadoDTB[] { CARREGADO, SUBSTITUINDO }; 
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoDTB";
    public static final EstadoDTB[] ESTADOS_EXCLUSAO = new EstadoDTB[] { CARREGADO, RECOLHIDO };

    private Integer codigo;
    private String descricao;

    private static final Logger LOG = LoggerFactory.getLogger(EstadoDTB.class);

    /**
     * Construtor privado
     * 
     */
    private EstadoDTB(Integer codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * Retorna o código da instância como texto.
     *
     */
    @Override
    public String toString() {
        // Returns the numeric code, not the constant name. For example, CARREGADO gives "4", so
        // valueOf(toString()) does not round-trip; use get with the code instead.
        return this.codigo.toString();
    }

    /**
     * Obtém o código da instância ativa deste objeto.
     * 
     * @return [Integer] Código corrente.
     */
    public Integer getCodigo() {
        return this.codigo;
    }

    /**
     * Obtém a descrição da instância ativa deste objeto.
     * 
     * @return [String] Descrição corrente.
     */
    public String getDescricao() {
        return this.descricao;
    }

    /*
     * Compõe um mapa das instâncias associadas a cada código.
     */
    private static Map<Integer, EstadoDTB> mapaEnums;
    static {
        // Enum constructors run before static fields are set, so the map can only be filled here,
        // after all constants exist.
        carregaMapaEnums();
    }

    /**
     * Retorna a instância correspondente ao código fornecido.
     * 
     * @param chave chave do mapa representada pela codificação de um valor enum.
     * @return [EstadoDTB] Enum correspondente à chave do mapa.
     */
    public static EstadoDTB get(Integer chave) {
        // An unknown code, or a null key, logs a warning and yields null instead of throwing;
        // callers must check the result.
        EstadoDTB estadoDRE = mapaEnums.get(chave);
        if (estadoDRE == null) {
            LOG.warn(String.format("Estado DTB '%s' não cadastrado.", chave));
        }
        return estadoDRE;
    }

    /**
     * Carrega o mapa de enums de acordo com os valores declarados pela enumeração.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, EstadoDTB>();
        // The map is built from values(), so every declared constant is registered without a
        // hand-kept list.
        for (final EstadoDTB estado : EstadoDTB.values()) {
            adicionarEnumMapa(estado);
        }
    }

    /**
     * Adiciona instâncias de serviço ao mapa.
     * 
     * @param valor enumeração a ser incluída no mapa.
     */
    private static void adicionarEnumMapa(EstadoDTB valor) {
        mapaEnums.put(valor.getCodigo(), valor);
    }
}
