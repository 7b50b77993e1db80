/*
 * Checks one aggregate at a time: an aggregate in the above-5000 value range whose operation
 * nature is not [32] is reported under REGRA_A08 with its remittance, part and line numbers. The
 * rule keeps no state, so both completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra A08 - Agregado na faixa de valor acima de 5.000 deve possuir natureza
 * da operação [32]; caso contrário, registra erro.
 *
 */
public class RegraA08 implements RegraValidacao<AbstractAgregado> {

    protected static final FaixaValor FAIXA_VALOR_5 = FaixaValor.ACIMA_DE_5000;
    
    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        if (agregado == null) {
            return;
        }
        // Calling equals on the constants keeps null fields from throwing. A null range never
        // fails, while the above-5000 range with a null nature fails because the negated check is
        // true.
        if (FAIXA_VALOR_5.equals(agregado.getFaixaValor()) &&
                !NaturezaOperacao.OP_32.equals(agregado.getNatureza())) {
            registraErro(agregado, relatorioErro);
        }
    }

    private void registraErro(AbstractAgregado agregado,
            IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A08,
                agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(),
                agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
