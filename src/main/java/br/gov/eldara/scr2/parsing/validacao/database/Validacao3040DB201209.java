/*
 * Supplies the rule sets for validating the 3040 layout: each factory method builds a Validador
 * for one entity type, or a ValidadorCosif, and registers rule objects on it. The aggregate
 * validator is built once per factory instance and kept in a field, so every later call returns
 * that same object; every other method builds a new validator on each call. The GrupoIpoc, IpocGrp
 * and AqrArquivoRecebido validators come back with no rules registered. The methods share no state
 * except that one field, so they can be called in any order and any number of times.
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
 * Fornece os validadores necessários para a validação da versão 3040.
 */
public class Validacao3040DB201209 implements FabricaValidador3040Interface {

    // Variáveis de instância
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // Lazy initialisation: the rule list is built only on the first call, and later calls skip
        // straight to the return. Because the same instance is handed out each time, any rule a
        // caller adds to the returned validator is also seen by every later caller of this factory
        // object.
        if (this.validadorAgregado == null) {
            // The field is assigned before the rules are added, so the object stored is the one
            // that receives all seven registrations below.
            this.validadorAgregado = new Validador<AbstractAgregado>();
            // Rules are registered one call at a time, in the order written; this sequence is the
            // order in which they are handed to the validator.
            this.validadorAgregado.adicionarRegra(new RegraA04()); // RIA-E04
            this.validadorAgregado.adicionarRegra(new RegraA05()); // RIA-E05
            this.validadorAgregado.adicionarRegra(new RegraA06()); // RIA-E06
            this.validadorAgregado.adicionarRegra(new RegraA09()); // RIA-E09
            this.validadorAgregado.adicionarRegra(new RegraA10()); // RIA-E10
            // RegraA11 is the only aggregate rule built with a constructor flag here, and it
            // receives false; the meaning of the flag belongs to the rule class.
            this.validadorAgregado.adicionarRegra(new RegraA11(false)); // RIA-E11

            // RegraC01Agr is the aggregate variant; the client and operation validators register
            // their own C01 classes, RegraC01Cli and RegraC01Eop, for the same rule code.
            this.validadorAgregado.adicionarRegra(new RegraC01Agr()); // RIC-01

        }
        // Never null once this method has run, since the branch above fills the field on the first
        // call.
        return this.validadorAgregado;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the aggregate validator, a fresh instance is created on every call, so callers
        // never share this object. Four rules are registered, none of which takes a constructor
        // argument.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli()); // RIC-01
        validador.adicionarRegra(new RegraC07()); // RIC-07

        // RegraC09Cli and RegraS10Cli are client-side classes; the operation validator registers
        // the matching RegraC09Eop and RegraS10Eop for the same codes RIC-09 and RIS-10.
        validador.adicionarRegra(new RegraC09Cli()); // RIC-09

        validador.adicionarRegra(new RegraS10Cli()); // RIS-10
        return validador;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // A new empty validator is returned on each call; no rule is registered for GrupoIpoc in
        // this layout.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // The largest rule set in this factory, rebuilt on every call. Registration follows the
        // order of the calls below, which is not the numeric order of the rule codes: for example
        // RIS-28 is added after RIS-40 and RIC-03 after RIC-32.
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();

        // Regras referentes a Cód. $7.
        validador.adicionarRegra(new RegraC01Eop()); // RIC-01
        validador.adicionarRegra(new RegraC04()); // RIC-04
        validador.adicionarRegra(new RegraC09Eop()); // RIC-09
        validador.adicionarRegra(new RegraC10()); // RIC-10
        validador.adicionarRegra(new RegraC11()); // RIC-11
        // Most rules from here on take a boolean constructor argument; it is passed as written,
        // and what it switches is decided inside each rule class.
        validador.adicionarRegra(new RegraC31(true)); // RIC-31
        validador.adicionarRegra(new RegraF01()); // RIF-01
        validador.adicionarRegra(new RegraS01()); // RIS-01
        validador.adicionarRegra(new RegraS02()); // RIS-02
        validador.adicionarRegra(new RegraS03()); // RIS-03

        validador.adicionarRegra(new RegraS04()); // RIS-04

        validador.adicionarRegra(new RegraS13(true)); // RIS-13
        validador.adicionarRegra(new RegraS14()); // RIS-14

        validador.adicionarRegra(new RegraS15()); // RIS-15

        validador.adicionarRegra(new RegraS17()); // RIS-17
        validador.adicionarRegra(new RegraS20()); // RIS-20

        validador.adicionarRegra(new RegraS21()); // RIS-21

        // The RII rules are spread through the list rather than kept together: RII-04, 06, 09, 10
        // and 11 are added here, while RII-08 comes later, after RIC-43.
        validador.adicionarRegra(new RegraI04()); // RII-04

        validador.adicionarRegra(new RegraI06()); // RII-06

        validador.adicionarRegra(new RegraI09(true)); // RII-09
        validador.adicionarRegra(new RegraI10()); // RII-10

        validador.adicionarRegra(new RegraI11(true)); // RII-11

        // RIF-03 is added here, well after RIF-01, so the two RIF rules are not adjacent in the
        // registration order.
        validador.adicionarRegra(new RegraF03()); // RIF-03
        validador.adicionarRegra(new RegraS05Eop()); // RIS-05

