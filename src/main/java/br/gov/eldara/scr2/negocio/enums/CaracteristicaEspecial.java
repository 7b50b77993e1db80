/*
 * Represents the two-character special-characteristic codes of credit operations with their
 * labels, and converts between semicolon-separated code strings and constants. A static map filled
 * from values() backs get, and every parsing method relies on get. isContemCaracteristicaEspecial
 * tests membership, getAgregado picks the highest-priority code by a fixed order, and
 * getListaCaracteristicasEspeciais and getStringCaracteristicasEspeciais convert in both
 * directions. Precomputed sets give the groupings "only 11", "only 35" and "anything but 11 or
 * 35".
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum CaracteristicaEspecial implements IEnumerationDominiosCharacter {
    CARACTERISTICA_ESPECIAL_01("01", "01 - Renegociação")
    , CARACTERISTICA_ESPECIAL_02("02", "02 - Recuperação do Prejuízo")
    , CARACTERISTICA_ESPECIAL_03("03", "03 - Renegociação nos termos da Res. 2471 (Pesa)")
    , CARACTERISTICA_ESPECIAL_04("04", "04 - Renegociação nos termos da Recoop")
    , CARACTERISTICA_ESPECIAL_05("05", "05 - Dívida considerada não vencível por força de norma")
    , CARACTERISTICA_ESPECIAL_06("06", "06 - Dívida com data de vencimento postergada por força de norma")
    , CARACTERISTICA_ESPECIAL_07("07", "07 - Pagamento de operação deferido por órgão ou programa oficial aguardando liberação dos recursos")
    , CARACTERISTICA_ESPECIAL_09("09", "09 - Cobrança Judicial")
    , CARACTERISTICA_ESPECIAL_10("10", "10 - Operação Vinculada")
    , CARACTERISTICA_ESPECIAL_11("11", "11 - Operações em inadimplemento por prazo igual ou superior a 60 meses, na data-base")
    , CARACTERISTICA_ESPECIAL_12("12", "12 - Operação portada (advinda segundo Resolução nº 3.401)")
    , CARACTERISTICA_ESPECIAL_13("13", "13 - Operação de varejo ")
    , CARACTERISTICA_ESPECIAL_14("14", "14 - Operações concedidas com destaque de capital segundo a Resolução nº 2.827")
    , CARACTERISTICA_ESPECIAL_15("15", "15 - Direcionada segundo a Lei 10.735")
    , CARACTERISTICA_ESPECIAL_16("16", "16 - Operação alienada ao FGC conforme Resolução 4.115 de 26 de julho de 2012")
    , CARACTERISTICA_ESPECIAL_17("17", "17 - Taxa regulada")
    , CARACTERISTICA_ESPECIAL_18("18", "18 - Financiamento do saldo remanescente do crédito rotativo. conforme art. 2º da Resolução 4.549")
    , CARACTERISTICA_ESPECIAL_19("19", "19 - Ativo problemático")
    , CARACTERISTICA_ESPECIAL_20("20", "20 - Operação de crédito com parte relacionada")
    , CARACTERISTICA_ESPECIAL_22("22", "22 - Operação contratada e negociada com transferência substancial de riscos e benefícios na mesma data-base")
    , CARACTERISTICA_ESPECIAL_23("23", "23 - Renegociação Covid-19 (Resolução 4.803/2020)")
    , CARACTERISTICA_ESPECIAL_24("24", "24 - PESE - Programa Emergencial de Suporte a Empregos (MP 944/2020 e Res.4800/2020)")
    , CARACTERISTICA_ESPECIAL_25("25", "25 - Limite não cancelável unilateralmente")
    , CARACTERISTICA_ESPECIAL_30("30", "30 - Uso mediante solicitação do Banco Central")
    , CARACTERISTICA_ESPECIAL_35("35", "35 - Operações cedidas nos termos da resolução 3.533/08.")
    , CARACTERISTICA_ESPECIAL_36("36", "36 - Operações com garantias em alienação fiduciária compartilhada (Resolução 4.837/2020)")
    , CARACTERISTICA_ESPECIAL_37("37", "37 - Operações de Adiantamento a Depositantes com origem em Conta Garantida")
    , CARACTERISTICA_ESPECIAL_38("38", "38 - Operação do crédito rural isenta da tag Sicor")
    , CARACTERISTICA_ESPECIAL_39("39", "39 - Títulos com característica de concessão de crédito")
    , CARACTERISTICA_ESPECIAL_99("99", "99 - Outras características especiais (domínios 03 a 10)");

    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial";

    /**
     * Width of every code, passed to the lookup helper.
     */
    public static final int TAMANHO = 2;

    public static final Set<CaracteristicaEspecial> CE_35 = new HashSet<CaracteristicaEspecial>(Arrays.asList(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_35));

    public static final Set<CaracteristicaEspecial> CE_11 = new HashSet<CaracteristicaEspecial>(Arrays.asList(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11));

    public static final Set<CaracteristicaEspecial> CE_DIF_11;

    public static final Set<CaracteristicaEspecial> CE_DIF_35;

    static {
        // Starts from all constants and removes 11, so the set holds the other 29 characteristics.
        CE_DIF_11 = new HashSet<CaracteristicaEspecial>(Arrays.asList(CaracteristicaEspecial.values()));
        CE_DIF_11.remove(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11);

        CE_DIF_35 = new HashSet<CaracteristicaEspecial>(Arrays.asList(CaracteristicaEspecial.values()));
        // Unlike CE_DIF_11, this set also holds null, so an operation with no characteristic
        // counts as "not 35" when tested with contains. HashSet accepts one null element.
        CE_DIF_35.add(null);
        CE_DIF_35.remove(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_35);
    }

    /**
     * Filled by carregarMapaEnums in the static block below. Static initializers run in textual
     * order after the constants exist, so static code placed before that block that calls get
     * would find the map still null.
     */
    private static Map<String, CaracteristicaEspecial> mapaEnums;
    private static final String SEPARADOR = ";";

    static {
        carregarMapaEnums();
    }

    private String codigo;
    private String descricao;

    private CaracteristicaEspecial(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    private static void carregarMapaEnums() {
        // Keyed by the exact code string, for example "09". Codes are all distinct, so no entry
        // overwrites another.
        mapaEnums = new HashMap<String, CaracteristicaEspecial>();
        for (CaracteristicaEspecial caracEsp : CaracteristicaEspecial.values()) {
            mapaEnums.put(caracEsp.getCodigo(), caracEsp);
        }
    }

    @Override
    public String toString(){
        return this.descricao;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosCharacter#getCodigo()
     */
    @Override
    public String getCodigo() {
        return codigo;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosCharacter#getDescricao()
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Resolves its own code back through the map, which yields this constant's description.
     */
    public String getTextoDescricao(){
        return getTextoDescricao(this.codigo);
    }

    /**
     * The key must resolve to a constant, because the result of get is dereferenced without a null
     * check.
     */
    public static String getTextoDescricao(String chave){
        return CaracteristicaEspecial.get(chave).getDescricao();
    }
    /**
     * Dado um código de 2 caracteres numéricos (chave) referente a uma CaracteristicaEspecial, retorna a CaracteristicaEspecial correspondente
     * @param chave
     * @return CaracteristicaEspecial
     */
    public static CaracteristicaEspecial get(String chave){
        // Delegates to EnumUtil with the fixed width TAMANHO and the code map. The methods below
        // pass raw split tokens here unchanged.
        return EnumUtil.getEnumZeroLeftPad(chave, TAMANHO, mapaEnums);
    }

    /** A partir da lista de caracteristicasEspeciais recebida como string, retorna a de maior prioridade.
     * Se uma conter a 35, retorna 35
     * Se uma conter a 11, retorna 11
     * se uma conter a 02, retorna 02
     * se uma conter a 01, retorna 01
     * se uma conter a 99 retorna a 99
     * @param chave
     * @return CaracteristicaEspecial
     */
    private static final CaracteristicaEspecial[] CARACTERISTICAS_AGREGADO = new CaracteristicaEspecial[]{CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_35, CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11, CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_02, CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_01, CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_99};

    /**
     * The loop stops as soon as retorno is set, so array order is the priority. For "01;11" the
     * pass for 35 fails, the pass for 11 succeeds, and 11 is returned even though 01 comes first.
     * A null string, or one holding only codes outside these five, returns null.
     */
    public static CaracteristicaEspecial getAgregado(String chave){
        CaracteristicaEspecial retorno = null;
        /**
         * Busca pela ordem da Array acima
         */
        for(int i=0;retorno == null && i < CARACTERISTICAS_AGREGADO.length;i++){
            if(CaracteristicaEspecial.isContemCaracteristicaEspecial(CARACTERISTICAS_AGREGADO[i], chave)){
                retorno = CARACTERISTICAS_AGREGADO[i];
            }
        }
        return retorno;
    }

    /**
     * Recebe as características especiais em uma String separada por ponto e vírgula e retorna verdadeiro se alguma delas for a recebida no parametro
     * @param caracteristicaEspecial
     * @param strinCaracteristicasEspeciais
     * @return
     */
    public static boolean isContemCaracteristicaEspecial(CaracteristicaEspecial caracteristicaEspecial, String strinCaracteristicasEspeciais) {

        // A null string contains nothing and yields false.
        if (strinCaracteristicasEspeciais != null) {
            // String.split drops trailing empty strings but keeps inner ones, so "01;;11" yields
            // an empty token, which the check below skips.
            String[] arrayCaracteristicasEspeciais = strinCaracteristicasEspeciais.split(SEPARADOR);
            for (String codigoCarEsp : arrayCaracteristicasEspeciais) {
            	StringUtil.insereZeros(codigoCarEsp, TAMANHO);
                // Each token is looked up on its own. For constant 35 and "02;35", the first token
                // resolves to 02 and the second to 35, giving true.
                if (!"".equals(codigoCarEsp) && caracteristicaEspecial.equals(CaracteristicaEspecial.get(codigoCarEsp))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Recebe uma String de caracteristicas especiais separadas por ponto e vírgula
     * e retorna os códigos em uma lista deduplicada de CaracteristicaEspecial
     * @param stringCaracteristicasEspeciais
     * @return
     */
    public static List<CaracteristicaEspecial> getListaCaracteristicasEspeciais(String stringCaracteristicasEspeciais) {
        // The HashSet removes duplicates, so "01;01;11" gives two elements. The returned list
        // follows hash order, not input order.
        Set<CaracteristicaEspecial> lista = new HashSet<CaracteristicaEspecial>();

        if (stringCaracteristicasEspeciais != null) {
            // Only the whole string is trimmed, so spaces around inner codes stay in each token
            // passed to get.
            String codigos[] = stringCaracteristicasEspeciais.trim().split(SEPARADOR);

            for (String codigo : codigos) {
                // Tokens that get cannot resolve are dropped without notice, and a null input
                // yields an empty list.
                if(CaracteristicaEspecial.get(codigo) != null){
                    lista.add(CaracteristicaEspecial.get(codigo));
                }
            }
        }
		return new ArrayList<CaracteristicaEspecial>(lista);
    }

    /**
     * Recebe uma lista de Características Especiais e retorna os códigos separados
     * por ponto e vírgula
     * @param listaCaracteristicasEspeciais
     * @return
     */
    public static String getStringCaracteristicasEspeciais(List<CaracteristicaEspecial> listaCaracteristicasEspeciais) {
        StringBuilder sb = new StringBuilder();
        // The separator is empty before the first code and ";" after it, so [01, 11] becomes
        // "01;11" with no leading or trailing separator, and an empty list gives "". This is the
        // format the parsing methods above split on.
        String separador = "";
        for (CaracteristicaEspecial caracteristicaEspecial : listaCaracteristicasEspeciais) {
            sb.append(separador);
            sb.append(caracteristicaEspecial.getCodigo());
            if("".equals(separador)) {
            	separador = SEPARADOR;
            }
        }
        return sb.toString();
    }
}
