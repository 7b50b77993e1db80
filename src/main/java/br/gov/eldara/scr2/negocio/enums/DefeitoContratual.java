package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum que gerencia os possíveis valores de Defeito Contratual
 * 
 * 
 */
public enum DefeitoContratual implements IEnumerationDominiosCharacter {

	FRAUDE("1"), COACAO("2"), DOLO("3"), INDUCAO_AO_ERRO("4");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.DefeitoContratual";

	private static final Logger LOG = LoggerFactory.getLogger(DefeitoContratual.class);

	/**
	 * These null initializers run before the static block below because they come first. If moved
	 * after it, they would reset the loaded maps to null.
	 */
	private static Map<String, String> mapaDescricao = null;
	private static Map<String, DefeitoContratual> mapaEnums = null;

	static {

		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private String codigo;

	private DefeitoContratual(final String codigo) {

		this.codigo = codigo;
	}

	/**
	 * Recupera a descrição do código
	 * 
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public String toString() {

		// toString yields the description, e.g. "Coação" for COACAO, not the constant name, so its
		// result cannot be passed to valueOf.
		return getTextoDescricao(this.codigo);
	}

	@Override
	public String getCodigo() {

		return codigo;
	}

	@Override
	public String getDescricao() {

		return getTextoDescricao(codigo);
	}

	/**
	 * Recupera a descrição de um defeito contratual pelo seu código
	 * 
	 * @param chave
	 *            Código do defeito contratual
	 * @return Descrição do código do defeito contratual
	 * 
	 */
	public static String getTextoDescricao(final String chave) {

		return mapaDescricao.get(chave);
	}

	/**
	 * Recupera uma enumeração através do código de defeito contratual
	 * 
	 * @param chave
	 *            Código do defeito contratual
	 * @return Enumeração correspondente a chave
	 * 
	 */
	public static DefeitoContratual get(final String chave) {

		DefeitoContratual defeitoContratual = mapaEnums.get(chave);
		// An unknown or null key logs a warning and returns null instead of throwing.
		if (defeitoContratual == null) {

			LOG
			    .warn(String.format("Defeito Contratual '%s' não cadastrada.",
			        chave));
		}

		return defeitoContratual;
	}

	private static void carregaMapaDescricao() {

		mapaDescricao = new HashMap<String, String>();

		// Each constant must be registered here and in carregaMapaEnums. One left out gets null
		// from getDescricao, toString or get.
		adicionarDescricaoMapa(COACAO, "Coação");
		adicionarDescricaoMapa(FRAUDE, "Fraude");
		adicionarDescricaoMapa(DOLO, "Dolo");
		adicionarDescricaoMapa(INDUCAO_AO_ERRO, "Indução ao Erro");
	}

	private static void adicionarDescricaoMapa(final DefeitoContratual defeitoContratual,
	    final String descricao) {

		mapaDescricao.put(defeitoContratual.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {

		mapaEnums = new HashMap<String, DefeitoContratual>();

		adicionarEnumMapa(COACAO);
		adicionarEnumMapa(FRAUDE);
		adicionarEnumMapa(DOLO);
		adicionarEnumMapa(INDUCAO_AO_ERRO);
	}

	private static void adicionarEnumMapa(final DefeitoContratual defeitoContratual) {

		mapaEnums.put(defeitoContratual.getCodigo(), defeitoContratual);
	}

}
