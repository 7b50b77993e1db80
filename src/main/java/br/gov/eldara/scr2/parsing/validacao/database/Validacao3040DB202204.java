/*
 * Builds the rule sets that check each kind of entity in the 3040 layout and returns them through
 * the methods of FabricaValidador3040Interface. Each Validador method creates a Validador,
 * registers concrete rule objects on it with adicionarRegra and returns it. criarValidadorCosif
 * does the same with a ValidadorCosif and its adicionaRegra method. Only the aggregate validator
 * is stored in a field and reused across calls; every other method returns a new object on each
 * call, so changes one caller makes to it are not seen by another. Three of the methods return
 * validators with no rules registered.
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

/**
 * Fábrica para os validadores de entidades do layout 3040 vigente a partir de abril/2022 com
 * Banco de dados.
 */
public class Validacao3040DB202204 implements FabricaValidador3040Interface {
  /**
   * Holds the aggregate validator. It is null until the first call to criarValidadorAgregado and
   * then keeps that same instance for the life of this factory object. The field belongs to the
   * instance, not the class, so two factory objects build two separate aggregate validators.
   */
  private Validador<AbstractAgregado> validadorAgregado;

  /**
   * Builds the aggregate rule set once and returns the same object on every later call, unlike the
   * other factory methods. Any rule a caller adds to the returned validator is therefore present
   * for every later caller of this method on this factory instance.
   */
  @Override
  public Validador<AbstractAgregado> criarValidadorAgregado() {
    // The null check is what keeps the rule set from being rebuilt. Without it, each call would
    // register a new set of eight rules and replace the cached one. With it, the rules below are
    // built on the first call and skipped on later ones.
    if (validadorAgregado == null) {
      // The field is assigned before any rule is added, so the object is reachable through the
      // field while it is still empty. If a rule constructor throws, the field keeps the partly
      // filled validator, and later calls return it without building the rest.
      validadorAgregado = new Validador<>();
      validadorAgregado.adicionarRegra(new RegraA04());
      validadorAgregado.adicionarRegra(new RegraA06());
      validadorAgregado.adicionarRegra(new RegraA09());
      validadorAgregado.adicionarRegra(new RegraA10());
      // RegraA13 and RegraA14 take a boolean constructor argument, while the four rules above take
      // none. What the flag selects is decided inside each rule class, not here.
      validadorAgregado.adicionarRegra(new RegraA13(true));
      validadorAgregado.adicionarRegra(new RegraA14(true));
      // RegraC01Agr, RegraC01Cli and RegraC01Eop are separate classes that share the C01 prefix,
      // one registered on each of the aggregate, client and operation validators.
      validadorAgregado.adicionarRegra(new RegraC01Agr());
      // RegraS69Agr is the aggregate counterpart of RegraS69, which is registered on the operation
      // validator; both are constructed with true.
      validadorAgregado.adicionarRegra(new RegraS69Agr(true));
    }
    // Returns the cached object, so repeated calls on one factory yield the same reference.
    return validadorAgregado;
  }

  /**
   * Builds a new client rule set of seven rules on every call. Nothing is cached, so each caller
   * gets an independent validator with its own rule instances.
   */
  @Override
  public Validador<CliCliente> criarValidadorCliente() {
    Validador<CliCliente> validador = new Validador<>();
    validador.adicionarRegra(new RegraC01Cli());
    validador.adicionarRegra(new RegraC07());
    // RegraC09Cli and RegraS10Cli have operation-side counterparts, RegraC09Eop and RegraS10Eop,
    // which criarValidadorEvolucaoOperacao registers.
    validador.adicionarRegra(new RegraC09Cli());
    validador.adicionarRegra(new RegraS10Cli());

    // RegraC53 is the only client rule constructed with false. RegraS64 and RegraS83 receive true,
    // and the first four rules take no argument.
    validador.adicionarRegra(new RegraC53(false));

    validador.adicionarRegra(new RegraS64(true));
    validador.adicionarRegra(new RegraS83(true));
    return validador;
  }

