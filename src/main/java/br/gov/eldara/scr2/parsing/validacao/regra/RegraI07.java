/*
 * Reports REGRA_I07 for an operation whose due date falls more than 36 months after its contract
 * date and for which the inherited classification check also holds. Operations missing the flow or
 * either date, or the operation itself, are skipped, and the two conclude hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.joda.time.LocalDate;

/**
 * Critica a coerencia do codigo de vencimento com a data de 
 * vencimento.
 */
public class RegraI07 extends AbstractMapeamentoClassificacaoVencimentoInferior36Meses implements RegraValidacao<AbstractEvolucaoOperacao> {
	
    private static final int NUMERO_DIAS_36_MESES = 1095;
    
	public void validar(AbstractEvolucaoOperacao evolucaoOperacao, IRelatorioErro relatorioErro) {
		
		if (evolucaoOperacao == null || evolucaoOperacao.getFluxoVencimento() == null || evolucaoOperacao.getDataContratacao() == null || evolucaoOperacao.getDataVencimento() == null) {
			return;
		}
		
		if(verificaDataVencimentoMaior36Meses(evolucaoOperacao) && verificaMapeamentoClassificacaoVencimento(evolucaoOperacao)){
			
			relatorioErro.registrarErro(Mensagem.REGRA_I07, 
					evolucaoOperacao.getCodigoContrato(), 
					evolucaoOperacao.getNumeroRemessa(),
					evolucaoOperacao.getNumeroParteRemessa(), 
					evolucaoOperacao.getNumeroLinha());
		}
		
	}
	
	private boolean verificaDataVencimentoMaior36Meses(AbstractEvolucaoOperacao evolucaoOperacao){
		
    	LocalDate dataContratacao = evolucaoOperacao.getDataContratacao();
    	// 1095 / (-1 * 30) is integer division giving -36, so minusMonths(-36) moves the contract
    	// date 36 months forward; a due date exactly on that limit is not after it and passes.
    	LocalDate dataLimete36Mes = dataContratacao.minusMonths(NUMERO_DIAS_36_MESES / (-1 * 30));
    	
    	return evolucaoOperacao.getDataVencimento().isAfter(dataLimete36Mes);
	}
	
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}
}
