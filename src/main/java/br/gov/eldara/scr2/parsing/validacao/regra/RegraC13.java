package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilCPF;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Checks additional information types 0303 and 0304: required fields, the assignee identifier and
 * the assignment date. The negotiated value is required from 2012-01-01 on.
 */
public class RegraC13 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   private static final int TAMANHO_CPF_11 = 11;

   private static final int TAMANHO_CNPJ_8 = 8;
   
   /**
    * The flag is held by the superclass, and messages go only through
    * registrarMensagemRelatorioErro, never straight to relatorioErro.
    */
   public RegraC13(boolean isRegistrarErro)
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
         if (TipoInformacaoAdicional.INF_ADICIONAL_0303
               .equals(info.getInfCdTp())
            || TipoInformacaoAdicional.INF_ADICIONAL_0304
               .equals(info.getInfCdTp()))
         {
            // Either failure yields one message per offending entry, so several bad entries on one
            // operation repeat the same line.
            if (camposObrigatoriosNull(info)
               || dadosCamposInvalidos(info))
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                  Mensagem.REGRA_C13,
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(),
                  eopEvolucaoOperacao.getNumeroLinha());
            }
         }
      }
   }

   private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      // infCd carries the assignment date as text and is parsed again in verificaValorNegociado.
      return infInformacaoAdicional.getInfCd() == null
         || infInformacaoAdicional.getInfCdIdent() == null
         || verificaValorNegociado(infInformacaoAdicional.getInfCd(),
            infInformacaoAdicional.getInfVl());
   }

   /**
    * Define se os campos da informacao adicional estao invalidos, ou seja: a data é invalida
    * ou o indentificador do cessionário é invalido
    * @param infInformacaoAdicional
    * @return true caso a data ou o documento do cessionário estejam invalidos
    */
   protected boolean dadosCamposInvalidos(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return cessionarioInvalido(infInformacaoAdicional
         .getInfCdIdent())
         || dataCessaoInvalida(infInformacaoAdicional.getInfCd());
   }

   /**
    * Define se a data de cessão é invalida
    * @param cd data de cessão
    * @return se a data for invalida será retornado true, do contario false
    */
   protected boolean dataCessaoInvalida(String cd)
   {
      if (cd == null)
      {
         return true;
      }
      return DateUtil
         .getDateFromStringSemLog(cd) == null;
   }

   /**
    * Define se o identificador do cessionário é invalido: aceita CNPJ raiz (8 posições)
    * ou CPF valido (11 posições).
    * @param ident identificador do cessionário
    * @return true caso o identificador seja invalido
    */
   protected boolean cessionarioInvalido(String ident)
   {
      if (ident == null)
      {
         return true;
      }
      // Length is measured after trim, so padded values count. An 8-position root is accepted with
      // no further check, 11 positions go to UtilCPF, and any other length is invalid.
      if (ident.trim().length() == TAMANHO_CNPJ_8)
      {
         return false;
      }
      else if (ident.trim().length() == TAMANHO_CPF_11)
      {
         return !new UtilCPF().isVerificarCPF(ident);
      }
      return true;
   }

   // O valor negociado é obrigatório para datas a partir de 2012-01-01
   private boolean verificaValorNegociado(String dataCedida, BigDecimal valorNegociado)
   {
      // The cutoff is inclusive. For example, an assignment date of 2012-01-01 with a null infVl
      // fails, while 2011-12-31 passes without a value. An unparseable date returns false here and
      // is left to dataCessaoInvalida.
      final Date dtCedida = DateUtil.getDateFromStringSemLog(dataCedida);
      Date dataComparacao = DateUtil.getDateFromStringSemLog("2012-01-01");
      if (dtCedida != null
         && dataComparacao != null)
      {
         return dtCedida.compareTo(dataComparacao) >= 0
               && valorNegociado == null;
      }

      return false;
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
