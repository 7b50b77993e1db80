/*
 * Reports an operation evolution classified CLASSIFICACAO_RISCO_HH that has no non-null maturity
 * at codes 310, 320 or 330. An operation is exempt when any of its additional informations has a
 * type contained in TipoInformacaoAdicional.INF_03. validar runs the exemption scan first, then
 * the classification test, then temVencimentos, and registers REGRA_S56 with the remittance
 * number, part and line. A null info list counts as no exemption, and a null flow counts as no
 * maturities.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>
 * Para operações com classificação 'HH', deve haver ao menos um dos vencimentos 310, 320 ou 330, exceto nas operações que possuam informações 
 * adicionais do tipo INF_03.
 * </p>
 */
public class RegraS56 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor da classe.
     * 
     * @param registrarErro
     */
    public RegraS56(final boolean registrarErro) {
        super(registrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // isExcecao runs before the classification check, so the info list is scanned for every
        // operation, not only HH ones.
        if (!this.isExcecao(eop) && eop.getClassificacao() == ClassificacaoRisco.CLASSIFICACAO_RISCO_HH) {
            if (!this.temVencimentos(eop)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S56, eop.getNumeroRemessa(),
                    eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
    }

    /**
     * @param eop
     * @return isExcecao.
     */
    private boolean isExcecao(final AbstractEvolucaoOperacao<?> eop) {
        // With a null info list there is no exemption, so an HH operation without infos still has
        // its maturities checked.
        if (eop.getInformacoesAdicionais() != null) {
            for (final AbstractInformacaoAdicional<?> info : eop.getInformacoesAdicionais()) {
                // The scan ends at the first info whose type INF_03 contains.
                if (TipoInformacaoAdicional.INF_03.contains(info.getInfCdTp())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param eop
     * @return temVencimentos.
     */
    private boolean temVencimentos(final AbstractEvolucaoOperacao<?> eop) {
        final FluxoVencimento fluxo = eop.getFluxoVencimento();
        // A null flow counts as having none of the three maturities, so an HH operation with no
        // flow and no exemption is reported.
        return (fluxo != null) && (fluxo.isVencimentoNaoNulo(310) || fluxo.isVencimentoNaoNulo(320)
                || fluxo.isVencimentoNaoNulo(330));
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

}
