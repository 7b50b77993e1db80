/*
 * Builds the validators that check parsed records, with one factory method per record kind. Each
 * method creates a Validador, or a ValidadorCosif, and registers rule objects on it. The aggregate
 * validator is the only one kept in a field: the first call builds it and later calls return that
 * same object. Every other method builds a new validator on each call and keeps no reference to
 * it. The client and operation-evolution validators get long rule lists. The GrupoIpoc,
 * received-file and IpocGrp validators come back with no rules added here. The Cosif validator
 * gets three runs of rules from the cosif.regra package.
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

/**
 * Callers reach these validators through FabricaValidador3040Interface. The one field is the only
 * state, so two instances differ only in whether the aggregate validator has been built yet.
 */
public class Validacao3040DB201609 implements FabricaValidador3040Interface {

	/**
	 * Holds the cached aggregate validator. It is null until the first criarValidadorAgregado call
	 * fills it, and from then on it keeps the same rule list for the life of this factory object.
	 */
	private Validador<AbstractAgregado> validadorAgregado;

	@Override
	public Validador<AbstractAgregado> criarValidadorAgregado() {
		// The null check stops the rules being registered twice. A second call skips the block and
		// returns the already-filled instance instead of adding RegraA04 through RegraC01Agr
		// again. As a result, every caller that uses the same factory gets the same validator
		// object.
		if (validadorAgregado == null) {
			validadorAgregado = new Validador<AbstractAgregado>();
			// Valiação dos dados do agregado
			validadorAgregado.adicionarRegra(new RegraA04());
			validadorAgregado.adicionarRegra(new RegraA05());
			validadorAgregado.adicionarRegra(new RegraA06());
			validadorAgregado.adicionarRegra(new RegraA09());
			validadorAgregado.adicionarRegra(new RegraA10());
			// RegraA12 is the only aggregate rule built with a constructor argument. What that
			// true switches is defined in the rule class, so changing it affects this validator
			// only.
			validadorAgregado.adicionarRegra(new RegraA12(true));
			// Verificações simples de integridade dos dados
			validadorAgregado.adicionarRegra(new RegraC01Agr());
		}
		// The field is returned the same way whether it was built on this call or cached earlier.
		// Any rule a caller adds to the returned object therefore stays on it for later callers as
		// well.
		return validadorAgregado;
	}

	@Override
	public Validador<CliCliente> criarValidadorCliente() {
		// Unlike the aggregate validator, a new client validator with four rules is built on each
		// call. Every caller gets its own Validador and its own rule objects, so nothing is shared
		// between calls.
		Validador<CliCliente> validador = new Validador<CliCliente>();
		// Verificações simples de integridade dos dados
		validador.adicionarRegra(new RegraC01Cli());
		// Mnemônicos mutuamente exclusivos
		validador.adicionarRegra(new RegraC07());
		// RegraC09Cli and RegraS10Cli are the client variants of RegraC09Eop and RegraS10Eop,
		// which criarValidadorEvolucaoOperacao registers. A change to what one of these checks
		// covers may need the matching change in that other method.
		validador.adicionarRegra(new RegraC09Cli());
		validador.adicionarRegra(new RegraS10Cli());
		return validador;
	}
	
