/*
 * Reports a message for an operation once per additional-information entry that
 * Resolucao3533Util.isInfoAdicionalCessaoTransferencia accepts and whose date, parsed from
 * getInfCd, falls strictly after DATA_LIMITE. validar first asks isOperacaoErrada whether the
 * operation is in scope. Its nature or its modality must pass the shared utility check without
 * being excluded here, and the operation must not have special characteristic 35. The two concluir
 * hooks do nothing, so all reporting happens per operation.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.util.Resolucao3533Util;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.joda.time.LocalDate;

public class RegraC41 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // -/-

  private static final LocalDate DATA_LIMITE = //
      new LocalDate(2012, 1, 1);

  /**
   * Natures excluded even when the utility's nature check accepts them. A match makes
   * isNaturezaValidacao false, but the operation can still be in scope through its modality.
   */
  private static final Set<NaturezaOperacao> NATUREZAS_IGNORADAS = //
      new HashSet<>(Arrays.asList( //
          NaturezaOperacao.OP_05, //
          NaturezaOperacao.OP_14));

  // -/-

  private final Resolucao3533Util resolucao3533Util = new Resolucao3533Util();

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC41(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {

    if (!isOperacaoErrada(eopEvolucaoOperacao)) {
      return;
    }

    // -/-

    for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao
        .getInformacoesAdicionais()) {

      // Each qualifying entry registers its own message, so two such entries on one operation
      // yield two messages with the same remessa, part and line.
      if ((resolucao3533Util.isInfoAdicionalCessaoTransferencia(info))
          && (verificaDataCessao(info))) {

        super.registrarMensagemRelatorioErro(relatorioErro, //
            Mensagem.REGRA_C41, //
            eopEvolucaoOperacao.getNumeroRemessa(), //
            eopEvolucaoOperacao.getNumeroParteRemessa(), //
            eopEvolucaoOperacao.getNumeroLinha());
      }
    }
  }

  // -/-

  protected boolean isOperacaoErrada(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    // Nature and modality are alternatives, and passing either is enough. Special characteristic
    // 35 removes the operation regardless; those are the operations RegraC42 inspects instead.
    return ((isNaturezaValidacao(eopEvolucaoOperacao) //
    || isModalidadeValidacao(eopEvolucaoOperacao)) //
    && (!resolucao3533Util.isCaracteristicaEspecial35(eopEvolucaoOperacao)));
  }

  private boolean isModalidadeValidacao(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    return (resolucao3533Util.isModalidadeValidacao(eopEvolucaoOperacao) && !isModalidadeIgnorada(eopEvolucaoOperacao));
  }

  private boolean isModalidadeIgnorada(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    // A null modality is not equal to the constant, so it is not ignored.
    return ModalidadeOperacao.MODALIDADE_1512 == eopEvolucaoOperacao.getModalidade();
  }

  protected boolean isNaturezaValidacao(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    return (resolucao3533Util.isNaturezaValidacao(eopEvolucaoOperacao) //
    && !isNaturezaIgnorada(eopEvolucaoOperacao));
  }

  private boolean isNaturezaIgnorada(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    return NATUREZAS_IGNORADAS.contains(eopEvolucaoOperacao.getNatureza());
  }

  // -/-

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  // -/-

  protected boolean verificaDataCessao(AbstractInformacaoAdicional<?> info) {
    LocalDate data = DateUtil.getLocalDateFromStringSemLog(info.getInfCd());
    // An infCd that cannot be parsed yields null and counts as not after the limit, so it never
    // triggers the message.
    if (data == null) {
      return false;
    }

    // isAfter is strict: a date equal to DATA_LIMITE is not reported, only later ones.
    return data.isAfter(DATA_LIMITE);
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
