/*
 * Builds a rule-loaded validator for each kind of record: aggregates, clients, IPOC groups,
 * operation evolutions, received files, Cosif totals and IpocGrp entries. Each factory method
 * fills a validator with rule instances before returning it, and only the aggregate validator is
 * built once and then kept in a field so that later calls on the same factory return that same
 * object. The group, received-file and IpocGrp validators come back with no rules added. The Cosif
 * validator is a separate type, ValidadorCosif, which is fed through its own adicionaRegra method
 * instead of adicionarRegra.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM14RepassesInterfinanceiros;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM18OperacoesArrendamentos;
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

/**
 * Code that holds a FabricaValidador3040Interface gets this rule set by holding an instance of
 * this class. The only state is the cached aggregate validator, so two instances each build and
 * keep their own.
 */
public class Validacao3040DB201407 implements FabricaValidador3040Interface {

    /**
     * Null until criarValidadorAgregado first runs. After that it holds the one validator that
     * method returns for the life of this factory, so a rule added to the returned object by any
     * caller is seen by every later caller.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Lazy build: the null check means the seven rules are added only on the first call. Any later
     * call skips straight to the return and hands back the same instance, unlike the other factory
     * methods here, which build a new validator each time.
     */
    @Override public Validador<AbstractAgregado> criarValidadorAgregado() {
        if (this.validadorAgregado == null) {
            this.validadorAgregado = new Validador<AbstractAgregado>();
            this.validadorAgregado.adicionarRegra(new RegraA04());
            this.validadorAgregado.adicionarRegra(new RegraA05());
            this.validadorAgregado.adicionarRegra(new RegraA06());
            this.validadorAgregado.adicionarRegra(new RegraA09());
            this.validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA11 is the only aggregate rule given a constructor argument, and it is passed
            // false. What the flag does is decided inside RegraA11.
            this.validadorAgregado.adicionarRegra(new RegraA11(false));
            // RegraC01Agr is the aggregate form of C01. The client and operation validators
            // register RegraC01Cli and RegraC01Eop instead, so each entity type gets its own C01
            // class.
            this.validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        // The same object is returned whether it was just built or already cached. Nothing resets
        // the field, so the aggregate rule set is fixed once the first call has run.
        return this.validadorAgregado;
    }

    /**
     * Builds a new client validator with four rules on every call. A caller that keeps the result
     * holds its own instance, separate from what any other call returns.
     */
    @Override public Validador<CliCliente> criarValidadorCliente() {
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        // C09 and S10 are also split by suffix: the Cli classes are registered here and the Eop
        // classes in the operation-evolution validator.
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        // The rule instances are created inside this method, so no client rule object is shared
        // with any other validator this factory returns.
        return validador;
    }

    /**
     * No rules are registered here, so any checking this validator does on a GrupoIpoc comes only
     * from Validador itself. To add group checks, register rules before the return.
     */
    @Override public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /**
     * This is the largest set: 83 rules, all created fresh on each call. Most rules that take a
     * constructor argument are passed true. RegraS29, RegraC18 and RegraC48 are passed false, and
     * the rest are built with no argument.
     */
    @Override public Validador<AbstractEvolucaoOperacao<?>>
    criarValidadorEvolucaoOperacao() {
        // The validator is held in a local variable, not a field, so each returned validator and
        // its rule objects belong to that caller alone.
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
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
        // RegraS29 is one of the three operation rules built with false, together with RegraC18
        // and RegraC48.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // The codes are not registered in sorted order: RegraS28 comes after RegraS40, and the C
        // rules that follow jump from C33 to C23 to C13. The listing is only the registration
        // order, and whether that order matters depends on how Validador walks its rules.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // RegraC18 takes false, while its neighbours in this run all take true.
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
        // RegraC48 takes false, while the C rules on either side of it take true.
        validador.adicionarRegra(new RegraC48(false));
        validador.adicionarRegra(new RegraC49(true));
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
        validador.adicionarRegra(new RegraS42(true));
        validador.adicionarRegra(new RegraS43(true));
        // RegraS41 sits after S42 and S43. When searching for a rule by its code, scan the whole
        // list instead of relying on numeric position.
        validador.adicionarRegra(new RegraS41(true));
        validador.adicionarRegra(new RegraS44(true));
        validador.adicionarRegra(new RegraS45(true));
        validador.adicionarRegra(new RegraS46(true));
        return validador;
    }

    /**
     * Returns a new validator with nothing registered, built in a single expression because there
     * is nothing to add. A received file passed through it meets only Validador's own behaviour.
     */
    @Override public Validador<AqrArquivoRecebido>
    criarValidadorArquivoRecebido() {
        return new Validador<AqrArquivoRecebido>();
    }

    /**
     * Uses ValidadorCosif instead of the generic Validador, with rules from the cosif.regra
     * package. Eighteen rules are added in three runs by code prefix: six T rules, nine R rules
     * from R01 to R09, and three M rules.
     */
    @Override public ValidadorCosif criarValidadorCosif() {
        ValidadorCosif validador = new ValidadorCosif();
        // None of the Cosif rules takes a constructor argument, unlike most of the
        // operation-evolution rules.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
        // Each call builds a new ValidadorCosif and new rule instances, so, unlike the aggregate
        // validator, nothing is cached between calls.
        return validador;
    }

    /**
     * Like the GrupoIpoc method, this returns a fresh validator with no rules registered, so each
     * call gives a separate, empty instance.
     */
    @Override public Validador<IpocGrp> criarValidadorIpocGrp() {
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }


}
