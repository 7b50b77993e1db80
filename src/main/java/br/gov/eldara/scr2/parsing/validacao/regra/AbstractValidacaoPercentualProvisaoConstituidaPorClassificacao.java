/*
 * Maps each risk classification to its allowed range of provision percentage and computes the
 * percentage an object actually holds. Subclasses take the range from getFaixa and compare it with
 * calcularPorcentagemProvisao. The table is built once, when the class is loaded.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.IRegraPercentagemProvisaoConstituidaPorClassificacao;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Verifica o percentual de provisão de acordo com a classificacao de risco
 * 
 */
public abstract class AbstractValidacaoPercentualProvisaoConstituidaPorClassificacao
{
    /**
     * Percentage limits are kept as strings and handed to FaixaValorProvisao.
     */
    protected static final String LIM_INF_AA = "0.00";

    protected static final String LIM_SUP_AA = "0.50";

    protected static final String LIM_SUP_A = "1.00";

    protected static final String LIM_SUP_B = "3.00";

    protected static final String LIM_SUP_C = "10.00";

    protected static final String LIM_SUP_D = "30.00";

    protected static final String LIM_SUP_E = "50.00";

    protected static final String LIM_SUP_F = "70.00";

    protected static final String LIM_SUP_G = "100.00";

    private static Map<ClassificacaoRisco, FaixaValorProvisao> mapaFaixaPorClas = new HashMap<ClassificacaoRisco, FaixaValorProvisao>();

    static
    {

        // Each range starts at the previous classification's upper limit; for example, B covers
        // 1.00 to 3.00. H and HH both get the single-point range 100.00 to 100.00.
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_AA,
                             new FaixaValorProvisao(LIM_INF_AA, LIM_SUP_AA));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_A,
                             new FaixaValorProvisao(LIM_SUP_AA, LIM_SUP_A));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_B,
                             new FaixaValorProvisao(LIM_SUP_A, LIM_SUP_B));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_C,
                             new FaixaValorProvisao(LIM_SUP_B, LIM_SUP_C));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_D,
                             new FaixaValorProvisao(LIM_SUP_C, LIM_SUP_D));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_E,
                             new FaixaValorProvisao(LIM_SUP_D, LIM_SUP_E));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_F,
                             new FaixaValorProvisao(LIM_SUP_E, LIM_SUP_F));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_G,
                             new FaixaValorProvisao(LIM_SUP_F, LIM_SUP_G));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_H,
                             new FaixaValorProvisao(LIM_SUP_G, LIM_SUP_G));
        mapaFaixaPorClas.put(ClassificacaoRisco.CLASSIFICACAO_RISCO_HH,
                             new FaixaValorProvisao(LIM_SUP_G, LIM_SUP_G));
    }

    /**
     * Returns null for a classification that was not placed in the map.
     */
    protected FaixaValorProvisao getFaixa(ClassificacaoRisco risco)
    {
        return mapaFaixaPorClas.get(risco);
    }

    /**
     * Example: a provision of 5 on a flow total of 200 gives 5 / 200 * 100 = 2.5. The division is
     * done in double, so the result carries binary rounding. A zero total produces Infinity or
     * NaN, which the BigDecimal constructor rejects with NumberFormatException.
     */
    protected java.math.BigDecimal calcularPorcentagemProvisao(IRegraPercentagemProvisaoConstituidaPorClassificacao objetoValidado)
    {
        return new BigDecimal(objetoValidado.getProvisaoConstituida().doubleValue()
                / objetoValidado.getFluxoVencimento().getValorTotal().doubleValue() * 100);
    }

    /**
     * Empty: no state is collected across objects.
     */
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {

    }

}