	@Override
	public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
		// No rules are added for GrupoIpoc records. Any check for them would have to be registered
		// on this new instance before it is returned.
		Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
                return validador;
	}
	
	
	@Override
	public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
		// Builds the largest rule set, fresh on each call, adding rules group by group under the
		// existing headings. Of the 89 rules registered, 68 take a boolean constructor argument
		// and the rest take none. All but three of those arguments are true.
		Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
		// Verificações simples de integridade dos dados
		validador.adicionarRegra(new RegraC01Eop());
		validador.adicionarRegra(new RegraC04());
		// Mnemônicos mutuamente exclusivos
		validador.adicionarRegra(new RegraC09Eop());
		validador.adicionarRegra(new RegraC10());
		validador.adicionarRegra(new RegraC11());
		// RegraC31 is the only rule in this exclusivity group built with a flag. Its meaning lives
		// in the rule class, as it does for every flagged rule below.
		validador.adicionarRegra(new RegraC31(true));
		// Mnemônicos condicionais
		validador.adicionarRegra(new RegraF01());
		validador.adicionarRegra(new RegraS01());
		validador.adicionarRegra(new RegraS02());
		validador.adicionarRegra(new RegraS03());
		validador.adicionarRegra(new RegraS13(true));
		// Validação das taxas cobradas
		validador.adicionarRegra(new RegraS14());
		validador.adicionarRegra(new RegraS15());
		validador.adicionarRegra(new RegraS17());
		validador.adicionarRegra(new RegraS20());
		validador.adicionarRegra(new RegraS21());
		// Preenchimento do IPOC
		validador.adicionarRegra(new RegraI04());
		validador.adicionarRegra(new RegraI06());
		validador.adicionarRegra(new RegraI10());
		// RegraI11 and RegraI12 take a flag, while the other IPOC rules just above use no-argument
		// constructors.
		validador.adicionarRegra(new RegraI11(true));
		validador.adicionarRegra(new RegraI12(true));
		// Indicação da Carteira
		validador.adicionarRegra(new RegraF03());
		// Classificação das modalidades
		validador.adicionarRegra(new RegraS05Eop());
		validador.adicionarRegra(new RegraS06Eop());
		validador.adicionarRegra(new RegraS10Eop());
		// RegraS29 gets false while the neighbouring modality rules get true. RegraC18 and
		// RegraC48 below are the only other rules built with false. Flipping one of these changes
		// how that rule behaves in this validator only, because each rule object is created here.
		validador.adicionarRegra(new RegraS29(false));
		validador.adicionarRegra(new RegraS30(true));
		validador.adicionarRegra(new RegraS31(true));
		validador.adicionarRegra(new RegraS33(true));
		validador.adicionarRegra(new RegraS40(true));
		// Classificação das Carteiras
		validador.adicionarRegra(new RegraS28(true));
		// This carteira group holds 37 rules, all but RegraC18 and RegraC48 built with true. They
		// are not added in numeric order, so look a rule up by its class name rather than by its
		// position in the list.
		validador.adicionarRegra(new RegraC33(true));
		validador.adicionarRegra(new RegraC23(true));
		validador.adicionarRegra(new RegraC13(true));
		validador.adicionarRegra(new RegraC14(true));
		validador.adicionarRegra(new RegraC16(true));
		// Built with false, like RegraS29 above and RegraC48 below.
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
		// Built with false. It is the last of the three rules in this method given that value.
		validador.adicionarRegra(new RegraC48(false));
		validador.adicionarRegra(new RegraC49(true));
		validador.adicionarRegra(new RegraC50(true));
		validador.adicionarRegra(new RegraC51(true));
		// These nine rules, RegraI08 through RegraC28, are registered after the C-series list
		// under the same carteira heading rather than in number order.
		validador.adicionarRegra(new RegraI08(true));
		validador.adicionarRegra(new RegraC08(true));
		validador.adicionarRegra(new RegraC32(true));
		validador.adicionarRegra(new RegraC03(true));       
		validador.adicionarRegra(new RegraC05(true));       
		validador.adicionarRegra(new RegraC06(true));       
		validador.adicionarRegra(new RegraS07(true));       
		validador.adicionarRegra(new RegraS09(true));       
		validador.adicionarRegra(new RegraC28(true));       
		// Sincronização de datas
		validador.adicionarRegra(new RegraC19(true));
		validador.adicionarRegra(new RegraC20(true));
		validador.adicionarRegra(new RegraC21(true));
		validador.adicionarRegra(new RegraC24(true));
		// Indicação das linhas de crédito
		validador.adicionarRegra(new RegraS22(true));
		validador.adicionarRegra(new RegraS23(true));
		validador.adicionarRegra(new RegraS25(true));
		validador.adicionarRegra(new RegraS26(true));
		validador.adicionarRegra(new RegraS27(true));
		// Indicação da condição de ingresso
		validador.adicionarRegra(new RegraS42(true));
		// Indicação da condição de ingresso
		validador.adicionarRegra(new RegraS43(true));
		// Indicação de contrato feito com empresa de telefonia ou energia
		validador.adicionarRegra(new RegraS41(true));
		// Bacen Jud
		validador.adicionarRegra(new RegraS44(true));
		// Indicação da situação da operação
		validador.adicionarRegra(new RegraS45(true));
		// Declaração dos motivos de baixa
		validador.adicionarRegra(new RegraS46(true));
		// Indicação do Empréstimo Imobiliário
		validador.adicionarRegra(new RegraS48(true));
		// Tipo de Indexador
		validador.adicionarRegra(new RegraS50(true));
		// Novo Preenchimento da Indicação da Subcarteira
		validador.adicionarRegra(new RegraS51(true));
		//Preenchimento do Plano Contábil
		validador.adicionarRegra(new RegraS52(true));
		//Preenchimento da Codificação de Operação Financeira - COFRA
		validador.adicionarRegra(new RegraS53(true));    
	    //Preenchimento da Origem da Operação
	    validador.adicionarRegra(new RegraS54(true));    
	    //Indicação para Operações Renegociadas
	    validador.adicionarRegra(new RegraS55(true));    
	    // The filled validator goes back to the caller, who owns it, since no field keeps a
	    // reference to it.
	    return validador;
	}

	@Override
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
		// Returns a new, empty validator on each call, so every caller gets a separate instance
		// with nothing registered on it here.
		return new Validador<AqrArquivoRecebido>();
	}

	@Override
	public ValidadorCosif criarValidadorCosif() {
		// The Cosif rules use their own validator type, whose registration method is adicionaRegra
		// rather than the adicionarRegra used by Validador. Rules from the cosif.regra package are
		// added to this type.
		ValidadorCosif validador = new ValidadorCosif();
		
		// Registers three runs in sequence, separated by blank lines: the T-prefixed rules, then
		// RegraR01 through RegraR09, then the M-prefixed rules. Each rule is built with no
		// arguments, and each is a new object on every call.
		validador.adicionaRegra(new RegraT01TotalCreditosInformados());
		validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
		validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
		validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
		validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
		validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
		
		// Registers nine R rules, whose class names pair each operation level with its carteira
		// from AA down to H. None of them takes a flag.
		validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
		validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
		validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
		validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
		validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
		validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
		validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
		validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
		validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

		// Registers the M-prefixed modality rules, eleven in all, in ascending order of their
		// numbers.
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
		
		// Like every method here except criarValidadorAgregado, this returns a new validator that
		// the factory does not keep.
		return validador;
	}
	
	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp() {
		// Follows the same pattern as criarValidadorGrupoIpoc: a new Validador for IpocGrp with no
		// rules added before it is returned.
		Validador<IpocGrp> validador = new Validador<IpocGrp>();
		return validador;
	}
	
}
