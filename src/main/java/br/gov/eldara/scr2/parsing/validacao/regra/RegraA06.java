/*
 * Cross-checks an aggregate's performance code against its maturity flow and reports REGRA_A06 on
 * a mismatch. Two switch helpers split codes 01 to 03 and 04 to 06. Each returns false for codes
 * it does not cover, so the OR in validar tests each code once. Most cases test the highest
 * non-null maturity code; codes 02 to 04 also require a specific earlier maturity to be filled.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra A06 -
 * Verificar a compatibilidade entre o código do desempenho da operação e os códigos de
 * vencimento informados.
 */
public class RegraA06
        implements
        RegraValidacao<AbstractAgregado> {

    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {

        if (agregado == null) {
            return;
        } else if (agregado.getFluxoVencimento() == null) {
            return;
        } else if (agregado.getDesempenhoOperacao() == null) {
            return;
        }

        // Registra erro se o desempenho for incompativel com os vencimentos informados
        if (validaDesempenho01a03(agregado) || validaDesempenho04a06(agregado)) {
            registraErro(agregado, relatorioErro);
        }

    }

    private boolean validaDesempenho01a03(AbstractAgregado agregado) {
        switch (agregado.getDesempenhoOperacao()) {
            case DESEMPENHO_OPERACAO_01:
                // Code 01 allows nothing above 205; for example, a highest code of 210 errs.
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() > 205;
            case DESEMPENHO_OPERACAO_02:
                // Code 02 requires maturity 210 to be filled and nothing at 220 or above. A
                // highest code of 215 with 210 empty still errs.
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= 220 ||
                        agregado.getFluxoVencimento().getVencimento(210) == null;
            case DESEMPENHO_OPERACAO_03:
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= 230 ||
                        agregado.getFluxoVencimento().getVencimento(220) == null;
            default:
                return false;
        }

    }

    private boolean validaDesempenho04a06(AbstractAgregado agregado) {
        switch (agregado.getDesempenhoOperacao()) {
            case DESEMPENHO_OPERACAO_04:
                // Code 04 requires maturity 230 to be filled and nothing at 240 or above.
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= 240 ||
                        agregado.getFluxoVencimento().getVencimento(230) == null;
            case DESEMPENHO_OPERACAO_05:
                // Code 05 accepts a highest code from 240 up to, but not including, 310. For
                // example, 300 passes, while 235 and 310 err.
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= 310 ||
                        agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() < 240;
            case DESEMPENHO_OPERACAO_06:
                // Code 06 needs a highest code of at least 310.
                return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() < 310;
            default:
                return false;
        }
    }

    private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A06,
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
