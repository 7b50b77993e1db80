package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.hibernate.tool.hbm2x.StringUtils;

/**
 * CPF/CNPJ não preenchido. <br>
 * 
 * <br><b>Conteúdo:</b><br>
 * Se o código da informação adicional for "1801" ou "1802", o código de identificação da informação
 *  adicional deve ser obrigatoriamente preenchido.
 * <br><b>Violação:</b><br>
 * Código de identificação da informação adicional está vazio ou nulo.
 */
public class RegraC54 extends ControleRegistroAvisoErro implements
RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC54(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		// Nothing is checked without an operation or its additional information list.
		if (eop == null || eop.getInformacoesAdicionais() == null) return;
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = inf.getInfCdTp();
			// 1801 and 1802 get the same check, and each empty entry records its own message.
			if (TipoInformacaoAdicional.INF_ADICIONAL_1801 == tipo 
					|| TipoInformacaoAdicional.INF_ADICIONAL_1802 == tipo ) {
				boolean cd = naoPreenchiadoCd(inf);
				verificar(cd, eop, relatorioErro);
			}
		}				
	}

	/***
	 * O campo código de identificação da informação adicional não está preenchido?
	 */
	private boolean naoPreenchiadoCd(AbstractInformacaoAdicional<?> inf) {
		// Tests the identification code (CPF/CNPJ), as is, not trimmed. Both null and "" count as
		// missing.
		return StringUtils.isEmpty(inf.getInfCdIdent());
	}

	private void verificar(boolean naoPreenchiadoCd, AbstractEvolucaoOperacao<?> eop,
			IRelatorioErro relatorioErro) {
		if (naoPreenchiadoCd) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C54,
					eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}
}
