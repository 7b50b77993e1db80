package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Esta é a validação I10.
 * Caso o atributo informacaoAdicional seja nulo, a operação não é validada.<br/>
 * Operações de saída e demais operações são validadas de formas distintas.
 */
public class RegraI10 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
	public void validar(final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, final IRelatorioErro relatorioErro) {

    	// With a null list the whole rule is skipped, including the checks on maturity and
    	// provision.
    	if (eopEvolucaoOperacao == null || 
    			eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
    		// Sem informacaoAdicional não há o que validar
    		return;
    	}

    	this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }
    /**
     * Realiza a validação conforme regra definida para EvolucaoOperacao
     *        
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     */
    private void realizaValidacaoRegra(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, final IRelatorioErro relatorioErro) {

    	// Exit operations are reported with REGRA_I10_V2, all others with REGRA_I10.
    	if (isOperacaoSaida(eopEvolucaoOperacao)) {

    		this.validaOperacoesSaida(eopEvolucaoOperacao, relatorioErro);    		
    	} else {
    		this.validaOperacoes(eopEvolucaoOperacao, relatorioErro);
    	}
    }

    /**
     * Realiza as verificações das operações
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     */
    private void validaOperacoes(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, final IRelatorioErro relatorioErro) {

    	// A non-exit operation needs a flow with a non-zero highest code, a constituted provision
    	// and a classification. Any one missing gives the message, once.
    	if (eopEvolucaoOperacao.getFluxoVencimento() == null || 
    			eopEvolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() == 0||
    			eopEvolucaoOperacao.getProvisaoConstituida() == null ||
    			eopEvolucaoOperacao.getClassificacao()==null) {
    		relatorioErro.registrarErro(
    				Mensagem.REGRA_I10, eopEvolucaoOperacao.getCodigoContrato(),
    				eopEvolucaoOperacao.getNumeroRemessa(),
    				eopEvolucaoOperacao.getNumeroParteRemessa(),
    				eopEvolucaoOperacao.getNumeroLinha());
    	}
    }
    
    /**
     * Realiza as verificações das operações de saida.
     * Uma operação de saída não deve ter vencimentos, provisão constituída nem garantias.
     * 
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     */
    private void validaOperacoesSaida(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, final IRelatorioErro relatorioErro) {

    	// && binds tighter than ||. The flow counts only when it is present with a non-zero code,
    	// so a flow whose codes are all zero is accepted. Any provision or any guarantee also
    	// gives the message.
    	if (eopEvolucaoOperacao.getFluxoVencimento() != null && 
    			eopEvolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() != 0||
    			eopEvolucaoOperacao.getProvisaoConstituida() != null ||
    			eopEvolucaoOperacao.getGarantiasCredito().isEmpty() == false
    					) {
    		relatorioErro.registrarErro(
    				Mensagem.REGRA_I10_V2, eopEvolucaoOperacao.getCodigoContrato(),
    				eopEvolucaoOperacao.getNumeroRemessa(),
    				eopEvolucaoOperacao.getNumeroParteRemessa(),
    				eopEvolucaoOperacao.getNumeroLinha());
    	}
    }
    /**
     * Verifica se a operacao é de saida ou não, isto é, se possui alguma
     * informação adicional de saída.
     *  
     * @param eopEvolucaoOperacao
     * @return verdadeiro caso a operação seja de saída; falso caso contrário
     */
    private boolean isOperacaoSaida(
    		final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
    	// A single exit entry makes the whole operation an exit operation.
    	for (AbstractInformacaoAdicional<?> infInformacaoAdicional : eopEvolucaoOperacao.getInformacoesAdicionais() ) {
			if(infInformacaoAdicional.isInfoAdicionalSaida()){
				return true;
			}
		}
    	return false;
    }
    
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
        
    }

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {		
	}
}
