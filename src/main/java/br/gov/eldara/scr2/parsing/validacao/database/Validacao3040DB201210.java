/*
 * Assembles the validation rule sets for each kind of received record: aggregates, clients, IPOC
 * groups, operation evolutions, received files, COSIF checks and IpocGrp records. Each factory
 * method creates a validator, registers fixed rule instances on it through adicionarRegra (or
 * adicionaRegra for COSIF), and hands it to the caller. The aggregate validator is the only shared
 * state. It is built once per factory object and then returned on every later call. Every other
 * method builds a new validator on each call. Three methods return validators with no rules
 * registered at all.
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
 * Implements every creation method of FabricaValidador3040Interface. The class declares no
 * constructor, so a new factory starts with the aggregate cache empty. Rule choice and constructor
 * flags are all hard-coded here. To change which rules apply to a record kind in this validation
 * set, edit the matching method.
 */
public class Validacao3040DB201210 implements FabricaValidador3040Interface {
    /**
     * Holds the aggregate validator, which stays null until criarValidadorAgregado is first called
     * on this object. From then on the same instance is kept for the life of the factory and
     * shared by every caller of that method.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // This check makes the rule list get built only once. The first call sees null, creates
        // the validator and adds the seven rules. Every later call skips the block and returns the
        // stored object. Any rule a caller adds to the returned validator therefore stays in it
        // for all later callers of this factory.
        if (validadorAgregado == null) {
            this.validadorAgregado = new Validador<AbstractAgregado>();
            this.validadorAgregado.adicionarRegra(new RegraA04());
            this.validadorAgregado.adicionarRegra(new RegraA05());
            this.validadorAgregado.adicionarRegra(new RegraA06());
            this.validadorAgregado.adicionarRegra(new RegraA09());
            this.validadorAgregado.adicionarRegra(new RegraA10());
            // From here on, several rules take a boolean constructor argument. Its value is fixed
            // per rule in this class, so a different setting for this validation set is made by
            // editing the literal here.
            this.validadorAgregado.adicionarRegra(new RegraA11(false));
            this.validadorAgregado.adicionarRegra(new RegraC01Agr());
        }
        // Once the block above has run, this is never null. Repeated calls return the identical
        // object, not a copy.
        return this.validadorAgregado;
    }

    @Override
    public Validador<CliCliente> criarValidadorCliente() {
        // Unlike the aggregate validator, a new instance is created on every call. Two callers
        // never share a client validator, so rules added to one leave the other unchanged.
        Validador<CliCliente> validadorCliente = new Validador<CliCliente>();
        validadorCliente.adicionarRegra(new RegraC01Cli());
        validadorCliente.adicionarRegra(new RegraC07());
        validadorCliente.adicionarRegra(new RegraC09Cli());
        validadorCliente.adicionarRegra(new RegraS10Cli());

        return validadorCliente;
    }

    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // Returned without any adicionarRegra call, so it holds only what the Validador
        // constructor sets up by itself.
        Validador<GrupoIpoc> validadorGrupoIpoc = new Validador<GrupoIpoc>();
        return validadorGrupoIpoc;
    }

    /**
     * The annotation covers the whole method body. Unchecked warnings raised by any of the
     * registrations below are not reported, and that includes rules appended later in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // A fresh validator is built per call and filled with 80 rules, one adicionarRegra call
        // each. The sequence in which they are added is exactly the sequence of calls below.
        Validador<AbstractEvolucaoOperacao<?>> validadorOperacao = new Validador<AbstractEvolucaoOperacao<?>>();
        validadorOperacao.adicionarRegra(new RegraC01Eop());
        validadorOperacao.adicionarRegra(new RegraC04());
        validadorOperacao.adicionarRegra(new RegraC09Eop());
        validadorOperacao.adicionarRegra(new RegraC10());
        validadorOperacao.adicionarRegra(new RegraC11());
        // Most rules from here on get true, while a few get false: S29, C17, C18, C35, C44, plus
        // A11 in the aggregate set. These flags are chosen per rule and are not derived from
        // anything else in the method.
        validadorOperacao.adicionarRegra(new RegraC31(true));
        validadorOperacao.adicionarRegra(new RegraF01());
        validadorOperacao.adicionarRegra(new RegraS01());
        validadorOperacao.adicionarRegra(new RegraS02());
        validadorOperacao.adicionarRegra(new RegraS03());
        validadorOperacao.adicionarRegra(new RegraS04());
        validadorOperacao.adicionarRegra(new RegraS13(true));
        validadorOperacao.adicionarRegra(new RegraS14());
        validadorOperacao.adicionarRegra(new RegraS15());
        validadorOperacao.adicionarRegra(new RegraS17());
        validadorOperacao.adicionarRegra(new RegraS20());
        validadorOperacao.adicionarRegra(new RegraS21());
        validadorOperacao.adicionarRegra(new RegraI04());
        validadorOperacao.adicionarRegra(new RegraI06());
        validadorOperacao.adicionarRegra(new RegraI09(true));
        validadorOperacao.adicionarRegra(new RegraI10());
        validadorOperacao.adicionarRegra(new RegraI11(true));
        validadorOperacao.adicionarRegra(new RegraF03());
        validadorOperacao.adicionarRegra(new RegraS05Eop());
        validadorOperacao.adicionarRegra(new RegraS06Eop());
        validadorOperacao.adicionarRegra(new RegraS10Eop());
        // S29 is built with false while its neighbours S30 to S33 get true. Check each flag
        // individually when copying a line to add a new rule.
        validadorOperacao.adicionarRegra(new RegraS29(false));
        validadorOperacao.adicionarRegra(new RegraS30(true));
        validadorOperacao.adicionarRegra(new RegraS31(true));
        validadorOperacao.adicionarRegra(new RegraS32(true));
        validadorOperacao.adicionarRegra(new RegraS33(true));
        
        // Registration here does not follow the rule codes. S40 and S28 come after S33, which is
        // after S21 and the other S rules above. Nothing in this method sorts the rules, so the
        // order is exactly as written.
        validadorOperacao.adicionarRegra(new RegraS40(true));
        validadorOperacao.adicionarRegra(new RegraS28(true));
        
        // The C rules in this block run in the sequence C33, C23, C13, C14 and onward, not by
        // number. Moving a line changes the position in which that rule is added to the validator.
        validadorOperacao.adicionarRegra(new RegraC33(true));
        validadorOperacao.adicionarRegra(new RegraC23(true));
        validadorOperacao.adicionarRegra(new RegraC13(true));
        validadorOperacao.adicionarRegra(new RegraC14(true));
        validadorOperacao.adicionarRegra(new RegraC16(true));
        // C17 and C18 are the two false flags in a row within this group. Every other C rule here
        // is true except C35 and C44.
        validadorOperacao.adicionarRegra(new RegraC17(false));
        validadorOperacao.adicionarRegra(new RegraC18(false));
        validadorOperacao.adicionarRegra(new RegraC25(true));
        validadorOperacao.adicionarRegra(new RegraC26(true));
        validadorOperacao.adicionarRegra(new RegraC27(true));
        validadorOperacao.adicionarRegra(new RegraC29(true));
        validadorOperacao.adicionarRegra(new RegraC34(true));
        validadorOperacao.adicionarRegra(new RegraC35(false));
        validadorOperacao.adicionarRegra(new RegraC36(true));
        validadorOperacao.adicionarRegra(new RegraC37(true));
        validadorOperacao.adicionarRegra(new RegraC38(true));
        validadorOperacao.adicionarRegra(new RegraC39(true));
        validadorOperacao.adicionarRegra(new RegraC40(true));
        validadorOperacao.adicionarRegra(new RegraC41(true));
        validadorOperacao.adicionarRegra(new RegraC42(true));
        validadorOperacao.adicionarRegra(new RegraC43(true));
        validadorOperacao.adicionarRegra(new RegraC44(false));

        // I08 is registered here among C and S rules, apart from I04, I06 and I09 to I11 further
        // up. Its position follows only the order of these calls.
        validadorOperacao.adicionarRegra(new RegraI08(true));
        validadorOperacao.adicionarRegra(new RegraC08(true));
        validadorOperacao.adicionarRegra(new RegraC32(true));
        validadorOperacao.adicionarRegra(new RegraC03(true));
        validadorOperacao.adicionarRegra(new RegraC05(true));
        validadorOperacao.adicionarRegra(new RegraC06(true));
        // S07, S08 and S09 are added after the C rules of this block rather than next to S04 and
        // S05Eop above. All three take true.
        validadorOperacao.adicionarRegra(new RegraS07(true));
        validadorOperacao.adicionarRegra(new RegraS08(true));
        validadorOperacao.adicionarRegra(new RegraS09(true));
        validadorOperacao.adicionarRegra(new RegraC28(true));
        validadorOperacao.adicionarRegra(new RegraC19(true));
        validadorOperacao.adicionarRegra(new RegraC20(true));
        validadorOperacao.adicionarRegra(new RegraC21(true));
        validadorOperacao.adicionarRegra(new RegraC24(true));
        

        // Another run of S rules, ending with S42, S43 and then S41. As above, the sequence is set
        // by these calls, not by the codes.
        validadorOperacao.adicionarRegra(new RegraS22(true));
        validadorOperacao.adicionarRegra(new RegraS23(true));
        validadorOperacao.adicionarRegra(new RegraS25(true));
        validadorOperacao.adicionarRegra(new RegraS26(true));
        validadorOperacao.adicionarRegra(new RegraS27(true));
        validadorOperacao.adicionarRegra(new RegraS42(true));
        validadorOperacao.adicionarRegra(new RegraS43(true));
        validadorOperacao.adicionarRegra(new RegraS41(true));

		// These three are the last registrations before the validator is returned. A rule appended
		// after them is added last.
		validadorOperacao.adicionarRegra(new RegraS44(true));
		validadorOperacao.adicionarRegra(new RegraS45(true));
		validadorOperacao.adicionarRegra(new RegraS46(true));
		
        return validadorOperacao;
    }

    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // No rules are added. The received-file validator comes back exactly as the Validador
        // constructor leaves it, and a new one is made on each call.
        Validador<AqrArquivoRecebido> validadorArquivoRecebido = new Validador<AqrArquivoRecebido>();
        return validadorArquivoRecebido;
    }
    
    @Override
    public ValidadorCosif criarValidadorCosif() {
        // COSIF checks use a separate validator type whose registration method is adicionaRegra,
        // not adicionarRegra. None of the rules below take constructor arguments.
        ValidadorCosif validadorCosif = new ValidadorCosif();
        // Twenty rules are added in three groups: the T rules (T02, T03, T04, T06, T07, T09), then
        // R01 to R09 in sequence, then the M rules (M01, M03, M14, M17, M18).
        validadorCosif.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validadorCosif.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validadorCosif.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validadorCosif.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validadorCosif.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        validadorCosif.adicionaRegra(new RegraT09OutrosCreditos());
        validadorCosif.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validadorCosif.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validadorCosif.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validadorCosif.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validadorCosif.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validadorCosif.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validadorCosif.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validadorCosif.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validadorCosif.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // The M rules come after the whole R group. Codes missing from each sequence are simply
        // not registered in this set.
        validadorCosif.adicionaRegra(new RegraM01AdiantamentosADepositantes());
        validadorCosif.adicionaRegra(new RegraM03TitulosDescontados());
        validadorCosif.adicionaRegra(new RegraM14RepassesInterfinanceiros());
        validadorCosif.adicionaRegra(new RegraM17OperacoesCreditoCedidos());
        validadorCosif.adicionaRegra(new RegraM18OperacoesArrendamentos());
        
        
        // A new COSIF validator is returned on every call, so rule lists are not shared between
        // callers.
        return validadorCosif;
    }

    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // Like the IPOC group and received-file methods, this returns a new validator with no
        // rules registered by this factory.
        Validador<IpocGrp> validadorIpocGrp = new Validador<IpocGrp>();
        return validadorIpocGrp;
    }
}
