/*
 * Reports a message for each entry whose type is in INFS and whose trimmed identifier is not a
 * valid date in year-month-day form. validar walks the entries and calls isCdIdentData for the
 * listed types. That method checks the shape with MASCARA_DATA and then parses the value with
 * DateUtil, so a value must pass both steps to avoid the message.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class RegraC44 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // -/-

  private static final Set<TipoInformacaoAdicional> INFS = new HashSet<>(Arrays.asList(
      TipoInformacaoAdicional.INF_ADICIONAL_0402, //
      TipoInformacaoAdicional.INF_ADICIONAL_0405, //
      TipoInformacaoAdicional.INF_ADICIONAL_0407, //
      TipoInformacaoAdicional.INF_ADICIONAL_0408, //
      TipoInformacaoAdicional.INF_ADICIONAL_0409, //
      TipoInformacaoAdicional.INF_ADICIONAL_0410, //
      TipoInformacaoAdicional.INF_ADICIONAL_0411));

  /**
   * Checks shape only: four, two and two digits joined by hyphens. matches() requires the whole
   * string, so any extra character fails.
   */
  private static final Pattern MASCARA_DATA = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

  // Construtores
  // ===========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC44(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

    // There is no null check here, so the operation and its entry list must be non-null.
    for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
      if (INFS.contains(inf.getInfCdTp())) {

        if (!isCdIdentData(inf)) {
          super.registrarMensagemRelatorioErro(relatorioErro, //
              Mensagem.REGRA_C44, //
              eop.getNumeroRemessa(), //
              eop.getNumeroParteRemessa(), //
              eop.getNumeroLinha());
        }
      }
    }
  }

  // -/-

  private boolean isCdIdentData(AbstractInformacaoAdicional<?> inf) {
    String infCdIdentTrim = inf.getInfCdIdentTrim();

    // A null identifier fails immediately. The mask also accepts digit groups that are not real
    // dates, such as month 99, and leaves those to the parse step.
    if ((infCdIdentTrim != null) && (MASCARA_DATA.matcher(inf.getInfCdIdentTrim()).matches())) {
      try {
        DateUtil.getLocalDateTimeFromString(inf.getInfCdIdentTrim(), "yyyy-MM-dd");
        return true;
      }
      catch (IllegalArgumentException e) {
        return false;
      }
    }
    else {
      return false;
    }
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
