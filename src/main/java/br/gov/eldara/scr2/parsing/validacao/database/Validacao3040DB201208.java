/*
 * Builds the rule-loaded validators for one family of received-file entities: aggregates, clients,
 * IPOC groups, operation evolutions, received files, COSIF checks and IpocGrp records. Each
 * factory method creates a validator typed to one entity, registers rule objects on it and returns
 * it, and the callers then run the entities through it. The aggregate validator is built once and
 * kept in a field, so every later call gets that same object; every other method builds a new
 * validator on each call and shares nothing. The methods have no required call order, since no
 * method depends on another having run first.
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
 * Chooses, rule by rule, which checks apply to each entity type, and sets the boolean flag that
 * some rule constructors take; the flag's effect is defined in each rule class, so copying a
 * registration line must keep its argument as written.
 */
public class Validacao3040DB201208 implements FabricaValidador3040Interface {

	/**
	 * Holds the aggregate validator after its first build; stays null until criarValidadorAgregado
	 * runs, and is never reset afterwards.
	 */
	private Validador<AbstractAgregado> validadorAgregado;

	/**
	 * Returns the same Validador instance on every call from this factory, so a caller that
	 * registers more rules on the returned object changes the validator that later callers
	 * receive.
	 */
	@Override
	public Validador<AbstractAgregado> criarValidadorAgregado()
	{
		// The null check makes the seven registrations below run only on the first call; without
		// it each call would append the same rules again to the shared validator and every
		// aggregate would be checked more than once per rule.
		if (this.validadorAgregado == null)
		{
			this.validadorAgregado =
				new Validador<AbstractAgregado>();

			// Rules RegraA04 through RegraC01Agr are registered here, in the same order as they
			// are listed.
			this.validadorAgregado.adicionarRegra(new RegraA04());
			this.validadorAgregado.adicionarRegra(new RegraA05());
			this.validadorAgregado.adicionarRegra(new RegraA06());
			this.validadorAgregado.adicionarRegra(new RegraA09());
			this.validadorAgregado.adicionarRegra(new RegraA10());
			// RegraA11 is built with false, unlike most flagged rules in the operation-evolution
			// validator, which mostly receive true.
			this.validadorAgregado.adicionarRegra(new RegraA11(false));
			this.validadorAgregado.adicionarRegra(new RegraC01Agr());
		}

		// On later calls this skips the build block and returns the cached instance unchanged.
		return this.validadorAgregado;
	}

	/**
	 * Builds a new client validator on each call, so rules added to one returned instance never
	 * reach another.
	 */
	@Override
	public Validador<CliCliente> criarValidadorCliente()
	{
		final Validador<CliCliente> validador =
			new Validador<CliCliente>();

		// The client rules use the Cli-suffixed classes (C01, C09, S10); the operation validator
		// registers the Eop-suffixed classes with the same codes, because each Validador accepts
		// rules for its own entity type only.
		validador.adicionarRegra(new RegraC01Cli());
		validador.adicionarRegra(new RegraC07());
		validador.adicionarRegra(new RegraC09Cli());
		validador.adicionarRegra(new RegraS10Cli());

		return validador;
	}

	/**
	 * Returns a validator with no rules registered, so every GrupoIpoc passes it without any check
	 * being applied.
	 */
	@Override
	public Validador<GrupoIpoc> criarValidadorGrupoIpoc()
	{
		final Validador<GrupoIpoc> validador =
			new Validador<GrupoIpoc>();

		return validador;
	}

