/*
 * Enumerates rule codes as constants whose code text is identical to the constant name, and
 * resolves them from text. getCodigoRegra scans all constants for an exact match, and
 * M_TRATAMENTO_CODIGOS lets a caller fold a variant code such as S79A or S93_SEMANAL onto its base
 * rule. The map is built once by the static block after every constant exists, so it is ready as
 * soon as the class is initialized.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum que gerencia os possíveis códigos de regras
 * 
 * 
 */
public enum CodigoRegra implements IEnumerationDominiosCharacter {

	/**
	 * Each constant passes its own name as code, so getCodigo and name() give the same text;
	 * suffixed variants such as B13S keep their suffix in the code and are tied to their base rule
	 * only through M_TRATAMENTO_CODIGOS.
	 */
	B01("B01"), B02("B02"), B03("B03"), B04("B04"), B05("B05"), B06("B06"), B07("B07"), B08("B08"), B09("B09"), B10(
	    "B10"), B11("B11"), B12("B12"), B13("B13"), B13S("B13S"), B14("B14"), B15("B15"), B15S("B15S"), B16("B16"), B17(
	    "B17"), B20("B20"), B21("B21"), B22("B22"), B23("B23"), B50("B50"), B52("B52"), X01("X01"), X03("X03"), X04(
	    "X04"), X05("X05"), X10("X10"), X11("X11"), X12("X12"), X13("X13"), X14("X14"), X15("X15"), C01("C01"), C02(
	    "C02"), C03("C03"), C04("C04"), C05("C05"), C06("C06"), C07("C07"), C08("C08"), C09("C09"), C10("C10"), C11(
	    "C11"), C12("C12"), C13("C13"), C14("C14"), C15("C15"), C16("C16"), C17("C17"), C18("C18"), C19("C19"), C20(
	    "C20"), C21("C21"), C23("C23"), C24("C24"), C25("C25"), C26("C26"), C27("C27"), C28("C28"), C29("C29"), C30(
	    "C30"), C31("C31"), C32("C32"), C33("C33"), C34("C34"), C35("C35"), C36("C36"), C37("C37"), C38("C38"), C39(
	    "C39"), C40("C40"), C41("C41"), C42("C42"), C43("C43"), C44("C44"), C45("C45"), C46("C46"), C47("C47"), C48(
	    "C48"), C49("C49"), C50("C50"), C51("C51"), C52("C52"), C53("C53"), C54("C54"), C55("C55"), C56("C56"), C57(
	    "C57"), C58("C58"), C59("C59"), C60("C60"), C61("C61"), C62("C62"), C63("C63"), C64("C64"), C65("C65"), C66(
	    "C66"), C67("C67"), C68("C68"), C69("C69"), C70("C70"), C71("C71"), C72("C72"), C73("C73"), C74("C74"), C75(
	    "C75"), C76("C76"), C77("C77"), C78("C78"), C79("C79"), S93("S93"), S94("S94"), S95("S95"), S96("S96"),

	S97("S97"), S98("S98"), S99("S99"), S99_3055("S99_3055"), I15("I15"),

	E01("E01"), E02("E02"), E03("E03"), F01("F01"), F03("F03"), F04("F04"), F05("F05"),

	S01("S01"), S02("S02"), S03("S03"), S04("S04"), S05("S05"), S06("S06"), S07("S07"), S08("S08"), S09("S09"), S10(
	    "S10"), S11("S11"), S12("S12"), S13("S13"), S14("S14"), S15("S15"), S17("S17"), S19("S19"), S20("S20"), S21(
	    "S21"), S22("S22"), S23("S23"), S24("S24"), S25("S25"), S26("S26"), S27("S27"), S28("S28"), S29("S29"), S30(
	    "S30"), S31("S31"), S32("S32"), S33("S33"), S34("S34"),

	S36("S36"), S38("S38"), S40("S40"), S41("S41"), S42("S42"), S43("S43"), S44("S44"), S45("S45"), S46("S46"), S47(
	    "S47"), S48("S48"), S49("S49"), S50("S50"), S51("S51"), S52("S52"), S53("S53"), S54("S54"), S55("S55"), S56(
	    "S56"), S57("S57"), S58("S58"), S59("S59"), S60("S60"), S61("S61"), S62("S62"), S63("S63"), S64("S64"), S65(
	    "S65"), S66("S66"), S67("S67"), S68("S68"), S69("S69"), S70("S70"), S71("S71"), S72("S72"), S73("S73"), S74(
	    "S74"), S75("S75"), S76("S76"), S78("S78"), S79("S79"), S79A("S79A"), S79B("S79B"), S79S("S79S"), S80("S80"),
	S81("S81"), S82("S82"), S83("S83"), S84("S84"), S85("S85"), S86("S86"), S87("S87"), S88("S88"), S89("S89"), S90(
	    "S90"), S91("S91"), S92("S92"), S93_SEMANAL("S93_SEMANAL"), A01("A01"), A02("A02"), A03("A03"), A04("A04"), A05(
	    "A05"), A06("A06"), A07("A07"), A08("A08"), A09("A09"), A10("A10"), A11("A11"), A12("A12"), A13("A13"), A14(
	    "A14"), A15("A15"), I01("I01"), I02("I02"), I03("I03"), X99("X99"), I04("I04"), I06("I06"), I07("I07"), I08(
	    "I08"), I09("I09"), I10("I10"), I11("I11"), I12("I12"), I13("I13"), I13A("I13A"), I13B("I13B"), I14("I14"),

