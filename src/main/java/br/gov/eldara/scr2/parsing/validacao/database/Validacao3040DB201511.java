/*
 * Assembles the rule sets that the 3040 validation applies to each kind of record: aggregates,
 * clients, operation evolutions, received files, COSIF accounting totals, and the GrupoIpoc and
 * IpocGrp entities. Each factory method creates a Validador, or a ValidadorCosif for the
 * accounting checks. It then registers rule instances one by one, so the full rule list for each
 * entity is fixed in this class. The aggregate validator is the only one kept in a field and
 * handed out again. Every other method builds a new validator with new rule objects on each call.
 * Three of the methods register no rules at all.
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
 * The only state this class holds is the cached aggregate validator. Apart from that, one instance
 * can answer repeated calls, and every method here implements a member of
 * FabricaValidador3040Interface.
 */
public class Validacao3040DB201511 implements FabricaValidador3040Interface
{

    /**
     * Null until the first criarValidadorAgregado call. After that it holds the same Validador for
     * the life of this factory object, so the seven aggregate rules are built only once.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Returns a shared Validador for aggregates. The first call builds it with seven rules, and
     * later calls skip the build and return the same reference. Any change a caller makes to that
     * object, such as adding a rule, is therefore seen by every later caller of this factory
     * instance.
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado()
    {
        // The null check is what limits the build to one pass. Without it, each call would
        // construct and cache a new validator, and callers holding an earlier one would no longer
        // share it with new callers.
        if (null == validadorAgregado) {
        // The diamond infers Validador<AbstractAgregado> from the field's declared type.
        validadorAgregado = new Validador<>();
        validadorAgregado.adicionarRegra(new RegraA04());
        validadorAgregado.adicionarRegra(new RegraA05());
        validadorAgregado.adicionarRegra(new RegraA06());
        validadorAgregado.adicionarRegra(new RegraA09());
        validadorAgregado.adicionarRegra(new RegraA10());
        // RegraA11 is the only aggregate rule built with a constructor argument. What false
        // selects is decided inside RegraA11, so keep the value as it is when editing this list.
        validadorAgregado.adicionarRegra(new RegraA11(false));
        // The if block closes at the end of this line, after the seventh rule. The return below
        // therefore runs on the first call and on every later one.
        validadorAgregado.adicionarRegra(new RegraC01Agr());}
        return validadorAgregado;
    }

    /**
     * Unlike the aggregate factory, this builds a new Validador with four new rule objects on
     * every call. Two callers never receive the same client validator.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente()
    {
        // Four rules are added in turn: C01, C07 and C09 in their client-specific forms, and S10
        // in its client form. None of them takes an argument.
        Validador<CliCliente> validador = new Validador<>();

        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());

        return validador;
    }

    /**
     * No rule is registered for GrupoIpoc records. A rule for this entity would go between the
     * construction and the return, and each call still yields a separate empty validator.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc()
    {
        Validador<GrupoIpoc> validador = new Validador<>();

        return validador;
    }

    /**
     * Builds the largest set, 89 rules for operation evolution records, all created fresh on each
     * call. The blank lines split the registrations into five groups of 32, 28, 1, 5 and 23 rules.
     * The calls run strictly top to bottom, so the order written here is the order in which
     * adicionarRegra receives them.
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao()
    {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<>();

        // First group, rules without an argument. C01, C09, S05, S06 and S10 appear here in their
        // evolution-specific forms, distinct from the client and aggregate variants used above.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // RegraC31 is the first rule in this list built with a boolean argument. Each flagged rule
        // receives its own value and reads it itself, so an added or moved rule needs its argument
        // chosen for that rule alone.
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
        // The I-series rules sit here as one run (I04, I06, I09, I10, I11). I09 and I11 take true,
        // and I04, I06 and I10 take no argument. I08 is registered separately further down.
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI09(true));
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI11(true));
        validador.adicionarRegra(new RegraF03());
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // RegraS29 gets false while the rules after it, S30 through S40, get true. Flags are set
        // rule by rule, not per group.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));

        // Second group, 28 rules, starting with S28 and then C-series rules out of numeric order
        // (C33 and C23 come before C13). All are flagged true except C18, C48, C50 and C51, which
        // get false.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // C18 is the one rule in the middle of this run built with false.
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
        // C48, C50 and C51 take false, and C49 between them takes true. These four lines close the
        // second group.
        validador.adicionarRegra(new RegraC48(false));
        validador.adicionarRegra(new RegraC49(true));
        validador.adicionarRegra(new RegraC50(false));
        validador.adicionarRegra(new RegraC51(false));

        // RegraI08 is registered alone, apart from the other I-series rules in the first group,
        // and takes true.
        validador.adicionarRegra(new RegraI08(true));

        // Third group, five C-series rules in the order C08, C32, C03, C05, C06, all flagged true.
        validador.adicionarRegra(new RegraC08(true));
        validador.adicionarRegra(new RegraC32(true));
        validador.adicionarRegra(new RegraC03(true));
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));

        // Last group, 23 rules, all flagged true. It mixes S and C rules, and S41 is added after
        // S42 and S43 rather than in numeric order.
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
        // Returns the validator with all five groups registered. Nothing is cached, so each caller
        // gets its own rule objects.
        return validador;
    }

    /**
     * Received files get a new Validador with no rules. The diamond infers
     * Validador<AqrArquivoRecebido> from the return type.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido()
    {
        return new Validador<>();
    }

    /**
     * COSIF checks use the separate ValidadorCosif type, whose registration method is
     * adicionaRegra rather than Validador's adicionarRegra. Each call builds a new instance
     * holding 26 rules, none of which takes a constructor argument.
     */
    @Override
    public ValidadorCosif criarValidadorCosif()
    {
        ValidadorCosif validador = new ValidadorCosif();

        // T-series rules are registered first, followed by the R-series and then the M-series.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        // R-series rules R01 through R09, one per line in ascending order.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // M-series rules close the list, from M01 through M19, in ascending order.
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

        // Returns the new ValidadorCosif with all three series registered. A caller never shares
        // it with another caller.
        return validador;
    }

    /**
     * Like the GrupoIpoc method, this returns a fresh Validador with no rules, here typed for
     * IpocGrp records.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp()
    {
        Validador<IpocGrp> validador = new Validador<>();

        return validador;
    }
}
