package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoCliente implements IEnumerationDominiosCharacter {

	/**
	 * Codes do not follow declaration order: individuals use 1, 5 and 3, and companies use 2, 6
	 * and 4. Each constant belongs to exactly one of isTipoPessoaFisica and isTipoPessoaJuridica.
	 */
	PF_COM_CPF("1"), 
	PF_SEM_CPF("5"),
	PF_EXTERIOR("3"),  
	PJ_COM_CNPJ("2"), 
	PJ_SEM_CNPJ("6"), 
	PJ_EXTERIOR("4");

	public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoCliente";

	private static final Logger LOG = LoggerFactory.getLogger(TipoCliente.class);

	private static Map<String, String> mapaDescricao;

	private static Map<String, TipoCliente> mapaEnums;

	// ----->>>>>>>>>>>>>>> Construtor Estatico da Classe <<<<<<<<<<<<<<<<<<<<<<<

	static {
		// Maps load once after all constants exist. A new constant must be added to both loaders
		// and to one of the two classification switches.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	private String codigo;

	// ----->>>>>>>>>>>>>>>> CONSTRUCTOR <<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	TipoCliente(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Retorna a descrição do tipo de cliente.
	 *
	 * @return the string representation of this object
	 */
	@Override
	public String toString() {
		// Returns the description, so PJ_EXTERIOR prints "Pessoa Juridica no Exterior".
		return getTextoDescricao(codigo);
	}

	@Override
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * First character of the code, so "6" gives '6'; null only for an empty code, which no
	 * constant has.
	 */
	public Character getCodigoCharacter() {
		Character retorno = null;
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

	public static TipoCliente get(final String chave) {
		// An unknown or null key logs a warning and returns null.
		final TipoCliente tipoCliente = mapaEnums.get(chave);
		if (tipoCliente == null) {
			LOG.warn(String.format("Tipo Cliente '%s' não cadastrada.", chave));
		}
		return tipoCliente;
	}

	/**
	 * Metodo criado para verificar se o tipo de cliente é referente a uma pessoa física.
	 * 
	 * @param tipoCliente informado.
	 * @return True caso seja pessoa física e retorna false para o caso contrário.
	 */
	public static boolean isTipoPessoaFisica(final TipoCliente tipoCliente) {
	
		// tipoCliente must not be null, because switching on a null enum throws
		// NullPointerException. PJ constants reach default and give false.
		switch (tipoCliente) {
		case PF_COM_CPF:
		case PF_EXTERIOR:
		case PF_SEM_CPF:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Metodo criado para verificar se o tipo de cliente é referente a uma pessoa jurídica.
	 * 
	 * @param tipoCliente informado.
	 * @return true caso seja pessoa jurídica e falso para o caso contrário.
	 */
	public static boolean isTipoPessoaJuridica(final TipoCliente tipoCliente) {
		
		// The same null rule applies here. PF constants reach default and give false.
		switch (tipoCliente) {
		case PJ_COM_CNPJ:
		case PJ_EXTERIOR:
		case PJ_SEM_CNPJ:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Função que carrega a descrição de cada tipo codigo cliente
	 *
	 * @category ADICIONAR MAPA
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(PF_COM_CPF, "Pessoa Fisica com CPF");
		adicionarDescricaoMapa(PF_EXTERIOR, "Pessoa Fisica no Exterior");
		adicionarDescricaoMapa(PF_SEM_CPF, "Pessoa Fisica sem CPF");
		adicionarDescricaoMapa(PJ_COM_CNPJ, "Pessoa Juridica com CNPJ");
		adicionarDescricaoMapa(PJ_EXTERIOR, "Pessoa Juridica no Exterior");
		adicionarDescricaoMapa(PJ_SEM_CNPJ, "Pessoa Juridica sem CNPJ");
	}

	private static void adicionarDescricaoMapa(final TipoCliente tipoCliente, final String descricao) {
		mapaDescricao.put(tipoCliente.getCodigo(), descricao);
	}

	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, TipoCliente>();
		adicionarEnumMapa(PF_COM_CPF);
		adicionarEnumMapa(PF_EXTERIOR);
		adicionarEnumMapa(PF_SEM_CPF);
		adicionarEnumMapa(PJ_COM_CNPJ);
		adicionarEnumMapa(PJ_EXTERIOR);
		adicionarEnumMapa(PJ_SEM_CNPJ);
	}

	private static void adicionarEnumMapa(final TipoCliente tipoCliente) {
		mapaEnums.put(tipoCliente.getCodigo(), tipoCliente);
	}
}
