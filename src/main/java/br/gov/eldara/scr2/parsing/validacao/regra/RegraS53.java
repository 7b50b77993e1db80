/*
 * Reports an operation evolution when its modality is one of six listed and its maturity flow has
 * a non-null value at code 60 or 80. validar returns early on a null evolution, modality or flow,
 * then tests modality membership, then the two codes. The registered message carries the contract
 * code, remittance number, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 * <p>
 * Verifica se as modalidades possuem vencimentos(60 ou 80) válidos.
 * </p>
 */
public class RegraS53 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Conjunto de modalidades que deve ser verificadas
     */
    private final Set<ModalidadeOperacao> modalidades = EnumSet.of(ModalidadeOperacao.MODALIDADE_0101, ModalidadeOperacao.MODALIDADE_0204,
            ModalidadeOperacao.MODALIDADE_0210, ModalidadeOperacao.MODALIDADE_1304, ModalidadeOperacao.MODALIDADE_0213,
            ModalidadeOperacao.MODALIDADE_0214);

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS53(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
        // Any missing piece ends validation without a message, so an in-scope modality with no
        // flow is never reported.
        if ((evolucaoOperacao == null) || (evolucaoOperacao.getModalidade() == null) || (evolucaoOperacao.getFluxoVencimento() == null)) {
            return;
        }

        if (this.modalidades.contains(evolucaoOperacao.getModalidade())) {

            final FluxoVencimento fluxo = evolucaoOperacao.getFluxoVencimento();
            // At most one message per operation, even when codes 60 and 80 are both non-null.
            if (fluxo.isVencimentoNaoNulo(60) || fluxo.isVencimentoNaoNulo(80)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S53, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
                        .getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {

    }

}