	/**
	 * Builds, on each call, the largest validator here, with 78 rules registered in six
	 * blank-line-separated blocks, and returns it without caching.
	 */
	@Override
	public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao()
	{
		final Validador<AbstractEvolucaoOperacao<?>> validador =
			new Validador<AbstractEvolucaoOperacao<?>>();

		// The first block of 23 rules mixes unflagged constructors with flagged ones such as
		// RegraC31(true), RegraS13(true), RegraI09(true) and RegraI11(true).
		validador.adicionarRegra(new RegraC01Eop());
		validador.adicionarRegra(new RegraC04());
		validador.adicionarRegra(new RegraC09Eop());
		validador.adicionarRegra(new RegraC10());
		validador.adicionarRegra(new RegraC11());
		// A rule class that takes a flag here must be constructed with an argument; check its
		// constructor before adding or moving a line.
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

		// The second block holds the Eop variants of S05, S06 and S10, then flagged S rules;
		// RegraS29 and RegraS40 take false while RegraS30 to RegraS33 take true.
		validador.adicionarRegra(new RegraS05Eop());
		validador.adicionarRegra(new RegraS06Eop());
		validador.adicionarRegra(new RegraS10Eop());
		validador.adicionarRegra(new RegraS29(false));
		validador.adicionarRegra(new RegraS30(true));
		validador.adicionarRegra(new RegraS31(true));
		validador.adicionarRegra(new RegraS32(true));
		validador.adicionarRegra(new RegraS33(true));
		validador.adicionarRegra(new RegraS40(false));

		// The third block, 24 rules, is not in numeric order: RegraS28 and RegraC33 precede
		// RegraC23 and RegraC13, and RegraI08, RegraC08 and RegraC32 close it, so a new rule must
		// be placed by position rather than by its number.
		validador.adicionarRegra(new RegraS28(true));
		validador.adicionarRegra(new RegraC33(true));
		validador.adicionarRegra(new RegraC23(true));
		validador.adicionarRegra(new RegraC13(true));
		validador.adicionarRegra(new RegraC14(true));
		validador.adicionarRegra(new RegraC16(true));
		// RegraC17, RegraC18, RegraC35, RegraC37 and RegraC40 in this block are the ones built
		// with false; the rest receive true.
		validador.adicionarRegra(new RegraC17(false));
		validador.adicionarRegra(new RegraC18(false));
		validador.adicionarRegra(new RegraC25(true));
		validador.adicionarRegra(new RegraC26(true));
		validador.adicionarRegra(new RegraC27(true));
		validador.adicionarRegra(new RegraC29(true));
		validador.adicionarRegra(new RegraC34(true));
		validador.adicionarRegra(new RegraC35(false));
		validador.adicionarRegra(new RegraC36(true));
		validador.adicionarRegra(new RegraC37(false));
		validador.adicionarRegra(new RegraC38(true));
		validador.adicionarRegra(new RegraC39(true));
		validador.adicionarRegra(new RegraC40(false));
		validador.adicionarRegra(new RegraC41(true));
		validador.adicionarRegra(new RegraC42(true));
		validador.adicionarRegra(new RegraI08(true));
		validador.adicionarRegra(new RegraC08(true));
		validador.adicionarRegra(new RegraC32(true));

		// The fourth block registers six rules, C03, C05, C06 and S07 to S09, all built with true.
		validador.adicionarRegra(new RegraC03(true));
		validador.adicionarRegra(new RegraC05(true));
		validador.adicionarRegra(new RegraC06(true));
		validador.adicionarRegra(new RegraS07(true));
		validador.adicionarRegra(new RegraS08(true));
		validador.adicionarRegra(new RegraS09(true));

		// The fifth block starts with RegraC28 before RegraC19 through RegraC24, again not in
		// numeric order.
		validador.adicionarRegra(new RegraC28(true));
		validador.adicionarRegra(new RegraC19(true));
		validador.adicionarRegra(new RegraC20(true));
		validador.adicionarRegra(new RegraC21(true));
		validador.adicionarRegra(new RegraC24(true));

		// The last block registers eleven S rules, all with true.
		validador.adicionarRegra(new RegraS22(true));
		validador.adicionarRegra(new RegraS23(true));
		validador.adicionarRegra(new RegraS25(true));
		validador.adicionarRegra(new RegraS26(true));
		validador.adicionarRegra(new RegraS27(true));
		validador.adicionarRegra(new RegraS42(true));
		validador.adicionarRegra(new RegraS43(true));
		// RegraS41 is registered after RegraS43, not between S40 and S42; keep this position when
		// editing the list.
		validador.adicionarRegra(new RegraS41(true));
		validador.adicionarRegra(new RegraS44(true));
		validador.adicionarRegra(new RegraS45(true));
		validador.adicionarRegra(new RegraS46(true));

		// Returns the fully loaded validator; nothing in this class keeps a reference to it.
		return validador;
	}

	/**
	 * Returns a received-file validator with no rules, so no file-level check runs through this
	 * factory.
	 */
	@Override
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido()
	{
		final Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();

		return validador;
	}

	/**
	 * Builds a new COSIF validator on each call; it is a ValidadorCosif rather than a generic
	 * Validador and registers rules through adicionaRegra instead of adicionarRegra.
	 */
	@Override
	public ValidadorCosif criarValidadorCosif()
	{
		final ValidadorCosif validador = new ValidadorCosif();

		// The 17 COSIF rules go in three groups: T02 to T07 first, then R01 to R09 in rating order
		// from AA down to H, then M01, M03 and M14.
		validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
		validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
		validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
		validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
		validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());
		// The nine R rules each cover one rating band, AA, A, B, C, D, E, F, G and H, so adding or
		// removing a band means editing this run of lines.
		validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
		validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
		validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
		validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
		validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
		validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
		validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
		validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
		validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());
		// The M rules come last in the list; they are the only ones here that are not T or R
		// rules.
		validador.adicionaRegra(new RegraM01AdiantamentosADepositantes());
		validador.adicionaRegra(new RegraM03TitulosDescontados());
		validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());

		// Returns the new ValidadorCosif; every call yields a separate instance with the same 17
		// rules.
		return validador;
	}

	/**
	 * Returns an IpocGrp validator with no rules, built anew on each call, so every IpocGrp record
	 * passes unchecked through it.
	 */
	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp()
	{
		final Validador<IpocGrp> validador =
			new Validador<IpocGrp>();

		return validador;
	}

}
