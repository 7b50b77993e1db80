/*
 * Maps each two-character nature-of-operation code, such as "01" or "34", to a constant and,
 * through static HashMaps keyed by that code, to a description text, an OperacaoPropria value and
 * an IdentificacaoCliente value. Each constant stores only its code; the other attributes are read
 * from the maps. The static block at the end fills those maps after all constants exist, because
 * Java initializes enum constants before later static initializers. Callers turn a raw code into a
 * constant with get, then read attributes through the instance getters or the static
 * getTextoDescricao. Two fixed lists mark codes left out of particular flows, and
 * isExcluidaConsulta tests membership in one of them.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h4>Descrição</h4>
 * <p>
 *   Natureza da
 *   operação.
 */
public enum NaturezaOperacao implements IEnumerationDominiosCharacter {
	/**
	 * Codes are two-digit strings and are not contiguous (01 to 05, 11 to 16, 32 to 34), and each
	 * label starts with its own code.
	 */
	OP_01("01", "01 - Operações concedidas pela própria instituição"),
	OP_02("02", "02 - Operações\u00a0adquiridas\u00a0em negociação com pessoa integrante do SFN\u00a0sem\u00a0retenção\u00a0substancial\u00a0de\u00a0risco e de "
			+ "benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente"),
	OP_03("03", "03 - Operações\u00a0adquiridas em negociação\u00a0com pessoa não integrante do SFN sem retenção\u00a0substancial\u00a0de\u00a0risco "
			+ "e de benefícios ou de\u00a0controle\u00a0pelo interveniente ou cedente"),
	OP_04("04", "04 - Operações\u00a0adquiridas em negociação com pessoa\u00a0integrante do SFN com retenção substancial\u00a0de\u00a0risco e de "
			+ "benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente"),
	OP_05("05", "05 - Operações\u00a0adquiridas em negociação com\u00a0pessoa não\u00a0integrante do SFN\u00a0com retenção\u00a0substancial\u00a0de\u00a0risco "
			+ "e de benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente"),
	OP_11("11", "11 - Operações\u00a0transferidas a pessoa\u00a0integrante do SFN em negociação\u00a0com retenção\u00a0substancial\u00a0de risco e "
			+ "de benefícios ou de controle pelo\u00a0cedente"),
	OP_12("12", "12 - Operações\u00a0transferidas a\u00a0pessoa não integrante do SFN e\u00a0controlada,\u00a0em negociação\u00a0sem retenção\u00a0"
			+ "substancial\u00a0 de risco e de benefícios ou de controle pelo\u00a0cedente"),
	OP_13("13", "13 - Operações\u00a0transferidas a pessoa não integrante do SFN e\u00a0controlada, em negociação com retenção\u00a0"
			+ "substancial\u00a0 de risco e de benefícios ou de controle pelo\u00a0cedente"),
	OP_14("14", "14 - Operações\u00a0transferidas a pessoa não integrante do SFN\u00a0e não\u00a0controlada, em negociação com retenção\u00a0"
			+ "substancial\u00a0 de risco e de benefícios ou de controle pelo cedente"),
	OP_15("15", "15 - Operações transferidas a fundo de investimento com retenção substancial de riscos e benefícios"),
	OP_16("16", "16 - Operações transferidas a fundo de investimento administrado pela instituição financeira, sem "
			+ "retenção substancial de riscos e benefícios ou de controle"),
	OP_32("32", "32 - Operações realizadas por dependências e empresas localizadas no exterior que tenham  suas demonstrações "
			+ "consolidadas nos termos da Resolução nº 2.723"),
	OP_33("33", "33 - Operações realizadas por dependências e empresas que tenham suas demonstrações consolidadas nos "
			+ "termos da Resolução nº 2.723"),
	OP_34("34", "34 - Operações de crédito de fundos administrados");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.NaturezaOperacao";
	/**
	 * Arrays.asList gives a fixed-size list: set works, but add or remove throws
	 * UnsupportedOperationException; this one holds codes 32 and 33.
	 */
	public static final List<NaturezaOperacao> NATUREZAS_INDISPONIVEIS_INF = Arrays.asList(NaturezaOperacao.OP_32,
			NaturezaOperacao.OP_33);
	/**
	 * Holds codes 32, 33, 34, 04 and 05; isExcluidaConsulta answers true for exactly these five.
	 */
	public static final List<NaturezaOperacao> NATUREZAS_INDISPONIVEIS_EOP = Arrays.asList(NaturezaOperacao.OP_32,
			NaturezaOperacao.OP_33, NaturezaOperacao.OP_34, NaturezaOperacao.OP_04, NaturezaOperacao.OP_05);
	/**
	 * Matches the length of every declared code; get passes it to EnumUtil.getEnumZeroLeftPad
	 * together with mapaEnums.
	 */
	public static final int TAM_CAMPO_NATUREZA = 2;

