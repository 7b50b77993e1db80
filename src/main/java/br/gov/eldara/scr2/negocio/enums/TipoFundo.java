/*
 * Maps four fund types to non-sequential integer codes (36, 46, 41, 44) with a short label each,
 * and both maps are filled in the static block. get and getTextoDescricao return null for any
 * other code, with no warning logged.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

public enum TipoFundo implements IEnumerationDominiosInteger {
	
	FIDC(36), 
	FIDC_NP(46),
	FIDC_PIPS(41),
	SEP(44);
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoFundo";
	
	private static Map<Integer, TipoFundo> mapaEnums;
	private static Map<Integer, String> mapaDescricao;

	static {
		carregaMapaEnums();
		carregaMapaDescricao();
	}
	
	private Integer codigo;
	
	private TipoFundo(Integer codigo) {
		this.codigo = codigo;
	}
	
	public String toString() {
		// Prints the numeric code, so FIDC gives "36", not "FIDC"; use getDescricao for the label.
		return this.codigo.toString();
	}
	
	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}
	
	public Integer getCodigo() {
		return this.codigo;
	}
	
	public static String getTextoDescricao(Integer codigo) {
		return mapaDescricao.get(codigo);
	}
	
	public static TipoFundo get(Integer codigo) {
		return mapaEnums.get(codigo);
	}
	
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<Integer, String>();

		adicionarDescricaoMapa(FIDC, "FIDC");
		adicionarDescricaoMapa(FIDC_NP, "FIDC-NP");
		adicionarDescricaoMapa(FIDC_PIPS, "FIDC PIPS");
		adicionarDescricaoMapa(SEP, "SEP");
	}

	private static void adicionarDescricaoMapa(TipoFundo estado, String descricao) {
		mapaDescricao.put(estado.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		// Keys are the integer codes, so codes must stay distinct: a repeated code would keep only
		// the constant added last.
		mapaEnums = new HashMap<Integer, TipoFundo>();
		
		adicionarEnumMapa(FIDC);
		adicionarEnumMapa(FIDC_NP);
		adicionarEnumMapa(FIDC_PIPS);
		adicionarEnumMapa(SEP);
	}

	private static void adicionarEnumMapa(TipoFundo estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}
}
