/*
 * Maps the text codes of first-instance court divisions to enum constants and to display
 * descriptions, using two static hash maps filled once when the enum is initialized. Each constant
 * holds one code string. get turns a code into its constant, while getTextoDescricao, getDescricao
 * and toString turn a code into its description. The static block runs after every constant is
 * constructed, so the loaders can read each constant's code. A constant left out of either loader
 * still exists, but get does not find it or its description comes back null.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Enum define tipos de Varas de 1o Instancia.
 * 
 * {@link Enum}
 */
public enum Vara1Istancia implements IEnumerationDominiosCharacter {
    /**
     * Each argument is the lookup code stored in codigo. Codes must stay distinct, because both
     * maps are keyed by them and a repeated code would make the later put replace the earlier
     * entry.
     */
    UNICA("Única"),
    UM("1"), 
    DOIS("2"), 
    TRES("3"), 
    QUATRO("4"), 
    CINCO("5"),
    SEIS("6"), 
    SETE("7"), 
    OITO("8"), 
    NOVE("9"), 
    DEZ("10"), 
    ONZE("11"), 
    DOZE("12"), 
    TREZE("13"), 
    QUATORZE("14"), 
    QUINZE("15"), 
    DEZESSEIS("16"),
    DEZESSETE("17"), 
    DEZOITO("18"), 
    DEZENOVE("19"), 
    VINTE("20"), 
    VINTE_UM("21"), 
    VINTE_DOIS("22"), 
    VINTE_TRES("23"), 
    VINTE_QUATRO("24"),
    VINTE_CINCO("25"), 
    VINTE_SEIS("26"), 
    VINTE_SETE("27"), 
    VINTE_OITO("28"), 
    VINTE_NOVE("29"), 
    TRINTA("30"), 
    TRINTA_UM("31"), 
    TRINTA_DOIS("32"),
    TRINTA_TRES("33"), 
    TRINTA_QUATRO("34"), 
    TRINTA_CINCO("35"), 
    TRINTA_SEIS("36"), 
    TRINTA_SETE("37"), 
    TRINTA_OITO("38"), 
    TRINTA_NOVE("39"),
    QUARENTA("40"), 
    QUARENTA_UM("41"), 
    QUARENTA_DOIS("42"), 
    QUARENTA_TRES("43"), 
    QUARENTA_QUATRO("44"), 
    QUARENTA_CINCO("45"), 
    QUARENTA_SEIS("46"),
    QUARENTA_SETE("47"), 
    QUARENTA_OITO("48"), 
    QUARENTA_NOVE("49"), 
    CINQUENTA("50"), 
    CINQUENTA_UM("51"), 
    CINQUENTA_DOIS("52"), 
    CINQUENTA_TRES("53"), 
    CINQUENTA_QUATRO("54"),
    CINQUENTA_CINCO("55"), 
    CINQUENTA_SEIS("56"), 
    CINQUENTA_SETE("57"), 
    CINQUENTA_OITO("58"), 
    CINQUENTA_NOVE("59"), 
    SESSENTA("60"), 
    SESSENTA_UM("61"), 
    SESSENTA_DOIS("62"), 
    SESSENTA_TRES("63"), 
    SESSENTA_QUATRO("64"), 
    SESSENTA_CINCO("65"), 
    SESSENTA_SEIS("66"), 
    SESSENTA_SETE("67"), 
    SESSENTA_OITO("68"), 
    SESSENTA_NOVE("69"), 
    SETENTA("70"), 
    SETENTA_UM("71"), 
    SETENTA_DOIS("72"), 
    SETENTA_TRES("73"), 
    SETENTA_QUATRO("74"), 
    SETENTA_CINCO("75"), 
    SETENTA_SEIS("76"), 
    SETENTA_SETE("77"), 
    SETENTA_OITO("78"), 
    SETENTA_NOVE("79"),
    OITENTA("80"), 
    OITENTA_UM("81"), 
    OITENTA_DOIS("82"), 
    OITENTA_TRES("83"), 
    OITENTA_QUATRO("84"), 
    OITENTA_CINCO("85"), 
    OITENTA_SEIS("86"), 
    OITENTA_SETE("87"), 
    OITENTA_OITO("88"), 
    OITENTA_NOVE("89"), 
    NOVENTA("90"), 
    NOVENTA_UM("91"), 
    NOVENTA_DOIS("92"), 
    NOVENTA_TRES("93"), 
    NOVENTA_QUATRO("94"), 
    NOVENTA_CINCO("95"), 
    NOVENTA_SEIS("96"),
    NOVENTA_SETE("97"), 
    NOVENTA_OITO("98"), 
    NOVENTA_NOVE("99"), 
    CEM("100"), 
    /**
     * The 102 constants (UNICA, the numbers 1 through 100 and JUIZADO_ESPECIAL) all have distinct
     * codes, so each map ends up with 102 entries.
     */
    JUIZADO_ESPECIAL("Juizado Especial");

