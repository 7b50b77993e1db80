/*
 * Maps a fixed list of locations (27 state entries, one entry for credit granted abroad, and a
 * long list of countries) to five-character code strings and display texts. A static block builds
 * three HashMaps once, when the class is first used: code to constant, code to description, and
 * two-letter state abbreviation to state constant. Each instance method reads its text from the
 * code-to-description map. The static lookups get, getFromEstado and getByAnexo30 turn an incoming
 * string into a constant and return null when nothing matches; get and getFromEstado also log a
 * warning. getByAnexo30 also refuses the 28 state and abroad codes. Every lookup is an exact,
 * case-sensitive string match, so leading zeros and spacing matter.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The interface methods overridden below, getCodigo and getDescricao, expose the code string and
 * the description looked up for that code. Callers that persist or exchange a location should use
 * getCodigo and resolve it back with get. The constant name is not the key of any map here, so
 * renaming a constant does not change stored data.
 */
public enum Localizacao implements IEnumerationDominiosCharacter {

    /**
     * The first 28 constants, the 27 state entries plus EXTERIOR_10100, all use codes starting
     * with "100". They are also the only constants that have an abbreviation prefix in their
     * descriptions, and the only ones getByAnexo30 refuses. The 27 state entries are the only ones
     * reachable through getFromEstado.
     */
    AC_10012("10012"), // Acre
    AL_10036("10036"), // Alagoas
    AM_10013("10013"), // Amazonas
    AP_10014("10014"), // Amapá
    BA_10039("10039"), // Bahia
    CE_10032("10032"), // Ceará
    DF_10096("10096"), // Distrito Federal
    ES_10052("10052"), // Espírito Santo
    GO_10092("10092"), // Goiás
    MA_10030("10030"), // Maranhão
    MG_10050("10050"), // Minas Gerais
    MS_10091("10091"), // Mato Grosso do Sul
    MT_10090("10090"), // Mato Grosso
    PA_10017("10017"), // Pará
    PB_10034("10034"), // Paraíba
    PE_10035("10035"), // Pernambuco
    PI_10031("10031"), // Piauí
    PR_10073("10073"), // Paraná
    RJ_10054("10054"), // Rio de Janeiro
    RN_10033("10033"), // Rio Grande do Norte
    RO_10093("10093"), // Rondônia
    RR_10018("10018"), // Roraima
    RS_10077("10077"), // Rio Grande do Sul
    SC_10075("10075"), // Santa Catarina
    SE_10038("10038"), // Sergipe
    SP_10058("10058"), // São Paulo
    TO_10094("10094"), // Tocantins
    /**
     * This entry belongs to the same block as the states. Its code "10100" is in getByAnexo30's
     * refused list and it is in mapaEnums. It is not in mapaEstadoEnums, so get("10100") finds it
     * but getFromEstado cannot. Its description carries no two-letter prefix.
     */
    EXTERIOR_10100("10100"), // Créditos concedidos no exterior
    /**
     * From here on the codes are five-digit strings padded with leading zeros. They are kept as
     * strings, so "00004" and "4" are different keys: get("4") returns null and logs a warning,
     * while get("00004") returns AFEGANISTAO. Callers that hold these codes as numbers must pad
     * them to five characters before looking them up.
     */
    AFEGANISTAO("00004"), // Afeganistão
    ALBANIA("00008"), // Albânia
    ANTARCTICA("00010"), // Antárctica
    ARGELIA("00012"), // Argélia
    SAMOA_AMERICANA("00016"), // Samoa Americana
    ANDORRA("00020"), // Andorra
    ANGOLA("00024"), // Angola
    ANTIGUA_E_BARBUDA("00028"), // Antígua e Barbuda
    AZERBAIJAO("00031"), // Azerbaijão
    ARGENTINA("00032"), // Argentina
    AUSTRALIA("00036"), // Austrália
    AUSTRIA("00040"), // Áustria
    BAHAMAS("00044"), // Bahamas
    BAHRAIN("00048"), // Bahrain
    BANGLADESH("00050"), // Bangladesh
    ARMENIA("00051"), // Armênia
    BARBADOS("00052"), // Barbados
    BELGICA("00056"), // Bélgica
    BERMUDAS("00060"), // Bermudas
    BUTAO("00064"), // Butão
    BOLIVIA("00068"), // Bolívia
    BOSNIA_E_HERZEGOVINA("00070"), // Bósnia e Herzegovina
    BOTSWANA("00072"), // Botswana
    ILHA_BOUVET("00074"), // Ilha Bouvet
    /**
     * BRASIL has its own country-style code "00076", separate from the state codes.
     * getByAnexo30("00076") therefore returns BRASIL, while getByAnexo30 of any state code returns
     * null.
     */
    BRASIL("00076"), // Brasil
    BELIZE("00084"), // Belize
    TERRITORIO_BRITANICO_DO_OCEANO_INDICO("00086"), // Território Britânico do Oceano Índico
    ILHAS_SALOMAO("00090"), // Ilhas Salomão
    ILHAS_VIRGENS_BRITANICAS("00092"), // Ilhas Virgens Britânicas
    BRUNEI("00096"), // Brunei
    BULGARIA("00100"), // Bulgária
    MYANMAR("00104"), // Myanmar
    BURUNDI("00108"), // Burundi
    BIELORRUSSIA("00112"), // Bielorrússia
    CAMBOJA("00116"), // Camboja
    CAMAROES("00120"), // Camarões
    CANADA("00124"), // Canadá
    CABO_VERDE("00132"), // Cabo Verde
    ILHAS_CAYMAN("00136"), // Ilhas Cayman
    REPUBLICA_CENTRO_AFRICANA("00140"), // República Centro-Africana
    SRI_LANKA("00144"), // Sri Lanka
    CHADE("00148"), // Chade
    CHILE("00152"), // Chile
    CHINA("00156"), // China
    TAIWAN_PROVINCIA_DA_CHINA("00158"), // Taiwan, Província da China
    ILHA_CHRISTMAS("00162"), // Ilha Christmas
    ILHAS_COCOS_KEELING("00166"), // Ilhas Cocos (Keeling)
    COLOMBIA("00170"), // Colômbia
    COMORES("00174"), // Comores
    MAYOTTE("00175"), // Mayotte
    CONGO("00178"), // Congo
    CONGO_A_REPUBLICA_DEMOCRATICA_DO("00180"), // Congo, a República Democrática do
    ILHAS_COOK("00184"), // Ilhas Cook
    COSTA_RICA("00188"), // Costa Rica
    CROACIA("00191"), // Croácia
    CUBA("00192"), // Cuba
    CHIPRE("00196"), // Chipre
    REPUBLICA_CHECA("00203"), // República Checa
    BENIM("00204"), // Benim
    DINAMARCA("00208"), // Dinamarca
    DOMINICA("00212"), // Dominica
    REPUBLICA_DOMINICANA("00214"), // República Dominicana
    EQUADOR("00218"), // Equador
    EL_SALVADOR("00222"), // El Salvador
    GUINE_EQUATORIAL("00226"), // Guiné Equatorial
    ETIOPIA("00231"), // Etiópia
    ERITREIA("00232"), // Eritreia
    ESTONIA("00233"), // Estónia
    ILHAS_FAROE("00234"), // Ilhas Faroé
    ILHAS_FALKLAND("00238"), // Ilhas Falkland
    ILHAS_GEORGIA_DO_SUL_E_SANDWICH_DO_SUL("00239"), // Ilhas Geórgia do Sul e Sandwich do Sul
    FIJI("00242"), // Fiji
    FINLANDIA("00246"), // Finlândia
    /**
     * This identifier contains a non-ASCII letter, which Java allows in names. The source file
     * must be read with the same character encoding it was saved in, or this name and the one used
     * in both loaders will no longer match.
     */
    ILHAS_ÅLAND("00248"), // Ilhas Åland
    FRANCA("00250"), // França
    GUIANA_FRANCESA("00254"), // Guiana Francesa
    POLINESIA_FRANCESA("00258"), // Polinésia Francesa
    TERRITORIOS_FRANCESES_DO_SUL("00260"), // Territórios Franceses do Sul
    DJIBOUTI("00262"), // Djibouti
    GABAO("00266"), // Gabão
    GEORGIA("00268"), // Geórgia
    GAMBIA("00270"), // Gâmbia
    PALESTINA_TERRITORIOS_PALESTINOS("00275"), // Palestina (Territórios Palestinos)
    ALEMANHA("00276"), // Alemanha
    GANA("00288"), // Gana
    GIBRALTAR("00292"), // Gibraltar
    KIRIBATI("00296"), // Kiribati
    GRECIA("00300"), // Grécia
    GRONELANDIA("00304"), // Gronelândia
    GRANADA("00308"), // Granada
    GUADALUPE("00312"), // Guadalupe
    GUAM("00316"), // Guam
    GUATEMALA("00320"), // Guatemala
    GUINE("00324"), // Guiné
    GUIANA("00328"), // Guiana
    HAITI("00332"), // Haiti
    ILHA_HEARD_E_ILHAS_MCDONALD("00334"), // Ilha Heard e Ilhas McDonald
    SANTA_SE_ESTADO_DA_CIDADE_DO_VATICANO("00336"), // Santa Sé (Estado da Cidade do Vaticano)
    HONDURAS("00340"), // Honduras
    HONG_KONG("00344"), // Hong Kong
    HUNGRIA("00348"), // Hungria
    ISLANDIA("00352"), // Islândia
    INDIA("00356"), // Índia
    INDONESIA("00360"), // Indonésia
    IRAO_REPUBLICA_ISLAMICA_DO("00364"), // Irão, República Islâmica do
    IRAQUE("00368"), // Iraque
    REPUBLICA_DA_IRLANDA("00372"), // República da Irlanda
    ISRAEL("00376"), // Israel
    ITALIA("00380"), // Itália
    COSTA_DO_MARFIM("00384"), // Costa do Marfim
    JAMAICA("00388"), // Jamaica
    JAPAO("00392"), // Japão
    CAZAQUISTAO("00398"), // Cazaquistão
    JORDANIA("00400"), // Jordânia
    QUENIA("00404"), // Quénia
    COREIA_REPUBLICA_POPULAR_DEMOCRATICA_DA("00408"), // Coreia, República Popular Democrática da
    COREIA_REPUBLICA_DA("00410"), // Coreia, República da>
    KUWAIT("00414"), // Kuwait
    QUIRGUISTAO("00417"), // Quirguistão
    LAOS_REPUBLICA_DEMOCRATICA_POPULAR_DO("00418"), // Laos, República Democrática Popular do
    LIBANO("00422"), // Líbano
    LESOTO("00426"), // Lesoto
    LETONIA("00428"), // Letónia
    LIBERIA("00430"), // Libéria
    JAMAHIRIYA_ARABE_LIBIA("00434"), // Jamahiriya Árabe Líbia
    LIECHTENSTEIN("00438"), // Liechtenstein
    LITUANIA("00440"), // Lituânia
    LUXEMBURGO("00442"), // Luxemburgo
    MACAU("00446"), // Macau
    MADAGASCAR("00450"), // Madagáscar
    MALAWI("00454"), // Malawi
    MALASIA("00458"), // Malásia
    MALDIVAS("00462"), // Maldivas
    MALI("00466"), // Mali
    MALTA("00470"), // Malta
    MARTINICA("00474"), // Martinica
    MAURITANIA("00478"), // Mauritânia
    MAURICIA("00480"), // Maurícia
    MEXICO("00484"), // México
    MONACO("00492"), // Mônaco
    MONGOLIA("00496"), // Mongólia
    MOLDAVIA("00498"), // Moldávia
    MONTENEGRO("00499"), // Montenegro
    MONTSERRAT("00500"), // Montserrat
    MARROCOS("00504"), // Marrocos
    MOCAMBIQUE("00508"), // Moçambique
    OMA("00512"), // Omã
    NAMIBIA("00516"), // Namíbia
    NAURU("00520"), // Nauru
    NEPAL("00524"), // Nepal
    PAISES_BAIXOS("00528"), // Países Baixos
    ANTILHAS_HOLANDESAS("00530"), // Antilhas Holandesas
    CURACAO("00531"), // Curação
    ARUBA("00533"), // Aruba
    SAINT_MAARTEN("00534"), // Saint Maarten
    SAINT_EUSTATIUS_SABA_BONAIRE("00535"), // Saint Eustatius, Saba e Bonaire
    NOVA_CALEDONIA("00540"), // Nova Caledónia
    VANUATU("00548"), // Vanuatu
    NOVA_ZELANDIA("00554"), // Nova Zelândia
    NICARAGUA("00558"), // Nicarágua
    NIGER("00562"), // Níger
    NIGERIA("00566"), // Nigéria
    NIUE("00570"), // Niue
    ILHA_NORFOLK("00574"), // Ilha Norfolk
    NORUEGA("00578"), // Noruega
    ILHAS_MARIANAS_DO_NORTE("00580"), // Ilhas Marianas do Norte
    ILHAS_MENORES_DISTANTES_DOS_ESTADOS_UNIDOS("00581"), // Ilhas Menores Distantes dos Estados Unidos
    ESTADOS_FEDERADOS_DA_MICRONESIA("00583"), // Estados Federados da Micronésia
    ILHAS_MARSHALL("00584"), // Ilhas Marshall
    PALAU("00585"), // Palau
    PAQUISTAO("00586"), // Paquistão
    PANAMA("00591"), // Panamá
    PAPUA_NOVA_GUINE("00598"), // Papua-Nova Guiné
    PARAGUAI("00600"), // Paraguai
    PERU("00604"), // Peru
    FILIPINAS("00608"), // Filipinas
    ILHAS_PITCAIRN("00612"), // Ilhas Pitcairn
    POLONIA("00616"), // Polônia
    PORTUGAL("00620"), // Portugal
    GUINE_BISSAU("00624"), // Guiné-Bissau
    TIMOR_LESTE("00626"), // Timor-Leste
    PORTO_RICO("00630"), // Porto Rico
    QATAR("00634"), // Qatar
    REUNIAO("00638"), // Reunião
    ROMENIA("00642"), // Romênia
    FEDERACAO_RUSSA("00643"), // Federação Russa
    RWANDA("00646"), // Rwanda
    SAO_BARTOLOMEU("00652"), // São Bartolomeu
    SANTA_HELENA_TERRITORIO("00654"), // Santa Helena (território)
    SAINT_KITTS_E_NEVIS("00659"), // Saint Kitts e Nevis
    ANGUILLA("00660"), // Anguilla
    SANTA_LUCIA("00662"), // Santa Lúcia
    SAINT_MARTIN_FRANCA("00663"), // Saint-Martin (França)
    SAINT_PIERRE_E_MIQUELON("00666"), // Saint Pierre e Miquelon
    SAO_VICENTE_E_GRANADINAS("00670"), // São Vicente e Granadinas
    SAN_MARINO("00674"), // San Marino
    SAO_TOME_E_PRINCIPE("00678"), // São Tomé e Príncipe
    ARABIA_SAUDITA("00682"), // Arábia Saudita
    SENEGAL("00686"), // Senegal
    SERVIA("00688"), // Sérvia
    SEYCHELLES("00690"), // Seychelles
    SERRA_LEOA("00694"), // Serra Leoa
    SINGAPURA("00702"), // Singapura
    ESLOVAQUIA("00703"), // Eslováquia
    VIETNAME("00704"), // Vietname
    ESLOVENIA("00705"), // Eslovénia
    SOMALIA("00706"), // Somália
    AFRICA_DO_SUL("00710"), // África do Sul
    ZIMBABWE("00716"), // Zimbabwe
    ESPANHA("00724"), // Espanha
    SUDAO_DO_SUL("00728"), // Sudão do Sul
    SUDAO("00729"), // Sudão
    SAARA_OCIDENTAL("00732"), // Saara Ocidental
    SURINAME("00740"), // Suriname
    SVALBARD_E_JAN_MAYEN("00744"), // Svalbard e Jan Mayen
    SUAZILANDIA("00748"), // Suazilândia
    SUECIA("00752"), // Suécia
    SUICA("00756"), // Suíça
    REPUBLICA_ARABE_SIRIA("00760"), // República Árabe Síria
    TADJIQUISTAO("00762"), // Tadjiquistão
    TAILANDIA("00764"), // Tailândia
    TOGO("00768"), // Togo
    TOKELAU("00772"), // Tokelau
    TONGA("00776"), // Tonga
    TRINIDAD_E_TOBAGO("00780"), // Trinidad e Tobago
    EMIRADOS_ARABES_UNIDOS("00784"), // Emirados Árabes Unidos
    TUNISIA("00788"), // Tunísia
    TURQUIA("00792"), // Turquia
    TURQUEMENISTAO("00795"), // Turquemenistão
    ILHAS_TURKS_E_CAICOS("00796"), // Ilhas Turks e Caicos
    TUVALU("00798"), // Tuvalu
    UGANDA("00800"), // Uganda
    UCRANIA("00804"), // Ucrânia
    REPUBLICA_DA_MACEDONIA("00807"), // República da Macedônia
    EGITO("00818"), // Egito
    REINO_UNIDO("00826"), // Reino Unido
    GUERNSEY("00831"), // Guernsey
    JERSEY("00832"), // Jersey
    ILHA_DE_MAN("00833"), // Ilha de Man
    TANZANIA_REPUBLICA_UNIDA_DA("00834"), // Tanzânia, República Unida da
    ESTADOS_UNIDOS("00840"), // Estados Unidos
    ILHAS_VIRGENS_AMERICANAS("00850"), // Ilhas Virgens Americanas
    BURKINA_FASO("00854"), // Burkina Faso
    URUGUAI("00858"), // Uruguai
    UZBEQUISTAO("00860"), // Uzbequistão
    VENEZUELA("00862"), // Venezuela
    WALLIS_E_FUTUNA("00876"), // Wallis e Futuna
    SAMOA("00882"), // Samoa
    IEMEN("00887"), // Iémen
    /**
     * The semicolon ends the constant list. A constant added before it also needs entries in
     * carregaMapaEnums and carregaMapaDescricao. Without them, get returns null for its code and
     * toString returns null for the constant; a state constant also needs an entry in
     * carregaMapaEstadoEnums.
     */
    ZAMBIA("00894"); // Zâmbia

