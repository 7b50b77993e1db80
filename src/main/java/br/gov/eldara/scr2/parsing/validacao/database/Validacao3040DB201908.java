/*
 * Builds the validators for each kind of 3040 record, as a FabricaValidador3040Interface
 * implementation: aggregates, clients, IPOC groups, operation evolutions, received files, COSIF
 * checks and IpocGrp entries. Each factory method creates a validator, registers rule instances on
 * it in a fixed sequence, and returns it. Only the aggregate validator is kept in a field and
 * reused across calls. Every other method builds a new validator, with new rule objects, each time
 * it is called. Three of the methods return validators with no rules registered at all.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS64;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS65;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS68;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS69;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS69Agr;

/**
 * The only instance state is the cached aggregate validator. Two factory instances therefore each
 * build their own aggregate validator, while all other methods give the same result whichever
 * instance is used.
 */
public class Validacao3040DB201908 implements FabricaValidador3040Interface {

    /**
     * Null until criarValidadorAgregado is first called, then holds the validator built by that
     * call. Nothing in this class clears or replaces it, so the rule list chosen on that first
     * call is the one every later caller receives.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Builds the aggregate validator lazily. When the field is null, it creates one, registers
     * seven rules, stores it and returns it; later calls skip the block and return the stored
     * instance. All callers of one factory therefore share a single Validador and the same seven
     * rule objects, so any state a rule keeps between validations would be seen by every caller.
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // The null test alone decides whether to build. For example, a first call finds null,
        // builds and stores; a second call finds the stored object and goes straight to the
        // return.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA13 and RegraS69Agr are the only aggregate rules that take a constructor
            // argument. This factory passes true to the first and false to the second, and what
            // that boolean switches is decided inside each rule class.
            validadorAgregado.adicionarRegra(new RegraA13(true));
            validadorAgregado.adicionarRegra(new RegraC01Agr());
            validadorAgregado.adicionarRegra(new RegraS69Agr(false));
        }
        // Because the field is returned rather than a copy, the same object comes back on every
        // call made on this factory.
        return validadorAgregado;
    }

    /**
     * Unlike the aggregate validator, the client validator is created anew on every call, so
     * callers never share its rules. Six rules are registered, two of them with a constructor
     * flag: RegraC53 receives false and RegraS64 receives true.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        Validador<CliCliente> validador = new Validador<CliCliente>();
        // C01, C09 and S10 appear here in their client variants (Cli), while the
        // operation-evolution validator registers the Eop variants of the same codes. Changing one
        // variant does not change the other.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        validador.adicionarRegra(new RegraC53(false));
        validador.adicionarRegra(new RegraS64(true));
        return validador;
    }

    /**
     * Returns a fresh GrupoIpoc validator with no rules added. Whatever happens when it validates
     * is only the behaviour of an empty Validador.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /**
     * Registers 101 rules on a new validator on every call, which makes it the largest rule set in
     * this factory. The type is AbstractEvolucaoOperacao<?>, so one validator accepts evolutions
     * of any operation subtype. Rules are built with no argument, with true or with false; the
     * value is chosen per rule here and interpreted inside each rule.
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // The first 24 registrations, down to RegraS10Eop, mostly use no-argument constructors.
        // Among them, only C31, S13 and I13 take a flag, and each of those receives true.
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
        // From RegraS29 to the last call, every registration passes a boolean. False goes only to
        // S29, S40, C18, C34, C48 and S69; all the others in this stretch receive true.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(false));
        // Codes are not registered in numeric order: S28 comes after S40, C33 before C23 and S41
        // after S43. The order of these calls, not the code number, is the order in which rules
        // reach the validator, so a new rule should be inserted where its position is wanted.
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
        validador.adicionarRegra(new RegraS65(true));
        validador.adicionarRegra(new RegraS68(true));
        // RegraS69 shares its code with RegraS69Agr in the aggregate validator. Both are given
        // false, so a change to one flag would leave the two levels configured differently.
        validador.adicionarRegra(new RegraS69(false));
        validador.adicionarRegra(new RegraC54(true));
        validador.adicionarRegra(new RegraC55(true));
        validador.adicionarRegra(new RegraC56(true));
        validador.adicionarRegra(new RegraC57(true));

        // The validator lives only in a local variable and is never stored. Changes a caller makes
        // to it do not affect the validators returned by later calls.
        return validador;
    }

    /**
     * Returns a new received-file validator with no rules registered. It is built in a single
     * expression because nothing is added to it.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        return new Validador<AqrArquivoRecebido>();
    }

    /**
     * Builds a COSIF validator, which is its own type rather than a generic Validador, and whose
     * registration method is adicionaRegra instead of adicionarRegra. A new instance with 26 rules
     * is built on each call, and none of the rules takes a constructor argument. They are added in
     * three runs by prefix: six T rules, nine R rules and eleven M rules.
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
        ValidadorCosif validador = new ValidadorCosif();

        // The T rules come first, in ascending code order from T01 to T07, with no T05 among them.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        // The R rules are added in the order of the portfolio letters in their class names, from
        // AA through A and B up to H, one rule per letter.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // The M rules close the list in ascending code order, from M01 to M24.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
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

        return validador;
    }

    /**
     * Like the GrupoIpoc and received-file methods, this returns a new IpocGrp validator with no
     * rules registered. Each call yields a separate, empty instance.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        Validador<IpocGrp> validador = new Validador<IpocGrp>();

        return validador;
    }

}
