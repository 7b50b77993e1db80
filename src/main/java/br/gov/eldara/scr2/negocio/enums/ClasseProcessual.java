/*
 * Maps each two-digit process class code to its enum constant and to a Portuguese display text,
 * both kept in static HashMaps filled once when the enum class initializes. The static block
 * builds the code-to-constant map first and the code-to-text map second. Callers turn a stored
 * code back into a constant with get, and getDescricao and toString both return the text rather
 * than the code. Both maps are read and never changed after class initialization.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each constant carries a string code; the interface supplies the getCodigo and getDescricao
 * contract that the overrides below fulfil.
 */
public enum ClasseProcessual implements IEnumerationDominiosCharacter {

	/**
	 * Codes are zero-padded two-character strings, so lookups must use "01" and not "1", since the
	 * maps compare keys as exact strings.
	 */
	ACAO_CAUTELAR("01"), 
	ACAO_CIVIL_ORDINARIA("02"), 
	ACAO_CIVIL_ORIGINARIA("03"), 
	ACAO_CIVIL_PUBLICA("04"), 
	ACAO_DECLARATORIO_DE_CONSTITUCIONALIDADE("05"), 
	ACAO_DIRETA_DE_INCOSTITUCIONALIDADE("06"), 
	ACAO_MONITORIA("07"), 
	ACAO_ORIGINARIA("08"), 
	ACAO_MONITORIA_ESPECIAL("09"), 
	/**
	 * The codes jump from "09" to "11", so get("10") finds no constant, logs a warning and returns
	 * null.
	 */
	ACAO_PENAL("11"), 
	ACAO_RESCISORIA("12"), 
	ACAO_REVISIONAL("13"), 
	AGRAVO_DE_INSTRUMENTO("14"), 
	ARGUICAO_DE_RELEVANCIA("15"), 
	ARGUICAO_DE_SUSPEICAO("16"), 
	CARTA_ROGATORIA("17"), 
	COMUNICACAO("18"), 
	CONFLITO_DE_ATRIBUICOES("19"), 
	CONFLITO_DE_COMPETENCIA("20"), 
	/**
	 * The unknown-class constant is an ordinary entry with code "21"; get never falls back to it
	 * for an unmatched code.
	 */
	DESCONHECIDO("21"), 
	EMBARGOS_DE_DEVEDOR("22"), 
	EXCECAO_DA_VERDADE("23"), 
	EXECUCAO_PENAL("24"), 
	EXECUCAO_DE_TITULO_EXTRAJUDICIAL("25"), 
	EXTRADICAO("26"), 
	HABEAS_CORPUS("27"), 
	HABEAS_DATA("28"), 
	INDENIZACAO_POR_DANOS_MORAIS("29"), 
	INQUERITO("30"), 
	INTERVENCAO_FEDERAL("31"), 
	MANDADO_DE_INJUNCAO("32"), 
	MANDADO_DE_SEGURANCA("33"), 
	PEDIDO_DE_AVOCACAO("34"), 
	PETICAO("35"), 
	PRISAO_PREVENTIVA_PARA_EXTRADICAO("36"), 
	QUEIXA_CRIME("37"), 
	RECLAMACAO("38"), 
	RECURSO_EXTRAORDINARIO("39"), 
	RECURSO_ORDINARIO_CRIMINAL("40"), 
	RECURSO_ORDINARIO_EM_HABEAS_CORPUS("41"), 
	RECURSO_ORDINARIO_EM_HABEAS_DATA("42"), 
	RECURSO_ORDINARIO_EM_MANDADO_DE_INJUNCAO("43"), 
	RECURSO_ORDINARIO_EM_MANDADO_DE_SEGURANCA("44"), 
	REPRESENTACAO("45"), 
	REVISAO_CRIMINAL("46"), 
	SENTENCA_ESTRANGEIRA("47"), 
	SENTENCA_ESTRANGEIRA_CONTESTADA("48"), 
	SUSPENSAO_DE_SEGURANCA("49"); 

	/**
	 * Holds the enum's fully qualified name as a compile-time constant string.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.ClasseProcessual";
	
	private static final Logger LOG = LoggerFactory.getLogger(ClasseProcessual.class);
	
	/**
	 * Set once by the constructor and used as the key into both static maps.
	 */
	private String codigo;

