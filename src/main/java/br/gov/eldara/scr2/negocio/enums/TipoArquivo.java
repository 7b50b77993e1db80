package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe que representa o tipo de arquivo recebido.<br>
 * 
 */

public enum TipoArquivo implements IEnumerationDominiosCharacter {
	/**
	 * Corresponde aos arquivos normais.<br>
	 */
	ARQUIVO_NORMAL(""),

	/**
	 * Corresponde ao código F.<br>
	 * Corresponde aos arquivos utilizados para sinalização do fim de uma
	 * remessa de arquivos
	 */
	FIM_REMESSA("F");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoArquivo";

	private static Map<String, String> mapaDescricao;
	private static Map<String, TipoArquivo> mapaEnums;

	static {
		// Both maps are loaded once at class initialization, after all constants exist. A new
		// constant must be registered in both loaders, or get falls back to ARQUIVO_NORMAL and
		// getDescricao returns null.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private String codigo;

	/**
	 * Construtor padrão.
	 */
	private TipoArquivo(final String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Retorna o código do tipo de arquivo.
	 * 
	 * @return the string representation of this object
	 */
	@Override
	public String toString() {
		// Returns the code rather than the description, so FIM_REMESSA prints "F".
		return codigo;
	}

	/**
	 * Retorna o <strong>código</strong> do tipo de arquivo.
	 * 
	 * @return Código do estado de arquivo
	 * @category gets
	 */
	@Override
	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}

	public static String getTextoDescricao(final String chave) {
		// Null for a code that has no entry.
		return mapaDescricao.get(chave);
	}

	/**
	 * Retorna a instância do estado de arquivo conforme o código informado.
	 * <p>
	 * Caso o código não tenha uma conversão para um objeto tipo, o método
	 * retorna ARQUIVO_NORMAL.
	 * 
	 * @param chave
	 *            Código do estado de arquivo a ser convertido para objeto do
	 *            tipo TipoArquivo
	 * @return Instância do estado conforme o código informado
	 * @category gets
	 */
	public static TipoArquivo get(final String chave) {
		// Any key without a mapping, including null, yields ARQUIVO_NORMAL, so get never returns
		// null.
		final TipoArquivo tipo = mapaEnums.get(chave);
		if (tipo == null) {
			return ARQUIVO_NORMAL;
		}
		return tipo;
	}

	/**
	 * Função que carrega a descrição de cada estado de arquivo
	 * 
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(ARQUIVO_NORMAL, "Arquivo normal");
		adicionarDescricaoMapa(FIM_REMESSA, "Fim de Remessa");

	}

	private static void adicionarDescricaoMapa(final TipoArquivo estado,
			final String descricao) {
		mapaDescricao.put(estado.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, TipoArquivo>();
		adicionarEnumMapa(ARQUIVO_NORMAL);
		adicionarEnumMapa(FIM_REMESSA);

	}

	private static void adicionarEnumMapa(final TipoArquivo estado) {
		mapaEnums.put(estado.getCodigo(), estado);
	}
}
