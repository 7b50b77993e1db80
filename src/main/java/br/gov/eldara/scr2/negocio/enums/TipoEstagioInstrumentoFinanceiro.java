/*
 * Holds the three stages, codes 1 to 3, with a description for each, and resolves an Integer or a
 * numeric string to a stage via maps filled in the static block. Unknown codes return null without
 * logging.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum TipoEstagioInstrumentoFinanceiro implements IEnumerationDominiosInteger {
	
	ESTAGIO_1(1), 
	ESTAGIO_2(2), 
	ESTAGIO_3(3);
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro";
	
	private static Map<Integer, TipoEstagioInstrumentoFinanceiro> mapaEnums;
	private static Map<Integer, String> mapaDescricao;

	static {
		carregaMapaEnums();
		carregaMapaDescricao();
	}
	
	private Integer codigo;
	
	private TipoEstagioInstrumentoFinanceiro(Integer codigo) {
		this.codigo = codigo;
	}
	
	public String toString() {
		// Prints the code, e.g. "2" for ESTAGIO_2.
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
	
	public static TipoEstagioInstrumentoFinanceiro get(Integer codigo) {
		return mapaEnums.get(codigo);
	}
	
    public static TipoEstagioInstrumentoFinanceiro get(String codigo) {
        // StringUtils.isBlank is true for null, empty or whitespace-only text, which gives null
        // here rather than a parse failure.
        if (StringUtils.isBlank(codigo)) {
            return null;
        }
        
        // Integer.valueOf does not trim, so " 1" or "A" throw NumberFormatException. "02" parses
        // to 2 and yields ESTAGIO_2, while "4" parses but yields null.
        Integer codigoInt = Integer.valueOf(codigo);
        return get(codigoInt);
    }
	
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<Integer, String>();

		adicionarDescricaoMapa(ESTAGIO_1, "Estágio 1");
		adicionarDescricaoMapa(ESTAGIO_2, "Estágio 2");
		adicionarDescricaoMapa(ESTAGIO_3, "Estágio 3");
	}

	private static void adicionarDescricaoMapa(TipoEstagioInstrumentoFinanceiro estado, String descricao) {
		mapaDescricao.put(estado.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<Integer, TipoEstagioInstrumentoFinanceiro>();
		
		adicionarEnumMapa(ESTAGIO_1);
		adicionarEnumMapa(ESTAGIO_2);
		adicionarEnumMapa(ESTAGIO_3);
	}

	private static void adicionarEnumMapa(TipoEstagioInstrumentoFinanceiro estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}
}
