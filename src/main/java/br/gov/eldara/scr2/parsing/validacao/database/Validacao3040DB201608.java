/*
 * Builds the rule sets used to check each kind of record read from a 3040 document: aggregates,
 * clients, operation evolutions, received files, IPOC groups and COSIF accounting totals. Each
 * create method makes a Validador, or a ValidadorCosif for the accounting check, and registers
 * rule objects one call at a time before returning it. Only the aggregate validator is kept in a
 * field and handed out again. Every other method builds a new validator with new rule objects on
 * each call. Several rules take a boolean in their constructor, and what that flag switches is
 * decided inside each rule class, not here.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA12;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI11;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI12;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS53;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS54;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS55;

/**
 * Factory de {@link Validador}es do documento 3040.
 */
public class Validacao3040DB201608 implements FabricaValidador3040Interface {

    /**
     * Holds the aggregate validator once criarValidadorAgregado has built it. It stays null until
     * that first call and is never cleared afterward, so every caller of this factory instance
     * gets the same Validador object and the same rule instances.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {

        // This check means the block below runs only while the field is still null. Because later
        // calls return the stored object unchanged, any rule a caller adds to the returned
        // validator is also present in what every later call returns.
        if (validadorAgregado == null) {

            // criado uma única vez e reaproveitado nas chamadas seguintes
            validadorAgregado = new Validador<AbstractAgregado>();
            // The aggregate set is seven rules, registered in the order of these calls: A04, A05,
            // A06, A09, A10, A12 and C01Agr.
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA12 is the only aggregate rule built with a constructor argument, and it gets
            // true.
            validadorAgregado.adicionarRegra(new RegraA12(true));
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        return validadorAgregado;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {

        // Unlike the aggregate validator, this one is built again on every call. Two callers never
        // share a Validador or its rule objects, and nothing added to one returned instance
        // appears in another.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        // The client set is four rules. C01 and C09 each come in a client variant here (C01Cli,
        // C09Cli), while the operation-evolution set registers the Eop variants of the same codes.
        // S10 is split the same way between S10Cli and S10Eop.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());

        return validador;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {

        // Returned with no rules registered. A caller receives whatever behaviour Validador has
        // when its rule list is empty.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();

        return validador;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {

        // The wildcard type lets this one validator accept operation-evolution records of any
        // concrete type argument. It is the largest set in this factory and is rebuilt from
        // scratch on every call, so it costs one new object for each rule each time it is
        // requested.
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();

        // The first block registers most rules with no constructor argument. The exceptions are
        // C31, S13, I11 and I12, which are given true.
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
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI11(true));
        validador.adicionarRegra(new RegraI12(true));
        validador.adicionarRegra(new RegraF03());

        // These three are the operation-evolution counterparts of rules that have other variants
        // elsewhere. S10Eop pairs with S10Cli in the client set.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        
        // S29 is built with false, while the rules around it mostly get true. Whatever the flag
        // selects, this one is set the other way.
        validador.adicionarRegra(new RegraS29(false));
        
        // From here on almost every rule takes a boolean, and nearly all receive true.
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        
        // The rule codes in this block are not in numeric order (S28, C33, C23, C13 and so on).
        // Keep the existing sequence when inserting a rule unless you have checked how Validador
        // treats registration order.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // C18 is built with false, unlike its neighbours in this block.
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
        // C48 is another rule given false within a block that otherwise passes true.
        validador.adicionarRegra(new RegraC48(false));
        validador.adicionarRegra(new RegraC49(true));
        validador.adicionarRegra(new RegraC50(true));
        validador.adicionarRegra(new RegraC51(true));
        validador.adicionarRegra(new RegraI08(true));
        // C08 and C32 are registered here, after the C4x and C5x rules, rather than next to the
        // other low-numbered C rules.
        validador.adicionarRegra(new RegraC08(true));
        validador.adicionarRegra(new RegraC32(true));
        
          // These and the following groups are indented differently from the lines above, but they
          // still belong to the same method and add to the same validator.
          validador.adicionarRegra(new RegraC03(true));
          validador.adicionarRegra(new RegraC05(true));
          validador.adicionarRegra(new RegraC06(true));

          validador.adicionarRegra(new RegraS07(true));
          validador.adicionarRegra(new RegraS08(true));
          validador.adicionarRegra(new RegraS09(true));
          // C28 sits in the S07 to S09 group, not among the other C rules.
          validador.adicionarRegra(new RegraC28(true));

          // C19, C20, C21 and C24 all receive true.
          validador.adicionarRegra(new RegraC19(true));
          validador.adicionarRegra(new RegraC20(true));
          validador.adicionarRegra(new RegraC21(true));
          validador.adicionarRegra(new RegraC24(true));

          // S22 to S27 are registered as one run, with S24 not among them, and all receive true.
          validador.adicionarRegra(new RegraS22(true));
          validador.adicionarRegra(new RegraS23(true));
          validador.adicionarRegra(new RegraS25(true));
          validador.adicionarRegra(new RegraS26(true));
          validador.adicionarRegra(new RegraS27(true));

          // S41 is added after S42 and S43, so even within this run the order is not numeric.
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
          // S53, S54 and S55 close the set and are all built with false. A rule added after them
          // would be registered last.
          validador.adicionarRegra(new RegraS53(false));
          validador.adicionarRegra(new RegraS54(false));
          validador.adicionarRegra(new RegraS55(false));
        // The returned validator is not stored anywhere, so the caller owns this instance.
        return validador;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {

        // A new empty validator for received files is returned directly. No rules are registered,
        // so the result on any file depends only on Validador's handling of an empty rule list.
        return new Validador<AqrArquivoRecebido>();

    }



    /**
     * The accounting check uses ValidadorCosif rather than the generic Validador, and it registers
     * rules through adicionaRegra instead of adicionarRegra. None of these rules takes a
     * constructor argument. Like most methods here, it builds a new instance with new rule objects
     * on each call.
     */
    @Override
    public ValidadorCosif criarValidadorCosif(){

    	// Rules are added below in three groups, T, R and M, in the order the calls appear.
    	ValidadorCosif validador = new ValidadorCosif();

        //Regras T

    	validador.adicionaRegra(new RegraT01TotalCreditosInformados());
    	// The T group registers six rules, T01 through T04, then T06 and T07.
    	validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        
        //Regras R
        
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        // The R group registers nine rules, R01 through R09, in sequence. The class names pair
        // each rule with one portfolio letter, from AA through H.
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

        
        // Regras M
        
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        // The M group registers eleven rules, M01 through M19, with gaps in the numbering. Adding
        // a rule means adding one more adicionaRegra call before the return.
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

        // The caller gets this ValidadorCosif with all three groups already loaded, and nothing
        // keeps a reference to it.
        return validador;
    }



	/**
	 * The IPOC group validator is built new on every call and has no rules, the same as the
	 * GrupoIpoc validator above.
	 */
	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp() {
		Validador<IpocGrp> validador =  new Validador<IpocGrp>();

		// Returned empty, so a record checked with it depends only on Validador's behaviour when
		// no rules are registered.
		return validador;
	}


}
