package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumeração para boolean.
 */
public enum TipoBoolean implements IEnumerationDominiosInteger {
	
	/**
	 * NAO is 0 and SIM is 1; these integers are the stored codes.
	 */
	NAO(0),
	SIM(1);
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoBoolean";
	
	private static final Logger LOG = LoggerFactory.getLogger(TipoBoolean.class);
	
	private static Map<Integer, String> mapaDescricao;
	private static Map<Integer, TipoBoolean> mapaEnums;
	
	static {
		// Both maps are filled once at class initialization. A constant missing from either loader
		// makes get or getDescricao return null for it.
		carregaMapaEnums();
		carregaMapaDescricao();
	}
	
	private Integer codigo;
	
	/**
	 * Construtor padrão.
	 */
	private TipoBoolean(final Integer codigo){
		this.codigo = codigo;
	}
	
	/**
	 * Returns the code as text, "0" or "1", not "Sim" or "Não".
	 */
	public String toString(){
		return codigo.toString();
	}
	
	@Override
	public Integer getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}
	
	public static String getTextoDescricao(final Integer chave) {
		return mapaDescricao.get(chave);
	}

	/**
	 * Retorna a instancia do TipoBoolean conforme o código informado.<br><br>
	 * Caso o código não tenha uma conversão para um objeto tipo, o método 
	 * escreve um aviso no log e retorna null.
	 * @param chave - Código do objeto TipoBoolean
	 * @return
	 */
	public static TipoBoolean get(final Integer chave){
		// Any value other than 0 or 1, including null, logs a warning and returns null, for
		// example get(2).
		TipoBoolean tipo = mapaEnums.get(chave);
		if (tipo == null) {
			LOG.warn(String.format("Tipo '%s' não cadastrado.", chave));
		}
		return tipo;
	}
	
	
	/**
	 * Função que carrega a descrição
	 *
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao()  {
		mapaDescricao = new HashMap<Integer, String>();
		adicionarDescricaoMapa(SIM, "Sim");
		adicionarDescricaoMapa(NAO, "Não");
	}

	private static void adicionarDescricaoMapa(final TipoBoolean sinalizado, final String descricao) {
		mapaDescricao.put(sinalizado.getCodigo(), descricao);
	}
	
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<Integer, TipoBoolean>();
		adicionarEnumMapa(SIM);
		adicionarEnumMapa(NAO);
	}

	private static void adicionarEnumMapa(final TipoBoolean sinalizado) {
		mapaEnums.put(sinalizado.getCodigo(), sinalizado);
	}

}