	/**
	 * A plain literal that must be kept equal to the enum's fully qualified name by hand; renaming
	 * or moving the enum does not update it.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.Vara1Istancia";
	/**
	 * Used only by get, to report codes that are not registered.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(Vara1Istancia.class);

	/**
	 * Set once by the constructor and not changed afterwards by the shown code; it is the key into
	 * both maps.
	 */
	private String codigo;
	
	static {
		// Static blocks of an enum run after all its constants are created, so the constants the
		// loaders read are non-null here; the two loaders fill separate maps and do not depend on
		// each other's order.
		carregaMapaEnums();
		carregaMapaDescricao();
	}
	
	/**
	 * 
	 * Construtor com o código da vara.
	 */
	private Vara1Istancia(String status) {
		// The parameter holds the code, despite its name; it is stored as given, without any
		// check.
		this.codigo = status;
	}
	
	/**
	 * 
	 * Retorna a descrição da vara.
	 */
	@Override
	public String toString() {
		// Shows the mapped description, not the constant name, so UM prints as 01; code that needs
		// the name must use name(), and valueOf still expects a constant name such as UM.
		return getTextoDescricao(this.codigo);
	}
	
	/**
	 * Obtém código.
	 * 
	 * @return código da vara.
	 */
	@Override
	public String getCodigo() {
		// Returns the raw code, which for UM is 1, not the padded 01 that getDescricao returns.
		return this.codigo;
	}

	/**
	 * Obtém descrição.
	 * 
	 * @return descrição da vara.
	 */
	@Override
	public String getDescricao() {
		// Gives the same value as toString; for CEM both return 100.
		return getTextoDescricao(this.codigo);
	}

	/**
	 * Obtém descrição a partir de código.
	 * 
	 * @param chave
	 * @return descrição da vara
	 */
	public static String getTextoDescricao(String chave) {
		// Looks up by code only and returns null for an unknown or null key without logging,
		// unlike get; getTextoDescricao("01") returns null because 01 is a description, not a
		// code.
		return mapaDescricao.get(chave);
	}

	/**
	 * Retorna uma instancia do enum por meio de uma chave.
	 *
	 * @param chave
	 * @return Vara1Istancia
	 */
	public static Vara1Istancia get(String chave) {
		// Lookup is exact and case-sensitive on the code: get("1") returns UM, while get("01") or
		// get("única") return null.
		Vara1Istancia vara1Instancia = mapaEnums.get(chave);
		// Unknown codes, including null, are logged at warn level and then returned as null, so
		// callers must check the result.
		if (null == vara1Instancia) {
			LOG.warn(String.format(
					"Vara 1ª Istancia '%s' não cadastrada.", chave));
		}
		return vara1Instancia;
	}
	
