/*
 * Reports an operation record once for each type-1203 additional-information entry whose
 * identification code is null. validar returns early for a null record or a null list,
 * realizaValidacaoRegra scans the entries, and camposObrigatoriosNull holds the field test. This
 * rule does not require a 1203 entry to exist, so a record without one produces no report here.
 * The empty completion hooks keep nothing between records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>A informacao adicional 1203 exige o codigo de identificacao.</p>
 */
public class RegraC39 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC39(boolean isRegistrarErro)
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
            // Calling equals on the constant lets entries with a null type pass without an
            // exception. The identification code is read only once the type matches.
            if (TipoInformacaoAdicional.INF_ADICIONAL_1203.equals(info.getInfCdTp())
                && camposObrigatoriosNull(info))
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                            Mensagem.REGRA_C39,
                            eopEvolucaoOperacao.getNumeroRemessa(),
                            eopEvolucaoOperacao.getNumeroParteRemessa(),
                            eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
    {
        // Only getInfCdIdent matters, so a 1203 entry that has a code but no identification code
        // still fails.
        return infInformacaoAdicional.getInfCdIdent() == null;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }
    
}
