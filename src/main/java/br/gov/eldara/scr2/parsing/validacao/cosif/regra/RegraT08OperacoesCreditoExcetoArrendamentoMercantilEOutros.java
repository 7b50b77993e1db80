/*
 * Configures rule T08, whose description says that reported credit operations, leaving out leasing
 * and other credits, must equal the balance of listed COSIF accounts minus one deducted account.
 * The no-argument constructor fills the inherited somadorAgregado filters: risk classifications AA
 * to H, a merged modality list, and the to-mature plus overdue maturity codes. It then sets the
 * account lists contasSoma and contasDeducao. The second constructor runs that setup first, then
 * replaces the summer with one built from a given aggregate value and stores a given COSIF value.
 * The remaining methods supply the code, name and text reported for the rule.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros extends AbstractRegraCosifTotal
{
    public RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros()
    {
        // All nine classifications from AA to H are accepted, the same range the description
        // names.
        somadorAgregado.setClassificacoes(
            Arrays.asList(
                ClassificacaoRisco.CLASSIFICACAO_RISCO_AA,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_A,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_C,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_E,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_G,
                ClassificacaoRisco.CLASSIFICACAO_RISCO_H
            )
        );

        // A mutable list is needed because two sources are merged into it. The "05" group is left
        // out of the group list, and only three of its codes are added below; this is how T08
        // differs from T10.
        final List<ModalidadeOperacao> modalidadesIncluidas = new ArrayList<ModalidadeOperacao>();

        modalidadesIncluidas.addAll(
            ModalidadeOperacao.getListaModalidades(
                "01","02","03","04","06","07","08","09","10",
                "11"
            )
        );

        // These three codes come from the 05 group, while T09 takes 0502, 0503 and 0504, so the
        // two rules split that group between them.
        modalidadesIncluidas.addAll(
            Arrays.asList(
                ModalidadeOperacao.MODALIDADE_0501,
                ModalidadeOperacao.MODALIDADE_0590,
                ModalidadeOperacao.MODALIDADE_0599
            )
        );

        somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);

        // To-mature and overdue codes are concatenated into a new list, so the shared
        // FluxoVencimento lists themselves are not modified.
        final List<Integer> vencimentos = new ArrayList<Integer>();

        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

        // Each code is the description's rubric with dots and dash removed, e.g. 3.1.1.10.00-0
        // becomes 31110000, and the deduction 1.8.8.78.10-7 becomes 18878107.
        contasSoma = Arrays.asList("31110000","31210003","31310006","31410009","31510002","31610005","31710008","31810001","31910004");
        contasDeducao = Arrays.asList("18878107");
    }

    public RegraT08OperacoesCreditoExcetoArrendamentoMercantilEOutros(
        final BigDecimal valorAgregado,
        final BigDecimal valorCosif
    )
    {
        // this() has to run first so the account lists are filled. The filter setters it called
        // acted on the somadorAgregado object that the next line replaces.
        this();
        this.somadorAgregado = new SomadorAgregado(valorAgregado);
        this.valorCosif = valorCosif;
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return CodigoIndicio.T08;
    }

    @Override
    public String getNomeRegra()
    {
        return "Divergência entre as operações de crédito informadas (descarta Arrendamento Mercantil e Outros Créditos)" +
                "e o contabilizado na Classificação da Carteira de Operações de Crédito no Doc 4010";
    }

    @Override
    public String getDescricaoRegra()
    {
        // The text repeats the filters and accounts set in the constructor, so a change to either
        // must be made in both places.
        return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até \u009304\u0094, \u00930501\u0094, \u00930590\u0094, \u00930599\u0094 e \u009306\u0094 até \"11\" (todas exceto ACC, ACE, export note, Operações de Arrendamento, Outros Créditos, Repasses Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"01\" a \"05\" " +
            "e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até \u009304\u0094, \u00930501\u0094, \u00930590\u0094, \u00930599\u0094 e \u009306\u0094 até \"11\" (todas exceto ACC, ACE, export note, Operações de Arrendamento, Outros Créditos, Repasses Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\" " +
            "COM característica especial \"35\"  deve ser igual à soma dos saldos das rubricas contábeis " +
            "3.1.1.10.00-0, 3.1.2.10.00-3, 3.1.3.10.00-6, 3.1.4.10.00-9, 3.1.5.10.00-2, 3.1.6.10.00-5, 3.1.7.10.00-8, " +
            "3.1.8.10.00-1, 3.1.9.10.00-4 " +
            "subtraído da rubrica contábil " +
            "1.8.8.78.10-7 " +
            "do Documento 4010 - Balancete (COSIF)";
    }
}
