/*
 * Builds the rule-populated validators that the 3040 validation flow asks for, one factory method
 * per kind of record: agregado, cliente, grupo ipoc, evolução de operação, arquivo recebido, the
 * Cosif totals and ipoc grp. Each method creates a validator and registers rule objects on it one
 * call at a time, so the sequence of calls fixes the order in which rules are handed to that
 * validator. The agregado validator is the only one kept in a field: it is built on the first call
 * and the same instance is returned afterwards. Every other method builds a new validator on each
 * call, and three of them register no rules at all. Many rules take a boolean constructor argument
 * whose effect lives inside the rule class, so copy the literal exactly when moving or adding a
 * registration.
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
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM04Financiamentos;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM05FinanciamentosExportacao;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM06FinanciamentosImportacao;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM07FinanciamentosComInterveniencia;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM08FinanciamentosRuraisEAgroIndustriais;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM09FinanciamentosImobiliarios;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM10FinanciamentosTVM;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM11FinanciamentosInfraEstruturaEDesenvolvimento;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraM12ArrendamentosMercantis;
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
 * Classe que instancia todos os validadores.
 */
public class Validacao3040DB201408 implements FabricaValidador3040Interface {
    
    // criado na primeira chamada e reutilizado depois
    private Validador<AbstractAgregado> validadorAgregado;
    
    /**
     * Cria o {@code Validador} de {@code AbstractAgregado}.
     * 
     * @return o {@code Validador} de agregado
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // The null check is what limits rule registration to the first call: the first call
        // creates the validator and registers seven rules, and a second call skips this block and
        // returns the same validator, still with seven rules rather than fourteen.
        if (validadorAgregado == null) {
            // The new validator is stored in the field before its rules are added, so the field is
            // non-null from here on and the rule calls below run only during this first pass.
            validadorAgregado = new Validador<AbstractAgregado>();
            
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // Only this rule among the agregado rules is built with a flag, and it is given false;
            // the other six use no-argument constructors.
            validadorAgregado.adicionarRegra(new RegraA11(false));
            // RegraC01Agr is the agregado form of C01; the cliente and evolução validators
            // register their own RegraC01Cli and RegraC01Eop forms instead.
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        
        // Every caller receives the one shared instance, so any change a caller makes to the
        // returned validator is seen by every later caller of this method.
        return validadorAgregado;
    }
    
    /**
     * Cria o {@code Validador} de {@code Cliente}.
     * 
     * @return o {@code Validador} de cliente
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the agregado validator, this one is not cached: two calls return two distinct
        // validators, each with its own four rules.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        
        // C01, C09 and S10 are registered here in their Cli forms; the evolução validator
        // registers the matching Eop classes, so a change to one of these checks may need to be
        // made in both classes.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        
        return validador;
    }
    
    /**
     * Cria o {@code Validador} de {@code GrupoIpoc}.
     * 
     * @return o {@code Validador} de grupo ipoc
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // No rule is registered, so the caller gets an empty validator; how an empty validator
        // treats a grupo ipoc depends on Validador itself.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        
        return validador;
    }
    
    /**
     * Cria o {@code Validador} de {@code AbstractEvolucaoOperacao}.
     * 
     * @return o {@code Validador} de evolução de operação
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // Built fresh on each call and holding the largest rule set in this class: eighty-three
        // rules, registered one per line from here to the return.
        Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        
        // The first rules here, and a handful further down, use no-argument constructors; the rest
        // receive an explicit boolean.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // RegraC31 is the first rule in this validator built with a flag; true is the value most
        // flagged rules receive here.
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
        // RegraS29 is one of only three rules in this validator constructed with false, together
        // with RegraC18 and RegraC48.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS32(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // Registration here is not in numeric order: RegraS28 comes after RegraS40 and RegraS29,
        // and the C rules that follow are likewise out of sequence, so sorting these lines would
        // change the order rules are handed to the validator.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // Built with false, unlike its neighbours RegraC16 and RegraC25, which receive true.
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
        // Built with false, the last of the three false flags in this validator; RegraC49 right
        // after it gets true.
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
        // RegraS41 is registered after RegraS42 and RegraS43, so keep this sequence as written
        // when adding new S rules.
        validador.adicionarRegra(new RegraS42(true));
        validador.adicionarRegra(new RegraS43(true));
        validador.adicionarRegra(new RegraS41(true));
        validador.adicionarRegra(new RegraS44(true));
        validador.adicionarRegra(new RegraS45(true));
        validador.adicionarRegra(new RegraS46(true));
        
        // The returned validator is owned by the caller alone, since a new one with all
        // eighty-three rules is assembled on every call.
        return validador;
    }
    
    /**
     * Cria o {@code Validador} de {@code AqrArquivoRecebido}.
     * 
     * @return o {@code Validador} de arquivo recebido
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // Returned directly with no rules registered, a new empty validator on each call.
        return new Validador<AqrArquivoRecebido>();
    }
    
    /**
     * Cria o {@code ValidadorCosif}.
     * 
     * @return o {@code ValidadorCosif}
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
        // ValidadorCosif is a separate type from the generic Validador and registers rules through
        // adicionaRegra rather than adicionarRegra; all its rules use no-argument constructors.
        // The three blank-line-separated groups below register twenty-seven rules in total, T
        // first, then R, then M.
        ValidadorCosif validador = new ValidadorCosif();
        
        // The T group registers six rules, from RegraT01TotalCreditosInformados through
        // RegraT07OperacoesArrendamentoMercantil.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        
        // The R group registers nine rules, RegraR01 through RegraR09, one class per line in
        // numeric order.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        
        // The M group registers twelve rules, from RegraM01AdiantamentosADepositantes through
        // RegraM18OperacoesArrendamentos.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validador.adicionaRegra(new RegraM04Financiamentos());
        validador.adicionaRegra(new RegraM05FinanciamentosExportacao());
        validador.adicionaRegra(new RegraM06FinanciamentosImportacao());
        validador.adicionaRegra(new RegraM07FinanciamentosComInterveniencia());
        validador.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
        validador.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
        validador.adicionaRegra(new RegraM10FinanciamentosTVM());
        validador.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
        validador.adicionaRegra(new RegraM12ArrendamentosMercantis());
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        validador.adicionaRegra(new RegraM18OperacoesArrendamentos());
        
        // A new ValidadorCosif with all twenty-seven rules is built on each call; nothing is
        // cached, unlike the agregado validator.
        return validador;
    }
    
    /**
     * Cria o {@code Validador} de {@code IpocGrp}.
     * <p>
     * Não existe regras para {@code Grp}.
     * 
     * @return o {@code Validador} de ipoc grp
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // Same shape as the grupo ipoc method: a new validator on each call, with nothing
        // registered before it is returned.
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        
        return validador;
    }
    
}
