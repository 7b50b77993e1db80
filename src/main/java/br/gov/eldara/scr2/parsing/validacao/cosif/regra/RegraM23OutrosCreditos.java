/*
 * Sets up the ledger cross-check for other credits (modality group 13). Unlike the rules built on
 * the modality base class, it sets every filter of somadorAgregado itself. The list constructor
 * sets the risk classes, modalities, nature-and-characteristic groups and maturity codes. The
 * no-arg constructor passes group 13 to it and then fills in the four COSIF accounts. A third
 * constructor places a preset aggregate total and ledger value on top of that default setup.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegraM23OutrosCreditos extends AbstractRegraCosif {

    public RegraM23OutrosCreditos() {
        // The this(...) call has to come first, so the account list can only be assigned after all
        // the filters are in place.
        this(ModalidadeOperacao.getListaModalidades("13"));
        contasSoma = Arrays.asList(new String[] {"18100002", "18835009", "18879003", "18880102"});
    }

    /**
     * Relies on the superclass having already created somadorAgregado, since every call here goes
     * to it. This constructor sets no accounts, so callers other than the no-arg constructor get
     * only the filters.
     */
    public RegraM23OutrosCreditos(List<ModalidadeOperacao> modalidades) {
        // Nine risk classes, AA through H, matching the range in the description.
        somadorAgregado.setClassificacoes(
                Arrays.asList(new ClassificacaoRisco[] {
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_AA,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_A,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_C,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_E,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_G,
                        ClassificacaoRisco.CLASSIFICACAO_RISCO_H}));
        somadorAgregado.setModalidadesIncluidas(modalidades);
        
        // Three alternative groups, one for each summed portion in the description. The first is
        // natures 01 to 03 with no characteristic condition (null). The second is natures 04 and
        // 05, only without characteristic 35. The third is natures 11 and 13 to 15, only with
        // characteristic 35. Nature 12 is in none of them.
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(
                Arrays.asList(new NaturezasCaracteristicas[] {
                        new NaturezasCaracteristicas(
                        		Arrays.asList(
                        				new NaturezaOperacao[] {
                        						NaturezaOperacao.OP_01, 
                        						NaturezaOperacao.OP_02,
                        						NaturezaOperacao.OP_03}),
                        		null),
                        new NaturezasCaracteristicas(
                        		Arrays.asList(
                        				new NaturezaOperacao[] {
                        						NaturezaOperacao.OP_04, 
                        						NaturezaOperacao.OP_05}),
                        		CaracteristicaEspecial.CE_DIF_35),
                        new NaturezasCaracteristicas(
                        		Arrays.asList(
                        				new NaturezaOperacao[] {
                        						NaturezaOperacao.OP_11,
                        						NaturezaOperacao.OP_13,
                        						NaturezaOperacao.OP_14, 
                        						NaturezaOperacao.OP_15}),
                        		CaracteristicaEspecial.CE_35)}));
        
        // A new list is built so that adding both maturity sets leaves the shared FluxoVencimento
        // lists unchanged. The result holds the to-fall-due codes followed by the overdue codes.
        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);
        somadorAgregado.setVencimentos(vencimentos);
    }

    /**
     * Runs the default setup first, then assigns a new somadorAgregado seeded with the given
     * aggregate total. The filters above were set on the earlier somadorAgregado object, which
     * this assignment replaces.
     */
    public RegraM23OutrosCreditos(BigDecimal valorAgregado, BigDecimal valorCosif) {
    	this();
        somadorAgregado = new SomadorAgregado(valorAgregado);
        this.valorCosif = valorCosif;
    }

    @Override
    public CodigoIndicio getCodigoRegra() {
        return CodigoIndicio.M23;
    }

    @Override
    public String getNomeRegra() {
        return "Divergência entre os Outros Créditos informados e o contabilizado no Doc 4010";
    }

    @Override
    public String getDescricaoRegra() {
        return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, "
                        + "simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"13\" (Outros "
                        + "Créditos), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação "
                        + "\"01\" a \"03\" (Créditos Próprios) e o somatório das operações individualizadas com as operações "
                        + "agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", "
                        + "Modalidade de Operação \"13\" (Outros Créditos), Código de Vencimento de \"110\" até \"290\" (a Vencer e "
                        + "Vencidos) e Natureza da Operação \"04\" e \"05\" SEM característica especial \"35\" e o somatório das "
                        + "operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, "
                        + "Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"13\" (Outros Créditos), Código de "
                        + "Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação \"11\" e \"13\" a \"15\" "
                        + "COM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis 1.8.1.00.00-2, "
                        + "1.8.8.35.00-9, 1.8.8.79.00-3 e 1.8.8.80.10-2 do Documento 4010 - Balancete (COSIF)";
    }

}
