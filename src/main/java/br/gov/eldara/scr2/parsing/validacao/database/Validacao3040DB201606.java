/*
 * Builds the validators that check 3040 data. There is one Validador per entity type, for
 * aggregates, clients, GrupoIpoc, operation evolutions, received files and IpocGrp, plus a
 * ValidadorCosif. Each validator is filled by creating rule objects and registering them one after
 * another. The aggregate validator is built once and kept in a field, so every later call returns
 * that same object. Every other factory method builds a new validator on each call and keeps no
 * reference to it. Three methods register no rules at all, and none of the methods needs a setup
 * call first.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA12;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI11;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI12;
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
 * <p>
 * Fabrica de validadores para os tipos de entidade que possuem arquivos 3040
 * para validar.
 * </p>
 */

public class Validacao3040DB201606
        implements
        FabricaValidador3040Interface {

    /**
     * Validador de {@link AbstractAgregado}.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorAgregado()
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {

	// The rules are registered only on the first call, while the field is still null. After that
	// the check fails and the stored instance with its seven rules is returned as is, so any rule
	// a caller adds to it is seen by every later caller.
	if (validadorAgregado == null) {

	    // The field is assigned before any rule is added, and the rules below go straight onto the
	    // stored object, so nothing extra is needed to keep them.
	    validadorAgregado = new Validador<AbstractAgregado>();

	    // Rules are registered one per call, in the order written here. This validator gets four A
	    // rules with no-argument constructors before the flagged RegraA12.
	    validadorAgregado.adicionarRegra(new RegraA04());

	    validadorAgregado.adicionarRegra(new RegraA05());

	    validadorAgregado.adicionarRegra(new RegraA06());

	    validadorAgregado.adicionarRegra(new RegraA09());

	    validadorAgregado.adicionarRegra(new RegraA10());

	    // RegraA12 is the only aggregate rule built with an argument; its boolean flag is
	    // interpreted inside the rule class, so read that class before changing the value.
	    validadorAgregado.adicionarRegra(new RegraA12(true));

	    // The C01 check exists as three classes, one per entity type. This factory pairs
	    // RegraC01Agr with aggregates, RegraC01Cli with clients and RegraC01Eop with operation
	    // evolutions, and C09 and S10 follow the same pattern for clients and evolutions.
	    validadorAgregado.adicionarRegra(new RegraC01Agr());
	}

	// Returns the cached field, whether it was built just now or on an earlier call.
	return validadorAgregado;
    }

    /**
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorCliente()
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {

	// Unlike the aggregate validator, a new client validator is built on every call, so each
	// caller gets its own object with the same four rules.
	Validador<CliCliente> validador = new Validador<CliCliente>();

	validador.adicionarRegra(new RegraC01Cli());

	// RegraC07 is registered only in this client validator and in no other validator of this
	// factory.
	validador.adicionarRegra(new RegraC07());

	// RegraC09Cli and RegraS10Cli are the client counterparts of RegraC09Eop and RegraS10Eop,
	// which the evolution validator registers.
	validador.adicionarRegra(new RegraC09Cli());

	validador.adicionarRegra(new RegraS10Cli());

	// A new object is returned, so rules a caller adds afterwards affect only that caller's
	// validator.
	return validador;
    }

    /**
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorGrupoIpoc()
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {

	// No rules are registered for GrupoIpoc, so the returned validator carries only what
	// Validador's own constructor sets up.
	Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();

	return validador;
    }

    /**
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorEvolucaoOperacao()
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao()
	    {

	// This is the largest set, with 89 rules registered on a new validator on each call. The
	// wildcard type argument lets one validator accept an AbstractEvolucaoOperacao of any
	// parameterisation.
	Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();

	// Some rules here use no-argument constructors and others take a boolean flag. The flag's
	// meaning lives in each rule class, not in this factory.
	validador.adicionarRegra(new RegraC01Eop());

	validador.adicionarRegra(new RegraC04());

	validador.adicionarRegra(new RegraC09Eop());

	validador.adicionarRegra(new RegraC10());

	validador.adicionarRegra(new RegraC11());

	// RegraC31 and RegraS13 are the only rules before RegraI11 that are built with a flag; both
	// receive true.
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

	validador.adicionarRegra(new RegraI10());

	// From RegraI11 on, most rules take a flag; the exceptions are RegraF03 and the three
	// Eop-suffixed rules that come right after RegraI12.
	validador.adicionarRegra(new RegraI11(true));

	validador.adicionarRegra(new RegraI12(true));
	
	// RegraF03, RegraS05Eop, RegraS06Eop and RegraS10Eop are the last rules in this list built
	// without a flag; every rule registered after them takes one.
	validador.adicionarRegra(new RegraF03());
	
	validador.adicionarRegra(new RegraS05Eop());
	
	validador.adicionarRegra(new RegraS06Eop());
	
	validador.adicionarRegra(new RegraS10Eop());
	
	// RegraS29 is one of only three rules in this validator built with false, along with RegraC18
	// and RegraC48; every other flagged rule here receives true.
	validador.adicionarRegra(new RegraS29(false));
	
	validador.adicionarRegra(new RegraS30(true));
	
	validador.adicionarRegra(new RegraS31(true));
	
	validador.adicionarRegra(new RegraS32(true));
	
	validador.adicionarRegra(new RegraS33(true));
	
	validador.adicionarRegra(new RegraS40(true));
	
	// The list is not sorted by rule number: RegraS28 follows S29 to S40 here, and C33, C23 and
	// C13 follow it out of numeric order.
	validador.adicionarRegra(new RegraS28(true));
	
	validador.adicionarRegra(new RegraC33(true));
	
	validador.adicionarRegra(new RegraC23(true));
	
	validador.adicionarRegra(new RegraC13(true));
	
	validador.adicionarRegra(new RegraC14(true));
	
	validador.adicionarRegra(new RegraC16(true));
	
	// The second rule built with false, as with RegraS29 before it and RegraC48 further down.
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
	
	// The third and last rule in this validator built with false.
	validador.adicionarRegra(new RegraC48(false));
	
	validador.adicionarRegra(new RegraC49(true));
	
	validador.adicionarRegra(new RegraC50(true));
	
	validador.adicionarRegra(new RegraC51(true));
	
	validador.adicionarRegra(new RegraI08(true));
	
	validador.adicionarRegra(new RegraC08(true));
	
	validador.adicionarRegra(new RegraC32(true));
	
	// RegraC03, RegraC05 and RegraC06 are registered late in the list, after rules with much
	// higher numbers, so their position follows no numeric rule.
	validador.adicionarRegra(new RegraC03(true));
	
	validador.adicionarRegra(new RegraC05(true));
	
	validador.adicionarRegra(new RegraC06(true));
	
	validador.adicionarRegra(new RegraS07(true));
	
	validador.adicionarRegra(new RegraS08(true));
	
	validador.adicionarRegra(new RegraS09(true));
	
	validador.adicionarRegra(new RegraC28(true));
	
	// RegraC19, RegraC20, RegraC21 and RegraC24 come after RegraC28, which again shows that
	// insertion order here is set by hand.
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
	
	// RegraS41 is added after RegraS42 and RegraS43, so numbering alone does not give the
	// registration sequence.
	validador.adicionarRegra(new RegraS41(true));
	
	validador.adicionarRegra(new RegraS44(true));
	
	validador.adicionarRegra(new RegraS45(true));
	
	validador.adicionarRegra(new RegraS46(true));
	
	validador.adicionarRegra(new RegraS48(true));
	
	validador.adicionarRegra(new RegraS50(true));
	
	validador.adicionarRegra(new RegraS51(true));

	// RegraS52 is the final rule, ending with 89 registrations: 22 without a flag, 64 with true
	// and 3 with false.
	validador.adicionarRegra(new RegraS52(true));
	
	// Each call returns a new object, so rules a caller adds do not reach any other caller's
	// validator.
	return validador;
    }

    /**
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorArquivoRecebido()
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido()
	    {

	// No rules are registered for AqrArquivoRecebido, so the validator is returned exactly as
	// constructed.
	Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();

	return validador;
    }

    /**
     * The COSIF validator is a separate class, ValidadorCosif. It registers rules through
     * adicionaRegra rather than Validador's adicionarRegra, and all 26 of its rules use
     * no-argument constructors.
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
	// A new ValidadorCosif is built on every call, so the rule list below is rebuilt each time and
	// nothing is cached.
	ValidadorCosif validador = new ValidadorCosif();

	// The first block holds six T-prefixed rules numbered T01 to T07; no T05 rule is registered.
	validador.adicionaRegra(new RegraT01TotalCreditosInformados());
	validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
	validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
	validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
	validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
	validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

	// The second block holds nine R-prefixed rules, one per letter from AA through H, added in
	// that letter order.
	validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
	validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
	validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
	validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
	validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
	validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
	validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
	validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
	validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

	// The third block holds eleven M-prefixed rules, added in ascending numeric order from M01 to
	// M19 with gaps in the numbering.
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

	// The validator is returned with the three blocks registered in the order T, R, then M.
	return validador;
    }

    /** {@inheritDoc} */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
	// IpocGrp, like GrupoIpoc and AqrArquivoRecebido, gets a new validator with no rules
	// registered here.
	Validador<IpocGrp> validador = new Validador<IpocGrp>();
	return validador;
    }

}
