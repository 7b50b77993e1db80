/*
 * Requires infCd on additional-information entries of types 0501, 0502, 0503 and 0599. Each entry
 * of the record is checked in turn: its type must be non-null and must match one of the four
 * constants, and then a missing infCd registers one REGRA_C18 message keyed by remittance, part
 * and line. Null records and null entry lists produce nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Validação das informações adicionais 0501, 0502, 0503 e 0599: o campo infCd é obrigatório.
 *
 */
public class RegraC18 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   /**
    * The flag is forwarded to ControleRegistroAvisoErro, whose helper registers the messages.
    */
   public RegraC18(boolean isRegistrarErro)
   {
      super(isRegistrarErro);
   }
   
   @Override
   public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
   {
      if ( eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null )
      {
         realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
      }
   }
   
   @Override
   public void concluirValidacao(IRelatorioErro relatorioErro)
   {}

   private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
   {
      for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais())
      {
         // Switching on a null enum throws NullPointerException, so entries without a type are
         // skipped here before they reach verificaInformacaoAdicionar.
         if (info.getInfCdTp() != null) {
            if ( verificaInformacaoAdicionar(info.getInfCdTp())
               && camposObrigatoriosNull(info))
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                  Mensagem.REGRA_C18,
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(),
                  eopEvolucaoOperacao.getNumeroLinha());
            }
         }
      }
   }

   private boolean verificaInformacaoAdicionar(TipoInformacaoAdicional tipoInformacaoAdicional)
   {
      
      // Only the four listed constants return true. Any other type, including any constant added
      // to the enum later, falls to default and is ignored by this rule.
      switch (tipoInformacaoAdicional)
      {
         case INF_ADICIONAL_0501:
            return true;
         case INF_ADICIONAL_0502:
            return true;
         case INF_ADICIONAL_0503:
            return true;
         case INF_ADICIONAL_0599:
            return true;

         default:
            return false;
      }
      
   }

   private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return infInformacaoAdicional.getInfCd() == null;
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
