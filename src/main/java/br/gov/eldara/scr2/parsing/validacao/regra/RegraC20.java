/*
 * Checks additional-information entries of types 0702, 0703 and 0704 on an operation evolution
 * record. Each such entry needs infCd, infPc and infCdIdent, and also infVl when infCd is a date
 * on or after 2012-01-01. Any gap registers one REGRA_C20 message keyed by remittance, part and
 * line. The rule applies the same value-by-date check as the 0701 rule, adds the identifier
 * requirement, and keeps no state across records.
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
 * Validação dos campos obrigatórios para as informações adicionais 0702, 0703 e 0704
 * que não foram informados.
 *
 */
public class RegraC20 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

   public RegraC20(boolean isRegistrarErro)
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
         if (TipoInformacaoAdicional.INF_ADICIONAL_0702.equals(info.getInfCdTp())
            || TipoInformacaoAdicional.INF_ADICIONAL_0703.equals(info.getInfCdTp())
            || TipoInformacaoAdicional.INF_ADICIONAL_0704.equals(info.getInfCdTp())
            )
          {
             if (validaCamposObrigatorios(info))
             {
                super.registrarMensagemRelatorioErro(relatorioErro,
                   Mensagem.REGRA_C20,
                   eopEvolucaoOperacao.getNumeroRemessa(),
                   eopEvolucaoOperacao.getNumeroParteRemessa(),
                   eopEvolucaoOperacao.getNumeroLinha());
             }
          }
      }
   }

   private boolean validaCamposObrigatorios(AbstractInformacaoAdicional infInformacaoAdicional)
   {
      // Conditions are tested in order with ||, so a missing infCd stops evaluation before the
      // date check runs, and the date check only ever sees a non-null string.
      return infInformacaoAdicional.getInfCd() == null
         || infInformacaoAdicional.getInfPc() == null
         || infInformacaoAdicional.getInfCdIdent() == null
         || verificaValorNegociado(infInformacaoAdicional.getInfCd(),
            infInformacaoAdicional.getInfVl());
   }
   
   /**
    * The cutoff string is parsed on every call with the same DateUtil method, so both dates go
    * through one parser. If either fails to parse, the method returns false and the value is not
    * demanded. For example, an infCd equal to 2012-01-01 with infVl null returns true, since
    * compareTo yields zero.
    */
   private boolean verificaValorNegociado(String dataCedida, BigDecimal valorNegociado)
   {
      
      final Date dtCedida = DateUtil
         .getDateFromStringSemLog(dataCedida);
      
      Date dataComparacao = DateUtil.getDateFromStringSemLog("2012-01-01");
      
      if(dtCedida != null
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