	/**
	 * These maps are assigned only in the static block at the end, keyed by getCodigo; after class
	 * initialization the shown code only reads them.
	 */
	private static Map<String, OperacaoPropria> mapaOperacaoPropria;
	private static Map<String, String> mapaDescricao;
	private static Map<String, NaturezaOperacao> mapaEnums;
	private static Map<String, IdentificacaoCliente> mapaIdentCli;
	// INICIO Atributos da Enumeration

	private String codigo;

	// FIM Atributos da Enumeration

	NaturezaOperacao(final String naturezaOperacao, final String descricao) {
		this.codigo = naturezaOperacao;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}
	
	@Override
	public String getDescricao() {
		// Reads the text from mapaDescricao through getTextoDescricao, so it returns whatever
		// carregaMapaDescricao registered for this code.
		return getTextoDescricao(codigo);
	}
	
	public OperacaoPropria getOperacaoPropria() {
		// Returns OP_1 for codes 01 to 05, OP_0 for 11 to 16 and OP_2 for 32 and 33; OP_34 has no
		// entry, so it gets null.
		return mapaOperacaoPropria.get(codigo);
	}

	public static String getTextoDescricao(String chave) {
		// Raw lookup with no padding or validation: "15" yields the OP_15 text, while "5", an
		// unknown code or null yields null, since HashMap accepts a null key.
		return mapaDescricao.get(chave);
	}

	public static NaturezaOperacao get(final String chave) {
		// Passes the key, the field width 2 and the code-to-constant map to
		// EnumUtil.getEnumZeroLeftPad; the result for codes absent from mapaEnums depends on that
		// helper.
		return EnumUtil.getEnumZeroLeftPad(chave, TAM_CAMPO_NATUREZA, mapaEnums);
	}

	public IdentificacaoCliente getIdentificaoCliente() {
		// Every constant has an entry: ID_3 for 04 and 05, ID_0 for 32, and ID_1 for the other
		// eleven.
		return mapaIdentCli.get(codigo);
	}

	// INICIO Metodos da classe

	@Override
	public String toString() {
		// Returns the code rather than the constant name, so concatenating or logging OP_02 shows
		// "02"; name() still gives "OP_02".
		return codigo;
	}

	/**
	 * Carrega o mapa de descrições por código
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<>();

		// Keys come from getCodigo, so a newly added constant needs its own line here or
		// getDescricao returns null for it.
		adicionarDescricaoMapa(OP_01, "01 - Operações concedidas pela própria instituição");
		adicionarDescricaoMapa(OP_02, "02 - Operações\u00a0adquiridas\u00a0em negociação com pessoa integrante do SFN\u00a0sem\u00a0retenção\u00a0substancial\u00a0de\u00a0risco e de "
				+ "benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente");
		adicionarDescricaoMapa(OP_03, "03 - Operações\u00a0adquiridas em negociação\u00a0com pessoa não integrante do SFN sem retenção\u00a0substancial\u00a0de\u00a0risco "
				+ "e de benefícios ou de\u00a0controle\u00a0pelo interveniente ou cedente");
		adicionarDescricaoMapa(OP_04, "04 - Operações\u00a0adquiridas em negociação com pessoa\u00a0integrante do SFN com retenção substancial\u00a0de\u00a0risco e de "
				+ "benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente");
		adicionarDescricaoMapa(OP_05, "05 - Operações\u00a0adquiridas em negociação com\u00a0pessoa não\u00a0integrante do SFN\u00a0com retenção\u00a0substancial\u00a0de\u00a0risco "
				+ "e de benefícios ou de controle pelo\u00a0interveniente ou\u00a0cedente");
		adicionarDescricaoMapa(OP_11, "11 - Operações\u00a0transferidas a pessoa\u00a0integrante do SFN em negociação\u00a0com retenção\u00a0substancial\u00a0de risco e "
				+ "de benefícios ou de controle pelo\u00a0cedente");
		adicionarDescricaoMapa(OP_12, "12 - Operações\u00a0transferidas a\u00a0pessoa não integrante do SFN e\u00a0controlada,\u00a0em negociação\u00a0sem retenção\u00a0"
				+ "substancial\u00a0 de risco e de benefícios ou de controle pelo\u00a0cedente");
		adicionarDescricaoMapa(OP_13, "13 - Operações\u00a0transferidas a pessoa não integrante do SFN e\u00a0controlada, em negociação com retenção\u00a0"
				+ "substancial\u00a0 de risco e de benefícios ou de controle pelo\u00a0cedente");
		adicionarDescricaoMapa(OP_14, "14 - Operações\u00a0transferidas a pessoa não integrante do SFN\u00a0e não\u00a0controlada, em negociação com retenção\u00a0"
				+ "substancial\u00a0 de risco e de benefícios ou de controle pelo cedente");
		adicionarDescricaoMapa(OP_15, "15 - Operações transferidas a fundo de investimento com retenção substancial de riscos e benefícios");
		adicionarDescricaoMapa(OP_16, "16 - Operações transferidas a fundo de investimento administrado pela instituição financeira, sem "
				+ "retenção substancial de riscos e benefícios ou de controle");
		adicionarDescricaoMapa(OP_32, "32 - Operações realizadas por dependências e empresas localizadas no exterior que tenham  suas demonstrações "
				+ "consolidadas nos termos da Resolução nº 2.723");
		adicionarDescricaoMapa(OP_33, "33 - Operações realizadas por dependências e empresas que tenham suas demonstrações consolidadas nos "
				+ "termos da Resolução nº 2.723");
		adicionarDescricaoMapa(OP_34, "34 - Operações de crédito de fundos administrados");
	}

	private static void adicionarDescricaoMapa(NaturezaOperacao natureza, String value) {
		mapaDescricao.put(natureza.getCodigo(), value);
	}

	/**
	 * Carrega o mapa de operação própria por código
	 */
	private static void carregaMapaOperacao() {
		// Thirteen entries are registered; OP_34 is the one without an entry.
		mapaOperacaoPropria = new HashMap<>();

		adicionarOperacaoMapa(OP_01, OperacaoPropria.OP_1);
		adicionarOperacaoMapa(OP_02, OperacaoPropria.OP_1);
		adicionarOperacaoMapa(OP_03, OperacaoPropria.OP_1);
		adicionarOperacaoMapa(OP_04, OperacaoPropria.OP_1);
		adicionarOperacaoMapa(OP_05, OperacaoPropria.OP_1);
		adicionarOperacaoMapa(OP_11, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_12, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_13, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_14, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_15, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_16, OperacaoPropria.OP_0);
		adicionarOperacaoMapa(OP_32, OperacaoPropria.OP_2);
		adicionarOperacaoMapa(OP_33, OperacaoPropria.OP_2);
	}

