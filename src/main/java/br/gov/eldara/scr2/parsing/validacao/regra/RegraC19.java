/*
 * Validates additional-information entries of type 0701: infCd and infPc must be present, and when
 * infCd parses as a date on or after 2012-01-01, infVl must be present too. Entries are examined
 * one by one, and each failing entry registers a single REGRA_C19 message through the base class
 * helper. Null records and null lists are skipped.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Validação da informação adicional 0701: campos infCd e infPc obrigatórios e valor
 * obrigatório para datas a partir de 2012-01-01.
 *
 */
public class RegraC19 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   public RegraC19(boolean isRegistrarErro)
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
         if(TipoInformacaoAdicional.INF_ADICIONAL_0701.equals(info.getInfCdTp()))
         {
            if(validaCamposObrigatorios(info))
            {
               super.registrarMensagemRelatorioErro(relatorioErro,
                  Mensagem.REGRA_C19,
                  eopEvolucaoOperacao.getNumeroRemessa(),
                  eopEvolucaoOperacao.getNumeroParteRemessa(),
                  eopEvolucaoOperacao.getNumeroLinha());
            }
         }
      }
   }

   /**
    * Parses infCd as a date and returns true only when that date is on or after the 2012-01-01
    * cutoff and no value was given. For example, in the cutoff's own format, 2013-05-10 with a
    * null value returns true, and 2011-12-31 with a null value returns false. An infCd that
    * DateUtil cannot parse also returns false, so no value is demanded.
    */
   private boolean verificaValorNegociado(String dataCedida, BigDecimal valorNegociado)
   {

      final Date dtCedida = DateUtil
         .getDateFromStringSemLog(dataCedida);

      Date dataComparacao = DateUtil.getDateFromStringSemLog("2012-01-01");

      if(dtCedida != null
         && dataComparacao != null)
      {
         // A compareTo result of zero counts, so a date equal to the cutoff already requires a
         // value.
         return dtCedida.compareTo(dataComparacao) >= 0
            && valorNegociado == null;
      }

      return false;
   }

   private boolean validaCamposObrigatorios(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      return infInformacaoAdicional.getInfCd() == null
         || infInformacaoAdicional.getInfPc() == null
         || verificaValorNegociado(infInformacaoAdicional.getInfCd(),
            infInformacaoAdicional.getInfVl());
   }
   
   @Override
   public void concluirValidacaoPai(IRelatorioErro relatorioErro)
   {}
}
