/*
 * Defines the fixed set of four-character operation codes, one enum constant each, where the first
 * two characters name the code's group. It also defines named subsets that sort codes into
 * portfolios and special groups. When the class initializes, a static block builds four lookup
 * maps from the constants: code to constant, group prefix to that group's constants in declaration
 * order, group prefix to group description, and code to item description. Instance methods such as
 * getDescricao, getDescricaoModalidade and toString read those maps. The static get,
 * getListaModalidades and the two static description lookups resolve strings supplied by callers
 * against the same maps.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Constants carry only their code string; every description and grouping is held in static maps
 * and sets, built after all constants exist.
 */
public enum ModalidadeOperacao implements IEnumerationDominiosCharacter {

    /**
     * Each code has four digits: the first two give the group and the last two the item within it,
     * so MODALIDADE_0801 belongs to group "08". Declaration order matters because values() returns
     * constants in this order, and each group's list in mapaSubModPorModalidade is filled in that
     * order.
     */
    MODALIDADE_0101 ( "0101" ),
    MODALIDADE_0201 ( "0201" ),
    MODALIDADE_0202 ( "0202" ),
    MODALIDADE_0203 ( "0203" ),
    MODALIDADE_0204 ( "0204" ),
    MODALIDADE_0205 ( "0205" ),
    MODALIDADE_0206 ( "0206" ),
    MODALIDADE_0207 ( "0207" ),
    MODALIDADE_0208 ( "0208" ),
    MODALIDADE_0209 ( "0209" ),
    MODALIDADE_0210 ( "0210" ),
    MODALIDADE_0211 ( "0211" ),
    MODALIDADE_0212 ( "0212" ),
    MODALIDADE_0213 ( "0213" ),
    MODALIDADE_0214 ( "0214" ),
    MODALIDADE_0215 ( "0215" ),
    MODALIDADE_0216 ( "0216" ),
    MODALIDADE_0217 ( "0217" ),
    MODALIDADE_0218 ( "0218" ),
    MODALIDADE_0250 ( "0250" ),
    MODALIDADE_0290 ( "0290" ),
    MODALIDADE_0299 ( "0299" ),
    MODALIDADE_0301 ( "0301" ),
    MODALIDADE_0302 ( "0302" ),
    MODALIDADE_0303 ( "0303" ),
    MODALIDADE_0398 ( "0398" ),
    MODALIDADE_0399 ( "0399" ),
    MODALIDADE_0401 ( "0401" ),
    MODALIDADE_0402 ( "0402" ),
    MODALIDADE_0403 ( "0403" ),
    MODALIDADE_0404 ( "0404" ),
    MODALIDADE_0405 ( "0405" ),
    MODALIDADE_0406 ( "0406" ),
    MODALIDADE_0407 ( "0407" ),
    MODALIDADE_0440 ( "0440" ),
    MODALIDADE_0450 ( "0450" ),
    MODALIDADE_0490 ( "0490" ),
    MODALIDADE_0499 ( "0499" ),
    MODALIDADE_0501 ( "0501" ),
    MODALIDADE_0502 ( "0502" ),
    MODALIDADE_0503 ( "0503" ),
    MODALIDADE_0504 ( "0504" ),
    MODALIDADE_0590 ( "0590" ),
    MODALIDADE_0599 ( "0599" ),
    MODALIDADE_0601 ( "0601" ),
    MODALIDADE_0690 ( "0690" ),
    MODALIDADE_0701 ( "0701" ),
    MODALIDADE_0702 ( "0702" ),
    MODALIDADE_0790 ( "0790" ),
    MODALIDADE_0799 ( "0799" ),
    MODALIDADE_0801 ( "0801" ),
    MODALIDADE_0802 ( "0802" ),
    MODALIDADE_0803 ( "0803" ),
    MODALIDADE_0804 ( "0804" ),
    MODALIDADE_0890 ( "0890" ),
    MODALIDADE_0901 ( "0901" ),
    MODALIDADE_0902 ( "0902" ),
    MODALIDADE_0903 ( "0903" ),
    MODALIDADE_0990 ( "0990" ),
    MODALIDADE_1001 ( "1001" ),
    MODALIDADE_1101 ( "1101" ),
    MODALIDADE_1190 ( "1190" ),
    MODALIDADE_1201 ( "1201" ),
    MODALIDADE_1202 ( "1202" ),
    MODALIDADE_1203 ( "1203" ),
    MODALIDADE_1204 ( "1204" ),
    MODALIDADE_1205 ( "1205" ),
    MODALIDADE_1206 ( "1206" ),
    MODALIDADE_1207 ( "1207" ),
    MODALIDADE_1290 ( "1290" ),
    MODALIDADE_1301 ( "1301" ),
    MODALIDADE_1302 ( "1302" ),
    MODALIDADE_1303 ( "1303" ),
    MODALIDADE_1304 ( "1304" ),
    MODALIDADE_1350 ( "1350" ),
    MODALIDADE_1390 ( "1390" ),
    MODALIDADE_1399 ( "1399" ),
    MODALIDADE_1401 ( "1401" ),
    MODALIDADE_1402 ( "1402" ),
    MODALIDADE_1403 ( "1403" ),
    MODALIDADE_1501 ( "1501" ),
    MODALIDADE_1502 ( "1502" ),
    MODALIDADE_1503 ( "1503" ),
    MODALIDADE_1504 ( "1504" ),
    MODALIDADE_1505 ( "1505" ),
    MODALIDADE_1511 ( "1511" ),
    MODALIDADE_1512 ( "1512" ),
    MODALIDADE_1513 ( "1513" ),
    MODALIDADE_1590 ( "1590" ),
    MODALIDADE_1599 ( "1599" ),
    MODALIDADE_1701 ( "1701" ),
    MODALIDADE_1801 ( "1801" ),
    MODALIDADE_1802 ( "1802" ),
    MODALIDADE_1803 ( "1803" ),
    MODALIDADE_1804 ( "1804" ),
    MODALIDADE_1899 ( "1899" ),
    MODALIDADE_1901 ( "1901" ),
    MODALIDADE_1902 ( "1902" ),
    MODALIDADE_1903 ( "1903" ),
    MODALIDADE_1904 ( "1904" ),
    MODALIDADE_1905 ( "1905" ),
    MODALIDADE_1906 ( "1906" ),
    MODALIDADE_1907 ( "1907" ),
    MODALIDADE_1908 ( "1908" ),
    MODALIDADE_1909 ( "1909" ),
    MODALIDADE_1910 ( "1910" ),
    MODALIDADE_1999 ( "1999" ),
    MODALIDADE_2001 ( "2001" ),
    MODALIDADE_2002 ( "2002" ),
    /**
     * MODALIDADE_5001 is the only constant in group "50". Neither "50" nor "17" gets a group
     * description, so getDescricaoModalidade returns null for MODALIDADE_5001 and MODALIDADE_1701.
     */
    MODALIDADE_5001 ( "5001" );

