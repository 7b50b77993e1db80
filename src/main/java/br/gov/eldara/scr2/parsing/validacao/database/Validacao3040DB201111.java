/*
 * Builds the rule sets that this implementation of FabricaValidador3040Interface hands out, one
 * validator per kind of record: aggregates, clients, the two IPOC group types, operation
 * evolutions, received files and the Cosif check. Each factory method creates a Validador or
 * ValidadorCosif, registers a fixed list of rule objects on it and returns it, so the lists below
 * are the whole configuration this factory applies. The aggregate validator is the only one kept
 * in a field and reused. Every other method builds a fresh object on each call. Three methods
 * register no rules, and the evolution validator carries by far the most, many of them built with
 * a boolean argument whose effect is defined inside each rule class.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM14RepassesInterfinanceiros;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA10;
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

public class Validacao3040DB201111 implements FabricaValidador3040Interface {

    /**
     * Null until the first call to criarValidadorAgregado, then holds the validator built there
     * for the rest of this factory instance's life; it is the only state the class keeps.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // Lazy creation: the rules are registered only on the first call, so every later caller
        // receives the same object with the same five rule instances. Anything a caller adds to
        // the returned validator is also seen by every later caller of this method on the same
        // factory.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();

            // Five aggregate rules, each constructed with no arguments, are added in sequence on
            // this first call only.
            validadorAgregado.adicionarRegra(new RegraA04());

            validadorAgregado.adicionarRegra(new RegraA05());

            validadorAgregado.adicionarRegra(new RegraA06());

            validadorAgregado.adicionarRegra(new RegraA09());

            validadorAgregado.adicionarRegra(new RegraA10());

        }
        // Returns the cached instance on every call, including the first, after the rules above
        // have been registered.
        return validadorAgregado;
    }

    @Override
    public Validador<CliCliente> criarValidadorCliente() {

        // Unlike the aggregate validator, a new Validador with its own four rule objects is built
        // on each call, so callers never share client rule instances.
        Validador<CliCliente> validador = new Validador<CliCliente>();

        validador.adicionarRegra(new RegraC01Cli());

        validador.adicionarRegra(new RegraC07());

        validador.adicionarRegra(new RegraC09Cli());

        // RegraC01Cli, RegraC09Cli and RegraS10Cli have separate Eop classes registered in
        // criarValidadorEvolucaoOperacao, so changing one of these client rules leaves the
        // evolution validator's version untouched.
        validador.adicionarRegra(new RegraS10Cli());
        return validador;

    }

    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {

        // No rule is registered for IpocGrp, so the caller receives a new, non-null validator with
        // an empty rule list.
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;

    }

    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {

        // Same as the IpocGrp case: a fresh validator with no GrupoIpoc rules is returned on every
        // call.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;

    }

    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {

        // Registers 64 rules on a new validator per call, each rule class appearing once. The
        // early entries are mostly built without arguments; further down every rule takes a
        // boolean.
        Validador<AbstractEvolucaoOperacao<?>> validador =
            new Validador<AbstractEvolucaoOperacao<?>>();
        validador.adicionarRegra(new RegraC01Eop());

        validador.adicionarRegra(new RegraC04());

        validador.adicionarRegra(new RegraC09Eop());

        validador.adicionarRegra(new RegraC10());

        validador.adicionarRegra(new RegraC11());

        // The boolean passed to RegraC31 and to many rules below is a per-rule setting chosen by
        // this factory; its meaning lives in each rule class, so flipping one argument changes
        // only that rule's behaviour here.
        validador.adicionarRegra(new RegraC31(true));

        validador.adicionarRegra(new RegraF01());

        validador.adicionarRegra(new RegraS01());

        validador.adicionarRegra(new RegraS02());

        validador.adicionarRegra(new RegraS03());

        validador.adicionarRegra(new RegraS04());

        // Within the mostly argument-free block, RegraS13, RegraI09 and RegraI11 are the other
        // rules that take a flag: false, false and true respectively.
        validador.adicionarRegra(new RegraS13(false));

        validador.adicionarRegra(new RegraS14());

        validador.adicionarRegra(new RegraS15());

        validador.adicionarRegra(new RegraS17());

        validador.adicionarRegra(new RegraS20());

        validador.adicionarRegra(new RegraS21());

        validador.adicionarRegra(new RegraI04());

        validador.adicionarRegra(new RegraI10());

        validador.adicionarRegra(new RegraI06());

        validador.adicionarRegra(new RegraI09(false));

        validador.adicionarRegra(new RegraI11(true));

        validador.adicionarRegra(new RegraF03());

        validador.adicionarRegra(new RegraS05Eop());

        validador.adicionarRegra(new RegraS06Eop());

        validador.adicionarRegra(new RegraS10Eop());

        // From here to the end of the method every rule takes a flag. Up to RegraI08 the argument
        // is false except for RegraS33 and RegraC34, which get true.
        validador.adicionarRegra(new RegraS29(false));

        validador.adicionarRegra(new RegraS30(false));

        validador.adicionarRegra(new RegraS31(false));

        validador.adicionarRegra(new RegraS32(false));

        validador.adicionarRegra(new RegraS33(true));

        validador.adicionarRegra(new RegraS28(false));

        validador.adicionarRegra(new RegraC33(false));

        validador.adicionarRegra(new RegraC23(false));

        validador.adicionarRegra(new RegraC13(false));

        validador.adicionarRegra(new RegraC14(false));

        validador.adicionarRegra(new RegraC16(false));

        validador.adicionarRegra(new RegraC17(false));

        validador.adicionarRegra(new RegraC18(false));

        validador.adicionarRegra(new RegraC25(false));

        validador.adicionarRegra(new RegraC26(false));

        validador.adicionarRegra(new RegraC27(false));

        validador.adicionarRegra(new RegraC29(false));

        validador.adicionarRegra(new RegraC34(true));

        validador.adicionarRegra(new RegraC35(false));

        validador.adicionarRegra(new RegraI08(false));

        // Every remaining rule in this method, from RegraC08 through RegraS27, is constructed with
        // true.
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

        // Returned without being stored, so each caller owns its own set of 64 rule objects and
        // can add rules without affecting other callers.
        return validador;
    }

    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {

        // No received-file rule is registered; each call yields a fresh, empty validator.
        Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();
        return validador;

    }

    @Override
    public ValidadorCosif criarValidadorCosif() {

        // ValidadorCosif is a separate type from Validador and registers rules through
        // adicionaRegra rather than adicionarRegra. A new instance with fifteen rules is built on
        // each call and nothing is cached.
        ValidadorCosif validador = new ValidadorCosif();
        // The five T rules are registered first, all with no constructor arguments, followed by
        // the nine R rules.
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

        // RegraM14RepassesInterfinanceiros is the fifteenth and last rule, added after all
        // fourteen T and R rules.
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());

        // Returned without caching, like every validator in this class except the aggregate one.
        return validador;
    }
}
