/*
 * Assembles, for one layout of the 3040 document, the validation rule sets applied to database
 * records: one Validador per entity kind, plus a ValidadorCosif. Each criar method builds a
 * validator, registers rule instances on it in the order written, and hands it back; callers then
 * run it themselves. Only the aggregate validator is kept in a field, so it is built on the first
 * call and the same instance is returned afterwards. Every other method builds a new validator on
 * each call. The GrupoIpoc, AqrArquivoRecebido and IpocGrp validators are returned with no rules
 * registered.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC66;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC67;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC68;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC69;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC70;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC71;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC72;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC73;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC74;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC75;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC76;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC77;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC78;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC79;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraF05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI15;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS21;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS22;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS23;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS25;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS26;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS27;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS28;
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS90;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS91;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS92;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS93;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS94;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS95;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS96;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS97;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS98;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS99;

/**
 * 
 * <b>Classe responsável por prover os Validadores específicos para uma data base e versao do lay out
 * do documento 3040 para as validações efetuadas contra as entradas de banco de dados</b> 
 *
 */ 
public class Validacao3040DB202503 implements FabricaValidador3040Interface {
	
	/** {@link Validador} específico para as regras do {@link AbstractAgregado} para o Layout do Documento 3040. */
	private Validador<AbstractAgregado> validadorAgregado;

	/**
	 * Does no setup of its own. validadorAgregado stays null until criarValidadorAgregado first
	 * runs, so a freshly built factory holds no rule instances at all.
	 */
	public Validacao3040DB202503() {
		super();
	}
	
	/**
	 * Builds the aggregate validator lazily and caches it in validadorAgregado. Repeated calls
	 * return the same instance with its eight rules rather than stacking a second set. Because the
	 * instance is shared, any rule a caller adds to the returned validator stays for every later
	 * caller of this same factory object.
	 */
	@Override
	public Validador<AbstractAgregado> criarValidadorAgregado(){
        // The rule registrations sit only inside this branch, so the eight additions happen once
        // per factory instance. On a second call the field is non-null, the branch is skipped and
        // the cached validator is returned as it is.
        if (this.validadorAgregado == null) {
            this.validadorAgregado = new Validador<AbstractAgregado>();

            // Rules are registered in the order of these calls. RegraA13, RegraA14 and RegraS69Agr
            // receive true as a constructor argument, while the other five use no-argument
            // constructors.
            this.validadorAgregado.adicionarRegra(new RegraA04());
            this.validadorAgregado.adicionarRegra(new RegraA06());
            this.validadorAgregado.adicionarRegra(new RegraA09());
            this.validadorAgregado.adicionarRegra(new RegraA10());
            this.validadorAgregado.adicionarRegra(new RegraA13(true));
            this.validadorAgregado.adicionarRegra(new RegraA14(true));
            // RegraC01Agr is the aggregate variant of the C01 code. The client and operation
            // validators register their own classes for that code (RegraC01Cli and RegraC01Eop),
            // so the same code maps to three distinct classes in this factory.
            this.validadorAgregado.adicionarRegra(new RegraC01Agr());
            this.validadorAgregado.adicionarRegra(new RegraS69Agr(true));
        }
        // Returns the field rather than a local, so every caller after the first receives the
        // identical cached object instead of a copy.
        return validadorAgregado;
    }
	
    /**
     * Builds a new client validator with seven rules on each call. Nothing is cached, so a caller
     * may add rules to its instance without affecting validators handed out later.
     */
    @Override
    public Validador<CliCliente> criarValidadorCliente(){
        final Validador<CliCliente> validador = new Validador<CliCliente>();
        // RegraC01Cli, RegraC09Cli and RegraS10Cli are client-specific classes. Their operation
        // counterparts are RegraC01Eop, RegraC09Eop and RegraS10Eop in
        // criarValidadorEvolucaoOperacao. RegraC07 is registered only in this validator.
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        // RegraC53 is built with false, while RegraS64 and RegraS83 are built with true. Each new
        // validator gets fresh instances, so changing one of these arguments here affects only
        // client validators built by this factory.
        validador.adicionarRegra(new RegraC53(false));
        validador.adicionarRegra(new RegraS64(true));
        validador.adicionarRegra(new RegraS83(true));
        return validador;
    }

