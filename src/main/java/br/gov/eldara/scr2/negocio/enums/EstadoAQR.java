package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representa os possíveis estados do Arquivo de Quadros de Risco
 * 
 */
public enum EstadoAQR implements IEnumerationDominiosInteger {

   /* --------------------------------------------------------------------- 
    * Qualquer alteracao na lista de estados exibidos na aplicacao WEB deve
    * ser refletida no enumerador EstadoAQRCustom, que exibe estados
    * customizados.
    * --------------------------------------------------------------------- */

    // @formatter:off
    //             Codigo  Descricao_WEB
    LIXO                             ( -1 ), /*  Lixo */
    RECEBIDO                         (  1 ), /*  Recebido */
    REJEITADO                        (  3 ), /*  Rejeitado */
    AGUARDANDO_VALIDACAO_ARQUIVO     (  4 ), /*  Aguardando processamento */
    INI_PROC_ETL                     (  5 ),
    VALIDANDO_ARQUIVO                (  6 ), /*  Em processamento */
    FINAL_PROC_ETL                   (  7 ),
    AGUARDANDO_VALIDACAO_REMESSA     (  8 ), /*  Aguardando validacao da remessa */
    ACEITO                           (  9 ), /*  Aceito */
    /**
     * AGUARDANDO_CARGA has the same description, "Aceito", as ACEITO in both description maps, so
     * a description cannot be turned back into a single state.
     */
    AGUARDANDO_CARGA                 ( 10 ), /*  Aceito */
    EM_PROCESSAMENTO_ETL             ( 11 ),
    EM_CARGA_ETL                     ( 12 ), /*  Em carga ETL */
    AGUARDANDO_PROCESSAMENTO_JAVA    ( 14 ), /*  Aguardando processamento java */
    AGUARDANDO_REGISTRO_DOCUMENTO    ( 15 ), /*  Aguardando Registro Documento*/
    EM_REGISTRO_DOCUMENTO            ( 16 ), /*  Em Registro Documento*/
    ERRO_REGISTRO_DOCUMENTO          ( 17 ), /*  Erro no registro documento*/
    EM_PROCESSAMENTO_JAVA            ( 18 ), /*  em processamento java */
    AGUARDANDO_ENVIO_DOCUMENTO       ( 19 ), /*  Aguardando Envio Documento*/
    CARREGADO                        ( 20 ), /*  Processado */
    DISPONIVEL                       ( 21 ), /*  Disponivel */
    SUSPENSO_RECEBIMENTO             ( 22 ), /*  Suspenso recebimento */
    SUBSTITUIDO                      ( 25 ), /*  Substituido */
    REJEITADO_A_PEDIDO               ( 27 ), /*  Rejeitado a pedido da IF */
    CANCELADO_PELA_IF                ( 30 )
    // @formatter:on
    ;

    /**
     * Lista com os estados da AQR que significam que os arquivos da AQR ja
     * foram processados (rejeitados ou aceitos)
     */
    public static final List<EstadoAQR> L_PROCESSADOS = Arrays.asList(REJEITADO, ACEITO,
            AGUARDANDO_CARGA, CARREGADO, DISPONIVEL, SUSPENSO_RECEBIMENTO);

    /**
     * Lista com a consolidacao de estados da fase de VALIDACAO
     */
    public static final List<EstadoAQR> L_VALIDACAO = Arrays.asList(AGUARDANDO_VALIDACAO_ARQUIVO,
            VALIDANDO_ARQUIVO, AGUARDANDO_VALIDACAO_REMESSA);

    /**
     * Lista com a consolidacao de estados ACEITO, AGUARDANDO_CARGA, CARREGADO,
     * DISPONIVEL, que indicam que o arquivo temporario de operações foi aceito,
     * i.e., não foi rejeitado
     */
    public static final List<EstadoAQR> L_ACEITO_CARREGADO = Arrays.asList(ACEITO,
            AGUARDANDO_CARGA, CARREGADO, DISPONIVEL);
    
