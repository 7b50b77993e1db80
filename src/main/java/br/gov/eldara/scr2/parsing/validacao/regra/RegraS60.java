package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da Regra 
 * de validação S060 
 * do Manual do Sistema de Registrado de Operações
 * do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b>
 * 3.10.2.2.62<br>
 * <b>Descrição: </b>
 * "Os valores em risco das operações de Confissão de Débito (modalidade 0218) 
 * devem 
 * ter o valor em risco zerado ao informar a característica 18. 
 * Esta característica é informada quando o atraso para início do pagamento da
  operação
 * 	(confissão) é superior a 60 dias."
 * </p>
 * 
 */
public class RegraS60 extends ControleRegistroAvisoErro
   implements RegraValidacao<AbstractEvolucaoOperacao<?>> {


    /**
     * Instancia a Regra {@value #chave}.
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS60(final boolean registraErro) {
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
 
        // Reports an operation only when its modality is 0218 and its special characteristic
        // equals the code of CARACTERISTICA_ESPECIAL_18. Calling equals on the modality constant
        // means a null modality simply does not match. The null check keeps the characteristic
        // comparison from throwing.
        if ((ModalidadeOperacao.MODALIDADE_0218.equals(
            operacao.getModalidade())) && 
            operacao.getCaracteristicaEspecial() != null &&
            operacao.getCaracteristicaEspecial().equals(
                CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_18.getCodigo())){
             
          registrarMensagemRelatorioErro(relatorioErro,
           Mensagem.REGRA_S60, operacao.getNumeroRemessa(),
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
