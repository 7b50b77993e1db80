package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Implementação da Regra 
 * de validação S063 
 * do Manual do Sistema de Registrado de Operações
 * do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b>
 * 3.10.2.2.65<br>
 * <b>Descrição: </b>
 * "Para os clientes classificados como 'porte indisponível'(11 e 21), 
 * não deve ser consistido o porte do cliente com base na informação 
 * de faturamento."
 * </p>
 * 
 */
public class RegraS63 extends ControleRegistroAvisoErro
   implements RegraValidacao<AbstractEvolucaoOperacao<?>> {


    /**
     * Instancia a Regra {@value #chave}.
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS63(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> operacao,
                        final IRelatorioErro relatorioErro) {
        if (operacao == null || operacao.getEvolucaoCliente() == null){
           return;
        }
 
        // Annual revenue of 1.00 or less is accepted for an unavailable-size client, and any
        // greater value is reported.
        final  BigDecimal valorIdisponivel = BigDecimal.ONE;
        
        // Reports clients of size PF_OU_PJ_INDISPONIVEL whose annual revenue is missing or above
        // one. For example, 0 and 1.00 pass, while 1.01 or a null revenue is reported. Clients of
        // any other size never produce a message.
        if (operacao.getEvolucaoCliente().getPorte() == 
          PorteCliente.PF_OU_PJ_INDISPONIVEL && 
          (operacao.getEvolucaoCliente().getFaturamentoAnual() == null 
          || operacao.getEvolucaoCliente().getFaturamentoAnual().
             compareTo(valorIdisponivel) > 0)){
             
          registrarMensagemRelatorioErro(relatorioErro,
           Mensagem.REGRA_S63, operacao.getEvolucaoCliente().getCodigoCliente(),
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
