package br.gov.eldara.scr2.parsing.validacao.regra;

import java.math.BigDecimal;

public class FaixaValorProvisao {

    private BigDecimal limiteInferior;
    private BigDecimal limiteSuperior;
    private boolean limitesIguais;

    /**
     * Both bounds are parsed by BigDecimal, so a non-numeric string throws NumberFormatException
     * here.
     */
    public FaixaValorProvisao(String limiteInferiorDouble, String limiteSuperiorDouble) {
        this.limiteInferior = new BigDecimal(limiteInferiorDouble);
        this.limiteSuperior = new BigDecimal(limiteSuperiorDouble);
        // BigDecimal.equals compares scale too, so "1.0" and "1.00" are not treated as equal. That
        // pair would form the half-open range [1.0, 1.00), which contains no value.
        this.limitesIguais = this.limiteInferior.equals(this.limiteSuperior);
    }

    /**
     * Valor eh considerado fora da faixa se:
     * valor < limiteInferior
     * ou
     * valor >= limiteSuperior (quando os limites nao sao iguais)
     * 
     * @param valorAlvo o valor alvo
     * @return <code>true</code> se o valor estiver dentro dos limites.
     */
    public boolean isValorDentroDaFaixa(BigDecimal valorAlvo) {

        if (limitesIguais) {
            return limiteInferior.compareTo(valorAlvo) == 0;
        } else {
            // Half-open range. With bounds "0.5" and "1", the values 0.5 and 0.99 are inside and 1
            // is outside.
            return (limiteInferior.compareTo(valorAlvo) <= 0)
                    && (limiteSuperior.compareTo(valorAlvo) > 0);
        }

    }

    /**
     * @return Representacao em string da faixa no formato <code>[xx.xx, yy.yy)</code> ou
     *         <code>[xx.xx, xx.xx]</code> quando os valores inferiores e superior da faixa sao iguais
     */
    @Override
    public String toString() {
        if (limitesIguais) {
            // %.2f rounds for display only; the comparisons use the full values.
            return String.format("[%.2f, %.2f]", limiteInferior, limiteSuperior);
        } else {
            return String.format("[%.2f, %.2f)", limiteInferior, limiteSuperior);
        }
    }

}
