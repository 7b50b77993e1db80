/*
 * Requires a maturity date on an operation evolution record whose maturity flow exists but has no
 * venc199 value. A missing date registers REGRA_C11, keyed by contract code, remittance, part and
 * line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.joda.time.LocalDate;

public class RegraC11 implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{
   @Override
   public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
   {
      // A null record, or a record without a maturity flow, is skipped, so the rule never fires
      // for it.
      if(eopEvolucaoOperacao != null && eopEvolucaoOperacao.getFluxoVencimento() != null)
      {
         if (eopEvolucaoOperacao.getFluxoVencimento().getVenc199() == null)
         {
            LocalDate dataVencimento = eopEvolucaoOperacao.getDataVencimento();
            if (dataVencimento == null)
            {
               relatorioErro.registrarErro(
                     Mensagem.REGRA_C11,
                     eopEvolucaoOperacao.getCodigoContrato(),
                     eopEvolucaoOperacao.getNumeroRemessa(),
                     eopEvolucaoOperacao.getNumeroParteRemessa(),
                     eopEvolucaoOperacao.getNumeroLinha());
            }
         }
      }
   }
   
   /**
    * The rule keeps no state across records, so nothing is left to report when validation ends.
    */
   @Override
   public void concluirValidacao(IRelatorioErro relatorioErro)
   {}
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
