/*
 * Requires every record of modality 1512 to carry at least one additional-information entry of
 * type 1203, and reports the record once when none is found. validar filters out null records and,
 * outside 1512, null lists. realizaValidacaoRegra repeats the modality test because records of
 * other modalities that have a list still reach it. Records of other modalities are never
 * reported, and the empty completion hooks keep no state across records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>Operacoes da modalidade 1512 exigem a informacao adicional 1203.</p>
 */
public class RegraC38 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC38(boolean isRegistrarErro)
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
        // A null list returns early only outside modality 1512; a 1512 record with no list is
        // still checked.
        if (eopEvolucaoOperacao == null
            || (eopEvolucaoOperacao.getInformacoesAdicionais() == null
                && !ModalidadeOperacao.MODALIDADE_1512.equals(eopEvolucaoOperacao.getModalidade())))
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
        // Starts false, so a null list, an empty list or a list with no 1203 entry each lead to
        // exactly one report.
        boolean possueInfoAdicional = false;
        // Re-checked here because the guard in validar lets through any record with a non-null
        // list. Without this test, every modality would be held to the 1203 requirement.
        if (ModalidadeOperacao.MODALIDADE_1512.equals(eopEvolucaoOperacao.getModalidade()))
        {
            if (eopEvolucaoOperacao.getInformacoesAdicionais() != null)
            {
                for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais())
                {
                    // The loop does not stop at the first match, so extra 1203 entries change
                    // nothing; the flag only moves from false to true.
                    if (TipoInformacaoAdicional.INF_ADICIONAL_1203.equals(info.getInfCdTp()))
                    {
                        possueInfoAdicional = true;
                    }
                }
            }
            if (!possueInfoAdicional)
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                    Mensagem.REGRA_C38,
                                    eopEvolucaoOperacao.getNumeroRemessa(),
                                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                                    eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }
    
}