    /**
     * The fully qualified name is written out as a literal. It is not derived from
     * Localizacao.class, so it stays unchanged if the enum is moved or renamed.
     */
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.Localizacao";
    /**
     * Used only by get and getFromEstado to report missed lookups. Static initializers run in
     * textual order, so LOG is assigned before the static block below runs.
     */
    private static final Logger LOG = LoggerFactory.getLogger(Localizacao.class);
    /**
     * Keyed by the five-character code, not by the constant. It is read by toString, getDescricao
     * and getTextoDescricao. It is assigned inside carregaMapaDescricao rather than at
     * declaration, so getTextoDescricao can test it for null.
     */
    private static Map<String, String> mapaDescricao;
    /**
     * Code to constant. It is the single source for get and getByAnexo30; a constant missing from
     * carregaMapaEnums cannot be found by either method even though it exists in values().
     */
    private static Map<String, Localizacao> mapaEnums;
    /**
     * Two-letter state abbreviation to constant. It holds only the 27 entries added in
     * carregaMapaEstadoEnums and is read only by getFromEstado.
     */
    private static Map<String, Localizacao> mapaEstadoEnums;

    private static Map<String, Localizacao> mapaEnumsSomenteAnexo30;

    static {
        // Enum constants are created before any static field or block of the enum runs. By the
        // time these loaders run, every constant already exists and its codigo is set. The three
        // loaders read only constants and write separate maps, so their relative order does not
        // change the result. Class initialization runs once and finishes before other threads can
        // use the class, so the filled maps are visible to them.
        carregaMapaEnums();

        // Builds the code-to-description map that every toString and getDescricao call depends on.
        carregaMapaDescricao();
        carregaMapaEstadoEnums();
    }

