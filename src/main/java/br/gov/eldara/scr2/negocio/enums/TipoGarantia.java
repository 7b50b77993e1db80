/*
 * Lists the guarantee types, each with a four-digit code, a display text and an
 * IdentificacaoCliente value. It offers lookup by code and splits the types into fidejussory and
 * non-fidejussory groups. The static block runs after all constants and the static fields above it
 * exist; it first fills the code map and then builds the two group lists from values(). The
 * fidejussory group is fixed to codes 0901 to 0904 by an explicit array and is not derived from
 * identificacaoCliente, so 1001 and 1002 carry ID_4 yet fall in the non-fidejussory list.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumerador que representa todos os tipos de Garantias cadastradas no SCR 2.0
 *
 */
public enum TipoGarantia implements IEnumerationDominiosCharacter {
  
  /**
   * Each constant's first argument is the key used by get and must be unique, because
   * carregaMapaEnums puts codes into a HashMap and a repeated code would leave only the later
   * constant reachable. The description repeats the code as a prefix, e.g. "0101 - ...".
   */
  GARANTIA_0101("0101", "0101 - Cessão de direitos creditórios - duplicatas", IdentificacaoCliente.ID_0),
  GARANTIA_0102("0102", "0102 - Cessão de direitos creditórios - cheques", IdentificacaoCliente.ID_0),
  GARANTIA_0103("0103", "0103 - Cessão de direitos creditórios - fatura de cartão de crédito", IdentificacaoCliente.ID_0),
  GARANTIA_0104("0104", "0104 - Cessão de direitos creditórios - aplicações financeiras \u0096 renda fixa", IdentificacaoCliente.ID_0),
  GARANTIA_0105("0105", "0105 - Cessão de direitos creditórios - aplicações financeiras \u0096 renda variável", IdentificacaoCliente.ID_0),
  GARANTIA_0106("0106", "0106 - Cessão de direitos creditórios - ações e debêntures", IdentificacaoCliente.ID_0),
  GARANTIA_0107("0107", "0107 - Cessão de direitos creditórios - tributos e receitas orçamentárias", IdentificacaoCliente.ID_0),
  GARANTIA_0108("0108", "0108 - Cessão de direitos creditórios - direitos sobre aluguéis", IdentificacaoCliente.ID_0),
  GARANTIA_0199("0199", "0199 - Cessão de direitos creditórios - notas promissórias e outros direitos", IdentificacaoCliente.ID_0),
  GARANTIA_0201("0201", "0201 - Caução - duplicatas", IdentificacaoCliente.ID_0),
  GARANTIA_0202("0202", "0202 - Caução - cheques", IdentificacaoCliente.ID_0),
  GARANTIA_0203("0203", "0203 - Caução - fatura de cartão de crédito", IdentificacaoCliente.ID_0),
  GARANTIA_0204("0204", "0204 - Caução - aplicações financeiras \u0096 renda fixa", IdentificacaoCliente.ID_0),
  GARANTIA_0205("0205", "0205 - Caução - aplicações financeiras \u0096 renda variável", IdentificacaoCliente.ID_0),
  GARANTIA_0206("0206", "0206 - Caução - ações e debêntures", IdentificacaoCliente.ID_0),
  GARANTIA_0207("0207", "0207 - Caução - tributos e receitas orçamentárias", IdentificacaoCliente.ID_0),
  GARANTIA_0208("0208", "0208 - Caução - direitos sobre aluguéis", IdentificacaoCliente.ID_0),
  GARANTIA_0209("0209", "0209 - Caução - depósito de títulos - Circular nº 3.471 de 2009", IdentificacaoCliente.ID_0),
  GARANTIA_0210("0210", "0210 - Caução - depósitos à vista, depósitos a prazo, depósitos de poupança, em ouro", IdentificacaoCliente.ID_0),
  GARANTIA_0299("0299", "0299 - Caução - notas promissórias e outros direitos de crédito", IdentificacaoCliente.ID_0),
  GARANTIA_0321("0321", "0321 - Penhor - produtos agropecuários - com warrant", IdentificacaoCliente.ID_0),
  GARANTIA_0322("0322", "0322 - Penhor - produtos agropecuários - sem warrant", IdentificacaoCliente.ID_0),
  GARANTIA_0323("0323", "0323 - Penhor - equipamentos", IdentificacaoCliente.ID_0),
  GARANTIA_0324("0324", "0324 - Penhor - veículos", IdentificacaoCliente.ID_0),
  GARANTIA_0325("0325", "0325 - Penhor - imóveis", IdentificacaoCliente.ID_0),
  GARANTIA_0350("0350", "0350 - Penhor - civil", IdentificacaoCliente.ID_0),
  GARANTIA_0399("0399", "0399 - Penhor - outros", IdentificacaoCliente.ID_0),
  GARANTIA_0423("0423", "0423 - Alienação Fiduciária - equipamentos", IdentificacaoCliente.ID_0),
  GARANTIA_0424("0424", "0424 - Alienação Fiduciária - veículos", IdentificacaoCliente.ID_0),
  GARANTIA_0425("0425", "0425 - Alienação Fiduciária - imóveis", IdentificacaoCliente.ID_0),
  GARANTIA_0426("0426", "0426 - Alienação Fiduciária - imóveis residenciais", IdentificacaoCliente.ID_0),
  GARANTIA_0427("0427", "0427 - Alienação Fiduciária - outros imóveis", IdentificacaoCliente.ID_0),
  GARANTIA_0428("0428", "0428 - Alienação Fiduciária - bens e direitos integrantes de patrimônio de afetação", IdentificacaoCliente.ID_0),
  GARANTIA_0499("0499", "0499 - Alienação Fiduciária - outros", IdentificacaoCliente.ID_0),
  GARANTIA_0561("0561", "0561 - Hipoteca - primeiro grau", IdentificacaoCliente.ID_0),
  GARANTIA_0562("0562", "0562 - Hipoteca - outros graus", IdentificacaoCliente.ID_0),
  GARANTIA_0563("0563", "0563 - Hipoteca - primeiro grau \u0096 imóveis residenciais", IdentificacaoCliente.ID_0),
  GARANTIA_0564("0564", "0564 - Hipoteca - primeiro grau \u0096 outros tipos de imóveis", IdentificacaoCliente.ID_0),
  GARANTIA_0565("0565", "0565 - Hipoteca - primeiro grau \u0096 bens e direitos integrantes de patrimônio de afetação", IdentificacaoCliente.ID_0),
  GARANTIA_0671("0671", "0671 - Operações garantidas pelo governo - federal", IdentificacaoCliente.ID_0),
  GARANTIA_0672("0672", "0672 - Operações garantidas pelo governo - estadual ou distrital", IdentificacaoCliente.ID_0),
  GARANTIA_0673("0673", "0673 - Operações garantidas pelo governo - municipal", IdentificacaoCliente.ID_0),
  GARANTIA_0674("0674", "0674 - Operações garantidas pelo governo - garantia prestada pelo Tesouro BCB", IdentificacaoCliente.ID_0),
  GARANTIA_0799("0799", "0799 - Outras garantias não fidejussórias", IdentificacaoCliente.ID_0),
  GARANTIA_0881("0881", "0881 - Seguros e assemelhados - seguro rural", IdentificacaoCliente.ID_0),
  GARANTIA_0882("0882", "0882 - Seguros e assemelhados - Proagro", IdentificacaoCliente.ID_0),
  GARANTIA_0883("0883", "0883 - Seguros e assemelhados - SBCE - Sociedade Brasileira de Crédito à Exportação", IdentificacaoCliente.ID_0),
  GARANTIA_0884("0884", "0884 - Seguros e assemelhados - FCVS - Fundo de Compensação de Variações Salariais", IdentificacaoCliente.ID_0),
  GARANTIA_0885("0885", "0885 - Seguros e assemelhados - apólices de crédito a exportação", IdentificacaoCliente.ID_0),
  GARANTIA_0886("0886", "0886 - Seguros e assemelhados - fundo garantidor / de aval", IdentificacaoCliente.ID_0),
  GARANTIA_0887("0887", "0887 - Seguros e assemelhados - CCR - Convênio de Créditos Recíprocos", IdentificacaoCliente.ID_0),
  GARANTIA_0888("0888", "0888 - Seguros e assemelhados - FGPC - Fundo de Garantia p/ a Promoção da Competit.", IdentificacaoCliente.ID_0),
  GARANTIA_0889("0889", "0889 - Seguros e assemelhados - FGTS \u0096 Fundo de Garantia do Tempo de Serviço", IdentificacaoCliente.ID_0),
  GARANTIA_0890("0890", "0890 - FGI Fundo Garantidor para Investimentos", IdentificacaoCliente.ID_0),
  GARANTIA_0899("0899", "0899 - Seguros e assemelhados - outros seguros e assemelhados", IdentificacaoCliente.ID_0),
  /**
   * These four codes, 0901 to 0904, are the ones carregarGarantiasPorTipo moves into
   * garantiasFidejussorias; adding another fidejussory type needs an entry in that array as well
   * as here.
   */
  GARANTIA_0901("0901", "0901 - Garantia fidejussória - pessoa física", IdentificacaoCliente.ID_4),
  GARANTIA_0902("0902", "0902 - Garantia fidejussória - pessoa jurídica", IdentificacaoCliente.ID_4),
  GARANTIA_0903("0903", "0903 - Garantia fidejussória - pessoa física no exterior", IdentificacaoCliente.ID_4),
  GARANTIA_0904("0904", "0904 - Garantia fidejussória - pessoa jurídica no exterior", IdentificacaoCliente.ID_4),
  GARANTIA_1001("1001", "1001 - Bens arrendados - Veículos automotores", IdentificacaoCliente.ID_4),
  GARANTIA_1002("1002", "1002 - Bens arrendados - Outros bens", IdentificacaoCliente.ID_4),
  GARANTIA_1101("1101", "1101 - Garantias internacionais - Stand by Letter of Credit (SLOC)", IdentificacaoCliente.ID_0),
  GARANTIA_1102("1102", "1102 - Garantias internacionais - Não mitigadoras", IdentificacaoCliente.ID_0),
  GARANTIA_1201("1201", "1201 - Operações garantidas por outras entidades - Entidades Multilaterais de Desenvolvimento (EMD)", IdentificacaoCliente.ID_0),
  GARANTIA_1202("1202", "1202 - Operações garantidas por outras entidades - garantia prestada por fundos", IdentificacaoCliente.ID_0), 
  GARANTIA_1203("1203", "1203 - Operações garantidas por outras entidades - garantia prestada pelo FGPC", IdentificacaoCliente.ID_0),
  GARANTIA_1204("1204", "1204 - Operações garantidas por outras entidades - fundos (circular nº 3.471 de 2009)", IdentificacaoCliente.ID_0),
  GARANTIA_1301("1301", "1301 - Acordos de Compensação", IdentificacaoCliente.ID_0);
	
