/*
 * Reports REGRA_S11 for an operation evolution record that has at least one additional information
 * with isInfoAdicionalSaida true while it still carries a maturity flow, a constituted provision
 * or any credit guarantee. validar only scans the additional information, and the content check
 * lives in verificaRegra, which runs at most once per record.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS11 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS11(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        if (evolucaoOperacao == null) {
            return;
        }
        // getInformacoesAdicionais must return a non-null list; an empty list skips the check and
        // reports nothing.
        for (AbstractInformacaoAdicional inf : evolucaoOperacao.getInformacoesAdicionais()) {
            if (inf.isInfoAdicionalSaida()) {
                verificaRegra(evolucaoOperacao, relatorioErro);
                // Stops after the first match so a record yields at most one message.
                break;
            }
        }
    }

    private void verificaRegra(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // Any one of the three conditions is enough, and getGarantiasCredito must not return null.
        if ((evolucaoOperacao.getFluxoVencimento() != null) ||
            (evolucaoOperacao.getProvisaoConstituida() != null) ||
            (!evolucaoOperacao.getGarantiasCredito().isEmpty())) {
            super.registrarMensagemRelatorioErro(
                relatorioErro, Mensagem.REGRA_S11,
                evolucaoOperacao.getNumeroRemessa(),
                evolucaoOperacao.getNumeroParteRemessa(),
                evolucaoOperacao.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        /*
         * Não é necessária implementação
         */
    }

    /**
     * Não há ação a ser tomada
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada

    }
}
