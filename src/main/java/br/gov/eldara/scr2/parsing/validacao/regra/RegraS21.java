package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra de validação S21, que consiste em verificar se o campo <b>Modalidade</b> está preenchido
 * com <b>15</b>, se os campos de <b>Fluxo de Vencimento</b> para os vencimentos <b>310</b>, <b>320</b> e
 * <b>330</b> não deverão ser preenchidos.
 */
public class RegraS21 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null operation, modalidade or fluxo de vencimento skips the rule without registering
        // anything.
        if (evolucaoOperacao != null
                && evolucaoOperacao.getModalidade() != null
                && evolucaoOperacao.getFluxoVencimento() != null) {

            // Only modalidade code "15" goes on to the vencimento check. Every other modalidade
            // returns here with no message.
            if (!this.isModalidade15(evolucaoOperacao.getModalidade())) {
                return;
            }

            // One filled vencimento among 310, 320 and 330 is enough. Several filled ones still
            // give one message per operation.
            if (evolucaoOperacao.getFluxoVencimento().getVenc310() != null
                    || evolucaoOperacao.getFluxoVencimento().getVenc320() != null
                    || evolucaoOperacao.getFluxoVencimento().getVenc330() != null) {
                // This rule always registers directly on relatorioErro, and it also passes the
                // contract code.
                relatorioErro.registrarErro(Mensagem.REGRA_S21, evolucaoOperacao.getCodigoContrato(),
                        evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(),
                        evolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /**
     * Verifica se a modalidade esta preenchida com 15.
     * 
     * @param modalidadeOperacao
     * @return TRUE CasoSeja FALSE CasoNao Seja
     */
    private boolean isModalidade15(ModalidadeOperacao modalidadeOperacao) {
        boolean isModalidade15 = false;
        // With the literal on the left, a null modalidade code counts as no match.
        if ("15".equals(modalidadeOperacao.getCodigoModalidade())) {
            isModalidade15 = true;
        }
        return isModalidade15;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
