/*
 * Builds the rule lists used to check received 3040 data, with one validator per entity type:
 * aggregates, clients, two IPOC group types, operation evolutions, the received file itself and
 * the COSIF checks. Each factory method creates a Validador or a ValidadorCosif, registers rule
 * objects on it one call at a time and returns it. Nothing here runs a rule. Only the aggregate
 * validator is kept in a field and reused across calls; every other method builds a fresh object
 * on each call. The methods share no other state and may be called in any order.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS72;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS73;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS75;

/**
 * The class holds one piece of state, the cached aggregate validator. Two instances therefore each
 * build and keep their own aggregate validator, while every other validator they return is
 * independent of the instance that made it.
 */
public class Validacao3040DB202004 implements FabricaValidador3040Interface {

    /** Validador para Agregados. Usar método criarValidadorAgregado() ao invés de acessar essa variável diretamente. */
    private Validador<AbstractAgregado> validadorAgregado;

    /**
     * Builds the aggregate validator on the first call and caches it, so every later call on the
     * same instance returns that same object. Because that object is shared, anything a caller
     * changes on it is seen by all later callers of this method on this instance, including extra
     * rules added through adicionarRegra. To change the rules that new callers get, edit the
     * registrations below rather than the returned object.
     */
    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
	// The field starts as null and is set only in this branch. The rules are therefore registered
	// once per instance, and a second call goes straight to the return.
	if (this.validadorAgregado == null) {
	    // The validator is filled in a local variable and stored in the field only after all seven
	    // rules are in place. Within one thread, the cached field never holds a partly built list.
	    Validador<AbstractAgregado> tempValidadorAgregado = new Validador<AbstractAgregado>();
	    tempValidadorAgregado.adicionarRegra(new RegraA04());
	    tempValidadorAgregado.adicionarRegra(new RegraA06());
	    tempValidadorAgregado.adicionarRegra(new RegraA09());
	    tempValidadorAgregado.adicionarRegra(new RegraA10());
	    // RegraA13 and RegraS69Agr are the only rules in this list built with a flag, and both are
	    // passed true; the other five take no argument. Keep each flag with its own rule when
	    // editing.
	    tempValidadorAgregado.adicionarRegra(new RegraA13(true));
	    tempValidadorAgregado.adicionarRegra(new RegraC01Agr());
	    tempValidadorAgregado.adicionarRegra(new RegraS69Agr(true));
	    // This assignment comes last, so the null check on the next call is what decides whether
	    // this build runs again.
	    this.validadorAgregado = tempValidadorAgregado;
	}
	// Reads the field, which the branch above made non-null on the first call.
	return validadorAgregado;
    }

    /**
     * Retorna uma nova instância do validador de clientes a cada chamada.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente() {
	// Six rules are registered. Unlike the aggregate list, each call creates new rule objects, so
	// any state inside a rule instance is never shared between two validators returned here.
	Validador<CliCliente> tempValidadorCliente = new Validador<CliCliente>();
	// RegraC01Cli, RegraC09Cli and RegraS10Cli share their codes with RegraC01Eop, RegraC09Eop and
	// RegraS10Eop in criarValidadorEvolucaoOperacao. The two lists are built separately, so
	// editing one leaves the other unchanged.
	tempValidadorCliente.adicionarRegra(new RegraC01Cli());
	tempValidadorCliente.adicionarRegra(new RegraC07());
	tempValidadorCliente.adicionarRegra(new RegraC09Cli());
	tempValidadorCliente.adicionarRegra(new RegraS10Cli());
	// RegraC53 is given false and RegraS64 is given true; these are the only two rules in this
	// list built with a flag.
	tempValidadorCliente.adicionarRegra(new RegraC53(false));
	tempValidadorCliente.adicionarRegra(new RegraS64(true));
	return tempValidadorCliente;
    }

    /**
     * Builds a new, empty Validador on each call; no rule is registered on it before it is
     * returned.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
	Validador<GrupoIpoc> tempValidadorGrupoIpoc = new Validador<GrupoIpoc>();
	
	return tempValidadorGrupoIpoc;
    }

    /**
     * Builds the largest list, with 110 rules checked against operation evolutions, all created
     * new on each call. The wildcard type AbstractEvolucaoOperacao<?> lets one validator take
     * evolutions of any type argument.
     */
    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
	// Rules are added in the order of these calls, which does not follow their codes. For example,
	// RegraS28 comes after RegraS40, RegraS41 comes after RegraS43, and the I, F and S rules are
	// interleaved with the C rules.
	Validador<AbstractEvolucaoOperacao<?>> tempValidadorEvolucaoOperacao = new Validador<AbstractEvolucaoOperacao<?>>();
	// All 21 rules built without an argument are in this first block, from RegraC01Eop through
	// RegraS10Eop. Every rule registered after RegraS10Eop takes a boolean flag.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC01Eop());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC04());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC09Eop());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC10());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC11());
	// RegraC31 is the first rule here built with a flag. Of the 89 flagged rules in this method,
	// 78 get true and 11 get false, and each value is set per rule rather than shared.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC31(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraF01());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS01());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS02());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS03());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS13(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS14());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS15());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS17());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS20());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS21());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraI04());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraI06());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraI10());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraI13(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraF03());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS05Eop());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS06Eop());
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS10Eop());
	// RegraS29 gets false while its neighbours RegraS30, RegraS31 and RegraS33 get true. The flags
	// are not grouped, so each call must be read on its own when editing.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS29(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS30(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS31(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS33(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS40(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS28(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC33(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC23(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC13(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC14(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC16(true));
	// RegraC18, RegraC34, RegraC46 and RegraC48 are the C rules in this block built with false;
	// every other flagged C rule in the block gets true.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC18(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC25(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC26(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC27(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC29(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC34(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC35(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC36(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC37(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC38(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC39(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC40(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC41(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC42(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC43(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC44(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC45(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC46(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC48(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC50(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC51(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC52(true));

	// This group of seven mixes RegraI08 and RegraS09 with five C rules, and all seven are given
	// true.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraI08(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC08(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC32(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC03(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC05(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC06(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS09(true));

	// Five more C rules, all given true, are registered apart from the other C rules.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC28(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC19(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC20(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC21(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC24(true));

	// Sixteen S rules from RegraS22 to RegraS53, all given true; RegraS41 is registered after
	// RegraS43.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS22(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS23(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS25(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS26(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS27(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS42(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS43(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS41(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS44(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS45(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS46(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS48(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS50(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS51(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS52(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS53(true));

	// Ten S rules from RegraS54 to RegraS63; only RegraS63, the last of them, gets false.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS54(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS55(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS56(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS57(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS58(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS59(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS60(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS61(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS62(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS63(false));

	// Of these nine rules, the first four, RegraS65 to RegraS69, get true, and the last five,
	// RegraS70 to RegraS75, get false.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS65(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS66(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS68(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS69(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS70(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS71(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS72(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS73(false));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraS75(false));

	// The list ends with six C rules, RegraC54 to RegraC59, all given true. RegraC53 is not here;
	// it is registered in criarValidadorCliente.
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC54(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC55(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC56(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC57(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC58(true));
	tempValidadorEvolucaoOperacao.adicionarRegra(new RegraC59(true));

	// The returned validator holds all 110 rules and is not cached, so each caller gets its own.
	return tempValidadorEvolucaoOperacao;
    }

    /**
     * Returns a new instance on every call, in contrast to the cached aggregate validator.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
	// Nenhuma regra é adicionada para AqrArquivoRecebido.
	Validador<AqrArquivoRecebido> tempValidadorArquivoRecebido = new Validador<AqrArquivoRecebido>();

	return tempValidadorArquivoRecebido;
    }

    /**
     * Builds a ValidadorCosif, a separate type whose registration method is adicionaRegra rather
     * than adicionarRegra. It registers 26 rules in three groups, and none of them takes a
     * constructor argument, so unlike the other lists there are no per-rule flags to keep.
     */
    @Override
    public ValidadorCosif criarValidadorCosif() {
	// A new ValidadorCosif is created on each call; nothing is cached.
	ValidadorCosif tempValidadorCosif = new ValidadorCosif();
	// Regras de validacao Totais

	tempValidadorCosif.adicionaRegra(new RegraT01TotalCreditosInformados());
	// The T rules run from RegraT01 to RegraT07 with no T05 rule between them, six in all.
	tempValidadorCosif.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
	tempValidadorCosif.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
	tempValidadorCosif.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
	tempValidadorCosif.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
	tempValidadorCosif.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

	// Regras de de validacao Risco

	tempValidadorCosif.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
	// The nine R rules are registered in the numeric order of their codes, from RegraR01 to
	// RegraR09.
	tempValidadorCosif.adicionaRegra(new RegraR02OperacoesACarteiraA());
	tempValidadorCosif.adicionaRegra(new RegraR03OperacoesBCarteiraB());
	tempValidadorCosif.adicionaRegra(new RegraR04OperacoesCCarteiraC());
	tempValidadorCosif.adicionaRegra(new RegraR05OperacoesDCarteiraD());
	tempValidadorCosif.adicionaRegra(new RegraR06OperacoesECarteiraE());
	tempValidadorCosif.adicionaRegra(new RegraR07OperacoesFCarteiraF());
	tempValidadorCosif.adicionaRegra(new RegraR08OperacoesGCarteiraG());
	tempValidadorCosif.adicionaRegra(new RegraR09OperacoesHCarteiraH());

	// Regras de validacao por modalidade

	tempValidadorCosif.adicionaRegra(new RegraM01AdiantamentosADepositantes());
	// Eleven M rules are registered in numeric order. The codes jump, for example from M01 to M05
	// and from M11 to M18, so the number in a name is not a position in this list.
	tempValidadorCosif.adicionaRegra(new RegraM05FinanciamentosExportacao());
	tempValidadorCosif.adicionaRegra(new RegraM06FinanciamentosImportacao());
	tempValidadorCosif.adicionaRegra(new RegraM08FinanciamentosRuraisEAgroIndustriais());
	tempValidadorCosif.adicionaRegra(new RegraM09FinanciamentosImobiliarios());
	tempValidadorCosif.adicionaRegra(new RegraM10FinanciamentosTVM());
	tempValidadorCosif.adicionaRegra(new RegraM11FinanciamentosInfraEstruturaEDesenvolvimento());
	tempValidadorCosif.adicionaRegra(new RegraM18OperacoesArrendamentos());
	tempValidadorCosif.adicionaRegra(new RegraM20Financiamentos());
	tempValidadorCosif.adicionaRegra(new RegraM23OutrosCreditos());
	tempValidadorCosif.adicionaRegra(new RegraM24RepassesInterfinanceiros());

	// Returns the filled validator with its rules registered in T, R, M order; only comments
	// separate the three groups.
	return tempValidadorCosif;
    }

	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp() {
		
		// This is the IpocGrp validator, a different type from the
		// GrupoIpoc validator of criarValidadorGrupoIpoc. It is likewise returned with no rules
		// and is new on each call.
		Validador<IpocGrp> tempValidadorIpocGrp = new Validador<IpocGrp>();
		
		return tempValidadorIpocGrp;
	}
}