        validador.adicionarRegra(new RegraS06Eop()); // RIS-06
        validador.adicionarRegra(new RegraS10Eop()); // RIS-10
        // RegraS29 is built with false while its neighbours RegraS30 to RegraS33 and RegraS40 get
        // true; in this method the flag is false only for S29, C17, C18 and C35.
        validador.adicionarRegra(new RegraS29(false)); // RIS-29
        validador.adicionarRegra(new RegraS30(true)); // RIS-30
        validador.adicionarRegra(new RegraS31(true)); // RIS-31
        validador.adicionarRegra(new RegraS32(true)); // RIS-32
        validador.adicionarRegra(new RegraS33(true)); // RIS-33
        validador.adicionarRegra(new RegraS40(true)); // RIS-40
        validador.adicionarRegra(new RegraS28(true)); // RIS-28
        validador.adicionarRegra(new RegraC33(true)); // RIC-33
        validador.adicionarRegra(new RegraC23(true)); // RIC-23
        validador.adicionarRegra(new RegraC13(true)); // RIC-13
        validador.adicionarRegra(new RegraC14(true)); // RIC-14
        validador.adicionarRegra(new RegraC16(true)); // RIC-16
        // RegraC17 and RegraC18 receive false, unlike the surrounding RIC rules, which all get
        // true.
        validador.adicionarRegra(new RegraC17(false)); // RIC-17
        validador.adicionarRegra(new RegraC18(false)); // RIC-18
        validador.adicionarRegra(new RegraC25(true)); // RIC-25
        validador.adicionarRegra(new RegraC26(true)); // RIC-26
        validador.adicionarRegra(new RegraC27(true)); // RIC-27
        validador.adicionarRegra(new RegraC29(true)); // RIC-29
        validador.adicionarRegra(new RegraC34(true)); // RIC-34
        // RegraC35 is the last rule in this list built with false; every flagged rule registered
        // after it gets true.
        validador.adicionarRegra(new RegraC35(false)); // RIC-35
        validador.adicionarRegra(new RegraC36(true)); // RIC-36
        validador.adicionarRegra(new RegraC37(true)); // RIC-37
        validador.adicionarRegra(new RegraC38(true)); // RIC-38
        validador.adicionarRegra(new RegraC39(true)); // RIC-39
        validador.adicionarRegra(new RegraC40(true)); // RIC-40
        validador.adicionarRegra(new RegraC41(true)); // RIC-41
        validador.adicionarRegra(new RegraC42(true)); // RIC-42
        validador.adicionarRegra(new RegraC43(true)); // RIC-43
        validador.adicionarRegra(new RegraI08(true)); // RII-08

        // From here to RegraC24 the rules are added one by one in a different order from their
        // codes, for example RIC-28 before RIC-19.
        validador.adicionarRegra(new RegraC08(true)); // RIC-08

        validador.adicionarRegra(new RegraC32(true)); // RIC-32

        validador.adicionarRegra(new RegraC03(true)); // RIC-03

        validador.adicionarRegra(new RegraC05(true)); // RIC-05

        validador.adicionarRegra(new RegraC06(true)); // RIC-06

        validador.adicionarRegra(new RegraS07(true)); // RIS-07

        validador.adicionarRegra(new RegraS08(true)); // RIS-08

        validador.adicionarRegra(new RegraS09(true)); // RIS-09

        // RegraC28 is registered here, well after RIC-27 above, so rules with adjacent codes are
        // not necessarily adjacent in the list.
        validador.adicionarRegra(new RegraC28(true)); // RIC-28
        validador.adicionarRegra(new RegraC19(true)); // RIC-19
        validador.adicionarRegra(new RegraC20(true)); // RIC-20
        validador.adicionarRegra(new RegraC21(true)); // RIC-21
        validador.adicionarRegra(new RegraC24(true)); // RIC-24

        // _________Regras CRI_________
        validador.adicionarRegra(new RegraS22(true)); // RIS-22
        // The group marked CRI registers RIS-22, 23, 25, 26 and 27; there is no RegraS24 in this
        // factory.
        validador.adicionarRegra(new RegraS23(true)); // RIS-23
        validador.adicionarRegra(new RegraS25(true)); // RIS-25
        validador.adicionarRegra(new RegraS26(true)); // RIS-26
        validador.adicionarRegra(new RegraS27(true)); // RIS-27

        // _________Cotitularidade e lances negativos
        validador.adicionarRegra(new RegraS42(true)); // RIS-42
        // RIS-42 and RIS-43 are added before RIS-41, which is registered on its own under the next
        // heading.
        validador.adicionarRegra(new RegraS43(true)); // RIS-43

        // _________Apenas Nível de Risco Final não Informado
        validador.adicionarRegra(new RegraS41(true)); // RIS-41

        // Regras da Base da Dívida
        validador.adicionarRegra(new RegraS44(true)); // RIS-44
        // The last three registrations close the list; the validator is returned only after every
        // rule above has been added.
        validador.adicionarRegra(new RegraS45(true)); // RIS-45
        validador.adicionarRegra(new RegraS46(true)); // RIS-46

        return validador;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // Não tem validador
        return new Validador<AqrArquivoRecebido>();
    }

    /**
     * No javadoc here, but the annotation still makes the compiler check that this method matches
     * one declared in FabricaValidador3040Interface.
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
        // ValidadorCosif is a separate type from Validador and registers rules through
        // adicionaRegra; a new instance with its own rule list is built on each call.
        ValidadorCosif validador = new ValidadorCosif();
        // The first five registrations are the RegraT classes T02, T03, T04, T06 and T07, none of
        // which takes a constructor argument.
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

        // Regras relacionadas aos $9
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        // RegraR01 through RegraR09 are registered in sequence, one class per portfolio letter
        // from AA to H as their names show, nine in all.
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

        // Regras do SLD
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());

        // The group marked SLD ends with RegraM03 and RegraM14 after RegraM01, bringing this
        // validator to seventeen rules.
        validador.adicionaRegra(new RegraM03TitulosDescontados());
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        return validador;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // Like criarValidadorGrupoIpoc, this returns a new validator with no rules on each call.
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }

}