    /**
     * Lista com a consolidacao dos estados da fase de validacao e dos estados aceitos
     */
    public static final List<EstadoAQR> L_VALIDACAO_ACEITO_CARREGADO 
            = new ArrayList<EstadoAQR>(L_VALIDACAO);
    static{
        // Static initializers run in textual order, so both source lists already exist here. The
        // ArrayList copy is needed because lists from Arrays.asList are fixed-size and reject
        // addAll. The result is the three validation states followed by ACEITO, AGUARDANDO_CARGA,
        // CARREGADO and DISPONIVEL.
        L_VALIDACAO_ACEITO_CARREGADO.addAll(L_ACEITO_CARREGADO);
    }

    /**
     * Lista de estados que são permitidos para exclusão de dados 
     * carregados (ACEITO, CARREGADO, SUBSTITUIDO)
     */
    public static final List<EstadoAQR> L_EXCLUSAO = Arrays.asList(ACEITO, CARREGADO, SUBSTITUIDO);
    
    /**
     * Lista com estados do arquivo já processados que resultaram em lixo ou rejeitado.
     */
    public static final List<EstadoAQR> L_LIXO_REJEITADO = Arrays
            .asList(LIXO, REJEITADO);
  
    /**
     * Lista com os estados em que a AQR pode ser cancelada pela IF.
     */
    public static final List<EstadoAQR> PERMISSAO_CANCELAMENTO_PELA_IF = Arrays
            .asList(RECEBIDO, AGUARDANDO_VALIDACAO_ARQUIVO, AGUARDANDO_CARGA);
    
    /**
     * Compared with L_EXCLUSAO, this list also holds AGUARDANDO_CARGA, REJEITADO and LIXO.
     * Compared with L_ACEITO_CARREGADO, it leaves out DISPONIVEL.
     */
    public static final List<EstadoAQR> L_EXCLUSAO_ARQUIVOS_VALIDACAO_TEMPORARIO = Arrays.asList(
            ACEITO, AGUARDANDO_CARGA, CARREGADO, SUBSTITUIDO, REJEITADO, LIXO);
    
    /**
     * Lista contendo todos os estados exibidos na Web como em processamento
     */
    public static final List<EstadoAQR> L_WEB_EM_PROCESSAMENTO = Arrays.asList(INI_PROC_ETL, 
            FINAL_PROC_ETL, AGUARDANDO_PROCESSAMENTO_JAVA, EM_PROCESSAMENTO_JAVA, 
            AGUARDANDO_ENVIO_DOCUMENTO);

    /**
     * Lista com a consolidação dos estados da fase de validacao, dos estados ACEITO, AGUARDANDO_CARGA,
     * CARREGADO, DISPONIVEL e do estado REJEITADO.
     */
    public static final List<EstadoAQR> L_REJEITADO_VALIDACAO_ACEITO_CARREGADO = new ArrayList<EstadoAQR>(L_VALIDACAO_ACEITO_CARREGADO);
    static{
        // The copy is taken only after the block above has filled L_VALIDACAO_ACEITO_CARREGADO.
        // The result therefore holds eight states: three validation, four accepted, then
        // REJEITADO.
        L_REJEITADO_VALIDACAO_ACEITO_CARREGADO.add(REJEITADO);;
    }
    
    /**
     * Lista com a consolidação de estados ACEITO, AGUARDANDO_CARGA, CARREGADO, DISPONIVEL e REJEITADO, que 
     * indicam que o arquivo de operações foi processado com REJEICAO ou ACEITO, ou seja, já temos a informação 
     * da posição, tanto para o estado REJEITADO, quanto pros demais estados que são aceitos.
     */
    public static final List<EstadoAQR> L_REJEITADO_ACEITO_CARREGADO = new ArrayList<EstadoAQR>(L_ACEITO_CARREGADO);
    static{
        // This gives five states: the four accepted ones in their original order, then REJEITADO.
        L_REJEITADO_ACEITO_CARREGADO.add(REJEITADO);
    }
    /* --------------------------------------------------------------------- 
     * A partir deste trecho, encontra-se a estrutura base para Enumerator
     * --------------------------------------------------------------------- */
    
    /** Nome completo da classe */
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoAQR";

    /** Instância do logger */
    private static final Logger LOG = LoggerFactory.getLogger(EstadoAQR.class);

    /** Mapa de Descricao */
    private static Map<Integer, String> mapaDescricao;
    
    /**
     * Holds the same entries as mapaDescricao except CARREGADO, which is described as "Processado"
     * here rather than "Carregado".
     */
    private static Map<Integer, String> mapaDescricaoWeb;
    
