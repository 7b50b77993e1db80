/*
 * Builds the rule sets used to check each kind of record handled through
 * FabricaValidador3040Interface. Each factory method creates a validator typed by the entity it
 * checks (aggregate, client, IPOC group, operation evolution, received file, IpocGrp), or a
 * ValidadorCosif, and registers a fixed list of rule objects on it before returning it. The only
 * state shared between calls is the cached aggregate validator, which is filled on first use and
 * then reused. Every other method returns a new instance each time, so callers may invoke the
 * methods in any order. Three of the methods register no rules at all.
 */
package br.gov.eldara.scr2.parsing.validacao.database;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.parsing.validacao.cosif.ValidadorCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM01AdiantamentosADepositantes;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM05FinanciamentosExportacao;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM06FinanciamentosImportacao;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM08FinanciamentosRuraisEAgroIndustriais;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM09FinanciamentosImobiliarios;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM10FinanciamentosTVM;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM11FinanciamentosInfraEstruturaEDesenvolvimento;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM12ArrendamentosMercantis;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM14RepassesInterfinanceiros;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM18OperacoesArrendamentos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM19Financiamentos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR01OperacoesAACarteiraAA;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR02OperacoesACarteiraA;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR03OperacoesBCarteiraB;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR04OperacoesCCarteiraC;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR05OperacoesDCarteiraD;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR06OperacoesECarteiraE;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR07OperacoesFCarteiraF;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR08OperacoesGCarteiraG;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraR09OperacoesHCarteiraH;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT01TotalCreditosInformados;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT02CreditosBaixadosAte12M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT03CreditosBaixadosEntre12e48M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT04CreditosBaixadosApos48M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT06CreditosALiberarELimitesInformados;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT07OperacoesArrendamentoMercantil;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA11;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC01Agr;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC01Cli;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC01Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC07;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC09Cli;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC09Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC11;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC16;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC18;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC19;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC20;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC24;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC29;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC31;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC32;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC33;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC34;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC35;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC36;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC37;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC38;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC39;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC40;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC41;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC42;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC43;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC44;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC45;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC46;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC48;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC49;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC50;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC51;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI11;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS02;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS05Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS06Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS07;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS10Cli;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS10Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS15;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS17;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS20;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS22;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS29;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS30;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS31;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS32;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS33;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS40;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS41;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS42;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS43;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS44;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS45;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS46;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS48;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS50;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS51;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS52;

/**
 * Holds this factory's whole rule selection. To add or drop a check, add or remove its
 * registration call in the method for the matching entity type, together with the import for its
 * class. The class keeps no state beyond the one cached field below, so the methods can be called
 * in any order.
 */
public class Validacao3040DB201601 implements FabricaValidador3040Interface {

	/**
	 * Null until criarValidadorAgregado first runs. After that it holds the single aggregate
	 * validator that every later call returns, so any state that Validador keeps inside it is
	 * shared by all of those callers.
	 */
	private Validador<AbstractAgregado> validadorAgregado;

	/**
	 * Unlike the other factory methods, this one keeps its result in a field. A caller that adds
	 * rules to the returned validator with adicionarRegra therefore changes what every later
	 * caller receives, while changes to the validators from the other methods stay local.
	 */
	public Validador<AbstractAgregado> criarValidadorAgregado() {

		// The null check makes the registration run only once. A second call skips the block and
		// returns the already populated instance instead of registering a second copy of each of
		// the seven rules.
		if(this.validadorAgregado == null) {
			this.validadorAgregado = new Validador<>();
			this.validadorAgregado.adicionarRegra(new RegraA04());
			this.validadorAgregado.adicionarRegra(new RegraA05());
			this.validadorAgregado.adicionarRegra(new RegraA06());
			this.validadorAgregado.adicionarRegra(new RegraA09());
			this.validadorAgregado.adicionarRegra(new RegraA10());
			// RegraA11 takes a boolean constructor argument, as do many rules in the evolution
			// validator. What the flag does is defined in each rule class and cannot be seen from
			// this factory, so check that class before changing the value.
			this.validadorAgregado.adicionarRegra(new RegraA11(false));
			this.validadorAgregado.adicionarRegra(new RegraC01Agr());
		}
		
		// Returns the cached instance whether it was built just now or by an earlier call. Both
		// paths give the same object for the lifetime of this factory.
		return this.validadorAgregado;

	}
	
