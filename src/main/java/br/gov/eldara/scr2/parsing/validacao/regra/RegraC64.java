/*
 * Ties the financial-instrument accounting block to modality 1803: a 1803 record must carry a
 * complete block, and other records are reported if they carry one. validar branches on the
 * concrete type. The evolution path checks a single ContInstrumentosFinanceiros. The correction
 * path accepts CopContInstrumentosFinanceiros, its Res4966 variant or both, and checks each block
 * that is present. Each failed check records REGRA_C64 with the same location, so one correction
 * record can get it twice.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;

public class RegraC64 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    public RegraC64(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        // A null modality gives false, so such a record takes the "not 1803" path.
        boolean ehModalidade1803 = verificaModalidadeOperacao(eop.getModalidade());
        if(eop instanceof EopEvolucaoOperacao) {
            ContInstrumentosFinanceiros cont = ((EopEvolucaoOperacao) eop).getContInstrumentosFinanceiros();
            if(ehModalidade1803) {
                if(cont == null) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                } else {
                    // The block is complete when it has a non-empty category, a quantity and an
                    // amortized cost. Example: category "" with the other two filled is reported
                    // through isEmpty(); a blank "  " is not empty and passes.
                    if((cont.getCategoriaContabil() == null || cont.getCategoriaContabil().isEmpty())
                            || cont.getQuantidadeInstrumento() == null || cont.getVlrCustoAmortizacao() == null) {
                        super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                    }
                }
            } else if(cont != null) {
                // For any modality other than 1803, the mere presence of the block is reported.
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
            
        } else if(eop instanceof CopCorrecaoOperacao) {
            CopContInstrumentosFinanceiros copCont = ((CopCorrecaoOperacao) eop).getCopContInstrumentosFinanceiros();
            CopContInstrumentosFinanceirosRes4966 copContRes4966 = ((CopCorrecaoOperacao) eop).getCopContInstrumentosFinanceirosRes4966();
            if(ehModalidade1803) {
                // The message is raised here only when both blocks are absent; either block alone
                // passes this step.
                if(copCont == null && copContRes4966 == null) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                } else {
                    // Each present block is judged on its own, so both may fail and record two
                    // messages.
                    if(copCont != null && ((copCont.getCategoriaContabil() == null || copCont.getCategoriaContabil().isEmpty())
                            || copCont.getQuantidadeInstrumento() == null || copCont.getVlrCustoAmortizacao() == null)) {
                        super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                    }
                    // The Res4966 block is reported when it lacks an accounting classification
                    // or a quantity.
                    if(copContRes4966 != null && (copContRes4966.getClassificacaoContabil() == null 
                            || copContRes4966.getQuantidade() == null)) {
                        super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                    }
                }
            } else if(copCont != null) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C64, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
    }

    private boolean verificaModalidadeOperacao(ModalidadeOperacao modalidadeOperacao) {
        // Compares by getCodigo, and a null modality yields false.
        return modalidadeOperacao != null ? 
                Arrays.asList(
                        ModalidadeOperacao.MODALIDADE_1803.getCodigo())
                .contains(modalidadeOperacao.getCodigo()) : false;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
