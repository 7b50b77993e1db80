/*
 * Builds the validators for each kind of 3040 record by creating Validador or ValidadorCosif
 * instances and registering a fixed set of rule objects on them. Aggregates, clients and operation
 * evolutions get record-level rules, and the Cosif validator gets T, R and M rules. The group,
 * received-file and IpocGrp validators are returned with no rules. Only the aggregate validator is
 * kept in a field and reused, and every other method builds a new instance on each call. Several
 * rules take a boolean constructor argument whose effect is defined inside each rule class.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC19;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC20;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC24;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC31;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC33;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS24;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS29;

/**
 * Implements FabricaValidador3040Interface, so callers obtain every validator through the
 * interface's create methods.
 */
public class Validacao3040DB201101 implements FabricaValidador3040Interface {
    
    /**
     * Set on the first criarValidadorAgregado call and returned unchanged afterwards, so all
     * callers share one instance and its rules.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
      

        // The null check keeps rules from being added twice: two calls return the same object with
        // five rules, not ten.
        if (validadorAgregado == null) {
            validadorAgregado = new Validador<AbstractAgregado>();
            
            validadorAgregado.adicionarRegra(new RegraA04());
            validadorAgregado.adicionarRegra(new RegraA05());
            validadorAgregado.adicionarRegra(new RegraA06());
            validadorAgregado.adicionarRegra(new RegraA09());
            validadorAgregado.adicionarRegra(new RegraA10());
            
        }
        return validadorAgregado;
    }

    
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        
        // Built fresh on each call. C01, C09 and S10 appear here as Cli classes and again in the
        // evolution validator as Eop classes.
        Validador<CliCliente> validador = new Validador<CliCliente>();
        
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        
        return validador;
    }

    
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
       
        // Returned without any adicionarRegra call, and a new instance is made each time.
        Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        
        
        return validador;
    }
    
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        
        // New on every call, so each caller gets its own rule instances; this is the largest rule
        // set in the class.
        Validador<AbstractEvolucaoOperacao<?>> validador =
            new Validador<AbstractEvolucaoOperacao<?>>();

        validador.adicionarRegra(new RegraC01Eop());
        // The boolean differs from rule to rule: C03 and C31 get false, while C05 and C06 get
        // true.
        validador.adicionarRegra(new RegraC03(false));
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        validador.adicionarRegra(new RegraC31(false));
        
        // F01 sits between the C and S groups, while F03 is registered last of all.
        validador.adicionarRegra(new RegraF01());
        
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS04());
        // S05, S06 and S10 use Eop classes here; only S10 also has a Cli class, which is
        // registered in the client validator.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS07(false));
        validador.adicionarRegra(new RegraS08(false));
        validador.adicionarRegra(new RegraS09(false));
        validador.adicionarRegra(new RegraS10Eop());
        validador.adicionarRegra(new RegraS13(false));
        
        // S14, S15, S17, S20 and S21 take no arguments, unlike S07, S08, S09 and S13 just above.
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());

        validador.adicionarRegra(new RegraS17());
        
        validador.adicionarRegra(new RegraS20 ());
        validador.adicionarRegra(new RegraS21 ());
        
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI10());
        
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI09(false));
        validador.adicionarRegra(new RegraI11(true));

        // S29, C28 and S28 are interleaved across the C and S groups, and all three get false.
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraC28(false));
        validador.adicionarRegra(new RegraS28(false));
        
        validador.adicionarRegra(new RegraC33(false));
        
        // The C19 to C24 rules mix flags: C23 gets false, while C19, C20, C21 and C24 get true.
        validador.adicionarRegra(new RegraC19(true));
        validador.adicionarRegra(new RegraC20(true));
        validador.adicionarRegra(new RegraC21(true));
        validador.adicionarRegra(new RegraC23(false));
        validador.adicionarRegra(new RegraC24(true));
        
        // S22 to S27 all receive false.
        validador.adicionarRegra(new RegraS22(false));
        validador.adicionarRegra(new RegraS23(false));
        validador.adicionarRegra(new RegraS24(false));
        validador.adicionarRegra(new RegraS25(false));
        validador.adicionarRegra(new RegraS26(false));
        validador.adicionarRegra(new RegraS27(false));
        
     
        // I08 and C08 follow the S group rather than their own letter groups, and both get false.
        validador.adicionarRegra(new RegraI08(false));
        validador.adicionarRegra(new RegraC08(false));
        
        validador.adicionarRegra(new RegraF03());
        
        return validador;
    }
    
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // Returned with no rules and, unlike the aggregate validator, not cached.
        return new Validador<AqrArquivoRecebido>();
    }

    @Override
    public ValidadorCosif criarValidadorCosif() {
        // ValidadorCosif registers rules through adicionaRegra rather than adicionarRegra, and a
        // new one is built on each call.
        ValidadorCosif validador = new ValidadorCosif();

        // Five T rules come first, followed by R01 to R09 in sequence.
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
      
        // M14 is the only M rule and is added after the R rules.
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());

        return validador;
    }    
    
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
       
        // Like the group validator, this one is returned empty and is new on each call.
        Validador<IpocGrp> validador = new Validador<IpocGrp>();
        
        
        return validador;
    }

}
