/*
 * Reports REGRA_S69 when an operation classified at risk level HH carries a constituted provision
 * other than zero. The check lives entirely in validar and reads only the record passed in. The
 * completion hooks stay empty.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

public class RegraS69 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS69(boolean registraErro) {
    super(registraErro);
  }
  
  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
  
    if(eop == null){
      return;
    }    
    // A missing provision or classification skips the rule instead of being reported.
    if(eop.getProvisaoConstituida() == null || eop.getClassificacao() == null){
      return;
    }
    BigDecimal provisaoDisponivel = BigDecimal.ZERO;
    // compareTo is used rather than equals, so 0.00 and 0 both count as zero. A provision of 0.01
    // would be reported.
    if(eop.getClassificacao() == ClassificacaoRisco.CLASSIFICACAO_RISCO_HH && eop.getProvisaoConstituida().compareTo(provisaoDisponivel) != 0){
      registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S69, 
          eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
    }
    
  }

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }

}
