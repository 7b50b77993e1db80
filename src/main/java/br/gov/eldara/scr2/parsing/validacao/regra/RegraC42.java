/*
 * Checks only operations with special characteristic 35 and reports at most one message per
 * operation. When the nature or modality check of Resolucao3533Util passes, the entries are
 * scanned. The first entry that is an accepted cession/transfer entry not dated before
 * DATA_LIMITE, or one whose isInfoAdicionalSaida is true, ends validation without a message. An
 * operation with no such entry is reported.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.util.Resolucao3533Util;
import br.gov.eldara.scr2.util.DateUtil;

import org.joda.time.LocalDate;

public class RegraC42 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // -/-

  private static final LocalDate DATA_LIMITE = //
      new LocalDate(2008, 1, 31);

  // -/-

  private final Resolucao3533Util resolucao3533Util = new Resolucao3533Util();

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC42(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {

    // Operations without special characteristic 35 are skipped entirely, the reverse of RegraC41's
    // scope.
    if (!resolucao3533Util.isCaracteristicaEspecial35(eopEvolucaoOperacao)) {
      return;
    }

    // -/-

    if (resolucao3533Util.isNaturezaValidacao(eopEvolucaoOperacao)
        || resolucao3533Util.isModalidadeValidacao(eopEvolucaoOperacao)) {

      // The loop runs only when nature or modality qualifies. Otherwise control falls straight to
      // the registration below, so such an operation is always reported.
      for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao
          .getInformacoesAdicionais()) {

        if (isInfoAdicionalCessao(info) || isInfoAdicionalSaida(info)) {
          // One qualifying entry is enough: returning here skips the registration for the whole
          // operation.
          return;
        }
      }
    }

    super.registrarMensagemRelatorioErro(relatorioErro, //
        Mensagem.REGRA_C42, //
        eopEvolucaoOperacao.getNumeroRemessa(), //
        eopEvolucaoOperacao.getNumeroParteRemessa(), //
        eopEvolucaoOperacao.getNumeroLinha());
  }

  // -/-

  private boolean isInfoAdicionalSaida(AbstractInformacaoAdicional<?> info) {
    return info.isInfoAdicionalSaida();
  }

  private boolean isInfoAdicionalCessao(AbstractInformacaoAdicional<?> info) {
    // Because an unparseable date returns false below, such an entry still counts as a valid
    // cession. So does one dated exactly DATA_LIMITE, since isBefore is strict.
    return (resolucao3533Util.isInfoAdicionalCessaoTransferencia(info)) //
        && (!isDataCessaoTransferenciaAnteriorAoLimite(info));
  }

  // -/-

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  // -/-

  protected boolean isDataCessaoTransferenciaAnteriorAoLimite(
      AbstractInformacaoAdicional<?> info) {
    LocalDate data = //
    DateUtil.getLocalDateFromStringSemLog(info.getInfCd());

    if (data == null) {
      return false;
    }

    return data.isBefore(DATA_LIMITE);
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
