/*
 * Builds the rule sets that validate each kind of entity read from a received file: aggregates,
 * clients, IPOC groups, operation evolutions, the received file itself, COSIF checks and IpocGrp
 * records. Each factory method creates a validator and registers rule objects on it, then hands it
 * to the caller. The aggregate validator is the only one kept in a field and reused: it is built
 * on the first call and returned unchanged afterwards. Every other method returns a new validator
 * on each call. The COSIF method uses a separate ValidadorCosif type whose registration method is
 * adicionaRegra rather than adicionarRegra.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM03TitulosDescontados;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM14RepassesInterfinanceiros;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM17OperacoesCreditoCedidos;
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT02CreditosBaixadosAte12M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT03CreditosBaixadosEntre12e48M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT04CreditosBaixadosApos48M;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT06CreditosALiberarELimitesInformados;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT07OperacoesArrendamentoMercantil;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraT09OutrosCreditos;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC17;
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
 * Implements FabricaValidador3040Interface by fixing which rule classes apply to each entity type,
 * and with which boolean setting. Callers obtain validators only through the overridden create
 * methods. Two of them, for GrupoIpoc and IpocGrp, return validators with no rules registered, and
 * so does the one for the received file. The boolean passed to many rule constructors is a
 * per-rule setting defined inside each rule class. This factory passes true for most rules and
 * false for RegraA11, RegraC17, RegraC18, RegraC44 and RegraS29.
 */
public class Validacao3040DB201212 implements FabricaValidador3040Interface {

    /**
     * Holds the aggregate validator once it has been built. It stays null until
     * criarValidadorAgregado is first called, and after that the same instance and the same rule
     * objects are handed to every caller of this factory instance.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // The null check makes the rules get registered exactly once. Without it, a second call
        // would add another copy of all seven rules to the same cached validator. Each aggregate
        // would then be checked twice by every rule.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<>();
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA11 is the only aggregate rule that takes a constructor setting, and it
            // receives false. The other six aggregate rules are built with no arguments.
            validadorAgregado.adicionarRegra(new RegraA11(false));
            // RegraC01Agr is the aggregate variant of the C01 rule. The client and evolution
            // validators register their own variants, RegraC01Cli and RegraC01Eop, so each entity
            // type gets a C01 rule typed for it.
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        return validadorAgregado;
    }

    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the aggregate validator, this one is not cached, so each call yields an
        // independent validator holding four fresh rule instances. Two of them, RegraC09Cli and
        // RegraS10Cli, are the client-typed counterparts of the RegraC09Eop and RegraS10Eop rules
        // used for operation evolutions.
        Validador<CliCliente> validador = new Validador<>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        return validador;
    }

    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // Returned with an empty rule list. Whatever the Validador class does when it has no rules
        // is what GrupoIpoc entities get.
        Validador<GrupoIpoc> validador = new Validador<>();
        return validador;
    }

    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // This is the largest rule set in the factory, registering 80 rules on a new validator per
        // call. The wildcard type lets one validator accept evolutions of any operation subtype,
        // so every rule added here must accept AbstractEvolucaoOperacao of any type argument.
        Validador<AbstractEvolucaoOperacao<?>> validador;
        validador = new Validador<>();
        // The first block, ending with RegraS28, mixes rules built with no arguments and rules
        // built with a boolean setting. Every rule registered after this block takes the boolean.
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
        // RegraS05Eop, RegraS06Eop and RegraS10Eop are the evolution-typed variants. The
        // RegraS10Cli counterpart is registered on the client validator instead.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // RegraS29 gets false while its neighbours RegraS30 through RegraS40 get true. Change
        // these settings per rule, not as a group.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        validador.adicionarRegra(new RegraS28(true));

        // From here on, rules are registered in blank-line separated groups that do not follow
        // numeric order; for example, C33 and C23 come before C13. If Validador applies rules in
        // the order they were added, moving a group changes the order in which checks run.
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // RegraC17 and RegraC18 are the two rules in this group built with false; the rest of the
        // group gets true.
        validador.adicionarRegra(new RegraC17(false));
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
        // RegraC44 closes the C34 to C44 run and is the only rule in that run built with false.
        validador.adicionarRegra(new RegraC44(false));

        validador.adicionarRegra(new RegraI08(true));

        validador.adicionarRegra(new RegraC08(true));

        validador.adicionarRegra(new RegraC32(true));

        // RegraC03 and RegraC05 are registered this late, after the higher-numbered C rules above.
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

        // RegraS42 and RegraS43 are added before RegraS41, so the S4x rules are not in numeric
        // order either. Keep this sequence unless you know that evaluation order in Validador does
        // not matter.
        validador.adicionarRegra(new RegraS42(true));
        validador.adicionarRegra(new RegraS43(true));
        validador.adicionarRegra(new RegraS41(true));
        validador.adicionarRegra(new RegraS44(true));
        validador.adicionarRegra(new RegraS45(true));
        validador.adicionarRegra(new RegraS46(true));

        return validador;
    }

    /**
     * A new rule-less validator is returned on every call; nothing is cached for the received-file
     * entity.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // Vazio mesmo
        return new Validador<>();
    }

    @Override
    public ValidadorCosif criarValidadorCosif() {
        // ValidadorCosif is a separate class from Validador and is not parameterised by entity
        // type. All 21 of its rules are built with no arguments, so none of them has a per-factory
        // setting.
        ValidadorCosif validador = new ValidadorCosif();
        // The T rules come first: T02, T03, T04 and T06 through T09. T01 and T05 are not
        // registered in this factory.
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        validador.adicionaRegra(new RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros());
        validador.adicionaRegra(new RegraT09OutrosCreditos());
        // Nine R rules follow in sequence, from R01 through R09, one class per name from AA to H.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // Five M rules are registered last: M01, M03, M14, M17 and M18.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new RegraM03TitulosDescontados());
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        validador.adicionaRegra(new RegraM17OperacoesCreditoCedidos());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
        return validador;
    }

    /**
     * IpocGrp is a different entity type from GrupoIpoc, but it also gets a new validator with an
     * empty rule list on every call.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // Validador sem regras
        Validador<IpocGrp> validador = new Validador<>();
        return validador;
    }

}