    /**
     * Width of every code here, passed to EnumUtil by get together with the code-to-constant map.
     */
    public static final int TAM_MODALIDADE = 4;

    /**
     * Spells out this enum's fully qualified name as a string constant matching the package and
     * type declared in this file.
     */
    public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao";

    /**
     * Read only by isExcluidaConsulta, which scans it linearly. It holds 1402, 1403 and the five
     * group-18 codes.
     */
    public static final ModalidadeOperacao[] MODALIDADES_INDISPONIVEIS = {
        MODALIDADE_1402, MODALIDADE_1403, MODALIDADE_1801, MODALIDADE_1802, MODALIDADE_1803,
            MODALIDADE_1804, MODALIDADE_1899 };

    /**
     * Holds the same five constants as MODALIDADES_18XX, but as an array in declaration order
     * rather than a HashSet.
     */
    public static final ModalidadeOperacao[] MODALIDADES_18XX_DESEJAVEL_CASO_CARACTERISTICA_ESPECIAL_39 = {
        MODALIDADE_1801, MODALIDADE_1802, MODALIDADE_1803, MODALIDADE_1804, MODALIDADE_1899 };

    /**
     * The sets are built by copying an Arrays.asList into a HashSet, which gives constant-time
     * contains checks but no guaranteed iteration order. These HashSets are shared by every
     * caller, so a change made through one reference is seen everywhere. This one holds 1511, 1512
     * and 1513; CARTEIRA_7B and CARTEIRA_7 are single-member subsets of it.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_7_7B_9 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1511, MODALIDADE_1512, MODALIDADE_1513 ) );

    /**
     * Only 1512, which is also a member of CARTEIRA_7_7B_9 and COOBRIGACAO_CESSAO.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_7B = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1512 ) );

    /**
     * Only 1511, which is also a member of CARTEIRA_7_7B_9 and COOBRIGACAO_CESSAO.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_7 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1511 ) );

    /**
     * Holds the group-15 codes that are not in CARTEIRA_7_7B_9. Together the two sets cover every
     * 15xx constant with no overlap.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_4 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1501, MODALIDADE_1502, MODALIDADE_1503, MODALIDADE_1504,
                    MODALIDADE_1505, MODALIDADE_1590, MODALIDADE_1599 ) );

    /**
     * Listed codes from groups 01 through 13. Because this is a set, the order of the listing
     * (0217 and 0218 before 0205) has no effect. CARTEIRA_2 repeats this same listing, so a
     * membership change meant for both must be made in both places.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_1 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_0101, MODALIDADE_0201, MODALIDADE_0202, MODALIDADE_0203,
                    MODALIDADE_0204,
                    MODALIDADE_0217,
                    MODALIDADE_0218,
                    MODALIDADE_0205,
                    MODALIDADE_0206, MODALIDADE_0207, MODALIDADE_0208, MODALIDADE_0209,
                    MODALIDADE_0210, MODALIDADE_0211, MODALIDADE_0212, MODALIDADE_0213,
                    MODALIDADE_0214,
                    MODALIDADE_0215, MODALIDADE_0216, MODALIDADE_0250,
                    MODALIDADE_0290,
                    MODALIDADE_0299, MODALIDADE_0301, MODALIDADE_0302, MODALIDADE_0303,
                    MODALIDADE_0398, MODALIDADE_0399, MODALIDADE_0401, MODALIDADE_0402,
                    MODALIDADE_0403,
                    MODALIDADE_0404, MODALIDADE_0405, MODALIDADE_0406, MODALIDADE_0407,
                    MODALIDADE_0440, MODALIDADE_0450, MODALIDADE_0490, MODALIDADE_0499,
                    MODALIDADE_0501, MODALIDADE_0502, MODALIDADE_0503, MODALIDADE_0504,
                    MODALIDADE_0590, MODALIDADE_0599, MODALIDADE_0601, MODALIDADE_0690,
                    MODALIDADE_0701, MODALIDADE_0702, MODALIDADE_0790, MODALIDADE_0799,
                    MODALIDADE_0801, MODALIDADE_0802, MODALIDADE_0803, MODALIDADE_0804,
                    MODALIDADE_0890, MODALIDADE_0901, MODALIDADE_0902, MODALIDADE_0903,
                    MODALIDADE_0990,
                    MODALIDADE_1001, MODALIDADE_1101, MODALIDADE_1190, MODALIDADE_1201,
                    MODALIDADE_1202,
                    MODALIDADE_1203, MODALIDADE_1205, MODALIDADE_1206,
                    MODALIDADE_1207,
                    MODALIDADE_1290, MODALIDADE_1301, MODALIDADE_1302,
                    MODALIDADE_1303,
                    MODALIDADE_1304, MODALIDADE_1350, MODALIDADE_1390,
                    MODALIDADE_1399 ) );

    /**
     * Same members as CARTEIRA_1 plus MODALIDADE_1401. It is therefore a strict superset of
     * CARTEIRA_1 and also contains all of CARTEIRA_3.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_2 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_0101, MODALIDADE_0201, MODALIDADE_0202, MODALIDADE_0203,
                    MODALIDADE_0204,
                    MODALIDADE_0217,
                    MODALIDADE_0218,
                    MODALIDADE_0205,
                    MODALIDADE_0206, MODALIDADE_0207, MODALIDADE_0208, MODALIDADE_0209,
                    MODALIDADE_0210, MODALIDADE_0211, MODALIDADE_0212, MODALIDADE_0213,
                    MODALIDADE_0214,
                    MODALIDADE_0215, MODALIDADE_0216, MODALIDADE_0250,
                    MODALIDADE_0290,
                    MODALIDADE_0299, MODALIDADE_0301, MODALIDADE_0302, MODALIDADE_0303,
                    MODALIDADE_0398, MODALIDADE_0399, MODALIDADE_0401, MODALIDADE_0402,
                    MODALIDADE_0403,
                    MODALIDADE_0404, MODALIDADE_0405, MODALIDADE_0406, MODALIDADE_0407,
                    MODALIDADE_0440, MODALIDADE_0450, MODALIDADE_0490, MODALIDADE_0499,
                    MODALIDADE_0501, MODALIDADE_0502, MODALIDADE_0503, MODALIDADE_0504,
                    MODALIDADE_0590, MODALIDADE_0599, MODALIDADE_0601, MODALIDADE_0690,
                    MODALIDADE_0701, MODALIDADE_0702, MODALIDADE_0790, MODALIDADE_0799,
                    MODALIDADE_0801, MODALIDADE_0802, MODALIDADE_0803, MODALIDADE_0804,
                    MODALIDADE_0890, MODALIDADE_0901, MODALIDADE_0902, MODALIDADE_0903,
                    MODALIDADE_0990,
                    MODALIDADE_1001, MODALIDADE_1101, MODALIDADE_1190, MODALIDADE_1201,
                    MODALIDADE_1202,
                    MODALIDADE_1203, MODALIDADE_1205, MODALIDADE_1206,
                    MODALIDADE_1207,
                    MODALIDADE_1290, MODALIDADE_1301, MODALIDADE_1302,
                    MODALIDADE_1303,
                    MODALIDADE_1304, MODALIDADE_1350, MODALIDADE_1390,
                    MODALIDADE_1399, MODALIDADE_1401 ) );

    /**
     * Holds only 1401; 1402 and 1403 from the same group are not members.
     */
    public static final Set<ModalidadeOperacao> CARTEIRA_3 = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1401 ) );

    /**
     * Spans two groups: 1511 and 1512 from group 15, and both group-20 codes.
     */
    public static final Set<ModalidadeOperacao> COOBRIGACAO_CESSAO = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1511, MODALIDADE_1512, MODALIDADE_2001, MODALIDADE_2002 ) );

    /**
     * Same five constants as the MODALIDADES_18XX_DESEJAVEL array, stored as a set for membership
     * tests.
     */
    public static final Set<ModalidadeOperacao> MODALIDADES_18XX = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1801, MODALIDADE_1802, MODALIDADE_1803, MODALIDADE_1804, MODALIDADE_1899 ) );

    /**
     * All eleven group-19 constants, 1901 through 1910 plus 1999.
     */
    public static final Set<ModalidadeOperacao> MODALIDADES_19XX = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_1901, MODALIDADE_1902, MODALIDADE_1903, MODALIDADE_1904,
                    MODALIDADE_1905,
                    MODALIDADE_1906, MODALIDADE_1907, MODALIDADE_1908, MODALIDADE_1909, MODALIDADE_1910,
                    MODALIDADE_1999 ) );

    /**
     * All five group-08 constants.
     */
    public static final Set<ModalidadeOperacao> MODALIDADE_RURAL_08XX = new HashSet<ModalidadeOperacao>(
            Arrays.asList( MODALIDADE_0801, MODALIDADE_0802, MODALIDADE_0803, MODALIDADE_0804,
                    MODALIDADE_0890
                    ) );

    /**
     * Kept as a constant because its text is used as the group-14 description in
     * carregaMapaDescricaoModalidade.
     */
    private static final String RELACOES_INTERFINANCEIRAS = "Relações Interfinanceiras";
    /**
     * Used twice: as the description of group "01" and as the item description of MODALIDADE_0101.
     */
    private static final String ADIANTAMENTOS_A_DEPOSITANTES = "Adiantamentos a Depositantes";

    /**
     * Keyed by the two-character group prefix, e.g. "02" maps to "Empréstimos". Read by both
     * getDescricaoModalidade methods.
     */
    private static Map<String, String> mapaDescricaoModalidade;
    /**
     * Keyed by the full four-character code. It backs getDescricao, toString and
     * getDescricaoSubModalidade.
     */
    private static Map<String, String> mapaDescricaoSubModalidade;
    /**
     * Keyed by exact four-character codes only. get hands it to EnumUtil together with
     * TAM_MODALIDADE.
     */
    private static Map<String, ModalidadeOperacao> mapaEnums;
    /**
     * Maps each group prefix to its constants in declaration order, e.g. "18" to 1801, 1802, 1803,
     * 1804, 1899. getListaModalidades reads from it.
     */
    private static Map<String, List<ModalidadeOperacao>> mapaSubModPorModalidade;

    /**
     * Assigned once by the constructor and never changed afterwards. Every lookup and every prefix
     * derives from it.
     */
    private String codigo;

    static {
        // The maps are filled here rather than in the constructor because an enum constructor
        // cannot read non-constant static fields. By the time this block runs, all constants
        // exist. The three loaders use only constants and their codes, so none depends on
        // another's map. The map fields above have no initializers, so nothing resets them after
        // this block.
        carregaMapaEnumsSubModalidade();
        carregaMapaDescricaoModalidade();
        carregaMapaDescricaoSubModalidade();
    }

    /**
     * Called once per constant during class initialization, before any static field or the static
     * block.
     */
    ModalidadeOperacao( String codigo ) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        // Formats code and item description, e.g. "0201 - Cheque Especial e Conta Garantida". This
        // is the same text that getDescricaoComCodigo builds by concatenation.
        return String.format( "%s - %s", codigo, getDescricao() );
    }

    @Override
    public String getCodigo() {
        return codigo;
    }

    public String getCodigoModalidade() {
        // Takes the first two characters as the group, e.g. "1512" gives "15". This is the key
        // used in mapaDescricaoModalidade and mapaSubModPorModalidade.
        return codigo.substring( 0, 2 );
    }

    @Override
    public String getDescricao() {
        // Descriptions are not unique. "Vendor" belongs to 0207, 0404 and 1907, and each constant
        // whose code ends in 90 reads "Financiamento de Projeto", so a description cannot be
        // mapped back to a single code.
        return mapaDescricaoSubModalidade.get( getCodigo() );
    }

    public String getDescricaoComCodigo() {
        // Gives the same text as toString; for MODALIDADE_0802 it yields "0802 - Investimento".
        return getCodigo() + " - " + getDescricao();
    }

    public String getDescricaoModalidade() {
        // Resolves through the two-character prefix, so every constant in a group shares one text,
        // e.g. MODALIDADE_0803 gives "Financiamentos Rurais". It returns null for groups "17" and
        // "50", which have no entry.
        return mapaDescricaoModalidade.get( getCodigoModalidade() );
    }

    public static String getDescricaoModalidade( String codigoModalidade ) {
        // Expects a two-character group key. "08" returns "Financiamentos Rurais", while a full
        // code such as "0801" returns null because no key has four characters.
        return mapaDescricaoModalidade.get( codigoModalidade );
    }

    public static String getDescricaoSubModalidade( String codigoSubModalidade ) {
        // Expects the exact four-character code. Unlike get, this method applies no padding step,
        // so "801" finds no entry and returns null.
        return mapaDescricaoSubModalidade.get( codigoSubModalidade );
    }

    public static ModalidadeOperacao get( String chave ) {
        // Delegates the lookup to EnumUtil with the code width and the exact-code map. For
        // unpadded input, use this method instead of reading the maps directly.
        return EnumUtil.getEnumZeroLeftPad( chave, TAM_MODALIDADE, mapaEnums );
    }

    /**
     * Builds a new list, so changes a caller makes to the result never reach the lists held in
     * mapaSubModPorModalidade. With no arguments it returns an empty list.
     */
    public static List<ModalidadeOperacao> getListaModalidades( String... chaves ) {
        List<ModalidadeOperacao> lista = new ArrayList<ModalidadeOperacao>();

        for ( String chave : chaves ) {
            // Rejects full codes such as "0801" before any lookup. A null element fails earlier,
            // at the length call.
            if ( chave.length() != 2 ) {
                throw new IllegalArgumentException( "Método aceita códigos de modalidade com apenas 2 dígitos." );
            }
            // Groups are appended in argument order and each keeps its declaration order. For
            // example, ("18", "14") gives 1801, 1802, 1803, 1804, 1899, 1401, 1402, 1403.
            // Repeating a key repeats its entries. Keys must be prefixes that some constant starts
            // with: a key such as "16" has no list, and addAll rejects the resulting null with a
            // NullPointerException.
            lista.addAll( mapaSubModPorModalidade.get( chave ) );
        }

        return lista;
    }

    /**
     * Registers one representative constant per group; only its two-character prefix is used as
     * the key. Groups "17" and "50" are not registered.
     */
    private static void carregaMapaDescricaoModalidade() {
        mapaDescricaoModalidade = new HashMap<String, String>();

        // The constant passed here only supplies the prefix "01", so any constant of the same
        // group would give the same entry.
        adicionarDescricaoModalidadeMapa( MODALIDADE_0101, ADIANTAMENTOS_A_DEPOSITANTES );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0201, "Empréstimos" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0301, "Direitos Creditórios Descontados" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0401, "Financiamentos" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0501, "Financiamentos à Exportação" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0601, "Financiamentos à Importação" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0701, "Financiamentos com Interveniência" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0801, "Financiamentos Rurais" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_0901, "Financiamentos Imobiliários" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1001, "Financiamentos de Títulos e Valores Mobiliários" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1101, "Financiamentos de Infraestrutura e Desenvolvimento" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1201, "Operações de Arrendamento" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1301, "Outros Créditos" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1401, RELACOES_INTERFINANCEIRAS );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1501, "Coobrigações" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1801, "Títulos de crédito (Fora da Carteira Classificada)" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_1901, "Limites" );
        adicionarDescricaoModalidadeMapa( MODALIDADE_2001, "Retenção de risco" );
    }

    /**
     * Public, so it can be called again after initialization. Each call builds a new HashMap,
     * fills it, and then replaces the shared reference with it. Each constant declared above gets
     * an entry here, which keeps getDescricao from returning null.
     */
    public static void carregaMapaDescricaoSubModalidade() {
        mapaDescricaoSubModalidade = new HashMap<String, String>();

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0101, ADIANTAMENTOS_A_DEPOSITANTES );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0201, "Cheque Especial e Conta Garantida" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0202, "Crédito Pessoal - com Consignação em Folha de Pagamento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0203, "Crédito Pessoal - sem Consignação em Folha de Pagamento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0204, "Crédito Rotativo Vinculado a Cartão de Crédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0205, "Capital de Giro com Prazo de Vencimento Inferior a 30 Dias" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0206, "Capital de Giro com Prazo Vencimento Igual ou Superior 30 Dias" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0207, "Vendor" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0208, "Compror" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0209, "ARO - Adiantamento de Receitas Orçamentárias" );
        // The two literals are joined into a single description at compile time; the split only
        // wraps the source line.
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0210, "Cartão de Crédito - Compra ou" +
                " Fatura Parcelada Pela Instituição Financeira Emitente do Cartão" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0211, "Home Equity" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0212, "Microcrédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0213, "Cheque Especial" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0214, "Conta Garantida" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0215, "Capital de Giro com prazo de vencimento até 365 d" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0216, "Capital de Giro com prazo vencimento superior 365 d" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0217, "Capital de giro com teto rotativo" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0218, "Cartão de crédito - não migrado" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0250, "Recebíveis Adquiridos" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0290, "Financiamento de Projeto" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0299, "Outros Empréstimos" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0301, "Desconto de Duplicatas" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0302, "Desconto de Cheques" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0303, "Antecipação de Fatura de Cartão de Crédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0398, "Outros Direitos Creditórios Descontados" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0399, "Outros Títulos Descontados" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0401, "Aquisição de Bens - Veículos Automotores" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0402, "Aquisição de Bens - Outros Bens" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0403, "Microcrédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0404, "Vendor" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0405, "Compror" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0406, "Cartão de crédito - compra ou fatura parcelada pela instituição financeira emitente do cartão" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0407, "Aquisição de Bens - veículos automotores acima de 2 toneladas" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0440, "Financiamento agroindustriais" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0450, "Recebíveis adquiridos" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0490, "Financiamento de Projeto" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0499, "Outros Financiamentos" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0501, "Financiamento à Exportação" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0502, "Adiantamento sobre Contratos de Câmbio" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0503, "Adiantamento sobre Cambiais Entregues" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0504, "Créditos Decorrentes de Contratos de Exportação-Exportação Note" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0590, "Financiamento de Projeto" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0599, "Outros Financiamentos à Exportação" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0601, "Financiamento à Importação" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0690, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0701, "Aquisição de Bens com Interveniência - Veículos Automotores" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0702, "Aquisição de Bens com Interveniência - Outros Bens" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0790, "Financiamento de Projeto" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0799, "Outros Financiamentos com Interveniência" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0801, "Custeio" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0802, "Investimento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0803, "Comercialização" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0804, "Industrialização" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0890, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0901, "Financiamento Habitacional - SFH" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0902, "Financiamento Habitacional -- Exceto SFH" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0903, "Financiamento Imobiliário - Empreendimentos, Exceto Habitacional" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_0990, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1001, "Financiamento de TVM" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1101, "Financiamento de Infraestrutura e Desenvolvimento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1190, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1201, "Arrendamento Financeiro" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1202, "Arrendamento Financeiro Imobiliário" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1203, "Subarrendamento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1204, "Operação de arrendamento financiamento vinculado" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1205, "Arrendamento Operacional" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1206, "Arrendamento financeiro de veículos automotores" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1207, "Arrendamento financeiro de veículos automotores acima de 2 toneladas " );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1290, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1301, "Avais e Fianças Honrados" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1302, "Devedores por Compra de Valores e Bens" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1303, "Títulos e Créditos a Receber" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1304, "Cartão de Crédito - Compra à Vista e parcelado lojista" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1350, "Recebíveis Mercantis Adquiridos" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1390, "Financiamento de Projeto" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1399, "Outros com Característica de Crédito" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1401, "Repasses interfinanceiros" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1402, "Recebíveis de arranjo de pagamento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1403, "Outros valores a receber relativos a transações de pagamento" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1501, "Beneficiários de Garantias Prestadas para Operações com PJ Financeira" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1502, "Beneficiários de Garantias Prestadas para Operações com outras Pessoas" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1503, "Beneficiários de Garantias Prestadas para Fundos Constitucionais" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1504, "Beneficiários de Garantias Prestadas para Participação em Processo Licitatório" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1505, "Carta de Fiança para Importação (IC)" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1511, "Coobrigação Assumida em cessão com coobrigação para pessoa integrante do SFN" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1512, "Coobrigação Assumida em cessão com coobrigação para pessoa não integrante do SFN, inclusive securitizadora e fundos de investimento" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1513, "beneficiários de outras coobrigações" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1590, "Financiamento de Projeto" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1599, "Beneficiários de Outras Garantias Prestadas" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1701, "Operações de crédito vinculadas" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1801, "CPR - Cédula de Produto Rural" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1802, "EN - Nota de Exportação" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1803, "Debêntures" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1804, "Notas comerciais" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1899, "Outros" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1901, "Limite global" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1902, "Cheque especial" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1903, "Conta garantida" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1904, "Cartão de crédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1905, "Capital de giro" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1906, "Crédito pessoal" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1907, "Vendor" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1908, "Compror" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1909, "Descontos" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1910, "Aquisição de bens" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_1999, "Outros" );

        adicionarDescricaoSubModalidadeMapa( MODALIDADE_2001, "Retenção de risco assumida por aquisição de cotas de fundos" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_2002, "retenção de risco assumida por aquisição de instrumentos com lastros em operações de crédito" );
        adicionarDescricaoSubModalidadeMapa( MODALIDADE_5001, "Créditos baixados como prejuízo até 31/10/2002" );
    }

    /**
     * Keyed by the full code. A second call for the same constant would overwrite the earlier
     * text.
     */
    private static void adicionarDescricaoSubModalidadeMapa( ModalidadeOperacao modalidadeOperacao, String descricao ) {
        mapaDescricaoSubModalidade.put( modalidadeOperacao.getCodigo(), descricao );
    }

    /**
     * Keyed by the group prefix, so registering two constants from one group keeps only the later
     * text.
     */
    private static void adicionarDescricaoModalidadeMapa( ModalidadeOperacao modalidadeOperacao, String descricao ) {
        mapaDescricaoModalidade.put( modalidadeOperacao.getCodigoModalidade(), descricao );
    }

    /**
     * A single pass over values() fills both the exact-code map and the per-group lists. Because
     * values() follows declaration order, each group list stays in ascending code order.
     */
    private static void carregaMapaEnumsSubModalidade() {
        mapaEnums = new HashMap<String, ModalidadeOperacao>();
        mapaSubModPorModalidade = new HashMap<String, List<ModalidadeOperacao>>();
        for ( ModalidadeOperacao modalidade : ModalidadeOperacao.values() ) {
            adicionarEnumSubModalidadeMapa( modalidade );
        }
    }

    private static void adicionarEnumSubModalidadeMapa( ModalidadeOperacao modalidadeOperacao ) {
        mapaEnums.put( modalidadeOperacao.getCodigo(), modalidadeOperacao );

        // The list for a prefix is created the first time one of its constants appears and reused
        // afterwards, so each group ends up with exactly one shared list.
        List<ModalidadeOperacao> listaSubMods = mapaSubModPorModalidade.get( modalidadeOperacao.getCodigoModalidade() );
        if ( listaSubMods == null ) {
            listaSubMods = new ArrayList<ModalidadeOperacao>();
            mapaSubModPorModalidade.put( modalidadeOperacao.getCodigoModalidade(), listaSubMods );
        }
        listaSubMods.add( modalidadeOperacao );
    }

    /**
     * Returns true only for codes in MODALIDADES_INDISPONIVEIS: MODALIDADE_1803 gives true and
     * MODALIDADE_1401 gives false. Once a match is found, the || skips further equals calls, but
     * the loop still runs over all seven entries.
     */
    public boolean isExcluidaConsulta() {
        boolean retorno = false;
        // Constants always receive a literal code from the constructor. This check only matters if
        // codigo is ever left unset.
        if ( codigo != null ) {
            for ( ModalidadeOperacao modalidade : MODALIDADES_INDISPONIVEIS ) {
                retorno = retorno || modalidade.codigo.equals( codigo );
            }
        }
        return retorno;
    }

}
