package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilCPF;

import org.apache.commons.lang.StringUtils;

/**
 * CPF/CNPJ preenchido incorretamente. <br>
 * Descrição: Se o código da informação adicional for "0313" verificar se o conteúdo é um
 * CPF ou CNPJ válido de acordo com o tipo de pessoa.
 */
public class RegraC51 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC51(boolean registraAviso) {
		super(registraAviso);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
		// Without an operation or its additional information list the rule records nothing.
		if (eop == null || eop.getInformacoesAdicionais() == null) return;
		validarInformacoesAdicionais(eop, relatorio);
	}

	/** Percorre informações adicionais à procura do tipo e aplica as validações necessárias */
	private void validarInformacoesAdicionais(AbstractEvolucaoOperacao<?> eop,
	        IRelatorioErro relatorio) {
		for (AbstractInformacaoAdicional<?> info : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = info.getInfCdTp();
			// Every 0313 entry is checked on its own, and each failure records one message.
			if (TipoInformacaoAdicional.INF_ADICIONAL_0313 != tipo) continue;
			if (!validarInformacaoAdicional(info)) {
				registrarErro(eop, relatorio);
			}
		}
	}

	/** Valida se o tipo 0313 de informação adicional está compatível com o tipo de cliente. */
	private boolean validarInformacaoAdicional(AbstractInformacaoAdicional<?> info) {
		// The client type is looked up from the trimmed information code. An unknown code gives
		// null and is reported.
		TipoCliente tipo = TipoCliente.get(StringUtils.trim(info.getInfCd()));
		String id = info.getInfCdIdentTrim();
		return (tipo != null && id != null && validarPessoa(tipo, id));
	}

	private boolean validarPessoa(TipoCliente tipo, String id) {
		// Individuals need a valid CPF and legal entities must pass the basic CNPJ check. A type
		// that is neither always fails.
		return ((TipoCliente.isTipoPessoaFisica(tipo) && new UtilCPF().isVerificarCPF(id)) || (TipoCliente.isTipoPessoaJuridica(tipo) && new UtilCNPJ().isVerificarCNPJBasico(id)));
	}

	private void registrarErro(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorio) {
		registrarMensagemRelatorioErro(relatorio, Mensagem.REGRA_C51,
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
