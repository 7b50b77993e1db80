package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum TipoMotivoPerda implements IEnumerationDominiosInteger {

    /**
     * Codes are the integers 1 to 3. toString() prints them, for example "2".
     */
    REESTRUTURACAO_ABATIMENTOS(1), 
    REESTRUTURACAO_REMENSURACAO(2), 
    ABATIMENTOS_LIQUIDACAO(3);

    public static final String CLASS_NAME = TipoMotivoPerda.class.getName();

    private static Map<Integer, String> mapaDescricao;

    private static Map<Integer, TipoMotivoPerda> mapaEnums;

    private Integer codigo;

    /**
     * Construtor com o código do tipo de motivo de perda.
     * @param codigo do tipo de motivo de perda.
     */
    private TipoMotivoPerda(final Integer codigo) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        return codigo.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescricao() {
        return getTextoDescricao(codigo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * Retorna a descrição do enum a partir do código enviado.
     * @param codigo código de busca para o tipo de motivo de perda.
     * @return descrição do enum.
     */
    public static String getTextoDescricao(final Integer codigo) {
        return mapaDescricao.get(codigo);
    }

    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param codigo Código representativo da entidade.
     * @return Entidade.
     */
    public static TipoMotivoPerda get(final Integer codigo) {
        // An unknown or null code returns null, with no warning.
        return mapaEnums.get(codigo);
    }

    /**
     * Retorna enum a partir do string correspondente ao tipo motivo.
     * 
     * @param codigo string correspondente
     * @return enum referente ao código informado
     */
    public static TipoMotivoPerda get(final String codigo) {
        // Null, empty and whitespace-only strings return null instead of failing the parse.
        if (StringUtils.isBlank(codigo)) {
            return null;
        }
        // "01" parses to 1 and finds REESTRUTURACAO_ABATIMENTOS. Non-numeric text such as "A", or
        // text with spaces such as " 1", throws NumberFormatException. A numeric code outside 1 to
        // 3 returns null.
        Integer codigoInt = Integer.valueOf(codigo);
        return get(codigoInt);
    }

    /**
     * Iniciando o mapa com as descrições dos tipos de motivo de perda.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();
        // Registered by hand. A constant missing here makes getDescricao() return null.
        adicionarDescricaoMapa(REESTRUTURACAO_ABATIMENTOS, "1 - Perdas por reestruturação geradas por abatimentos concedidos, incluindo deságio em recuperação judicial ou extrajudicial.");
        adicionarDescricaoMapa(REESTRUTURACAO_REMENSURACAO, "2 - Perdas por reestruturação geradas pela remensuração do instrumento pela taxa de juros efetiva original.");
        adicionarDescricaoMapa(ABATIMENTOS_LIQUIDACAO, "3 - Perdas por abatimentos concedidos na liquidação total ou cessão do instrumento financeiro.");
    }

    /**
     * Método para adicionar a descricao do motivo de perda.
     * @param estado motivo de perda.
     * @param textoDescricao
     */
    private static void adicionarDescricaoMapa(final TipoMotivoPerda estado, final String textoDescricao) {
        mapaDescricao.put(estado.getCodigo(), textoDescricao);
    }

    /**
     * Método para iniciar o mapa de Enums.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, TipoMotivoPerda>();
        // Registered by hand. A constant missing here cannot be found by either get().
        adicionarEnumMapa(REESTRUTURACAO_ABATIMENTOS);
        adicionarEnumMapa(REESTRUTURACAO_REMENSURACAO);
        adicionarEnumMapa(ABATIMENTOS_LIQUIDACAO);
    }

    /**
     * Método para popular o mapa de enum, com os tipos de motivo de perda
     * pelo código.
     * @param estado TipoMotivoPerda.
     */
    private static void adicionarEnumMapa(final TipoMotivoPerda estado) {
        mapaEnums.put(estado.getCodigo(), estado);
    }

    static {
        // Both maps are null until this runs. The two loaders are independent.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

}
