/*
 * Reports an operation record once for each type-1202 additional-information entry that has no
 * code; this rule reads getInfCd, not the identification code. validar returns early for a null
 * record or a null list. realizaValidacaoRegra filters and reports, and camposObrigatoriosNull
 * holds the field test. Neither completion hook does anything.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>A informacao adicional 1202 exige o codigo.</p>
 */
public class RegraC37 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC37(boolean isRegistrarErro)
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
        // An absent list is treated as nothing to check, so a record without any entries never
        // fails this rule.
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
            // Comparing from the constant side tolerates entries with a null type. Because of the
            // &&, the code is read only for 1202 entries.
            if (TipoInformacaoAdicional.INF_ADICIONAL_1202.equals(info.getInfCdTp())
                && camposObrigatoriosNull(info))
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                            Mensagem.REGRA_C37,
                            eopEvolucaoOperacao.getNumeroRemessa(),
                            eopEvolucaoOperacao.getNumeroParteRemessa(),
                            eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
    {
        // An entry whose code is null fails, and any non-null code passes whatever its value.
        return infInformacaoAdicional.getInfCd() == null;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

}
