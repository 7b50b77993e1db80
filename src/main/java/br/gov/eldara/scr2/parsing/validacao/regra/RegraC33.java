package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>Os dias de atraso devem ser informados se, e somente se, houver vencimentos
 * informados no intervalo 205 a 330 do fluxo de vencimento.</p>
 */
public class RegraC33 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC33(boolean isRegistrarErro)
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
        // A record without a maturity flow is skipped entirely, so days overdue informed there
        // raises no message.
        if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getFluxoVencimento() == null)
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
        FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();

        //Verifica se os vencimentos do intervalo 205 a 330 sao nulos.
        boolean isNuloVencimentosVencidos = fluxoVencimento.isVencsNulosInterv(205, 330);

        // This is an exclusive-or. Days overdue must be present exactly when the 205 to 330 range
        // has values. Values with no days overdue fail, and days overdue with an empty range fail.
        // The other two combinations pass.
        if ((!isNuloVencimentosVencidos && eopEvolucaoOperacao.getDiasAtraso() == null)
        || (isNuloVencimentosVencidos && eopEvolucaoOperacao.getDiasAtraso() != null))
        {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C33,
                    eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

}
