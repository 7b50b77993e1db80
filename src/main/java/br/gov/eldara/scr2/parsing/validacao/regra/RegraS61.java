package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da Regra 
 * de validação S061 
 * do Manual do Sistema de Registrado de Operações
 * do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b>
 * 3.10.2.2.63<br>
 * <b>Descrição: </b>
 * "Quando informado a característica 18, as 
 * operações com modalidade 0210 e 0406
 * devem possuir o valor contratado 
 * para possibilitar os cálculos
 * para o ACC."
 * </p>
 * 
 */
public class RegraS61 extends ControleRegistroAvisoErro
   implements RegraValidacao<AbstractEvolucaoOperacao<?>> {


    /**
     * Instancia a Regra {@value #chave}.
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS61(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> operacao,
                        final IRelatorioErro relatorioErro) {
        // A null operation is skipped without a message.
        if (operacao == null){
           return;
        }
 
        // Reports only when all hold: modality 0210 or 0406, characteristic 18 recorded, and no
        // contracted value. Only null counts as missing, so a contracted value of zero passes. The
        // characteristic is compared with the code of CARACTERISTICA_ESPECIAL_18 after a null
        // check that keeps equals from throwing.
        if ((ModalidadeOperacao.MODALIDADE_0210.equals(
            operacao.getModalidade())
            || ModalidadeOperacao.MODALIDADE_0406.equals(
                operacao.getModalidade()))  && 
            operacao.getCaracteristicaEspecial() != null &&
            operacao.getCaracteristicaEspecial().equals(
                CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_18.getCodigo()) && 
            operacao.getValorContratado() == null){
             
          registrarMensagemRelatorioErro(relatorioErro,
           Mensagem.REGRA_S61, operacao.getNumeroRemessa(),
           operacao.getNumeroParteRemessa(),
           operacao.getNumeroLinha());
        }
    }

    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
           // Nada a fazer nivel de operacao
    }
    
    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
           // Nada a fazer 
    }

}
