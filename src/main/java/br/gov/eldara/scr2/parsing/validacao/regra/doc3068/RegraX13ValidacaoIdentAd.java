/*
 * Checks that the IdentAd flag agrees with the three overdue-debt quantity fields. When they
 * disagree, it reports the flag, the expected wording and the line number.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3068;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import org.apache.commons.lang.StringUtils;

public class RegraX13ValidacaoIdentAd implements RegraValidacao<Op3068> {

    @Override
    public void validar(Op3068 operacao, IRelatorioErro relatorioErro) {

        if (operacao == null) return;

        // A blank flag, or any value other than S or N in either case, produces no error.
        if (!StringUtils.isBlank(operacao.getIdentAd())) {
            // For S every quantity must be absent. The test is != null, so even an empty string
            // counts as filled here.
            if (operacao.getIdentAd().equalsIgnoreCase("S")
                    && (operacao.getQtdDiv1a14() != null
                    || operacao.getQtdDiv15a90() != null
                    || operacao.getQtdDivAcima90() != null)) {
                relatorioErro.registrarErro(Mensagem.VALIDACAO_IDENT_AD, operacao.getIdentAd(), "n\u00e3o", operacao.getNumeroLinha());
            }

            // For N at least one quantity must hold non-blank text. If all three are blank, the
            // error asks for at least one.
            if (operacao.getIdentAd().equalsIgnoreCase("N")
                    && StringUtils.isBlank(operacao.getQtdDiv1a14())
                    && StringUtils.isBlank(operacao.getQtdDiv15a90())
                    && StringUtils.isBlank(operacao.getQtdDivAcima90())) {
                relatorioErro.registrarErro(Mensagem.VALIDACAO_IDENT_AD, operacao.getIdentAd(), "pelo menos um", operacao.getNumeroLinha());
            }
        }
    }
    // BEGIN: Metodos que nao possuem implementcacao
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
    // END: Metodos que nao possuem implementacao
}
