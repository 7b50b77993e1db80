/*
 * Reports an operation record for each additional-information entry of type 0101 or 0701 that has
 * no identification code. validar drops null records and null lists, and realizaValidacaoRegra
 * filters the entries by type. camposObrigatoriosNull tests the one required field, and the
 * completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>As informacoes adicionais 0101 e 0701 exigem o codigo de identificacao.</p>
 */
public class RegraC36 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC36(boolean isRegistrarErro)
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
        if (eopEvolucaoOperacao == null
            || eopEvolucaoOperacao.getInformacoesAdicionais() == null)
        {
            return;
        }
        realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        // Sem pendencia de mensagens a serem geradas apos validacao.
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
                                       IRelatorioErro relatorioErro)
    {
        for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais())
        {
            // Calling equals on the constant keeps a null type from throwing, so untyped entries
            // simply fail both tests. The inner if has no braces but binds to this condition, so
            // the field test runs only for the two listed types.
            if (TipoInformacaoAdicional.INF_ADICIONAL_0101.equals(info.getInfCdTp())
                || TipoInformacaoAdicional.INF_ADICIONAL_0701.equals(info.getInfCdTp()))
                if (camposObrigatoriosNull(info))
                {
                    // Each matching entry reports separately with the parent record's remessa,
                    // parte and linha. Two incomplete 0701 entries therefore give two messages at
                    // the same location.
                    super.registrarMensagemRelatorioErro(relatorioErro,
                                Mensagem.REGRA_C36,
                                eopEvolucaoOperacao.getNumeroRemessa(),
                                eopEvolucaoOperacao.getNumeroParteRemessa(),
                                eopEvolucaoOperacao.getNumeroLinha());
                }
        }
    }

    private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
    {
        // Only the identification code is required here, and no other field of the entry is
        // checked.
        return infInformacaoAdicional.getInfCdIdent() == null;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

}
