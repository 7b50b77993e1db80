/*
 * Builds one shared table of rule objects when the class loads and resolves a rule code to a rule
 * object on request. The static block fills a map through grouped adder methods, and every adder
 * goes through adicionar, which keys each rule by its code string. criarRegra first asks the
 * quality-check mediator for a stored check with that code. If one exists, it returns a new
 * generic rule built from that check; otherwise it returns the map entry.
 * consultaCodigosIndiciosPosProcessamento turns the mediator's list into trimmed codes. The
 * mediator is static state shared by all calls.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.VerificacoesQualidade;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.MomentoVerificacaoEnum;
import br.gov.eldara.scr2.negocio.mediator.VerificacoesQualidadeMediator;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Fábrica dos verificadores de regras cosif.
 */
public class FabricaRegraIndicio {

	/**
	 * Keyed by the code string from getCodigoRegra().getCodigo(), holding one instance per code;
	 * criarRegra hands out that same instance on every lookup, so the rule objects are shared by
	 * all callers.
	 */
	private static final Map<String, IRegraIndicio> REGRAS;
	
	
	/**
	 * Static, so every call to criarRegra and consultaCodigosIndiciosPosProcessamento uses the
	 * same reference; the static block looks it up from the application context when it is still
	 * null after the map is filled.
	 */
	@Autowired
	private static VerificacoesQualidadeMediator mediator;
	
	static {
		// Must be created before the adders run, since adicionar writes into it.
		REGRAS = new HashMap<String, IRegraIndicio>();

		// Order only matters for codes added twice: a later put replaces the earlier one under the
		// same key.
		adicionarRegrasCosif();
		adicionarRegrasSaida();
		adicionarRegrasManual();
		
		adicionarRegrasQualidade();
		
		// Runs after the map is filled, so the rule constructors cannot rely on the mediator being
		// set; both public methods need it to be non-null.
		if(mediator == null) {
			mediator = ContextoUtil.getBean(VerificacoesQualidadeMediator.class);
		}
	}

	private static void adicionarRegrasCosif() {
		adicionarRegrasTotal();
		adicionarRegrasNivelRisco();
		adicionarRegrasModalidade();
		
		// RegraMV01 was already put by adicionarRegrasModalidade (called above); this second
		// instance replaces it under the same code, so this is the one the map keeps.
		adicionar(new RegraMV01());
		adicionar(new RegraMV02());
		adicionar(new RegraMV03());
		adicionar(new RegraMV04());
		adicionar(new RegraMV05A());
		adicionar(new RegraMV05B());
		adicionar(new RegraMV06());
		adicionar(new RegraMV08());
		adicionar(new RegraMV09());
		adicionar(new RegraMV10());
		adicionar(new RegraMV11());
		adicionar(new RegraMV12());
		adicionar(new RegraMV13A());
		adicionar(new RegraMV13B());
		adicionar(new RegraMV13C());
		adicionar(new RegraMV14A());
		adicionar(new RegraMV14B());
		adicionar(new RegraMV15A());
		
		adicionar(new RegraP01());
		adicionar(new RegraP02());
		adicionar(new RegraP03());
		adicionar(new RegraP04());
		adicionar(new RegraP05A());
		adicionar(new RegraP05B());
		adicionar(new RegraP06());
		adicionar(new RegraP08());
		adicionar(new RegraP09());
		adicionar(new RegraP11());
		adicionar(new RegraP13A());
		adicionar(new RegraP13B());
		
		adicionar(new RegraMB01());
		adicionar(new RegraMB02());
		adicionar(new RegraMB03());
		adicionar(new RegraMB04());
		adicionar(new RegraMB05A());
		adicionar(new RegraMB05B());
		adicionar(new RegraMB06());
		adicionar(new RegraMB08());
		adicionar(new RegraMB09());
		adicionar(new RegraMB11());
		adicionar(new RegraMB12());
		adicionar(new RegraMB13B());
		adicionar(new RegraMB13C());
	}

