package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra S33, a qual trata de compatibilidade entre informaÃ§Ãµes adicionais e natureza da operaÃ§Ã£o. 
 * 
 */
public class RegraS33 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	/**
	 * Construtor padrÃ£o. 
	 * 
	 * @param isRegistrarErro 
	 */
	public RegraS33(boolean isRegistrarErro){
		super(isRegistrarErro);
	}
	
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		
		// A null natureza must return here, because the switch in the verifica helpers would throw
		// NullPointerException on a null enum. A null or empty list of informações adicionais has
		// nothing to check. In all these cases nothing is reported.
		if(	eopEvolucaoOperacao == null  ||
			eopEvolucaoOperacao.getNatureza() == null ||
			eopEvolucaoOperacao.getInformacoesAdicionais() == null ||
			eopEvolucaoOperacao.getInformacoesAdicionais().isEmpty()){
			return;
		}
		
		this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}

	/**
	 * Realiza a validaÃ§Ã£o da regra. 
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void realizaValidacaoRegra(AbstractEvolucaoOperacao evolucaoOperacao, IRelatorioErro relatorioErro){
		// Each check reports REGRA_S33 at most once, so one operation can get up to seven
		// messages, and they arrive in this order. For example, natureza OP_12 with items 0101 and
		// 0102 passes the first check (OP_12 is in its set) and fails the second (only OP_11 and
		// OP_32 are accepted), which gives one message.
		this.validaNaturezaOperacao04ou11a16(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao11(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao05ou11a16(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao13ou14ou15(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao02ou11a16(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao03ou11a16(evolucaoOperacao, relatorioErro);
		this.validaNaturezaOperacao12ou16(evolucaoOperacao, relatorioErro);
	}

	/**
	 * Implementa a validaÃ§Ã£o para as DependÃªncia Inf Adicional e natureza da operaÃ§Ã£o. 
	 * - 04 dependente das naturezas operaÃ§Ãµes 04, 11 a 16 e 32.
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao04ou11a16(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		// The flag and break make each check report once per operation, however many incompatible
		// items it holds.
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Types 0101 and 0105 are accepted only with naturezas 04, 11 to 16 and 32.
			if(	(	TipoInformacaoAdicional.INF_ADICIONAL_0101.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0105.equals(infAdicional.getInfCdTp())) &&
				!this.verificaNaturezaOperacao04ou11a16(evolucaoOperacao.getNatureza())){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}
	
	/**
	 * Verifica se a Natureza da operaÃ§Ã£o Ã© compatÃ­vel com as dependÃªncias 04 ou 11 a 16 e 32
	 * 
	 * @param naturezaOperacao
	 * @return boolean
	 */
	private boolean verificaNaturezaOperacao04ou11a16(NaturezaOperacao naturezaOperacao){
		// Not reached with a null natureza because of the guard in validar. Any natureza not
		// listed, including values added to the enum later, is incompatible.
		switch (naturezaOperacao) {
			case OP_04:
			case OP_11:
			case OP_12:
			case OP_13:
			case OP_14:
			case OP_15:
			case OP_16:
			case OP_32:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia de Inf Adicional e natureza da operaÃ§Ã£o. 
	 * DependÃªncia: 
	 * - Tipo Percentual da Garantia dependente das naturezas operaÃ§Ãµes 11 e 32. 
	 * - Valor da Garantia dependente das naturezas operaÃ§Ãµes 11 e 32. 
	 * - Valor Elegivel da Garantia dependente das naturezas operaÃ§Ãµes 11 e 32. 
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao11(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Types 0102 to 0104 are narrower than 0101: only OP_11 and OP_32 are accepted, so
			// OP_12 to OP_16 fail here.
			if( (
					TipoInformacaoAdicional.INF_ADICIONAL_0102.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0103.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0104.equals(infAdicional.getInfCdTp())) &&
				(	!NaturezaOperacao.OP_11.equals(evolucaoOperacao.getNatureza()) && 
					!NaturezaOperacao.OP_32.equals(evolucaoOperacao.getNatureza()))){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}
	
	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia Inf Adicional e natureza da operaÃ§Ã£o. 
	 * Contraparte Conta Corrente dependente das naturezas operaÃ§Ãµes
	 * - 05 dependente das naturezas operaÃ§Ãµes 05, 11 a 16 e 32.
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao05ou11a16(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Type 0701 is accepted only with naturezas 05, 11 to 16 and 32.
			if(	TipoInformacaoAdicional.INF_ADICIONAL_0701.equals(infAdicional.getInfCdTp()) &&
				!this.verificaNaturezaOperacao05ou11a16(evolucaoOperacao.getNatureza())){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}
	
	/**
	 * Verifica se a Natureza da operaÃ§Ã£o Ã© compatÃ­vel com as dependÃªncias 05 ou 11 a 16 e 32
	 * 
	 * @param naturezaOperacao
	 * @return
	 */
	private boolean verificaNaturezaOperacao05ou11a16(NaturezaOperacao naturezaOperacao){
		// Same set as verificaNaturezaOperacao04ou11a16, except that OP_05 replaces OP_04.
		switch (naturezaOperacao) {
			case OP_05:
			case OP_11:
			case OP_12:
			case OP_13:
			case OP_14:
			case OP_15:
			case OP_16:
			case OP_32:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia de InformaÃ§Ã£o Adicional e natureza da operaÃ§Ã£o. 
	 * DependÃªncia: 
	 * - Comprometimento Admitido dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32. 
	 * - Modalidade Admitida dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32. 
	 * - Centro OperaÃ§Ã£o Admitido dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32. 
	 * - NÃºmero Requerimento CrÃ©dito Admitido dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32. 
	 * - Data AdmissÃ£o dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32.
	 * - Prazo Admitido dependente das naturezas operaÃ§Ãµes 13, 14, 15 e 32.
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao13ou14ou15(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Types 0702 to 0707 are accepted only with OP_13, OP_14, OP_15 and OP_32. OP_11,
			// OP_12 and OP_16 are rejected even though the other checks accept them.
			if( (
					TipoInformacaoAdicional.INF_ADICIONAL_0702.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0703.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0704.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0705.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0706.equals(infAdicional.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0707.equals(infAdicional.getInfCdTp())) && 
				(	!NaturezaOperacao.OP_13.equals(evolucaoOperacao.getNatureza()) && 
					!NaturezaOperacao.OP_14.equals(evolucaoOperacao.getNatureza()) &&
					!NaturezaOperacao.OP_15.equals(evolucaoOperacao.getNatureza()) &&
					!NaturezaOperacao.OP_32.equals(evolucaoOperacao.getNatureza())) ){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}

	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia de InformaÃ§Ã£o Adicional e natureza da operaÃ§Ã£o. 
	 * DependÃªncia: 
	 * - Tipo de Desconto dependente das naturezas operaÃ§Ãµes 02, 11 a 16 e 32. 
	 *
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao02ou11a16(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Type 1001 is accepted only with naturezas 02, 11 to 16 and 32.
			if(	TipoInformacaoAdicional.INF_ADICIONAL_1001.equals(infAdicional.getInfCdTp()) &&
				!this.verificaNaturezaOperacao02ou11a16(evolucaoOperacao.getNatureza())){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}
	
	/**
	 * Verifica se a Natureza da operaÃ§Ã£o Ã© compatÃ­vel com as dependÃªncias 02 ou 11 a 16 e 32
	 * 
	 * @param naturezaOperacao
	 * @return
	 */
	private boolean verificaNaturezaOperacao02ou11a16(NaturezaOperacao naturezaOperacao){
		switch (naturezaOperacao) {
			case OP_02:
			case OP_11:
			case OP_12:
			case OP_13:
			case OP_14:
			case OP_15:
			case OP_16:
			case OP_32:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia de InformaÃ§Ã£o Adicional e natureza da operaÃ§Ã£o. 
	 * DependÃªncia: 
	 * - Tipo da Garantia dependente das naturezas operaÃ§Ãµes 03, 11 a 16 e 32. 
	 *
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao03ou11a16(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Type 1002 is accepted only with naturezas 03, 11 to 16 and 32.
			if(	TipoInformacaoAdicional.INF_ADICIONAL_1002.equals(infAdicional.getInfCdTp()) &&
				!this.verificaNaturezaOperacao03ou11a16(evolucaoOperacao.getNatureza())){
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}

	/**
	 * Verifica se a Natureza da operaÃ§Ã£o Ã© compatÃ­vel com as dependÃªncias 03 ou 11 a 16 e 32
	 * 
	 * @param naturezaOperacao
	 * @return
	 */
	private boolean verificaNaturezaOperacao03ou11a16(NaturezaOperacao naturezaOperacao){
		switch (naturezaOperacao) {
			case OP_03:
			case OP_11:
			case OP_12:
			case OP_13:
			case OP_14:
			case OP_15:
			case OP_16:
			case OP_32:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Implementa a validaÃ§Ã£o para a DependÃªncia de InformaÃ§Ã£o Adicional e natureza da operaÃ§Ã£o. 
	 * DependÃªncia: 
	 * - Tipo de Limite de Cheque especial dependente das naturezas operaÃ§Ãµes 12, 16 e 32. 
	 * 
	 * @param evolucaoOperacao
	 * @param relatorioErro
	 */
	private void validaNaturezaOperacao12ou16(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro){
		
		boolean haInformacaoAdicionalIncompativel = false;
		
		for (AbstractInformacaoAdicional infAdicional : evolucaoOperacao.getInformacoesAdicionais()){

			// Type 1003 is accepted only with OP_12, OP_16 and OP_32.
			if (TipoInformacaoAdicional.INF_ADICIONAL_1003.equals(infAdicional.getInfCdTp()) 
					&& !NaturezaOperacao.OP_12.equals(evolucaoOperacao.getNatureza()) 
					&& !NaturezaOperacao.OP_16.equals(evolucaoOperacao.getNatureza())
					&& !NaturezaOperacao.OP_32.equals(evolucaoOperacao.getNatureza())) {
				
				haInformacaoAdicionalIncompativel = true;
				break;
			}
		}
		
		if(haInformacaoAdicionalIncompativel){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S33, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());	
		}
	}
	
	/**
	 * All checks run per record in validar, so nothing is left to report at the end.
	 */
	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		// NÃ£o Ã© necessÃ¡rio implementar esse mÃ©todo de modo que nÃ£o precisa adicionar regra para validaÃ§Ã£o aqui. 
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}
}
