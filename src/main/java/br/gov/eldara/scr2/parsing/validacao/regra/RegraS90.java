/*
 * Reports REGRA_S90 when an operation of an 08xx modality informs only a credit-to-release
 * maturity yet carries SICOR information. EopEvolucaoOperacao and CopCorrecaoOperacao go through
 * the same three tests, each on its own SICOR type, and any other subtype is ignored. The message
 * gets a single text with remessa, parte and linha.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS90 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS90(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        boolean modalidade08XX;
        boolean informouApenasVencimentoCreditoALiberar;

        if (eop instanceof EopEvolucaoOperacao) {
            SicInformacaoSicor sicor = ((EopEvolucaoOperacao) eop).getInformacaoSicor();
            FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();

            // A null modality counts as not 08xx. Example: "0801" passes, "0108" does not.
            modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
            // A null maturity flow counts as not meeting the condition.
            informouApenasVencimentoCreditoALiberar =
                    fluxoVencimento != null && fluxoVencimento.informouApenasVencimentoCreditoALiberar();

            // All three must hold; an operation with no SICOR block is not reported.
            if (modalidade08XX && informouApenasVencimentoCreditoALiberar && sicor != null) {

                String dadosOperacao = String.format(
                        "(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)",
                        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S90, dadosOperacao);

            }
        } else if(eop instanceof CopCorrecaoOperacao) {
            // Same test for correction records, reading the correction's own SICOR entity.
            CopSicInformacaoSicor copSic = ((CopCorrecaoOperacao) eop).getInformacaoSicor();
            FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();

            modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
            informouApenasVencimentoCreditoALiberar =
                    fluxoVencimento != null && fluxoVencimento.informouApenasVencimentoCreditoALiberar();

            if (modalidade08XX && informouApenasVencimentoCreditoALiberar && copSic != null) {

                String dadosOperacaoCorrecao = String.format(
                        "(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)",
                        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S90, dadosOperacaoCorrecao);

            }
        }
    }


    /**
     * Prefix test only: any code starting with "08", of any length, matches, and a null code does
     * not.
     */
    private boolean ehModalidade08xx(String modalidade) {
        return modalidade != null && modalidade.startsWith("08");
    }

    private boolean temApenasVerticeV60ouV80(EopEvolucaoOperacao eopEvolucaoOperacao) {
        boolean temApenasVertice60ou80 = false;

        return temApenasVertice60ou80;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro paramIRelatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro paramIRelatorioErro) {
    }
}