	/**
	 * Adds the Q01 to Q03 rules.
	 */
	private static void adicionarRegrasSaida() {
		adicionar(new RegraQ01ExistenteInexistente());
		adicionar(new RegraQ02InexistenteExistente());
		adicionar(new RegraQ03ExistenteExistente());
	}

	/**
	 * Adds the single Q04 rule.
	 */
	private static void adicionarRegrasManual() {
		adicionar(new RegraQ04AnaliseQualidade());
	}

	private static void adicionarRegrasTotal() {
		adicionar(new RegraT01TotalCreditosInformados());
		adicionar(new RegraT02CreditosBaixadosAte12M());
		adicionar(new RegraT03CreditosBaixadosEntre12e48M());
		adicionar(new RegraT04CreditosBaixadosApos48M());
		adicionar(new RegraT05TotalCreditosBaixados());
		adicionar(new RegraT06CreditosALiberarELimitesInformados());
		adicionar(new RegraT07OperacoesArrendamentoMercantil());
		adicionar(new RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros());
		adicionar(new RegraT09OutrosCreditos());
		adicionar(new RegraT10OperacoesCredito());
	}

	private static void adicionarRegrasNivelRisco() {
		adicionar(new RegraR01OperacoesAACarteiraAA());
		adicionar(new RegraR02OperacoesACarteiraA());
		adicionar(new RegraR03OperacoesBCarteiraB());
		adicionar(new RegraR04OperacoesCCarteiraC());
		adicionar(new RegraR05OperacoesDCarteiraD());
		adicionar(new RegraR06OperacoesECarteiraE());
		adicionar(new RegraR07OperacoesFCarteiraF());
		adicionar(new RegraR08OperacoesGCarteiraG());
		adicionar(new RegraR09OperacoesHCarteiraH());
	}

