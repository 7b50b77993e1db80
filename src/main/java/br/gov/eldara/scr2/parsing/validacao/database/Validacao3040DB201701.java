/*
 * Assembles the rule sets used to validate a 3040 document, with one factory method per record
 * kind (agregado, cliente, grupo Ipoc, evolução de operação, arquivo recebido, IpocGrp) and a
 * separate COSIF check. Each method creates a validator, registers rule objects on it one call at
 * a time, then returns it. This class holds no checking logic of its own; it only chooses which
 * rules each validator gets and the order they are registered in. The agregado validator is the
 * only state kept: it is built on the first call and held in a field. Every other method builds a
 * new validator, with new rule instances, on each call.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC50;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC51;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC52;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS05Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS06Eop;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS07;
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

/**
 * Fábrica de Validadores do documento 3040.
 *
 */

public class Validacao3040DB201701 implements FabricaValidador3040Interface {
	
     /*
     * Validadores:
     */
    private Validador<AbstractAgregado> validadorAgregado;

    //----------------- Validadores atuais
    
    /*
     * Os métodos de criação seguem o padrão criarValidadorXXX, onde XXX
     * caracteriza o validador, e fazem parte de FabricaValidador3040Interface.
     */
    
    
    /**
     * Método que constrói um validador para um Agregado. O validador é criado
     * na primeira chamada e reutilizado nas seguintes.
     * 
     * @return O Validador criado para Agregado.
     */
    @Override
    @SuppressWarnings("rawtypes")  
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // This null test is what makes the instance reusable. On the first call the field is
        // empty, so the block below builds and fills it. On any later call the block is skipped
        // and the same object, already holding its seven rules, is returned, so rules are never
        // registered twice on it.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();  
            // These rule objects are constructed once for the life of this factory, since this
            // block runs only while the field is still null. The six A rules go in numeric order,
            // followed by RegraC01Agr.
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            // RegraA12 is the only agregado rule given a constructor argument, and it receives
            // true.
            validadorAgregado.adicionarRegra(new RegraA12(true));
            // C01 exists as three separate classes: RegraC01Agr here, and RegraC01Cli and
            // RegraC01Eop below. Each is registered on the validator whose type parameter matches
            // its record kind.
            validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        // Returns the cached instance, so every caller of this method gets the same validator
        // object and shares its rule list.
        return validadorAgregado;
    }    
    
    /**
     * Método que constrói um validador para um Cliente. 
     * 
     * @return O Validador criado para Cliente.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the agregado method, nothing is cached here. Each call yields a distinct
        // validator with four newly constructed rules, so callers never share rule objects.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        // C09 and S10 also come in a Cli and an Eop variant; the Eop ones are registered in
        // criarValidadorEvolucaoOperacao.
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        // No reference to this validator stays in the factory, so the returned object belongs to
        // the caller alone.
        return validador;
    }    
    
    /**
     * Método que constrói um validador para um Grupo Ipoc. Atualmente não são 
     * feitas validações para Grupo Ipoc, por isso o validador não tem regras.
     * 
     * @return Retorna um Validador para Grupo Ipoc
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc(){
        // An empty validator is still returned rather than null, which lets this record kind go
        // through the same validator type as the others.
        Validador<GrupoIpoc> validador =
            new Validador<GrupoIpoc>();
        return validador;
    }    
    
    /**
     * Método que constrói um validador para uma EvolucaoOperacao. 
     * 
     * @return O Validador criado para EvolucaoOperacao.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // This validator carries the largest set, 92 rules, registered in the order written. The
        // blank lines split them into runs of 61, 5 and 26 calls, but all of them go to this one
        // validator.
        Validador<AbstractEvolucaoOperacao<?>> validador =
            new Validador<AbstractEvolucaoOperacao<?>>();
        // The list starts with rules that take no argument. Flagged and unflagged rules are mixed
        // until RegraS29; of the first 25 rules, only C31, S13, I11 and I12 receive a boolean.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        // RegraC31 is the first rule in this list built with a boolean, and it receives true.
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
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
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        // From here to the end of the method, every rule receives a boolean. S29 is one of only
        // three rules in this method given false, with C18 and C48 below. Flipping one of these
        // values changes only the argument passed to that rule's constructor.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC33(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // RegraC18 receives false, unlike the flagged rules around it.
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
        // RegraC48 likewise receives false; it is the last rule in this method built with false.
        validador.adicionarRegra(new RegraC48(false));
        validador.adicionarRegra(new RegraC50(true));
        validador.adicionarRegra(new RegraC51(true));
        validador.adicionarRegra(new RegraC52(true));
        validador.adicionarRegra(new RegraI08(true));
        validador.adicionarRegra(new RegraC08(true));
        validador.adicionarRegra(new RegraC32(true));
        
        // This group of five (C03, C05, C06, S07 and S09) is set apart only by blank lines. It is
        // registered on the same validator as the calls above and below.
        validador.adicionarRegra(new RegraC03(true));
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));
        validador.adicionarRegra(new RegraS07(true));
        validador.adicionarRegra(new RegraS09(true));        
        
        // Numbering does not run in sequence in this last group: C28 comes before C19, and S42 and
        // S43 come before S41. The written order, not the rule number, is the order in which rules
        // are added.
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
        // RegraS58 is the last rule registered, so a call added after it joins the end of the
        // sequence.
        validador.adicionarRegra(new RegraS58(true));
        // A new validator and 92 new rule objects are built on every call; no rule instance is
        // reused between calls.
        return validador;
    }    
    
    /**
     * Método que constrói um validador para um ArquivoRecebido. Atualmente não são 
     * feitas validações para ArquivoRecebido, por isso o validador não tem regras.
     * 
     * @return Retorna um Validador para ArquivoRecebido
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido(){
        // Returned directly without a local variable. Like the grupo Ipoc and IpocGrp methods,
        // each call yields a new validator with no rules.
        return new Validador<AqrArquivoRecebido>();
    }    
    
    /**
     * Método que constrói um validador para a validação COSIF. 
     * 
     * @return O Validador criado para a validação COSIF
     */
    @Override    
    public ValidadorCosif criarValidadorCosif(){
        // ValidadorCosif is not the generic Validador. That is why this method carries no rawtypes
        // suppression and registers rules through adicionaRegra instead of adicionarRegra.
        ValidadorCosif validador = new ValidadorCosif();
        
        // The T group is registered first, with six rules. No COSIF rule in this method takes a
        // constructor argument.
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

        // The R group of nine rules follows the T group, with classes numbered R01 through R09 in
        // sequence.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

        // The M group of eleven rules closes the list, for 26 COSIF rules in total.
        validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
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


        
        // As with the other non-agregado methods, each call returns a new ValidadorCosif with its
        // own rule instances.
        return validador;
    }
    
    /**
     * Método que constrói um validador para um IpocGrp. Atualmente não são 
     * feitas validações para IpocGrp, por isso o validador não tem regras.
     * 
     * @return Retorna um Validador para IpocGrp
     */
    @Override    
    @SuppressWarnings("rawtypes")
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // The IpocGrp validator is built the same way as the grupo Ipoc one. Any rule for this
        // type would be added between this creation and the return below.
        Validador<IpocGrp> validador =  new Validador<IpocGrp>();
        // A new instance is returned per call, so a rule added to one caller's validator does not
        // reach the validators of other callers.
        return validador;
    }
}
