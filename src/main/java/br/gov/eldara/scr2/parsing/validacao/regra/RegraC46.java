/*
 * Reports a message for each entry of type INF_ADICIONAL_1501, 1502 or 1503 that has an empty
 * identifier and whose infCd is not the marker "1". Unlike the other rules here, the message also
 * carries the entry type, so the report shows which of the three types lacked the identifier.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class RegraC46 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // Construtores
  // =========================================================================
  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC46(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {

    // No null guard: the operation and its entry list must be non-null.
    for (AbstractInformacaoAdicional<?> inf : evolucaoOperacao.getInformacoesAdicionais()) {
      // All three conditions must hold. The type test runs first, so the string checks only see
      // entries of the three listed types.
      if (isInformacaoConsignante(inf) && isIdentNaoInformado(inf)
          && isNaoOperacaoDesconsignada(inf)) {

        super.registrarMensagemRelatorioErro(relatorioErro, //
            Mensagem.REGRA_C46, //
            inf.getInfCdTp(), //
            evolucaoOperacao.getNumeroRemessa(), //
            evolucaoOperacao.getNumeroParteRemessa(), //
            evolucaoOperacao.getNumeroLinha());
      }
    }
  }

  // -/-

  private boolean isNaoOperacaoDesconsignada(AbstractInformacaoAdicional<?> inf) {
    String cd = inf.getInfCd();
    // Nao desconsignada
    return (StringUtils.isEmpty(cd)) || (!"1".equals(cd.trim()));
  }

  // -/-

  private boolean isIdentNaoInformado(AbstractInformacaoAdicional<?> inf) {
    // isEmpty is true only for null or zero length, so an identifier of only spaces counts as
    // informed and suppresses the message.
    return (StringUtils.isEmpty(inf.getInfCdIdent()));
  }

  // -/-

  private boolean isInformacaoConsignante(AbstractInformacaoAdicional<?> infInformacaoAdicional) {
    // The set is rebuilt on every call. A null type is not contained, so such an entry is never
    // checked.
    Set<TipoInformacaoAdicional> infs = EnumSet.of( //
        TipoInformacaoAdicional.INF_ADICIONAL_1501, //
        TipoInformacaoAdicional.INF_ADICIONAL_1502, //
        TipoInformacaoAdicional.INF_ADICIONAL_1503);
    return infs.contains(infInformacaoAdicional.getInfCdTp());
  }

  // -/-

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
