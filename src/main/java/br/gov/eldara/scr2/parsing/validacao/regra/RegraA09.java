/*
 * Derives the average value per operation from the aggregate's maturity-flow total and reports
 * REGRA_A09 when that average lies outside the half-open interval for the declared range code ("1"
 * to "5"). Each helper returns true unless the code is one of its own and the average fits.
 * validar reports only when both helpers return true. The completion hooks are empty because
 * nothing carries over between aggregates.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Regra A09 - Valor médio das operações não pertence à Faixa de valor
 * informada.
 * 
 */
public class RegraA09 implements RegraValidacao<AbstractAgregado> {

    protected static final String FAIXA_VALOR_1 = "1";
    protected static final String FAIXA_VALOR_2 = "2";
    protected static final String FAIXA_VALOR_3 = "3";
    protected static final String FAIXA_VALOR_4 = "4";
    protected static final String FAIXA_VALOR_5 = "5";
    
    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {

        if (agregado == null) return;

        double valorTotal = calcularValorTotal(agregado);
        // Double division does not throw on zero operations. A positive total gives Infinity,
        // which fits only range 5. A zero total gives NaN, which fails every comparison and so is
        // reported.
        double mediaValorDasOperacoes = valorTotal / agregado.getNumOperacoes().intValue();
        
        // Se o valor total do fluxo de vencimentos dividido pela quantidade de operações
        // estiver fora da faixa declarada no agregado, registra erro.
        if (validaFaixaValor1a3(agregado, mediaValorDasOperacoes) && validaFaixaValor4a5(agregado, mediaValorDasOperacoes)) {
            // Example: code "4" with a total of 4000 over 2 operations gives 2000. The first
            // helper returns true because the code is not 1 to 3, and the second finds 1000 <=
            // 2000 < 5000 and returns false, so nothing is reported.
            registraErro(agregado, relatorioErro);
        }

    }

    /**
     * A missing flow or total counts as 0. That gives an average of 0, which fits no range because
     * range 1 requires more than 0.
     */
    private double calcularValorTotal(AbstractAgregado<?> agregado) {
        if (agregado.getFluxoVencimento() == null) {
            return 0;
        }
        BigDecimal valorTotal = agregado.getFluxoVencimento().getValorTotal();
        if (valorTotal == null) {
            return 0;
        }
        return valorTotal.doubleValue();
    }

    private boolean validaFaixaValor1a3(AbstractAgregado<?> agregado, double mediaValorDasOperacoes) {
        boolean erro = true;
        if (FAIXA_VALOR_1.equals(agregado.getFaixaValor().getCodigo())) {
            if (mediaValorDasOperacoes > 0.0d && mediaValorDasOperacoes < 100.00d) {
                erro = false;
            }
        } else if (FAIXA_VALOR_2.equals(agregado.getFaixaValor().getCodigo())) {
            if (mediaValorDasOperacoes >= 100.00d && mediaValorDasOperacoes < 500.00d) {
                erro = false;
            }
        } else if (FAIXA_VALOR_3.equals(agregado.getFaixaValor().getCodigo())) {
            if (mediaValorDasOperacoes >= 500.00d && mediaValorDasOperacoes < 1000.00d) {
                erro = false;
            }
        }
        return erro;
    }

    /**
     * Any code outside "1" to "5" makes both helpers return true, so it is always reported.
     */
    private boolean validaFaixaValor4a5(AbstractAgregado<?> agregado, double mediaValorDasOperacoes) {
        boolean erro = true;
        if (FAIXA_VALOR_4.equals(agregado.getFaixaValor().getCodigo())) {
            if (mediaValorDasOperacoes >= 1000.00d && mediaValorDasOperacoes < 5000.00d) {
                erro = false;
            }
        } else if (FAIXA_VALOR_5.equals(agregado.getFaixaValor().getCodigo())) {
            if (mediaValorDasOperacoes >= 5000.00d) {
                erro = false;
            }
        }
        return erro;
    }
    
    private void registraErro(AbstractAgregado<?> agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A09,
                agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(),
                agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

}
