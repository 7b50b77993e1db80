package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Calendar;

/**
 * Para cada registro de contrato do tipo B, o valor da provisão constituida deve estar de acordo com os intervalos da 82.
 *
 */
public class RegraI01 extends AbstractValidacaoPercentualProvisaoConstituidaPorClassificacao implements RegraValidacao<AbstractEvolucaoOperacao> {
	/**
	 * 3 × 365 days, with no leap days counted. A span containing a 29 February therefore ends one
	 * day before the 36-month anniversary.
	 */
	private static final int NUMERO_DIAS_36_MESES = 1095;

	/**
	 * Verifica se algum campo obrigatório dos validação é nulo.
	 *
	 * @param eop
	 *            evolução operacional a ser testada.
	 *
	 * @return True se algum campo é nulo, false caso contrário.
	 */
	private boolean isCamposValidacaoNull(final AbstractEvolucaoOperacao eop) {
		// A row with any of these fields null is skipped silently; no error is recorded for it.
		return (eop.getClassificacao() == null || eop.getFluxoVencimento() == null || eop.getProvisaoConstituida() == null || eop
				.getDataContratacao() == null || eop.getDataVencimento() == null);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao eop, final IRelatorioErro relatorioErro) {
		if (eop != null && !isCamposValidacaoNull(eop)) {
			// Somente operações com vencimento em menos de 36 meses da contratação
			if (verificaDataVencimentoMenor36Meses(eop)) {

				// The computed percentage is checked against the band for the row's
				// classification. Falling outside it is the only error this rule reports.
				java.math.BigDecimal percentualCalculado = this.calcularPorcentagemProvisao(eop);

				// Verifica se o valor da provisão que a evolução operacional possui esta dentro da faixa de exigência de acordo com o
				// documento BCB3020.
				if (!getFaixa(eop.getClassificacao()).isValorDentroDaFaixa(percentualCalculado)) {
					this.registraErro(eop, relatorioErro);
				}
			}
		}
	}

	/**
	 * Uses a strict before: a maturity exactly 1095 days after contracting is not checked.
	 */
	private boolean verificaDataVencimentoMenor36Meses(final AbstractEvolucaoOperacao evolucaoOperacao) {
		Calendar dataLimite36Meses = Calendar.getInstance();
		dataLimite36Meses.setTime(DateUtil.getDateFromLocalDate(evolucaoOperacao.getDataContratacao()));
		dataLimite36Meses.add(Calendar.DAY_OF_MONTH, NUMERO_DIAS_36_MESES);

		return DateUtil.getDateFromLocalDate(evolucaoOperacao.getDataVencimento()).before(dataLimite36Meses.getTime());
	}

	/**
	 * The report carries contract code, remessa number, part and line, so the row can be located
	 * within a multipart remessa.
	 */
	protected void registraErro(final AbstractEvolucaoOperacao evolucaoOperacao, final IRelatorioErro relatorioErro) {
		relatorioErro.registrarErro(
				Mensagem.REGRA_I01,
				evolucaoOperacao.getCodigoContrato(),
				evolucaoOperacao.getNumeroRemessa(),
				evolucaoOperacao.getNumeroParteRemessa(),
				evolucaoOperacao.getNumeroLinha());
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
}
