/*
 * Reports REGRA_S71 when an additional-information entry of type 1501, 1502 or 1503 carries the
 * operation's own client code as its identifier. validar trims the parent client's code once, then
 * compares it with each entry's getInfCdIdentTrim. One message is written per matching entry, so a
 * single operation can be reported more than once. No state is used beyond the call.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;



public class RegraS71 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS71(boolean registraErro) {
    super(registraErro);
  }


  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    
    if (eop == null) return;
    
    // Trimmed once, outside the loop. Example: a client code of " 123 " becomes "123" before it is
    // compared.
    String codCli = StringUtils.trim(eop.getEvolucaoCliente().getCodigoCliente());
    
    for (AbstractInformacaoAdicional inf : eop.getInformacoesAdicionais()) {
      // Null entries and entries with an empty identifier are skipped, so they can never match.
      if (inf != null && StringUtils.isNotEmpty(inf.getInfCdIdentTrim())){
          if (verificaSeInformacaoCedente(inf) && inf.getInfCdIdentTrim().equals(codCli)){
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S71, 
                   eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
          }
        
      }
      
    }
  }
  
  private boolean verificaSeInformacaoCedente(AbstractInformacaoAdicional infInformacaoAdicional) {
    // The constants are the receivers of equals, so a null entry type gives false.
    return (TipoInformacaoAdicional.INF_ADICIONAL_1501.equals(infInformacaoAdicional.getInfCdTp()) ||
           TipoInformacaoAdicional.INF_ADICIONAL_1502.equals(infInformacaoAdicional.getInfCdTp()) ||
           TipoInformacaoAdicional.INF_ADICIONAL_1503.equals(infInformacaoAdicional.getInfCdTp()));
  }



  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }
  
  
}
