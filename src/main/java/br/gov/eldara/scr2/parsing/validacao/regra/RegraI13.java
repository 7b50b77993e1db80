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
 * Critica o somatório do valor total de vencimento de todas as operações do
 * cliente. Clientes com alguma operação de saída não são criticados.
 */
public class RegraI13 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * Minimum total per client. A sum exactly equal to 200 passes.
	 */
	protected static final BigDecimal FAIXA_VALOR = new BigDecimal(200);
	
	/**
	 * Stays null until an operation with a maturity flow is summed. It accumulates across calls
	 * until concluirValidacaoPai resets it.
	 */
	private BigDecimal somaTotalVencimentos;
	
	/**
	 * The last client seen. The message is registered with its data.
	 */
	private AbstractEvolucaoCliente referenciaPai;
	
	private boolean possuiOperacaoSaida;
	
	public RegraI13(final boolean isRegistrarErro) {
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
	                Mensagem.REGRA_I13, 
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
	 * Se houver alguma operacao de "Saida", retorna-se verdadeiro.
	 *
	 * @return verdadeiro caso haja operação de saída ou o somatório esteja dentro da faixa; falso nos demais casos
	 */
	private boolean isVencimentosDentroDaFaixa() {
		
		// Any exit operation exempts the client, whatever its sum, even a positive one below the
		// range.
		if (possuiOperacaoSaida) {
			return true;
		}
		
		// A client with no maturity flow and no exit operation fails.
		if( somaTotalVencimentos == null ){
			return false;
		}
		
		// Example: operations of 120 and 90 give 210 and pass. A single operation of 120 fails.
		if( somaTotalVencimentos.compareTo(FAIXA_VALOR) >= 0 ){
			return true;
		}
		return false;		
	}

	/**
	 * Soma o valor total de vencimento de todas as operações do cliente.
	 * 
	 * @param eopEvolucaoOperacao
	 */
	protected void somarVencimentosOperacoesCliente(
			final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
		
		this.verificaExistenciaOperacaoSaida(eopEvolucaoOperacao);
		
		FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();
		
		if (fluxoVencimento != null) {
			// Sums getValorTotal, not the value that excludes credit limit and credits to release.
			somaTotalVencimentos = UtilNumero.somar(
					somaTotalVencimentos,
					fluxoVencimento.getValorTotal());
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
		if (eopEvolucaoOperacao.getInformacoesAdicionais() == null) {return;}
		for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
			// Entries without a type are skipped rather than read.
			if (info.getInfCdTp() != null && info.getInfCdTp().isInfoAdicionalSaida()) {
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
