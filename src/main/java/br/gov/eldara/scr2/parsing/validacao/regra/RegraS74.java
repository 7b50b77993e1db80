/*
 * Reports REGRA_S74 when all three tests hold: the operation has an additional-information entry
 * of type 1701, its maturity flow answers true to existeVencimentoMaiorOuIgual(240), and its
 * special characteristic equals code 18. validar combines the tests with && in that order. The
 * operation and its entry list must be non-null.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS74 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS74(boolean registraErro) {
    super(registraErro);
  }

  public void validar(AbstractEvolucaoOperacao<?> operacao, IRelatorioErro relatorioErro) {
    
    // Evaluation short-circuits, so once an earlier test fails the flow and the characteristic are
    // not read.
    if (temInformacaoAdicional1701(operacao)
        && temVencimentosMaiorQue240(operacao)
        && (operacao.getCaracteristicaEspecial() != null
            && operacao.getCaracteristicaEspecial().equals(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_18.getCodigo()))) {
      registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S74, 
            operacao.getNumeroRemessa(), operacao.getNumeroParteRemessa(), operacao.getNumeroLinha());
    }
  }
  
  /**
   * Scans every entry without stopping early. The result is true if any entry has type 1701, and
   * false for an empty list.
   */
  private boolean temInformacaoAdicional1701(AbstractEvolucaoOperacao<?> eop) {
    boolean result = false;
    
    for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
      if (TipoInformacaoAdicional.INF_ADICIONAL_1701.equals(inf.getInfCdTp())) {
        result = true;
      }
    }
    
    return result;
  }
  
  private boolean isCaracteristicaEspecial11(AbstractEvolucaoOperacao<?> evolucaoOperacao) {
    boolean retorno = false;
    // Uses the trimmed characteristic, and a null value yields false without calling
    // isContemCaracteristicaEspecial.
    String caracteristica = evolucaoOperacao.getCaracteristicaEspecialTrim();
    if (caracteristica != null) {
      retorno = CaracteristicaEspecial.isContemCaracteristicaEspecial(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11, caracteristica);
    }
    return retorno;
  }
  private boolean temVencimentosMaiorQue240(AbstractEvolucaoOperacao<?> eop) {
    // A missing flow yields false, so operations without one are never reported.
    FluxoVencimento fluxo = eop.getFluxoVencimento();
    boolean result = false;
    
    if (fluxo != null && fluxo.existeVencimentoMaiorOuIgual(240)) {
      result = true;
    }
    
    return result;
  }

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }
  
  
}