	/**
	 * Holds only 0901 and 0902, a subset of the fidejussory types; it is built during enum
	 * initialization before the static block and independently of garantiasFidejussorias.
	 */
	public static final Set<TipoGarantia> S_FIDEJUSSORIA_COM_IDENTIFICACAO = new HashSet<TipoGarantia>(Arrays.asList(GARANTIA_0901, GARANTIA_0902));
	/**
	 * Holds the fully qualified name of this enum as a literal, so it must be edited by hand if
	 * the class is moved or renamed.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoGarantia";

	private static final Logger LOG = LoggerFactory.getLogger(TipoGarantia.class);	
	private final String codigo;
	private final String descricao;
	private final IdentificacaoCliente identificacaoCliente;
	
	/**
	 * Both lists are assigned once by carregarGarantiasPorTipo during class initialization and
	 * handed out as they are by their getters.
	 */
	private static List<TipoGarantia> garantiasFidejussorias;
	private static List<TipoGarantia> garantiasNaoFidejussorias;
	
	/**
	 * Index from code to constant, read by get and filled by carregaMapaEnums, so it is not null
	 * once the class is initialized.
	 */
	private static Map<String, TipoGarantia> mapaEnums;
	
	static {
		// The map must be built before anything calls get. Both loaders use values(), which is
		// complete here because enum constants are created before the static block runs.
		carregaMapaEnums();
		carregarGarantiasPorTipo();
	}			
	
