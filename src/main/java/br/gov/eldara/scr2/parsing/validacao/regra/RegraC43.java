/*
 * Reports a message for each entry of a type in TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA whose
 * identifier is missing or does not resolve to a ModalidadeOperacao. validar returns early on a
 * null operation or entry list, then delegates to realizaValidacaoRegra. That method applies
 * camposObrigatoriosNull and dadosInvalidos to each matching entry.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RegraC43 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  /**
   * Holds a single type, so entries of every other type are ignored by this rule.
   */
  protected static final Set<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = //
      new HashSet<>(Arrays.asList( //
          TipoInformacaoAdicional.INF_ADICIONAL_1201));

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC43(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
      IRelatorioErro relatorioErro) {
    // This guard keeps the loop in realizaValidacaoRegra from dereferencing a null operation or
    // list.
    if ((eopEvolucaoOperacao == null)
        || (eopEvolucaoOperacao.getInformacoesAdicionais() == null)) {
      return;
    }

    // -/-

    realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
  }

  // -/-

  /**
   * @param evolucaoOperacao {@link AbstractEvolucaoOperacao}.
   * @param relatorioErro {@link IRelatorioErro}.
   */
  private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> evolucaoOperacao,
      IRelatorioErro relatorioErro) {

    for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()) {

      // The null check runs first and || short-circuits, so ModalidadeOperacao.get is never called
      // with a null identifier from here. Each failing entry adds its own message.
      if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp())
          && (camposObrigatoriosNull(info) || dadosInvalidos(info))) {

        super.registrarMensagemRelatorioErro(relatorioErro, //
            Mensagem.REGRA_C43, //
            evolucaoOperacao.getNumeroRemessa(), //
            evolucaoOperacao.getNumeroParteRemessa(), //
            evolucaoOperacao.getNumeroLinha());
      }
    }
  }

  // -/-

  protected boolean dadosInvalidos(AbstractInformacaoAdicional<?> info) {
    // True when the lookup yields null, meaning the identifier matches no ModalidadeOperacao.
    return (ModalidadeOperacao.get(info.getInfCdIdent()) == null);
  }

  // -/-

  protected boolean camposObrigatoriosNull(AbstractInformacaoAdicional<?> info) {
    return (info.getInfCdIdent() == null);
  }

  // -/-

  @Override
  public void concluirValidacao(IRelatorioErro relatorioErro) {
    // Nao implementa.
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
