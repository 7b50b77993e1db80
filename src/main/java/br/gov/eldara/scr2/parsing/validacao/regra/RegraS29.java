/*
 * Flags a record whose maturity flow has a value in code 310, 320 or 330 while its days overdue
 * are at or below that code's limit of 180, 540 or 1620; a hit records Mensagem.REGRA_S29. validar
 * skips a null record or flow, then realizaValidacaoRegra tests the three codes in that order. At
 * most one message is registered per record. Both completion hooks are empty, so each record is
 * judged on its own.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS29 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    /**
     * Inclusive upper limits for codes 310, 320 and 330 in turn; the comparisons use <=, so
     * exactly 180 days with code 310 present still fails.
     */
    private static final int DIAS_ATRASO_180 = 180;
    private static final int DIAS_ATRASO_540 = 540;
    private static final int DIAS_ATRASO_1620 = 1620;

    public RegraS29(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        //NAO USADO

    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
    {
        // The flow is read in every branch, so without it the rule does not apply.
        if ( eopEvolucaoOperacao == null
                || eopEvolucaoOperacao.getFluxoVencimento() == null)
        {
            return;
        }

        realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }

    /**
     * Dias de atraso ausentes são tratados como zero.
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            IRelatorioErro relatorioErro)
    {
        // A null day count becomes 0, which is below every limit, so any of the three codes being
        // present triggers the message.
        int diasAtraso = eopEvolucaoOperacao.getDiasAtraso() == null ? 0
                : eopEvolucaoOperacao.getDiasAtraso().intValue();

        // The else-if chain stops at the first hit. If 310 is filled but days exceed 180, the 320
        // and 330 checks still run. Example: 200 days with 310 and 320 set skips the first branch
        // and fails the second.
        if ( eopEvolucaoOperacao.getFluxoVencimento().getVenc310() != null && diasAtraso <= DIAS_ATRASO_180  )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S29,
                                                 eopEvolucaoOperacao.getNumeroRemessa(),
                                                 eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                 eopEvolucaoOperacao.getNumeroLinha());
        }

        else if ( eopEvolucaoOperacao.getFluxoVencimento().getVenc320() != null && diasAtraso <= DIAS_ATRASO_540  )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S29,
                                                 eopEvolucaoOperacao.getNumeroRemessa(),
                                                 eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                 eopEvolucaoOperacao.getNumeroLinha());
        }

        else if ( eopEvolucaoOperacao.getFluxoVencimento().getVenc330() != null && diasAtraso <= DIAS_ATRASO_1620  )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S29,
                                                 eopEvolucaoOperacao.getNumeroRemessa(),
                                                 eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                 eopEvolucaoOperacao.getNumeroLinha());
        }

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        //não usado

    }

}
