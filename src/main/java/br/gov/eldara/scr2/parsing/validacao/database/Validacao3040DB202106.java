/*
 * Assembles the rule sets used to validate one received file layout, one factory method per kind
 * of record: aggregates, clients, IPOC groups, operation evolutions, the received-file header,
 * IpocGrp records, and the Cosif accounting cross-checks. Each method creates a Validador (or a
 * ValidadorCosif) and registers rule objects on it before handing it back, so the caller gets a
 * ready validator and never touches the rule classes directly. Only the aggregate validator is
 * cached in a field and reused across calls. Every other method builds a new validator with new
 * rule instances on each call, so nothing registered on one of those results reaches another.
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

/**
 * Implements FabricaValidador3040Interface so callers can choose a layout-specific factory through
 * the interface and ask it for each validator. The six overridden methods are the whole contract.
 * Changing which rules a record type gets for this layout means editing the matching method here,
 * not the rule classes.
 */
@SuppressWarnings({ "deprecation", "rawtypes" })
public class Validacao3040DB202106 implements
        FabricaValidador3040Interface {
    // Holds the aggregate validator after the first call to criarValidadorAgregado. It stays null
    // until then and is never reset, so the eight rules below are created once per factory
    // instance.
    private Validador<AbstractAgregado> validadorAgregado;

    // Lazily builds and caches the aggregate validator. The first call finds the field null,
    // builds the validator and stores it. Every later call on the same factory skips the block and
    // returns that same object.
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // The null check is the only guard on the cache. A caller that adds its own rules to the
        // returned validator changes what every later caller of this method receives.
        if (this.validadorAgregado == null) {
            this.validadorAgregado = new Validador<AbstractAgregado>();
            this.validadorAgregado.adicionarRegra(new RegraA04());
            this.validadorAgregado.adicionarRegra(new RegraA06());
            this.validadorAgregado.adicionarRegra(new RegraA09());
            this.validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA13, RegraA14 and later RegraS69Agr take a boolean constructor argument, while
            // the first four aggregate rules take none. The meaning of that flag is defined inside
            // each rule class, so check the class before flipping a value.
            this.validadorAgregado.adicionarRegra(new RegraA13(true));
            this.validadorAgregado.adicionarRegra(new RegraA14(true));
            // RegraC01Agr and RegraS69Agr are the aggregate-specific forms of rules that also
            // exist for other record types. RegraC01Cli and RegraC01Eop are registered in the
            // client and operation-evolution validators, and RegraS69 in the operation-evolution
            // one.
            this.validadorAgregado.adicionarRegra(new RegraC01Agr());
            this.validadorAgregado.adicionarRegra(new RegraS69Agr(true));
        }
        // Returns the cached instance, so two calls give the same object: calling
        // criarValidadorAgregado() twice yields references that compare equal with ==.
        return this.validadorAgregado;
    }

    // Builds a fresh client validator on every call with seven rules. Because nothing is cached,
    // each caller can add to or discard its result without affecting others.
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        Validador<CliCliente> validador = new Validador<CliCliente>();
        // The client-specific variants RegraC01Cli, RegraC09Cli and RegraS10Cli are chosen here,
        // matching the Eop variants used for operation evolutions, so the same rule family is
        // applied with the entity type each validator is typed for.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        // RegraC53 is built with false while RegraS64 and RegraS83 get true. Each rule interprets
        // its own flag, so the values are not interchangeable between rules.
        validador.adicionarRegra(new RegraC53(false));
        validador.adicionarRegra(new RegraS64(true));
        validador.adicionarRegra(new RegraS83(true));
        return validador;
    }

    // Returns a new GrupoIpoc validator with no rules registered. The interface still requires a
    // validator object, so callers get one rather than null.
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    // Builds the largest set, 121 rules for operation evolutions, new on each call. The validator
    // is typed for AbstractEvolucaoOperacao with a wildcard, so every concrete evolution subtype
    // can be checked by this one instance.
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // The first block mixes no-argument constructors (C01Eop through S21, I04, I06, I10, F03,
        // the Eop variants) with constructors that take a flag. Rules without a flag have no
        // per-layout switch to set.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // From here on most rules take true. Those built with false in this method are F05, S29,
        // C18, C34, C48, S63 and S85, so a search for "(false)" lists every exception in this
        // validator.
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());
        // RegraF05 is the only F-rule here given a flag, and it is false. RegraF01 and RegraF03
        // are built without one.
        validador.adicionarRegra(new RegraF05(false));
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS13(true));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());
        validador.adicionarRegra(new RegraS20());
        validador.adicionarRegra(new RegraS21());
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI13(true));
        validador.adicionarRegra(new RegraI14(true));
        validador.adicionarRegra(new RegraF03());
        // RegraS05Eop, RegraS06Eop and RegraS10Eop are the operation-evolution forms of rules
        // whose other variants, where they exist, are registered elsewhere. RegraS10Cli, for
        // example, sits in the client validator.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // Registration is in the order written, not by rule number: S28 follows S40 and C33
        // follows S28. The list reaches Validador in exactly this sequence, so look at how
        // Validador runs its rules before reordering lines.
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
        // RegraI08, RegraC08, RegraC32, RegraC03, RegraC05 and RegraC06 come after the C-rules
        // numbered up to 52, which again shows that position and number are independent. A new
        // rule can be added anywhere, but it must be added exactly once, because nothing here
        // removes duplicates.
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
        // The S22 to S27 rules are followed by S42 and S43 before S41. An existence check for a
        // rule should search this method, not rely on where its number would fall in a sorted
        // list.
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
        // RegraS63 is built with false, between S62 and S65, which are both true. There is no
        // RegraS64 or RegraS83 in this validator; those are registered only in the client
        // validator.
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
        // RegraS85 takes false while its neighbours S84 and S86 take true. Any change to one
        // rule's flag affects only that rule instance.
        validador.adicionarRegra(new RegraS85(false));
        validador.adicionarRegra(new RegraS86(true));
        // The block C54 to C63 is registered last, each with true. These ten rules, together with
        // the rest of the list, make up the full operation-evolution check for this layout.
        validador.adicionarRegra(new RegraC54(true));
        validador.adicionarRegra(new RegraC55(true));
        validador.adicionarRegra(new RegraC56(true));
        validador.adicionarRegra(new RegraC57(true));
        validador.adicionarRegra(new RegraC58(true));
        validador.adicionarRegra(new RegraC59(true));
        validador.adicionarRegra(new RegraC60(true));
        validador.adicionarRegra(new RegraC61(true));
        validador.adicionarRegra(new RegraC62(true));
        validador.adicionarRegra(new RegraC63(true));
        // Returns the newly built validator without storing it, so the 121 rule objects belong to
        // that caller alone.
        return validador;
    }

    // Creates a received-file validator with no rules, new on each call, so the interface's
    // contract of returning a validator is met without adding checks for this layout.
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        return new Validador<AqrArquivoRecebido>();
    }

    // Builds the Cosif validator, a separate type whose rules are registered through adicionaRegra
    // rather than the adicionarRegra used by Validador. The two registration calls are not
    // interchangeable when moving rules between methods. A new instance with 26 rules is returned
    // on each call.
    @Override
    public ValidadorCosif criarValidadorCosif() {
        ValidadorCosif validador = new ValidadorCosif();
        // The T group, six rules, is registered first. Its constructors take no arguments, so
        // there is no per-rule flag to set in this validator.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

        // The R group has nine rules, one per letter from AA through H, each built with no
        // arguments and registered in that letter order.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        
        // The M group has eleven rules, registered after the R group. Like the other Cosif rules,
        // each is created new on every call, so separate Cosif validators share no rule state.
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
       

        // Returns the Cosif validator with all three groups registered. Nothing is cached for
        // Cosif, unlike the aggregate validator.
        return validador;
    }

    // Returns a new IpocGrp validator with no rules, built fresh on each call like the GrupoIpoc
    // and received-file validators, so the interface always gets a non-null validator for this
    // record type.
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        return new Validador<IpocGrp>();
    }

}