	/**
	 * Carrega mapa para localizar a descrição de acordo com o código.
	 */
	private static void carregaMapaDescricao() {
		// Creates a new map on each call, but the only call is from the static block, so the map
		// is filled exactly once.
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(UNICA, "Única");
		// Numbers 1 to 9 get a two-digit description with a leading zero, so code 9 shows as 09;
		// from 10 to 100 the description equals the code.
		adicionarDescricaoMapa(UM, "01");
		adicionarDescricaoMapa(DOIS, "02");
		adicionarDescricaoMapa(TRES, "03");
		adicionarDescricaoMapa(QUATRO, "04");
		adicionarDescricaoMapa(CINCO, "05");
		adicionarDescricaoMapa(SEIS, "06");
		adicionarDescricaoMapa(SETE, "07");
		adicionarDescricaoMapa(OITO, "08");
		adicionarDescricaoMapa(NOVE, "09");
		adicionarDescricaoMapa(DEZ, "10");
		adicionarDescricaoMapa(ONZE, "11");
		adicionarDescricaoMapa(DOZE, "12");
		adicionarDescricaoMapa(TREZE, "13");
		adicionarDescricaoMapa(QUATORZE, "14");
		adicionarDescricaoMapa(QUINZE, "15");
		adicionarDescricaoMapa(DEZESSEIS, "16");
		adicionarDescricaoMapa(DEZESSETE, "17");
		adicionarDescricaoMapa(DEZOITO, "18");
		adicionarDescricaoMapa(DEZENOVE, "19");
		adicionarDescricaoMapa(VINTE, "20");
		adicionarDescricaoMapa(VINTE_UM, "21");
		adicionarDescricaoMapa(VINTE_DOIS, "22");
		adicionarDescricaoMapa(VINTE_TRES, "23");
		adicionarDescricaoMapa(VINTE_QUATRO, "24");
		adicionarDescricaoMapa(VINTE_CINCO, "25");
		adicionarDescricaoMapa(VINTE_SEIS, "26");
		adicionarDescricaoMapa(VINTE_SETE, "27");
		adicionarDescricaoMapa(VINTE_OITO, "28");
		adicionarDescricaoMapa(VINTE_NOVE, "29");
		adicionarDescricaoMapa(TRINTA, "30");
		adicionarDescricaoMapa(TRINTA_UM, "31");
		adicionarDescricaoMapa(TRINTA_DOIS, "32");
		adicionarDescricaoMapa(TRINTA_TRES, "33");
		adicionarDescricaoMapa(TRINTA_QUATRO, "34");
		adicionarDescricaoMapa(TRINTA_CINCO, "35");
		adicionarDescricaoMapa(TRINTA_SEIS, "36");
		adicionarDescricaoMapa(TRINTA_SETE, "37");
		adicionarDescricaoMapa(TRINTA_OITO, "38");
		adicionarDescricaoMapa(TRINTA_NOVE, "39");
		adicionarDescricaoMapa(QUARENTA, "40");
		adicionarDescricaoMapa(QUARENTA_UM, "41");
		adicionarDescricaoMapa(QUARENTA_DOIS, "42");
		adicionarDescricaoMapa(QUARENTA_TRES, "43");
		adicionarDescricaoMapa(QUARENTA_QUATRO, "44");
		adicionarDescricaoMapa(QUARENTA_CINCO, "45");
		adicionarDescricaoMapa(QUARENTA_SEIS, "46");
		adicionarDescricaoMapa(QUARENTA_SETE, "47");
		adicionarDescricaoMapa(QUARENTA_OITO, "48");
		adicionarDescricaoMapa(QUARENTA_NOVE, "49");
		adicionarDescricaoMapa(CINQUENTA, "50");
		adicionarDescricaoMapa(CINQUENTA_UM, "51");
		adicionarDescricaoMapa(CINQUENTA_DOIS, "52");
		adicionarDescricaoMapa(CINQUENTA_TRES, "53");
		adicionarDescricaoMapa(CINQUENTA_QUATRO, "54");
		adicionarDescricaoMapa(CINQUENTA_CINCO, "55");
		adicionarDescricaoMapa(CINQUENTA_SEIS, "56");
		adicionarDescricaoMapa(CINQUENTA_SETE, "57");
		adicionarDescricaoMapa(CINQUENTA_OITO, "58");
		adicionarDescricaoMapa(CINQUENTA_NOVE, "59");
		adicionarDescricaoMapa(SESSENTA, "60");
		adicionarDescricaoMapa(SESSENTA_UM, "61");
		adicionarDescricaoMapa(SESSENTA_DOIS, "62");
		adicionarDescricaoMapa(SESSENTA_TRES, "63");
		adicionarDescricaoMapa(SESSENTA_QUATRO, "64");
		adicionarDescricaoMapa(SESSENTA_CINCO, "65");
		adicionarDescricaoMapa(SESSENTA_SEIS, "66");
		adicionarDescricaoMapa(SESSENTA_SETE, "67");
		adicionarDescricaoMapa(SESSENTA_OITO, "68");
		adicionarDescricaoMapa(SESSENTA_NOVE, "69");
		adicionarDescricaoMapa(SETENTA, "70");
		adicionarDescricaoMapa(SETENTA_UM, "71");
		adicionarDescricaoMapa(SETENTA_DOIS, "72");
		adicionarDescricaoMapa(SETENTA_TRES, "73");
		adicionarDescricaoMapa(SETENTA_QUATRO, "74");
		adicionarDescricaoMapa(SETENTA_CINCO, "75");
		adicionarDescricaoMapa(SETENTA_SEIS, "76");
		adicionarDescricaoMapa(SETENTA_SETE, "77");
		adicionarDescricaoMapa(SETENTA_OITO, "78");
		adicionarDescricaoMapa(SETENTA_NOVE, "79");
		adicionarDescricaoMapa(OITENTA, "80");
		adicionarDescricaoMapa(OITENTA_UM, "81");
		adicionarDescricaoMapa(OITENTA_DOIS, "82");
		adicionarDescricaoMapa(OITENTA_TRES, "83");
		adicionarDescricaoMapa(OITENTA_QUATRO, "84");
		adicionarDescricaoMapa(OITENTA_CINCO, "85");
		adicionarDescricaoMapa(OITENTA_SEIS, "86");
		adicionarDescricaoMapa(OITENTA_SETE, "87");
		adicionarDescricaoMapa(OITENTA_OITO, "88");
		adicionarDescricaoMapa(OITENTA_NOVE, "89");
		adicionarDescricaoMapa(NOVENTA, "90");
		adicionarDescricaoMapa(NOVENTA_UM, "91");
		adicionarDescricaoMapa(NOVENTA_DOIS, "92");
		adicionarDescricaoMapa(NOVENTA_TRES, "93");
		adicionarDescricaoMapa(NOVENTA_QUATRO, "94");
		adicionarDescricaoMapa(NOVENTA_CINCO, "95");
		adicionarDescricaoMapa(NOVENTA_SEIS, "96");
		adicionarDescricaoMapa(NOVENTA_SETE, "97");
		adicionarDescricaoMapa(NOVENTA_OITO, "98");
		adicionarDescricaoMapa(NOVENTA_NOVE, "99");
		adicionarDescricaoMapa(CEM, "100");
		// Every constant needs an entry here; one left out gets a null description and a null
		// toString.
		adicionarDescricaoMapa(JUIZADO_ESPECIAL, "Juizado Especial");
	}

