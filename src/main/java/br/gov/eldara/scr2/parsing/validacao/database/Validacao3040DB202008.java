/*
 * Assembles the rule sets used to validate each kind of parsed entity, by implementing the factory
 * interface that the parsing layer calls. Each create method builds a Validador or a
 * ValidadorCosif, registers rule objects on it in a fixed sequence, and returns it. Only the
 * aggregate validator is kept in a field and reused across calls; every other method builds a new
 * object each time. Three of the methods register nothing and return an empty validator. The
 * checks themselves live in the imported rule classes, so this class only chooses which ones apply
 * and with what constructor argument.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM18OperacoesArrendamentos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM20Financiamentos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM23OutrosCreditos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM24RepassesInterfinanceiros;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA14;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC50;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC51;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC52;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC53;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC54;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC55;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC56;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC57;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC58;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC59;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS02;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS05Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS06Eop;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS53;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS54;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS55;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS56;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS57;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS58;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS59;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS60;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS61;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS62;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS63;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS64;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS65;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS66;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS68;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS69;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS69Agr;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS70;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS71;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS72;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS73;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS75;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS76;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS78;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS81;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS83;

/**
 * The only state this factory holds is the cached aggregate validator. One instance always hands
 * out the same aggregate validator after its first call, while two instances hand out two
 * different ones. To add or remove a rule for an entity type, edit the matching create method,
 * since nothing else in this class refers to the rule classes.
 */
public class Validacao3040DB202008 implements FabricaValidador3040Interface {

	/**
	 * Filled by criarValidadorAgregado on its first call and never reset, so it is null only until
	 * that call. After that it is the object every later call returns, and any rule a caller adds
	 * to it stays there for all later callers on this instance.
	 */
	private Validador<AbstractAgregado> validadorAgregado;

	/**
	 * Builds the aggregate validator at most once per factory instance. The null check means the
	 * registration block runs only on the first call, and later calls go straight to returning the
	 * cached object. Without the check, each call would create and fill a new validator and
	 * overwrite the field, so callers would no longer share one object.
	 */
	@Override
	public Validador<AbstractAgregado> criarValidadorAgregado() {
		if (validadorAgregado == null) {
			// The field is assigned before the rules are added, so the registrations below go into
			// the same object that later calls return.
			this.validadorAgregado = new Validador<>();

			validadorAgregado.adicionarRegra(new RegraA04());
			validadorAgregado.adicionarRegra(new RegraA06());
			validadorAgregado.adicionarRegra(new RegraA09());
			validadorAgregado.adicionarRegra(new RegraA10());
			// RegraA13 gets true and RegraA14 gets false as their constructor argument. What the
			// flag does is decided inside those rule classes; this is the only place this factory
			// sets it for them.
			validadorAgregado.adicionarRegra(new RegraA13(true));
			validadorAgregado.adicionarRegra(new RegraA14(false));

			// The C01 check appears as three separate classes: RegraC01Agr here, RegraC01Cli for
			// clients and RegraC01Eop for operation evolutions. There is one for each entity type
			// the typed validators are built for.
			validadorAgregado.adicionarRegra(new RegraC01Agr());

			// RegraS69Agr is the aggregate counterpart of RegraS69, which
			// criarValidadorEvolucaoOperacao registers on its own validator.
			validadorAgregado.adicionarRegra(new RegraS69Agr(true));
		}

		return validadorAgregado;
	}

	/**
	 * Returns a new client validator on every call, unlike the aggregate one, so callers never
	 * share this rule list. Seven rules are registered in the order of the calls below: four take
	 * no argument and three receive a boolean.
	 */
	@Override
	public Validador<CliCliente> criarValidadorCliente() {
		Validador<CliCliente> validador = new Validador<CliCliente>();

		// RegraC01Cli, RegraC09Cli and RegraS10Cli are the client versions of checks that also
		// exist as Eop classes in criarValidadorEvolucaoOperacao, so both lists name a version of
		// each of these codes.
		validador.adicionarRegra(new RegraC01Cli());
		validador.adicionarRegra(new RegraC07());
		validador.adicionarRegra(new RegraC09Cli());
		validador.adicionarRegra(new RegraS10Cli());
		// The flag is false for RegraC53 and RegraS83 and true for RegraS64; its effect is decided
		// inside each rule class.
		validador.adicionarRegra(new RegraC53(false));
		validador.adicionarRegra(new RegraS64(true));
		validador.adicionarRegra(new RegraS83(false));

		return validador;
	}

	/**
	 * Returns a new validator on each call with no rules registered by this method, so GrupoIpoc
	 * records get whatever an empty Validador does. Rules for them would go between the
	 * construction and the return.
	 */
	@Override
	public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
		Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();

