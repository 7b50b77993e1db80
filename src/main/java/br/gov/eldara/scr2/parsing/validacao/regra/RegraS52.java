/*
 * Reports an operation evolution of modality MODALIDADE_1304 whose effective rate is not zero.
 * validar checks the modality through pertence before valida reads the rate. It registers
 * REGRA_S52 with the remittance number, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * <p>
 * Para a modalidade MODALIDADE_1304, a taxa efetiva da operação deve ser igual a zero.
 * </p>
 */
public class RegraS52 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * Construtor da classe.
     * 
     * @param registraErro
     */
    public RegraS52(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // Short-circuit order means the rate is never read for any other modality.
        if ((this.pertence(eop)) && (!this.valida(eop))) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S52, eop.getNumeroRemessa(), 
                    eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }
    
    /**
     * @param eop
     * @return pertence.
     */
    private boolean pertence(final AbstractEvolucaoOperacao<?> eop) {
        return eop.getModalidade() == ModalidadeOperacao.MODALIDADE_1304;
    }
    
    /**
     * @param eop
     * @return valida.
     */
    private boolean valida(final AbstractEvolucaoOperacao<?> eop) {
        // compareTo ignores scale, so 0, 0.00 and 0E-5 all pass; equals would treat 0.00 as
        // different from ZERO. A rate of 0.0001 is reported.
        return BigDecimal.ZERO.compareTo(eop.getTaxaEfetiva()) == 0;
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

}
