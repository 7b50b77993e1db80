/*
 * Checks each operation for consistency with whether it carries exit-type additional information.
 * An exited operation must not have a positive maturity total, guarantees or a provision. An
 * operation that has not exited must have a nonzero maturity total and a provision. The exit flag
 * is recomputed for each operation from its additional information, and both failures report the
 * same message with the remittance, part and line numbers. The parent and final hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

public class RegraI15 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    private boolean possuiOperacaoSaida = false;    
    
    public RegraI15(boolean isRegistrarErro) {
        
        super(isRegistrarErro);
    }
    
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {


        // The flag is a field that survives between calls, so it must be cleared here; otherwise
        // one exited operation would mark every later operation as exited too.
        possuiOperacaoSaida = false;
        
        if(eop == null) {
            return;
        }
        
        verificaExistenciaOperacaoSaida(eop);
        
        FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
        
        BigDecimal provisao = eop.getProvisaoConstituida();        

        // An empty guarantee list counts as not informed, the same as a null one.
        boolean InformouGarantia = (eop.getGarantiasCredito() != null && !eop.getGarantiasCredito().isEmpty());
        

        // Com operacao de saida nao devem ser informados vencimentos, garantias ou provisao.
        if (possuiOperacaoSaida 
                && ((fluxoVencimento != null 
                        && (fluxoVencimento != null 
                            && fluxoVencimento.getValorTotal() != null 
                            && fluxoVencimento.getValorTotal()
                                 .compareTo(BigDecimal.ZERO) > 0) || InformouGarantia) || (provisao != null && provisao
                                         .compareTo(BigDecimal.ZERO) >= 0))) {
            // Reached with an exit operation when any of these holds: the maturity total is above
            // zero, guarantees are present, or a provision is non-null and at least zero. A
            // provision of exactly zero therefore also triggers it.
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_I15,
                eop.getNumeroRemessa(), eop.getNumeroParteRemessa(),
                    eop.getNumeroLinha());

        // Se não houver operação de saída:
        } else if (!possuiOperacaoSaida 
                && (fluxoVencimento == null 
                      || (fluxoVencimento.getValorTotal() == null || fluxoVencimento.getValorTotal().compareTo(BigDecimal.ZERO) == 0) 
                      || provisao == null )) {
            // Reached without an exit operation when the maturity flow is missing, its total is
            // null or equal to zero, or the provision is null. Example: a total of 150 with a
            // provision of 0 passes, and a total of 0 fails.
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_I15,
                    eop.getNumeroRemessa(), eop.getNumeroParteRemessa(),
                            eop.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Verifica se existe operacao de saida.
     * 
     * @param eopEvolucaoOperacao
     */
    private void verificaExistenciaOperacaoSaida(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {

        // Stops at the first additional-information entry whose type says it is an exit. Entries
        // with a null type are skipped.
        for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
            if (info.getInfCdTp() != null && info.getInfCdTp().isInfoAdicionalSaida()) {
                possuiOperacaoSaida = true;
                break;
            }
        }
    }
}
