package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Rule S06 for aggregates: outside modality 1901, having both bucket 20 and bucket 40 filled is
 * reported.
 */
public class RegraS06Agr implements RegraValidacao<AgrAgregado> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AgrAgregado agregado,
			final IRelatorioErro relatorioErro) {

		if ((agregado != null) && (agregado.getFluxoVencimento() != null)) {

			// Aplica a regra somente quando a modalidade não é 1901
			if ( ! isModalidade1901(agregado) ) {

				// Aplica a regra somente quando os vencimentos 20 e 40 são preenchidos
				if (isVencimentos20e40Preenchidos(agregado)) {
					registraErro(agregado, relatorioErro);
				}
			}
		}
	}

	/**
	 * Compares against the 1901 constant; a modality not informed is treated as not 1901.
	 */
	private boolean isModalidade1901(final AgrAgregado agregado) {
		return ModalidadeOperacao.MODALIDADE_1901.equals(agregado.getModalidade());
	}
	
	/**
	 * Both buckets must be non-null; only one of them filled does not trigger the error here.
	 */
	private boolean isVencimentos20e40Preenchidos(
			final AgrAgregado evolucaoOperacao) {
		final FluxoVencimento fluxoVencimento = evolucaoOperacao.getFluxoVencimento();
		return (fluxoVencimento.getVenc20() != null)
				&& (fluxoVencimento.getVenc40() != null);
	}
	
	/**
	 * Located by remittance, part and line; no contract code is passed.
	 */
	private void registraErro(final AgrAgregado agregado,
			final IRelatorioErro relatorioErro) {
		relatorioErro.registrarErro(Mensagem.REGRA_S06_AGR,
				agregado.getNumeroRemessa(), agregado.getNumeroParteRemessa(),
				agregado.getNumeroLinha());
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
