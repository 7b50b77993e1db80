/*
 * Supplies the two hooks AbstractRegraFaturamentoRenda uses: which client types are checked, here
 * those TipoCliente.isTipoPessoaFisica accepts, and which message is reported.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

public class RegraC45 extends AbstractRegraFaturamentoRenda {

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC45(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  // -/-

  @Override
  protected boolean isTipoPessoaValidacao(TipoCliente tipoCliente) {
    return TipoCliente.isTipoPessoaFisica(tipoCliente);
  }

  // -/-

  @Override
  protected Mensagem getMensagem() {
    return Mensagem.REGRA_C45;
  }
}
