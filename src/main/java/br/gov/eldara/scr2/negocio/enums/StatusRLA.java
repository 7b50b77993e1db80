package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Descriptions are not constructor fields. They come from a map keyed by code and filled during
 * class initialization.
 */
public enum StatusRLA implements IEnumerationDominiosInteger {

	/**
	 * Declaration order differs from codes: CANCELADA is 3 and REVERTIDA is 2.
	 */
	ATIVA (1),
	CANCELADA (3),
	REVERTIDA (2);

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusRLA";

	private static final Logger LOG = LoggerFactory.getLogger(StatusRLA.class);

	private static Map<Integer, StatusRLA> mapaEnums;
	private static Map<Integer, String> mapaDescricao;

	private Integer    codigo;

	static {
		// Both maps are filled here, after the constants exist. get, getDescricao and toString
		// read them.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private StatusRLA(Integer codigoEstado) 
	{
		this.codigo = codigoEstado;
	}

	/**
	 * Obtém o código.
	 *
	 * @return O código
	 */
	public Integer getCodigo()
	{
		return this.codigo;
	}

	@Override
	public String getDescricao()
	{
		return StatusRLA.getTextoDescricao(this.codigo);
	}

	/**
	 * Retorna a descrição do {@code StatusRLA}
	 * a partir de um chave específica.
	 *
	 * @param chave A chave do mapa de descrição
	 * @return A descrição correspondente à chave
	 */
	public static String getTextoDescricao(Integer chave) {
		// Returns null for a code without a description.
		return mapaDescricao.get(chave);
	}

	/**
	 * Obtém o objeto correspondente a uma chave (código do {@code StatusRLA}).
	 *
	 * @param  chave A chave do mapa de enums
	 * @return O objeto correspondente à chave
	 */
	public static StatusRLA get(Integer chave) {
		// An unknown or null code logs a warning and returns null instead of throwing.
		StatusRLA estadoLiminar = mapaEnums.get(chave);

		if (estadoLiminar == null) {
			LOG.warn(String.format("Status RLA '%s' não cadastrada.", chave));
		}

		return estadoLiminar;			
	}

	/**
	 * A new list per call, holding only ATIVA and REVERTIDA.
	 */
	public static List<StatusRLA> getStatusRlaQuePodeExcluir() {
		
		List<StatusRLA> lista = new ArrayList<StatusRLA>();
		lista.add(StatusRLA.ATIVA);
		lista.add(StatusRLA.REVERTIDA);
		
		return lista;
	}
	
	public String toString() {
		// Same text as getDescricao, taken from the description map.
		return StatusRLA.getTextoDescricao(this.codigo);
	}

	/**
	 * Carrega os valores de descrição em um mapa.
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<Integer, String>();

		adicionarDescricaoMapa(StatusRLA.ATIVA, "Ativa");
		// CANCELADA is described as "Excluída", not by its constant name.
		adicionarDescricaoMapa(StatusRLA.CANCELADA, "Excluída");
		adicionarDescricaoMapa(StatusRLA.REVERTIDA, "Revertida");
	}

	/**
	 * Adiciona a descrição do status no mapa de descrição.
	 *
	 * @param statusRLA O status que terá a descrição adicionada no mapa
	 * @param descricao A descrição do status
	 */
	private static void adicionarDescricaoMapa(StatusRLA statusRLA, String descricao) {
		// Keyed by code, so two statuses sharing a code would keep only the last description.
		mapaDescricao.put(statusRLA.getCodigo(), descricao);
	}

	/**
	 * Carrega as opções em um mapa.
	 * Com chave Código do StatusRLA
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<Integer, StatusRLA>();

		adicionarEnumMapa(StatusRLA.ATIVA);
		adicionarEnumMapa(StatusRLA.CANCELADA);
		adicionarEnumMapa(StatusRLA.REVERTIDA);	
	}

	/**
	 * Adiciona o enum no mapa de enums.
	 *
	 * @param statusRLA O status que será adicionado no mapa
	 */
	private static void adicionarEnumMapa(StatusRLA statusRLA) {
		mapaEnums.put(statusRLA.getCodigo(), statusRLA);
	}
}
