/*
 * Checks that the size class reported for an individual (PF) client agrees with its annual
 * revenue. validar only remembers the parent client of the latest operation. The check itself runs
 * in concluirValidacaoPai, which the caller must invoke after that client's operations have been
 * fed. That method then clears the reference, so the next client starts fresh. A revenue at or
 * below 1 must come with PF_OU_PJ_INDISPONIVEL or PF_SEM_RENDIMENTO_OU_PJ_MICRO, and a higher
 * revenue must not.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

public class RegraS68 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  /**
   * Parent client taken from the last operation seen. Null means no operation arrived since the
   * last completion, and in that case the completion does nothing.
   */
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS68(boolean registraErro) {
    super(registraErro);
  }
  

  public void validar(AbstractEvolucaoOperacao<?> eop,
      IRelatorioErro relatorioErro) {
    
    if (eop == null) return;
    
    referenciaPai = eop.getEvolucaoCliente();
    
  }

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    
    if (referenciaPai == null) return;
    if (TipoCliente.PF_COM_CPF.equals(referenciaPai.getTipoCliente()) ||
        TipoCliente.PF_EXTERIOR.equals(referenciaPai.getTipoCliente()) ||
        TipoCliente.PF_SEM_CPF.equals(referenciaPai.getTipoCliente())) {
    
      BigDecimal valorIdisponivel = BigDecimal.ONE;
    
      // Both values are required. If either is missing nothing is reported, but the reference is
      // still cleared below.
      if (referenciaPai.getFaturamentoAnual() != null && referenciaPai.getPorte() != null) {
        // Example: revenue 0.50 with any size other than the two listed classes is reported.
        // Revenue 1.00 is handled the same way, because compareTo ignores scale.
        if (referenciaPai.getFaturamentoAnual().compareTo(valorIdisponivel) <= 0) {
          if (!(referenciaPai.getPorte() == PorteCliente.PF_OU_PJ_INDISPONIVEL ||
               referenciaPai.getPorte() == PorteCliente.PF_SEM_RENDIMENTO_OU_PJ_MICRO)) {
              registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S68, 
                                             referenciaPai.getCodigoCliente(), referenciaPai.getNumeroLinha());
          }
        }
        else if (referenciaPai.getPorte().equals(PorteCliente.PF_OU_PJ_INDISPONIVEL) ||
                  referenciaPai.getPorte().equals(PorteCliente.PF_SEM_RENDIMENTO_OU_PJ_MICRO)) {
          registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S68, 
              referenciaPai.getCodigoCliente(), referenciaPai.getNumeroLinha());
          
        }
      }
    }
    
    // The reset runs for every client, non-PF ones included, so a client reference never carries
    // over into the next completion.
    referenciaPai = null;

  }

}
