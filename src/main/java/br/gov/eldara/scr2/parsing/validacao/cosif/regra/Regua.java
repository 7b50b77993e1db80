/*
 * Holds a relative-variation limit and an absolute-value limit, and reports a divergence only when
 * a difference goes beyond both.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Regua
{
    private BigDecimal valorAbsolutoRegua;
    private BigDecimal variacaoRegua;

    public Regua(
        final double variacao,
        final double valorAbsoluto
    )
    {
        super();
        // BigDecimal.valueOf(double) uses the double's canonical decimal form, so 0.05 is stored
        // as 0.05.
        this.valorAbsolutoRegua = BigDecimal.valueOf(valorAbsoluto);
        this.variacaoRegua = BigDecimal.valueOf(variacao);
    }

    /**
     * Both comparisons are strict and joined by AND. With variation 0.05 and value 1000000,
     * relative 0.06 with absolute 2000000 gives true, while relative 0.06 with absolute 500000, or
     * a relative of exactly 0.05, gives false.
     */
    public boolean temDivergencia(
        final BigDecimal divergenciaRelativa,
        final BigDecimal divergenciaAbsoluta
    )
    {
        return
            divergenciaRelativa.compareTo(variacaoRegua) > 0 &&
            divergenciaAbsoluta.compareTo(valorAbsolutoRegua) > 0;
    }

    public BigDecimal getValorAbsoluto()
    {
        return valorAbsolutoRegua;
    }
    public void setValorAbsoluto(final BigDecimal valorAbsoluto)
    {
        this.valorAbsolutoRegua = valorAbsoluto;
    }
    public BigDecimal getVariacao()
    {
        return variacaoRegua;
    }
    public void setVariacao(final BigDecimal variacao)
    {
        this.variacaoRegua = variacao;
    }

    @Override
    public String toString()
    {
        // The variation is truncated to two decimals here, so a limit of 0.001 prints as 0.00.
        return "Regua :: Variação: "+this.variacaoRegua.setScale(2, RoundingMode.DOWN)+" - Valor: "+this.valorAbsolutoRegua+"";
    }
}
