package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Enum define tipos de unidades da federacao.
 * 
 * {@link Enum}
 */
public enum Uf implements IEnumerationDominiosCharacter {
	AC("AC"), 
	AL("AL"), 
	AM("AM"), 
	AP("AP"), 
	BA("BA"), 
	CE("CE"), 
	DF("DF"), 
	ES("ES"), 
	GO("GO"), 
	MA("MA"), 
	MG("MG"), 
	MS("MS"), 
	MT("MT"), 
	PA("PA"), 
	PB("PB"), 
	PE("PE"), 
	PI("PI"), 
	PR("PR"), 
	RJ("RJ"), 
	RN("RN"), 
	RO("RO"), 
	RR("RR"), 
	RS("RS"), 
	SC("SC"), 
	SE("SE"), 
	SP("SP"), 
	TO("TO");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.Uf";
	private static final Logger LOG = LoggerFactory.getLogger(Uf.class);

	private String codigo;

	static {
		// Runs only after every constant has been constructed, so getCodigo() already works here.
		// The maps are declared at the end without initializers; an initializer there would run
		// after this block and replace the filled maps.
		carregaMapaEnums();
		carregaMapaDescricao();
	}

	/**
	 * 
	 * Construtor com o código da Uf.
	 */
	private Uf(String status) {
		this.codigo = status;
	}

	/**
	 * 
	 * Retorna a descrição da Uf.
	 */
	@Override
	public String toString() {
		// Yields the description, for example "SP - São Paulo", not the constant name, so
		// Uf.valueOf(toString()) fails; round-trip through get(getCodigo()).
		return getTextoDescricao(this.codigo);
	}

	/**
	 * Obtém código.
	 * 
	 * @return código da Uf.
	 */
	@Override
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Obtém descrição.
	 * 
	 * @return descrição da Uf.
	 */
	@Override
	public String getDescricao() {
		return getTextoDescricao(this.codigo);
	}

	/**
	 * Obtém descrição a partir de código.
	 * 
	 * @param chave
	 * @return descrição da Uf
	 */
	public static String getTextoDescricao(String chave) {
		// A code that was not loaded returns null, with no log entry.
		return mapaDescricao.get(chave);
	}

	/**
	 * Retorna uma instancia do enum por meio de uma chave.
	 *
	 * @param chave
	 * @return Uf
	 */
	public static Uf get(String chave) {
		// An unknown or null key returns null after a warning instead of throwing as valueOf does,
		// so callers must check the result.
		Uf localizacao = mapaEnums.get(chave);
		if (null == localizacao) {
			LOG.warn(String.format("Uf '%s' não cadastrada.", chave));
		}
		return localizacao;
	}

	/**
	 * Carrega mapa para localizar a descrição de acordo com o código.
	 */
	private static void carregaMapaDescricao() {
		// Every constant must be listed here and in carregaMapaEnums; one left out gets a null
		// description and is not found by get().
		mapaDescricao = new HashMap<String, String>();
		adicionarDescricaoMapa(AC, "AC - Acre");
		adicionarDescricaoMapa(AL, "AL - Alagoas");
		adicionarDescricaoMapa(AM, "AM - Amazonas");
		adicionarDescricaoMapa(AP, "AP - Amapá");
		adicionarDescricaoMapa(BA, "BA - Bahia");
		adicionarDescricaoMapa(CE, "CE - Ceará");
		adicionarDescricaoMapa(DF, "DF - Distrito Federal");
		adicionarDescricaoMapa(ES, "ES - Espírito Santo");
		adicionarDescricaoMapa(GO, "GO - Goiás");
		adicionarDescricaoMapa(MA, "MA - Maranhão");
		adicionarDescricaoMapa(MG, "MG - Minas Gerais");
		adicionarDescricaoMapa(MS, "MS - Mato Grosso do Sul");
		adicionarDescricaoMapa(MT, "MT - Mato Grosso");
		adicionarDescricaoMapa(PA, "PA - Pará");
		adicionarDescricaoMapa(PB, "PB - Paraíba");
		adicionarDescricaoMapa(PE, "PE - Pernambuco");
		adicionarDescricaoMapa(PI, "PI - Piauí");
		adicionarDescricaoMapa(PR, "PR - Paraná");
		adicionarDescricaoMapa(RJ, "RJ - Rio de Janeiro");
		adicionarDescricaoMapa(RN, "RN - Rio Grande do Norte");
		adicionarDescricaoMapa(RO, "RO - Rondônia");
		adicionarDescricaoMapa(RR, "RR - Roraima");
		adicionarDescricaoMapa(RS, "RS - Rio Grande do Sul");
		adicionarDescricaoMapa(SC, "SC - Santa Catarina");
		adicionarDescricaoMapa(SE, "SE - Sergipe");
		adicionarDescricaoMapa(SP, "SP - São Paulo");
		adicionarDescricaoMapa(TO, "TO - Tocantins");
	}

	/**
	 * Adiciona a descrição no mapa, indexada pelo código da instancia.
	 * 
	 * @param localizacao
	 *            instancia do enum
	 * @param descricao
	 */
	private static void adicionarDescricaoMapa(Uf localizacao, String descricao) {
		mapaDescricao.put(localizacao.getCodigo(), descricao);
	}

	/**
	 * Carrega mapa para localizar a instancia do enum de acordo com o código.
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, Uf>();
		adicionarEnumMapa(AC);
		adicionarEnumMapa(AL);
		adicionarEnumMapa(AM);
		adicionarEnumMapa(AP);
		adicionarEnumMapa(BA);
		adicionarEnumMapa(CE);
		adicionarEnumMapa(DF);
		adicionarEnumMapa(ES);
		adicionarEnumMapa(GO);
		adicionarEnumMapa(MA);
		adicionarEnumMapa(MG);
		adicionarEnumMapa(MS);
		adicionarEnumMapa(MT);
		adicionarEnumMapa(PA);
		adicionarEnumMapa(PB);
		adicionarEnumMapa(PE);
		adicionarEnumMapa(PI);
		adicionarEnumMapa(PR);
		adicionarEnumMapa(RJ);
		adicionarEnumMapa(RN);
		adicionarEnumMapa(RO);
		adicionarEnumMapa(RR);
		adicionarEnumMapa(RS);
		adicionarEnumMapa(SC);
		adicionarEnumMapa(SE);
		adicionarEnumMapa(SP);
		adicionarEnumMapa(TO);
	}

	/**
	 * Adiciona a instancia do enum no mapa, indexada pelo seu código.
	 * 
	 * @param localizacao
	 *            instancia do enum
	 */
	private static void adicionarEnumMapa(Uf localizacao) {
		mapaEnums.put(localizacao.getCodigo(), localizacao);
	}

	private static Map<String, String> mapaDescricao;
	private static Map<String, Uf> mapaEnums;

}
