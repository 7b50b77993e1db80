/*
 * For records of nature OP_12 or OP_16 that are not marked by getIndicadorSaida, requires at least
 * one additional-information entry of type INF_ADICIONAL_1003; if there is none, REGRA_S31 is
 * recorded. All the work happens in validar, and the completion hooks are empty.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS31 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{
    public RegraS31(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        //NAO USADO
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro)
    {
        // The record is read without a null check, so callers must pass a non-null one.
        if ( evolucaoOperacao.getIndicadorSaida() )
        {
            return;
        }

        if ( ! ( NaturezaOperacao.OP_12.equals(evolucaoOperacao.getNatureza()) || NaturezaOperacao.OP_16.equals(evolucaoOperacao.getNatureza()) ) )
        {
            return;
        }

        // Only presence matters: several 1003 entries are accepted, unlike the exact count in
        // RegraS30. The loop never stops early.
        boolean haPeloMenosUmaInfoAdicionalValida = false;

        for ( AbstractInformacaoAdicional<?> infoAdicional : evolucaoOperacao.getInformacoesAdicionais() )
        {
            if ( TipoInformacaoAdicional.INF_ADICIONAL_1003.equals(infoAdicional.getInfCdTp() ) )
            {
                haPeloMenosUmaInfoAdicionalValida = true;
            }

        }

        // An empty list leaves the flag false and is therefore reported.
        if (  ! haPeloMenosUmaInfoAdicionalValida )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S31,
                                                 evolucaoOperacao.getNumeroRemessa(),
                                                 evolucaoOperacao.getNumeroParteRemessa(),
                                                 evolucaoOperacao.getNumeroLinha());
        }

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        //Não Usado

    }

}
