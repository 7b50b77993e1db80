/*
 * Reports a message for each entry of type INF_ADICIONAL_0401, or in the INF_04 group, whose infCd
 * is null. A 0401 entry is exempt when its trimmed identifier equals "1". validar guards against
 * null, realizaValidacaoRegra picks the check by type, and verificar turns a true result into a
 * message. The validarCampos methods return true when an error exists, not when the data is valid.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

public class RegraC49 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // -/-

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC49(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {
    if ((eopEvolucaoOperacao == null)
        || (eopEvolucaoOperacao.getInformacoesAdicionais() == null)) {
      return;
    }

    // -/-

    realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
  }

  // -/-

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  // -/-

  /**
   * @param eopEvolucaoOperacao {@link AbstractEvolucaoOperacao}.
   * @param relatorioErro {@link IRelatorioErro}.
   */
  private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {

    for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao.getInformacoesAdicionais()) {

      TipoInformacaoAdicional tipo = info.getInfCdTp();
      // 0401 is tested before the group, so it always gets the two-condition check. The else stops
      // the same entry from also getting the group check, even if INF_04 contains 0401.
      if (TipoInformacaoAdicional.INF_ADICIONAL_0401 == tipo) {
        verificar(validarCampos0401(info), eopEvolucaoOperacao, relatorioErro);
      }
      else if (TipoInformacaoAdicional.INF_04.contains(tipo)) {
        verificar(validarCampos04XX(info), eopEvolucaoOperacao, relatorioErro);
      }
    }
  }

  // -/-

  private boolean validarCampos04XX(AbstractInformacaoAdicional<?> informacaoAdicional) {
    // Only null counts as missing; an empty string passes.
    return informacaoAdicional.getInfCd() == null;
  }

  // -/-

  private boolean validarCampos0401(AbstractInformacaoAdicional<?> informacaoAdicional) {
    // StringUtils.equals is null-safe, so a null identifier compares as unequal and a null infCd
    // is still reported. Example: infCd null with identifier "1" gives false and no message. infCd
    // null with identifier "2" gives true.
    return validarCampos04XX(informacaoAdicional)
        && !StringUtils.equals(informacaoAdicional.getInfCdIdentTrim(), "1");
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  // -/-

  private void verificar(boolean erro, AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {

    // Each true result adds one message, so several failing entries on one operation each produce
    // their own.
    if (erro) {
      super.registrarMensagemRelatorioErro(relatorioErro, //
          Mensagem.REGRA_C49, // Regra C49
          eopEvolucaoOperacao.getNumeroRemessa(), //
          eopEvolucaoOperacao.getNumeroParteRemessa(), //
          eopEvolucaoOperacao.getNumeroLinha());
    }
  }
}