    /**
     * Returns a new validator with no rules registered on it. To give GrupoIpoc checks for this
     * layout, add adicionarRegra calls between construction and the return, as the other methods
     * do.
     */
    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        final Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao(){
        // The element type uses a wildcard type argument, so this one validator accepts evolution
        // records whatever their type parameter is.
        final Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());
        // RegraF05 receives false. It is one of nine rules in this method built with false: F05,
        // C18, C34, C48, S63, S89, S98, S99 and C78. Every other rule here that takes an argument
        // receives true.
        validador.adicionarRegra(new RegraF05(false));
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS13(true));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());
        validador.adicionarRegra(new RegraS21());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI13(true));
        validador.adicionarRegra(new RegraI14(true));
        // RegraF03 is registered here, after RegraI14, not next to RegraF01 and RegraF05.
        // Registration order follows the sequence of these calls, not the code numbers.
        validador.adicionarRegra(new RegraF03());
        // RegraS05Eop, RegraS06Eop and RegraS10Eop are operation-specific classes. RegraS10Eop
        // pairs with RegraS10Cli in the client validator.
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS10Eop());
        validador.adicionarRegra(new RegraS30(true));
        validador.adicionarRegra(new RegraS31(true));
        validador.adicionarRegra(new RegraS33(true));
        validador.adicionarRegra(new RegraS40(true));
        // RegraS28 comes after RegraS40, and RegraC23 precedes RegraC13. This is another place
        // where the sequence departs from numeric order.
        validador.adicionarRegra(new RegraS28(true));
        validador.adicionarRegra(new RegraC23(true));
        validador.adicionarRegra(new RegraC13(true));
        validador.adicionarRegra(new RegraC14(true));
        validador.adicionarRegra(new RegraC16(true));
        // RegraC18 and, a few lines below, RegraC34 are built with false. The rules around them
        // are built with true.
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
        // RegraC48 is built with false, and the C50 to C52 rules that follow are built with true.
        validador.adicionarRegra(new RegraC48(false));
        validador.adicionarRegra(new RegraC50(true));
        validador.adicionarRegra(new RegraC51(true));
        validador.adicionarRegra(new RegraC52(true));
        // RegraI08, followed by the late C08, C32, C03, C05, C06, S09 and C28 registrations, sits
        // after the C50 block. These codes are not grouped with the lower C and S numbers above.
        validador.adicionarRegra(new RegraI08(true));
        validador.adicionarRegra(new RegraC08(true));
        validador.adicionarRegra(new RegraC32(true));
        validador.adicionarRegra(new RegraC03(true));
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));
        validador.adicionarRegra(new RegraS09(true));
        validador.adicionarRegra(new RegraC28(true));
        // RegraC19 to RegraC24 form a short C block between RegraC28 and the S22 onward S series.
        validador.adicionarRegra(new RegraC19(true));
        validador.adicionarRegra(new RegraC20(true));
        validador.adicionarRegra(new RegraC21(true));
        validador.adicionarRegra(new RegraC24(true));
        validador.adicionarRegra(new RegraS22(true));
        validador.adicionarRegra(new RegraS23(true));
        validador.adicionarRegra(new RegraS25(true));
        validador.adicionarRegra(new RegraS26(true));
        validador.adicionarRegra(new RegraS27(true));
        // RegraS42 and RegraS43 are registered before RegraS41. Within the run from S44 to S62,
        // the order is ascending.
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
        validador.adicionarRegra(new RegraS57(true));
        validador.adicionarRegra(new RegraS58(true));
        validador.adicionarRegra(new RegraS59(true));
        validador.adicionarRegra(new RegraS60(true));
        validador.adicionarRegra(new RegraS61(true));
        validador.adicionarRegra(new RegraS62(true));
        // RegraS63 is built with false in the middle of an otherwise true run, which continues
        // from RegraS65 to RegraS86.
        validador.adicionarRegra(new RegraS63(false));
        validador.adicionarRegra(new RegraS65(true));
        validador.adicionarRegra(new RegraS66(true));
        validador.adicionarRegra(new RegraS68(true));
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
        // RegraS89 is built with false. RegraS90 to RegraS97 are built with true, and RegraS98 and
        // RegraS99 are built with false again.
        validador.adicionarRegra(new RegraS89(false));
        validador.adicionarRegra(new RegraS90(true));
        validador.adicionarRegra(new RegraS91(true));
        validador.adicionarRegra(new RegraS92(true));
        validador.adicionarRegra(new RegraS93(true));
        validador.adicionarRegra(new RegraS94(true));
        validador.adicionarRegra(new RegraS95(true));
        validador.adicionarRegra(new RegraS96(true));
        validador.adicionarRegra(new RegraS97(true));
        validador.adicionarRegra(new RegraS98(false));
        validador.adicionarRegra(new RegraS99(false));
        // RegraI15 is registered after the whole S series and before the final C block from C54 to
        // C79.
        validador.adicionarRegra(new RegraI15(true));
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
        // After RegraC63 the sequence continues at RegraC66 and stays ascending through RegraC79.
        // RegraC78 is the only rule in this block built with false.
        validador.adicionarRegra(new RegraC66(true));
        validador.adicionarRegra(new RegraC67(true));
        validador.adicionarRegra(new RegraC68(true));
        validador.adicionarRegra(new RegraC69(true));
        validador.adicionarRegra(new RegraC70(true));
        validador.adicionarRegra(new RegraC71(true));
        validador.adicionarRegra(new RegraC72(true));
        validador.adicionarRegra(new RegraC73(true));
        validador.adicionarRegra(new RegraC74(true));
        validador.adicionarRegra(new RegraC75(true));
        validador.adicionarRegra(new RegraC76(true));
        validador.adicionarRegra(new RegraC77(true));
        validador.adicionarRegra(new RegraC78(false));
        // RegraC79 is registered last. New rules appended below it will follow every existing
        // registration.
        validador.adicionarRegra(new RegraC79(true));
        // Returns the local validator, so each caller owns an independent instance with its own
        // rule objects.
        return validador;
    }

    /**
     * Returns a new validator with no rules registered. New received-file checks for this layout
     * would be added between construction and return.
     */
    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido(){
        final Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();
        return validador;
    }

    /**
     * ValidadorCosif is a separate type whose registration method is adicionaRegra, not the
     * adicionarRegra used on Validador. A line copied between methods needs that name changed. Its
     * 26 rules are grouped by prefix: six T rules, nine R rules and eleven M rules, each group in
     * ascending code order. None of them takes a constructor argument.
     */
    @Override
    public ValidadorCosif criarValidadorCosif(){
        // Built anew on each call, like every validator here except the aggregate one, so callers
        // do not share rule instances.
        final ValidadorCosif validador = new ValidadorCosif();
        validador.adicionaRegra(new RegraT01TotalCreditosInformados());
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
        // The R rules run from RegraR01 to RegraR09 in sequence, one class per name shown, and
        // come after all six T rules.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
        // The M rules close the list. A new COSIF rule belongs in its prefix group to keep the
        // grouping described above.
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
        return validador;
    }

    /**
     * Returns a new validator with no rules registered, like the GrupoIpoc and received-file
     * methods. Rules for IpocGrp would be added before the return.
     */
    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        final Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }
    
}
