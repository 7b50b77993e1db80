/*
 * Configures rule T09, whose description says that reported other-credit operations (ACC, ACE,
 * export note and modality 13) must equal the balance of listed COSIF accounts minus one deducted
 * account. The no-argument constructor sets the somadorAgregado filters: classifications AA to H,
 * modalities merged from two sources, and to-mature plus overdue maturity codes. It then sets the
 * sum and deduction account lists. The value constructor reuses that setup and then swaps in a
 * summer built from a given aggregate value along with a given COSIF value.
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

public class RegraT09OutrosCreditos extends AbstractRegraCosifTotal
{
    public RegraT09OutrosCreditos()
    {
        // Nine classifications, AA through H, the same set used by T08 and T10.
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

        // The list is mutable because the explicit 05-group codes and the result for "13" are
        // merged into it.
        final List<ModalidadeOperacao> modalidadesIncluidas = new ArrayList<ModalidadeOperacao>();

        // Only 0502, 0503 and 0504 are taken, the complement within the 05 group of T08's 0501,
        // 0590 and 0599.
        modalidadesIncluidas.addAll(
            Arrays.asList(
                ModalidadeOperacao.MODALIDADE_0502,
                ModalidadeOperacao.MODALIDADE_0503,
                ModalidadeOperacao.MODALIDADE_0504
            )
        );

        modalidadesIncluidas.addAll(
            ModalidadeOperacao.getListaModalidades("13")
        );

        somadorAgregado.setModalidadesIncluidas(modalidadesIncluidas);

        // A fresh list joins the to-mature and overdue codes without altering the shared
        // FluxoVencimento lists.
        final List<Integer> vencimentos = new ArrayList<Integer>();

        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

        // These are the x.30 rubrics where T08 uses x.10, with punctuation removed: 3.1.1.30.00-4
        // becomes 31130004, and the deduction 1.8.8.78.30-3 becomes 18878303.
        contasSoma = Arrays.asList("31130004","31230007","31330000","31430003","31530006","31630009","31730002","31830005","31930008");
        contasDeducao = Arrays.asList("18878303");
    }

    public RegraT09OutrosCreditos(
        final BigDecimal valorAgregado,
        final BigDecimal valorCosif
    )
    {
        // Setup must come first so the accounts are present; the following line discards the
        // summer that this() configured.
        this();
        this.somadorAgregado = new SomadorAgregado(valorAgregado);
        this.valorCosif = valorCosif;
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return CodigoIndicio.T09;
    }

    @Override
    public String getNomeRegra()
    {
        return "Divergência entre as operações de outros créditos informadas e o contabilizado na Classificação da Carteira de Outros Créditos no Doc 4010";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Kept in step by hand with the modality and account lists above.
        return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente, Classificação de Risco de \"AA\" ate \"H\", Modalidade de Operação \u00930502\u0094, \u00930503\u0094, \u00930504\u0094 e \"13\" " +
            "(ACC, ACE, export note e Outros Créditos), Código de Vencimento de \"110\" até \"290\" " +
            "(a Vencer e Vencidos) e Natureza da Operação de \"01\" a \"05\" (Operações Próprias) " +
            "e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente, Classificação de Risco de \"AA\" ate \"H\", Modalidade de Operação \u00930502\u0094, \u00930503\u0094, \u00930504\u0094 e \"13\" " +
            "(ACC, ACE, export note e Outros Créditos), Código de Vencimento de \"110\" até \"290\" " +
            "(a Vencer e Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\" " +
            "COM característica especial \"35\" deve ser igual à soma dos saldos das rubricas contábeis " +
            "3.1.1.30.00-4, 3.1.2.30.00-7, 3.1.3.30.00-0, 3.1.4.30.00-3, " +
            "3.1.5.30.00-6, 3.1.6.30.00-9, 3.1.7.30.00-2, 3.1.8.30.00-5, 3.1.9.30.00-8 subtraído da rubrica " +
            "contábil 1.8.8.78.30-3 do Documento 4010 - Balancete (COSIF)";
    }
}
