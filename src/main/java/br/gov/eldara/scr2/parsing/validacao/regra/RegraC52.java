package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

/**
 * CPF/CNPJ não preenchido. <br>
 * Descrição: Para o código de informação adicional "0401", verifica o preenchimento do código
 * da informação adicional e do identificador da informação adicional; para os códigos de
 * INF_04_RC52, o código da informação adicional deve estar preenchido.
 */
public class RegraC52 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC52(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		if (eop == null || eop.getInformacoesAdicionais() == null) return;
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = inf.getInfCdTp();
			if (TipoInformacaoAdicional.INF_ADICIONAL_0401 == tipo) {
				boolean cd = estaPreenchidoCd(inf);
				boolean ident = estaPreenchidoIdent(inf);
				boolean ident1ou2 = estaPreenchidoIdentCom1ou2(inf);
				// Passes only when exactly one field is filled, and a lone identifier must be "1"
				// or "2". Example: empty code with identifier "1" passes, empty code with "3"
				// fails, and both filled fails.
				boolean erro = (cd && ident) || (!cd && !ident) || (!cd && !ident1ou2);
				verificar(erro, eop, relatorioErro);
			} else if (TipoInformacaoAdicional.INF_04_RC52.contains(tipo)) {
				// For the INF_04_RC52 codes only the information code is required.
				verificar(!estaPreenchidoCd(inf), eop, relatorioErro);
			}
		}
	}

	/***
	 * O campo código da informação adicional está preenchido?
	 */
	private boolean estaPreenchidoCd(AbstractInformacaoAdicional<?> inf) {
		// The value is not trimmed, so a code of blanks counts as filled.
		return !StringUtils.isEmpty(inf.getInfCd());
	}

	/***
	 * O Campo código de identificação da informação adicional ou Campo identificador da informação
	 * adicional está preenchido?
	 */
	private boolean estaPreenchidoIdent(AbstractInformacaoAdicional<?> inf) {
		inf.getInfCdIdentTrim();
		// Uses the trimmed value, so an identifier of blanks counts as empty.
		return !StringUtils.isEmpty(inf.getInfCdIdentTrim());
	}

	/***
	 * O Campo código de identificação da informação adicional está preenchido com 1 ou 2?
	 */
	private boolean estaPreenchidoIdentCom1ou2(AbstractInformacaoAdicional<?> inf) {
		String ident = inf.getInfCdIdentTrim();
		return StringUtils.equals(ident, "1") || StringUtils.equals(ident, "2");
	}

	private void verificar(boolean erro, AbstractEvolucaoOperacao<?> eop,
	        IRelatorioErro relatorioErro) {
		if (erro) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C52,
			        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}

}