	/**
	 * Mapa usado para realizar a busca do texto correspondente ao fornecido como chave
	 */
	private static Map<String, String> mapaDescricao;
	
	/**
	 ** Mapa usado para realizar a busca do enum correspondente ao código fornecido como chave
	 */
	private static Map<String, ClasseProcessual> mapaEnums;

	static {
		// Runs after every constant and the logger exist, because Java initializes enum constants
		// and earlier static fields before this block; the adders can therefore call getCodigo
		// safely.
		carregaMapaEnums();
		// Until this call finishes, mapaDescricao is null, so a description lookup made earlier in
		// class initialization would throw NullPointerException.
		carregaMapaDescricao();
	}

	/**
	 * Only stores the code; it does not register the constant, which is why each new constant must
	 * also be added to both loader methods.
	 */
	ClasseProcessual(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		// Returns the description, not the code, so string concatenation and logging of this enum
		// show text such as "Ação Penal" for ACAO_PENAL.
		return getTextoDescricao(codigo);
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Same lookup as toString; it yields null for any constant left out of carregaMapaDescricao.
	 */
	@Override
	public String getDescricao() {
		return getTextoDescricao(codigo);
	}

	/**
	 * Works on a raw code without a constant, e.g. getTextoDescricao("27") returns "Habeas
	 * Corpus"; an unmapped or null key returns null, because HashMap accepts a null key.
	 */
	public static String getTextoDescricao(String chave) {
		return mapaDescricao.get(chave);
	}

	/**
	 * @method public static ClasseProcessual get(String chave)
	 * 
	 * @param chave
	 * @return Retorna o enum correspondente ao código passado ou NULL caso não encontrado
	 */
	public static ClasseProcessual get(String chave) {
		// Exact-match lookup with no trimming or padding, so " 27" or "7" both miss.
		ClasseProcessual classeProcessual = mapaEnums.get(chave);

		// A miss is logged at warn level and reported as null rather than thrown, so callers must
		// check the result before using it; a null chave also ends here and the log shows 'null'.
		if (classeProcessual == null)
			LOG.warn(String.format("Classe Processual '%s' não cadastrada.", chave));

		return classeProcessual;
	}

	/**
	 * Each put uses the constant's own code as key, so the text cannot drift from the code; a
	 * later put for the same code would silently replace the earlier text.
	 */
	private static void carregaMapaDescricao() {
		mapaDescricao = new HashMap<String, String>();

		// Order here does not matter for lookups, since keys are distinct codes in a HashMap.
		adicionarDescricaoMapa(ACAO_CAUTELAR, "Ação Cautelar");
		adicionarDescricaoMapa(ACAO_CIVIL_ORDINARIA, "Ação Cível Ordinária");
		adicionarDescricaoMapa(ACAO_CIVIL_ORIGINARIA, "Ação Cível Originária");
		adicionarDescricaoMapa(ACAO_CIVIL_PUBLICA, "Ação Cível Pública");
		adicionarDescricaoMapa(ACAO_DECLARATORIO_DE_CONSTITUCIONALIDADE,
		    "Ação Declaratório de Constitucionalidade");
		adicionarDescricaoMapa(ACAO_DIRETA_DE_INCOSTITUCIONALIDADE, "Ação Direta de Inconstitucionalidade");
		adicionarDescricaoMapa(ACAO_MONITORIA, "Ação Monitória");
		adicionarDescricaoMapa(ACAO_ORIGINARIA, "Ação Originária");
		adicionarDescricaoMapa(ACAO_MONITORIA_ESPECIAL, "Ação Monitória Especial");
		adicionarDescricaoMapa(ACAO_PENAL, "Ação Penal");
		adicionarDescricaoMapa(ACAO_RESCISORIA, "Ação Rescisória");
		adicionarDescricaoMapa(ACAO_REVISIONAL, "Ação Revisional");
		adicionarDescricaoMapa(AGRAVO_DE_INSTRUMENTO, "Agravo de Instrumento");
		adicionarDescricaoMapa(ARGUICAO_DE_RELEVANCIA, "Arguição de Relevância");
		adicionarDescricaoMapa(ARGUICAO_DE_SUSPEICAO, "Arguição de Suspeição");
		adicionarDescricaoMapa(CARTA_ROGATORIA, "Carta Rogatória");
		adicionarDescricaoMapa(COMUNICACAO, "Comunicação");
		adicionarDescricaoMapa(CONFLITO_DE_ATRIBUICOES, "Conflito de Atribuições");
		adicionarDescricaoMapa(CONFLITO_DE_COMPETENCIA, "Conflito de Competência");
		adicionarDescricaoMapa(DESCONHECIDO, "Desconhecido");
		adicionarDescricaoMapa(EMBARGOS_DE_DEVEDOR, "Embargos de Devedor");
		adicionarDescricaoMapa(EXCECAO_DA_VERDADE, "Exceção da Verdade");
		adicionarDescricaoMapa(EXECUCAO_PENAL, "Execução Penal");
		adicionarDescricaoMapa(EXECUCAO_DE_TITULO_EXTRAJUDICIAL, "Execução de Título Extrajudicial");
		adicionarDescricaoMapa(EXTRADICAO, "Extradição");
		adicionarDescricaoMapa(HABEAS_CORPUS, "Habeas Corpus");
		adicionarDescricaoMapa(HABEAS_DATA, "Habeas Data");
		adicionarDescricaoMapa(INDENIZACAO_POR_DANOS_MORAIS, "Indenização por Danos Morais");
		adicionarDescricaoMapa(INQUERITO, "Inquerito");
		adicionarDescricaoMapa(INTERVENCAO_FEDERAL, "Intervenção Federal");
		adicionarDescricaoMapa(MANDADO_DE_INJUNCAO, "Mandado de Injunção");
		adicionarDescricaoMapa(MANDADO_DE_SEGURANCA, "Mandado de Segurança");
		adicionarDescricaoMapa(PEDIDO_DE_AVOCACAO, "Pedido de Avocação");
		adicionarDescricaoMapa(PETICAO, "Petição");
		adicionarDescricaoMapa(PRISAO_PREVENTIVA_PARA_EXTRADICAO, "Prisão Preventiva para Extradição");
		adicionarDescricaoMapa(QUEIXA_CRIME, "Queixa Crime");
		adicionarDescricaoMapa(RECLAMACAO, "Reclamação");
		adicionarDescricaoMapa(RECURSO_EXTRAORDINARIO, "Recurso Extraordinário");
		adicionarDescricaoMapa(RECURSO_ORDINARIO_CRIMINAL, "Recurso Ordinário Criminal");
		adicionarDescricaoMapa(RECURSO_ORDINARIO_EM_HABEAS_CORPUS, "Recurso Ordinário em Habeas Corpus");
		adicionarDescricaoMapa(RECURSO_ORDINARIO_EM_HABEAS_DATA, "Recurso Ordinário em Habeas Data");
		adicionarDescricaoMapa(RECURSO_ORDINARIO_EM_MANDADO_DE_INJUNCAO,
		    "Recurso Ordinario em Mandado de Injunção");
		adicionarDescricaoMapa(RECURSO_ORDINARIO_EM_MANDADO_DE_SEGURANCA,
		    "Recurso Ordinário em Mandado de Segurança");
		adicionarDescricaoMapa(REPRESENTACAO, "Representação");
		adicionarDescricaoMapa(REVISAO_CRIMINAL, "Revisão Criminal");
		adicionarDescricaoMapa(SENTENCA_ESTRANGEIRA, "Sentença Estrangeira");
		adicionarDescricaoMapa(SENTENCA_ESTRANGEIRA_CONTESTADA, "Sentença Estrangeira Contestada");
		adicionarDescricaoMapa(SUSPENSAO_DE_SEGURANCA, "Suspensão de Segurança");
	}

	/**
	 * Keys by getCodigo, so this text map and mapaEnums share the same key set when both loaders
	 * list the same constants, as they do now.
	 */
	private static void adicionarDescricaoMapa(ClasseProcessual classeProcessual, String descricao) {
		mapaDescricao.put(classeProcessual.getCodigo(), descricao);
	}

	/**
	 * Lists every constant explicitly instead of iterating values(), so a constant added to the
	 * enum but not here cannot be found through get.
	 */
	private static void carregaMapaEnums() {
		mapaEnums = new HashMap<String, ClasseProcessual>();

		adicionarEnumMapa(ACAO_CAUTELAR);
		adicionarEnumMapa(ACAO_CIVIL_ORDINARIA);
		adicionarEnumMapa(ACAO_CIVIL_ORIGINARIA);
		adicionarEnumMapa(ACAO_CIVIL_PUBLICA);
		adicionarEnumMapa(ACAO_DECLARATORIO_DE_CONSTITUCIONALIDADE);
		adicionarEnumMapa(ACAO_DIRETA_DE_INCOSTITUCIONALIDADE);
		adicionarEnumMapa(ACAO_MONITORIA);
		adicionarEnumMapa(ACAO_ORIGINARIA);
		adicionarEnumMapa(ACAO_MONITORIA_ESPECIAL);
		adicionarEnumMapa(ACAO_PENAL);
		adicionarEnumMapa(ACAO_RESCISORIA);
		adicionarEnumMapa(ACAO_REVISIONAL);
		adicionarEnumMapa(AGRAVO_DE_INSTRUMENTO);
		adicionarEnumMapa(ARGUICAO_DE_RELEVANCIA);
		adicionarEnumMapa(ARGUICAO_DE_SUSPEICAO);
		adicionarEnumMapa(CARTA_ROGATORIA);
		adicionarEnumMapa(COMUNICACAO);
		adicionarEnumMapa(CONFLITO_DE_ATRIBUICOES);
		adicionarEnumMapa(CONFLITO_DE_COMPETENCIA);
		adicionarEnumMapa(DESCONHECIDO);
		adicionarEnumMapa(EMBARGOS_DE_DEVEDOR);
		adicionarEnumMapa(EXCECAO_DA_VERDADE);
		adicionarEnumMapa(EXECUCAO_PENAL);
		adicionarEnumMapa(EXECUCAO_DE_TITULO_EXTRAJUDICIAL);
		adicionarEnumMapa(EXTRADICAO);
		adicionarEnumMapa(HABEAS_CORPUS);
		adicionarEnumMapa(HABEAS_DATA);
		adicionarEnumMapa(INDENIZACAO_POR_DANOS_MORAIS);
		adicionarEnumMapa(INQUERITO);
		adicionarEnumMapa(INTERVENCAO_FEDERAL);
		adicionarEnumMapa(MANDADO_DE_INJUNCAO);
		adicionarEnumMapa(MANDADO_DE_SEGURANCA);
		adicionarEnumMapa(PEDIDO_DE_AVOCACAO);
		adicionarEnumMapa(PETICAO);
		adicionarEnumMapa(PRISAO_PREVENTIVA_PARA_EXTRADICAO);
		adicionarEnumMapa(QUEIXA_CRIME);
		adicionarEnumMapa(RECLAMACAO);
		adicionarEnumMapa(RECURSO_EXTRAORDINARIO);
		adicionarEnumMapa(RECURSO_ORDINARIO_CRIMINAL);
		adicionarEnumMapa(RECURSO_ORDINARIO_EM_HABEAS_CORPUS);
		adicionarEnumMapa(RECURSO_ORDINARIO_EM_HABEAS_DATA);
		adicionarEnumMapa(RECURSO_ORDINARIO_EM_MANDADO_DE_INJUNCAO);
		adicionarEnumMapa(RECURSO_ORDINARIO_EM_MANDADO_DE_SEGURANCA);
		adicionarEnumMapa(REPRESENTACAO);
		adicionarEnumMapa(REVISAO_CRIMINAL);
		adicionarEnumMapa(SENTENCA_ESTRANGEIRA);
		adicionarEnumMapa(SENTENCA_ESTRANGEIRA_CONTESTADA);
		adicionarEnumMapa(SUSPENSAO_DE_SEGURANCA);
	}

	/**
	 * A second constant with an existing code would overwrite the first in the map, leaving the
	 * earlier one unreachable through get.
	 */
	private static void adicionarEnumMapa(ClasseProcessual classeProcessual) {
		mapaEnums.put(classeProcessual.getCodigo(), classeProcessual);
	}
}
