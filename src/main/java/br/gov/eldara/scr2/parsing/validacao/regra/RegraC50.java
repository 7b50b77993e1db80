package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCNPJ;

/**
 * CPF/CNPJ preenchido incorretamente. <br>
 * Descrição: Se o código da informação adicional for "1601" verificar se o conteúdo é um CNPJ válido.
 */
public class RegraC50 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC50(boolean registraAviso) {
		super(registraAviso);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
		// Nothing is checked without an operation or its additional information list, and no
		// message is recorded then.
		if (eop == null || eop.getInformacoesAdicionais() == null) return;
		validarInformacoesAdicionais(eop, relatorio);
	}

	/** Percorre informações adicionais à procura do tipo e aplica as validações necessárias */
	private void validarInformacoesAdicionais(AbstractEvolucaoOperacao<?> eop,
	        IRelatorioErro relatorio) {
		// Each failing 1601 entry records its own message, so two bad entries on one line give two
		// messages.
		for (AbstractInformacaoAdicional<?> info : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = info.getInfCdTp();
			if (TipoInformacaoAdicional.INF_ADICIONAL_1601 != tipo) continue;
			if (!validarInformacaoAdicional(info)) {
				registrarErro(eop, relatorio);
			}
		}
	}

	/** Valida o tipo 1601 de informação adicional. */
	private boolean validarInformacaoAdicional(AbstractInformacaoAdicional<?> info) {
		String cnpj = info.getInfCdIdentTrim();
		// A null trimmed identifier counts as invalid and is reported, not skipped.
		return (cnpj != null && new UtilCNPJ().isVerificarCNPJ(cnpj));
	}

	private void registrarErro(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
		registrarMensagemRelatorioErro(relatorio, Mensagem.REGRA_C50,
		        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		// Nada a ser processado após validações de filhos
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		// Nada a ser processado na conclusão
	}
}
