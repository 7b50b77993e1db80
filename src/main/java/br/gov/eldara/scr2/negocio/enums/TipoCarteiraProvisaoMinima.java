package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Tipo Carteira Provisao Minima.
 */
public enum TipoCarteiraProvisaoMinima implements IEnumerationDominiosCharacter {

    /**
     * Carteira 1
     */
    C1("C1", "C1 - Carteira 1"),
    /**
     * Carteira 2
     */
    C2("C2", "C2 - Carteira 2"),
    /**
     * Carteira 3
     */
    C3("C3", "C3 - Carteira 3"),
    /**
     * Carteira 4
     */
    C4("C4", "C4 - Carteira 4"),
    /**
     * Carteira 5
     */
    C5("C5", "C5 - Carteira 5");
    
    // ----->>>>>>>>>>>>>>> Membros estaticos da Classe <<<<<<<<<<<<<<<<<<<<<<<
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima";
    
    /**
     * Equals the length of every code, C1 to C5. It is passed together with the key to the lookup
     * in get.
     */
    public static final int TAMANHO_CAMPO = 2;

	private static Map<String, String> mapaDescricao;

	private static Map<String, TipoCarteiraProvisaoMinima> mapaEnums;

	// ----->>>>>>>>>>>>>>> Construtor Estatico da Classe <<<<<<<<<<<<<<<<<<<<<<<

	static {
		// Both maps load once at class initialization. A new constant needs an entry in
		// carregaMapaDescricao, since carregaMapaEnums already iterates over values().
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private String codigo;

	/**
	 * Construtor padrão.
	 * 
	 * @param naturezaOperacao
	 * @param descricao
	 */
	private TipoCarteiraProvisaoMinima(final String naturezaOperacao, final String descricao) {
		this.codigo = naturezaOperacao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Reads from mapaDescricao, so a description changed only in the constant declaration does not
	 * show here.
	 */
	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}

	/**
	 * Retorna a String de descrição a partir de uma chave (código).
	 * 
	 * @param chave - chave para pesquisa no mapa.
	 * @return String de descrição.
	 */
	public static String getTextoDescricao(final String chave) {
		return mapaDescricao.get(chave);
	}

	/**
	 * Retorna o tipo CharacterDominios correspondente ao codigo.<br>
	 * 
	 * @param chave
	 * @return CharacterDominios
	 */
	public static TipoCarteiraProvisaoMinima get(final String chave) {
		return EnumUtil.getEnumZeroLeftPad(chave, TAMANHO_CAMPO,
				mapaEnums);
	}
	
	/**
	 * Mostra a representação do tipo.
	 * 
	 * @return o código associado ao tipo.
	 */
	public String toString(){
		// Returns the code, so C3 prints "C3" rather than "C3 - Carteira 3".
		return this.codigo;
	}

	/**
	 * Função que carrega a descrição de cada tipo de carteira
	 * 
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(C1, "C1 - Carteira 1");
		adicionarDescricaoMapa(C2, "C2 - Carteira 2");
		adicionarDescricaoMapa(C3, "C3 - Carteira 3");
		adicionarDescricaoMapa(C4, "C4 - Carteira 4");
		adicionarDescricaoMapa(C5, "C5 - Carteira 5");
	}

	
	private static void adicionarDescricaoMapa(
			final TipoCarteiraProvisaoMinima naturezaOperacao,
			final String descricao) {
		mapaDescricao.put(naturezaOperacao.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		// Built in a local map and assigned only once it holds every constant.
		Map<String, TipoCarteiraProvisaoMinima> mapa = new HashMap<String, TipoCarteiraProvisaoMinima>();
		for (TipoCarteiraProvisaoMinima info : Arrays
				.asList(TipoCarteiraProvisaoMinima.values())) {
			mapa.put(info.getCodigo(), info);
		}
		mapaEnums = mapa;
	}

}
