/*
 * Checks each credit guarantee of an operation evolution record for a pairing rule: the
 * revaluation date and the current value must be given together or not at all. One error is
 * registered for each mismatched guarantee, keyed by client code, remittance, remittance part and
 * line number. The class holds no state, so its completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC10 implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{
   @Override
   public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro)
   {
      for (AbstractGarantiaCredito garantia : eopEvolucaoOperacao.getGarantiasCredito())
      {
         // A date with no value reports REGRA_C10_VALOR. Both null or both present reports
         // nothing.
         if (garantia.getDataReavaliacao() != null && garantia.getValorAtual() == null)
         {
            relatorioErro.registrarErro(Mensagem.REGRA_C10_VALOR, eopEvolucaoOperacao.getCodigoCliente(),
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
         }
         else if (garantia.getValorAtual() != null && garantia.getDataReavaliacao() == null)
         {
            relatorioErro.registrarErro(Mensagem.REGRA_C10_DATA, eopEvolucaoOperacao.getCodigoCliente(),
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
         }
      }
      
   }
   
   @Override
   public void concluirValidacao(IRelatorioErro relatorioErro)
   {}

   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
   
}
