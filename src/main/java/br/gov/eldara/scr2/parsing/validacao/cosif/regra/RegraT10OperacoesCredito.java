/*
 * Configures rule T10, whose description says that all reported credit operations in modalities 01
 * to 11 must equal five COSIF asset rubrics minus sixteen deducted rubrics. The no-argument
 * constructor sets classifications AA to H, the modality groups and the to-mature plus overdue
 * codes on somadorAgregado. It then fills contasSoma and contasDeducao. The value constructor
 * applies that setup and then replaces the summer with one holding a given aggregate value,
 * storing a given COSIF value as well.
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

public class RegraT10OperacoesCredito extends AbstractRegraCosifTotal
{
    public RegraT10OperacoesCredito()
    {
        // The nine classifications AA to H, matching T08 and T09.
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

        // The "05" group is passed whole here, unlike T08, and nothing is added on top. The
        // getListaModalidades result therefore goes straight to the summer without a merge list.
        somadorAgregado.setModalidadesIncluidas(
            ModalidadeOperacao.getListaModalidades(
                "01","02","03","04","05","06","07","08","09",
                "10","11"
            )
        );

        // Concatenated into a new list so the FluxoVencimento lists stay unchanged.
        final List<Integer> vencimentos = new ArrayList<Integer>();

        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

        // The five rubrics from the description without punctuation, e.g. 1.6.0.00.00-1 becomes
        // 16000001 and 1.8.8.20.00-7 becomes 18820007.
        contasSoma = Arrays.asList("16000001","18275009","18278006","18281000","18820007");
        // Sixteen codes: 1.6.9.00.00-8 and fifteen 4.9.2 rubrics, e.g. 4.9.2.36.10-3 becomes
        // 49236103. The count and order follow the description text.
        contasDeducao = Arrays.asList("16900008",
            "49206009","49207008","49214008","49217005",
            "49236103","49236206","49236402","49236804","49236907",
            "49248108","49248201","49248407","49248500","49248902",
            "49285006"
        );
    }

    public RegraT10OperacoesCredito(
        final BigDecimal valorAgregado,
        final BigDecimal valorCosif
    )
    {
        // this() fills the account lists first, and the next line replaces the summer whose
        // filters it had set.
        this();
        this.somadorAgregado = new SomadorAgregado(valorAgregado);
        this.valorCosif = valorCosif;
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return CodigoIndicio.T10;
    }

    @Override
    public String getNomeRegra()
    {
        return "Divergência entre as operações de crédito informadas e o contabilizado no Doc 4010";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Describes the same filters and accounts as the constructor, so both must change
        // together.
        return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação de \"01\" até \"11\" " +
            "(todas exceto Operações de Arrendamento, Outros Créditos, Repasses Interfinanceiros, Coobrigações, Títulos de Crédito " +
            "e Limite), " +
            "Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"01\" a \"05\" " +
            "(Operações Próprias) " +
            "e o somatório das operações individualizadas com as operações agregadas para as quais sejam informados, " +
            "simultaneamente Classificação de Risco de \"AA\" até \"H\", " +
            "Modalidade de Operação de \"01\" até \"11\" (todas exceto Operações de Arrendamento, Outros Créditos, " +
            "Repasses Interfinanceiros, Coobrigações, Títulos de Crédito e Limite), Código de Vencimento de \"110\" até \"290\" " +
            "(a Vencer e Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\" COM característica especial \"35\" " +
            "deve ser igual à soma dos saldos das rubricas contábeis " +
            " 1.6.0.00.00-1, " +
            "1.8.2.75.00-9, 1.8.2.78.00-6, 1.8.2.81.00-0" +
            " e 1.8.8.20.00-7" +
            " deduzido do saldo das rubricas contábeis  " +
            "1.6.9.00.00-8, 4.9.2.06.00-9, 4.9.2.07.00-8, 4.9.2.14.00-8, " +
            "4.9.2.17.00-5, 4.9.2.36.10-3, 4.9.2.36.20-6, 4.9.2.36.40-2, " +
            "4.9.2.36.80-4, 4.9.2.36.90-7, 4.9.2.48.10-8, 4.9.2.48.20-1, " +
            "4.9.2.48.40-7, 4.9.2.48.50-0, 4.9.2.48.90-2 e 4.9.2.85.00-6 " +
            " do Documento 4010 - Balancete (COSIF)";
    }
}
