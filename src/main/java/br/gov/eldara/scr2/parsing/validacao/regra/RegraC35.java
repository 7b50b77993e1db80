package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>Operacoes de modalidade de coobrigacao/cessao exigem a informacao adicional 1201,
 * e somente elas podem informa-la.</p>
 */
public class RegraC35 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC35(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            IRelatorioErro relatorioErro)
    {
        // There is no null guard here. The caller must pass a non-null record, because it is
        // dereferenced. A null additional-info list counts as having no 1201.
        boolean modalidadeEsperada = verificaModalidadeOperacao(eopEvolucaoOperacao
                .getModalidade());
        boolean infEsperada = verificaSePossuiInformacaoAdicionalTp1201(eopEvolucaoOperacao);
        // This is an exclusive-or. A message is raised when a coobrigacao/cessao modality lacks
        // 1201, or when any other modality carries it.
        if ((modalidadeEsperada && !infEsperada) || (!modalidadeEsperada && infEsperada))
        {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C35,
                    eopEvolucaoOperacao.getNumeroRemessa(),
                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        // Sem pendencia de mensagens a serem geradas apos validacao.
    }

    /**
     * Returns at the first 1201 item, so repeated 1201 items count as one. Calling equals on the
     * constant lets a null type simply not match.
     */
    private boolean verificaSePossuiInformacaoAdicionalTp1201(
            AbstractEvolucaoOperacao<?> eopEvolucaoOperacao)
    {
        if (eopEvolucaoOperacao.getInformacoesAdicionais() == null)
        {
            return false;
        }
        for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao.getInformacoesAdicionais())
        {
            if (TipoInformacaoAdicional.INF_ADICIONAL_1201.equals(info.getInfCdTp()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

    /**
     * The modality qualifies only through membership in COOBRIGACAO_CESSAO.
     */
    private boolean verificaModalidadeOperacao(ModalidadeOperacao modalidadeOperacao)
    {
        return ModalidadeOperacao.COOBRIGACAO_CESSAO.contains(modalidadeOperacao);
    }

}
