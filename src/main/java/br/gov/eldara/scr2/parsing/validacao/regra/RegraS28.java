/*
 * Checks an operation-evolution record against its maturity flow. The more days overdue, the
 * narrower the band of maturity codes up to 290 that must all be null. validar drops a null record
 * or a null flow. realizaValidacaoRegra then picks the band from diasAtraso and calls one private
 * helper, each a fixed call to isVencsNulosInterv with a start code and 290. A violation records
 * Mensagem.REGRA_S28 through the inherited registrarMensagemRelatorioErro. The class keeps no
 * fields of its own, and both completion hooks are empty, so each record is judged on its own.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * The flag given to the constructor goes to ControleRegistroAvisoErro, and every report call in
 * this rule goes through that superclass.
 */
public class RegraS28 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{   //~ — Construtores ==========================================================
    /**
     * Instancia objeto <code>RegraS28</code> .
     * @param isRegistrarErro <code>TRUE</code> caso o erro seja registrado no
     *        relatório de erro.
     */
    public RegraS28(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    //~ — Métodos públicos ======================================================

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
    {

        // Every branch of realizaValidacaoRegra reads getFluxoVencimento(), so a missing record or
        // flow means the rule does not apply and nothing is reported.
        if ( eopEvolucaoOperacao == null || eopEvolucaoOperacao.getFluxoVencimento() == null )
        {
            return;
        }
        else
        {
            realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
        }

    }

    /**
     * Empty because each message of this rule is registered inside validar, so nothing is gathered
     * for a later step.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        //Não usado
    }

    /**
     * Empty for the same reason: no state is kept between records.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
    }

    /**
     * Conforme a faixa de dias de atraso, exige que os vencimentos a partir do
     * código correspondente até o 290 estejam nulos.
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao eopEvolucaoOperacao, IRelatorioErro relatorioErro)
    {
        // The largest non-null code only selects the first branch below; its value is never
        // compared with any band.
        Integer maiorCodigoVencimentoNaoNulo = eopEvolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo();
        Integer diasAtraso =  eopEvolucaoOperacao.getDiasAtraso();

        // When diasAtraso is null, the widest band, 205 to 290, must be null whatever the largest
        // code is. When only the largest code is null and diasAtraso is present, the method
        // returns without checking anything.
        if ( maiorCodigoVencimentoNaoNulo == null || diasAtraso == null )
        {
            // Example: no delay days and a value in code 250 makes the 205 check false, so
            // REGRA_S28 is registered.
            if ( diasAtraso == null && ! verificaIntervaloNulo205a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                                                    Mensagem.REGRA_S28,
                                                    eopEvolucaoOperacao.getNumeroRemessa(),
                                                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                    eopEvolucaoOperacao.getNumeroLinha());

            }
            // Needed so that a null diasAtraso never reaches the numeric comparisons below, where
            // unboxing it would throw.
            return;
        }
        else if ( diasAtraso > 0 && diasAtraso <= 14 )
        {
            // 1 to 14 days: codes 210 to 290 must be null. Example: diasAtraso 10 with a value in
            // code 230 fails this check and the message is recorded.
            if ( ! verificaIntervaloNulo210a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());
            }
        }
        else if ( diasAtraso >= 15 && diasAtraso <= 30 )
        {
            // 15 to 30 days moves the start to 220, so a value in code 210 is now accepted while
            // one in 225 is not.
            if ( ! verificaIntervaloNulo220a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 31 && diasAtraso <= 60 )
        {
            // 31 to 60 days: the band starts at 230.
            if ( ! verificaIntervaloNulo230a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 61 && diasAtraso <= 90 )
        {
            // 61 to 90 days: the band starts at 240.
            if ( ! verificaIntervaloNulo240a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 91 && diasAtraso <= 120 )
        {
            // 91 to 120 days: the start moves by only 5, to 245.
            if ( ! verificaIntervaloNulo245a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 121 && diasAtraso <= 150 )
        {
            // 121 to 150 days: the band starts at 250.
            if ( ! verificaIntervaloNulo250a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 151 && diasAtraso <= 180 )
        {
            // 151 to 180 days: the band starts at 255.
            if ( ! verificaIntervaloNulo255a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 181 && diasAtraso <= 240 )
        {
            // 181 to 240 days, a 60-day range: the band starts at 260.
            if ( ! verificaIntervaloNulo260a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 241 && diasAtraso <= 300 )
        {
            // 241 to 300 days: the band starts at 270.
            if ( ! verificaIntervaloNulo270a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 301 && diasAtraso <= 360 )
        {
            // 301 to 360 days: only codes 280 to 290 must be null.
            if ( ! verificaIntervaloNulo280a290(eopEvolucaoOperacao.getFluxoVencimento()) )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
        else if ( diasAtraso >= 361 && diasAtraso <= 540 )
        {
            // 361 to 540 days: only code 290 must be null, and it is read directly instead of
            // through isVencsNulosInterv. Days of 0 or less, or above 540, match no branch and are
            // not checked at all.
            if ( eopEvolucaoOperacao.getFluxoVencimento().getVenc290() != null )
            {
                super.registrarMensagemRelatorioErro(relatorioErro,
                                                     Mensagem.REGRA_S28,
                                                     eopEvolucaoOperacao.getNumeroRemessa(),
                                                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                     eopEvolucaoOperacao.getNumeroLinha());

            }
        }
    }

    /**
     * Each helper fixes one start code for isVencsNulosInterv, always ending at 290. Callers
     * register REGRA_S28 when the helper returns false.
     */
    private boolean verificaIntervaloNulo210a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(210, 290);
    }

    private boolean verificaIntervaloNulo220a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(220, 290);
    }

    private boolean verificaIntervaloNulo230a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(230, 290);
    }

    private boolean verificaIntervaloNulo240a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(240, 290);
    }

    private boolean verificaIntervaloNulo245a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(245, 290);
    }

    private boolean verificaIntervaloNulo250a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(250, 290);
    }

    private boolean verificaIntervaloNulo255a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(255, 290);
    }

    private boolean verificaIntervaloNulo260a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(260, 290);
    }

    private boolean verificaIntervaloNulo270a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(270, 290);
    }

    private boolean verificaIntervaloNulo280a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(280, 290);
    }

    /**
     * Used only when diasAtraso is null. Its start, 205, is lower than the start of every band
     * chosen by days.
     */
    private boolean verificaIntervaloNulo205a290(FluxoVencimento fluxoVencimento)
    {
        return fluxoVencimento.isVencsNulosInterv(205, 290);
    }

}
