package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Implementação da regra <b>Regra F01</b>. </br></br>
 * Descrição: </br> A Taxa Efetiva da operação de crédito deverá ser informada com, no mínimo, duas
 * e, no máximo, sete casas decimais. 
 */
public class RegraF01 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        // Null or numerically zero rates are skipped. compareTo ignores scale, so 0, 0.00 and 0E-5
        // are all treated as zero.
        if (eop == null || eop.getTaxaEfetiva() == null
                || BigDecimal.ZERO.compareTo(eop.getTaxaEfetiva()) == 0) {

            return; // Regra não se aplica.
        }

        // scale() counts the decimal places as stored, trailing zeros included. 1.5 (scale 1)
        // fails, 1.50 (scale 2) passes and 1.12345678 (scale 8) fails. A negative scale, as in
        // 1E+3, also fails.
        if ((eop.getTaxaEfetiva().scale() < 2) || (eop.getTaxaEfetiva().scale() > 7)) {
            relatorioErro.registrarErro(Mensagem.REGRA_F01, eop.getTaxaEfetiva(),
                    eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }
}