	/**
	 * Builds a fresh client validator with four rules on each call. The rule codes C01, C09 and
	 * S10 come as separate classes per entity type: C01 appears as Cli, Agr and Eop, and C09 and
	 * S10 appear as Cli and Eop. Each class matches the type parameter of the validator it is
	 * added to.
	 */
	public Validador<CliCliente> criarValidadorCliente() {
		
		Validador<CliCliente> validador = new Validador<>();
		validador.adicionarRegra(new RegraC01Cli());
		validador.adicionarRegra(new RegraC07());
		validador.adicionarRegra(new RegraC09Cli());
		validador.adicionarRegra(new RegraS10Cli());
		
		// Because the validator is local, each caller gets its own instance. Rules one caller adds
		// to it never reach another caller.
		return validador;
		
	}

	/**
	 * Returns a new GrupoIpoc validator with no rules registered. Validating with it applies none
	 * of the checks selected in this factory.
	 */
	public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {

		Validador<GrupoIpoc> validador = new Validador<>();
		
		return validador;

	}
	
	/**
	 * Builds the largest rule set, for operation evolution records, anew on each call. The
	 * wildcard type argument lets a single validator accept evolution records of any
	 * AbstractEvolucaoOperacao parameterization, so every operation subtype shares this one list
	 * of rules.
	 */
	public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {

		Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<>();
		
		validador.adicionarRegra(new RegraC01Eop());
		validador.adicionarRegra(new RegraC04());
		validador.adicionarRegra(new RegraC09Eop());
		validador.adicionarRegra(new RegraC10());
		validador.adicionarRegra(new RegraC11());
		// From here on, most rules get true as their constructor flag. The only ones in this
		// method built with false are RegraS29, RegraC18 and RegraC48. Flipping any flag changes
		// that rule's behavior in a way that can only be judged from the rule class itself.
		validador.adicionarRegra(new RegraC31(true));
		validador.adicionarRegra(new RegraF01());
		validador.adicionarRegra(new RegraS01());
		validador.adicionarRegra(new RegraS02());
		validador.adicionarRegra(new RegraS03());
		validador.adicionarRegra(new RegraS04());
		validador.adicionarRegra(new RegraS13(true));
		validador.adicionarRegra(new RegraS14());
		validador.adicionarRegra(new RegraS15());
		validador.adicionarRegra(new RegraS17());
		validador.adicionarRegra(new RegraS20());
		validador.adicionarRegra(new RegraS21());
		validador.adicionarRegra(new RegraI04());
		validador.adicionarRegra(new RegraI06());
		validador.adicionarRegra(new RegraI09(true));
		validador.adicionarRegra(new RegraI10());
		validador.adicionarRegra(new RegraI11(true));
		
		validador.adicionarRegra(new RegraF03());
		
		validador.adicionarRegra(new RegraS05Eop());
		validador.adicionarRegra(new RegraS06Eop());

		validador.adicionarRegra(new RegraS10Eop());
		
		// S29 receives false, unlike the S30 to S33 rules registered right after it, which all
		// receive true.
		validador.adicionarRegra(new RegraS29(false));
		
		validador.adicionarRegra(new RegraS30(true));
		validador.adicionarRegra(new RegraS31(true));
		validador.adicionarRegra(new RegraS32(true));
		
		validador.adicionarRegra(new RegraS33(true));
		validador.adicionarRegra(new RegraS40(true));
	    
	    validador.adicionarRegra(new RegraS28(true));
	    
	    validador.adicionarRegra(new RegraC33(true));
	    
	    validador.adicionarRegra(new RegraC23(true));
	    
	    validador.adicionarRegra(new RegraC13(true));
	    validador.adicionarRegra(new RegraC14(true));
	    validador.adicionarRegra(new RegraC16(true));
	    // C18 is the second rule in this method constructed with false. The C rules around it in
	    // this group all get true.
	    validador.adicionarRegra(new RegraC18(false));
	    validador.adicionarRegra(new RegraC25(true));
	    validador.adicionarRegra(new RegraC26(true));
	    validador.adicionarRegra(new RegraC27(true));
	    
	    validador.adicionarRegra(new RegraC29(true));
	    
	    validador.adicionarRegra(new RegraC34(true));
	    
	    validador.adicionarRegra(new RegraC35(true));
	    validador.adicionarRegra(new RegraC36(true));
	    validador.adicionarRegra(new RegraC37(true));
	    validador.adicionarRegra(new RegraC38(true));
	    
	    validador.adicionarRegra(new RegraC39(true));
	    
	    validador.adicionarRegra(new RegraC40(true));
	    validador.adicionarRegra(new RegraC41(true));
	    
	    validador.adicionarRegra(new RegraC42(true));
	    
	    validador.adicionarRegra(new RegraC43(true));
	    validador.adicionarRegra(new RegraC44(true));
	    validador.adicionarRegra(new RegraC45(true));
	    validador.adicionarRegra(new RegraC46(true));
	    // C48 is the third and last rule in this method constructed with false. C49 to C51, which
	    // follow it, get true again.
	    validador.adicionarRegra(new RegraC48(false));
	    validador.adicionarRegra(new RegraC49(true));
	    validador.adicionarRegra(new RegraC50(true));
	    validador.adicionarRegra(new RegraC51(true));
	    
	    validador.adicionarRegra(new RegraI08(true));
	    
	    validador.adicionarRegra(new RegraC08(true));
	    
	    validador.adicionarRegra(new RegraC32(true));
	    
	    validador.adicionarRegra(new RegraC03(true));
	    
	    validador.adicionarRegra(new RegraC05(true));
	    validador.adicionarRegra(new RegraC06(true));
	   
	    validador.adicionarRegra(new RegraS07(true));
	    validador.adicionarRegra(new RegraS08(true));
	    validador.adicionarRegra(new RegraS09(true));
	    validador.adicionarRegra(new RegraC28(true));
	    validador.adicionarRegra(new RegraC19(true));
	    validador.adicionarRegra(new RegraC20(true));
	    validador.adicionarRegra(new RegraC21(true));
	    
	    validador.adicionarRegra(new RegraC24(true));
	    
	    validador.adicionarRegra(new RegraS22(true));
	    validador.adicionarRegra(new RegraS23(true));
	    validador.adicionarRegra(new RegraS25(true));
	    validador.adicionarRegra(new RegraS26(true));
	    validador.adicionarRegra(new RegraS27(true));
	    
	    // The registration order here is not numeric: S42 and S43 come before S41, and earlier C28
	    // precedes C19. Whether this sequence matters depends on how Validador runs or reports its
	    // rules, so keep the existing order when inserting a new rule.
	    validador.adicionarRegra(new RegraS42(true));
	    validador.adicionarRegra(new RegraS43(true));
	    validador.adicionarRegra(new RegraS41(true));
	    validador.adicionarRegra(new RegraS44(true));
	    validador.adicionarRegra(new RegraS45(true));
	    validador.adicionarRegra(new RegraS46(true));
	    validador.adicionarRegra(new RegraS48(true));
	    validador.adicionarRegra(new RegraS50(true));
	    validador.adicionarRegra(new RegraS51(true));
	    validador.adicionarRegra(new RegraS52(true));
	    
		// Like the client validator, this list is rebuilt on every call. Constructing it
		// repeatedly costs one object per rule each time, but it keeps each caller's validator
		// independent.
		return validador;
		
	}
	