	private static void adicionarOperacaoMapa(NaturezaOperacao natureza, OperacaoPropria value) {
		mapaOperacaoPropria.put(natureza.getCodigo(), value);
	}

	/***
	 * Carrega o mapa de enums
	 */
	private static void carregaMapaEnums() {
		// Built from values(), so unlike the other maps it covers every constant without edits. It
		// is filled in a local map and assigned to mapaEnums only when complete.
		Map<String, NaturezaOperacao> mapa = new HashMap<>();

		for (final NaturezaOperacao info : Arrays.asList(NaturezaOperacao.values())) {
			mapa.put(info.getCodigo(), info);
		}
		mapaEnums = mapa;
	}

	private static void adicionarIdentCli(NaturezaOperacao naturezaOperacao, IdentificacaoCliente identCli) {
		mapaIdentCli.put(naturezaOperacao.getCodigo(), identCli);
	}

	/**
	 * Carrega o mapa de identificação do cliente por código
	 */
	private static void carregaMapaIdentCli() {
		// All fourteen constants are registered one by one, so a new constant needs its own line
		// here.
		mapaIdentCli = new HashMap<>();

		adicionarIdentCli(OP_01, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_02, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_03, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_04, IdentificacaoCliente.ID_3);
		adicionarIdentCli(OP_05, IdentificacaoCliente.ID_3);
		adicionarIdentCli(OP_11, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_12, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_13, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_14, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_15, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_16, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_32, IdentificacaoCliente.ID_0);
		adicionarIdentCli(OP_33, IdentificacaoCliente.ID_1);
		adicionarIdentCli(OP_34, IdentificacaoCliente.ID_1);
	}
	
	/**
	 * @return boolean
	 * 		Verifica se a natureza está na lista de excluídas das consultas
	 */
	public boolean isExcluidaConsulta() {
		// Scans NATUREZAS_INDISPONIVEIS_EOP comparing codes with equals. Once retorno is true, the
		// || skips further comparisons, but the loop still runs to the end. Example: OP_05 matches
		// the fifth element and returns true; OP_01 matches none and returns false.
		boolean retorno = false;
		
		if (this.codigo != null) {
			for (NaturezaOperacao natureza : NaturezaOperacao.NATUREZAS_INDISPONIVEIS_EOP) {
				retorno = retorno || natureza.codigo.equals(this.codigo);
			}
		}
		
		return retorno;
	}

	// FIM Metodos da classe
	static {
		// Each loader only reads constants that already exist and writes its own map, so their
		// order relative to each other does not matter.
		carregaMapaEnums();
		carregaMapaDescricao();
		carregaMapaIdentCli();
		carregaMapaOperacao();
	}
}
