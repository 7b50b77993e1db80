/*
 * Assembles the rule sets used to validate a received 3040 submission, with one factory method per
 * record type: aggregates, clients, IPOC groups, operation evolutions, received files, COSIF
 * totals and IpocGrp records. Each method creates a Validador (or, for COSIF, a ValidadorCosif),
 * registers rule objects on it one call at a time and returns it to the caller, which then applies
 * it. Only the aggregate validator is kept in a field and handed back again on later calls. Every
 * other method builds a new validator with new rule instances each time it is called. Three of the
 * methods return validators with no rules registered. Many rule constructors take a boolean, and
 * the value each rule receives is fixed in this class.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC60;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC61;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC62;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC63;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC64;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC65;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC66;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC67;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC68;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI14;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS20;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS22;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS28;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS73;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS75;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS76;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS78;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS81;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS82;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS83;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS84;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS85;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS86;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS89;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS90;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS91;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS92;

/**
 * The rule lists are fixed in code, so changing which checks apply to a record type means editing
 * the registration calls in the matching method. The only state the class holds is the cached
 * aggregate validator.
 */
public class Validacao3040DB202408 implements FabricaValidador3040Interface {

    /**
     * Stays null until the first call to criarValidadorAgregado. After that it points to the same
     * Validador for as long as this factory object lives.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Builds the aggregate validator lazily. The first call creates it and registers eight rules.
     * Later calls skip the block and return the same object, so every caller of this factory
     * instance shares one validator and one set of rule instances.
     */
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // This guard is what caches the validator. Because the block only runs while the field is
        // null, and the field is set before any rule is added, the cached instance never receives
        // a rule twice.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA13, RegraA14 and RegraS69Agr receive true, while the first four aggregate
            // rules take no argument. The effect of the flag is defined by each rule's
            // constructor, so changing it here affects only that rule.
            validadorAgregado.adicionarRegra(new RegraA13(true));
            validadorAgregado.adicionarRegra(new RegraA14(true));
            // RegraC01Agr is the aggregate-typed counterpart of RegraC01Cli and RegraC01Eop, which
            // are registered further down. Each of these variants appears only in the validator
            // for its own record type.
            validadorAgregado.adicionarRegra(new RegraC01Agr());
            validadorAgregado.adicionarRegra(new RegraS69Agr(true));
        }
        // From the second call onward this returns the cached instance, so callers hold references
        // to the same object.
        return validadorAgregado;
    }

    /**
     * Unlike the aggregate validator, the client validator is not cached. Each call allocates a
     * new Validador and seven new rule objects, so two callers never share client rule instances.
     */
    public Validador<CliCliente> criarValidadorCliente() {
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());        
        // RegraC53 is built with false, while RegraS64 and RegraS83 get true. RegraC01Cli,
        // RegraC07, RegraC09Cli and RegraS10Cli take no flag at all.
        validador.adicionarRegra(new RegraC53(false));
        validador.adicionarRegra(new RegraS64(true));
        validador.adicionarRegra(new RegraS83(true));
        return validador;
    }

    /**
     * Returns a new validator with no rules registered, so this factory supplies no checks for
     * GrupoIpoc records. Rules for this type would be added here before the return.
     */
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /**
     * Builds the largest set, the rules for operation evolution records, as a fresh validator on
     * every call. The calls below add rules in the order written, grouped by blank lines and by
     * the two existing labels. The groups are not sorted by rule code, so finding a rule by its
     * number means scanning the whole method.
     */
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // RegraC01Eop and RegraC09Eop are the evolution-typed variants. RegraC01 also appears for
        // clients and aggregates, and RegraC09 also appears for clients.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());
        // RegraF05 is one of only six evolution rules built with false; the others are RegraC18,
        // RegraC34, RegraC48, RegraS63 and RegraS89. Every other flagged rule in this method gets
        // true.
        validador.adicionarRegra(new RegraF05(false));
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS13(true));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());
        validador.adicionarRegra(new RegraS20());
        validador.adicionarRegra(new RegraS21());
        // The I-coded rules are split up. RegraI04, RegraI06 and RegraI10 sit here, RegraI13 and
        // RegraI14 follow with a flag, and RegraI08 is registered much later on its own.
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI13(true));
        validador.adicionarRegra(new RegraI14(true));
        validador.adicionarRegra(new RegraF03());
        // RegraS05Eop, RegraS06Eop and RegraS10Eop carry the same suffix as the other evolution
        // variants. RegraS10 also exists as RegraS10Cli in the client validator.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // RegraS28 is registered after RegraS40 even though its code is lower. Registration
        // follows the order of these calls, not numeric order.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        

        // RegraC23 stands alone between blank lines. From here to the end of the method, every
        // evolution rule is constructed with a boolean argument.
        validador.adicionarRegra(new RegraC23(true));

        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // In this run, RegraC18, RegraC34 and RegraC48 are given false. All the neighbouring
        // C-coded rules from RegraC13 to RegraC51 get true.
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
        
        // RegraC52, RegraI08 and the RegraC08/RegraC32 pair below are each set apart by blank
        // lines, and all three groups take true.
        validador.adicionarRegra(new RegraC52(true));
        
        validador.adicionarRegra(new RegraI08(true));
        
        validador.adicionarRegra(new RegraC08(true));        
        validador.adicionarRegra(new RegraC32(true));
        
        // This group mixes C-coded rules with RegraS09, all flagged true. Its codes are not in
        // ascending order: RegraC28 comes before RegraC19, and RegraC24 comes last.
        validador.adicionarRegra(new RegraC03(true));       
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));    
        validador.adicionarRegra(new RegraS09(true));
        validador.adicionarRegra(new RegraC28(true)); 
        validador.adicionarRegra(new RegraC19(true));
        validador.adicionarRegra(new RegraC20(true));
        validador.adicionarRegra(new RegraC21(true));
        validador.adicionarRegra(new RegraC24(true)); 
        
        // RegraS22 to RegraS27 form a consecutive run, skipping S24, and all are set to true.
        validador.adicionarRegra(new RegraS22(true));
        validador.adicionarRegra(new RegraS23(true));
        validador.adicionarRegra(new RegraS25(true));
        validador.adicionarRegra(new RegraS26(true));
        validador.adicionarRegra(new RegraS27(true));  
        
        //Regras 3040 de validação de eventos
        validador.adicionarRegra(new RegraS42(true));        
        // After RegraS42 the event rules start out of order, with RegraS43 before RegraS41. The
        // rest of the block ascends to RegraS92, with gaps such as S47 and S49. RegraS64 and
        // RegraS83 are absent here because they are registered in the client validator instead.
        validador.adicionarRegra(new RegraS43(true));
        validador.adicionarRegra(new RegraS41(true));
        validador.adicionarRegra(new RegraS44(true));
        validador.adicionarRegra(new RegraS45(true));
        validador.adicionarRegra(new RegraS46(true));
        validador.adicionarRegra(new RegraS48(true));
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
        // RegraS63 and, further down, RegraS89 are the only event rules given false. Every other
        // rule in this labelled block gets true.
        validador.adicionarRegra(new RegraS63(false));        
        validador.adicionarRegra(new RegraS65(true));        
        validador.adicionarRegra(new RegraS66(true));
        validador.adicionarRegra(new RegraS68(true));
        validador.adicionarRegra(new RegraS69(true));
        validador.adicionarRegra(new RegraS70(true));
        validador.adicionarRegra(new RegraS71(true));
        validador.adicionarRegra(new RegraS73(true));
        validador.adicionarRegra(new RegraS75(true));
        validador.adicionarRegra(new RegraS76(true));
        validador.adicionarRegra(new RegraS78(true));
        validador.adicionarRegra(new RegraS81(true));
        validador.adicionarRegra(new RegraS82(true));
        validador.adicionarRegra(new RegraS84(true));
        validador.adicionarRegra(new RegraS85(true));
        validador.adicionarRegra(new RegraS86(true));      
        validador.adicionarRegra(new RegraS89(false));
        validador.adicionarRegra(new RegraS90(true));
        validador.adicionarRegra(new RegraS91(true));
        validador.adicionarRegra(new RegraS92(true));  
        
        
        
        //Regras 3040 de validação de Carteiras       
        validador.adicionarRegra(new RegraC54(true));
        // The portfolio block registers RegraC54 through RegraC68 in unbroken ascending order, all
        // with true. It is the last group before the method returns.
        validador.adicionarRegra(new RegraC55(true));
        validador.adicionarRegra(new RegraC56(true));
        validador.adicionarRegra(new RegraC57(true));
        validador.adicionarRegra(new RegraC58(true));
        validador.adicionarRegra(new RegraC59(true));
        validador.adicionarRegra(new RegraC60(true));
        validador.adicionarRegra(new RegraC61(true));
        validador.adicionarRegra(new RegraC62(true));
        validador.adicionarRegra(new RegraC63(true));
        validador.adicionarRegra(new RegraC64(true));
        validador.adicionarRegra(new RegraC65(true));
        validador.adicionarRegra(new RegraC66(true));
        validador.adicionarRegra(new RegraC67(true));
        validador.adicionarRegra(new RegraC68(true));
        
        
     
        // The returned validator holds every rule added above. The method keeps no reference to
        // it, so the caller holds the only one and a second call produces a separate validator
        // with separate rule objects.
        return validador;
    }

    /**
     * Returns an empty validator for received-file records. It is built inline without a local
     * variable, with the same result as the empty GrupoIpoc and IpocGrp methods.
     */
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        return new Validador<AqrArquivoRecebido>();
    }

    /**
     * COSIF checks use the separate ValidadorCosif type, whose registration method is
     * adicionaRegra. A new validator is built on every call with 26 rules in three groups: six
     * T-coded rules, nine R-coded rules and eleven M-coded rules. None of these rules takes a
     * constructor argument.
     */
    public ValidadorCosif criarValidadorCosif() {
        ValidadorCosif validador = new ValidadorCosif();       
        // The T-coded rules cover T01 to T07 with no T05. Only these six are registered in the T
        // group.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());        
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil()); 
        // RegraR01 to RegraR09 follow the portfolio letters in their class names in order, AA
        // first and then A through H, giving nine rules with one per letter.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // Regras especificas de cada carteira
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        // After RegraM01, the M-coded rules continue with gaps in the numbering, for example M02
        // to M04 and M07 are absent. Each one is registered once.
        validador.adicionaRegra(new RegraM05FinanciamentosExportacao());
        validador.adicionaRegra(new RegraM06FinanciamentosImportacao());
        validador.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
        validador.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
        validador.adicionaRegra(new RegraM10FinanciamentosTVM());
        validador.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
        validador.adicionaRegra(new RegraM20Financiamentos());
        validador.adicionaRegra(new RegraM23OutrosCreditos());
        validador.adicionaRegra(new RegraM24RepassesInterfinanceiros());     
        
        // Like the other uncached factory methods, each call yields an independent ValidadorCosif
        // that the caller alone holds.
        return validador;
    }

    /**
     * Returns a new, empty validator for IpocGrp records, built the same way as
     * criarValidadorGrupoIpoc. The two methods serve different entity types even though neither
     * registers any rules.
     */
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }

}
