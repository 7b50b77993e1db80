/*
 * Walks the additional-information entries of an operation evolution record. For each entry of
 * type 0307, it registers REGRA_C16 when infCd or infCdIdent is missing, or when infCdIdent does
 * not resolve through ModalidadeOperacao.get. Unlike the 0305 rule, infVl is not required here.
 * validar skips null records and null entry lists, and no state is kept between records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Validação da informação adicional 0307: campos obrigatórios e identificador conforme
 * o domínio de modalidade de operação.
 */
public class RegraC16 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{
   /**
    * The flag goes straight to ControleRegistroAvisoErro, which owns how each message is
    * registered.
    */
   public RegraC16(boolean isRegistrarErro)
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
         if(TipoInformacaoAdicional.INF_ADICIONAL_0307.equals(info.getInfCdTp()))
         {
            // The modality lookup is evaluated first. With ||, the null check only runs when the
            // lookup succeeds, and either failure registers one message per entry.
            if(dadosInvalidos(info) || camposObrigatoriosNull(info))
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                  Mensagem.REGRA_C16,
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
         || infInformacaoAdicional.getInfCdIdent() == null;
   }

   /**
    * Returns true when the identifier matches no ModalidadeOperacao value. The lookup itself
    * decides how a null identifier is treated.
    */
   private boolean dadosInvalidos(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return ModalidadeOperacao.get(infInformacaoAdicional
         .getInfCdIdent()) == null;
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
