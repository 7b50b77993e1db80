/*
 * For operations marked with special characteristic 22, requires the contracting date to convert
 * to the same CodigoDataBase as the record's own database code. Otherwise REGRA_S70 is reported.
 * Only validar does any work, one record at a time.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS70 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  private AbstractEvolucaoCliente referenciaPai;

  public RegraS70(boolean registraErro) {
    super(registraErro);
  }
  
  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    
    // Without a contracting date there is nothing to compare, so the record is skipped. This also
    // keeps null out of the CodigoDataBase constructor below.
    if(eop == null || eop.getDataContratacao() == null){
      return;
    }    
    // The date is wrapped in a CodigoDataBase so it can be compared with getCodigoDatabase through
    // equals.
    CodigoDataBase dataBaseContratacao = new CodigoDataBase(eop.getDataContratacao());
    // equals is called on the constant code, so a null characteristic simply fails the test. The
    // match is on the whole string.
    if (CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_22.getCodigo().equals(eop.getCaracteristicaEspecial())) {
      if (eop.getDataContratacao() != null && !eop.getCodigoDatabase().equals(dataBaseContratacao)) {
        registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S70, 
                                       eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
      }
    }
  }
  

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }

}
