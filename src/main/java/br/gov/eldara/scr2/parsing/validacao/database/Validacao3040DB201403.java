/*
 * Builds, for one reporting period, the validators used to check each kind of record in a 3040
 * submission: aggregates, clients, IPOC groups, operation evolutions, received files, IpocGrp
 * entries and COSIF data. Each factory method creates a Validador, or a ValidadorCosif for COSIF,
 * and registers newly constructed rule objects on it, so a caller gets a ready-to-run checker
 * without knowing which rules apply in this period. The aggregate validator is the only one kept
 * in a field and reused. Every other method builds a new instance on each call. Apart from that
 * cached field the class holds no state, so its methods can be called in any order.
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
 * Fábrica de validadores 3040 relativa ao ano-mês 201403.
 */
public class Validacao3040DB201403
    implements FabricaValidador3040Interface
{
    
    /**
     * Cached aggregate validator. It stays null until the first call to criarValidadorAgregado,
     * then that same object is handed to every later caller of this factory instance, together
     * with its seven rules.
     */
    private Validador<AbstractAgregado> validadorAgregado;
    
    /**
     * No setup is needed: the cached field starts as null and each validator is built on demand by
     * the criar methods.
     */
    public Validacao3040DB201403()
    {
        // NOOP
    }
    
    /**
     * Returns the aggregate validator with rules A04, A05, A06, A09, A10, A11 and C01Agr. Unlike
     * the other methods here, repeated calls on one factory instance return the identical object
     * rather than a new one.
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado()
    {
        // Lazy initialisation. The first call builds and fills the validator, and later calls skip
        // this block, so the seven rules are registered once per factory instance. Without the
        // null check a new validator would be built on every call, as the other criar methods do,
        // and callers could no longer rely on sharing one instance.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA11 is the only rule in this method given a constructor argument, here false.
            // What the flag controls is decided inside that rule class.
            validadorAgregado.adicionarRegra(new RegraA11(false));
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        return validadorAgregado;
    }

    /**
     * Builds a new client validator on each call with four rules, C01Cli, C07, C09Cli and S10Cli,
     * all created through their no-argument constructors. Because the instance is fresh, rules
     * added to it by one caller do not reach another, unlike the cached aggregate validator.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente()
    {
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        return validador;
    }

    /**
     * Returns a new validator with no rules registered. For IPOC groups callers therefore get
     * whatever result Validador produces for an empty rule list.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc()
    {
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    /**
     * Builds a new validator for operation-evolution records on each call and registers 82 rules
     * on it. This is by far the largest set in the factory. Rules with the Eop suffix are the
     * operation-level counterparts of the Cli and Agr variants registered by the client and
     * aggregate methods.
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao()
    {
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // Rules are registered in the sequence written below, which is not sorted by code. For
        // example, S28 follows S40, C03 follows C32, and S41 comes after S42 and S43. Keep the
        // sequence in mind when adding a rule if Validador's results depend on insertion order.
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
        // From here to S10Eop, rules without arguments (I04, I06, I10, F03, S05Eop, S06Eop,
        // S10Eop) are mixed with I09 and I11, which are given true.
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI09(true));
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI11(true));
        validador.adicionarRegra(new RegraF03());
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // S29 is the first rule here given false. C17, C18, C44 and C46 below are the only others
        // given false, and every other rule in this method that takes an argument is given true.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // C17 and C18 both receive false, unlike their neighbours C16 and C25, which receive true.
        // Changing any of these flags changes the behaviour of that rule for this period only,
        // since each factory method constructs its own rule objects.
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
        // C44 and C46 receive false while C45, registered between them, receives true. A bulk edit
        // of these arguments must keep that alternation.
        validador.adicionarRegra(new RegraC44(false));
        validador.adicionarRegra(new RegraC45(true));
        validador.adicionarRegra(new RegraC46(false));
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
        validador.adicionarRegra(new RegraS41(true));
        validador.adicionarRegra(new RegraS44(true));
        validador.adicionarRegra(new RegraS45(true));
        validador.adicionarRegra(new RegraS46(true));
        return validador;
    }

    /**
     * Returns a new validator with no rules for the received-file record, so this period's factory
     * registers no file-level checks through Validador.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido()
    {
        return new Validador<AqrArquivoRecebido>();
    }

    /**
     * Builds a new COSIF validator on each call. Its registration method is adicionaRegra, not
     * adicionarRegra as on Validador. The 18 rules come in three blocks: six T rules (T01 to T04,
     * T06, T07), nine R rules (R01 to R09) and three M rules (M01, M14, M18). None takes a
     * constructor argument.
     */
    @Override
    public ValidadorCosif criarValidadorCosif()
    {
        ValidadorCosif validador = new ValidadorCosif();

        // The T rules are registered first, in ascending code order.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        // The R rules follow, R01 through R09 in order, one registration per rule class.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

        // The M block is separated from the R block only by a blank line. Its three rules are
        // registered after all T and R rules.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());

        return validador;
    }

    /**
     * Like criarValidadorGrupoIpoc, returns a new validator with no rules, here typed for IpocGrp
     * records, so adding checks for this type means registering rules on this instance before it
     * is returned.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp()
    {
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }
}
