package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

/**
 * CPF/CNPJ não preenchido. <br>
 * Descrição: Se o código da informação adicional for "1999" o código de identificação da informação 
 * adicional não pode estar vazio ou nulo.
 */
public class RegraC55 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC55(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		if (eop == null || eop.getInformacoesAdicionais() == null) {
			return;
		}

		for (final AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			final TipoInformacaoAdicional tipo = inf.getInfCdTp();
			// Entries of any other type are ignored.
			if (!TipoInformacaoAdicional.INF_ADICIONAL_1999.equals(tipo)) {
				continue;
			} else {
				final boolean cd = naoPreenchiadoCd(inf);
				verificar(cd, eop, relatorioErro);
				// Stops at the first 1999 entry with an empty identification code, so at most one
				// message is recorded per operation. Later entries are not checked.
				if (cd) {
					break;
				}
			}
		}
	}

	/**
	 * O campo código de identificação da informação adicional não está preenchido?
	 */
	private boolean naoPreenchiadoCd(final AbstractInformacaoAdicional<?> inf) {
		// The identification code (CPF/CNPJ) is not trimmed, so a code of blanks counts as filled.
		return StringUtils.isEmpty(inf.getInfCdIdent());
	}

	private void verificar(final boolean naoPreenchiadoCd, final AbstractEvolucaoOperacao<?> eop,
			final IRelatorioErro relatorioErro) {
		if (naoPreenchiadoCd) {
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C55,
					eop.getNumeroRemessa(), eop.getNumeroParteRemessa(),
					eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacao(final IRelatorioErro relatorioErro) {}
}
