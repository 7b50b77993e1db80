/*
 * Assembles the rule sets this factory supplies: one Validador per entity kind (aggregate, client,
 * GrupoIpoc, operation evolution, received file, IpocGrp) plus a ValidadorCosif. Each factory
 * method creates a validator, registers rule objects on it in a fixed order and returns it for the
 * caller to run against its entities. Only the aggregate validator is kept in a field and handed
 * back on later calls, so every caller of that method on one factory instance shares it. Every
 * other method returns a fresh object per call. Three of the methods register no rules at all.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM21ArrendamentosMercantis;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM22ArrendamentosMercantis;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC50;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC51;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC52;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS05Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS06Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS07;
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

/**
 * Implements FabricaValidador3040Interface, so code that holds only that interface receives these
 * particular rule lists; another implementation of the interface can supply different lists
 * without changing callers. The only instance state is the cached aggregate validator.
 */
public class Validacao3040DB201804 implements FabricaValidador3040Interface {

    /**
     * Holds the aggregate validator after the first call to criarValidadorAgregado and is null
     * until then. Nothing else in the class writes it, so once it is set it is never replaced or
     * cleared for the life of this factory.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Builds the aggregate validator on first use and returns that same object on every later
     * call. Because the instance is shared, any state kept by the Validador or its seven rules
     * carries over between callers, and rules added to it by one caller would be seen by the next.
     * A change that makes one of these rules stateful must account for that sharing.
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // This null check is the whole caching mechanism: the first call takes the branch, and
        // every later call goes straight to the return below.
        if (this.validadorAgregado == null) {
            // The validator is filled through a local variable, and the field is assigned only
            // after all seven rules are in place, once per factory instance.
            Validador<AbstractAgregado> validador = new Validador<AbstractAgregado>();
            validador.adicionarRegra(new RegraA04());
            validador.adicionarRegra(new RegraA05());
            validador.adicionarRegra(new RegraA06());
            validador.adicionarRegra(new RegraA09());
            validador.adicionarRegra(new RegraA10());
            // A12 is the only rule in this validator built with an argument. The value true is
            // fixed by this factory, and what the flag does is decided inside RegraA12.
            validador.adicionarRegra(new RegraA12(true));
            // RegraC01 exists in three variants, Agr, Cli and Eop. Each is registered only in the
            // validator for its own entity type, and this is the aggregate one.
            validador.adicionarRegra(new RegraC01Agr());
            this.validadorAgregado = validador;
        }
        // Returns the cached instance whether it was just built or built by an earlier call.
        return this.validadorAgregado;
    }

    /**
     * Creates a new client validator on each call, unlike the aggregate one, so each caller gets
     * its own instance. It registers four rules; three of them (C01, C09 and S10) are the Cli
     * variants of rules that appear elsewhere in this class with an Agr or Eop suffix.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Nothing is stored in a field, so rules or other changes a caller applies to the returned
        // validator never reach later callers.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        return validador;
    }

    /**
     * Returns a validator with no rules registered, so a GrupoIpoc checked with it gets no checks
     * from this factory. To add checks, register rules between construction and return, as the
     * other methods do.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // The first 21 registrations mix rules that take no constructor argument with the first
        // flagged one, C31. From S29 onward, every rule below receives a boolean flag.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // C31 receives true. Each flagged rule's value is chosen individually in this method
        // rather than from a shared setting, so changing one flag affects only that rule.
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
        validador.adicionarRegra(new RegraI11(true));
        validador.adicionarRegra(new RegraI12(true));
        validador.adicionarRegra(new RegraF03());
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // S29 is one of five rules in this class built with false, alongside C18, C34, C48 and
        // S62. Every other rule in the class that takes a flag, including A12 in the aggregate
        // validator, receives true.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // C18 receives false while its neighbours receive true, so this line is the one to check
        // if C18 behaves differently from the surrounding C rules.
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
        validador.adicionarRegra(new RegraI08(true));
        validador.adicionarRegra(new RegraC08(true));
        validador.adicionarRegra(new RegraC32(true));
        validador.adicionarRegra(new RegraC03(true));
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));
        validador.adicionarRegra(new RegraS07(true));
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
        // S62 is the last rule added to the evolution validator and the last of the five built
        // with false.
        validador.adicionarRegra(new RegraS62(false));
        // Each call returns a distinct validator with its own 95 newly created rule objects, so
        // rule instances are never shared between evolution validators.
        return validador;
    }

    /**
     * Returns an empty validator for received files, created on each call. This factory registers
     * no rules at file level.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();
        return validador;
    }

    /**
     * Builds a ValidadorCosif, a separate type that takes rules through adicionaRegra rather than
     * the adicionarRegra used by Validador above. A new instance holding 28 rules is returned on
     * each call.
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
        // None of the COSIF rules takes a constructor argument, so this factory configures them
        // only by choosing which ones to register.
        ValidadorCosif validador = new ValidadorCosif();
        // Rules are added in three blocks: six T rules (T05 is absent from the numbering), then
        // nine R rules, then thirteen M rules.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

        // The nine R rules run from R01 to R09, one for each letter suffix from AA through H.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // The M rules are numbered with gaps (M01, M05, M06, M08 to M11, M18, M20 to M24), and
        // only those listed here are registered.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new RegraM05FinanciamentosExportacao());
        validador.adicionaRegra(new RegraM06FinanciamentosImportacao());
        validador.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
        validador.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
        validador.adicionaRegra(new RegraM10FinanciamentosTVM());
        validador.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
        validador.adicionaRegra(new RegraM20Financiamentos());
        validador.adicionaRegra(new RegraM21ArrendamentosMercantis());
        validador.adicionaRegra(new RegraM22ArrendamentosMercantis());
        validador.adicionaRegra(new RegraM23OutrosCreditos());
        validador.adicionaRegra(new RegraM24RepassesInterfinanceiros());
        // As with the Validador methods other than the aggregate one, nothing is cached, and each
        // call builds 28 new rule objects.
        return validador;
    }

    /**
     * Like the GrupoIpoc and received-file methods, this returns a fresh validator per call with
     * no rules registered.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }
}
