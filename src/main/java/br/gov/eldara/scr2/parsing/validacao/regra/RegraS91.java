/*
 * Reports REGRA_S91 when an operation outside the 08xx modalities carries a SICOR block with any
 * of the listed fields filled. RegraS90, by contrast, looks at 08xx operations. Evolution and
 * correction records are checked the same way, each on its own SICOR type, and other subtypes are
 * ignored.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS91 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS91(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        boolean modalidade08XX;

        if (eop instanceof EopEvolucaoOperacao) {
            SicInformacaoSicor sicor = ((EopEvolucaoOperacao) eop).getInformacaoSicor();
            // A null modality or code counts as not 08xx, so such an operation is subject to the
            // check.
            modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;

            // refBacen counts only when non-null and not empty; each other field counts when
            // non-null. Example: modality "0202" with only ordem set is reported, while a block
            // with empty refBacen and all other fields null is not.
            if (!modalidade08XX
                && sicor != null
                    && (((sicor.getRefBacen() != null) && (!"".equals(sicor.getRefBacen())))
                            || (sicor.getOrdem() != null) || (sicor.getVlrSaldoTot() != null)
                            || (sicor.getVlrSaldoVinc() != null) || (sicor.getSituacao() != null)
                            || (sicor.getTpBonusRebate() != null) || (sicor.getVlrBonusRebate() != null)
                            || (sicor.getDtBonusRebate() != null))) {

                String dadosOperacao = String.format(
                        "(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)",
                        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S91, dadosOperacao);

            }
        } else if (eop instanceof CopCorrecaoOperacao) {
            // Same test on the correction record's SICOR entity.
            CopSicInformacaoSicor copSic = ((CopCorrecaoOperacao) eop).getInformacaoSicor();
            modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;

            if (!modalidade08XX
                    && copSic != null
                    && (((copSic.getRefBacen() != null) && (!"".equals(copSic.getRefBacen())))
                            || (copSic.getOrdem() != null) || (copSic.getVlrSaldoTot() != null)
                            || (copSic.getVlrSaldoVinc() != null) || (copSic.getSituacao() != null)
                            || (copSic.getTpBonusRebate() != null) || (copSic.getVlrBonusRebate() != null)
                            || (copSic.getDtBonusRebate() != null))) {

                String dadosOperacaoCorrecao = String.format(
                        "(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)",
                        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S91, dadosOperacaoCorrecao);
            }
        }
    }

    /**
     * Same prefix test as in RegraS90: "08" at the start of the code, any length.
     */
    private boolean ehModalidade08xx(String modalidade) {
       return modalidade != null && modalidade.startsWith("08");
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro paramIRelatorioErro) {
     }

    @Override
    public void concluirValidacao(IRelatorioErro paramIRelatorioErro) {
    }
}
