/*
 * Supplies pre-configured validators for each record type the parsing step checks: aggregates,
 * clients, operation evolution entries, received files, IPOC groups and COSIF account data. Each
 * factory method creates a Validador, or a ValidadorCosif for COSIF, registers a fixed list of
 * rule objects on it and returns it. Only the aggregate validator is kept in a field and handed
 * back on later calls; every other method builds a new instance each time. The grupo IPOC,
 * received-file and IpocGrp validators are returned with no rules registered.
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
import br.gov.eldara.scr2.parsing.validacao.regra.RegraWarningContaCosif;

/**
 * Implements FabricaValidador3040Interface with this class's rule selection, so a caller holding
 * the interface gets these particular rule lists. To change which rules run for a record type,
 * edit the matching factory method; the other methods are unaffected.
 */
public class Validacao3040DB201109 implements FabricaValidador3040Interface {

    /**
     * Holds the aggregate validator once the first call to criarValidadorAgregado has built it. It
     * stays null until then, and afterwards every call returns this same object.
     */
    private Validador<AbstractAgregado> validadorAgregado;

    @Override
    public Validador<AbstractAgregado> criarValidadorAgregado() {
        // The null check makes the five aggregate rules get registered only on the first call.
        // Without it, repeated calls would create new validators. Because the instance is shared,
        // anything a caller does to it, such as adding a rule, is seen by every later caller of
        // this factory.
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
        // A fresh validator per call, so rules registered here are never shared between callers.
        // It carries four client rules, two of them the Cli variants of C01, C09 and S10 whose Eop
        // counterparts go on the evolution-operation validator.
        final Validador<CliCliente> validador = new Validador<CliCliente>();
        validador.adicionarRegra(new RegraC01Cli());
        validador.adicionarRegra(new RegraC07());
        validador.adicionarRegra(new RegraC09Cli());
        validador.adicionarRegra(new RegraS10Cli());
        return validador;
    }

    @Override
    public Validador<GrupoIpoc> criarValidadorGrupoIpoc() {
        // The validator is returned with no rules registered, so callers still get a typed
        // Validador they can use like the others.
        final Validador<GrupoIpoc> validador = new Validador<GrupoIpoc>();
        return validador;
    }

    @Override
    public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() {
        // This validator carries the longest rule list in the class. Rules are added in the order
        // written, so any ordering behaviour the Validador gives its rules follows this sequence.
        // Several rules take a boolean constructor argument, and its meaning is defined inside
        // each rule class.
        final Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<AbstractEvolucaoOperacao<?>>();
        // RegraWarningContaCosif is registered before every other evolution-operation rule and is
        // given false as its argument.
        validador.adicionarRegra(new RegraWarningContaCosif(false));

        // Operation-level variants (the Eop suffix) of C01, C09, S05, S06 and S10 appear in this
        // list, while C01, C09 and S10 also have Cli variants on the client validator. Keep each
        // pair in step when changing either one.
        validador.adicionarRegra(new RegraC01Eop());
        validador.adicionarRegra(new RegraC03(true));
        validador.adicionarRegra(new RegraC04());
        validador.adicionarRegra(new RegraC05(true));
        validador.adicionarRegra(new RegraC06(true));
        validador.adicionarRegra(new RegraC09Eop());
        validador.adicionarRegra(new RegraC10());
        validador.adicionarRegra(new RegraC11());
        validador.adicionarRegra(new RegraC31(true));
        validador.adicionarRegra(new RegraF01());

        // The S rules from S01 to S10Eop are grouped here. S07, S08 and S09 receive true.
        validador.adicionarRegra(new RegraS01());
        validador.adicionarRegra(new RegraS02());
        validador.adicionarRegra(new RegraS03());
        validador.adicionarRegra(new RegraS04());
        validador.adicionarRegra(new RegraS05Eop());
        validador.adicionarRegra(new RegraS06Eop());
        validador.adicionarRegra(new RegraS07(true));
        validador.adicionarRegra(new RegraS08(true));
        validador.adicionarRegra(new RegraS09(true));
        validador.adicionarRegra(new RegraS10Eop());

        // S13 is the only rule in this group constructed with false.
        validador.adicionarRegra(new RegraS13(false));
        validador.adicionarRegra(new RegraS14());
        validador.adicionarRegra(new RegraS15());

        validador.adicionarRegra(new RegraS17());
        validador.adicionarRegra(new RegraS20());
        validador.adicionarRegra(new RegraS21());
        validador.adicionarRegra(new RegraI04());
        validador.adicionarRegra(new RegraI10());
        validador.adicionarRegra(new RegraI06());
        validador.adicionarRegra(new RegraI09(false));
        validador.adicionarRegra(new RegraI11(true));
        validador.adicionarRegra(new RegraS29(false));
        validador.adicionarRegra(new RegraC28(true));
        validador.adicionarRegra(new RegraS28(false));
        validador.adicionarRegra(new RegraC33(false));

        // C19, C20 and C21 are registered together, all with true.
        validador.adicionarRegra(new RegraC19(true));
        validador.adicionarRegra(new RegraC20(true));
        validador.adicionarRegra(new RegraC21(true));

        validador.adicionarRegra(new RegraC23(false));
        validador.adicionarRegra(new RegraC24(true));
        validador.adicionarRegra(new RegraS22(true));
        validador.adicionarRegra(new RegraS23(true));
        validador.adicionarRegra(new RegraS25(true));
        validador.adicionarRegra(new RegraS26(true));
        validador.adicionarRegra(new RegraS27(true));
        // From I08 through C08, every rule in this run is constructed with false.
        validador.adicionarRegra(new RegraI08(false));
        validador.adicionarRegra(new RegraC13(false));
        validador.adicionarRegra(new RegraC14(false));
        validador.adicionarRegra(new RegraC16(false));
        validador.adicionarRegra(new RegraC26(false));
        validador.adicionarRegra(new RegraC27(false));
        validador.adicionarRegra(new RegraC29(false));
        validador.adicionarRegra(new RegraC32(false));
        validador.adicionarRegra(new RegraC08(false));

        // F03 is registered last, after all the other evolution-operation rules.
        validador.adicionarRegra(new RegraF03());
        return validador;
    }

