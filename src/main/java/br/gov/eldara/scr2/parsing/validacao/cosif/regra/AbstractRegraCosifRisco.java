/*
 * Configures a COSIF rule for one risk classification against one account. somadorAgregado sums
 * records of that classification with modalities 01 to 13 and the to-fall-due and overdue
 * maturities. Its natures are 01 to 05, or 11 and 13 to 15 with characteristic 35. A second adder,
 * somadorPoderacaoDeducao, applies the same modality, nature and maturity filters over every
 * classification, and processaAgregado feeds each record to both. Their ratio lets
 * calcularValorCosifFinal give this classification its proportional share of any deduction. The
 * name and description texts restate these filters for the reported indication.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_35;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_01;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_02;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_03;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_04;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_05;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_11;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_13;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_14;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_15;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractRegraCosifRisco extends AbstractRegraCosif {

    /**
     * Used only to build the rule name and description text.
     */
    private final ClassificacaoRisco classificacao;
    private final String contaCosif;

    @SuppressWarnings("deprecation")
    public AbstractRegraCosifRisco(final ClassificacaoRisco classificacaoRisco, final String contaCosif) {
        this.classificacao = classificacaoRisco;
        this.contaCosif = contaCosif;

        somadorAgregado.setClassificacoes(Arrays.asList(classificacaoRisco));
        // Modalities 01 to 13, matching the range stated in getDescricaoRegra.
        somadorAgregado.setModalidadesIncluidas(ModalidadeOperacao.getListaModalidades("01", "02", "03", "04", "05",
                "06", "07", "08", "09", "10", "11", "12", "13"));
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03, OP_04, OP_05), null),
                new NaturezasCaracteristicas(Arrays.asList(OP_11, OP_13, OP_14, OP_15),
                        Arrays.asList(CARACTERISTICA_ESPECIAL_35))));

        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

        // The one account whose balance becomes valorCosif. contasDeducao stays null here, so no
        // account is deducted unless a subclass sets it.
        contasSoma = Arrays.asList(contaCosif);

        // Reads back the filters just set on somadorAgregado, so this block must stay after them;
        // only the classification list widens, to every ClassificacaoRisco value. With a deduction
        // of 1,000, 300 in this classification and 1,200 overall, 250.00 is deducted.
        somadorPoderacaoDeducao = new SomadorAgregado();
        somadorPoderacaoDeducao.setClassificacoes(Arrays.asList(ClassificacaoRisco.values()));
        somadorPoderacaoDeducao.setModalidadesIncluidas(somadorAgregado.getModalidadesIncluidas());
        somadorPoderacaoDeducao.setDisjuncaoNaturezasCaracteristicas(somadorAgregado
                .getDisjuncaoNaturezasCaracteristicas());
        somadorPoderacaoDeducao.setVencimentos(somadorAgregado.getVencimentos());

    }

    @Override
    public String getNomeRegra() {
        // The classification code appears twice in the name.
        return "Divergência entre as operações " + this.classificacao.getCodigo()
                + " e a Classificação da Carteira de Crédito nível " + this.classificacao.getCodigo();
    }

    @Override
    public String getDescricaoRegra() {
        // The account number is shown through the mask #.#.#.##.##-# by StringUtil.formatar.
        return "O somatório das operações individualizadas com as operações " //
                + "agregadas para as quais sejam informados, simultaneamente, " //
                + "Classificação de Risco igual a \"" + this.classificacao.getCodigo() + "\", " //
                + "Modalidade de Operação de \"01\" até \"13\" (todas exceto Repasses " //
                + "Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), " //
                + "Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " //
                + "Natureza da Operação de \"01\" a \"05\" (Operações Próprias) " //
                + "e o somatório das operações individualizadas com as operações " //
                + "agregadas para as quais sejam informados, simultaneamente, " //
                + "Classificação de Risco igual a \"" + this.classificacao.getCodigo() + "\", " //
                + "Modalidade de Operação de \"01\" até \"13\" (todas exceto Repasses " //
                + "Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), " //
                + "Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e " //
                + "Natureza da Operação de \"11\", \"13 a 15\" e COM característica especial \"35\" " //
                + "deve ser igual ao saldo da rubrica contábil " + StringUtil.formatar(contaCosif, "#.#.#.##.##-#") //
                + " do Documento 4010 - Balancete (COSIF)";

    }
    
    @Override
    public void processaAgregado(final AgrAgregado agregado) {
        // Both adders must see every record; dropping either call skews the deduction share
        // computed from their ratio.
        super.processaAgregado(agregado);
        this.somadorPoderacaoDeducao.somarAgregado(agregado);
    }

}
