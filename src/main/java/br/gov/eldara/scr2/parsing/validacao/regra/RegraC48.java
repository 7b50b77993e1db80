/*
 * Reports a message for each INF_ADICIONAL_0311 entry with a blank infCd, but only on operations
 * whose client type TipoCliente.isTipoPessoaFisica accepts. validar drops a null operation or
 * entry list. realizaValidacaoRegra then applies the client-type filter once, before scanning the
 * entries.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

public class RegraC48 extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

  // -/-

  // Construtores
  // =========================================================================

  /**
   * Construtor padrao.
   * 
   * @param isRegistrarErro Indicador de registro de erro.
   */
  public RegraC48(boolean isRegistrarErro) {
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

    // A regra so deve ser testada para operacoes de clientes pessoa fisica
    if (!TipoCliente.isTipoPessoaFisica(eopEvolucaoOperacao.getTipoCliente())) {
      // Returning before the loop means no entry of another client type is examined, however
      // incomplete it is.
      return;
    }

    // -/-

    for (@SuppressWarnings("rawtypes")
    AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {

      // equals on the enum constant tolerates a null type, which simply does not match.
      if (TipoInformacaoAdicional.INF_ADICIONAL_0311.equals(info.getInfCdTp())
          && isCDNaoInformado(info)) {

        // Each 0311 entry with a blank infCd adds its own message, all pointing at the operation's
        // remessa, part and line.
        super.registrarMensagemRelatorioErro(relatorioErro, //
            Mensagem.REGRA_C48, // Regra C48
            eopEvolucaoOperacao.getNumeroRemessa(), //
            eopEvolucaoOperacao.getNumeroParteRemessa(), //
            eopEvolucaoOperacao.getNumeroLinha());
      }
    }
  }

  // -/-

  private boolean isCDNaoInformado(@SuppressWarnings("rawtypes") AbstractInformacaoAdicional infInformacaoAdicional) {
    // isBlank treats null, empty and whitespace-only values alike, so "   " is reported just as a
    // missing value is.
    return (StringUtils.isBlank(infInformacaoAdicional.getInfCd()));
  }

  // -/-

  @Override
  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    // Nao implementado.
  }
}
