/*
 * For records of nature OP_05 that are not marked by getIndicadorSaida, requires exactly one
 * additional-information entry of type INF_ADICIONAL_0701; otherwise REGRA_S30 is recorded.
 * validar does the filtering, the count and the report in one pass, and the two completion hooks
 * do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS30 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraS30(boolean isRegistrarErro)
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

        // There is no null guard here: the record and its additional-information list are read
        // directly.
        if ( evolucaoOperacao.getIndicadorSaida() )
        {
            return;
        }

        // Any other nature, including null, fails equals on the constant and skips the rule.
        if ( ! NaturezaOperacao.OP_05.equals(evolucaoOperacao.getNatureza()) )
        {
            return;
        }

        // A count rather than a flag, so both absence and duplicates fail: zero or two 0701
        // entries register the message, one does not.
        int qntInformacaoAdicional0701 = 0;

        for ( AbstractInformacaoAdicional<?> infoAdicional : evolucaoOperacao.getInformacoesAdicionais() )
        {
            if ( TipoInformacaoAdicional.INF_ADICIONAL_0701.equals(infoAdicional.getInfCdTp() ) )
            {
                qntInformacaoAdicional0701++;
            }
        }

        if ( qntInformacaoAdicional0701 != 1 )
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_S30,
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