  /**
   * Returns a new validator with no adicionarRegra call, so a GrupoIpoc passed through it is
   * checked against an empty rule set. Rules for this type belong between these two statements.
   */
  @Override
  public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
    Validador<GrupoIpoc> validador = new Validador<>();
    return validador;
  }

  /**
   * Builds the largest rule set in this factory: 125 rules for AbstractEvolucaoOperacao,
   * constructed anew on every call. Because nothing is cached, each call creates all 125 rule
   * objects again. A caller checking many operations can keep one returned validator instead of
   * calling this method for each operation.
   */
  @Override
  public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
    // The wildcard type argument lets this one validator accept an AbstractEvolucaoOperacao with
    // any type argument.
    Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<>();
    // The first five rules take no constructor argument. From RegraC31 on, most rules take a
    // boolean flag that each rule class interprets. False is passed only to RegraF05, RegraS29,
    // RegraC18, RegraC34, RegraC48, RegraS63, RegraS89 and RegraC66; every other flagged rule gets
    // true.
    validador.adicionarRegra(new RegraC01Eop());
    validador.adicionarRegra(new RegraC04());
    validador.adicionarRegra(new RegraC09Eop());
    validador.adicionarRegra(new RegraC10());
    validador.adicionarRegra(new RegraC11());
    validador.adicionarRegra(new RegraC31(true));
    validador.adicionarRegra(new RegraF01());
    validador.adicionarRegra(new RegraF05(false));
    validador.adicionarRegra(new RegraS01());
    validador.adicionarRegra(new RegraS02());
    validador.adicionarRegra(new RegraS03());
    validador.adicionarRegra(new RegraS13(true));
    validador.adicionarRegra(new RegraS14());
    validador.adicionarRegra(new RegraS15());
    validador.adicionarRegra(new RegraS20());
    validador.adicionarRegra(new RegraS21());
    // The I-prefixed rules are not grouped together. RegraI04, RegraI06, RegraI10, RegraI13 and
    // RegraI14 are registered here, and RegraI08 much later, next to RegraC08.
    validador.adicionarRegra(new RegraI04());
    validador.adicionarRegra(new RegraI06());
    validador.adicionarRegra(new RegraI10());
    validador.adicionarRegra(new RegraI13(true));
    validador.adicionarRegra(new RegraI14(true));
    // RegraF03 is placed apart from RegraF01 and RegraF05, and the three Eop-suffixed S rules
    // follow it. Registration order is the order of these calls, not the numeric order of the rule
    // names.
    validador.adicionarRegra(new RegraF03());
    validador.adicionarRegra(new RegraS05Eop());
    validador.adicionarRegra(new RegraS06Eop());
    validador.adicionarRegra(new RegraS10Eop());
    validador.adicionarRegra(new RegraS29(false));
    validador.adicionarRegra(new RegraS30(true));
    validador.adicionarRegra(new RegraS31(true));
    validador.adicionarRegra(new RegraS33(true));
    validador.adicionarRegra(new RegraS40(true));
    // RegraS28 is added after RegraS40, and RegraC33 before RegraC23 and RegraC13, so the list
    // does not follow numeric order. If Validador applies rules in the order they were added,
    // moving one of these lines changes which rule is evaluated first.
    validador.adicionarRegra(new RegraS28(true));
    validador.adicionarRegra(new RegraC33(true));
    validador.adicionarRegra(new RegraC23(true));
    validador.adicionarRegra(new RegraC13(true));
    validador.adicionarRegra(new RegraC14(true));
    validador.adicionarRegra(new RegraC16(true));
    
    // RegraC18 receives false, while the rules on either side of it receive true.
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
    // RegraI08 and RegraC08 sit here, between RegraC52 and RegraC32, outside numeric order like
    // several neighbouring rules.
    validador.adicionarRegra(new RegraI08(true));
    validador.adicionarRegra(new RegraC08(true));
    validador.adicionarRegra(new RegraC32(true));
    // RegraC03, RegraC05 and RegraC06 are added this late even though their numbers are among the
    // lowest of the C rules in this set.
    validador.adicionarRegra(new RegraC03(true));
    validador.adicionarRegra(new RegraC05(true));
    validador.adicionarRegra(new RegraC06(true));
    validador.adicionarRegra(new RegraS09(true));
    validador.adicionarRegra(new RegraC28(true));
    validador.adicionarRegra(new RegraC19(true));
    validador.adicionarRegra(new RegraC20(true));
    validador.adicionarRegra(new RegraC21(true));
    validador.adicionarRegra(new RegraC24(true));
    // Every S rule from RegraS22 through RegraS86 receives true except RegraS63. RegraS89, added
    // after them, receives false.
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
    // RegraS63 is the one false flag among the run of S rules from RegraS22 to RegraS86.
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
    // The C54 to C66 block closes the set. All of these rules get true except RegraC66, the last
    // rule added.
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
    validador.adicionarRegra(new RegraC66(false));
    // The validator is returned without being stored, so the next call builds a separate validator
    // with its own rule instances.
    return validador;
  }

  /**
   * Returns a new AqrArquivoRecebido validator without any adicionarRegra call. Any check of a
   * received file through it therefore runs against an empty rule set.
   */
  @Override
  public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
    Validador<AqrArquivoRecebido> validador = new Validador<>();

    return validador;
  }

  /**
   * Builds the Cosif rule set anew on every call. It uses the separate ValidadorCosif type, whose
   * registration method is adicionaRegra rather than adicionarRegra. None of its 26 rules takes a
   * constructor argument.
   */
  @Override
  public ValidadorCosif criarValidadorCosif() {
    ValidadorCosif validador = new ValidadorCosif();
    // The T rules are added first, then the R rules, then the M rules, so the registration
    // sequence follows that grouping by prefix.
    validador.adicionaRegra(new RegraT01TotalCreditosInformados());
    validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
    validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
    validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
    validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
    validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
    // RegraR01 to RegraR09 are added in numeric order, matching the letters AA through H that
    // appear in their class names.
    validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
    validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
    validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
    validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
    validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
    validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
    validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
    validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
    validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
    // The M rules follow in ascending numeric order of their names, each added once.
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
    // Not cached: each call returns its own ValidadorCosif with new rule instances.
    return validador;
  }

  /**
   * Like criarValidadorGrupoIpoc, returns a new validator, here for IpocGrp, with no rules
   * registered. A call to it therefore yields an empty rule set.
   */
  @Override
  public Validador<IpocGrp> criarValidadorIpocGrp() {
    Validador<IpocGrp> validador = new Validador<>();
    return validador;
  }
}