	/**
	 * Adiciona a descrição no mapa, indexada pelo código da instancia.
	 * 
	 * @param vara1Instancia
	 *            instancia do enum
	 * @param descricao
	 */
	private static void adicionarDescricaoMapa(Vara1Istancia vara1Instancia, String descricao) {
		// Keys by the constant's code, not its name; calling this before the map exists would
		// throw a NullPointerException, which is why each loader creates its map first.
		mapaDescricao.put(vara1Instancia.getCodigo(), descricao);
	}

	/**
	 * Carrega mapa para localizar a instancia do enum de acordo com o código.
	 */
	private static void carregaMapaEnums() {
		// Like the description loader, this runs once from the static block and has to list the
		// same constants.
		mapaEnums = new HashMap<String, Vara1Istancia>();
		adicionarEnumMapa(UNICA);
		adicionarEnumMapa(UM);
		adicionarEnumMapa(DOIS);
		adicionarEnumMapa(TRES);
		adicionarEnumMapa(QUATRO);
		adicionarEnumMapa(CINCO);
		adicionarEnumMapa(SEIS);
		adicionarEnumMapa(SETE);
		adicionarEnumMapa(OITO);
		adicionarEnumMapa(NOVE);
		adicionarEnumMapa(DEZ);
		adicionarEnumMapa(ONZE);
		adicionarEnumMapa(DOZE);
		adicionarEnumMapa(TREZE);
		adicionarEnumMapa(QUATORZE);
		adicionarEnumMapa(QUINZE);
		adicionarEnumMapa(DEZESSEIS);
		adicionarEnumMapa(DEZESSETE);
		adicionarEnumMapa(DEZOITO);
		adicionarEnumMapa(DEZENOVE);
		adicionarEnumMapa(VINTE);
		adicionarEnumMapa(VINTE_UM);
		adicionarEnumMapa(VINTE_DOIS);
		adicionarEnumMapa(VINTE_TRES);
		adicionarEnumMapa(VINTE_QUATRO);
		adicionarEnumMapa(VINTE_CINCO);
		adicionarEnumMapa(VINTE_SEIS);
		adicionarEnumMapa(VINTE_SETE);
		adicionarEnumMapa(VINTE_OITO);
		adicionarEnumMapa(VINTE_NOVE);
		adicionarEnumMapa(TRINTA);
		adicionarEnumMapa(TRINTA_UM);
		adicionarEnumMapa(TRINTA_DOIS);
		adicionarEnumMapa(TRINTA_TRES);
		adicionarEnumMapa(TRINTA_QUATRO);
		adicionarEnumMapa(TRINTA_CINCO);
		adicionarEnumMapa(TRINTA_SEIS);
		adicionarEnumMapa(TRINTA_SETE);
		adicionarEnumMapa(TRINTA_OITO);
		adicionarEnumMapa(TRINTA_NOVE);
		adicionarEnumMapa(QUARENTA);
		adicionarEnumMapa(QUARENTA_UM);
		adicionarEnumMapa(QUARENTA_DOIS);
		adicionarEnumMapa(QUARENTA_TRES);
		adicionarEnumMapa(QUARENTA_QUATRO);
		adicionarEnumMapa(QUARENTA_CINCO);
		adicionarEnumMapa(QUARENTA_SEIS);
		adicionarEnumMapa(QUARENTA_SETE);
		adicionarEnumMapa(QUARENTA_OITO);
		adicionarEnumMapa(QUARENTA_NOVE);
		adicionarEnumMapa(CINQUENTA);
		adicionarEnumMapa(CINQUENTA_UM);
		adicionarEnumMapa(CINQUENTA_DOIS);
		adicionarEnumMapa(CINQUENTA_TRES);
		adicionarEnumMapa(CINQUENTA_QUATRO);
		adicionarEnumMapa(CINQUENTA_CINCO);
		adicionarEnumMapa(CINQUENTA_SEIS);
		adicionarEnumMapa(CINQUENTA_SETE);
		adicionarEnumMapa(CINQUENTA_OITO);
		adicionarEnumMapa(CINQUENTA_NOVE);
		adicionarEnumMapa(SESSENTA);
		adicionarEnumMapa(SESSENTA_UM);
		adicionarEnumMapa(SESSENTA_DOIS);
		adicionarEnumMapa(SESSENTA_TRES);
		adicionarEnumMapa(SESSENTA_QUATRO);
		adicionarEnumMapa(SESSENTA_CINCO);
		adicionarEnumMapa(SESSENTA_SEIS);
		adicionarEnumMapa(SESSENTA_SETE);
		adicionarEnumMapa(SESSENTA_OITO);
		adicionarEnumMapa(SESSENTA_NOVE);
		adicionarEnumMapa(SETENTA);
		adicionarEnumMapa(SETENTA_UM);
		adicionarEnumMapa(SETENTA_DOIS);
		adicionarEnumMapa(SETENTA_TRES);
		adicionarEnumMapa(SETENTA_QUATRO);
		adicionarEnumMapa(SETENTA_CINCO);
		adicionarEnumMapa(SETENTA_SEIS);
		adicionarEnumMapa(SETENTA_SETE);
		adicionarEnumMapa(SETENTA_OITO);
		adicionarEnumMapa(SETENTA_NOVE);
		adicionarEnumMapa(OITENTA);
		adicionarEnumMapa(OITENTA_UM);
		adicionarEnumMapa(OITENTA_DOIS);
		adicionarEnumMapa(OITENTA_TRES);
		adicionarEnumMapa(OITENTA_QUATRO);
		adicionarEnumMapa(OITENTA_CINCO);
		adicionarEnumMapa(OITENTA_SEIS);
		adicionarEnumMapa(OITENTA_SETE);
		adicionarEnumMapa(OITENTA_OITO);
		adicionarEnumMapa(OITENTA_NOVE);
		adicionarEnumMapa(NOVENTA);
		adicionarEnumMapa(NOVENTA_UM);
		adicionarEnumMapa(NOVENTA_DOIS);
		adicionarEnumMapa(NOVENTA_TRES);
		adicionarEnumMapa(NOVENTA_QUATRO);
		adicionarEnumMapa(NOVENTA_CINCO);
		adicionarEnumMapa(NOVENTA_SEIS);
		adicionarEnumMapa(NOVENTA_SETE);
		adicionarEnumMapa(NOVENTA_OITO);
		adicionarEnumMapa(NOVENTA_NOVE);
		adicionarEnumMapa(CEM);
		// A constant left out here can never be returned by get, even though the enum still
		// declares it.
		adicionarEnumMapa(JUIZADO_ESPECIAL);
	}

	/**
	 * Adiciona a instancia do enum no mapa, indexada pelo seu código.
	 * 
	 * @param vara1Instancia
	 *            instancia do enum
	 */
	private static void adicionarEnumMapa(Vara1Istancia vara1Instancia) {
		// Putting a code that is already present replaces the earlier constant without any
		// warning.
		mapaEnums.put(vara1Instancia.getCodigo(), vara1Instancia);
	}
	
	/**
	 * These fields have no initializer: static initializers run in textual order, so an
	 * initializer here would run after the static block above and replace the filled maps with new
	 * ones.
	 */
	private static Map<String, String> mapaDescricao;
	/**
	 * Maps code to constant; unlike values(), it holds only the constants listed in
	 * carregaMapaEnums.
	 */
	private static Map<String, Vara1Istancia> mapaEnums;

}
