/*
 * Classifies how a record changed in a correction: alteration, exclusion, inclusion, or the
 * original record, each keyed by a one-letter code. When the class loads, a static block fills two
 * maps, one from code to constant and one from code to description. Every lookup, toString call
 * and getDescricao call reads from these maps. For an unknown code, get logs a warning and returns
 * null. Three fixed pairs group the types so callers can test membership.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoAtualizacaoCorrecao implements IEnumerationDominiosCharacter {

	ALTERACAO("A"), 
	EXCLUSAO("E"),
	INCLUSAO("I"),  
	ORIGINAL("O");

	/**
	 * Arrays.asList returns fixed-size lists, so contains works, but add or remove throws
	 * UnsupportedOperationException.
	 */
	public final static List<TipoAtualizacaoCorrecao> L_EXCLUSAO_ALTERACAO = Arrays.asList(EXCLUSAO, ALTERACAO);
	public final static List<TipoAtualizacaoCorrecao> L_INCLUSAO_ALTERACAO = Arrays.asList(INCLUSAO, ALTERACAO);
	public final static List<TipoAtualizacaoCorrecao> L_INCLUSAO_ORIGINAL =  Arrays.asList(INCLUSAO, ORIGINAL);

	public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoAtualizacaoCorrecao";

	private static final Logger LOG = LoggerFactory.getLogger(TipoAtualizacaoCorrecao.class);

	private static Map<String, String> mapaDescricao;
	private static Map<String, TipoAtualizacaoCorrecao> mapaEnums;

	// ----->>>>>>>>>>>>>>> Construtor Estatico da Classe <<<<<<<<<<<<<<<<<<<<<<<

	static {
		// Enum constants are created before this block runs, so both loaders can read their codes.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private String codigo;

	// ----->>>>>>>>>>>>>>>> CONSTRUCTOR <<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	TipoAtualizacaoCorrecao(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Retorna a descrição do tipo de atualização.
	 *
	 * @return the string representation of this object
	 */
	@Override
	public String toString() {
		// Returns the description rather than the code, so string concatenation shows "Exclusão"
		// instead of "E".
		return getTextoDescricao(codigo);
	}

	@Override
	public String getCodigo() {
		return this.codigo;
	}

	public Character getCodigoCharacter() {
		Character retorno = null;
		// Takes the first character of the code, for example 'A' for ALTERACAO. An empty code
		// would leave the result null.
		char[] valor = this.getCodigo().toCharArray();
		if (valor.length > 0) {
			retorno = valor[0];
		}
		return retorno;
	}

	@Override
	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}

	public static String getTextoDescricao(final String chave) {
		return mapaDescricao.get(chave);
	}

	public static TipoAtualizacaoCorrecao get(final String chave) {
		final TipoAtualizacaoCorrecao tipoCliente = mapaEnums.get(chave);
		if (tipoCliente == null) {
			// A null or unregistered key only logs a warning and then returns null, so callers
			// must check the result for null.
			LOG.warn(String.format("Tipo Atualização de Correção '%s' não cadastrada.", chave));
		}
		return tipoCliente;
	}

	/**
	 * Função que carrega a descrição de cada tipo de atualização
	 *
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(ALTERACAO, "Alteração");
		adicionarDescricaoMapa(EXCLUSAO, "Exclusão");
		adicionarDescricaoMapa(INCLUSAO, "Inclusão");
		adicionarDescricaoMapa(ORIGINAL, "Registro Original");
	}

	private static void adicionarDescricaoMapa(final TipoAtualizacaoCorrecao tipoCliente, final String descricao) {
		mapaDescricao.put(tipoCliente.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, TipoAtualizacaoCorrecao>();
		adicionarEnumMapa(ALTERACAO);
		adicionarEnumMapa(EXCLUSAO);
		adicionarEnumMapa(INCLUSAO);
		adicionarEnumMapa(ORIGINAL);
	}

	private static void adicionarEnumMapa(final TipoAtualizacaoCorrecao tipoCliente) {
		mapaEnums.put(tipoCliente.getCodigo(), tipoCliente);
	}

}