		return validador;
	}

	/**
	 * Builds the largest rule set in this class, 113 rules for operation evolutions, on a new
	 * Validador each call, so a rule added here only affects validators created after the change.
	 * The blank lines split the registrations into four runs but mean nothing to the code: every
	 * rule goes into the same validator in the order written. The wildcard type lets one validator
	 * be used for evolutions whatever their type parameter.
	 */
	@Override
	public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
		Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();

		// RegraC01Eop, RegraC09Eop and RegraS10Eop are the evolution versions of the client rules
		// with the same codes.
		validador.adicionarRegra(new RegraC01Eop());
		validador.adicionarRegra(new RegraC04());
		validador.adicionarRegra(new RegraC09Eop());
		validador.adicionarRegra(new RegraC10());
		validador.adicionarRegra(new RegraC11());
		validador.adicionarRegra(new RegraC31(true));
		validador.adicionarRegra(new RegraF01());
		validador.adicionarRegra(new RegraS01());
		validador.adicionarRegra(new RegraS02());
		validador.adicionarRegra(new RegraS03());
		validador.adicionarRegra(new RegraS13(true));
		validador.adicionarRegra(new RegraS14());
		validador.adicionarRegra(new RegraS15());
		validador.adicionarRegra(new RegraS17());
		validador.adicionarRegra(new RegraS20());
		validador.adicionarRegra(new RegraS21());
		validador.adicionarRegra(new RegraI04());
		validador.adicionarRegra(new RegraI06());
		validador.adicionarRegra(new RegraI10());
		validador.adicionarRegra(new RegraI13(true));
		validador.adicionarRegra(new RegraF03());
		validador.adicionarRegra(new RegraS05Eop());
		validador.adicionarRegra(new RegraS06Eop());
		validador.adicionarRegra(new RegraS10Eop());
		// RegraS29 is the first rule in this method built with false. The others are RegraC18,
		// RegraC34, RegraC48, RegraS63, RegraS76, RegraS78 and RegraS81, so eight rules here get
		// false and every other rule that takes an argument gets true.
		validador.adicionarRegra(new RegraS29(false));
		validador.adicionarRegra(new RegraS30(true));
		validador.adicionarRegra(new RegraS31(true));
		validador.adicionarRegra(new RegraS33(true));
		validador.adicionarRegra(new RegraS40(true));

		// From here to the end of the method every registration passes a boolean. The codes are
		// not in numeric order; for example, S28 comes after S40 and C33 comes before C23. Search
		// the whole method before adding a rule, because nothing in this class stops the same rule
		// class from being registered twice.
		validador.adicionarRegra(new RegraS28(true));
		validador.adicionarRegra(new RegraC33(true));
		validador.adicionarRegra(new RegraC23(true));
		validador.adicionarRegra(new RegraC13(true));
		validador.adicionarRegra(new RegraC14(true));
		validador.adicionarRegra(new RegraC16(true));
		validador.adicionarRegra(new RegraC18(false));
		validador.adicionarRegra(new RegraC25(true));
		validador.adicionarRegra(new RegraC26(true));
		validador.adicionarRegra(new RegraC27(true));
		validador.adicionarRegra(new RegraC29(true));
		validador.adicionarRegra(new RegraC34(false));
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
		validador.adicionarRegra(new RegraC48(false));
		validador.adicionarRegra(new RegraC50(true));
		validador.adicionarRegra(new RegraC51(true));
		validador.adicionarRegra(new RegraC52(true));
		// RegraI08 sits among the C rules rather than with RegraI04, RegraI06, RegraI10 and
		// RegraI13 higher up; its position here only sets where it falls in the registration
		// order.
		validador.adicionarRegra(new RegraI08(true));
		validador.adicionarRegra(new RegraC08(true));
		validador.adicionarRegra(new RegraC32(true));
		validador.adicionarRegra(new RegraC03(true));
		validador.adicionarRegra(new RegraC05(true));
		validador.adicionarRegra(new RegraC06(true));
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
		validador.adicionarRegra(new RegraS42(true));
		validador.adicionarRegra(new RegraS43(true));
		validador.adicionarRegra(new RegraS41(true));
		validador.adicionarRegra(new RegraS44(true));
		validador.adicionarRegra(new RegraS45(true));
		validador.adicionarRegra(new RegraS46(true));
		validador.adicionarRegra(new RegraS48(true));

		// This run covers S rules from S50 to S73. RegraS64 is not among them because this factory
		// registers it on the client validator instead.
		validador.adicionarRegra(new RegraS50(true));
		validador.adicionarRegra(new RegraS51(true));
		validador.adicionarRegra(new RegraS52(true));
		validador.adicionarRegra(new RegraS53(true));
		validador.adicionarRegra(new RegraS54(true));
		validador.adicionarRegra(new RegraS55(true));
		validador.adicionarRegra(new RegraS56(true));
		validador.adicionarRegra(new RegraS57(true));
		validador.adicionarRegra(new RegraS58(true));
		validador.adicionarRegra(new RegraS59(true));
		validador.adicionarRegra(new RegraS60(true));
		validador.adicionarRegra(new RegraS61(true));
		validador.adicionarRegra(new RegraS62(true));
		// RegraS63 is the only rule in this run given false.
		validador.adicionarRegra(new RegraS63(false));
		validador.adicionarRegra(new RegraS65(true));
		validador.adicionarRegra(new RegraS66(true));
		validador.adicionarRegra(new RegraS68(true));
		validador.adicionarRegra(new RegraS69(true));
		validador.adicionarRegra(new RegraS70(true));
		validador.adicionarRegra(new RegraS71(true));
		validador.adicionarRegra(new RegraS72(true));
		validador.adicionarRegra(new RegraS73(true));

		// The last run mixes S rules built with false (S76, S78 and S81) with C54 to C59, all
		// built with true, plus RegraS75 with true.
		validador.adicionarRegra(new RegraS75(true));
		validador.adicionarRegra(new RegraS76(false));
		validador.adicionarRegra(new RegraS78(false));
		validador.adicionarRegra(new RegraS81(false));
		validador.adicionarRegra(new RegraC54(true));
		validador.adicionarRegra(new RegraC55(true));
		validador.adicionarRegra(new RegraC56(true));
		validador.adicionarRegra(new RegraC57(true));
		validador.adicionarRegra(new RegraC58(true));
		validador.adicionarRegra(new RegraC59(true));

		// The caller receives the only reference to this validator and nothing in this factory
		// keeps it, so changes a caller makes to it stay local to that caller.
		return validador;
	}

	/**
	 * Returns a new validator for received-file records with no rules registered by this factory,
	 * the same as the GrupoIpoc and IpocGrp methods.
	 */
	@Override
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
		Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();

		return validador;
	}

	/**
	 * Builds a new ValidadorCosif on each call. It is a separate type from Validador and registers
	 * through adicionaRegra rather than adicionarRegra. None of its 26 rules takes a constructor
	 * argument here, so this factory has no per-rule setting to change for them. The rules are
	 * added in three runs by prefix: six T rules, nine R rules from R01 to R09, then eleven M
	 * rules.
	 */
	@Override
	public ValidadorCosif criarValidadorCosif() {

		ValidadorCosif validadorCosif = new ValidadorCosif();

		// The T codes run T01 to T04, then T06 and T07, so no class with the T05 code is
		// registered on this validator.
		validadorCosif.adicionaRegra(new RegraT01TotalCreditosInformados());
		validadorCosif.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
		validadorCosif.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
		validadorCosif.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
		validadorCosif.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
		validadorCosif.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
		validadorCosif.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
		validadorCosif.adicionaRegra(new RegraR02OperacoesACarteiraA());
		validadorCosif.adicionaRegra(new RegraR03OperacoesBCarteiraB());
		validadorCosif.adicionaRegra(new RegraR04OperacoesCCarteiraC());
		validadorCosif.adicionaRegra(new RegraR05OperacoesDCarteiraD());
		validadorCosif.adicionaRegra(new RegraR06OperacoesECarteiraE());
		validadorCosif.adicionaRegra(new RegraR07OperacoesFCarteiraF());
		validadorCosif.adicionaRegra(new RegraR08OperacoesGCarteiraG());
		validadorCosif.adicionaRegra(new RegraR09OperacoesHCarteiraH());
		// The M codes registered are M01, M05, M06, M08 to M11, M18, M20, M23 and M24; any other M
		// code would need its own line here.
		validadorCosif.adicionaRegra(new RegraM01AdiantamentosADepositantes());
		validadorCosif.adicionaRegra(new RegraM05FinanciamentosExportacao());
		validadorCosif.adicionaRegra(new RegraM06FinanciamentosImportacao());
		validadorCosif.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
		validadorCosif.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
		validadorCosif.adicionaRegra(new RegraM10FinanciamentosTVM());
		validadorCosif.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
		validadorCosif.adicionaRegra(new RegraM18OperacoesArrendamentos());
		validadorCosif.adicionaRegra(new RegraM20Financiamentos());
		validadorCosif.adicionaRegra(new RegraM23OutrosCreditos());
		validadorCosif.adicionaRegra(new RegraM24RepassesInterfinanceiros());

		// As with the typed validators, each call returns an object that only its caller holds, so
		// rule lists are not shared between callers.
		return validadorCosif;
	}

	/**
	 * Returns a new, empty IpocGrp validator, the third method here that registers no rules. It is
	 * separate from criarValidadorGrupoIpoc even though both return validators with nothing added.
	 */
	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp() {
		Validador<IpocGrp> validador = new Validador<IpocGrp>();

		return validador;
	}

}
