/*
 * Requires infCd on every additional-information entry whose type belongs to the INF_04 group of
 * TipoInformacaoAdicional. validar guards against a null record or list. realizaValidacaoRegra
 * then tests each entry's type against the group and, after that, its infCd. Each entry that fails
 * both conditions produces one REGRA_C17 message through the base class helper, keyed by
 * remittance, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Validação das informações adicionais do grupo 04: o campo infCd é obrigatório.
 */
public class RegraC17 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   public RegraC17(boolean isRegistrarErro)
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
      for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao.getInformacoesAdicionais())
      {
         // The group test comes first, so entries of types outside INF_04 may lack infCd without
         // any message from this rule.
         if (verificaInformacaoAdicionar(info.getInfCdTp()) && camposObrigatoriosNull(info))
         {
            super.registrarMensagemRelatorioErro(relatorioErro,
               Mensagem.REGRA_C17,
               eopEvolucaoOperacao.getNumeroRemessa(),
               eopEvolucaoOperacao.getNumeroParteRemessa(),
               eopEvolucaoOperacao.getNumeroLinha());
         }
      }
   }

   private boolean verificaInformacaoAdicionar(TipoInformacaoAdicional tipoInformacaoAdicional)
   {
      // Membership is delegated to the INF_04 collection, so changing the members of that group
      // changes which entries this rule checks, with no edit here.
      return TipoInformacaoAdicional.INF_04.contains(tipoInformacaoAdicional);
   }

   private boolean camposObrigatoriosNull(AbstractInformacaoAdicional<?> infInformacaoAdicional)
   {
      return infInformacaoAdicional.getInfCd() == null;
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