    /** Mapa de retorno tipado do enumerator */
    private static Map<Integer, EstadoAQR> mapaEnums;
   
    /**
     * Codes are not contiguous and must stay unique. The lookup map is keyed by code, so a second
     * constant with the same code would replace the first, and get would return whichever was
     * registered last.
     */
    private Integer codigo;

    static {
        // Enum constants are fully built before this block runs, so getCodigo is usable inside the
        // loaders. The three maps are filled only with the constants listed by hand. For any other
        // constant, get returns null and both description getters return null.
        carregaMapaEnums();
        carregaMapaDescricao();
        carregaMapaDescricaoWeb();
    }
    
    /**
     * Declared after the static block that reads it. This works only because a final String
     * initialized with a literal is a compile-time constant, inlined where it is used. If its
     * value were computed at runtime, ACEITO and AGUARDANDO_CARGA would receive a null
     * description.
     */
    private static final String ACEITO_STR = "Aceito";
    
    EstadoAQR(Integer codigoEstado) {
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

    public String getDescricaoWeb() {
        return getTextoDescricaoWeb(this.codigo);
    }

    private String getTextoDescricaoWeb(Integer chave) {
        return mapaDescricaoWeb.get(chave);
    }
    
    public static String getTextoDescricao(Integer chave) {
        return mapaDescricao.get(chave);
    }

    /**
     * Returns null after logging a warning for any code not registered, including a null key.
     * Callers must handle null.
     */
    public static EstadoAQR get(Integer chave) {
        EstadoAQR estadoAQR = mapaEnums.get(chave);
        if (estadoAQR == null) {
            LOG.warn(String.format("Estado AQR '%s' não cadastrada.", chave));
        }
        return estadoAQR;
    }
 
    /**
     * Returns the numeric code, not the constant name, so concatenation and String.valueOf give
     * for example "9" for ACEITO. Use name() to get the identifier.
     */
    @Override
    public String toString() {
        return this.codigo.toString();
    }  
    
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        adicionarDescricaoMapa(LIXO, "Lixo");
        adicionarDescricaoMapa(RECEBIDO, "Recebido");
        adicionarDescricaoMapa(REJEITADO, "Rejeitado");
        adicionarDescricaoMapa(AGUARDANDO_VALIDACAO_ARQUIVO, "Aguardando processamento");
        adicionarDescricaoMapa(VALIDANDO_ARQUIVO, "Em processamento");
        adicionarDescricaoMapa(AGUARDANDO_VALIDACAO_REMESSA, "Aguardando validação da remessa");
        adicionarDescricaoMapa(ACEITO, ACEITO_STR);
        adicionarDescricaoMapa(AGUARDANDO_CARGA, ACEITO_STR);
        adicionarDescricaoMapa(EM_CARGA_ETL, "Em carga ETL");
        adicionarDescricaoMapa(AGUARDANDO_PROCESSAMENTO_JAVA, "Aguardando processamento Java");
        adicionarDescricaoMapa(AGUARDANDO_REGISTRO_DOCUMENTO, "Aguardando registro documento");
        adicionarDescricaoMapa(EM_REGISTRO_DOCUMENTO, "Em registro documento");
        adicionarDescricaoMapa(ERRO_REGISTRO_DOCUMENTO, "Erro no registro documento");
        adicionarDescricaoMapa(EM_PROCESSAMENTO_JAVA, "Em processamento Java");
        adicionarDescricaoMapa(AGUARDANDO_ENVIO_DOCUMENTO, "Aguardando envio documento");
        adicionarDescricaoMapa(CARREGADO, "Carregado");
        adicionarDescricaoMapa(DISPONIVEL, "Disponível");
        adicionarDescricaoMapa(SUSPENSO_RECEBIMENTO, "Suspenso recebimento");
        adicionarDescricaoMapa(SUBSTITUIDO, "Substituído");
        adicionarDescricaoMapa(REJEITADO_A_PEDIDO, "Rejeitado a pedido da IF");
        adicionarDescricaoMapa(CANCELADO_PELA_IF, "Cancelado pela IF");
    }
    
