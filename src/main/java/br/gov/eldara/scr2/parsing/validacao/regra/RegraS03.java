/*
 * Requires special characteristic 11 on any operation whose maturity flow has a non-null value for
 * maturity code 330. When the characteristic is absent, it reports the contract code and the
 * remittance, part and line numbers. Operations with no maturity flow, or no value for that code,
 * are not checked, and the parent and final hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS03 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {

        if (evolucaoOperacao == null) {
            return;
        }
        
        if (evolucaoOperacao.getFluxoVencimento() == null) {
            return;
        }
        
        // The rule only concerns operations that fill this maturity code; all others return here
        // without any check on their characteristics.
        if (!evolucaoOperacao.getFluxoVencimento().isVencimentoNaoNulo(330) ) {
            return;
        }
        
        if (!isCaracteristicaEspecial11(evolucaoOperacao)) {
            relatorioErro.
                registrarErro(Mensagem.REGRA_S03, evolucaoOperacao.getCodigoContrato(), 
                        evolucaoOperacao.getNumeroRemessa(), 
                        evolucaoOperacao.getNumeroParteRemessa(),
                        evolucaoOperacao.getNumeroLinha());
        }
        
    }
    
    /**
     * verifica se evolucaoOperacao possui a caracteristica especial 11 
     * 
     * @param evolucaoOperacao
     * @return true se possuir a caracteristica especial 11
     */
    private boolean isCaracteristicaEspecial11(
            AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        boolean retorno = false;
        
        // A null trimmed characteristic leaves the result false, so an operation with no
        // characteristic at all is reported. Whether 11 is among the characteristics present is
        // left to CaracteristicaEspecial.
        String caracteristica = evolucaoOperacao.getCaracteristicaEspecialTrim();
        if (caracteristica != null) {
            retorno = CaracteristicaEspecial.isContemCaracteristicaEspecial(
                 CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11, caracteristica);
        }
        return retorno;    
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
    
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
