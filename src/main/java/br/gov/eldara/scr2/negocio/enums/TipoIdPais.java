/*
 * Defines a fixed set of country constants, each holding a three-digit numeric code string, and
 * converts between codes, constants and Portuguese display names. Two static HashMaps keyed by
 * code back the lookups. One maps a code to its constant for get; the other maps a code to its
 * display text for getDescricao, toString and getTextoDescricao. The static block fills both maps,
 * and Java runs it only after every constant has been constructed, so the constructor must not
 * touch them. No shown code writes to either map after that block, so every later call only reads
 * them.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoIdPais implements IEnumerationDominiosCharacter
{
	/**
	 * Every code is a zero-padded, three-character digit string, and the list runs in strictly
	 * ascending order from "004" to "894", so no two constants share a code. All codes have the
	 * same length, so string order equals numeric order: "076" sorts before "840" both as text and
	 * as a number. A new constant needs its own unique code, because a repeated code would make
	 * the later registration overwrite the earlier one in both maps.
	 */
	AFEGANISTAO("004"),
	ALBANIA("008"),
	ANTARCTICA("010"),
	ARGELIA("012"),
	SAMOA_AMERICANA("016"),
	ANDORRA("020"),
	ANGOLA("024"),
	ANTIGUA_E_BARBUDA("028"),
	AZERBAIJAO("031"),
	ARGENTINA("032"),
	AUSTRALIA("036"),
	AUSTRIA("040"),
	BAHAMAS("044"),
	BAHRAIN("048"),
	BANGLADESH("050"),
	ARMENIA("051"),
	BARBADOS("052"),
	BELGICA("056"),
	BERMUDAS("060"),
	BUTAO("064"),
	BOLIVIA("068"),
	BOSNIA_E_HERZEGOVINA("070"),
	BOTSWANA("072"),
	ILHA_BOUVET("074"),
	BRASIL("076"),
	BELIZE("084"),
	TERRITORIO_BRITANICO_DO_OCEANO_INDICO("086"),
	ILHAS_SALOMAO("090"),
	ILHAS_VIRGENS_BRITANICAS("092"),
	BRUNEI("096"),
	BULGARIA("100"),
	MYANMAR("104"),
	BURUNDI("108"),
	BIELORRUSSIA("112"),
	CAMBOJA("116"),
	CAMAROES("120"),
	CANADA("124"),
	CABO_VERDE("132"),
	ILHAS_CAYMAN("136"),
	REPUBLICA_CENTRO_AFRICANA("140"),
	SRI_LANKA("144"),
	CHADE("148"),
	CHILE("152"),
	CHINA("156"),
	TAIWAN_PROVINCIA_DA_CHINA("158"),
	ILHA_CHRISTMAS("162"),
	ILHAS_COCOS_KEELING("166"),
	COLOMBIA("170"),
	COMORES("174"),
	MAYOTTE("175"),
	CONGO("178"),
	CONGO_A_REPUBLICA_DEMOCRATICA_DO("180"),
	ILHAS_COOK("184"),
	COSTA_RICA("188"),
	CROACIA("191"),
	CUBA("192"),
	CHIPRE("196"),
	REPUBLICA_CHECA("203"),
	BENIM("204"),
	DINAMARCA("208"),
	DOMINICA("212"),
	REPUBLICA_DOMINICANA("214"),
	EQUADOR("218"),
	EL_SALVADOR("222"),
	GUINE_EQUATORIAL("226"),
	ETIOPIA("231"),
	ERITREIA("232"),
	ESTONIA("233"),
	ILHAS_FAROE("234"),
	ILHAS_FALKLAND("238"),
	ILHAS_GEORGIA_DO_SUL_E_SANDWICH_DO_SUL("239"),
	FIJI("242"),
	FINLANDIA("246"),
	/**
	 * The identifier contains the letter Å, which Java accepts in names. The file must be compiled
	 * with the encoding it was saved in, or this identifier and the accented descriptions further
	 * down will not match what was written.
	 */
	ILHAS_ÅLAND("248"),
	FRANCA("250"),
	GUIANA_FRANCESA("254"),
	POLINESIA_FRANCESA("258"),
	TERRITORIOS_FRANCESES_DO_SUL("260"),
	DJIBOUTI("262"),
	GABAO("266"),
	GEORGIA("268"),
	GAMBIA("270"),
	PALESTINA_TERRITORIOS_PALESTINOS("275"),
	ALEMANHA("276"),
	GANA("288"),
	GIBRALTAR("292"),
	KIRIBATI("296"),
	GRECIA("300"),
	GRONELANDIA("304"),
	GRANADA("308"),
	GUADALUPE("312"),
	GUAM("316"),
	GUATEMALA("320"),
	GUINE("324"),
	GUIANA("328"),
	HAITI("332"),
	ILHA_HEARD_E_ILHAS_MCDONALD("334"),
	SANTA_SE_ESTADO_DA_CIDADE_DO_VATICANO("336"),
	HONDURAS("340"),
	HONG_KONG("344"),
	HUNGRIA("348"),
	ISLANDIA("352"),
	INDIA("356"),
	INDONESIA("360"),
	IRAO_REPUBLICA_ISLAMICA_DO("364"),
	IRAQUE("368"),
	REPUBLICA_DA_IRLANDA("372"),
	ISRAEL("376"),
	ITALIA("380"),
	COSTA_DO_MARFIM("384"),
	JAMAICA("388"),
	JAPAO("392"),
	CAZAQUISTAO("398"),
	JORDANIA("400"),
	QUENIA("404"),
	COREIA_REPUBLICA_POPULAR_DEMOCRATICA_DA("408"),
	COREIA_REPUBLICA_DA("410"),
	KUWAIT("414"),
	QUIRGUISTAO("417"),
	LAOS_REPUBLICA_DEMOCRATICA_POPULAR_DO("418"),
	LIBANO("422"),
	LESOTO("426"),
	LETONIA("428"),
	LIBERIA("430"),
	JAMAHIRIYA_ARABE_LIBIA("434"),
	LIECHTENSTEIN("438"),
	LITUANIA("440"),
	LUXEMBURGO("442"),
	MACAU("446"),
	MADAGASCAR("450"),
	MALAWI("454"),
	MALASIA("458"),
	MALDIVAS("462"),
	MALI("466"),
	MALTA("470"),
	MARTINICA("474"),
	MAURITANIA("478"),
	MAURICIA("480"),
	MEXICO("484"),
	MONACO("492"),
	MONGOLIA("496"),
	MOLDAVIA("498"),
	MONTENEGRO("499"),
	MONTSERRAT("500"),
	MARROCOS("504"),
	MOCAMBIQUE("508"),
	OMA("512"),
	NAMIBIA("516"),
	NAURU("520"),
	NEPAL("524"),
	PAISES_BAIXOS("528"),
	ANTILHAS_HOLANDESAS("530"),
	CURACAO("531"),
	ARUBA("533"),
	SAINT_MAARTEN("534"),
	SAINT_EUSTATIUS_SABA_BONAIRE("535"),
	NOVA_CALEDONIA("540"),
	VANUATU("548"),
	NOVA_ZELANDIA("554"),
	NICARAGUA("558"),
	NIGER("562"),
	NIGERIA("566"),
	NIUE("570"),
	ILHA_NORFOLK("574"),
	NORUEGA("578"),
	ILHAS_MARIANAS_DO_NORTE("580"),
	ILHAS_MENORES_DISTANTES_DOS_ESTADOS_UNIDOS("581"),
	ESTADOS_FEDERADOS_DA_MICRONESIA("583"),
	ILHAS_MARSHALL("584"),
	PALAU("585"),
	PAQUISTAO("586"),
	PANAMA("591"),
	PAPUA_NOVA_GUINE("598"),
	PARAGUAI("600"),
	PERU("604"),
	FILIPINAS("608"),
	ILHAS_PITCAIRN("612"),
	POLONIA("616"),
	PORTUGAL("620"),
	GUINE_BISSAU("624"),
	TIMOR_LESTE("626"),
	PORTO_RICO("630"),
	QATAR("634"),
	REUNIAO("638"),
	ROMENIA("642"),
	FEDERACAO_RUSSA("643"),
	RWANDA("646"),
	SAO_BARTOLOMEU("652"),
	SANTA_HELENA_TERRITORIO("654"),
	SAINT_KITTS_E_NEVIS("659"),
	ANGUILLA("660"),
	SANTA_LUCIA("662"),
	SAINT_MARTIN_FRANCA("663"),
	SAINT_PIERRE_E_MIQUELON("666"),
	SAO_VICENTE_E_GRANADINAS("670"),
	SAN_MARINO("674"),
	SAO_TOME_E_PRINCIPE("678"),
	ARABIA_SAUDITA("682"),
	SENEGAL("686"),
	SERVIA("688"),
	SEYCHELLES("690"),
	SERRA_LEOA("694"),
	SINGAPURA("702"),
	ESLOVAQUIA("703"),
	VIETNAME("704"),
	ESLOVENIA("705"),
	SOMALIA("706"),
	AFRICA_DO_SUL("710"),
	ZIMBABWE("716"),
	ESPANHA("724"),
	SUDAO_DO_SUL("728"),
	SUDAO("729"),
	SAARA_OCIDENTAL("732"),
	SURINAME("740"),
	SVALBARD_E_JAN_MAYEN("744"),
	SUAZILANDIA("748"),
	SUECIA("752"),
	SUICA("756"),
	REPUBLICA_ARABE_SIRIA("760"),
	TADJIQUISTAO("762"),
	TAILANDIA("764"),
	TOGO("768"),
	TOKELAU("772"),
	TONGA("776"),
	TRINIDAD_E_TOBAGO("780"),
	EMIRADOS_ARABES_UNIDOS("784"),
	TUNISIA("788"),
	TURQUIA("792"),
	TURQUEMENISTAO("795"),
	ILHAS_TURKS_E_CAICOS("796"),
	TUVALU("798"),
	UGANDA("800"),
	UCRANIA("804"),
	REPUBLICA_DA_MACEDONIA("807"),
	EGITO("818"),
	REINO_UNIDO("826"),
	GUERNSEY("831"),
	JERSEY("832"),
	ILHA_DE_MAN("833"),
	TANZANIA_REPUBLICA_UNIDA_DA("834"),
	ESTADOS_UNIDOS("840"),
	ILHAS_VIRGENS_AMERICANAS("850"),
	BURKINA_FASO("854"),
	URUGUAI("858"),
	UZBEQUISTAO("860"),
	VENEZUELA("862"),
	WALLIS_E_FUTUNA("876"),
	SAMOA("882"),
	IEMEN("887"),
	/**
	 * The semicolon closes the constant list; Java requires the constants to come before the
	 * fields, static block and methods that follow.
	 */
	ZAMBIA("894");
	
	/**
	 * Holds the fully qualified type name as a plain string literal, so moving or renaming the
	 * enum leaves this value unchanged unless it is edited by hand.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoIdPais";
	
	/**
	 * Declared after the constants and before the static block. It is already assigned by the time
	 * get logs a miss, but it is still null while the constant constructors run.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(TipoIdPais.class);
	
	/**
	 * Map from code to display text, filled by carregaMapaDescricao. It is null until the static
	 * block runs, and the shown code never reassigns it afterwards.
	 */
	private static Map<String, String> mapaDescricao;
	/**
	 * Map from code to constant, used by get and filled by carregaMapaEnums with the same keys
	 * that getCodigo returns.
	 */
	private static Map<String, TipoIdPais> mapaEnums;
	
	/**
	 * The three-digit code passed to the constructor. It is the key into both maps and the only
	 * per-constant state.
	 */
	private String codigo;
	
	/**
	 * Runs once during class initialization, after all constants exist, because Java initializes
	 * the enum constants before the later static members in textual order. Both loaders must
	 * finish before any lookup. A lookup made from inside a constructor would find both maps still
	 * null and throw NullPointerException.
	 */
	static
	{
		// Builds the code-to-constant index first; it needs only the constants and reads nothing
		// from the description map.
		carregaMapaEnums();
		// Descriptions are loaded second. The two loaders are independent, so swapping them would
		// change nothing.
		carregaMapaDescricao();
	}
	
	/**
	 * Only stores the code. It must stay free of map lookups and logging, because mapaDescricao,
	 * mapaEnums and LOG are all still null while the constants are being built.
	 */
	private TipoIdPais(String codigo)
	{
		// Length and digits are not checked here; the three-digit form rests only on the literals
		// passed by the constants.
		this.codigo = codigo;
	}
	
	/**
	 * Returns the display text instead of the constant name, so concatenation and logging show
	 * "Brasil" for BRASIL rather than "BRASIL". A constant with no description entry would make
	 * this return null, which concatenation prints as "null". Code that needs the identifier must
	 * use name(), and valueOf expects that identifier, not this text.
	 */
	@Override
	public String toString()
	{
		return getTextoDescricao(this.codigo);
	}
	
	/**
	 * Returns the three-digit string key, for example "076" for BRASIL. This is the form that get
	 * and getTextoDescricao accept.
	 */
	@Override
	public String getCodigo()
	{
		return this.codigo;
	}
	
	/**
	 * Gives only the first character of the code, boxed as a Character, so many countries share a
	 * result. "004" for AFEGANISTAO and "076" for BRASIL both yield '0', and "840" for
	 * ESTADOS_UNIDOS yields '8'.
	 */
	public Character getCodigoCharacter()
	{
		// Stays null unless the code has at least one character.
		Character retorno = null;
		
		// A null code would throw here; every constant above passes a non-null literal, so this
		// does not happen for them.
		char[] valor = getCodigo().toCharArray();
		
		// With an empty code this guard skips the read and the method returns null instead of
		// throwing ArrayIndexOutOfBoundsException. Every declared code has three characters, so
		// for them the branch is always taken.
		if(valor.length > 0)
		{
			retorno = valor[0];
		}
		
		return retorno;
	}
	
	/**
	 * Performs the same lookup as toString, by code in mapaDescricao, and returns null when the
	 * code has no description entry.
	 */
	@Override
	public String getDescricao()
	{
		return getTextoDescricao(this.codigo);
	}
	
	/**
	 * Looks up by code string, not by constant name. getTextoDescricao("076") gives "Brasil",
	 * while getTextoDescricao("BRASIL") or getTextoDescricao("76") gives null. Unlike get, a miss
	 * here is not logged. HashMap accepts a null key, so null input also returns null rather than
	 * throwing.
	 */
	public static String getTextoDescricao(String chave)
	{
		// Reads only mapaDescricao and never consults mapaEnums, so the result depends solely on
		// what carregaMapaDescricao registered.
		return mapaDescricao.get(chave);
	}
	
	/**
	 * Resolves a code to its constant by exact string match, so leading zeros and spaces matter.
	 * get("076") returns BRASIL, but get("76") and get(" 076") return null. Any miss, including a
	 * null key, is logged at warn level and returned as null without an exception, so callers must
	 * check the result.
	 */
	public static TipoIdPais get(String chave)
	{
		// A single hash lookup; its cost does not grow with the number of constants.
		TipoIdPais tipoidPais = mapaEnums.get(chave);
		
		if (tipoidPais == null)
		{
			// String.format runs before the logger is called, so the message is built even when
			// warn output is disabled; a null key appears as 'null' in the text.
			LOG.warn(String.format("Tipo IdPais '%s' não cadastrada.", chave));
		}
		
		// Returns the single enum instance for that code, so callers can compare results with ==
		// as well as with equals.
		return tipoidPais;
	}
	
	/**
	 * Registers a display text for each listed constant under that constant's code. Entries are
	 * added by constant rather than by code literal, so each key is exactly what getCodigo
	 * returns. A constant left out of this list would get null from getDescricao and toString. A
	 * second entry for the same constant would silently replace the first.
	 */
	private static void carregaMapaDescricao()
	{
		mapaDescricao = new HashMap<String, String>();
		
// The texts are Portuguese names with accents, and the lookups return them exactly as stored, with
// no trimming or case change.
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
// The stored text uses the same non-ASCII letter as the constant name; both depend on the source
// being compiled with its saved encoding.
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
adicionarDescricaoMapa(COREIA_REPUBLICA_DA, "Coreia, República da");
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
// This entry comes before SUDAO_DO_SUL even though its constant is declared after SUDAO. The order
// of lines here has no effect, because each put is keyed by code into a HashMap.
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
	 * Keys the text by tipoCliente.getCodigo(), which is what makes the text reachable from the
	 * code string through getTextoDescricao and from the constant through getDescricao.
	 */
	private static void adicionarDescricaoMapa(TipoIdPais tipoCliente, String descricao)
	{
		// put replaces any earlier value for the same code, so the last registration for a code
		// wins.
		mapaDescricao.put(tipoCliente.getCodigo(), descricao);
	}
	
	/**
	 * Builds the index from code to constant by listing each constant by hand. A newly declared
	 * constant cannot be reached through get until a line is added here, even though getCodigo and
	 * getDescricao already work for it.
	 */
	private static void carregaMapaEnums()
	{
		// Assigned here rather than at the declaration. The static block is the only caller shown,
		// so the map is created and filled once per class load.
		mapaEnums = new HashMap<String, TipoIdPais>();
		
// The declared codes are distinct, so no line here can replace a different constant's entry, and
// the order of the lines does not affect lookups.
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
// The non-ASCII identifier has to match its declaration exactly, so the encoding rule for the
// declaration also holds here.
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
	 * Maps the constant's own code to the constant, which is what lets get turn "840" back into
	 * ESTADOS_UNIDOS.
	 */
	private static void adicionarEnumMapa(TipoIdPais tipoCliente)
	{
		// A repeated code would replace the earlier constant in the map, leaving that earlier
		// constant unreachable through get.
		mapaEnums.put(tipoCliente.getCodigo(), tipoCliente);
	}
}
