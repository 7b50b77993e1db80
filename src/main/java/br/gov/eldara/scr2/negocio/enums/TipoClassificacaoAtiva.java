/*
 * Classifies an asset by how it is measured: amortized cost, fair value in other comprehensive
 * income, or fair value in profit or loss, with integer codes 1 to 3. A static block fills a
 * code-to-constant map and a code-to-description map, and get and getTextoDescricao read from
 * them. The toString method returns the code as text. The String overload of get parses its
 * argument and passes the result to the Integer overload.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum TipoClassificacaoAtiva implements IEnumerationDominiosInteger {

	CUSTO_AMORTIZADO(1),
	VLR_JUSTO_ABRANGENTE(2),
	VLR_JUSTO_RESULTADO(3);

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva";

	private static Map<Integer, String> mapaDescricao;
	private static Map<Integer, TipoClassificacaoAtiva> mapaEnums;


	static {
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private Integer codigo;

	private TipoClassificacaoAtiva(final Integer codigo) {
		this.codigo = codigo;
	}

	public String toString() {
		return this.codigo.toString();
	}

	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}

	public Integer getCodigo() {
		return this.codigo;
	}

	public static String getTextoDescricao(final Integer codigo) {
		return mapaDescricao.get(codigo);
	}

	public static TipoClassificacaoAtiva get(final Integer codigo) {
		// Codes outside the range 1 to 3, and null, return null.
		return mapaEnums.get(codigo);
	}
	
	public static TipoClassificacaoAtiva get(final String codigo) {
		// Null, empty, or whitespace-only input returns null before any parsing is attempted.
		if(StringUtils.isBlank(codigo)){
			return null;
		}		
		// Text that is not numeric, such as "A" or " 2", makes Integer.valueOf throw
		// NumberFormatException. The text "2" parses and resolves to VLR_JUSTO_ABRANGENTE.
		Integer codigoInt = Integer.valueOf(codigo);
		
		return TipoClassificacaoAtiva.get(codigoInt);
	}
	
	/**
	 * Função que carrega a descrição de cada tipo
	 * 
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<Integer, String>();
		adicionarDescricaoMapa(CUSTO_AMORTIZADO, "Custo amortizado");
		adicionarDescricaoMapa(VLR_JUSTO_ABRANGENTE, "Valor justo em outros resultados abrangentes");
		adicionarDescricaoMapa(VLR_JUSTO_RESULTADO, "Valor justo no resultado");

	}

	private static void adicionarDescricaoMapa(final TipoClassificacaoAtiva estado, final String descricao) {
		mapaDescricao.put(estado.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<Integer, TipoClassificacaoAtiva>();
		adicionarEnumMapa(CUSTO_AMORTIZADO);
		adicionarEnumMapa(VLR_JUSTO_ABRANGENTE);
		adicionarEnumMapa(VLR_JUSTO_RESULTADO);
	}

	private static void adicionarEnumMapa(final TipoClassificacaoAtiva estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}

}
