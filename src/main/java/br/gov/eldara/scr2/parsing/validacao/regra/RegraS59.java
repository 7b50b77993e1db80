package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementação da Regra de validação S059 do Manual do Sistema de Registrado de
 * Operações 
 * do Banco Central do Brasil (SCR 2.0).
 *
 * <p>
 * <b>Identificação no manual: </b>
 * 3.10.2.2.61<br>
 * <b>Descrição: </b>
 * "Operações onde o tipo de garantia é CODIF 0889 só devem possuir modalidades 0202 ou 0203.
 * Caso contrário, deverá ser cadastrada uma característica especial 58 para diminuir o risco"
 * </p>
 * 
 */
public class RegraS59 extends
  ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /** Modalidades permitidas. **/
	public static final Set<ModalidadeOperacao> MODALIDADES_PERMITIDAS = new HashSet<ModalidadeOperacao>(
	        Arrays.asList(ModalidadeOperacao.MODALIDADE_0202 //
	        ,ModalidadeOperacao.MODALIDADE_0203 //
                                              ));
    /**
     * Instancia a Regra {@value #chave}.
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS59(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> operacao,
    		            final IRelatorioErro relatorioErro) {
        // A null operation is ignored rather than reported.
        if (operacao == null){
           return;
        }
        
        // A null modality is not in MODALIDADES_PERMITIDAS, so an operation with guarantee 0889
        // and no modality is reported. Only one message is raised per operation, however many 0889
        // guarantees it has.
        if (isGarantia0889(operacao) && !MODALIDADES_PERMITIDAS.contains(operacao.getModalidade())){
            registrarMensagemRelatorioErro(relatorioErro,
                Mensagem.REGRA_S59, operacao.getNumeroRemessa(),
                operacao.getNumeroParteRemessa(),
                operacao.getNumeroLinha());
        }
    }
   
    /**
     * Verifica se a operacao possui garantia do tipo 0889.
     * @param operacao Operacao a ser validada.
     * @return true se encontrou a garantia, false caso contrario. 
     */
    private boolean isGarantia0889(final AbstractEvolucaoOperacao<?> operacao) {
        final List<? extends AbstractGarantiaCredito> garantiasCredito = operacao.getGarantiasCredito();
        // A null or empty guarantee list means no 0889 guarantee.
        if (garantiasCredito != null && !garantiasCredito.isEmpty()) {
            for (AbstractGarantiaCredito g : garantiasCredito) {
                // The search stops at the first 0889 guarantee. Calling equals on the constant
                // keeps a null guarantee type from throwing.
                if (TipoGarantia.GARANTIA_0889.equals(g.getTipoGarantia())) {
                    return true;
                }   
            }
        }
        return false;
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
