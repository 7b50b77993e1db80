/*
 * Reports REGRA_S72 for each additional-information entry of type 1601 whose identifier, taken
 * from getInfCdIdentTrim, equals the operation's getCnpjFilial. The loop has the same shape as the
 * S71 rule, but the operation-side value is used as returned, with no trimming. Everything happens
 * in validar, and nothing is stored.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;



public class RegraS72 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS72(boolean registraErro) {
    super(registraErro);
  }


  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    
    if (eop == null) return;
    
    for (AbstractInformacaoAdicional inf : eop.getInformacoesAdicionais()) {
      // Null entries and entries with empty identifiers are skipped before the type is read.
      if (inf != null && StringUtils.isNotEmpty(inf.getInfCdIdentTrim())){
          // equals is called on the non-empty identifier, so a null getCnpjFilial simply does not
          // match. A CNPJ with surrounding spaces would not match either.
          if (verificaSeInformacaoCedente(inf) && inf.getInfCdIdentTrim().equals(eop.getCnpjFilial())){
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S72, 
                   eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
          }
        
      }
      
    }
  }
  
  private boolean verificaSeInformacaoCedente(AbstractInformacaoAdicional infInformacaoAdicional) {
    return TipoInformacaoAdicional.INF_ADICIONAL_1601.equals(infInformacaoAdicional.getInfCdTp());
  }



  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }
  
  
}
