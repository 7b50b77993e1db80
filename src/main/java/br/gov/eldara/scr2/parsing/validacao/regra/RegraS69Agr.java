/*
 * Applies the HH-provision rule to aggregated records: an aggregate with risk class HH and a
 * constituted provision other than zero is reported as REGRA_S69AGR. All the work happens in
 * validar, on the single record given. The completion hooks are empty and nothing is kept between
 * records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

public class RegraS69Agr extends ControleRegistroAvisoErro implements RegraValidacao<AbstractAgregado> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS69Agr(boolean registraErro) {
    super(registraErro);
  }
  
  public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
  
    if(agregado == null){
      return;
    }    
    // With a null provision or classification the rule cannot be judged, so the record passes.
    if(agregado.getProvisaoConstituida() == null || agregado.getClassificacao() == null){
      return;
    }
    BigDecimal provisaoDisponivel = BigDecimal.ZERO;
    // The comparison ignores scale, so 0.000 passes while -1 or 3.5 is reported.
    if(agregado.getClassificacao() == ClassificacaoRisco.CLASSIFICACAO_RISCO_HH && agregado.getProvisaoConstituida().compareTo(provisaoDisponivel) != 0){
      registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S69AGR, 
          agregado.getNumeroRemessa(), agregado.getNumeroParteRemessa(), agregado.getNumeroLinha());
    }
    
  }

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }

}
