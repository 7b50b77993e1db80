/*
 * For operations whose modality is outside MODALIDADES_19XX, reports REGRA_S06 when the 20 or 40
 * maturity bucket is filled. It mirrors RegraS05Eop, which screens 19XX modalities on the 60–330
 * range. validar returns early on a missing record, flow or modality, and hands the modality and
 * bucket tests to the two helpers.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS06Eop implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao,
			final IRelatorioErro relatorioErro) {

		// A null modality returns here, so it is never treated as outside 19XX and never reaches
		// the bucket test.
		if ((evolucaoOperacao == null) || (evolucaoOperacao.getFluxoVencimento() == null)
				|| (evolucaoOperacao.getModalidade() == null)) {
			return;
		}

		// Aplica a regra somente quando a modalidade não é 19XX
		if ( ! isModalidade19(evolucaoOperacao) ) {

			// Aplica a regra somente quando o vencimento 20 ou o 40 é preenchido
			if (isVencimentos20e40Preenchidos(evolucaoOperacao)) {
				// For example, modality 0201 with VENC40 filled and VENC20 empty is not 19XX and
				// the helper gives true, so one error is logged with contract code, batch, part
				// and line.
				relatorioErro.registrarErro(Mensagem.REGRA_S06,
						evolucaoOperacao.getCodigoContrato(),
						evolucaoOperacao.getNumeroRemessa(),
						evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao
								.getNumeroLinha());
			}
		}
	}

	private boolean isModalidade19(
			final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
		return ModalidadeOperacao.MODALIDADES_19XX.contains(evolucaoOperacao.getModalidade());
	}

	private boolean isVencimentos20e40Preenchidos(
			final AbstractEvolucaoOperacao evolucaoOperacao) {
		final FluxoVencimento fluxoVencimento = evolucaoOperacao.getFluxoVencimento();
		// Reads the buckets by term through isVencimentoNaoNulo rather than through getVenc20 and
		// getVenc40; either bucket being non-null is enough.
		return (fluxoVencimento.isVencimentoNaoNulo(20))
				|| (fluxoVencimento.isVencimentoNaoNulo(40));
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