    @Override
    public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() {
        // A new, empty validator is returned on each call, and no rules are registered for
        // received files.
        final Validador<AqrArquivoRecebido> validador = new Validador<AqrArquivoRecebido>();
        return validador;
    }

    @Override
    public ValidadorCosif criarValidadorCosif() {
        // ValidadorCosif is a separate type from Validador and registers rules through
        // adicionaRegra instead of adicionarRegra. A new instance is built per call, so COSIF rule
        // state is not shared across callers.
        final ValidadorCosif validador = new ValidadorCosif();
        // The T rules are registered first; the name numbering goes T02, T03, T04, T06, T07, with
        // no T05 added here.
        validador.adicionaRegra(new RegraT02CreditosBaixadosAte12M());
        validador.adicionaRegra(new RegraT03CreditosBaixadosEntre12e48M());
        validador.adicionaRegra(new RegraT04CreditosBaixadosApos48M());
        validador.adicionaRegra(new RegraT06CreditosALiberarELimitesInformados());
        validador.adicionaRegra(new RegraT07OperacoesArrendamentoMercantil());

        // One R rule is registered per name suffix, from AA through H, in that sequence.
        validador.adicionaRegra(new RegraR01OperacoesAACarteiraAA());
        validador.adicionaRegra(new RegraR02OperacoesACarteiraA());
        validador.adicionaRegra(new RegraR03OperacoesBCarteiraB());
        validador.adicionaRegra(new RegraR04OperacoesCCarteiraC());
        validador.adicionaRegra(new RegraR05OperacoesDCarteiraD());
        validador.adicionaRegra(new RegraR06OperacoesECarteiraE());
        validador.adicionaRegra(new RegraR07OperacoesFCarteiraF());
        validador.adicionaRegra(new RegraR08OperacoesGCarteiraG());
        validador.adicionaRegra(new RegraR09OperacoesHCarteiraH());

        // M14 is registered last, after the T and R groups.
        validador.adicionaRegra(new RegraM14RepassesInterfinanceiros());

        return validador;
    }

    @Override
    public Validador<IpocGrp> criarValidadorIpocGrp() {
        // Like the grupo IPOC and received-file validators, this one is returned without any
        // rules.
        final Validador<IpocGrp> validador = new Validador<IpocGrp>();
        return validador;
    }
}