	private static void adicionarRegrasModalidade() {
		adicionar(new RegraM01AdiantamentosADepositantes());
		adicionar(new RegraM02EmprestimosInformados());
		adicionar(new RegraM03TitulosDescontados());
		adicionar(new RegraM04Financiamentos());
		adicionar(new RegraM05FinanciamentosExportacao());
		adicionar(new RegraM06FinanciamentosImportacao());
		adicionar(new RegraM07FinanciamentosComInterveniencia());
		adicionar(new RegraM08FinanciamentosRuraisEAgroIndustriais());
		adicionar(new RegraM09FinanciamentosImobiliarios());
		adicionar(new RegraM10FinanciamentosTVM());
		adicionar(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
		adicionar(new RegraM12ArrendamentosMercantis());
		adicionar(new RegraM13OutrosCreditos());
		adicionar(new RegraM14RepassesInterfinanceiros());
		adicionar(new RegraM15Coobrigacoes());
		adicionar(new RegraM16TotalCreditosCedidosSemCoobrigacaoParaPJ());
		adicionar(new RegraM17OperacoesCreditoCedidos());

		adicionar(new RegraM18OperacoesArrendamentos());
		adicionar(new RegraM19Financiamentos());
		adicionar(new RegraM20Financiamentos());
		adicionar(new RegraM21ArrendamentosMercantis());
		adicionar(new RegraM22ArrendamentosMercantis());
		adicionar(new RegraM23OutrosCreditos());
		adicionar(new RegraM24RepassesInterfinanceiros());
		
		// Same code as the RegraMV01 added later in adicionarRegrasCosif, which overwrites this
		// entry.
		adicionar(new RegraMV01());
	}

	/**
	 * Adds the Q-series AnaliseQualidade rules, after the COSIF, exit and manual groups.
	 */
	private static void adicionarRegrasQualidade() {
		adicionar(new RegraQ05cAnaliseQualidade());
		adicionar(new RegraQ11AnaliseQualidade());
		adicionar(new RegraQ13dAnaliseQualidade());
		adicionar(new RegraQ13eAnaliseQualidade());
		adicionar(new RegraQ13gAnaliseQualidade());
		adicionar(new RegraQ13iAnaliseQualidade());
		adicionar(new RegraQ17a1AnaliseQualidade());
		adicionar(new RegraQ17a2AnaliseQualidade());
		adicionar(new RegraQ21AnaliseQualidade());
		adicionar(new RegraQ23aAnaliseQualidade());
		adicionar(new RegraQ23bAnaliseQualidade());
		adicionar(new RegraQ24aAnaliseQualidade());
		adicionar(new RegraQ24bAnaliseQualidade());
		adicionar(new RegraQ24cAnaliseQualidade());
		adicionar(new RegraQ37aAnaliseQualidade());
		adicionar(new RegraQ39aAnaliseQualidade());
		adicionar(new RegraQ39bAnaliseQualidade());
		adicionar(new RegraQ44aAnaliseQualidade());
		adicionar(new RegraQ44bAnaliseQualidade());
		adicionar(new RegraQ46AnaliseQualidade());
		adicionar(new RegraQ48AnaliseQualidade());
	}
	
	/**
	 * A rule whose getCodigoRegra returns null throws NullPointerException here, which fails the
	 * class's static initialization.
	 */
	private static void adicionar(IRegraIndicio regra) {
		REGRAS.put(regra.getCodigoRegra().getCodigo(), regra);
	}

	/**
	 * Cria o verificador da regra de código indicado.
	 * 
	 * @param codigoRegra
	 *            Código da regra.
	 * @return Verificador.
	 */
	public static IRegraIndicio criarRegra(CodigoIndicio codigoRegra) {
		// A stored check takes precedence over the built-in map, so a code present in both
		// resolves to the generic rule, not the REGRAS entry.
		VerificacoesQualidade cvq = mediator.consultaPorCodigoRegra(codigoRegra, null);
		
		if(cvq != null) {
			// Unlike map entries, a fresh object is built on each call, filled from the stored
			// check's code and divergence description.
			RegraQGenerica regraGenerica = new RegraQGenerica();
			regraGenerica.setCodigoIndicio(codigoRegra);
			regraGenerica.setDescricaoRegra(cvq.getDescricaoDivergencia());
			
			// Checks whose moment is POS_PROCESSAMENTO get an empty name, and every other moment
			// gets the stored name; a null moment would throw here.
			if(!cvq.getMomentoVerificacaoEnum().equals(MomentoVerificacaoEnum.POS_PROCESSAMENTO)){
			    regraGenerica.setNomeRegra(cvq.getNome());
			}else{
			    regraGenerica.setNomeRegra("");
			}
			
			return regraGenerica;
		}
		
		// Reached only when no stored check exists; returns null for a code not in the map.
		return REGRAS.get(codigoRegra.getCodigo());
	}

	/**
	 * Returns codes for every check the mediator's list holds, in the mediator's order; a null
	 * list would fail in the loop below.
	 */
	public static List<CodigoIndicio> consultaCodigosIndiciosPosProcessamento() {
		List<VerificacoesQualidade> listCVQ = mediator.consultaListaCodigosIndicios();
		return converterListaVerificacaoQualidadeToRegraIndicio(listCVQ);
	}
	
	private static ArrayList<CodigoIndicio> converterListaVerificacaoQualidadeToRegraIndicio(List<VerificacoesQualidade> listCVQ){
		ArrayList<CodigoIndicio> listCodigoIndicio = new ArrayList<CodigoIndicio>();
		
		for (VerificacoesQualidade verificacoesQualidade : listCVQ) {
			// Trims surrounding spaces, so a stored code such as "M01  " becomes "M01"; a null
			// code throws NullPointerException.
			CodigoIndicio c = new CodigoIndicio(verificacoesQualidade.getCodigoRegra().trim());
			listCodigoIndicio.add(c);
		}
		
		return listCodigoIndicio;
	}
}
