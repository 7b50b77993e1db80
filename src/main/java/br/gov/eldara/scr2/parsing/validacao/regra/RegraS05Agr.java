/*
 * For aggregate records of modality 1901, reports REGRA_S05_AGR whenever a maturity bucket in the
 * 60 to 330 range holds a value. validar checks that the aggregate, its flow and its modality are
 * present, then combines the 20/40 test with the 60–330 test. registraErro sends batch number,
 * batch part and line, with no contract code, unlike the per-operation rules.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra de validação S05.agr
 */
public class RegraS05Agr implements RegraValidacao<AgrAgregado> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AgrAgregado agregado,
			final IRelatorioErro relatorioErro) {

		if ((agregado != null)
				&& (agregado.getFluxoVencimento() != null)
				&& (agregado.getModalidade() != null)) {

			// Aplica a regra somente quando a modalidade é 1901
			if (isModalidade1901(agregado)) {
				// Registra erro quando QUALQUER vencimento entre 60 e 330 dias
				// tiver sido informado, com ou sem VENC20 e VENC40.
				if (!isVencimentos20e40Preenchidos(agregado) && isOutrosVencimentosPreenchidos(agregado)) {
					// This branch is reached when VENC20 or VENC40 is missing, and the else-if
					// covers the case where both are present. Together they log exactly one error
					// whenever the 60–330 range has a value, and none when that range is empty.
					registraErro(agregado, relatorioErro);
				} else if (isOutrosVencimentosPreenchidos(agregado)) {
					registraErro(agregado, relatorioErro);
				}
			}
		}
	}

	private boolean isModalidade1901(final AgrAgregado agregado) {
		// validar has already returned on a null modality, so getModalidade can be dereferenced
		// here.
		return agregado.getModalidade().equals(ModalidadeOperacao.MODALIDADE_1901);
	}

	private boolean isVencimentos20e40Preenchidos(final AgrAgregado agregado) {
		final FluxoVencimento fluxoVencimento = agregado.getFluxoVencimento();
		// True only when both VENC20 and VENC40 are non-null.
		return (fluxoVencimento.getVenc20() != null)
				&& (fluxoVencimento.getVenc40() != null);
	}

	private boolean isOutrosVencimentosPreenchidos(
			final AgrAgregado agregado) {
		final FluxoVencimento fluxoVencimento = agregado.getFluxoVencimento();
		// Negates the flow's isVencsNulosInterv check over 60 to 330, which is the range named in
		// the comment in validar.
		return ! fluxoVencimento.isVencsNulosInterv(60, 330);
	}

	private void registraErro(final AgrAgregado agregado,
			final IRelatorioErro relatorioErro) {
		relatorioErro.registrarErro(Mensagem.REGRA_S05_AGR,
				agregado.getNumeroRemessa(), agregado.getNumeroParteRemessa(),
				agregado.getNumeroLinha());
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
