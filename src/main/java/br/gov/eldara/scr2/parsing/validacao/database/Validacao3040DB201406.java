/*
 * Builds the rule-driven validators used for 3040 records in this database variant: one each for
 * aggregates, clients, IPOC groups, operation evolutions, received files, COSIF balances and
 * IpocGrp records. Each factory method creates a Validador (or a ValidadorCosif), registers rule
 * objects on it and hands it back, so which checks apply is decided by the registrations below.
 * Only the aggregate validator is kept in a field and reused. All other methods build a new
 * instance on every call. The group, received-file and IpocGrp validators are returned with no
 * rules registered.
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
 * Implementação da fábrica para validação 3040 de EvolucaoOperacaoDataBase 
 */
public class Validacao3040DB201406 implements FabricaValidador3040Interface {

    /** O validador. */
    private Validador<AbstractAgregado> validadorAgregado;

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#
     * criarValidadorAgregado()
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // Lazy construction. On the first call the field is null, so the validator is built and
        // stored. Every later call skips this block and returns that same object. Anything a
        // caller changes on it, such as adding a rule, is therefore seen by every later caller of
        // this factory instance.
        if (validadorAgregado == null) {
            // The object is assigned to the field before any rule is registered. A rule added
            // after the return statement would never reach the cached copy, so every aggregate
            // rule has to be registered inside this block.
            validadorAgregado = new Validador<AbstractAgregado>();
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA11 is the only aggregate rule here built with a Boolean argument, and it
            // receives FALSE. Changing this value changes how that one rule is set up for this
            // variant only.
            validadorAgregado.adicionarRegra(new RegraA11(Boolean.FALSE));
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        // Returns the cached instance with the same seven rules every time. The rules are not
        // rebuilt between calls.
        return validadorAgregado;
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#
     * criarValidadorCliente()
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the aggregate validator, this one is not cached. Each call returns an independent
        // object carrying the four client rules, so callers cannot affect each other through it.
        Validador<CliCliente> validador;
        validador = new Validador<CliCliente>();
        // The client set takes the client-specific variants of C01, C09 and S10 (the Cli classes),
        // whereas the evolution validator below registers the Eop variants of the same codes.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        return validador;
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#
     * criarValidadorGrupoIpoc()
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // A fresh validator is returned with no rules added. Any IPOC group check for this variant
        // would have to be registered here.
        Validador<GrupoIpoc> validador;
        validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#
     * criarValidadorEvolucaoOperacao()
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // A new instance is built on each call with 84 rules: 23 in the first block and 61 in the
        // second. The registration sequence does not follow the rule codes numerically (for
        // example, S28 comes after S40, C23 after C33 and S41 after S43). To find whether a code
        // is already present, scan the whole list rather than relying on code order.
        Validador<AbstractEvolucaoOperacao<?>> validador;
        validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // C01, C09 and S10 are registered as their Eop classes here, matching the
        // evolution-operation type, while the client validator uses the Cli classes.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // In this first block, only C31, S13, I09 and I11 take a Boolean, and all four receive
        // TRUE. The other rules in the block have no-argument constructors.
        validador.adicionarRegra(new RegraC31(Boolean.TRUE));
        validador.adicionarRegra(new RegraF01());
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS04());
        validador.adicionarRegra(new RegraS13(Boolean.TRUE));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());
        validador.adicionarRegra(new RegraS17());
        validador.adicionarRegra(new RegraS20());
        validador.adicionarRegra(new RegraS21());
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI09(Boolean.TRUE));
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI11(Boolean.TRUE));
        validador.adicionarRegra(new RegraF03());

        // The second block starts with three no-argument rules (S05Eop, S06Eop, S10Eop). From S29
        // onward, every rule in this block takes a Boolean.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // S29 is one of the five rules in this block built with FALSE. The others are C18, C46,
        // C48 and C49. Every other Boolean-taking rule in the block receives TRUE.
        validador.adicionarRegra(new RegraS29(Boolean.FALSE));
        validador.adicionarRegra(new RegraS30(Boolean.TRUE));
        validador.adicionarRegra(new RegraS31(Boolean.TRUE));
        validador.adicionarRegra(new RegraS32(Boolean.TRUE));
        validador.adicionarRegra(new RegraS33(Boolean.TRUE));
        validador.adicionarRegra(new RegraS40(Boolean.TRUE));
        validador.adicionarRegra(new RegraS28(Boolean.TRUE));
        validador.adicionarRegra(new RegraC33(Boolean.TRUE));
        validador.adicionarRegra(new RegraC23(Boolean.TRUE));
        validador.adicionarRegra(new RegraC13(Boolean.TRUE));
        validador.adicionarRegra(new RegraC14(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC16(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC17(Boolean.TRUE)); 
        // C18 receives FALSE while its neighbours C17 and C25 receive TRUE. Check the argument of
        // each line on its own rather than assuming the block is uniform.
        validador.adicionarRegra(new RegraC18(Boolean.FALSE)); 
        validador.adicionarRegra(new RegraC25(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC26(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC27(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC29(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC34(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC35(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC36(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC37(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC38(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC39(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC40(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC41(Boolean.TRUE)); 
        validador.adicionarRegra(new RegraC42(Boolean.TRUE));       
        validador.adicionarRegra(new RegraC43(Boolean.TRUE));  
        validador.adicionarRegra(new RegraC44(Boolean.TRUE));
        validador.adicionarRegra(new RegraC45(Boolean.TRUE));
        // C46, C48 and C49 are registered consecutively, all with FALSE. C47 is not registered in
        // this validator.
        validador.adicionarRegra(new RegraC46(Boolean.FALSE));
        validador.adicionarRegra(new RegraC48(Boolean.FALSE));
        validador.adicionarRegra(new RegraC49(Boolean.FALSE));
        // From I08 to the end of the method, every rule receives TRUE.
        validador.adicionarRegra(new RegraI08(Boolean.TRUE));
        validador.adicionarRegra(new RegraC08(Boolean.TRUE));
        validador.adicionarRegra(new RegraC32(Boolean.TRUE));
        validador.adicionarRegra(new RegraC03(Boolean.TRUE));
        validador.adicionarRegra(new RegraC05(Boolean.TRUE));
        validador.adicionarRegra(new RegraC06(Boolean.TRUE));
        validador.adicionarRegra(new RegraS07(Boolean.TRUE));
        validador.adicionarRegra(new RegraS08(Boolean.TRUE));
        validador.adicionarRegra(new RegraS09(Boolean.TRUE));
        validador.adicionarRegra(new RegraC28(Boolean.TRUE));
        validador.adicionarRegra(new RegraC19(Boolean.TRUE));
        validador.adicionarRegra(new RegraC20(Boolean.TRUE));
        validador.adicionarRegra(new RegraC21(Boolean.TRUE));
        validador.adicionarRegra(new RegraC24(Boolean.TRUE));
        validador.adicionarRegra(new RegraS22(Boolean.TRUE));
        validador.adicionarRegra(new RegraS23(Boolean.TRUE));
        validador.adicionarRegra(new RegraS25(Boolean.TRUE));
        validador.adicionarRegra(new RegraS26(Boolean.TRUE));
        validador.adicionarRegra(new RegraS27(Boolean.TRUE));
        validador.adicionarRegra(new RegraS42(Boolean.TRUE));
        validador.adicionarRegra(new RegraS43(Boolean.TRUE));
        validador.adicionarRegra(new RegraS41(Boolean.TRUE));
        validador.adicionarRegra(new RegraS44(Boolean.TRUE));
        validador.adicionarRegra(new RegraS45(Boolean.TRUE));
        validador.adicionarRegra(new RegraS46(Boolean.TRUE));
        // The caller receives the validator with all 84 registrations in place. Nothing further is
        // added after this point.
        return validador;
    }

    /**
     * {@link FabricaValidador3040Interface#criarValidadorArquivoRecebido()}.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // Returned directly with no rules, so no received-file check is registered for this
        // variant. Each call yields a separate object.
        return new Validador<AqrArquivoRecebido>();
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#
     * criarValidadorCosif()
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
        // COSIF checks use their own ValidadorCosif type rather than the generic Validador. Its
        // registration method is named adicionaRegra, not adicionarRegra. A new instance is
        // created per call, as with the other non-aggregate validators.
        ValidadorCosif validador;
        validador = new ValidadorCosif();
        // The 18 COSIF rules are referenced by fully qualified names from the cosif.regra package
        // instead of being imported. None take constructor arguments. They fall into three groups
        // by prefix: six T rules (T01 to T04, T06, T07), nine R rules (R01 to R09) and three M
        // rules (M01, M14, M18).
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT04CreditosBaixadosApos48M());
        // T05 does not appear in the T sequence. T04 is followed directly by T06.
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraT07OperacoesArrendamentoMercantil());
        // The R rules are registered in code order from R01 through R09, one per line, each
        // pairing the same letter twice in its class name.
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraR09OperacoesHCarteiraH());
        // The M rules are registered last, after all T and R rules: M01, then M14, then M18.
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraM14RepassesInterfinanceiros());
        validador.adicionaRegra(new br.gov.eldara.scr2.parsing.validacao.cosif.
                regra.RegraM18OperacoesArrendamentos());
        // Returns the COSIF validator with its 18 rules already registered.
        return validador;
    }

    /**
     * Like the group and received-file methods, this returns a new validator with no rules
     * registered on every call.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        Validador<IpocGrp> validador;
        validador = new Validador<IpocGrp>();
        return validador;
    }
}
