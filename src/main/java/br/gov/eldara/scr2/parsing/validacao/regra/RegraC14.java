/*
 * Validates additional-information entries of type 0305 on an operation evolution record. Each
 * entry must carry infCd, infCdIdent and infVl, and infCdIdent must resolve to a
 * ModalidadeOperacao. validar skips null records and null lists, and realizaValidacaoRegra walks
 * the entries. Each failing entry produces one REGRA_C14 message through the base class helper, so
 * a record with two bad 0305 entries gets two messages.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC14 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   /**
    * The flag is handed unchanged to ControleRegistroAvisoErro, whose
    * registrarMensagemRelatorioErro emits every message of this rule.
    */
   public RegraC14(boolean isRegistrarErro)
   {
      super(isRegistrarErro);
   }

   @Override
   public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro)
   {
      if(eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null)
      {
         realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
      }
   }

   @Override
   public void concluirValidacao(IRelatorioErro relatorioErro)
   {}

   private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
                                      IRelatorioErro relatorioErro)
   {
      for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais())
      {
         if(TipoInformacaoAdicional.INF_ADICIONAL_0305.equals(info.getInfCdTp()))
         {
            // dadosInvalidos runs first and short-circuits, so an entry with an unknown modality
            // is reported even when its other fields are present. Either failure yields the same
            // single message.
            if(dadosInvalidos(info) || camposObrigatoriosNull(info))
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                  Mensagem.REGRA_C14,
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(),
                  eopEvolucaoOperacao.getNumeroLinha());
            }
         }
      }
   }

   private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return infInformacaoAdicional.getInfCd() == null
         || infInformacaoAdicional.getInfCdIdent() == null
         || infInformacaoAdicional.getInfVl() == null;
   }

   private boolean dadosInvalidos(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return ModalidadeOperacao.get(infInformacaoAdicional
         .getInfCdIdent()) == null;
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