	private TipoGarantia(String codigo, String descricao, IdentificacaoCliente identificacaoCliente) {
		this.codigo = codigo;
		this.descricao = descricao;
		this.identificacaoCliente = identificacaoCliente;
	}	
	
	/**
	 * Returns only the code, so concatenating or formatting a constant yields e.g. "0424" rather
	 * than GARANTIA_0424 or the description.
	 */
	@Override
	public String toString() {
		return codigo;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Returns the IdentificacaoCliente value the type carries; in the constants above that is ID_4
	 * for 0901 to 0904, 1001 and 1002, and ID_0 for the rest.
	 */
	public IdentificacaoCliente getIdentificaoCliente() {
		return identificacaoCliente;
	}
	
	/**
	 * Looks the code up by exact string match, so "901" or " 0901" do not find GARANTIA_0901. An
	 * unknown or null code logs a warning and returns null rather than throwing, so callers must
	 * check the result.
	 */
	public static TipoGarantia get(String chave) {
		TipoGarantia tipoGarantia = mapaEnums.get(chave);
		
		if (tipoGarantia == null) {
			LOG.warn(String.format("Garantia '%s' não cadastrada.", chave));
		}
		
		return tipoGarantia;
	}

	
	private static void carregaMapaEnums() {
		Map<String, TipoGarantia> mapa = new HashMap<String, TipoGarantia>();
		
		// Iterates values() in declaration order, putting one entry per code.
		for (TipoGarantia gar : Arrays.asList(values())) {
			mapa.put(gar.getCodigo(), gar);				
		}
		
		// Assigned only once the map is complete, so mapaEnums is not seen half filled.
		mapaEnums =  mapa;		
	}
	
	// separa as garantias fidejussórias das demais
	private static void carregarGarantiasPorTipo() {
		// Hard-coded membership of the fidejussory group; the order here is the order
		// getGarantiasFidejussorias returns.
		TipoGarantia[] arrayGarantiasFidejussorias = new TipoGarantia[] {GARANTIA_0901, GARANTIA_0902, GARANTIA_0903, GARANTIA_0904};
	
		// Starts from all constants in declaration order in a mutable ArrayList, since the
		// fixed-size Arrays.asList view would not support removeAll.
		garantiasNaoFidejussorias = new ArrayList<TipoGarantia>(Arrays.asList(values()));
		garantiasFidejussorias = new ArrayList<TipoGarantia>(Arrays.asList(arrayGarantiasFidejussorias));
		
		// Removing the four fidejussory constants leaves every other type in its original order,
		// e.g. ..., 0899, 1001, ..., with 0901 to 0904 gone.
		garantiasNaoFidejussorias.removeAll(garantiasFidejussorias);
	}
	
	/**
	 * Returns the list built at class load itself, not a copy, so every caller gets the same four
	 * entries in the order 0901, 0902, 0903, 0904.
	 */
	public static List<TipoGarantia> getGarantiasFidejussorias() {
		return garantiasFidejussorias;
	}

	/**
	 * Returns the same shared list object on each call; it holds every constant except 0901 to
	 * 0904.
	 */
	public static List<TipoGarantia> getListaGarantiasNaoFidejussorias() {
		return garantiasNaoFidejussorias;
	}

}
