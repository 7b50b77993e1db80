/*
 * Flags an operation whose modality is MODALIDADE_1402 but whose nature is not OP_01, OP_02 or
 * OP_03. validar does all the work for each record. It checks the modality first and the nature
 * only after that. On a mismatch it writes REGRA_S67 through the inherited
 * registrarMensagemRelatorioErro, keyed by remessa number, remessa part and line. No state is kept
 * between calls, so the two completion hooks have nothing to do.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

public class RegraS67 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
  
  /**
   * Natures accepted for modality 1402. EnumSet.contains returns false for a null nature, so a
   * missing nature counts as a mismatch and is reported.
   */
  protected static final Set<NaturezaOperacao> NATUREZAS_OP = EnumSet.of(NaturezaOperacao.OP_01, 
                                                                          NaturezaOperacao.OP_02,
                                                                          NaturezaOperacao.OP_03);
  
  public RegraS67(boolean isRegistrarErro) {
    super(isRegistrarErro);
  }

  public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    
    if (eop != null) {
      boolean modalidadeEsperada = verificaModalidadeOperacao(eop.getModalidade());
      if (modalidadeEsperada) {
        boolean naturezaOperacaoEsperada = validarNaturezaOperacao(eop, relatorioErro);
        if (!naturezaOperacaoEsperada) {
          registrarErro(eop, relatorioErro);
        }
      }
    }
    
  }

  private boolean verificaModalidadeOperacao(ModalidadeOperacao modalidadeOperacao) {
    // equals is called on the constant, so a null modality yields false and the record is skipped
    // instead of throwing.
    return (ModalidadeOperacao.MODALIDADE_1402.equals(modalidadeOperacao));
  }

  private boolean validarNaturezaOperacao(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
    return NATUREZAS_OP.contains(eop.getNatureza());
  }

  private void registrarErro(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
    registrarMensagemRelatorioErro(relatorio, Mensagem.REGRA_S67, eop.getNumeroRemessa(), 
                                   eop.getNumeroParteRemessa(), eop.getNumeroLinha());
  }

  public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
  }

  public void concluirValidacao(IRelatorioErro relatorioErro) {
  }

}
