/*
 * Reports REGRA_S73 for each additional-information entry of type 0303 or 0304 whose identifier
 * equals the operation's trimmed client code. validar first filters the entries through
 * selecionarInformacoes, then tests each remaining entry with cedenteIgualCliente, writing one
 * message per match. The operation, its client code, its entry list, every entry and every
 * selected identifier must be non-null, because none of them is checked before use.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class RegraS73 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS73(boolean registraErro) {
    super(registraErro);
  }

  public void validar(AbstractEvolucaoOperacao<?> operacao, IRelatorioErro relatorioErro) {
    
    String cliente = operacao.getCodigoCliente();
    List<AbstractInformacaoAdicional<?>> informacoes = selecionarInformacoes(operacao);

    for (AbstractInformacaoAdicional<?> informacao: informacoes) {
    	if (cedenteIgualCliente(cliente, informacao)) {
    		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S73, 
                    operacao.getNumeroRemessa(), operacao.getNumeroParteRemessa(), operacao.getNumeroLinha());
    	}
    }
  }
  
  /**
   * Entry types this rule inspects. Backed by an EnumSet, so the filter is a constant-time
   * membership test.
   */
  public static final Set<TipoInformacaoAdicional> INF_ADICIONAL = EnumSet.of(
		  TipoInformacaoAdicional.INF_ADICIONAL_0303,
		  TipoInformacaoAdicional.INF_ADICIONAL_0304
  );

  /**
   * Builds a new list that keeps the original order. An operation with no matching entries yields
   * an empty list and therefore no message.
   */
  private List<AbstractInformacaoAdicional<?>> selecionarInformacoes(AbstractEvolucaoOperacao<?> operacao) {
    List<AbstractInformacaoAdicional<?>> informacoes = new ArrayList<AbstractInformacaoAdicional<?>>();
    for (AbstractInformacaoAdicional<?> inf : operacao.getInformacoesAdicionais()) {
      if (INF_ADICIONAL.contains(inf.getInfCdTp())) {
        informacoes.add(inf);
      }
    }
    return informacoes;
  }

  
  private boolean verificaSeInformacaoCedente(AbstractInformacaoAdicional infInformacaoAdicional) {
    return TipoInformacaoAdicional.INF_ADICIONAL_1601.equals(infInformacaoAdicional.getInfCdTp());
  }
  private boolean cedenteIgualCliente(String cliente, AbstractInformacaoAdicional<?> informacao) {
	  // Only the client side is trimmed here, so client "ABC " matches an identifier "ABC".
	  return informacao.getInfCdIdentTrim().equals(cliente.trim());
  }



  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }
  
  
}
