/*
 * For records of nature OP_13, OP_14 or OP_15 that are not marked by getIndicadorSaida, requires
 * at least one additional-information entry whose type is INF_ADICIONAL_0702, 0703, 0704, 0705,
 * 0706 or 0707; otherwise REGRA_S32 is recorded. validar filters the record and loops over its
 * entries, asking verificaInformacaoAdicionarValida about each type. The completion hooks are
 * empty, so nothing is kept between records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS32 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{
    public RegraS32(boolean isRegistrarErro)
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

        // The record is dereferenced without a null check.
        if ( evolucaoOperacao.getIndicadorSaida() )
        {
            return;
        }

        // A null nature matches none of the three constants, so such a record is skipped rather
        // than reported.
        if ( ! ( NaturezaOperacao.OP_13.equals(evolucaoOperacao.getNatureza()) ||
                NaturezaOperacao.OP_14.equals(evolucaoOperacao.getNatureza() ) ||
                NaturezaOperacao.OP_15.equals(evolucaoOperacao.getNatureza() ) ) )
        {
            return;
        }

        boolean haPeloMenosUmaInfoAdicionalValida = false;

        // Every entry is visited even after a match; the result depends only on whether at least
        // one accepted type exists.
        for ( AbstractInformacaoAdicional<?> infoAdicional : evolucaoOperacao.getInformacoesAdicionais() )
        {
            if ( verificaInformacaoAdicionarValida(infoAdicional) )
            {
                haPeloMenosUmaInfoAdicionalValida = true;
            }
        }

        // An empty list, or one holding only other types such as 0701 or 1003, registers the
        // message.
        if ( !haPeloMenosUmaInfoAdicionalValida )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S32,
                                                 evolucaoOperacao.getNumeroRemessa(),
                                                 evolucaoOperacao.getNumeroParteRemessa(),
                                                 evolucaoOperacao.getNumeroLinha());

        }

    }

    /**
     * Compares the entry's type with six constants one after another and returns at the first
     * match. A null getInfCdTp() fails every equals and yields false. Adding an accepted type
     * means adding one more test before the final return.
     */
    private boolean verificaInformacaoAdicionarValida(AbstractInformacaoAdicional<?> infoAdicional)
    {
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0702.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0703.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0704.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0705.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0706.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }
        if ( TipoInformacaoAdicional.INF_ADICIONAL_0707.equals(infoAdicional.getInfCdTp() ) )
        {
            return true;
        }

        return false;

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        //NAO USADO

    }

}