	/**
	 * Returns an empty received-file validator, created inline without a local variable. Like the
	 * GrupoIpoc and IpocGrp methods, it registers no rules.
	 */
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
		
		return new Validador<>();
		
	}
	
	/**
	 * Builds the COSIF validator, which is a different type from Validador and registers rules
	 * through adicionaRegra rather than adicionarRegra. Like the other uncached methods, it
	 * returns a new instance on each call.
	 */
	public ValidadorCosif criarValidadorCosif() {

		ValidadorCosif validador = new ValidadorCosif();
		
		// Twenty-six rules are registered in three runs by code prefix: six T rules, then R01
		// through R09, then eleven M rules. Inside each run the order follows the numeric code.
		validador.adicionaRegra(new RegraT01TotalCreditosInformados());
		validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
		validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
		validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
		validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
		validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
		// The nine R rules run from R01 to R09 without gaps. Each is a separate class, and none
		// takes a constructor argument.
		validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
		validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
		validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
		validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
		validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
		validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
		validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
		validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
		validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
		// The M rules registered here are M01, M05, M06, M08 to M12, M14, M18 and M19. They are
		// the last group added before the validator is returned.
		validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
		validador.adicionaRegra(new RegraM05FinanciamentosExportacao());
		validador.adicionaRegra(new RegraM06FinanciamentosImportacao());
		validador.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
		validador.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
		validador.adicionaRegra(new RegraM10FinanciamentosTVM());
		validador.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
		validador.adicionaRegra(new RegraM12ArrendamentosMercantis());
		validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
		validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
		validador.adicionaRegra(new RegraM19Financiamentos());
		
		return validador;
		
	}
	
	/**
	 * Returns a new IpocGrp validator with no rules. IpocGrp and GrupoIpoc are different type
	 * parameters, so the two empty validators cannot be used in place of each other even though
	 * neither holds any rules.
	 */
	public Validador<IpocGrp> criarValidadorIpocGrp() {
		Validador<IpocGrp> validador = new Validador<>();
		
		return validador;
		
	}

}
