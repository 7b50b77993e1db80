/*
 * Reports an operation evolution of modality MODALIDADE_1401 when TipoCliente does not classify
 * its client type as a legal entity. validar combines pertence, a single modality equality test,
 * with valida, the client-type check. It registers REGRA_S51 with the remittance number, part and
 * line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>
 * Para a modalidade MODALIDADE_1401, o cliente deve ser pessoa jurídica.
 * </p>
 */
public class RegraS51 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * Construtor da classe.
     * 
     * @param registraErro
     */
    public RegraS51(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // The modality test runs first, so the client type is never examined for other modalities.
        if ((this.pertence(eop)) && (!this.valida(eop))) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S51, eop.getNumeroRemessa(), 
                    eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }
    
    /**
     * @param eop
     * @return pertence.
     */
    private boolean pertence(final AbstractEvolucaoOperacao<?> eop) {
        // Identity comparison is sufficient for enum constants and gives false for a null
        // modality.
        return eop.getModalidade() == ModalidadeOperacao.MODALIDADE_1401;
    }
    
    /**
     * @param eop
     * @return verifica o tipo do cliente.
     */
    private boolean valida(final AbstractEvolucaoOperacao<?> eop) {
        // Only the result of TipoCliente.isTipoPessoaJuridica decides the outcome; no other client
        // data is examined.
        return TipoCliente.isTipoPessoaJuridica(eop.getTipoCliente());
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