    private static void carregaMapaDescricaoWeb() {
        mapaDescricaoWeb = new HashMap<Integer, String>();
        adicionarDescricaoMapaWeb(LIXO, "Lixo");
        adicionarDescricaoMapaWeb(RECEBIDO, "Recebido");
        adicionarDescricaoMapaWeb(REJEITADO, "Rejeitado");
        adicionarDescricaoMapaWeb(AGUARDANDO_VALIDACAO_ARQUIVO, "Aguardando processamento");
        adicionarDescricaoMapaWeb(VALIDANDO_ARQUIVO, "Em processamento");
        adicionarDescricaoMapaWeb(AGUARDANDO_VALIDACAO_REMESSA, "Aguardando validação da remessa");
        adicionarDescricaoMapaWeb(ACEITO, ACEITO_STR);
        adicionarDescricaoMapaWeb(AGUARDANDO_CARGA, ACEITO_STR);
        adicionarDescricaoMapaWeb(EM_CARGA_ETL, "Em carga ETL");
        adicionarDescricaoMapaWeb(AGUARDANDO_PROCESSAMENTO_JAVA, "Aguardando processamento Java");
        adicionarDescricaoMapaWeb(AGUARDANDO_REGISTRO_DOCUMENTO, "Aguardando registro documento");
        adicionarDescricaoMapaWeb(EM_REGISTRO_DOCUMENTO, "Em registro documento");
        adicionarDescricaoMapaWeb(ERRO_REGISTRO_DOCUMENTO, "Erro no registro documento");
        adicionarDescricaoMapaWeb(EM_PROCESSAMENTO_JAVA, "Em processamento Java");
        adicionarDescricaoMapaWeb(AGUARDANDO_ENVIO_DOCUMENTO, "Aguardando envio documento");
        adicionarDescricaoMapaWeb(CARREGADO, "Processado");
        adicionarDescricaoMapaWeb(DISPONIVEL, "Disponível");
        adicionarDescricaoMapaWeb(SUSPENSO_RECEBIMENTO, "Suspenso recebimento");
        adicionarDescricaoMapaWeb(SUBSTITUIDO, "Substituído");
        adicionarDescricaoMapaWeb(REJEITADO_A_PEDIDO, "Rejeitado a pedido da IF");
        adicionarDescricaoMapaWeb(CANCELADO_PELA_IF, "Cancelado pela IF");
    }
    
    private static void adicionarDescricaoMapa(EstadoAQR estado, String descricao){
        mapaDescricao.put(estado.getCodigo(), descricao);
    }

    private static void adicionarDescricaoMapaWeb(EstadoAQR estado, String descricao){
        mapaDescricaoWeb.put(estado.getCodigo(), descricao);
    }

    
    /**
     * Registration is explicit rather than driven by values(), so a new constant is found by get
     * only once it is added here.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, EstadoAQR>();
        adicionarEnumMapa(LIXO);
        adicionarEnumMapa(RECEBIDO);
        adicionarEnumMapa(REJEITADO);
        adicionarEnumMapa(AGUARDANDO_VALIDACAO_ARQUIVO);
        adicionarEnumMapa(VALIDANDO_ARQUIVO);
        adicionarEnumMapa(AGUARDANDO_VALIDACAO_REMESSA);
        adicionarEnumMapa(ACEITO);
        adicionarEnumMapa(AGUARDANDO_CARGA);
        adicionarEnumMapa(EM_CARGA_ETL);
        adicionarEnumMapa(AGUARDANDO_PROCESSAMENTO_JAVA);
        adicionarEnumMapa(AGUARDANDO_REGISTRO_DOCUMENTO);
        adicionarEnumMapa(EM_REGISTRO_DOCUMENTO);
        adicionarEnumMapa(ERRO_REGISTRO_DOCUMENTO);
        adicionarEnumMapa(EM_PROCESSAMENTO_JAVA);
        adicionarEnumMapa(AGUARDANDO_ENVIO_DOCUMENTO);
        adicionarEnumMapa(CARREGADO);
        adicionarEnumMapa(DISPONIVEL);
        adicionarEnumMapa(SUSPENSO_RECEBIMENTO);
        adicionarEnumMapa(SUBSTITUIDO);
        adicionarEnumMapa(REJEITADO_A_PEDIDO);
        adicionarEnumMapa(CANCELADO_PELA_IF);
    } 
    
    private static void adicionarEnumMapa(EstadoAQR estado){
        mapaEnums.put(estado.getCodigo(), estado);
    }
}