    /**
     * Set once in the constructor and used as the key in mapaDescricao and mapaEnums. For example,
     * SP_10058 holds "10058". Changing it alters what get finds and which description is shown.
     */
    private String codigo;

    /**
     * Enum constructors run while the constants are being created, before the static maps are
     * assigned. Java does not let an enum constructor read a non-constant static field, which is
     * why registration into the maps happens in the loaders instead.
     */
    Localizacao(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Returns the description rather than the constant name. String concatenation and logging
     * therefore show, for example, "SP - São Paulo" instead of "SP_10058". name() and valueOf
     * still work with the constant name, so passing toString output to valueOf fails.
     */
    @Override
    public String toString() {
        return getTextoDescricao(codigo);
    }

    /**
     * Returns the raw code string, for example "00076" for BRASIL. It is the value to pass back
     * into get or getByAnexo30.
     */
    @Override
    public String getCodigo() {
        return codigo;
    }

    /**
     * Same result as toString, for example "Créditos concedidos no exterior" for EXTERIOR_10100.
     * It is null for any constant that carregaMapaDescricao did not register.
     */
    @Override
    public String getDescricao() {
        return getTextoDescricao(codigo);
    }

    /**
     * Takes a code, not a state abbreviation. getTextoDescricao("10058") returns "SP - São Paulo",
     * while getTextoDescricao("SP") returns null.
     */
    public static String getTextoDescricao(String chave) {
        // After the static block has run the field is non-null, so this branch is a guard that
        // rebuilds the map only if it is still unset.
        if (mapaDescricao == null) {
            carregaMapaDescricao();
        }
        // HashMap.get returns null for an unknown key, including null, without logging. Matching
        // is exact: " 10058" or "4" give null.
        return mapaDescricao.get(chave);
    }

    // Códigos das UFs e do exterior não são aceitos pelo Anexo 30
    public static Localizacao getByAnexo30(String chave) {
        // Starts as null, so both a refused code and an unknown code return null. Unlike get,
        // nothing is logged, so the caller cannot tell the two cases apart.
        Localizacao localizacao = null;
        // A new list is built on every call from literals. These 28 strings equal the codes of the
        // 28 constants from AC_10012 through EXTERIOR_10100. They are not derived from those
        // constants, so a new state constant must also be added here to be refused.
        List<String> codigosAnexo25 = Arrays.asList("10012", "10036", "10013"
                , "10014", "10039", "10032", "10096", "10052", "10092", "10030"
                , "10050", "10091", "10090", "10017", "10034", "10035", "10031"
                , "10073", "10054", "10033", "10093", "10018", "10077", "10075"
                , "10038", "10058", "10094", "10100");
        // contains compares with equals, so "10058" is refused and getByAnexo30("10058") returns
        // null. "00076" passes and returns BRASIL. "99999" passes but is not in mapaEnums, so it
        // returns null. A null chave is not in the list, and mapaEnums.get(null) then yields null.
        if (!codigosAnexo25.contains(chave)) {
            // Codes that pass the check resolve through the same map that get uses.
            localizacao = mapaEnums.get(chave);
        }
        return localizacao;
    }

    /**
     * Same map as getByAnexo30 but with no refused codes, so get("10058") returns SP_10058.
     * Unknown, empty or null input returns null after a warning.
     */
    public static Localizacao get(String chave) {
        // Exact, case-sensitive match on the five-character code.
        Localizacao localizacao =  mapaEnums.get(chave);
        if (localizacao == null) {
            // String.format renders a null chave as 'null' in the message. The warning is logged
            // on every miss, so a caller looping over bad data logs once per item.
            LOG.warn(String.format("Localização '%s' não cadastrada.", chave));
        }
        return localizacao;
    }

    /**
     * Expects an uppercase two-letter abbreviation: "SP" gives SP_10058, while "sp", " SP" or "EX"
     * give null with a warning. No abbreviation maps to EXTERIOR_10100 or to any country.
     */
    public static Localizacao getFromEstado(String estado) {
        // Reads only mapaEstadoEnums, which carregaMapaEstadoEnums fills with the 27 state
        // entries.
        Localizacao localizacao =  mapaEstadoEnums.get(estado);
        if (localizacao == null) {
            LOG.warn(String.format("Estado '%s' não cadastrado.", estado));
        }
        return localizacao;
    }

    /**
     * Replaces the field with a fresh map and then fills it. Because the field is assigned first,
     * a read of mapaDescricao while this runs would see a partly filled map. If two constants ever
     * shared a code, the later put would overwrite the earlier description.
     */
    private static void carregaMapaDescricao() {
        // The map must be assigned before the first adicionarDescricaoMapa call, which puts into
        // this field.
        mapaDescricao = new HashMap<>();
        // State descriptions are the abbreviation, a hyphen and the name. The abbreviation matches
        // the key used for the same constant in carregaMapaEstadoEnums.
        adicionarDescricaoMapa(AC_10012, "AC - Acre");
        adicionarDescricaoMapa(AL_10036, "AL - Alagoas");
        adicionarDescricaoMapa(AM_10013, "AM - Amazonas");
        adicionarDescricaoMapa(AP_10014, "AP - Amapá");
        adicionarDescricaoMapa(BA_10039, "BA - Bahia");
        adicionarDescricaoMapa(CE_10032, "CE - Ceará");
        adicionarDescricaoMapa(DF_10096, "DF - Distrito Federal");
        adicionarDescricaoMapa(ES_10052, "ES - Espírito Santo");
        adicionarDescricaoMapa(GO_10092, "GO - Goiás");
        adicionarDescricaoMapa(MA_10030, "MA - Maranhão");
        adicionarDescricaoMapa(MG_10050, "MG - Minas Gerais");
        adicionarDescricaoMapa(MS_10091, "MS - Mato Grosso do Sul");
        adicionarDescricaoMapa(MT_10090, "MT - Mato Grosso");
        adicionarDescricaoMapa(PA_10017, "PA - Pará");
        adicionarDescricaoMapa(PB_10034, "PB - Paraíba");
        adicionarDescricaoMapa(PE_10035, "PE - Pernambuco");
        adicionarDescricaoMapa(PI_10031, "PI - Piauí");
        adicionarDescricaoMapa(PR_10073, "PR - Paraná");
        adicionarDescricaoMapa(RJ_10054, "RJ - Rio de Janeiro");
        adicionarDescricaoMapa(RN_10033, "RN - Rio Grande do Norte");
        adicionarDescricaoMapa(RO_10093, "RO - Rondônia");
        adicionarDescricaoMapa(RR_10018, "RR - Roraima");
        adicionarDescricaoMapa(RS_10077, "RS - Rio Grande do Sul");
        adicionarDescricaoMapa(SC_10075, "SC - Santa Catarina");
        adicionarDescricaoMapa(SE_10038, "SE - Sergipe");
        adicionarDescricaoMapa(SP_10058, "SP - São Paulo");
        adicionarDescricaoMapa(TO_10094, "TO - Tocantins");
        // The abroad entry has no two-letter prefix, unlike the 27 states above it.
        adicionarDescricaoMapa(EXTERIOR_10100, "Créditos concedidos no exterior");
        // Country descriptions are the plain name with no prefix or code.
        adicionarDescricaoMapa(AFEGANISTAO, "Afeganistão");
        adicionarDescricaoMapa(ALBANIA, "Albânia");
        adicionarDescricaoMapa(ANTARCTICA, "Antárctica");
        adicionarDescricaoMapa(ARGELIA, "Argélia");
        adicionarDescricaoMapa(SAMOA_AMERICANA, "Samoa Americana");
        adicionarDescricaoMapa(ANDORRA, "Andorra");
        adicionarDescricaoMapa(ANGOLA, "Angola");
        adicionarDescricaoMapa(ANTIGUA_E_BARBUDA, "Antígua e Barbuda");
        adicionarDescricaoMapa(AZERBAIJAO, "Azerbaijão");
        adicionarDescricaoMapa(ARGENTINA, "Argentina");
        adicionarDescricaoMapa(AUSTRALIA, "Austrália");
        adicionarDescricaoMapa(AUSTRIA, "Áustria");
        adicionarDescricaoMapa(BAHAMAS, "Bahamas");
        adicionarDescricaoMapa(BAHRAIN, "Bahrain");
        adicionarDescricaoMapa(BANGLADESH, "Bangladesh");
        adicionarDescricaoMapa(ARMENIA, "Armênia");
        adicionarDescricaoMapa(BARBADOS, "Barbados");
        adicionarDescricaoMapa(BELGICA, "Bélgica");
        adicionarDescricaoMapa(BERMUDAS, "Bermudas");
        adicionarDescricaoMapa(BUTAO, "Butão");
        adicionarDescricaoMapa(BOLIVIA, "Bolívia");
        adicionarDescricaoMapa(BOSNIA_E_HERZEGOVINA, "Bósnia e Herzegovina");
        adicionarDescricaoMapa(BOTSWANA, "Botswana");
        adicionarDescricaoMapa(ILHA_BOUVET, "Ilha Bouvet");
        adicionarDescricaoMapa(BRASIL, "Brasil");
        adicionarDescricaoMapa(BELIZE, "Belize");
        adicionarDescricaoMapa(TERRITORIO_BRITANICO_DO_OCEANO_INDICO, "Território Britânico do Oceano Índico");
        adicionarDescricaoMapa(ILHAS_SALOMAO, "Ilhas Salomão");
        adicionarDescricaoMapa(ILHAS_VIRGENS_BRITANICAS, "Ilhas Virgens Britânicas");
        adicionarDescricaoMapa(BRUNEI, "Brunei");
        adicionarDescricaoMapa(BULGARIA, "Bulgária");
        adicionarDescricaoMapa(MYANMAR, "Myanmar");
        adicionarDescricaoMapa(BURUNDI, "Burundi");
        adicionarDescricaoMapa(BIELORRUSSIA, "Bielorrússia");
        adicionarDescricaoMapa(CAMBOJA, "Camboja");
        adicionarDescricaoMapa(CAMAROES, "Camarões");
        adicionarDescricaoMapa(CANADA, "Canadá");
        adicionarDescricaoMapa(CABO_VERDE, "Cabo Verde");
        adicionarDescricaoMapa(ILHAS_CAYMAN, "Ilhas Cayman");
        adicionarDescricaoMapa(REPUBLICA_CENTRO_AFRICANA, "República Centro-Africana");
        adicionarDescricaoMapa(SRI_LANKA, "Sri Lanka");
        adicionarDescricaoMapa(CHADE, "Chade");
        adicionarDescricaoMapa(CHILE, "Chile");
        adicionarDescricaoMapa(CHINA, "China");
        adicionarDescricaoMapa(TAIWAN_PROVINCIA_DA_CHINA, "Taiwan, Província da China");
        adicionarDescricaoMapa(ILHA_CHRISTMAS, "Ilha Christmas");
        adicionarDescricaoMapa(ILHAS_COCOS_KEELING, "Ilhas Cocos (Keeling)");
        adicionarDescricaoMapa(COLOMBIA, "Colômbia");
        adicionarDescricaoMapa(COMORES, "Comores");
        adicionarDescricaoMapa(MAYOTTE, "Mayotte");
        adicionarDescricaoMapa(CONGO, "Congo");
        adicionarDescricaoMapa(CONGO_A_REPUBLICA_DEMOCRATICA_DO, "Congo, a República Democrática do");
        adicionarDescricaoMapa(ILHAS_COOK, "Ilhas Cook");
        adicionarDescricaoMapa(COSTA_RICA, "Costa Rica");
        adicionarDescricaoMapa(CROACIA, "Croácia");
        adicionarDescricaoMapa(CUBA, "Cuba");
        adicionarDescricaoMapa(CHIPRE, "Chipre");
        adicionarDescricaoMapa(REPUBLICA_CHECA, "República Checa");
        adicionarDescricaoMapa(BENIM, "Benim");
        adicionarDescricaoMapa(DINAMARCA, "Dinamarca");
        adicionarDescricaoMapa(DOMINICA, "Dominica");
        adicionarDescricaoMapa(REPUBLICA_DOMINICANA, "República Dominicana");
        adicionarDescricaoMapa(EQUADOR, "Equador");
        adicionarDescricaoMapa(EL_SALVADOR, "El Salvador");
        adicionarDescricaoMapa(GUINE_EQUATORIAL, "Guiné Equatorial");
        adicionarDescricaoMapa(ETIOPIA, "Etiópia");
        adicionarDescricaoMapa(ERITREIA, "Eritreia");
        adicionarDescricaoMapa(ESTONIA, "Estónia");
        adicionarDescricaoMapa(ILHAS_FAROE, "Ilhas Faroé");
        adicionarDescricaoMapa(ILHAS_FALKLAND, "Ilhas Falkland");
        adicionarDescricaoMapa(ILHAS_GEORGIA_DO_SUL_E_SANDWICH_DO_SUL, "Ilhas Geórgia do Sul e Sandwich do Sul");
        adicionarDescricaoMapa(FIJI, "Fiji");
        adicionarDescricaoMapa(FINLANDIA, "Finlândia");
        adicionarDescricaoMapa(ILHAS_ÅLAND, "Ilhas Åland");
        adicionarDescricaoMapa(FRANCA, "França");
        adicionarDescricaoMapa(GUIANA_FRANCESA, "Guiana Francesa");
        adicionarDescricaoMapa(POLINESIA_FRANCESA, "Polinésia Francesa");
        adicionarDescricaoMapa(TERRITORIOS_FRANCESES_DO_SUL, "Territórios Franceses do Sul");
        adicionarDescricaoMapa(DJIBOUTI, "Djibouti");
        adicionarDescricaoMapa(GABAO, "Gabão");
        adicionarDescricaoMapa(GEORGIA, "Geórgia");
        adicionarDescricaoMapa(GAMBIA, "Gâmbia");
        adicionarDescricaoMapa(PALESTINA_TERRITORIOS_PALESTINOS, "Palestina (Territórios Palestinos)");
        adicionarDescricaoMapa(ALEMANHA, "Alemanha");
        adicionarDescricaoMapa(GANA, "Gana");
        adicionarDescricaoMapa(GIBRALTAR, "Gibraltar");
        adicionarDescricaoMapa(KIRIBATI, "Kiribati");
        adicionarDescricaoMapa(GRECIA, "Grécia");
        adicionarDescricaoMapa(GRONELANDIA, "Gronelândia");
        adicionarDescricaoMapa(GRANADA, "Granada");
        adicionarDescricaoMapa(GUADALUPE, "Guadalupe");
        adicionarDescricaoMapa(GUAM, "Guam");
        adicionarDescricaoMapa(GUATEMALA, "Guatemala");
        adicionarDescricaoMapa(GUINE, "Guiné");
        adicionarDescricaoMapa(GUIANA, "Guiana");
        adicionarDescricaoMapa(HAITI, "Haiti");
        adicionarDescricaoMapa(ILHA_HEARD_E_ILHAS_MCDONALD, "Ilha Heard e Ilhas McDonald");
        adicionarDescricaoMapa(SANTA_SE_ESTADO_DA_CIDADE_DO_VATICANO, "Santa Sé (Estado da Cidade do Vaticano)");
        adicionarDescricaoMapa(HONDURAS, "Honduras");
        adicionarDescricaoMapa(HONG_KONG, "Hong Kong");
        adicionarDescricaoMapa(HUNGRIA, "Hungria");
        adicionarDescricaoMapa(ISLANDIA, "Islândia");
        adicionarDescricaoMapa(INDIA, "Índia");
        adicionarDescricaoMapa(INDONESIA, "Indonésia");
        adicionarDescricaoMapa(IRAO_REPUBLICA_ISLAMICA_DO, "Irão, República Islâmica do");
        adicionarDescricaoMapa(IRAQUE, "Iraque");
        adicionarDescricaoMapa(REPUBLICA_DA_IRLANDA, "República da Irlanda");
        adicionarDescricaoMapa(ISRAEL, "Israel");
        adicionarDescricaoMapa(ITALIA, "Itália");
        adicionarDescricaoMapa(COSTA_DO_MARFIM, "Costa do Marfim");
        adicionarDescricaoMapa(JAMAICA, "Jamaica");
        adicionarDescricaoMapa(JAPAO, "Japão");
        adicionarDescricaoMapa(CAZAQUISTAO, "Cazaquistão");
        adicionarDescricaoMapa(JORDANIA, "Jordânia");
        adicionarDescricaoMapa(QUENIA, "Quénia");
        adicionarDescricaoMapa(COREIA_REPUBLICA_POPULAR_DEMOCRATICA_DA, "Coreia, República Popular Democrática da");
        adicionarDescricaoMapa(COREIA_REPUBLICA_DA, "Coreia, República da>");
        adicionarDescricaoMapa(KUWAIT, "Kuwait");
        adicionarDescricaoMapa(QUIRGUISTAO, "Quirguistão");
        adicionarDescricaoMapa(LAOS_REPUBLICA_DEMOCRATICA_POPULAR_DO, "Laos, República Democrática Popular do");
        adicionarDescricaoMapa(LIBANO, "Líbano");
        adicionarDescricaoMapa(LESOTO, "Lesoto");
        adicionarDescricaoMapa(LETONIA, "Letónia");
        adicionarDescricaoMapa(LIBERIA, "Libéria");
        adicionarDescricaoMapa(JAMAHIRIYA_ARABE_LIBIA, "Jamahiriya Árabe Líbia");
        adicionarDescricaoMapa(LIECHTENSTEIN, "Liechtenstein");
        adicionarDescricaoMapa(LITUANIA, "Lituânia");
        adicionarDescricaoMapa(LUXEMBURGO, "Luxemburgo");
        adicionarDescricaoMapa(MACAU, "Macau");
        adicionarDescricaoMapa(MADAGASCAR, "Madagáscar");
        adicionarDescricaoMapa(MALAWI, "Malawi");
        adicionarDescricaoMapa(MALASIA, "Malásia");
        adicionarDescricaoMapa(MALDIVAS, "Maldivas");
        adicionarDescricaoMapa(MALI, "Mali");
        adicionarDescricaoMapa(MALTA, "Malta");
        adicionarDescricaoMapa(MARTINICA, "Martinica");
        adicionarDescricaoMapa(MAURITANIA, "Mauritânia");
        adicionarDescricaoMapa(MAURICIA, "Maurícia");
        adicionarDescricaoMapa(MEXICO, "México");
        adicionarDescricaoMapa(MONACO, "Mônaco");
        adicionarDescricaoMapa(MONGOLIA, "Mongólia");
        adicionarDescricaoMapa(MOLDAVIA, "Moldávia");
        adicionarDescricaoMapa(MONTENEGRO, "Montenegro");
        adicionarDescricaoMapa(MONTSERRAT, "Montserrat");
        adicionarDescricaoMapa(MARROCOS, "Marrocos");
        adicionarDescricaoMapa(MOCAMBIQUE, "Moçambique");
        adicionarDescricaoMapa(OMA, "Omã");
        adicionarDescricaoMapa(NAMIBIA, "Namíbia");
        adicionarDescricaoMapa(NAURU, "Nauru");
        adicionarDescricaoMapa(NEPAL, "Nepal");
        adicionarDescricaoMapa(PAISES_BAIXOS, "Países Baixos");
        adicionarDescricaoMapa(ANTILHAS_HOLANDESAS, "Antilhas Holandesas");
        adicionarDescricaoMapa(CURACAO, "Curação");
        adicionarDescricaoMapa(ARUBA, "Aruba");
        adicionarDescricaoMapa(SAINT_MAARTEN, "Saint Maarten");
        adicionarDescricaoMapa(SAINT_EUSTATIUS_SABA_BONAIRE, "Saint Eustatius, Saba e Bonaire");
        adicionarDescricaoMapa(NOVA_CALEDONIA, "Nova Caledónia");
        adicionarDescricaoMapa(VANUATU, "Vanuatu");
        adicionarDescricaoMapa(NOVA_ZELANDIA, "Nova Zelândia");
        adicionarDescricaoMapa(NICARAGUA, "Nicarágua");
        adicionarDescricaoMapa(NIGER, "Níger");
        adicionarDescricaoMapa(NIGERIA, "Nigéria");
        adicionarDescricaoMapa(NIUE, "Niue");
        adicionarDescricaoMapa(ILHA_NORFOLK, "Ilha Norfolk");
        adicionarDescricaoMapa(NORUEGA, "Noruega");
        adicionarDescricaoMapa(ILHAS_MARIANAS_DO_NORTE, "Ilhas Marianas do Norte");
        adicionarDescricaoMapa(ILHAS_MENORES_DISTANTES_DOS_ESTADOS_UNIDOS, "Ilhas Menores Distantes dos Estados Unidos");
        adicionarDescricaoMapa(ESTADOS_FEDERADOS_DA_MICRONESIA, "Estados Federados da Micronésia");
        adicionarDescricaoMapa(ILHAS_MARSHALL, "Ilhas Marshall");
        adicionarDescricaoMapa(PALAU, "Palau");
        adicionarDescricaoMapa(PAQUISTAO, "Paquistão");
        adicionarDescricaoMapa(PANAMA, "Panamá");
        adicionarDescricaoMapa(PAPUA_NOVA_GUINE, "Papua-Nova Guiné");
        adicionarDescricaoMapa(PARAGUAI, "Paraguai");
        adicionarDescricaoMapa(PERU, "Peru");
        adicionarDescricaoMapa(FILIPINAS, "Filipinas");
        adicionarDescricaoMapa(ILHAS_PITCAIRN, "Ilhas Pitcairn");
        adicionarDescricaoMapa(POLONIA, "Polônia");
        adicionarDescricaoMapa(PORTUGAL, "Portugal");
        adicionarDescricaoMapa(GUINE_BISSAU, "Guiné-Bissau");
        adicionarDescricaoMapa(TIMOR_LESTE, "Timor-Leste");
        adicionarDescricaoMapa(PORTO_RICO, "Porto Rico");
        adicionarDescricaoMapa(QATAR, "Qatar");
        adicionarDescricaoMapa(REUNIAO, "Reunião");
        adicionarDescricaoMapa(ROMENIA, "Romênia");
        adicionarDescricaoMapa(FEDERACAO_RUSSA, "Federação Russa");
        adicionarDescricaoMapa(RWANDA, "Rwanda");
        adicionarDescricaoMapa(SAO_BARTOLOMEU, "São Bartolomeu");
        adicionarDescricaoMapa(SANTA_HELENA_TERRITORIO, "Santa Helena (território)");
        adicionarDescricaoMapa(SAINT_KITTS_E_NEVIS, "Saint Kitts e Nevis");
        adicionarDescricaoMapa(ANGUILLA, "Anguilla");
        adicionarDescricaoMapa(SANTA_LUCIA, "Santa Lúcia");
        adicionarDescricaoMapa(SAINT_MARTIN_FRANCA, "Saint-Martin (França)");
        adicionarDescricaoMapa(SAINT_PIERRE_E_MIQUELON, "Saint Pierre e Miquelon");
        adicionarDescricaoMapa(SAO_VICENTE_E_GRANADINAS, "São Vicente e Granadinas");
        adicionarDescricaoMapa(SAN_MARINO, "San Marino");
        adicionarDescricaoMapa(SAO_TOME_E_PRINCIPE, "São Tomé e Príncipe");
        adicionarDescricaoMapa(ARABIA_SAUDITA, "Arábia Saudita");
        adicionarDescricaoMapa(SENEGAL, "Senegal");
        adicionarDescricaoMapa(SERVIA, "Sérvia");
        adicionarDescricaoMapa(SEYCHELLES, "Seychelles");
        adicionarDescricaoMapa(SERRA_LEOA, "Serra Leoa");
        adicionarDescricaoMapa(SINGAPURA, "Singapura");
        adicionarDescricaoMapa(ESLOVAQUIA, "Eslováquia");
        adicionarDescricaoMapa(VIETNAME, "Vietname");
        adicionarDescricaoMapa(ESLOVENIA, "Eslovénia");
        adicionarDescricaoMapa(SOMALIA, "Somália");
        adicionarDescricaoMapa(AFRICA_DO_SUL, "África do Sul");
        adicionarDescricaoMapa(ZIMBABWE, "Zimbabwe");
        adicionarDescricaoMapa(ESPANHA, "Espanha");
        // These three puts are in a different order from the constant declarations. Their keys
        // "00732", "00728" and "00729" differ, and HashMap does not keep insertion order, so the
        // result is the same.
        adicionarDescricaoMapa(SAARA_OCIDENTAL, "Saara Ocidental");
        adicionarDescricaoMapa(SUDAO_DO_SUL, "Sudão do Sul");
        adicionarDescricaoMapa(SUDAO, "Sudão");
        adicionarDescricaoMapa(SURINAME, "Suriname");
        adicionarDescricaoMapa(SVALBARD_E_JAN_MAYEN, "Svalbard e Jan Mayen");
        adicionarDescricaoMapa(SUAZILANDIA, "Suazilândia");
        adicionarDescricaoMapa(SUECIA, "Suécia");
        adicionarDescricaoMapa(SUICA, "Suíça");
        adicionarDescricaoMapa(REPUBLICA_ARABE_SIRIA, "República Árabe Síria");
        adicionarDescricaoMapa(TADJIQUISTAO, "Tadjiquistão");
        adicionarDescricaoMapa(TAILANDIA, "Tailândia");
        adicionarDescricaoMapa(TOGO, "Togo");
        adicionarDescricaoMapa(TOKELAU, "Tokelau");
        adicionarDescricaoMapa(TONGA, "Tonga");
        adicionarDescricaoMapa(TRINIDAD_E_TOBAGO, "Trinidad e Tobago");
        adicionarDescricaoMapa(EMIRADOS_ARABES_UNIDOS, "Emirados Árabes Unidos");
        adicionarDescricaoMapa(TUNISIA, "Tunísia");
        adicionarDescricaoMapa(TURQUIA, "Turquia");
        adicionarDescricaoMapa(TURQUEMENISTAO, "Turquemenistão");
        adicionarDescricaoMapa(ILHAS_TURKS_E_CAICOS, "Ilhas Turks e Caicos");
        adicionarDescricaoMapa(TUVALU, "Tuvalu");
        adicionarDescricaoMapa(UGANDA, "Uganda");
        adicionarDescricaoMapa(UCRANIA, "Ucrânia");
        adicionarDescricaoMapa(REPUBLICA_DA_MACEDONIA, "República da Macedônia");
        adicionarDescricaoMapa(EGITO, "Egito");
        adicionarDescricaoMapa(REINO_UNIDO, "Reino Unido");
        adicionarDescricaoMapa(GUERNSEY, "Guernsey");
        adicionarDescricaoMapa(JERSEY, "Jersey");
        adicionarDescricaoMapa(ILHA_DE_MAN, "Ilha de Man");
        adicionarDescricaoMapa(TANZANIA_REPUBLICA_UNIDA_DA, "Tanzânia, República Unida da");
        adicionarDescricaoMapa(ESTADOS_UNIDOS, "Estados Unidos");
        adicionarDescricaoMapa(ILHAS_VIRGENS_AMERICANAS, "Ilhas Virgens Americanas");
        adicionarDescricaoMapa(BURKINA_FASO, "Burkina Faso");
        adicionarDescricaoMapa(URUGUAI, "Uruguai");
        adicionarDescricaoMapa(UZBEQUISTAO, "Uzbequistão");
        adicionarDescricaoMapa(VENEZUELA, "Venezuela");
        adicionarDescricaoMapa(WALLIS_E_FUTUNA, "Wallis e Futuna");
        adicionarDescricaoMapa(SAMOA, "Samoa");
        adicionarDescricaoMapa(IEMEN, "Iémen");
        adicionarDescricaoMapa(ZAMBIA, "Zâmbia");
    }

    /**
     * The key comes from getCodigo, so the description is tied to the code string, not to the
     * constant. This requires mapaDescricao to be assigned already; calling it first would throw a
     * NullPointerException.
     */
    private static void adicionarDescricaoMapa(Localizacao localizacao, String descricao) {
        mapaDescricao.put(localizacao.getCodigo(), descricao);
    }

    /**
     * Lists constants by hand instead of looping over values(). Only constants listed here can be
     * found by get and getByAnexo30. The field is replaced with a new map before the puts, as in
     * carregaMapaDescricao.
     */
    private static void carregaMapaEnums() {
        // Must be assigned before adicionarEnumMapa runs, since that method puts into this field.
        mapaEnums = new HashMap<>();
        adicionarEnumMapa(AC_10012);
        adicionarEnumMapa(AL_10036);
        adicionarEnumMapa(AM_10013);
        adicionarEnumMapa(AP_10014);
        adicionarEnumMapa(BA_10039);
        adicionarEnumMapa(CE_10032);
        adicionarEnumMapa(DF_10096);
        adicionarEnumMapa(ES_10052);
        adicionarEnumMapa(GO_10092);
        adicionarEnumMapa(MA_10030);
        adicionarEnumMapa(MG_10050);
        adicionarEnumMapa(MS_10091);
        adicionarEnumMapa(MT_10090);
        adicionarEnumMapa(PA_10017);
        adicionarEnumMapa(PB_10034);
        adicionarEnumMapa(PE_10035);
        adicionarEnumMapa(PI_10031);
        adicionarEnumMapa(PR_10073);
        adicionarEnumMapa(RJ_10054);
        adicionarEnumMapa(RN_10033);
        adicionarEnumMapa(RO_10093);
        adicionarEnumMapa(RR_10018);
        adicionarEnumMapa(RS_10077);
        adicionarEnumMapa(SC_10075);
        adicionarEnumMapa(SE_10038);
        adicionarEnumMapa(SP_10058);
        adicionarEnumMapa(TO_10094);
        // EXTERIOR_10100 is registered here, so get("10100") finds it; getByAnexo30 still refuses
        // it through its literal list.
        adicionarEnumMapa(EXTERIOR_10100);
        adicionarEnumMapa(AFEGANISTAO);
        adicionarEnumMapa(ALBANIA);
        adicionarEnumMapa(ANTARCTICA);
        adicionarEnumMapa(ARGELIA);
        adicionarEnumMapa(SAMOA_AMERICANA);
        adicionarEnumMapa(ANDORRA);
        adicionarEnumMapa(ANGOLA);
        adicionarEnumMapa(ANTIGUA_E_BARBUDA);
        adicionarEnumMapa(AZERBAIJAO);
        adicionarEnumMapa(ARGENTINA);
        adicionarEnumMapa(AUSTRALIA);
        adicionarEnumMapa(AUSTRIA);
        adicionarEnumMapa(BAHAMAS);
        adicionarEnumMapa(BAHRAIN);
        adicionarEnumMapa(BANGLADESH);
        adicionarEnumMapa(ARMENIA);
        adicionarEnumMapa(BARBADOS);
        adicionarEnumMapa(BELGICA);
        adicionarEnumMapa(BERMUDAS);
        adicionarEnumMapa(BUTAO);
        adicionarEnumMapa(BOLIVIA);
        adicionarEnumMapa(BOSNIA_E_HERZEGOVINA);
        adicionarEnumMapa(BOTSWANA);
        adicionarEnumMapa(ILHA_BOUVET);
        // BRASIL is registered under "00076", so get and getByAnexo30 both return it for that
        // code.
        adicionarEnumMapa(BRASIL);
        adicionarEnumMapa(BELIZE);
        adicionarEnumMapa(TERRITORIO_BRITANICO_DO_OCEANO_INDICO);
        adicionarEnumMapa(ILHAS_SALOMAO);
        adicionarEnumMapa(ILHAS_VIRGENS_BRITANICAS);
        adicionarEnumMapa(BRUNEI);
        adicionarEnumMapa(BULGARIA);
        adicionarEnumMapa(MYANMAR);
        adicionarEnumMapa(BURUNDI);
        adicionarEnumMapa(BIELORRUSSIA);
        adicionarEnumMapa(CAMBOJA);
        adicionarEnumMapa(CAMAROES);
        adicionarEnumMapa(CANADA);
        adicionarEnumMapa(CABO_VERDE);
        adicionarEnumMapa(ILHAS_CAYMAN);
        adicionarEnumMapa(REPUBLICA_CENTRO_AFRICANA);
        adicionarEnumMapa(SRI_LANKA);
        adicionarEnumMapa(CHADE);
        adicionarEnumMapa(CHILE);
        adicionarEnumMapa(CHINA);
        adicionarEnumMapa(TAIWAN_PROVINCIA_DA_CHINA);
        adicionarEnumMapa(ILHA_CHRISTMAS);
        adicionarEnumMapa(ILHAS_COCOS_KEELING);
        adicionarEnumMapa(COLOMBIA);
        adicionarEnumMapa(COMORES);
        adicionarEnumMapa(MAYOTTE);
        adicionarEnumMapa(CONGO);
        adicionarEnumMapa(CONGO_A_REPUBLICA_DEMOCRATICA_DO);
        adicionarEnumMapa(ILHAS_COOK);
        adicionarEnumMapa(COSTA_RICA);
        adicionarEnumMapa(CROACIA);
        adicionarEnumMapa(CUBA);
        adicionarEnumMapa(CHIPRE);
        adicionarEnumMapa(REPUBLICA_CHECA);
        adicionarEnumMapa(BENIM);
        adicionarEnumMapa(DINAMARCA);
        adicionarEnumMapa(DOMINICA);
        adicionarEnumMapa(REPUBLICA_DOMINICANA);
        adicionarEnumMapa(EQUADOR);
        adicionarEnumMapa(EL_SALVADOR);
        adicionarEnumMapa(GUINE_EQUATORIAL);
        adicionarEnumMapa(ETIOPIA);
        adicionarEnumMapa(ERITREIA);
        adicionarEnumMapa(ESTONIA);
        adicionarEnumMapa(ILHAS_FAROE);
        adicionarEnumMapa(ILHAS_FALKLAND);
        adicionarEnumMapa(ILHAS_GEORGIA_DO_SUL_E_SANDWICH_DO_SUL);
        adicionarEnumMapa(FIJI);
        adicionarEnumMapa(FINLANDIA);
        adicionarEnumMapa(ILHAS_ÅLAND);
        adicionarEnumMapa(FRANCA);
        adicionarEnumMapa(GUIANA_FRANCESA);
        adicionarEnumMapa(POLINESIA_FRANCESA);
        adicionarEnumMapa(TERRITORIOS_FRANCESES_DO_SUL);
        adicionarEnumMapa(DJIBOUTI);
        adicionarEnumMapa(GABAO);
        adicionarEnumMapa(GEORGIA);
        adicionarEnumMapa(GAMBIA);
        adicionarEnumMapa(PALESTINA_TERRITORIOS_PALESTINOS);
        adicionarEnumMapa(ALEMANHA);
        adicionarEnumMapa(GANA);
        adicionarEnumMapa(GIBRALTAR);
        adicionarEnumMapa(KIRIBATI);
        adicionarEnumMapa(GRECIA);
        adicionarEnumMapa(GRONELANDIA);
        adicionarEnumMapa(GRANADA);
        adicionarEnumMapa(GUADALUPE);
        adicionarEnumMapa(GUAM);
        adicionarEnumMapa(GUATEMALA);
        adicionarEnumMapa(GUINE);
        adicionarEnumMapa(GUIANA);
        adicionarEnumMapa(HAITI);
        adicionarEnumMapa(ILHA_HEARD_E_ILHAS_MCDONALD);
        adicionarEnumMapa(SANTA_SE_ESTADO_DA_CIDADE_DO_VATICANO);
        adicionarEnumMapa(HONDURAS);
        adicionarEnumMapa(HONG_KONG);
        adicionarEnumMapa(HUNGRIA);
        adicionarEnumMapa(ISLANDIA);
        adicionarEnumMapa(INDIA);
        adicionarEnumMapa(INDONESIA);
        adicionarEnumMapa(IRAO_REPUBLICA_ISLAMICA_DO);
        adicionarEnumMapa(IRAQUE);
        adicionarEnumMapa(REPUBLICA_DA_IRLANDA);
        adicionarEnumMapa(ISRAEL);
        adicionarEnumMapa(ITALIA);
        adicionarEnumMapa(COSTA_DO_MARFIM);
        adicionarEnumMapa(JAMAICA);
        adicionarEnumMapa(JAPAO);
        adicionarEnumMapa(CAZAQUISTAO);
        adicionarEnumMapa(JORDANIA);
        adicionarEnumMapa(QUENIA);
        adicionarEnumMapa(COREIA_REPUBLICA_POPULAR_DEMOCRATICA_DA);
        adicionarEnumMapa(COREIA_REPUBLICA_DA);
        adicionarEnumMapa(KUWAIT);
        adicionarEnumMapa(QUIRGUISTAO);
        adicionarEnumMapa(LAOS_REPUBLICA_DEMOCRATICA_POPULAR_DO);
        adicionarEnumMapa(LIBANO);
        adicionarEnumMapa(LESOTO);
        adicionarEnumMapa(LETONIA);
        adicionarEnumMapa(LIBERIA);
        adicionarEnumMapa(JAMAHIRIYA_ARABE_LIBIA);
        adicionarEnumMapa(LIECHTENSTEIN);
        adicionarEnumMapa(LITUANIA);
        adicionarEnumMapa(LUXEMBURGO);
        adicionarEnumMapa(MACAU);
        adicionarEnumMapa(MADAGASCAR);
        adicionarEnumMapa(MALAWI);
        adicionarEnumMapa(MALASIA);
        adicionarEnumMapa(MALDIVAS);
        adicionarEnumMapa(MALI);
        adicionarEnumMapa(MALTA);
        adicionarEnumMapa(MARTINICA);
        adicionarEnumMapa(MAURITANIA);
        adicionarEnumMapa(MAURICIA);
        adicionarEnumMapa(MEXICO);
        adicionarEnumMapa(MONACO);
        adicionarEnumMapa(MONGOLIA);
        adicionarEnumMapa(MOLDAVIA);
        adicionarEnumMapa(MONTENEGRO);
        adicionarEnumMapa(MONTSERRAT);
        adicionarEnumMapa(MARROCOS);
        adicionarEnumMapa(MOCAMBIQUE);
        adicionarEnumMapa(OMA);
        adicionarEnumMapa(NAMIBIA);
        adicionarEnumMapa(NAURU);
        adicionarEnumMapa(NEPAL);
        adicionarEnumMapa(PAISES_BAIXOS);
        adicionarEnumMapa(ANTILHAS_HOLANDESAS);
        adicionarEnumMapa(CURACAO);
        adicionarEnumMapa(ARUBA);
        adicionarEnumMapa(SAINT_MAARTEN);
        adicionarEnumMapa(SAINT_EUSTATIUS_SABA_BONAIRE);
        adicionarEnumMapa(NOVA_CALEDONIA);
        adicionarEnumMapa(VANUATU);
        adicionarEnumMapa(NOVA_ZELANDIA);
        adicionarEnumMapa(NICARAGUA);
        adicionarEnumMapa(NIGER);
        adicionarEnumMapa(NIGERIA);
        adicionarEnumMapa(NIUE);
        adicionarEnumMapa(ILHA_NORFOLK);
        adicionarEnumMapa(NORUEGA);
        adicionarEnumMapa(ILHAS_MARIANAS_DO_NORTE);
        adicionarEnumMapa(ILHAS_MENORES_DISTANTES_DOS_ESTADOS_UNIDOS);
        adicionarEnumMapa(ESTADOS_FEDERADOS_DA_MICRONESIA);
        adicionarEnumMapa(ILHAS_MARSHALL);
        adicionarEnumMapa(PALAU);
        adicionarEnumMapa(PAQUISTAO);
        adicionarEnumMapa(PANAMA);
        adicionarEnumMapa(PAPUA_NOVA_GUINE);
        adicionarEnumMapa(PARAGUAI);
        adicionarEnumMapa(PERU);
        adicionarEnumMapa(FILIPINAS);
        adicionarEnumMapa(ILHAS_PITCAIRN);
        adicionarEnumMapa(POLONIA);
        adicionarEnumMapa(PORTUGAL);
        adicionarEnumMapa(GUINE_BISSAU);
        adicionarEnumMapa(TIMOR_LESTE);
        adicionarEnumMapa(PORTO_RICO);
        adicionarEnumMapa(QATAR);
        adicionarEnumMapa(REUNIAO);
        adicionarEnumMapa(ROMENIA);
        adicionarEnumMapa(FEDERACAO_RUSSA);
        adicionarEnumMapa(RWANDA);
        adicionarEnumMapa(SAO_BARTOLOMEU);
        adicionarEnumMapa(SANTA_HELENA_TERRITORIO);
        adicionarEnumMapa(SAINT_KITTS_E_NEVIS);
        adicionarEnumMapa(ANGUILLA);
        adicionarEnumMapa(SANTA_LUCIA);
        adicionarEnumMapa(SAINT_MARTIN_FRANCA);
        adicionarEnumMapa(SAINT_PIERRE_E_MIQUELON);
        adicionarEnumMapa(SAO_VICENTE_E_GRANADINAS);
        adicionarEnumMapa(SAN_MARINO);
        adicionarEnumMapa(SAO_TOME_E_PRINCIPE);
        adicionarEnumMapa(ARABIA_SAUDITA);
        adicionarEnumMapa(SENEGAL);
        adicionarEnumMapa(SERVIA);
        adicionarEnumMapa(SEYCHELLES);
        adicionarEnumMapa(SERRA_LEOA);
        adicionarEnumMapa(SINGAPURA);
        adicionarEnumMapa(ESLOVAQUIA);
        adicionarEnumMapa(VIETNAME);
        adicionarEnumMapa(ESLOVENIA);
        adicionarEnumMapa(SOMALIA);
        adicionarEnumMapa(AFRICA_DO_SUL);
        adicionarEnumMapa(ZIMBABWE);
        adicionarEnumMapa(ESPANHA);
        adicionarEnumMapa(SUDAO_DO_SUL);
        adicionarEnumMapa(SUDAO);
        adicionarEnumMapa(SAARA_OCIDENTAL);
        adicionarEnumMapa(SURINAME);
        adicionarEnumMapa(SVALBARD_E_JAN_MAYEN);
        adicionarEnumMapa(SUAZILANDIA);
        adicionarEnumMapa(SUECIA);
        adicionarEnumMapa(SUICA);
        adicionarEnumMapa(REPUBLICA_ARABE_SIRIA);
        adicionarEnumMapa(TADJIQUISTAO);
        adicionarEnumMapa(TAILANDIA);
        adicionarEnumMapa(TOGO);
        adicionarEnumMapa(TOKELAU);
        adicionarEnumMapa(TONGA);
        adicionarEnumMapa(TRINIDAD_E_TOBAGO);
        adicionarEnumMapa(EMIRADOS_ARABES_UNIDOS);
        adicionarEnumMapa(TUNISIA);
        adicionarEnumMapa(TURQUIA);
        adicionarEnumMapa(TURQUEMENISTAO);
        adicionarEnumMapa(ILHAS_TURKS_E_CAICOS);
        adicionarEnumMapa(TUVALU);
        adicionarEnumMapa(UGANDA);
        adicionarEnumMapa(UCRANIA);
        adicionarEnumMapa(REPUBLICA_DA_MACEDONIA);
        adicionarEnumMapa(EGITO);
        adicionarEnumMapa(REINO_UNIDO);
        adicionarEnumMapa(GUERNSEY);
        adicionarEnumMapa(JERSEY);
        adicionarEnumMapa(ILHA_DE_MAN);
        adicionarEnumMapa(TANZANIA_REPUBLICA_UNIDA_DA);
        adicionarEnumMapa(ESTADOS_UNIDOS);
        adicionarEnumMapa(ILHAS_VIRGENS_AMERICANAS);
        adicionarEnumMapa(BURKINA_FASO);
        adicionarEnumMapa(URUGUAI);
        adicionarEnumMapa(UZBEQUISTAO);
        adicionarEnumMapa(VENEZUELA);
        adicionarEnumMapa(WALLIS_E_FUTUNA);
        adicionarEnumMapa(SAMOA);
        adicionarEnumMapa(IEMEN);
        adicionarEnumMapa(ZAMBIA);
    }

    /**
     * Uses the constant's own code as key, so the key always equals getCodigo of the stored value.
     * A duplicate code would make the later constant replace the earlier one.
     */
    private static void adicionarEnumMapa(Localizacao localizacao) {
        mapaEnums.put(localizacao.getCodigo(), localizacao);
    }

    /**
     * Registers the 27 state entries under their abbreviations. The keys repeat the two letters at
     * the start of each constant name and each state description, but they are written out as
     * literals, not derived from those.
     */
    private static void carregaMapaEstadoEnums() {
        // The field is replaced with a new map before the puts below use it.
        mapaEstadoEnums = new HashMap<>();
        adicionarEnumEstadoMapa("AC", AC_10012);
        adicionarEnumEstadoMapa("AL", AL_10036);
        adicionarEnumEstadoMapa("AM", AM_10013);
        adicionarEnumEstadoMapa("AP", AP_10014);
        adicionarEnumEstadoMapa("BA", BA_10039);
        adicionarEnumEstadoMapa("CE", CE_10032);
        adicionarEnumEstadoMapa("DF", DF_10096);
        adicionarEnumEstadoMapa("ES", ES_10052);
        adicionarEnumEstadoMapa("GO", GO_10092);
        adicionarEnumEstadoMapa("MA", MA_10030);
        adicionarEnumEstadoMapa("MG", MG_10050);
        adicionarEnumEstadoMapa("MS", MS_10091);
        adicionarEnumEstadoMapa("MT", MT_10090);
        adicionarEnumEstadoMapa("PA", PA_10017);
        adicionarEnumEstadoMapa("PB", PB_10034);
        adicionarEnumEstadoMapa("PE", PE_10035);
        adicionarEnumEstadoMapa("PI", PI_10031);
        adicionarEnumEstadoMapa("PR", PR_10073);
        adicionarEnumEstadoMapa("RJ", RJ_10054);
        adicionarEnumEstadoMapa("RN", RN_10033);
        adicionarEnumEstadoMapa("RO", RO_10093);
        adicionarEnumEstadoMapa("RR", RR_10018);
        adicionarEnumEstadoMapa("RS", RS_10077);
        adicionarEnumEstadoMapa("SC", SC_10075);
        adicionarEnumEstadoMapa("SE", SE_10038);
        adicionarEnumEstadoMapa("SP", SP_10058);
        // TO_10094 is the last entry. EXTERIOR_10100 and the countries are left out, so
        // getFromEstado never returns them.
        adicionarEnumEstadoMapa("TO", TO_10094);
    }

    /**
     * Puts the abbreviation exactly as given. getFromEstado therefore matches only that exact
     * uppercase spelling.
     */
    private static void adicionarEnumEstadoMapa(String estado, Localizacao localizacao) {
        mapaEstadoEnums.put(estado, localizacao);
    }
}
