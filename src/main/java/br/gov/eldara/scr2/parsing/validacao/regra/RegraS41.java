/*
 * Flags an operation evolution when any of its additional informations of the listed types lacks
 * an identifier or has a trimmed identifier whose length is not 8. Each such item is reported as
 * REGRA_S41 with the shipment number, part and line, through the inherited registration method.
 * The rule works one record at a time, and its completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementa a regra de validaÃ§Ã£o S41.
 * 
 */
public class RegraS41 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * Tipo de informaÃ§Ã£o adicional que serÃ¡ verificado. 
	 */
	protected static final List<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = new ArrayList<TipoInformacaoAdicional>(
			Arrays.asList(
							TipoInformacaoAdicional.INF_ADICIONAL_0101,
							TipoInformacaoAdicional.INF_ADICIONAL_0102,
							TipoInformacaoAdicional.INF_ADICIONAL_0103,
							TipoInformacaoAdicional.INF_ADICIONAL_0104,
							TipoInformacaoAdicional.INF_ADICIONAL_0303,
							TipoInformacaoAdicional.INF_ADICIONAL_1001,
							TipoInformacaoAdicional.INF_ADICIONAL_1203));
	
	/**
	 * Tamanho vÃ¡lido do CNPJ. 
	 */
	private static final int TAMANHO_CNPJ_VALIDO = 8;

	/**
	 * Construtor padrÃ£o.
	 * 
	 */
	public RegraS41(boolean isRegistrarErro) {
		// The flag goes unchanged to the inherited control that registrarMensagemRelatorioErro
		// uses.
		super(isRegistrarErro);
	}
	
	/**
	 * Implementa a validaÃ§Ã£o. 
	 */
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		
		// A null evolution or a null list is skipped silently. An empty list reaches the loop and
		// reports nothing.
		if(eopEvolucaoOperacao == null || eopEvolucaoOperacao.getInformacoesAdicionais() == null){
			return;
		}
		
		this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}

	/**
	 * Realiza a validaÃ§Ã£o para identificar se hÃ¡ registro inconsistente. 
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()){
			
			// The null test comes first so that getInfCdIdentTrim runs only when an identifier
			// exists. For example, an identifier of 9 characters after trimming fails, while 8
			// passes.
			if( TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp()) && 
				(info.getInfCdIdent() == null || info.getInfCdIdentTrim().length() != TAMANHO_CNPJ_VALIDO)){
				
				// There is no break here, so two offending items on one record produce two
				// messages.
				super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S41, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
			}
		}
	}
	
	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		// NÃ£o Ã© necessÃ¡rio implementar este mÃ©todo para essa regra de validaÃ§Ã£o. 
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}
}
