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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC16;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC19;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC20;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC24;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC29;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC31;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC32;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS28;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS29;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS30;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS31;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS32;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS33;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraWarningContaCosif;

/**
 * Factory that builds the rule sets for validating a 3040 submission: one validator per record
 * kind (aggregate, client, operation evolution, received file, group) plus the COSIF cross-check
 * validator. Every create method returns a non-null validator, so callers need no null check even
 * where no rules are registered.
 */
public class Validacao3040DB201110 implements FabricaValidador3040Interface {

  /**
   * Holds the aggregate validator once it is built. It starts null and is set on the first call to
   * criarValidadorAgregado, so it belongs to this factory instance and is shared by every caller
   * of that instance.
   */
  private Validador<AbstractAgregado> validadorAgregado;

  /**
   * Unlike the other create methods, this one returns the same validator on every call. Changes
   * made to the returned object by one caller are seen by all later callers of this factory.
   */
  @Override
  public Validador<AbstractAgregado> criarValidadorAgregado() {
    // The rules are registered only inside this branch, so repeated calls never add the A-rules
    // twice. A rule added outside the branch would be appended again on every call.
    if (this.validadorAgregado == null) {
      this.validadorAgregado = new Validador<AbstractAgregado>();
      // A0.4	CNPJ informado no segmento ABERTURA válido ?
      this.validadorAgregado.adicionarRegra(new RegraA04());
      // A0.5	Data de referência informada no segmento ABERTURA válida ?
      this.validadorAgregado.adicionarRegra(new RegraA05());
      // A0.6	Versão do SCR 2.0 informada no segmento ABERTURA válida ?
      this.validadorAgregado.adicionarRegra(new RegraA06());
      // A0.9	Tipo de remessa informada no segmento ABERTURA válida ?
      this.validadorAgregado.adicionarRegra(new RegraA09());

      // A1.0	Contas total de clientes do type HEADER = total de registros C2*/C3* ?
      this.validadorAgregado.adicionarRegra(new RegraA10());

    }
    // This is the cached instance. It is not a copy.
    return this.validadorAgregado;
  }

  /**
   * Builds a new validator on every call, so client validators never share registered rules
   * between callers.
   */
  @Override
  public Validador<CliCliente> criarValidadorCliente() {
    // Registration order is the order the validator receives its rules. C0.1 is placed first
    // because of the ordering note on the next rule, so keep it ahead of C0.9 when inserting new
    // client rules.
    Validador<CliCliente> validador = new Validador<CliCliente>();
    // C0.1	Tipo de cliente válido?
    validador.adicionarRegra(new RegraC01Cli());// rodar antes de C09

    // C0.7	Data base informada no segmento CLIENTE válida ?
    validador.adicionarRegra(new RegraC07());
    // C0.9	Nome ou descrição do cliente informado
    validador.adicionarRegra(new RegraC09Cli());

    // S1.0	Contas do type CLIENTE = total de registros N2* ?
    validador.adicionarRegra(new RegraS10Cli());

    return validador;
  }

