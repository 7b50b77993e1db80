package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unlike EstadoAQR, each constant carries its own description, and the lookup map is built from
 * values(). A new constant is therefore registered automatically.
 */
public enum EstadoDRE implements IEnumerationDominiosInteger {

    // @formatter:off
    //         Codigo    Descricao 
    LIXO                  ( -1, "Lixo" ), 
    ESPERADO              (  2, "Esperado" ), 
    REJEITADO             (  3, "Rejeitado" ), 
    AGUARDANDO_VALIDACAO  (  4, "Em Processamento" ), 
    ACEITO                (  9, "Aceito" ), 
    AGUARDANDO_CARGA      ( 10, "Aguardando Carga" ), 
    CARREGANDO            ( 12, "Carregando" ), 
    /**
     * Appears both in L_ACEITO_CARREGADO and in L_ESTADOS_NAO_ENTREGUES_INAD, so it counts as
     * accepted yet getDescricaoInadimplente shows it as "Não entregue".
     */
    AGUARDANDO_REPROCESSAMENTO ( 15, "Aguardando Reprocessamento" ),
    CARREGADO             ( 20, "Carregado" ), 
    SUBSTITUIDO           ( 25, "Substituido" )
    // @formatter:on
    ;
    
    /*
     * Estados que referenciam os arquivos que tiveram seus dados carregados e
     * que devem ser utilizados no batimento COSIF
     */
    public static final List<EstadoDRE> L_BATIMENTO_COSIF = Arrays.asList(
            AGUARDANDO_CARGA, CARREGADO);
    /**
     * Lista de estados para etapa de validacao.
     */
    public static final List<EstadoDRE> L_VALIDACAO = Arrays
            .asList(AGUARDANDO_VALIDACAO);

    /**
     * Lista com a consolidacao de estados, AGUARDANDO_REPROCESSAMENTO, ACEITO,
     * AGUARDANDO_CARGA, CARREGANDO, CARREGADO, que indicam que o arquivo
     * temporario de operações foi aceito, i.e., não foi rejeitado
     */
    public static final List<EstadoDRE> L_ACEITO_CARREGADO = Arrays.asList(AGUARDANDO_REPROCESSAMENTO, 
            ACEITO, AGUARDANDO_CARGA, CARREGANDO, CARREGADO);
    
    /**
     * Lista com a consolidacao de estados AGUARDANDO_REPROCESSAMENTO, ACEITO,
     * AGUARDANDO_CARGA, CARREGANDO, CARREGADO, SUBSTITUIDO e REJEITADO
     */
    public static final List<EstadoDRE> L_ACEITO_CARREGADO_SUBSTITUIDO =
            Arrays.asList(AGUARDANDO_REPROCESSAMENTO, ACEITO, AGUARDANDO_CARGA, CARREGANDO, 
                    CARREGADO, SUBSTITUIDO, REJEITADO);

    /**
     * Lista de estados que são permitidos para exclusão de dados carregados
     * (ACEITO, CARREGADO, SUBSTITUIDO)
     */
    public static final List<EstadoDRE> L_EXCLUSAO = Arrays.asList(ACEITO,
            CARREGADO, SUBSTITUIDO);

    /**
     * Lista com estados da DRE relacionados à lixo e rejeitado
     */
    public static final List<EstadoDRE> L_LIXO_REJEITADO = Arrays.asList(LIXO,
            REJEITADO);
    
    /**
     * Lista com estados nao entregue/aguardando validacao para validacao
     * de estados DRE para inadimplencia
     */
    public static final List<EstadoDRE> L_ESTADOS_NAO_ENTREGUES_INAD = Arrays.asList(ESPERADO,
            AGUARDANDO_VALIDACAO, AGUARDANDO_REPROCESSAMENTO);
    
    /**
     * Lista com estados aguardando carga para validacao
     * de estados DRE para inadimplencia
     */
    public static final List<EstadoDRE> L_ESTADOS_AGUARDANDO_CARGA_INAD = Arrays.asList(AGUARDANDO_CARGA,
            CARREGANDO);

    /**
     * Lista com os estados da etapa de validacao e o estado ESPERADO.
     */
    public static final List<EstadoDRE> L_ESPERADO_VALIDACAO = new ArrayList<EstadoDRE>(
            L_VALIDACAO);
    static {
        // L_VALIDACAO comes from Arrays.asList and is fixed-size, hence the ArrayList copy before
        // adding. The resulting order is AGUARDANDO_VALIDACAO, then ESPERADO.
        L_ESPERADO_VALIDACAO.add(ESPERADO);
    }
    
    /**
     * Holds seven states: the five of L_ACEITO_CARREGADO, then REJEITADO, then ESPERADO.
     * SUBSTITUIDO and LIXO are not included.
     */
    public static final List<EstadoDRE> L_ESPERADO_REJEITADO_ACEITO_CARREGADO = 
            new ArrayList<EstadoDRE>(L_ACEITO_CARREGADO);
    static {
        L_ESPERADO_REJEITADO_ACEITO_CARREGADO.add(REJEITADO);
        L_ESPERADO_REJEITADO_ACEITO_CARREGADO.add(ESPERADO);
    }
    /**
     * Nome completo da classe
     */
    public static final String CLASS_NAME =
            "br.gov.eldara.scr2.negocio.enums.EstadoDRE";

    /**
     * Instância do logger
     */
    private static final Logger LOG = LoggerFactory.getLogger(EstadoDRE.class);

    /**
     * Mapa de retorno tipado do enumerator
     */
    private static Map<Integer, EstadoDRE> mapaEnums;

    /**
     * Código da Enumeração
     */
    private Integer codigo;

    /**
     * Descrição do Enum
     */
    private String descricao;

    /**
     * Bloco de inicialização do mapa
     */
    static {
        // All constants exist before this block runs, so values() is complete. If two constants
        // shared a code, only the later one in declaration order would be kept.
        mapaEnums = new HashMap<Integer, EstadoDRE>();

        for (EstadoDRE valor : EstadoDRE.values()) {
            mapaEnums.put(valor.getCodigo(), valor);
        }
    }

    /**
     * @param codigo
     *            Código da Enumeração
     * @param descricao
     *            Descrição da Enumeração
     */
    private EstadoDRE(final Integer codigo, final String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @Override
    public String toString() {

        return this.codigo.toString();

    }

    @Override
    public Integer getCodigo() {

        return this.codigo;

    }

    @Override
    public String getDescricao() {

        return this.descricao;

    }

    /**
     * Retorna o estado correspondente ao codigo informado.
     * 
     * @param chave
     *            codigo do estado
     * 
     * @return o estado, ou null se o codigo nao estiver cadastrado
     */
    public static EstadoDRE get(final Integer chave) {

        EstadoDRE estadoDRE = mapaEnums.get(chave);

        if (estadoDRE == null) {
            LOG.warn(String.format("Estado DRE '%s' não cadastrada.", chave));
        }

        return estadoDRE;
    }
    
    /**
     * estadoDRE must not be null. Neither list contains null, so a null argument reaches
     * getDescricao and throws NullPointerException. The two lists share no state today, so the
     * order of the checks does not change the result.
     */
    public static String getDescricaoInadimplente(EstadoDRE estadoDRE){
        
        if(L_ESTADOS_NAO_ENTREGUES_INAD.contains(estadoDRE)){
            return "Não entregue";
        }
        
        if(L_ESTADOS_AGUARDANDO_CARGA_INAD.contains(estadoDRE)){
            return "Aguardando carga";
        }
        
        return estadoDRE.getDescricao();
    }
}
