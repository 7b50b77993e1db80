/*
 * Assembles rule sets for validating parsed entities: each factory method returns a Validador, or
 * a ValidadorCosif, with a fixed list of rule objects registered in it. Callers take the validator
 * from the method that matches the entity type and apply it themselves; nothing here runs a rule.
 * The only state is the validadorAgregado field, so the aggregate validator is built once per
 * factory instance and reused. Every other method builds a new validator and new rule objects on
 * each call. The aggregate, client, evolution and Cosif methods register 8, 7, 128 and 26 rules;
 * the other three register none.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS89;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS90;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS91;

public class Validacao3040DB202309 implements FabricaValidador3040Interface
{

    /**
     * Holds the lazily built aggregate validator: null until the first criarValidadorAgregado
     * call, then the same object for the life of this factory. The returned reference is this
     * field, so any rule a caller later adds to it is seen by every later caller of this factory
     * as well.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorAgregado()
     */
    public Validador<AbstractAgregado> criarValidadorAgregado()
    {
        // The null check means the rule list is assembled only on the first call. Later calls skip
        // the block and return the cached instance, so the eight rules below are never registered
        // twice on it.
        if (validadorAgregado == null)
        {
            // The field is assigned before the adicionarRegra calls run. If a rule constructor
            // throws midway, the field already points at a partly filled validator. It is no
            // longer null, so a later call returns it without the remaining rules.
            validadorAgregado = new Validador<AbstractAgregado>();
            // Rules A04 to A14 are registered only in this validator. C01Agr and S69Agr share
            // their numbers with C01Cli, C01Eop and S69, which are registered in the client and
            // evolution validators.
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA13, RegraA14 and RegraS69Agr take a boolean constructor argument, and here it
            // is true for all three. The effect of the flag is decided inside those rule classes.
            // Changing it alters only the cached instance built by this factory.
            validadorAgregado.adicionarRegra(new RegraA13(true));
            validadorAgregado.adicionarRegra(new RegraA14(true));
            validadorAgregado.adicionarRegra(new RegraC01Agr());
            validadorAgregado.adicionarRegra(new RegraS69Agr(true));
        }
        // Returns the cached field, so every caller of one factory instance shares one Validador
        // and its rule objects. A second factory instance builds its own.
        return validadorAgregado;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorCliente()
     */
    public Validador<CliCliente> criarValidadorCliente()
    {
        // Unlike the aggregate validator, the client validator is rebuilt on every call. Each
        // caller gets its own Validador and fresh rule objects, and nothing registered on one
        // returned object appears on another.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        // C01Cli, C09Cli and S10Cli share their numbers with C01Eop, C09Eop and S10Eop, which are
        // registered in criarValidadorEvolucaoOperacao. Each class is registered with the
        // validator whose entity type it is declared for.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        // RegraC53 is the only client rule built with false, while S64 and S83 get true. The value
        // is fixed here and passed straight to each constructor, not read from the entity being
        // validated.
        validador.adicionarRegra(new RegraC53(false));
        validador.adicionarRegra(new RegraS64(true));
        validador.adicionarRegra(new RegraS83(true));

        // The returned validator holds the seven rules above, in the sequence they were passed to
        // adicionarRegra.
        return validador;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorGrupoIpoc()
     */
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc()
    {
        // No rule is added here, so each call returns a new GrupoIpoc validator with nothing
        // registered by this factory.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();

        return validador;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorEvolucaoOperacao()
     */
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao()
    {
        // The wildcard type argument lets this one validator accept operation-evolution records of
        // any type parameter. Like the client validator, it is not cached, so each call yields an
        // independent object.
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // At 128 rules, this is the largest list in the factory, and it is rebuilt in full on
        // every call, constructing 128 new rule objects each time. A caller that keeps the
        // returned validator for many records avoids rebuilding them.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());
        // Seven rules in this list are constructed with false: F05, S29, C18, C34, C48, S63 and
        // S89. Every other rule here that takes an argument gets true. The flag is forwarded to
        // the rule's constructor, so read its meaning in that rule class before flipping it.
        validador.adicionarRegra(new RegraF05(false));
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS13(true));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());
        validador.adicionarRegra(new RegraS20());
        validador.adicionarRegra(new RegraS21());
        // The I-prefixed rules I04, I06, I10, I13, I14 and I08 are registered only in this
        // validator. I08 is added much further down, right after C52, not with the others.
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI13(true));
        validador.adicionarRegra(new RegraI14(true));
        validador.adicionarRegra(new RegraF03());
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // Rule numbers here do not follow numeric order. S28 comes after S40, C33, C23 and C13
        // follow it, and S41 sits after S43. If Validador applies rules in insertion order, moving
        // a line changes the order in which their results appear, so keep each line's position
        // when editing.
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
        // I08 and C08 are registered here, apart from the other I-prefixed rules near the top and
        // from the C04 to C11 run. A search for a rule number should therefore cover the whole
        // list before a rule is added, to avoid registering it twice.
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
        // S63 and S89 are the S-rules in this run built with false. Their neighbours S62, S65, S86
        // and S90 take true, so a flag cannot be inferred from position.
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
        // The C54 to C67 block closes the list; each of its fourteen rules takes true and is added
        // in ascending order.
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
        validador.adicionarRegra(new RegraC64(true));
        validador.adicionarRegra(new RegraC65(true));
        validador.adicionarRegra(new RegraC66(true));
        validador.adicionarRegra(new RegraC67(true));
        // No field keeps a reference to this Validador, so it belongs to the caller alone.
        return validador;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorArquivoRecebido()
     */
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido()
    {
        // As with the GrupoIpoc method, no rule is added. Each call returns a new
        // AqrArquivoRecebido validator with nothing registered by this factory.
        Validador<AqrArquivoRecebido> validadorArquivo = new Validador<AqrArquivoRecebido>();

        return validadorArquivo;
    }

    /**
     * This method returns a ValidadorCosif, not a generic Validador, and registers rules through
     * adicionaRegra, not adicionarRegra. It builds a new validator and 26 new rule objects on
     * every call.
     */
    public ValidadorCosif criarValidadorCosif()
    {
        ValidadorCosif validador = new ValidadorCosif();
        // The T-prefixed rules come first: T01 to T04, then T06 and T07, six in all. The nine R
        // rules and the eleven M rules follow, and the list keeps that grouping throughout.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        // R01 to R09 go in ascending order, nine classes in one unbroken run.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // The M numbers skip values (M01, M05, M06, M08 to M11, M18, M20, M23, M24), so the
        // highest number does not give the count; eleven M rules are registered.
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
        // The caller owns the returned ValidadorCosif, since no field caches it.
        return validador;
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface#criarValidadorIpocGrp()
     */
    public Validador<IpocGrp> criarValidadorIpocGrp()
    {
        // Same pattern as the GrupoIpoc and received-file methods: a new IpocGrp validator with no
        // rules added by this factory, returned without being cached.
        Validador<IpocGrp> validador = new Validador<IpocGrp>();

        return validador;
    }

   

}