  /**
   * Registers no rules, yet still returns a usable, non-null validator so the group path can be
   * processed uniformly with the others.
   */
  @Override
  public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
    Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
    // Sem regras de validação de instituição em grupo
    return validador;
  }

  /**
   * Operation-evolution (EOP) validator, rebuilt on every call. The boolean passed to many rule
   * constructors configures that rule instance. It is set per rule here and differs between rules,
   * so copy the value deliberately when adding or moving a rule rather than assuming a default.
   */
  @Override
  public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
    // The rules below are registered in this exact sequence. Moving one changes the order in which
    // the validator receives it relative to the others.
    Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
    // Conta COSIF informada no segmento EOP válida ?
    validador.adicionarRegra(new RegraWarningContaCosif(false));
    // C0.1	tipo de operação com codigo valido
    validador.adicionarRegra(new RegraC01Eop());
    // C0.3 through C1.1 and C3.1 are registered here without descriptive codes. Their constructor
    // flags follow the same per-rule configuration as the rest of this method.
    validador.adicionarRegra(new RegraC03(true));
    validador.adicionarRegra(new RegraC04());
    validador.adicionarRegra(new RegraC05(true));

    validador.adicionarRegra(new RegraC06(true));
    validador.adicionarRegra(new RegraC09Eop());
    validador.adicionarRegra(new RegraC10());
    validador.adicionarRegra(new RegraC11());

    validador.adicionarRegra(new RegraC31(true));

    // F0.1	Data de transferências informada no segmento EOP válida?
    validador.adicionarRegra(new RegraF01());

    // S0.1	Código do indexador informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS01());
    // S0.2	Valor total das provisões não informado provisão alta e HRC muito alto.
    validador.adicionarRegra(new RegraS02());
    // S0.3	Data de liberação da 1ª prestação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS03());
    // S0.4	Data de contratação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS04());
    // S0.5	Classificação do ajuste.
    validador.adicionarRegra(new RegraS05Eop());
    // S0.6	Tipo contábil informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS06Eop());
    // S0.7	Código do controle informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS07(true));
    // S0.8	Data de migração informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS08(true));
    // S0.9	Data de quebra de performance informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS09(true));
    // S1.0	Conta operações = total de OPERAÇÕES do type EOP?
    validador.adicionarRegra(new RegraS10Eop());
    // S1.3	Informações de parcelas informadas no segmento EOP válidas?
    validador.adicionarRegra(new RegraS13(false));
    // S1.4	Cobrança no prejuízo COSIF informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS14());
    // S1.5	Classificação COSIF informada no segmento EOP é válida?
    validador.adicionarRegra(new RegraS15());
    // S1.7	Classificação no risco da tabela 2.6 informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS17());
    // S2.0	Classificação contábil informada no segmento EOP é válida?
    validador.adicionarRegra(new RegraS20());
    // S2.1	Total de parcelas informado no segmento EOP é válida?
    validador.adicionarRegra(new RegraS21());
    // I0.4	Valor de prejuízo anterior informado no segmento EOP válido?
    validador.adicionarRegra(new RegraI04());
    // I1.0	Tipo de risco atribuído 4.1 informado no segmento EOP válido?
    validador.adicionarRegra(new RegraI10());
    // I0.6	Data da baixa informada no segmento EOP válida?
    validador.adicionarRegra(new RegraI06());
    // I0.9	Modalidade resumida informada no segmento EOP válida?
    validador.adicionarRegra(new RegraI09(false));
    // I1.1	Tipo de renegociação informada no segmento EOP válido?
    validador.adicionarRegra(new RegraI11(true));

    // S2.9	Histórico de cobrança informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS29(false));
    // S3.0	Informações do título válidas no segmento EOP?
    validador.adicionarRegra(new RegraS30(false));
    // S3.1	Tipo de título informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS31(false));
    // S3.2	Espécie do título informado no segmento EOP válida?
    validador.adicionarRegra(new RegraS32(false));
    // S3.3	Código referente ao título informado no segmento EOP é válido
    validador.adicionarRegra(new RegraS33(true));
    // C2.8	Bens móveis e imóveis
    validador.adicionarRegra(new RegraC28(true));
    // S2.8	Características especiais informadas no segmento EOP válidas?
    validador.adicionarRegra(new RegraS28(false));
    // C3.3 Modalidade específica informada no segmento EOP válida
    validador.adicionarRegra(new RegraC33(false));
    // C1.9	Natureza da operação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraC19(true));
    // C2.0	Registrada no exterior informado no segmento EOP válido?
    validador.adicionarRegra(new RegraC20(true));
    // C2.1	Data da operação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraC21(true));
    // C2.3	Data de vencimento no COSIF informada no segmento EOP válida?
    validador.adicionarRegra(new RegraC23(false));
    // C2.4	Modalidade ativa nova informada no segmento EOP é válida?
    validador.adicionarRegra(new RegraC24(true));
    // S2.2	Código da taxa de juros informado no segmento EOP válido?
    validador.adicionarRegra(new RegraS22(true));
    // S2.3	Periodicidade de indexação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS23(true));
    // S2.5	Defasagem de quantidade de dias para carga da taxa de juros
    validador.adicionarRegra(new RegraS25(true));
    // S2.6	Valor da taxa de juros indexada informada no segmento EOP válido?
    validador.adicionarRegra(new RegraS26(true));
    // S2.7	Data de referência da taxa de juros Indexada informada no segmento EOP válida?
    validador.adicionarRegra(new RegraS27(true));
    // I0.8 sits between the interest-rate rules and the C-rule block. It is registered with false,
    // like the rules that follow it.
    validador.adicionarRegra(new RegraI08(false));
    
    // C1.3	Valor contábil da operação ou valor liberado não informado provisão alta e HRC muito alto.
    validador.adicionarRegra(new RegraC13(false));
    // C1.4	Valor de créditos baixados para prejuízo informado no segmento EOP válido?
    validador.adicionarRegra(new RegraC14(false));
    // C1.6	Data do cálculo informada no segmento EOP válida ?
    validador.adicionarRegra(new RegraC16(false));
    // C2.6	Indicador de operação com parcelas informado no segmento EOP válido?
    validador.adicionarRegra(new RegraC26(false));
    // C2.7	Finalidade da operação informada no segmento EOP válida?
    validador.adicionarRegra(new RegraC27(false));
    // C2.9	Data-base do Ativo Imobilizado
    validador.adicionarRegra(new RegraC29(false));
    // C3.2	Número de permanência na carteira informado no segmento EOP válido?
    validador.adicionarRegra(new RegraC32(false));
    // C0.8	Número de parcelas informado no segmento EOP válido?
    validador.adicionarRegra(new RegraC08(false));
    // F0.3	Data de inicio CCS da 1ª operação
    validador.adicionarRegra(new RegraF03());
    // The returned validator holds every EOP rule above. Callers add nothing further here.
    return validador;
  }

  /**
   * No rules are registered for received files, but a fresh non-null validator is still returned
   * on each call.
   */
  @Override
  public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
    return new Validador<AqrArquivoRecebido>();
  }

  /**
   * COSIF cross-check validator, rebuilt on every call. It registers through adicionaRegra on
   * ValidadorCosif, not through adicionarRegra on Validador, so these rules cannot be moved into
   * the generic validators above.
   */
  @Override
  public ValidadorCosif criarValidadorCosif() {
    ValidadorCosif validador = new ValidadorCosif();
    // Written-off-credit checks, split by time since write-off: up to 12 months, 12 to 48 months
    // and over 48 months. They are followed by the credits-to-release/limits check and the leasing
    // check.
    validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
    validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
    validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
    validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
    validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

    // One risk-portfolio check per rating, from AA through H, registered in rating order.
    validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
    validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
    validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
    validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
    validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
    validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
    validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
    validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
    validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
    // The interfinancial transfers check is registered last, after all rating checks.
    validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());
    return validador;
  }

  /**
   * Like the GrupoIpoc validator, this one registers no rules but still returns a non-null
   * validator on each call.
   */
  @Override
  public Validador<IpocGrp> criarValidadorIpocGrp() {
    Validador<IpocGrp> validador = new Validador<IpocGrp>();
    // Sem regras de validação de instituição em grupo
    return validador;
  }
}