	M01("M01"), M02("M02"), M03("M03"), M04("M04"), M05("M05"), M06("M06"), M07("M07"), M08("M08"), M09("M09"), M10(
	    "M10"), M11("M11"), M12("M12"), M13("M13"), M14("M14"), M15("M15"), M16("M16"),

	R01("R01"), R02("R02"), R03("R03"), R04("R04"), R05("R05"), R06("R06"), R07("R07"), R08("R08"), R09("R09"),

	T01("T01"), T02("T02"), T03("T03"), T04("T04"), T05("T05"), T06("T06"), T07("T07"), T08("T08"), T09("T09"), T10(
	    "T10"),

	N01("N01"), N02("N02"), N03("N03"),

	H01("H01"), H02("H02"), H03("H03"), H04("H04"), H05("H05"), H06("H06"), H07("H07"), H08("H08"), H09("H09"), H10(
	    "H10"), H11("H11"), H12("H12"), H13("H13");

	static {
		// Enum constants are initialized before this block runs, so the map built here holds real
		// instances as keys and values rather than nulls.
		carregarMapa();

	}

	/**
	 * A compile-time constant, so it is inlined and usable even though it is declared after the
	 * static block.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.CodigoRegra";

	/**
	 * Holds the same text as the constant name and is returned both as code and as description.
	 */
	private String codigo;

	/**
	 * Mapa que associa códigos especiais de regras ao código de regra
	 * correspondente no tratamento. Os demais códigos não constam no mapa.
	 * 
	 */
	public static Map<CodigoRegra, CodigoRegra> M_TRATAMENTO_CODIGOS;

	/**
	 * Carrega mapa dos códigos especiais de regras.
	 * 
	 * 
	 */
	private static void carregarMapa() {
		// The map field has no initializer, so this assignment, made from the static block, is not
		// overwritten by later field initialization.
		M_TRATAMENTO_CODIGOS = new HashMap<CodigoRegra, CodigoRegra>();
		// The three S79 variants collapse onto S79; looking up S79 itself or any unlisted code
		// such as C01 returns null, meaning that code is already its own treatment code.
		M_TRATAMENTO_CODIGOS.put(S79A, S79);
		M_TRATAMENTO_CODIGOS.put(S79B, S79);
		M_TRATAMENTO_CODIGOS.put(S79S, S79);
		M_TRATAMENTO_CODIGOS.put(I13A, I13);
		M_TRATAMENTO_CODIGOS.put(I13B, I13);
		M_TRATAMENTO_CODIGOS.put(B13S, B13);
		M_TRATAMENTO_CODIGOS.put(B15S, B15);
		// Underscore variants map by dropping the suffix: S93_SEMANAL goes to S93 and S99_3055
		// goes to S99.
		M_TRATAMENTO_CODIGOS.put(S93_SEMANAL, S93);
		M_TRATAMENTO_CODIGOS.put(S99_3055, S99);
	}

	private CodigoRegra(final String codigo) {
		this.codigo = codigo;

	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	/**
	 * The description is just the code text, for example B15S yields "B15S".
	 */
	@Override
	public String getDescricao() {
		return codigo;
	}

	/**
	 * Recupera o código de regra informado
	 * 
	 * @param codigo
	 *            código desejado
	 * @return o código de regra informado
	 * 
	 */
	public static CodigoRegra getCodigoRegra(final String codigo) {

		CodigoRegra codigoSelecionado = null;

		// Linear scan in declaration order over a few hundred constants; if nothing matches, the
		// loop ends and null is returned.
		for (CodigoRegra codigoRegra : CodigoRegra.values()) {

			// The argument is the receiver of equals, so a null code throws NullPointerException;
			// the comparison is case-sensitive, so "s79" finds nothing.
			if (codigo.equals(codigoRegra.getCodigo())) {
				// Codes are unique, so stopping at the first match loses nothing; "S79A" resolves
				// to S79A itself, not to its treatment code S79.
				codigoSelecionado = codigoRegra;
				break;
			}
		}

		return codigoSelecionado;
	}

}
