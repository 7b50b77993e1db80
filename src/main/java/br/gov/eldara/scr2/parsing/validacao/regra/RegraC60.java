/*
 * Checks evolution and correction records of an operation and records REGRA_C60 through the
 * inherited registrarMensagemRelatorioErro. A record gets the message when its Sicor block lacks
 * the total balance or the maturing balance and its maturities in the 300 to 330 range are null.
 * validar branches on the concrete type: EopEvolucaoOperacao and CopCorrecaoOperacao each read
 * their own Sicor block, then both use isNuloVencimentosVencidos for the maturity test. Records of
 * any other subtype are ignored.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Registra a mensagem quando os vencimentos do intervalo 300 a 330 são nulos
 * e o saldo total ou o saldo vincendo da informação Sicor não foi preenchido.
 */
public class RegraC60 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

    
    public RegraC60(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    // Sem fluxo de vencimento, os vencimentos são considerados nulos
    private boolean isNuloVencimentosVencidos(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
        boolean result = true;
        FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();
        if(fluxoVencimento!=null) {
           // The bounds 300 and 330 go to FluxoVencimento as given, so the meaning of the range is
           // defined there.
           result = fluxoVencimento.isVencsNulosInterv(300,330);
        } 
        return result;
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            IRelatorioErro relatorioErro) {

        if (eopEvolucaoOperacao instanceof EopEvolucaoOperacao) {
            SicInformacaoSicor sicor = ((EopEvolucaoOperacao) eopEvolucaoOperacao).getInformacaoSicor();
            // Both flags start true, but they are read only inside the sicor != null branch, where
            // they are reassigned first; a record with no Sicor block therefore never gets the
            // message.
            boolean vSaldoTot = true;
            boolean vSaldoVinc = true;
            if (sicor != null) {
                vSaldoTot = sicor.getVlrSaldoTot() == null;
                vSaldoVinc = sicor.getVlrSaldoVinc() == null;
                boolean isNuloVencimentosVencidos = isNuloVencimentosVencidos(eopEvolucaoOperacao);
                // Example: total balance filled, maturing balance null and no FluxoVencimento
                // gives true && (false || true), so the message is recorded.
                if (isNuloVencimentosVencidos && (vSaldoTot || vSaldoVinc)) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C60, eopEvolucaoOperacao.getNumeroRemessa(),
                            eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
                }
            }
        } else if (eopEvolucaoOperacao instanceof CopCorrecaoOperacao) {
            CopSicInformacaoSicor CopSic = ((CopCorrecaoOperacao) eopEvolucaoOperacao).getInformacaoSicor();
            boolean vSaldoTot = true;
            boolean vSaldoVinc = true;
            // A correction block for which IsCamposNulos() returns true is skipped like a null
            // one. Otherwise the test is the same as in the evolution branch.
            if (CopSic != null && !CopSic.IsCamposNulos()) {
                vSaldoTot = CopSic.getVlrSaldoTot() == null;
                vSaldoVinc = CopSic.getVlrSaldoVinc() == null;
                boolean isNuloVencimentosVencidos = isNuloVencimentosVencidos(eopEvolucaoOperacao);
                if (isNuloVencimentosVencidos && (vSaldoTot || vSaldoVinc)) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C60, eopEvolucaoOperacao.getNumeroRemessa(),
                            eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
                }
            }
        }
    }


    /**
     * Both completion hooks are empty, so this rule reports only from validar, one record at a
     * time.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
