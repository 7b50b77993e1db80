/*
 * Per-operation counterpart of the aggregate S05 check: for any modality in MODALIDADES_19XX, it
 * reports REGRA_S05 when the maturity flow has a value in the 60 to 330 range. validar exits early
 * on a null record, flow or modality, or on a modality outside the 19XX group. Each guard comes
 * before any helper dereferences the value it tests. The report carries contract code, batch
 * number, batch part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra de validação S05.eop
 */
public class RegraS05Eop implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao,
			final IRelatorioErro relatorioErro) {

		if (evolucaoOperacao == null) {
			return;
		}

		if (evolucaoOperacao.getFluxoVencimento() == null) {
			return;
		}

		if (evolucaoOperacao.getModalidade() == null) {
			return;
		}

		// Aplica a regra somente quando a modalidade é 19XX
		if (!isModalidade19(evolucaoOperacao)) {
			// Modalities outside 19XX are screened by RegraS06Eop instead, which looks at the 20
			// and 40 buckets.
			return;
		}

		// Registra erro quando QUALQUER vencimento entre 60 e 330 dias
		// tiver sido informado, com ou sem VENC20 ou VENC40.
		if (!isVencimentos20e40Preenchidos(evolucaoOperacao) && isOutrosVencimentosPreenchidos(evolucaoOperacao)) {
			// Here the helper is true if either VENC20 or VENC40 is set, so this branch handles
			// both being empty and the else-if handles the rest. Together they log one REGRA_S05
			// whenever the 60–330 range holds a value.
			relatorioErro.registrarErro(Mensagem.REGRA_S05,
					evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
							.getNumeroRemessa(), evolucaoOperacao
							.getNumeroParteRemessa(), evolucaoOperacao
							.getNumeroLinha());
		} else if (isOutrosVencimentosPreenchidos(evolucaoOperacao)) {
			relatorioErro.registrarErro(Mensagem.REGRA_S05,
					evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
							.getNumeroRemessa(), evolucaoOperacao
							.getNumeroParteRemessa(), evolucaoOperacao
							.getNumeroLinha());
		}
	}

	private boolean isModalidade19(
			final AbstractEvolucaoOperacao evolucaoOperacao) {
		// Membership test against the predefined 19XX group, so 1901 and every other member
		// qualify.
		return ModalidadeOperacao.MODALIDADES_19XX.contains(evolucaoOperacao.getModalidade());
	}

	private boolean isVencimentos20e40Preenchidos(
			final AbstractEvolucaoOperacao evolucaoOperacao) {
		final FluxoVencimento fluxoVencimento = evolucaoOperacao.getFluxoVencimento();
		// True when at least one of VENC20 and VENC40 is non-null; for example, VENC20 set with
		// VENC40 null gives true.
		return (fluxoVencimento.getVenc20() != null)
				|| (fluxoVencimento.getVenc40() != null);
	}

	private boolean isOutrosVencimentosPreenchidos(
			final AbstractEvolucaoOperacao evolucaoOperacao) {
		final FluxoVencimento fluxoVencimento = evolucaoOperacao.getFluxoVencimento();
		// Same range test as the aggregate rule: the negation of isVencsNulosInterv over 60 to
		// 330.
		return ! fluxoVencimento.isVencsNulosInterv(60, 330);
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	/**
	 * Empty because nothing is accumulated across validar calls.
	 */
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
