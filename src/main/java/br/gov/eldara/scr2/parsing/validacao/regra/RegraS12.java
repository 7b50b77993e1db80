/*
 * Checks that the largest non-null maturity code in a record's maturity flow fits the number of
 * days between its maturity date and the last day of the database month, and reports REGRA_S12
 * directly to the report. validar stores that code in a field, computes the day count and hands it
 * to verificarCompatibilidadeDias. That method picks a day band and calls one of the two verifica
 * methods, which read the field, so they rely on validar having set it earlier in the same call.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

 /**
  * Verifica se o prazo de vencimento está compatível com o código do vencimento
  * preenchido.
  */
 public class RegraS12 implements RegraValidacao<AbstractEvolucaoOperacao> {

     /**
      * Overwritten on every validar call and read only by the two verifica methods, so an instance
      * holds the code of the record currently being validated.
      */
     private transient int codigoVencimentoPreenchido;

     @Override
     public void validar(AbstractEvolucaoOperacao evolucaoOperacao, IRelatorioErro relatorioErro) {
         if (evolucaoOperacao == null) {
             return;
         }

         // Only the record itself is null-checked, so getFluxoVencimento must return a non-null
         // flow here.
         codigoVencimentoPreenchido = evolucaoOperacao.getFluxoVencimento()
                 .getMaiorCodigoVencimentoNaoNulo();
         // Day count between the maturity date, converted to Date, and the end of the database
         // month; the maturity date and the database code must both be present.
         int diferencaDias = DateUtil.retornaQuantDias(
             DateUtil.getDateFromLocalDate(evolucaoOperacao.getDataVencimento()),
             retornaDataBaseComUltimoDiaMes(evolucaoOperacao.getCodigoDatabase()));

         verificarCompatibilidadeDias(evolucaoOperacao, relatorioErro, diferencaDias);
     }

     private void verificarCompatibilidadeDias(
         final AbstractEvolucaoOperacao evolucaoOperacao,
         IRelatorioErro relatorioErro, int diferencaDias) {

         // Same value as codigoVencimentoPreenchido, read again from the flow.
         int maiorCodigoVencimentoNaoNulo = evolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo();
         
         // Only the first band whose limit the day count is below applies, and a negative count
         // falls in this one. Example: 45 days skips this band and lands in the below-61 band with
         // lower bound 130; a code of 150 is in [130, 200) and, being at least 130, is reported,
         // while a code of 120 is not.
         if (diferencaDias < 31) {
             if (isValorDentroDaFaixa(120, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 120);
             }

         } else if (diferencaDias < 61) {
             if (isValorDentroDaFaixa(130, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 130);
             }

         } else if (diferencaDias < 91) {
             if (isValorDentroDaFaixa(140, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 140);
             }

         } else if (diferencaDias < 181) {
             if (isValorDentroDaFaixa(150, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 150);
             }

         } else if (diferencaDias < 361) {
             if (isValorDentroDaFaixa(160, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 160);
             }

         } else if (diferencaDias < 721) {
             if (isValorDentroDaFaixa(165, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 165);
             }

         } else if (diferencaDias < 1081) {
             if (isValorDentroDaFaixa(170, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 170);
             }

         } else if (diferencaDias < 1441) {
             if (isValorDentroDaFaixa(175, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 175);
             }

         } else if (diferencaDias < 1801) {
             if (isValorDentroDaFaixa(180, maiorCodigoVencimentoNaoNulo, 200)) {
                 verificaCodigoVencimentoPreenchidoMaiorOuIgual(
                     evolucaoOperacao, relatorioErro, 180);
             }

         } else if (diferencaDias < 5400) {
             // The last band tests for exactly 190 instead of a range, and a count of 5400 days or
             // more matches no band, so nothing is reported.
             if (evolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() == 190) {
                 verificaCodigoVencimentoPreenchidoIgual(
                     evolucaoOperacao, relatorioErro, 190);
             }
         }
     }
     
     /**
      * Retorna true quando o código de vencimento é maior ou igual ao valor menor
      * e menor que o valor maior.
      */
     public boolean isValorDentroDaFaixa(int valorMenor, int maiorCodigoVencimentoNaoNulo, int valorMaior) {
         // True when the code is at least valorMenor and below valorMaior. For example,
         // (120, 150, 200) gives true, while (120, 100, 200) and (120, 205, 200) give false.
         if (valorMenor <= maiorCodigoVencimentoNaoNulo && maiorCodigoVencimentoNaoNulo < valorMaior) {
             return true;
         } else {
             return false;
         }
     }

     private void verificaCodigoVencimentoPreenchidoMaiorOuIgual(
         AbstractEvolucaoOperacao evolucaoOperacao, IRelatorioErro relatorioErro,
         int vencimento) {
    
         // Since the field holds the code already tested against the band, any code that passed
         // isValorDentroDaFaixa also passes this test.
         if (codigoVencimentoPreenchido >= vencimento) {
             relatorioErro.registrarErro(
                     Mensagem.REGRA_S12,
                     evolucaoOperacao.getCodigoContrato(),
                     evolucaoOperacao.getNumeroRemessa(),
                     evolucaoOperacao.getNumeroParteRemessa(),
                     evolucaoOperacao.getNumeroLinha());
         }
     }

     private void verificaCodigoVencimentoPreenchidoIgual(AbstractEvolucaoOperacao evolucaoOperacao,
             IRelatorioErro relatorioErro, int vencimento) {

         if (codigoVencimentoPreenchido == vencimento) {
             relatorioErro.registrarErro(
                 Mensagem.REGRA_S12,
                 evolucaoOperacao.getCodigoContrato(),
                 evolucaoOperacao.getNumeroRemessa(),
                 evolucaoOperacao.getNumeroParteRemessa(),
                 evolucaoOperacao.getNumeroLinha());
         }
     }

     /**
      * Retorna a data base com o último dia do mês
      */
     private Date retornaDataBaseComUltimoDiaMes(CodigoDataBase dataBase) {
         // Uses the default time zone, and the time of day from the database date is kept through
         // the adjustments below.
         Calendar ultimoDiaDataBase = Calendar.getInstance();
         // Example: day 15 of a 30-day month becomes day 1, then day 1 of the next month, then day
         // 30 of the original month; the same steps work for any month length, including February.
         ultimoDiaDataBase.setTime(dataBase.getDate());
         // ajusta dia do mês para 1 (primeiro dia do mês)
         ultimoDiaDataBase.set(Calendar.DAY_OF_MONTH, 1);
         // incrementa um mês
         ultimoDiaDataBase.add(Calendar.MONTH, 1);
         // decrementa um dia
         ultimoDiaDataBase.add(Calendar.DAY_OF_MONTH, -1);

         return ultimoDiaDataBase.getTime();
     }

     /**
      * Não há ação a ser tomada nesta implementação de validação
      */
     @Override
     public void concluirValidacao(IRelatorioErro relatorioErro) {
         // Não há ação a ser tomada nessa implementação de validação
     }

     /**
      * Não há ação a ser tomada
      */
     @Override
     public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
         // Não há ação a ser realizada

     }
 }
