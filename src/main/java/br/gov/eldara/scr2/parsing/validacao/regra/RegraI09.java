package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;

/**
 * Critica o somatório de vencimento de todas as operações do cliente, excluindo 
 * limite de crédito e créditos a liberar. Clientes com operações de saída e 
 * somatório nulo ou zerado não são criticados.
 */
public class RegraI09 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * Minimum total per client. A sum exactly equal to 1000 passes.
	 */
	protected static final BigDecimal FAIXA_VALOR = new BigDecimal(1000);
	
	/**
	 * Stays null until an operation with a maturity flow is summed. It accumulates across calls
	 * until concluirValidacaoPai resets it.
	 */
	private BigDecimal somaTotalVencimentos;
	
	/**
	 * The last client seen. The message is registered with its data.
	 */
	private AbstractEvolucaoCliente referenciaPai;
	
	/**
	 * Once set, it stays true until the client's state is reset.
	 */
	private boolean possuiOperacaoSaida;
	
	public RegraI09(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	/**
	 * State carries over between calls, so all operations of one client must arrive before
	 * concluirValidacaoPai is called for it.
	 */
	@Override
	public void validar(
			final AbstractEvolucaoOperacao<?> eop,
			final IRelatorioErro relatorioErro) {
		
		if (eop == null ||
			eop.getEvolucaoCliente() == null) {
			return;
		}
		
		//Salva a referencia da pessoa para emitir o erro de validação 
		referenciaPai = eop.getEvolucaoCliente();
		this.somarVencimentosOperacoesCliente(eop);
	}

	/**
	 * Verifica se o somatório de vencimento está dentro da faixa de valor desejada.
	 * Caso não esteja, é registrada a mensagem.
	 */
	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
		// No operation was accepted since the last reset, so there is nothing to check.
		if (referenciaPai == null) {return;}
		
		if (!this.isVencimentosDentroDaFaixa()) {
			super.registrarMensagemRelatorioErro(
	                relatorioErro, 
	                Mensagem.REGRA_I09, 
	                FAIXA_VALOR,
	                referenciaPai.getCodigoCliente(),
	                referenciaPai.getNumeroRemessa(),
	                referenciaPai.getNumeroParteRemessa(), 
	                referenciaPai.getNumeroLinha());
		}

		//Zera as referencias para não iterar no proximo cliente
		referenciaPai = null;
		somaTotalVencimentos = null;
		possuiOperacaoSaida = false;
	}
	
	@Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {		
    	//Por ser uma verificação para cada grupo de operações de cada cliente (pessoa)
		//nâo há necessidade de emitir a mensagem aqui.
	}

	/**
	 * Verifica se o somatorio de vencimentos está dentro da faixa regrada pela 
	 * regra de negócio.
	 * O somatório é comparado com a constante FAIXA_VALOR e verifica se é 
	 * maior ou igual.
	 * Se houver alguma operacao de "Saida" e o somaTotalVencimentos estiver nulo ou zerado, 
	 * retorna-se verdadeiro.
	 *
	 * @return verdadeiro caso o somatório esteja dentro da faixa ou no caso de saída acima; falso nos demais casos
	 */
	private boolean isVencimentosDentroDaFaixa() {
		
		
		// An exit client is exempt only when nothing was summed or the sum is zero. compareTo
		// ignores scale, so 0.00 counts as zero. An exit client with a positive sum below the
		// range still gets the message.
		if( (somaTotalVencimentos == null ||
			 BigDecimal.ZERO.compareTo(somaTotalVencimentos)== 0 ) && 
			possuiOperacaoSaida ){
			return true;
		}
		
		// A client with no maturity flow and no exit operation fails.
		if( somaTotalVencimentos == null ){
			return false;
		}
		
		// Example: operations of 600 and 500 give 1100 and pass. Operations of 600 and 300 give
		// 900 and fail.
		if( somaTotalVencimentos.compareTo(FAIXA_VALOR) >= 0 ){
			return true;
		}
		return false;		
	}

	/**
	 * Soma o(s) vencimento de todas as operações do cliente, 
	 * excluindo limite de crédito e créditos a liberar.
	 * 
	 * @param eopEvolucaoOperacao
	 */
	protected void somarVencimentosOperacoesCliente(
			final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
		
		// The exit flag is recorded even for operations without a maturity flow.
		this.verificaExistenciaOperacaoSaida(eopEvolucaoOperacao);
		
		FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();
		
		if (fluxoVencimento != null) {
			BigDecimal valorTotalExcluidoLimiteCreditoECreditosLiberar = 
				fluxoVencimento.getValorTotalExcluidoLimiteCreditoECreditosLiberar();
			
			somaTotalVencimentos = UtilNumero.somar(somaTotalVencimentos,
					valorTotalExcluidoLimiteCreditoECreditosLiberar);
		}
	}

	/**
	 * Marca o cliente como possuidor de operação de saída caso a operação
	 * tenha alguma informação adicional de saída.
	 * 
	 * @param eopEvolucaoOperacao
	 */
	private void verificaExistenciaOperacaoSaida(
			final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
		// A null list of additional information and entries without a type are ignored.
		if (eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
			return;
		}
		for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
			if( info.getInfCdTp() != null && info.getInfCdTp().isInfoAdicionalSaida() ){
				possuiOperacaoSaida = true;
				break;
			}
		}
	}
	
	//Getter ********************************
	
    public BigDecimal getSomaTotalVencimentos() {
        return somaTotalVencimentos;
    }
}
